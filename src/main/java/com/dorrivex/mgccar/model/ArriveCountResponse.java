/*
 * Response body with two public int counters, one daily and one monthly.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ArriveCountResponse extends BaseResponse {

    public int day_arrive;
    public int month_arrive;
}
