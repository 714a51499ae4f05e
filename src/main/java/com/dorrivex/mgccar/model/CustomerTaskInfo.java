/*
 * Paged customer rows with current_page, total_page and limit; each row has customer id, name,
 * phone, an int mtime, intention level, and a status code with its name and color.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CustomerTaskInfo extends BaseResponse{
    public int current_page;
    public int total_page;
    public int limit;
    public List<DataBean> data;

    public static class DataBean {
        public int customer_id;
        public String user_name;
        public String phone;
        public int mtime;
        public String status_name;
        public String status_color;
        public int status;
        public String intention_level;
    }
}
