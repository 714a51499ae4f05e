/*
 * Response with a total count and a list whose entries each hold a count, a name, and a role name
 * and id.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CurrentMonthResponse extends BaseResponse {
    public int count;

    public List<ListBean> list;

    public static class ListBean {

        public int count;

        public String name;

        public String role_name;
        public int role_id;
    }
}
