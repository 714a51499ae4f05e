/*
 * Network response with a series list, initialised empty, and a time_stamp; each series item has
 * an id, a name and its brand_id.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesInfo extends BaseResponse {
    public List<CarSeriesItem> data = new ArrayList<>();
    public String time_stamp;

    public static class CarSeriesItem extends BaseResponse {
        public int id;
        public String name;
        public int brand_id;
    }
}
