/*
 * Flat profile of one member: ids for role, team and department, each paired with its display
 * name, plus admin and gender int codes.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class MemberDetailInfo extends BaseResponse {

    public int id;
    public String name;
    public String phone;
    public int role_id;
    public String role_name;
    public int is_administrator; //是否是管理员 0-不是；1-是
    public int gender; //性别 0-男；1-女
    public int team_id;
    public String team_name;
    public int department_id;
    public String department_name;


}
