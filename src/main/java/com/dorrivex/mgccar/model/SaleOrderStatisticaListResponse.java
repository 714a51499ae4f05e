/*
 * Order counts per status code, bounded by startTime and endTime strings that are null in the
 * sample.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class SaleOrderStatisticaListResponse extends BaseResponse {

    /**
     * data : [{"count":2,"status":4},{"count":1,"status":5},{"count":5,"status":6},{"count":5,"status":7},{"count":3,"status":8},{"count":4,"status":9},{"count":10,"status":-1},{"count":86,"status":-4},{"count":4,"status":-5},{"count":42,"status":11},{"count":56,"status":-6},{"count":1,"status":3},{"count":6,"status":0},{"count":9,"status":111},{"count":4,"status":1},{"count":20,"status":2}]
     * startTime : null
     * endTime : null
     */

    public String startTime;
    public String endTime;
    /**
     * Sample rows are not sorted by status (3 follows -6, and 0 follows 3), so look rows up by
     * status rather than by index.
     */
    public List<ListBean> data;

    public static class ListBean {
        /**
         * count : 2
         * status : 4
         */

        public int count;
        public int status;
    }
}
