/*
 * Holds one page of a paged order list together with the current page, total pages and page size.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class IOrderDetailView extends BaseResponse {
    public int current_page;
    public int total_page;
    public int limit;
    public List<DataBean> data;

    /**
     * One order summary. The amount and price are whole ints, and status comes both as a code and
     * as a display name and color.
     */
    public static class DataBean {
        public int id;
        public String brand_name;
        public int loan_amount;
        public int car_price;
        public String user_name;
        public String series_name;
        public String product_name;
        public String status_name;
        public String status_color;
        public int status;
    }

}
