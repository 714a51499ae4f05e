/*
 * Response with an overall count, origin and origin_name, plus a list of entries that each hold
 * their own count, origin and origin_name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CluePoolInfo extends BaseResponse {
    public int count;
    public int origin;
    public String origin_name;
    public List<ListBean> list;

    public static class ListBean {
        public int count;
        public int origin;
        public String origin_name;
    }
}
