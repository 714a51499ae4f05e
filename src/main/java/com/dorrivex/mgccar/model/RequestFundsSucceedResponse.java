package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

/**
 * advance_no is alphanumeric, so it stays a String.
 */
public class RequestFundsSucceedResponse extends BaseResponse {


    /**
     * code : 200
     * success : true
     * message : 请款申请已提交
     * advance_no : QSH1505204485HS
     */

    public String advance_no;
}
