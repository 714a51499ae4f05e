/*
 * Holds a total count plus one count per listed entry, each entry identified by team_id and a
 * display name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReportDailyCurrentResponse extends BaseResponse {
    /**
     * count : 1
     * name : （团队名称 或者 成员名称）
     * team_id : 8
     */

    public int count;
    public List<ListBean> list;

    public static class ListBean {
        public int count;
        public String name;
        public int team_id;
    }
}
