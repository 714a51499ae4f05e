/*
 * Pool report grouped by member: a total count plus rows giving each member's name, role_id,
 * role_name and count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

/**
 * @description 成员 report_pool
 */
public class ReportPoolMemberResponse extends BaseResponse {
    /**
     * count : 2
     * list : [{"count":1,"role_name":"销售","name":"成员名称","role_id":2},{"count":1,"role_name":"销售","name":"成员名称","role_id":2}]
     */

    public int count;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * count : 1
         * role_name : 销售
         * name : 成员名称
         * role_id : 2
         */

        public int count;
        public String role_name;
        public String name;
        /**
         * Members can share a role, since both sample rows carry role_id 2, so role_id cannot
         * serve as a row key.
         */
        public int role_id;
    }
}
