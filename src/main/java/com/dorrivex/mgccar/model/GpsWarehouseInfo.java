/*
 * Response body with a list of items, each holding an sn_code string, a label id and name, and an
 * int type.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GpsWarehouseInfo extends BaseResponse {

    public List<GpsWarehouseItem> data;

    public static class GpsWarehouseItem {
        public String sn_code;
        public int label_id;
        public String label_name;
        public int type;
    }
}
