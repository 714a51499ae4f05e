/*
 * Holds a parsed response whose data is a list of GPS items; getData returns a fresh empty list
 * when the field is null.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GpsPassRecordResponse extends BaseResponse {


    private List<GpsItemBean> data;

    public List<GpsItemBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<GpsItemBean> data) {
        this.data = data;
    }
}
