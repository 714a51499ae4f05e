/*
 * Permission codes as string constants, each mapped to a screen or action by the Chinese doc
 * comment above it. Two pairs share a value: Statis_Return_Home and Statis_Refused_Home are both
 * "1026", and Statis_Customer_Detail_List and Statis_Customer_Search are both "1035". A check
 * against either member of a pair therefore gives the same result.
 */
package com.dorrivex.mgccar.util;

/**
 * Fields declared in an interface are implicitly public static final, so every code here is a
 * compile-time constant that can be used without an instance.
 */
public interface AppPermissioinUtils {
    /**
     * 消息管理
     */
    String Message_Info = "1000";
    /**
     * Carries no doc comment of its own; the comment above belongs to Message_Info.
     */
    String Fiancel_Report = "1003";
    /**
     * 建立组织
     */
    String Per_Create_Group = "1016";
    /**
     * 部门组织结构
     */
    String Per_Department_Struct = "1013";
    /**
     * 删除成员或附属机构
     */
    String Group_DeleteUpdate = "1094";
    /**
     *邀请新成员
     */
    String Per_Invite_New_Member = "1018";
    /**
     * 编辑帐号
     */
    String Per_Edit_Account = "1019";
    /**
     * 删除帐号
     */
    String Per_Delete_Account = "1020";
    /**
     * 订单管理首页
     */
    String Statis_Order_Home = "1022";
    /**
     * 订单管理详情
     */
    String Statis_Order_Detail = "1023";
    /**
     * 退单管理详情
     */
    String Statis_Return_Detail = "1024";
    /**
     * 拒单管理详情
     */
    String Statis_Refued_Detail = "1025";
    /**
     * 退单和拒单
     */
    String Statis_Return_Home = "1026";
    /**
     * Equal to Statis_Return_Home, and the doc comment above covers both, so code comparing
     * against these strings cannot tell the two apart.
     */
    String Statis_Refused_Home = "1026";
    /**
     * 业绩客户总览
     */
    String Statis_Customer_Basic_Info = "1029";
    /**
     *详情->修改
     */
    String Statis_Customer_Detail_Edit = "1031";
    /**
     *修改抵押车辆信息
     */
    String Statis_Customer_Edit_Car = "1033";
    /**
     *新增抵押车辆信息
     */
    String Statis_Customer_Create_Car = "1032";
    /**
     *新建客户
     */
    String Statis_Customer_Create = "1028";
    /**
     * 抵押车信息
     */
    String Statis_Customer_Detail_Car = "1034";
    /**
     *客户详情列表
     */
    String Statis_Customer_Detail_List = "1035";
    /**
     * 删除车辆
     */
    String Statis_Customer_Deteat_Car = "1036";
    /**
     *活动车
     */
    String Statis_Customer_Activity_Car = "1037";
    /**
     *客户详情
     */
    String Statis_Customer_Detail_Info = "1030";

    /**
     * 搜索
     */
    String Statis_Customer_Search = "1035";


    /**
     * 新增跟进记录
     */
    String Statis_Customer_Add_Record = "1039";
    /**
     * 跟进记录
     */
    String Statis_Customer_Record = "1040";

    /**
     * 财务流水
     */
    String Statis_Customer_Fiance = "1038";

    /**
     * 销售报表分期购销售报表首页
     */
    String Statis_Sale_Home = "1044";
    /**
     * 日销售报表首页
     */
    String Statis_daily_Home = "1053";
    /**
     * 月销售报表首页
     */
    String Statis_month_Home = "1068";

    /**
     * 新建进件权限
     */
    String Create_Order_List = "1077";

    /**
     * 进件单列表
     */
    String Create_Load_Home = "1079";

    /**
     * 进件单详情
     */
    String Order_Detail = "1082";

    /**
     * 档案管理首页
     */
    String Statis_Archive_Home = "1121";

    /**
     * 上牌订单列表
     */
    String Statis_sale_order = "1130";
}
