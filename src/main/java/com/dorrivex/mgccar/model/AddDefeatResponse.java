/*
 * Response listing defeated customers, each with a name, a date string in time, and separate
 * brand, series and type name strings.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddDefeatResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public String time;//战败日期
        public String brand_name;
        public String series_name;
        public String type_name;
    }
}
