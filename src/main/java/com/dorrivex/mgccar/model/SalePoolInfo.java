/*
 * Status tab counts for the sales pool, one row per status with its name, where status 0 is the
 * all row.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class SalePoolInfo extends BaseResponse {

    /**
     * list : [{"count":13,"status":0,"name":"全部"},{"count":1,"status":2,"name":"待核报"},{"count":3,"status":4,"name":"待回访"},{"count":3,"status":5,"name":"待上门"},{"count":3,"status":6,"name":"待报价"},{"count":0,"status":7,"name":"待议价"},{"count":3,"status":8,"name":"待签约"}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * count : 13
         * status : 0
         * name : 全部
         */

        public int count;
        /**
         * In the sample, the 全部 row's 13 equals 1+3+3+3+0+3, the sum of the other rows.
         */
        public int status;
        public String name;
    }
}
