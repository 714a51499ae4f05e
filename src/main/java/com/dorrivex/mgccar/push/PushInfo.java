/*
 * Holds one decoded push payload; type is read from the JSON key push_type through both fastjson
 * and Gson annotations, other fields match keys by their own names, and numeric keys left out stay
 * 0.
 */
package com.dorrivex.mgccar.push;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.qmaiche.networklib.entity.BaseResponse;

public class PushInfo extends BaseResponse {
    @SerializedName("push_type")
    @JSONField(name = "push_type")
    public int type;
    public String title;
    public String description;
    public String data;

    public int car_type;    //车类型
    public int organization_id;         //商户id
    public int finance_id;              //车主id
    public int product_policy_id;       //产品政策id
    /**
     * Selects the detail screen in GeTuiInterntService: 2 to 7 entry, 8 to 10 contract, otherwise
     * request funds.
     */
    public int status;                  //车主状态
    public String user_name;            //车主姓名
    public int material_type;           //资料类型
    public long order_no;                 //请款单编号
    public String product_name;         //产品名称
}
