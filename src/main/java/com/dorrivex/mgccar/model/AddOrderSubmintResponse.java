/*
 * Response with count, average and maximum, plus entries that each hold a name, a time string and
 * the car's brand, series and type names.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddOrderSubmintResponse extends BaseResponse {

    public int count;
    public int avg_count;
    public int max_count;
    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public String time;
        public String brand_name;
        public String series_name;
        public String type_name;
    }
}
