/*
 * Response listing divisions, each with an id, name, parent_id, is_team and empAmount, plus one
 * other_data entry and a time_stamp.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DivisionalManagement extends BaseResponse {

    public List<DivisionalManagementItem> data = new ArrayList<>();
    public DivisionalOtherDataItem other_data;
    public String time_stamp;

    public static class DivisionalManagementItem {
        public int empAmount;
        public int id;
        public String name;
        public int parent_id;
        public int is_team;
    }

    public static class DivisionalOtherDataItem {
        public int empAmount;
        /**
         * Marked transient, so Java serialization and any serializer that follows that convention
         * skip id and is_team, and only empAmount and name are kept.
         */
        public transient int id;
        public String name;
        public transient int is_team;
    }
}
