/*
 * Response listing status entries, each with a description, colour, remark, modify description and
 * time, reason, finance id and attached materials carrying full and small image URLs and an upload
 * type.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ViewStateResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {

        public int status;
        public String info_desc;
        public String color;
        public String remark;
        public String modify_des;
        /**
         * Held as a long here, unlike the string modify_time in ViewStateImgDetail.
         */
        public long modify_time;
        public String reason;
        public int finance_id;
        public List<MaterialListBean> material_list;

        public static class MaterialListBean {

            public String image_url;
            public int upload_type;
            public String small_image_url;

        }
    }
}
