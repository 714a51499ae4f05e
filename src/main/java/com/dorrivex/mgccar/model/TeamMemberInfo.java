/*
 * Team member list; each member has an id, name, role name, image URL and an int administrator
 * flag.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class TeamMemberInfo extends BaseResponse{

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int is_administrator;
        public String name;
        public String role_name;
        public String image_url;
    }
}
