/*
 * Holds a parsed response listing organizations, each with nested label rows that carry GPS
 * counts.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GpsManagerInfo extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public int organization_id;
        public String organization_name;
        public List<InnerDataBean> inner_data;

        public static class InnerDataBean {

            public String organization_name;
            public String label_name;
            public int label_id;
            public int organization_id;
            public int gps_count;
            public int type;
            /**
             * Both counts start at 0 and keep that value unless they are set.
             */
            public int gps_count_have = 0;
            public int gps_count_online = 0;

        }
    }
}
