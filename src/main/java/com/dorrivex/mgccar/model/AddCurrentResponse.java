/*
 * Response with one set of five plain integer counts: clue_count, customer_count, reserve_count,
 * get_count and defeat_count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class AddCurrentResponse extends BaseResponse {

    public int clue_count;
    public int customer_count;
    public int reserve_count;
    public int get_count;
    public int defeat_count;
}
