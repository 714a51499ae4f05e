/*
 * One page of orders plus paging fields; each row holds customer, car and product names, a float
 * car price and loan amount, and a status code with its name and color.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class OrderDetailResponse extends BaseResponse {

    public int current_page;
    public int total_page;
    public int limit;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String user_name;
        public float car_price;
        public String series_name;
        public String brand_name;
        public float loan_amount;
        public String product_name;
        public String status_color;
        public String status_name;
        public int status;
    }
}
