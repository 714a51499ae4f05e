/*
 * Lists material types, each with an id, a name and an is_must int flag.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class MaterialTypeResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String name;
        public int is_must;
    }
}
