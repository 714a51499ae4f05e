/*
 * String constants used as event identifiers when actions are submitted, grouped by page: archive,
 * clue, intention, defeat, customer, order-car and get-car. Many actions come in pairs, a plain id
 * for opening or submitting and a Save id for the save step. Changing a value changes the
 * identifier every caller passes.
 */
package com.dorrivex.mgccar.model;

public class UmConfig {
    //提交成功后的各种统计
    public static final String SUBMINTREPORT_ID="submitReport_id";

    //录入新归档
    public static final String ADDMATERAL_ID="addMateral_id";
    //保存录入
    public static final String ADDMATERALSAVE_ID="addMateralSave_id";
    //获客表单
    public static final String ADDCLUE_ID="addClue_id";
    //意向客户
    public static final String INTENTION_ID="intention_id";
    //流失表单
    public static final String DEFEAT_ID="defeat_id";
    /**
     * 客户页面
     * 增加跟进
     * */
    public static final String CUSTOMER_CREATE_ID="customer_create_id";


    /**
     * 意向页面
     * 保存编辑
     * */
    public static final String INTENTON_EDITINFO_ID="intention_EditInfo_id";

    //意向流失;
    public static final String INTENTION_DEFEAT_ID=" intention_Defeat_id";
    /**
     * 意向页面
     * 提交预定
     * */
    public static final String INTENTION_ORDERCAR_ID="intention_OrderCar_id";
    /**
     * 意向页面
     * 增加跟进
     * */
    public static final String INTENTION_ADDFOLLOW_ID="intention_AddFollow_id";

    /**
     * 意向页面
     * 购买界面
     * 提交购买
     * */
    public static final String INTENTION_GETCAR_ID="intention_GetCar_id";

    //保存意向modify
    public static final String INTENTON_EDITINFOSAVE_ID="intention_EditInfoSave_id";

    //流失modify
    public static final String DEFEAT_ACTIVESAVE_ID="defeat_ActiveSave_id";


    //购买流失提交
    public static final String INTENTION_ORDERCARSAVE_ID="intention_OrderCarSave_id";

    //购买提交
    public static final String INTENTION_GETCARSAVE_ID="intention_GetCarSave_id";
    //意向修改意向跟进
    public static final String INTENTION_ADDFOLLOWSAVE_ID="intention_AddFollowSave_id";

    //线索保存
    public static final String ADDCLUESAVE_ID="addClueSave_id";

    //客户保存
    public static final String ADDCUSTOMERSAVE_ID="addCustomerSave_id";

    //客户提交
    public static final String ADDCUSTOMER_ID="addCustomer_id";

    /**
     * Order-car page: the entry event, followed by its defeat, follow-up, edit, report and get-car
     * actions, each with a Save partner where one exists.
     */
    public static final String ORDERCAR_ID="orderCar_id";

    public static final String ORDERCAR_DEFEAT_ID="orderCar_Defeat_id";

    public static final String ORDERCAR_ADDFOLLOW_ID="orderCar_AddFollow_id";

    public static final String ORDERCAR_ADDFOLLOWSAVE_ID="orderCar_AddFollowSave_id";

    public static final String ORDERCAR_EDITINFO_ID="orderCar_EditInfo_id";

    public static final String ORDERCAR_EDITINFOSAVE_ID="orderCar_EditInfoSave_id";

    public static final String ORDERCAR_REPORT_ID="orderCar_Report_id";

    public static final String ORDERCAR_GETCAR_ID="orderCar_GetCar_id";

    public static final String ORDERCAR_GETCARSAVE_ID="orderCar_GetCarSave_id";

    public static final String ORDERCAR_DEFEATSAVE_ID="orderCar_DefeatSave_id";


    /**
     * Get-car page: the entry event plus adding a follow-up and saving it.
     */
    public static final String GETCAR_ID="getCar_id";
    public static final String GETCAR_ADDFOLLOW_ID="getCar_AddFollow_id";
    public static final String GETCAR_ADDFOLLOWSAVE_ID="getCar_AddFollowSave_id";

    /**
     * Material event.
     */
    public static final String MATERAL_ID="Materal_id";


    /**
     * Clue change and its save.
     */
    public static final String CHANGECLUE_ID="changeClue_id";
    public static final String CHANGECLUESAVE_ID="changeClueSave_id";

    /**
     * Clue deletion; it has no Save partner.
     */
    public static final String DELETECLUE_ID="deleteClue_id";


    /**
     * Defeat page: adding a follow-up and saving it.
     */
    public static final String DEFEAT_ADDFOLLOW_ID="defeat_AddFollow_id,";

    public static final String DEFEAT_ADDFOLLOWSAVE_ID="defeat_AddFollowSave_id";

}
