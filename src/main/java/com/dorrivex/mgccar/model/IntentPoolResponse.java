/*
 * Holds a parsed response listing named entries, each with a count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class IntentPoolResponse extends BaseResponse {
    public List<ListBean> list;

    public static class ListBean {
        public int count;
        public String name;
    }

}
