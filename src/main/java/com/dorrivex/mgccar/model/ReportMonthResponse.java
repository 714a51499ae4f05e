/*
 * Flat monthly totals for customer, clue, reserve, get and defeat counts, each an int that is 0
 * when absent.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class ReportMonthResponse extends BaseResponse {

    /**
     * customer_count : 18
     * get_count : 0
     * defeat_count : 0
     * reserve_count : 1
     * clue_count : 9
     */

    public int customer_count;
    public int get_count;
    public int defeat_count;
    public int reserve_count;
    public int clue_count;
}
