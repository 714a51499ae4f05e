/*
 * Response listing entries that each pair a name and a count with a status code and its
 * status_name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class DailyReportPoolResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {

        public int count;

        public String name;

        public String status_name;
        public int status;
    }
}
