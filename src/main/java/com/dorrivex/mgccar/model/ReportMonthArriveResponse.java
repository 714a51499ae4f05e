/*
 * Monthly series of counts, one row per month labelled by a year-month time string.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReportMonthArriveResponse extends BaseResponse {
    /**
     * count : 0
     * time : 2019-10
     */

    public List<ListBean> list;

    public static class ListBean {
        public int count;
        public String time;
    }
}
