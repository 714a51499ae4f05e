/*
 * Per-team single counts: each entry holds a team id, a name and one count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class MonthReportArriveResponse extends BaseResponse {


    public List<ListBean> list;

    public static class ListBean {
        public int team_id;
        public String name;
        public int count;
    }
}
