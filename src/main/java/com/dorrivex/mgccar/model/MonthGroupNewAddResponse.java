/*
 * Monthly per-team figures: each entry pairs a team id and name with customer, clue, get, reserve
 * and defeat counts.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class MonthGroupNewAddResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public int team_id;
        public String team_name;
        public int customer_count;
        public int clue_count;
        public int get_count;
        public int reserve_count;
        public int defeat_count;
    }
}
