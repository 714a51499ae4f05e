/*
 * List of change records for a finance order. Each has a status, color, reason, modify time and
 * description, plus attached images given as small and full URLs.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ScheDetail extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * color : #f77633
         * reason : 请晚点再来
         * modify_time : 2018-05-30 14:00:00
         * finance_id : 93
         * modify_des : 说车主遇到点事，一小时后再来
         * status : 3
         */

        public String color;
        public String reason;
        public String modify_time;
        public int finance_id;
        public String modify_des;
        public int status;
        /**
         * Not initialized, so it is null when the payload omits material_list.
         */
        public List<MaterialListBean> material_list;

        public static class MaterialListBean {
            public String small_image_url;
            public String image_url;
        }
    }
}
