/*
 * Carries PolicyListBean entries and a time stamp that stays -1 until a value is assigned.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class OrganizationLoadDetailResponse extends BaseResponse {

    public long time_stamp = -1;
    public List<PolicyListBean> data;


}
