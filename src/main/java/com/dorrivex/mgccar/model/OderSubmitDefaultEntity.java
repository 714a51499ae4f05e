/*
 * Flat record of customer and car data: identity and contact, province, city and county,
 * occupation, car brand, series and type, payment and purchase timing, deposit and price figures,
 * status with its color, and insurance and replacement int flags.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class OderSubmitDefaultEntity extends BaseResponse {

    public int customer_id;
    public int gender;
    public String phone;
    public String user_name;
    /**
     * Each region, occupation and car level comes as an id paired with a display name.
     */
    public int province_id;
    public String province_name;

    public int city_id;
    public String city_name;
    public int county_id;
    public String county_name;
    public int occupation_id;
    public String occupation_name;
    public int brand_id;
    public String brand_name;
    public int series_id;
    public String series_name;
    public int type_id;
    public String type_name;
    public int pay_type;
    public int buy_time;
    public String buy_time_name;

    public int subscription;
    public int reduced_price;
    public int status;
    public String status_name;
    public String remark;

    public String color;
    public int origin;
    public String origin_name;

    public String create_time;
    public String insure_deadline;
    public String intention_level;
    public int is_replace;
    public int is_insure;

    public int car_price;
    public String car_time;
    public String carinfo_remark;
    public String status_color;

}
