/*
 * Models a three-level region tree: provinces hold cities, and cities hold districts, next to a
 * time_stamp string. Each list starts empty, so a missing key leaves an empty list rather than
 * null.
 */
package com.dorrivex.mgccar.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityInfo extends BaseResponse {

    public String time_stamp;
    public List<ProvinceItem> data = new ArrayList<>();

    public static class ProvinceItem extends BaseResponse {
        /**
         * id : 42
         * name : 湖北
         * start : H
         * city_list : []
         */

        public int id;
        public String name;
        public String start;
        /**
         * Maps the payload key city_list onto this camel-case field for Gson.
         */
        @SerializedName("city_list")
        public List<CityItem> cityList = new ArrayList<>();

        public static class CityItem extends BaseResponse {

            /**
             * id : 274
             * name : 武汉市
             */

            public int id;
            public String name;
            /**
             * Both the Gson and the fastjson annotation map county_list here, so either parser
             * fills this list.
             */
            @SerializedName("county_list")
            @JSONField(name = "county_list")
            public List<DistrictItem> districtList = new ArrayList<>();

            public static class DistrictItem extends BaseResponse {
                public int id;
                public String name;
            }
        }
    }
}
