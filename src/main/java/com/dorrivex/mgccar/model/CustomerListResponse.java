/*
 * One page of customer loan rows, with paging in current_page, total_page and limit. Each row
 * names the customer, phone, car brand, series and type, and product, and gives car price and loan
 * amount as floats, loan type, status with its display name and color, finance_id, creator and
 * is_own.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CustomerListResponse extends BaseResponse {

    public int current_page;
    public int total_page;
    public int limit;
    public List<CustomerList> data;

    public static class CustomerList extends BaseResponse {
        public int is_own;
        public String brand_name;
        public String type_name;
        public int create_id;
        public String create_time;
        public String product_name;
        public float car_price;
        public float loan_amount;
        public int loan_type;
        public String phone;
        public int status;
        public String status_color;
        public String status_name;
        public String series_name;
        public String user_name;
        public int finance_id;
    }
}
