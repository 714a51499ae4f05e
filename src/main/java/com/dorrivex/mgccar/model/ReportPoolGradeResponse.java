/*
 * Pool report grouped by grade: a total count and one row per grade name with its count. In the
 * sample, three grades of one each give the total 3.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

/**
 * @description 等级 report_pool
 */
public class ReportPoolGradeResponse extends BaseResponse {
    /**
     * count : 3
     * list : [{"count":1,"name":"A"},{"count":1,"name":"B"},{"count":1,"name":"C"}]
     */

    public int count;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * count : 1
         * name : A
         */

        public int count;
        public String name;
    }
}
