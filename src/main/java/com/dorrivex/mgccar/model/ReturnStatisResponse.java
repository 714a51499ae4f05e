/*
 * Counts of orders per status code, such as -4 and -1 in the sample, each row paired with its
 * display label.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReturnStatisResponse extends BaseResponse {

    /**
     * data : [{"status":-4,"count":18,"status_name":"车辆退回"},{"status":-1,"count":7,"status_name":"订单撤销"}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * status : -4
         * count : 18
         * status_name : 车辆退回
         */

        public int status;
        public int count;
        public String status_name;
    }
}
