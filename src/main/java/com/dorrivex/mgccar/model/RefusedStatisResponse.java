/*
 * Paged counts of refused orders grouped by reason, each row pairing a question_id with its title
 * and count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class RefusedStatisResponse extends BaseResponse {

    public int current_page;
    public int limit;
    public int total_page;
    public List<DataBean> data;

    public static class DataBean {


        /**
         * title : 资料不全/资料单据不清晰/资料已过期
         * question_id : 1
         * count : 2
         */

        public String title;
        /**
         * Identifies the reason, and its display title travels alongside it.
         */
        public int question_id;
        public int count;
    }
}
