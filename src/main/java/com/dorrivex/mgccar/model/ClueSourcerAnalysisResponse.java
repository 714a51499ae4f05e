/*
 * Response with two lists: customer_list entries pair a name with a count, and clue_list entries
 * give a count for each origin along with its origin_name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ClueSourcerAnalysisResponse extends BaseResponse {

    public List<CustomerListBean> customer_list;
    public List<ClueListBean> clue_list;

    public static class CustomerListBean {
        public int count;
        public String name;
    }

    public static class ClueListBean {
        public int count;
        public int origin;
        public String origin_name;
    }
}
