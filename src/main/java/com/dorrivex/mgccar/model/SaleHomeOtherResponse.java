/*
 * Holds an arrival count and finish_rate, which is text rather than a number.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class SaleHomeOtherResponse extends BaseResponse {


    /**
     * arrive_count : 0
     * finish_rate : 60
     */

    public int arrive_count;
    public String finish_rate;
}
