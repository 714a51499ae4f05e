/*
 * Holds a parsed response with one loan order's applicant, vehicle and financing details as flat
 * fields.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class LoanStatusInfo extends BaseResponse {
    public int create_id;
    public int finance_id;
    public String address;
    public String type_name;
    public String business_name;
    public String business_license;
    public int order_type;
    public String phone;
    public String user_name;
    public String id_num;
    public int id_type;
    public String product_name;
    public int type_id;
    public int pay_periods;
    public String series_name;
    public String car_type_value;
    /**
     * Price and loan amount are floats here, unlike the int amounts in the order list responses.
     */
    public float car_price;
    public String brand_name;
    public int series_id;
    public int brand_id;
    public String remark;
    public float loan_amount;
    public int loan_type;
    public int car_type;
}
