/*
 * One page of order rows with paging counters. Each row carries brand and series names, car price
 * and loan amount, and a status code paired with its label and color.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReturnDetailRespond extends BaseResponse {


    /**
     * current_page : 1
     * limit : 9
     * total_page : 1
     * data : [{"status_color":"#BFBFBF","series_name":"2016款 A5 15TFSI ","product_name":null,"user_name":null,"loan_amount":12.76,"id":690,"status":9,"car_price":12.76,"status_name":"车辆退回","brand_name":"奥迪A5"},{"status_color":"#BFBFBF","series_name":"2014款 1.6T 自动进取型 ","product_name":null,"user_name":null,"loan_amount":8.81,"id":689,"status":9,"car_price":8.81,"status_name":"车辆退回","brand_name":"本田雅阁"},{"status_color":"#BFBFBF","series_name":"2016款 Active 1.4T CVT 先锋版 ","product_name":null,"user_name":null,"loan_amount":13.55,"id":600,"status":9,"car_price":13.55,"status_name":"车辆退回","brand_name":"本田CR-V"},{"status_color":"#BFBFBF","series_name":"2012款 轿车 3.0T 自动 至尊型 ","product_name":null,"user_name":null,"loan_amount":13.34,"id":283,"status":9,"car_price":13.34,"status_name":"车辆退回","brand_name":"宝马3系"},{"status_color":"#BFBFBF","series_name":"2012款 2.8T(370HP)7速 50TFSI Quattro 贵宾型 ","product_name":null,"user_name":null,"loan_amount":20,"id":270,"status":9,"car_price":20,"status_name":"车辆退回","brand_name":"奥迪Q7"},{"status_color":"#BFBFBF","series_name":"2015款 1.4T 双离合 领先版 ","product_name":null,"user_name":null,"loan_amount":12,"id":189,"status":9,"car_price":12,"status_name":"车辆退回","brand_name":"迈腾"},{"status_color":"#0DC47B","series_name":"2017款 535Li 典雅型 ","product_name":null,"user_name":null,"loan_amount":21.6,"id":317,"status":7,"car_price":21.6,"status_name":"合同待签署","brand_name":"宝马5系"},{"status_color":"#0DC47B","series_name":"2016款 1.8T 自动 领先型 ","product_name":null,"user_name":null,"loan_amount":17.42,"id":402,"status":7,"car_price":17.42,"status_name":"合同待签署","brand_name":"朗逸"}]
     */

    public int current_page;
    /**
     * In the sample, eight rows arrive with limit 9 and total_page 1, so a page can hold fewer
     * rows than limit.
     */
    public int limit;
    public int total_page;
    public List<DataBean> data;

    public static class DataBean {
        public String brand_name;
        /**
         * car_price and loan_amount are float so sample values such as 12.76 parse. Sums over many
         * rows lose precision beyond about seven significant digits.
         */
        public float car_price;
        public int id;
        /**
         * A hex color paired with status, such as #BFBFBF for status 9 and #0DC47B for status 7 in
         * the sample. Views can color the label without mapping codes.
         */
        public String status_color;
        public String series_name;
        /**
         * Arrives as null in every sample row, as user_name does, so check it before display.
         */
        public String product_name;
        public String user_name;
        public float loan_amount;
        public int status;
        public String status_name;
    }
}
