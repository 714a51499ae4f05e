/*
 * Holds a parsed response whose data list carries label rows, each with its organization name,
 * serial code, label id and type.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GpsManagerDetailInfo extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String label_name;
        public int type;
        public int label_id;
        public String organization_name;
        public String sn_code;
    }
}
