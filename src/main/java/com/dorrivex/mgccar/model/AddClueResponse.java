/*
 * Response for clue statistics: the user's count against the store average and the highest count,
 * plus a per-origin breakdown in list.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AddClueResponse extends BaseResponse {

    public int count;//我
    public int avg_count;//店平均
    public int max_count;//最高
    public List<ListBean> list;

    public static class ListBean {
        public String origin_name;
        public int count;
    }
}
