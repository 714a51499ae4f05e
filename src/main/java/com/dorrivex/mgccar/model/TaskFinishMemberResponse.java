/*
 * Per-member task completion: each row holds a name, role id and role name, finish_count and
 * task_count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class TaskFinishMemberResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {

        public String name;
        public int role_id;
        public int finish_count;
        public String role_name;
        public int task_count;
    }
}
