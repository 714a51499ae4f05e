/*
 * Network response holding a brand list, initialised to an empty list, and a time_stamp string;
 * each brand item has an id, name, start and url.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CarBrandInfo extends BaseResponse {
    public List<CarBrandItem> data = new ArrayList<>();
    public String time_stamp;

    public static class CarBrandItem extends BaseResponse {
        public int id;
        public String name;
        public String start;
        public String url;
    }
}
