/*
 * Response carrying a single name and an integer num.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ClueDetailInfo extends BaseResponse{
    public String name;
    public int num;
}
