package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

/**
 * @description 小池 report_pool
 */
public class ReportPoolPoolResponse extends BaseResponse {
    /**
     * count : 2
     * list : [{"count":1,"name":"（团队名称 或者 成员名称）","team_id":8},{"count":1,"name":"（团队名称 或者 成员名称）","team_id":56}]
     */

    public int count;
    /**
     * Per-team rows, same shape as ReportDailyCurrentResponse.ListBean; team_id identifies the
     * row, and name may be a team or a member.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * count : 1
         * name : （团队名称 或者 成员名称）
         * team_id : 8
         */

        public int count;
        public String name;
        public int team_id;
    }
}
