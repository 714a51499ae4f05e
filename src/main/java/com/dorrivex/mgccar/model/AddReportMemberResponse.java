/*
 * Per-member report response. Each ListBean holds a role_id, a name and two sets of the five
 * counts: unprefixed ones and month_-prefixed ones.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddReportMemberResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public int role_id;
        public String name;
        public int clue_count;
        public int customer_count;
        public int reserve_count;
        public int get_count;
        public int defeat_count;
        public int month_clue_count;
        public int month_customer_count;
        public int month_reserve_count;
        public int month_get_count;
        public int month_defeat_count;
    }
}
