/*
 * Per-team statistics response, where each ListBean carries one team's id, name and five counts:
 * clue, customer, reserve, get and defeat.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddCurrentGroupResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public int team_id;
        public String team_name;
        public int clue_count;
        public int customer_count;
        public int reserve_count;
        public int get_count;
        public int defeat_count;
        public List<StaticsDailyListBean> dailyList;//本地填充：日/月两页
    }
}
