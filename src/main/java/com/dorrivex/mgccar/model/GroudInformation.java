/*
 * Holds a parsed response with team rows and employee rows, each reporting a fixed item type so a
 * multi-type list adapter can render both kinds in one list.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GroudInformation extends BaseResponse {

    public List<TeamDataBean> team_data;
    public List<EmployeeDataBean> employee_data;

    public static class TeamDataBean implements MultiItemEntity{

        public int id;
        public String name;
        public int team_id;
        public int teamAmount;

        /**
         * Team rows always report 100, distinct from the employee rows' 101.
         */
        @Override
        public int getItemType() {
            return 100;
        }
    }

    public static class EmployeeDataBean implements MultiItemEntity{

        public int id;
        public String image_url;
        public String name;
        public String role_name;
        public int is_administrator;//是否为团队管理员 1为是

        /**
         * Fixed at 101 for every employee row.
         */
        @Override
        public int getItemType() {
            return 101;
        }
    }
}
