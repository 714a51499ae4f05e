/*
 * Tab counts for a list screen, one row per status. In the sample, status 0 named 全部 totals the
 * other rows: 1 + 1 = 2.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class SaleAddHomeInfo extends BaseResponse {

    /**
     * list : [{"status":0,"count":2,"name":"全部"},{"status":2,"count":1,"name":"审核失败"},{"status":1,"count":1,"name":"待审核"}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * status : 0
         * count : 2
         * name : 全部
         */

        public int status;
        public int count;
        public String name;
        /**
         * Present alongside name, but the sample fills only name, so this can be null.
         */
        public String status_name;
    }
}
