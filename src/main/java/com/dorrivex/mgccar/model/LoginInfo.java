package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class LoginInfo extends BaseResponse {
    public int id;
    public String name;
    public String phone;

    public String pri_data;

    /**
     * These defaults apply when a field is absent: department 0, supplier -1, so -1 marks a
     * supplier id never filled in.
     */
    public int department_id = 0;
    public String supplier_name;
    public int supplier_id = -1; //供应商id

    //can manage customer  0:未开通权限不用处理 1:客户管理无权限 2：客户管理有权限，有数据 3:客户管理有权限，没有数据.]
    public int is_ka;
    public String image_url;//头像地址
    public int is_init_password; //0:表示没初始化过密码 1:表示已经初始化过密码
}
