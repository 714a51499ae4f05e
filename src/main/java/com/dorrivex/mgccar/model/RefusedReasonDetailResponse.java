/*
 * One page of orders filtered by refusal reason. It has paging counters and rows carrying brand,
 * series, amounts and a ready-made status label and color.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class RefusedReasonDetailResponse extends BaseResponse {

    /**
     * current_page : 1
     * limit : 9
     * total_page : 2
     * data : [{"status_color":"#0DC47B","series_name":"速派奥迪2.0T","product_name":null,"user_name":null,"loan_amount":20.34,"id":694,"status":3,"car_price":20.34,"status_name":"提交评估","brand_name":"奥迪A8"},{"status_color":"#0DC47B","series_name":"2016款 A5 15TFSI ","product_name":null,"user_name":null,"loan_amount":13.22,"id":695,"status":3,"car_price":13.22,"status_name":"提交评估","brand_name":"奥迪A5"}]
     */

    public int current_page;
    public int limit;
    public int total_page;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * status_color : #0DC47B
         * series_name : 速派奥迪2.0T
         * product_name : null
         * user_name : null
         * loan_amount : 20.34
         * id : 694
         * status : 3
         * car_price : 20.34
         * status_name : 提交评估
         * brand_name : 奥迪A8
         */

        public String status_color;
        public String series_name;
        /**
         * product_name and user_name arrive as null in the sample, so display code must handle
         * null.
         */
        public String product_name;
        public String user_name;
        /**
         * Amounts are float so decimals such as the sample's 20.34 parse. float keeps only about
         * seven significant digits.
         */
        public float loan_amount;
        public int id;
        public int status;
        public float car_price;
        public String status_name;
        public String brand_name;
    }
}
