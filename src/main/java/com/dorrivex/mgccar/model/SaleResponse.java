/*
 * Order counts per status code with the label to show, one DataBean per status. The four sample
 * rows cover statuses 1 to 4.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class SaleResponse extends BaseResponse {

    /**
     * data : [{"status":1,"count":10,"status_name":"申请中"},{"status":2,"count":6,"status_name":"信息审核"},{"status":3,"count":6,"status_name":"提交评估"},{"status":4,"count":421,"status_name":"预评估中"}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * status : 1
         * count : 10
         * status_name : 申请中
         */

        public int status;
        public int count;
        public String status_name;
    }
}
