package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

/**
 * Clue detail. Most *_id fields have a matching *_name used for display.
 */
public class ClueDetailDetail extends BaseResponse {

    /**
     * brand_id : 2
     * brand_name : 吉利
     * buy_time : 1
     * buy_time_name : 7~15天
     * city_id : 1
     * city_name : 北京市
     * county_id : 22
     * county_name : 槐荫区
     * create_time : 1528783344
     * customer_id : 1
     * gender : 1
     * intention_level : S
     * is_replace : 0
     * occupation_id : 1
     * occupation_name : 工薪阶层
     * origin : 1
     * origin_name : 官方
     * pay_type : 2
     * province_id : 2
     * province_name : 山东省
     * remark : 1233
     * series_id : 4
     * series_name : 帝豪GS
     * status :0
     * status_color : #09EE66
     * status_name : 待维护
     * type_id : 3
     * type_name : SUV
     * user_name : 客户测试
     */

    public int brand_id;
    public String brand_name;
    public int buy_time;
    public String buy_time_name;
    public int city_id;
    public String city_name;
    public int county_id;
    public String county_name;
    /**
     * Held as a String, although the sample above shows a bare number.
     */
    public String create_time;
    public int customer_id;
    public int gender;
    /**
     * A letter grade such as S in the sample, hence a String.
     */
    public String intention_level;
    public int is_replace;
    public int occupation_id;
    public String occupation_name;

    public int origin;
    public String origin_name;
    public int pay_type;
    public String phone;
    public int province_id;
    public String province_name;
    public String remark;
    public int series_id;
    public String series_name;
    public int status;
    /**
     * Hex colour text such as #09EE66 in the sample.
     */
    public String status_color;
    public String status_name;
    public int type_id;
    public String type_name;
    public String user_name;
}
