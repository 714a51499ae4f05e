/*
 * Shared application constants: paging defaults, storage directory paths, broadcast actions,
 * Intent extra keys, numeric status and type codes, and option lists for selection dialogs. The
 * lists are public static final ArrayLists filled in static initializer blocks. Java runs these
 * blocks in textual order when the class is first initialized, so each list already holds its
 * options the first time any code reads it.
 */
package com.dorrivex.mgccar.util;

import com.dorrivex.mgccar.widget.SelectTextDialog.SimpleSelectTitleBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * Paging starts at 1, not 0, and LIST_LIMIT gives 10 items per page.
     */
    public static final int LIST_START_PAGE = 1;
    public static final int LIST_LIMIT = 10;

    // 1.找回密码,2.注册
    public static final int TYPE_SEND_VERIFYCODE_FINDPWD = 1;
    /**
     * Matches the numbering in the comment above: 1 is password recovery, 2 is registration.
     */
    public static final int TYPE_SEND_VERIFYCODE_REGISTER = 2;

    /**
     * Private, so only the derived paths below are public. They are relative; with the "/"
     * separator used on Android, CRASH_DIRECTORY becomes the root name followed by "/crash".
     */
    private static final String ROOT_DIRECTORY = "Dorrivex_mgccar";
    public static final String CRASH_DIRECTORY = ROOT_DIRECTORY + File.separator + "crash";
    public static final String PHOTO_DIRECTORY = ROOT_DIRECTORY + File.separator + "photo";
    public static final String CACHE_DIRECTORY = ROOT_DIRECTORY + File.separator + "cache";

    /**
     * These are ordinary strings placed in the android.intent.action namespace; a receiver matches
     * only when its filter holds the exact same text.
     */
    public static final String ACTION_EXIT = "android.intent.action.ACTION_EXIT";

    // 消息管理刷新
    public static final String ACTION_MESSAGE_MANAGER_REFRESH = "android.intent.action.MESSAGE_MANAGER_REFRESH";


    /**
     * Every KEY_ value in this block is distinct, so no two extras stored under these keys
     * overwrite each other in one Bundle.
     */
    public static final String KEY_NAME = "key_name";
    public static final String KEY_USER_INFO = "key_user_info";
    public static final String KEY_PRODUCT_NAME = "key_product_name";
    public static final String KEY_WEB_URL = "key_web_url";
    public static final String KEY_PARCELABLE_DATA = "key_parcelable_data";
    public static final String KEY_PARCELABLE_LIST = "key_parcelable_list";
    public static final String KEY_COMPACT_LIST = "key_compact_list";
    public static final String KEY_GPS_LIST = "key_gps_list";
    public static final String KEY_FINANCE_ID = "key_finance_id";
    public static final String KEY_CAR_BRAND_NAME = "key_car_brand_name";
    public static final String KEY_CAR_BRAND_ID = "key_car_brand_id";
    public static final String KEY_CAR_SERIAL_NAME = "key_car_serial_name";
    public static final String KEY_CAR_SERIAL_ID = "key_car_serial_id";
    public static final String KEY_SELECT_GPS_COUNT = "key_select_gps_count";
    public static final String KEY_CAR_MODEL_NAME = "key_car_model_name";
    public static final String KEY_CAR_MODEL_ID = "key_car_model_id";
    public static final String KEY_FAST_IS_EDIT = "key_fast_is_edit";
    public static final String KEY_IS_GPS_MODIFICATION = "key_is_gps_modification";
    public static final String KEY_SELECTED_FINANCE_ID = "key_selected_finance_id";
    public static final String KEY_PARENT_POSITION = "key_parent_position";
    public static final String KEY_CHILD_POSITION = "key_child_position";
    public static final String KEY_LOAN_FAST = "key_loan_fast";
    public static final String KEY_LOAD_CUSTOMER_LIST_BEAN = "key_load_customer_list_bean";

    public static final int ADD_LOAN_TYPE_NORMAL = 0;
    public static final int ADD_LOAN_TYPE_FAST = 1;

    //保存申请分期的类型
    public static final String KEY_LOAN_TYPE = "key_loan_type";


    //补充资料上传
    public static final String KEY_VIDEO_PATH = "key_video_path";


    public static final String KEY_ACTIVITY_TITLE = "key_activity_title";

    /**
     * A JSON document held as a string, with a material_list of one entry and error_code 0, in the
     * same field layout as the server replies; it has to be parsed before use.
     */
    public static final String PHOTO_MATERIAL = "{\"material_list\":[{\"name\":\"相关材料\",\"id\":1000}],\"error_msg\":\"success\",\"request_id\":1678243245,\"error_code\":0}";

    public static final String KEY_ATTACHMENT_INFO = "key_attachmentinfo";
    public static final int MATERIAL_UPLOAD_TYPE_IMG = 1;
    public static final int MATERIAL_UPLOAD_TYPE_VIDEO = 2;
    public static final int MATERIAL_UPLOAD_TYPE_FILE = 3;

    public static final String KEY_ORDER_NO = "key_order_no";
    public static final String KEY_RISK_NAME = "key_risk_name";

    public static final String KEY_PLEDGE_LIST = "key_pledge_list";


    public static final String KEY_END_DATE = "key_end_date";
    public static final String KEY_RECEIPT_CITY = "key_receipt_city";
    public static final String KEY_START_DATE = "key_start_date";


    /**
     * The other upload states are offsets from INIT, so RUN = 0 + 101 = 101, FINISH = 0 + 200 =
     * 200 and FAILURE = 0 + 404 = 404; changing INIT shifts all three.
     */
    public static final int UPLOAD_STATUS_INIT = 0;
    public static final int UPLOAD_STATUS_RUN = UPLOAD_STATUS_INIT + 101;
    public static final int UPLOAD_STATUS_FAILURE = UPLOAD_STATUS_INIT + 404;
    public static final int UPLOAD_STATUS_FINISH = UPLOAD_STATUS_INIT + 200;


    //材料提交类型
    public static final int MATERIAL_TYPE_FILE_UPLOAD = 0;  //文件上传

    public static final int MATERIAL_TYPE_LOANS = 1;        //贷款材料

    public static final int MATERIAL_TYPE_REQUEST = 2;      //请求材料

    public static final int MATERIAL_TYPE_SUPPLEMENTARY_MATERIALS = 3;      //补充材料

    public static final int MATERIAL_TYPE_CONTRACT = 4;     //选择车辆

    public static final int MATERIAL_TYPE_PIGEOBHOLE = 5;   //归档


    //是否隐藏号码，1是隐藏，else显示
    public static final int HIDE_USER_ID = 1;

    // 录单信息输入
    public static final int ADD_LOAN_INFO_INPUT_DEFAULT = -1;
    public static final int ADD_LOAN_INFO_INPUT_ADD = 1;
    public static final int ADD_LOAN_INFO_INPUT_UN_INPUT = 0;

    /**
     * Must be declared before the static block that fills it, because static initializers run top
     * to bottom. The default of -1 matches neither of its two options.
     */
    public static final List<SimpleSelectTitleBean> addLoanInfoInput = new ArrayList<>();

    static {
        addLoanInfoInput.add(new SimpleSelectTitleBean(ADD_LOAN_INFO_INPUT_ADD, "已录单"));
        addLoanInfoInput.add(new SimpleSelectTitleBean(ADD_LOAN_INFO_INPUT_UN_INPUT, "未录单"));
    }

    // 是否为团贷
    public static final int ADD_LOAN_INFO_GROUP_DEFAULT = 0;
    public static final int ADD_LOAN_INFO_GROUP = 1;
    /**
     * ADD_LOAN_INFO_GROUP_DEFAULT and ADD_LOAN_INFO_GROUP_NO are both 0, so a default value
     * matches the second option in addLoanInfoGroup.
     */
    public static final int ADD_LOAN_INFO_GROUP_NO = 0;

    public static final List<SimpleSelectTitleBean> addLoanInfoGroup = new ArrayList<>();

    static {
        addLoanInfoGroup.add(new SimpleSelectTitleBean(ADD_LOAN_INFO_GROUP, "是"));
        addLoanInfoGroup.add(new SimpleSelectTitleBean(ADD_LOAN_INFO_GROUP_NO, "否"));
    }

    /**
     * Declared before the CAR_LIBRARY_TYPE constants, which is allowed because those are
     * compile-time constants that are inlined. CAR_LIBRARY_TYPE_DEFAULT (0) is not among the
     * options added below.
     */
    public static final List<SimpleSelectTitleBean> addLoanCarUse = new ArrayList<>();

    public static final int CAR_LIBRARY_TYPE_DEFAULT = 0;
    public static final int CAR_LIBRARY_TYPE_PRIVATE = 1;
    public static final int CAR_LIBRARY_TYPE_COMMERCE = 2;

    static {
        addLoanCarUse.add(new SimpleSelectTitleBean(CAR_LIBRARY_TYPE_PRIVATE, "乘用车"));
        addLoanCarUse.add(new SimpleSelectTitleBean(CAR_LIBRARY_TYPE_COMMERCE, "商用车"));
    }

    // 已提车
    public static final List<SimpleSelectTitleBean> pickupCarList = new ArrayList<>();

    static {
        // Ids here are bare literals rather than named constants: 1 for the first option, 0 for
        // the second.
        pickupCarList.add(new SimpleSelectTitleBean(1, "已提车"));
        pickupCarList.add(new SimpleSelectTitleBean(0, "未提车"));
    }

    // 婚姻
    public static final List<SimpleSelectTitleBean> pickCustomerMarryList = new ArrayList<>();

    static {
        // Marital status ids run from 1 to 4 with no entry for 0.
        pickCustomerMarryList.add(new SimpleSelectTitleBean(1, "已婚"));
        pickCustomerMarryList.add(new SimpleSelectTitleBean(2, "单身"));
        pickCustomerMarryList.add(new SimpleSelectTitleBean(3, "离异"));
        pickCustomerMarryList.add(new SimpleSelectTitleBean(4, "丧偶"));
    }

    // 是否投保
    public static final List<SimpleSelectTitleBean> lossInsuranceList = new ArrayList<>();

    static {
        lossInsuranceList.add(new SimpleSelectTitleBean(1, "是"));
        lossInsuranceList.add(new SimpleSelectTitleBean(0, "否"));
    }

    // 类型
    public static final List<SimpleSelectTitleBean> carTypeSelectList = new ArrayList<>();

    static {
        carTypeSelectList.add(new SimpleSelectTitleBean(1, "拍摄车辆合格证"));
        carTypeSelectList.add(new SimpleSelectTitleBean(2, "拍摄车辆登记证"));
    }


    /**
     * -1 sits outside the 100 to 104 range used by the real file types, so it cannot collide with
     * any of them.
     */
    public static final int COMMON_FILE_TYPE_DEFAULT = -1;
    public static final int COMMON_FILE_TYPE_PPT = 100;
    public static final int COMMON_FILE_TYPE_WORD = 101;
    public static final int COMMON_FILE_TYPE_EXCEL = 102;
    public static final int COMMON_FILE_TYPE_PDF = 103;
    public static final int COMMON_FILE_TYPE_ZIP = 104;

    public static final int GPS_TYPE_WIRELESS = 0;
    public static final int GPS_TYPE_WIRED = 1;

    /**
     * Both GPS id keys hold the same text, so an extra written under one can be read back under
     * the other.
     */
    public static final String GPS_APPLY_RECORD_DETAIL_APPLY_ID = "apply_id";
    public static final String GPS_PASS_RECORD_APPLY_ID = "apply_id";
    public static final String GPS_MANAGER_DETAIL_TITLE_KEY = "title";
    /**
     * A receiver has to read this extra through the same constant, or with exactly this spelling
     * of the key text.
     */
    public static final String GPS_MANAGER_DETAIL_ORGANIZATION_ID = "orginization_id";

    public static final String KEY_GPS_APPLY_ID = "key_gps_apply_id";

    public static final String SUBSIDIARYORGANACTIVITY_USER_SELECT_KEY = "user_select_key";

    public static final String KEY_FROM_TYPE = "key_from_type";

    public static final String KEY_USER_SELECT_DETAIL = "key_user_select_detail";
    public static final String KEY_CAR_USE = "key_car_use";
    /**
     * Order-selection scopes numbered 1 to 3, with no zero value defined here.
     */
    public static final int SELECT_ORDER_TYPE_PEOPLE = 1;
    public static final int SELECT_ORDER_TYPE_ORG = 2;
    public static final int SELECT_ORDER_TYPE_AFFILIATED = 3;
}
