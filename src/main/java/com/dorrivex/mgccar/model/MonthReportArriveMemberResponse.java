/*
 * Per-member single counts: each entry gives a role id and name, a member name and one count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class MonthReportArriveMemberResponse extends BaseResponse {


    public List<ListBean> list;

    public static class ListBean {
        public int role_id;
        public String role_name;
        public String name;
        public int count;
    }
}
