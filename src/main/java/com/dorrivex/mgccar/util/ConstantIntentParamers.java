/*
 * Collects int request and result codes and String key names that screens use when they pass data
 * to each other. The class holds no state and no methods, so each value only has to match between
 * the code that sends it and the code that reads it.
 */
package com.dorrivex.mgccar.util;

public class ConstantIntentParamers {
    /**
     * activity页间传递的参数        *****************************************************************************/

    public static final int RESULT_CODE_6001 = 6001;
    /**
     * Every int code in this class is different from every other, which keeps a screen that checks
     * several of them from confusing two results; a new code should keep them distinct.
     */
    public static final int GPSMANAGER_RESULT_CODE_5001 = 5001;
    public static final int MORTGAGE_PROGRESS_CODE = 2557;//录入房屋状态 成功 返回值
    public static final int MORTGAGE_PROGRESS_ADD_CODE = 2558;//添加押金流水
    public static final int ARCHIVE_ADD_SEARCH_CODE = 2559;//新加搜索车辆
    public static final int ARCHIVE_RESULT_CODE_5002 = 5002;

    public static final String CUSTOMER_IS_APPLY_COMPACT = "isApplyCompact";
    public static final String CUSTOMER_TYPE = "type";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_INFO = "customerInfo";
    public static final String CUSTOMER_FROM_JINJIAN_TO_STATUS = "customerFromJinJianToStatus";
    public static final String CUSTOMER_lOAN_TYPE = "customerLoanType";
    public static final int CUSTOMER_RESULT_CODE_2234 = 2234;
    public static final int CUSTOMER_RESULT_CODE_3234 = 3234;
    public static final int CUSTOMER_RESULT_CODE_2235 = 2235;//跟踪记录 添加跟踪 结果 返回码
    public static final int CUSTOMER_RESULT_CODE_2240 = 2240;
    public static final int CUSTOMER_RESULT_ERROR_CODE_2511 = 2511;

    public static final String MESSAGE_GPS_SWITCH_ID = "gpsSwitchId";


    public static final String SUPPLIER_DETAILS_INFO = "supplier_details_info";//供应商详情
    public static final int SUPPLIER_RESULT_CODE_4234 = 4234;
    public static final int SUPPLIER_RESULT_CODE_1234 = 1234;//供应商列表 只更新单个item

    //GPS
    public static final String GPS_MANAGER_WORK_CITYID = "workCityId";
    public static final String GPS_MANAGER_CONTACT_ID = "contactId";
    public static final String GPS_MANAGER_CONTACT_NAME = "contactName";
    public static final String GPS_MANAGER_ORGANIZATIONID = "organizationId";
    public static final String GPS_MANAGER_ORGANIZATIONNAME = "organizationName";
    public static final String GPS_MANAGER_SNCODES = "sncodes";

    /**
     * Codes 2511 to 2515 form one consecutive run together with CUSTOMER_RESULT_ERROR_CODE_2511,
     * so a code added in this range must not reuse any of them.
     */
    public static final int SELECT_GPS_SN_RESULT = 2512;

    public static final int SELECT_REQUEST_ACCOUNT = 2513;

    public static final int CREATE_FAST_LOAN = 2514;

    public static final int SUPPLEMENTARY_MATERIALS_SUCCESS = 2515;//补充材料页面 成功 返回值

    //车库
    public static final int CAR_LIBRARY_SELECT_3001 = 3001;

    /**
     * The String key values are all distinct; SUPPLIER_DETAILS_INFO and
     * SUPPLIER_MANAGER_SUPPLIERDETAILSINFO differ only in spelling and case
     * ("supplier_details_info" against "SupplierDetailsInfo"), so they are separate keys.
     */
    public static final String SUPPLIER_MANAGER_ID = "SupplierInfoSupplierItemID";//供应商筛选ID
    public static final String SUPPLIER_MANAGER_MATERIAL = "Suppliermaterial";//供应商筛选材料
    public static final String SUPPLIER_MANAGER_SUPPLIERDETAILSINFO = "SupplierDetailsInfo";//供应商详情

}
