/*
 * Response holding four private counts, clue_count, customer_count, reserve_count and get_count,
 * behind getters and setters. Unlike the public-field responses beside it, it has no defeat count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class AnalyzeCustomer extends BaseResponse {

    private int clue_count;
    private int customer_count;
    private int reserve_count;
    private int get_count;

    public int getClue_count() {
        return clue_count;
    }

    public void setClue_count(int clue_count) {
        this.clue_count = clue_count;
    }

    public int getCustomer_count() {
        return customer_count;
    }

    public void setCustomer_count(int customer_count) {
        this.customer_count = customer_count;
    }

    public int getReserve_count() {
        return reserve_count;
    }

    public void setReserve_count(int reserve_count) {
        this.reserve_count = reserve_count;
    }

    public int getGet_count() {
        return get_count;
    }

    public void setGet_count(int get_count) {
        this.get_count = get_count;
    }
}
