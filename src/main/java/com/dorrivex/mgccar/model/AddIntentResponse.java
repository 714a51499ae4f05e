/*
 * Response comparing the user's count with the average and the maximum, plus a name-and-count
 * breakdown in list.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddIntentResponse extends BaseResponse {

    public int count;
    public int avg_count;
    public int max_count;
    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public int count;
    }
}
