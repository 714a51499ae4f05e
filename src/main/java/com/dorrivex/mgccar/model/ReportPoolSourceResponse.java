/*
 * Pool report grouped by source channel, with a total and one row per origin code, its display
 * name and count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

/**
 * @description 来源渠道 report_pool
 */
public class ReportPoolSourceResponse extends BaseResponse {
    /**
     * count : 3
     * list : [{"origin":4,"count":1,"origin_name":"三方数据"},{"origin":5,"count":1,"origin_name":"典当"},{"origin":1,"count":1,"origin_name":"销售开拓"}]
     */

    public int count;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * origin : 4
         * count : 1
         * origin_name : 三方数据
         */

        public int origin;
        public int count;
        /**
         * The label arrives with each origin code, so the client need not map codes to labels
         * itself.
         */
        public String origin_name;
    }
}
