/*
 * Response holding a list of status records whose element type is ScheDetail.DataBean. The nested
 * DataBean here has the same shape: modify time and description, colour, status, reason, finance
 * id and a list of image materials.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ViewStateImgDetail extends BaseResponse{

    /**
     * Elements are ScheDetail.DataBean, so changes to that class change what this list holds.
     */
    public List<ScheDetail.DataBean> data;

    public static class DataBean {

        public String modify_time;
        public String modify_des;
        public String color;
        public int status;
        public String reason;
        public int finance_id;
        public List<ScheDetail.DataBean.MaterialListBean> material_list;

        /**
         * Image pair: full-size URL and small URL.
         */
        public static class MaterialListBean {

            public String image_url;
            public String small_image_url;


        }
    }
}
