/*
 * Response body holding two MyBundle option lists: certificate types and repayment periods.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class BaseDataList extends BaseResponse {

    public List<MyBundle> data_idType;//证件类型
    public List<MyBundle> data_payPeriods;//还款期数
}
