/*
 * Holds a parsed response listing members by id, name and role name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GroupMemberInfo extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        public String role_name;
    }
}
