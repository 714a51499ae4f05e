/*
 * Per-team task completion: each row has a team name and id, finish_count and task_count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class TaskFinishResponse extends BaseResponse {

    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public int team_id;
        public int finish_count;
        public int task_count;
    }

}
