/*
 * One page of customer records: current_page, total_page and limit describe the paging, and data
 * holds the rows. Each row carries the customer id and user_name, phone, the car's brand, series
 * and type ids and names, car_time, create_time, intention level, pay type and a subscription
 * value.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CustomerFragmentListEntity extends BaseResponse {

    /**
     * current_page : 1
     * data : [{"brand_id":"1","brand_name":"大众","car_time":"2018-06-18","customer_id":"1","create_time":1528783344,"intention_level":"S","pay_type":"1","series_id":"1","series_name":"辉腾","type_id":"1","type_name":"加长轴距","subscription":0}]
     * total_page : 1
     * limit : 15
     */

    public int current_page;
    public int total_page;
    public int limit;
    public List<DataBean> data;

    public static class DataBean extends BaseResponse {
        /**
         * brand_id : 1
         * brand_name : 大众
         * car_time : 2018-06-18
         * customer_id : 1
         * create_time : 1528783344
         * intention_level : S
         * pay_type : 1
         * series_id : 1
         * series_name : 辉腾
         * type_id : 1
         * type_name : 加长轴距
         * subscription : 0
         */

        public int brand_id;
        public String brand_name;
        public String car_time;
        public int customer_id;
        public String create_time;
        /**
         * phone and user_name are declared even though the sample above does not include them.
         */
        public String phone;
        public String intention_level;
        public int pay_type;
        public int series_id;
        public String series_name;
        public int type_id;
        public String type_name;
        public String user_name;
        public int subscription;
    }


}
