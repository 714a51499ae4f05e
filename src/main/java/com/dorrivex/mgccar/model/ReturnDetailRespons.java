package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReturnDetailRespons extends BaseResponse {

    /**
     * current_page : 1
     * limit : 9
     * total_page : 1
     * data : [{"status_color":"#BFBFBF","series_name":"2016款 量产版 Horse ","product_name":null,"user_name":null,"loan_amount":10,"id":673,"status":-4,"car_price":10,"status_name":"车辆退回","brand_name":"MG7"},{"status_color":"#BFBFBF","series_name":"2016款 1.4TSI 舒适版 ","product_name":null,"user_name":null,"loan_amount":12,"id":588,"status":-4,"car_price":12,"status_name":"车辆退回","brand_name":"伊兰特"},{"status_color":"#BFBFBF","series_name":"2017款 2.0L 雪铁龙EMP2全球版平台系列 领先版 ","product_name":null,"user_name":null,"loan_amount":28,"id":585,"status":-4,"car_price":28,"status_name":"车辆退回","brand_name":"凯迪拉克XT5"},{"status_color":"#BFBFBF","series_name":"2014款 1.6T 自动豪华型 ","product_name":null,"user_name":null,"loan_amount":20,"id":563,"status":-4,"car_price":20,"status_name":"车辆退回","brand_name":"雪铁龙SX5"},{"status_color":"#BFBFBF","series_name":"2014款 xDrive28i 领先型 ","product_name":null,"user_name":null,"loan_amount":20,"id":530,"status":-4,"car_price":20,"status_name":"车辆退回","brand_name":"宝马X1"},{"status_color":"#BFBFBF","series_name":"2014款 Grand 2.4L 自动房车版七座 ","product_name":null,"user_name":null,"loan_amount":20.1,"id":408,"status":-4,"car_price":20.1,"status_name":"车辆退回","brand_name":"路虎揽胜运动版"},{"status_color":"#BFBFBF","series_name":"2012款 1.8T自动 CrossBlue 至尊版 ","product_name":null,"user_name":null,"loan_amount":14,"id":202,"status":-4,"car_price":14,"status_name":"车辆退回","brand_name":"CC"}]
     */

    public int current_page;
    public int limit;
    public int total_page;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * status_color : #BFBFBF
         * series_name : 2016款 量产版 Horse
         * product_name : null
         * user_name : null
         * loan_amount : 10.0
         * id : 673
         * status : -4
         * car_price : 10.0
         * status_name : 车辆退回
         * brand_name : MG7
         */

        public String status_color;
        public String series_name;
        public String product_name;
        public String user_name;
        public float loan_amount;
        public int id;
        public int status;
        public float car_price;
        public String status_name;
        public String brand_name;
    }
}
