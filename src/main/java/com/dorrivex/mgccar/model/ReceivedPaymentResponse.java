/*
 * One page of payment-received orders: paging counters plus rows that each carry display status
 * text and color.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReceivedPaymentResponse extends BaseResponse {

    /**
     * status_color : #333333
     * user_name : null
     * car_price : 15
     * id : 3
     * loan_amount : 15
     * status : 6
     * status_name : 已收款
     */

    public int current_page;
    public int limit;
    public int total_page;
    public List<DataBean> data;

    /**
     * car_price and loan_amount are ints, so the sample's 15 fits, but a fractional amount would
     * not fit these fields.
     */
    public static class DataBean {
        public String status_color;
        public String user_name;
        public int car_price;
        public int id;
        public int loan_amount;
        public int status;
        public String status_name;
        public String series_name;
    }
}
