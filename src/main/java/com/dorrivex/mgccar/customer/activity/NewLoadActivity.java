/*
 * Collects the customer, vehicle and finance details for a new loan application, checks them, and
 * then either submits them through NewLoadPresenter or, in quick-order mode, packs them into an
 * order bean and opens ApplyContractActivity. Selection dialogs and pickers write into the
 * activity's fields. clickNext reads those fields together with the edit texts. The loan-amount
 * watcher matches the amount against the product's PolicyListBean rows in Realm and rebuilds the
 * term and rate choices, which clears any period and rate already picked. Presenter callbacks and
 * onActivityResult write results back into the same fields.
 */
package com.dorrivex.mgccar.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerviewchoosetime.builder.OptionsPickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.camera.CameraActivity;
import com.dorrivex.mgccar.customer.presenter.CustomsBaseListPresenter;
import com.dorrivex.mgccar.customer.presenter.NewLoadPresenter;
import com.dorrivex.mgccar.customer.view.INewLoadView;
import com.dorrivex.mgccar.customer.view.IcustomsBaseListView;
import com.dorrivex.mgccar.model.BaseDataList;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.model.CreateNewLoadSucceed;
import com.dorrivex.mgccar.model.DataCarTypeItem;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.model.MyBundle;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.CustomRecycleBundleDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher itself only to watch the ID-type label. The loan-amount box uses the
 * separate MyTextWatcher. The presenters report through the INewLoadView and IcustomsBaseListView
 * callbacks.
 */
public class NewLoadActivity extends BaseCompatActivity implements INewLoadView, TextWatcher, IcustomsBaseListView {
    private final int TYPE_ID = 0, TYPE_CARD = 1;
    /**
     * -1 means no ID type has been chosen yet. It is set by the ID-type dialog, by the first entry
     * of the base-data list, or from a quick-order bean.
     */
    private int selectIdType = -1;//证件类型
    /**
     * 0 means not chosen, and clickNext rejects it. Other values are ids from
     * Constant.pickCustomerMarryList.
     */
    private int selectMarray = 0;//婚姻状况
    /**
     * Number of finance periods parsed from the chosen term title, for example "24" gives 24. -1
     * means none, and it is reset whenever the loan amount or term list changes.
     */
    private int selectPeriodsType = -1;//融资年限

    @BindView(R.id.btn_id_type)
    LinearLayout btnIdType;//证件类型
    @BindView(R.id.btn_id_marry)
    LinearLayout btnIdMarry;//选择婚姻状况
    @BindView(R.id.btn_scan)
    ImageView btnScan;//扫描身份证
    @BindView(R.id.btn_select_brand)
    LinearLayout btnSelectBrand;//选择车系
    @BindView(R.id.btn_id_address)
    RelativeLayout btnIdAddress;//选择省市区地址
    @BindView(R.id.btn_car_use)
    LinearLayout btnCarUse;//选择车辆类型
    @BindView(R.id.btn_select_periods)
    LinearLayout btnSelectPeriods;//选择融资年限
    @BindView(R.id.btn_select_rate)
    LinearLayout btnSelectRate;//选择费率
    @BindView(R.id.btn_select_input)
    LinearLayout btnSelectInput;//选择产品方APP
    @BindView(R.id.btn_select_group)
    LinearLayout btnSelectGroup;//选择是否是集团
    @BindView(R.id.tv_rate)
    TextView tvRate;//费率
    @BindView(R.id.text_periods)
    TextView textPeriods;//融资期限
    @BindView(R.id.scroll_view)
    ScrollView scrollView;//滚动布局
    @BindView(R.id.text_car_use)
    TextView textCarUse;//车辆使用类型
    @BindView(R.id.text_car_type_2)
    TextView textCarType2;//车辆类型
    @BindView(R.id.btn_car_type_2)
    LinearLayout llCarType2;//选择子车辆类型
    @BindView(R.id.v_car_type_2)
    View viewCarType2;//分割线
    @BindView(R.id.text_id_marry)
    TextView textIdMarry;//婚姻状况
    @BindView(R.id.address)
    TextView homeAddress;//户籍地址
    @BindView(R.id.edit_id_address)
    EditText editIdAddress;//详细地址
    @BindView(R.id.edit_price)
    EditText editPrice;//开票价
    @BindView(R.id.edit_loan)
    EditText editLoan;//申请贷款额
    @BindView(R.id.edit_name)
    EditText editName;//客户姓名
    @BindView(R.id.edit_phone)
    EditText editPhone;//手机号
    @BindView(R.id.text_id_type)
    TextView textIdType;//证件类型文本
    @BindView(R.id.edit_id_code)
    EditText editIdCode;//证件号
    @BindView(R.id.btn_next)
    TextView btnNext;//下一步
    @BindView(R.id.text_brand)
    TextView textBrand;//车系
    @BindView(R.id.et_company_name)
    EditText editCompanyName;
    @BindView(R.id.et_company_no)
    EditText tvCompanyNo;
    @BindView(R.id.company_info)
    LinearLayout companyInfo;
    @BindView(R.id.ll_conpany_info)
    LinearLayout ll_conpany_info;
    @BindView(R.id.cb_main)
    CheckBox cbMain;
    @BindView(R.id.cb_affiliated)
    CheckBox cbAffiliated;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;

    @BindView(R.id.tv_input)
    TextView tvInput;//产品方APP

    @BindView(R.id.tv_group)
    TextView tvGroup;//是否是集团

    @BindView(R.id.view_line_group)
    View viewLineGroup;

    @BindView(R.id.view_line_input)
    View viewLineInput;

    @BindView(R.id.view_line_rate)
    View viewLineRate;

    @BindView(R.id.tv_re)
    TextView tvRe;

    private NewLoadPresenter presenter;
    private CustomsBaseListPresenter customsBaseListPresenter;
    private List<MyBundle> idTypeList;//证件列表

    /**
     * Policies of the current product, loaded once in initData. MyTextWatcher narrows this set by
     * the entered loan amount.
     */
    RealmResults<PolicyListBean> dataBeans;
    /**
     * Term options built from the matched policy's comma-separated term string. A single "无" entry
     * marks an amount outside every policy range.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> termList = new ArrayList<>();

    /**
     * Rate options with "%" appended to each value from the matched policy. As with termList, a
     * single "无" entry means the amount is out of range.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> rateList = new ArrayList<>();

    /**
     * 1 means a plain customer, 2 the main-factory direct customer box, 3 the affiliated box, as
     * set by cbChangeListener.
     */
    int loan_type = 1;//贷款类型

    int brand_id = -1;//车辆品牌id
    int series_id = -1;//车辆系列id
    String brand_name;//品牌
    String series_name;//系列
    /**
     * Rate as a number, for example 5.8 for "5.8%". -1 means not chosen, which clickNext rejects.
     */
    double select_rate_id = -1;//费率
    double car_price = 0;//开票价
    double loan_amount = 0;//申请贷款额

    String user_name;
    String phone;
    String idCode;
    String address;
    String brand;
    String business_license;
    String business_name;
    String remark;

    String strAddress;//地址

    int car_type;

    int product_id;
    String product_name;
    int product_policy_id;
    int organization_id;
    String organization_name;
    String organization_logo;

    /**
     * Set from the car library result or the quick-order bean. clearModelData resets it to -1.
     */
    private long modelId = 0; //车系车型 id
    private String modelName = ""; //车系车型 名称
    /**
     * Id from Constant.addLoanInfoInput. It is only required when fromType is 0, because the
     * selector is hidden in quick-order mode.
     */
    private int isInputType = -1;//产品方APP -1未选择
    private int isGroup = 0;//是否是集团
    /**
     * Id from Constant.addLoanCarUse. Brand selection and submission are blocked while it is 0,
     * and 2 is the value that needs a sub car type.
     */
    private int carUseType = 0;//车辆使用类型 0:未选择
    /**
     * 1 hides the product-side and group selectors and the remark, and sends the data on to
     * ApplyContractActivity instead of the presenter.
     */
    private int fromType = 0;//来源 0:新建贷款 1:快速下单

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_load;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("新建贷款");
    }

    /**
     * Reads the product and quick-order extras first, because the Realm query and the view prefill
     * below both depend on them.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            product_id = bundle.getInt("product_id");
            product_name = bundle.getString("product_name");
            product_policy_id = bundle.getInt("product_policy_id");
            organization_id = bundle.getInt("organization_id");
            organization_name = bundle.getString("organization_name");
            organization_logo = bundle.getString("organization_logo");
            car_type = bundle.getInt("car_type");
            //快速下单相关参数
            fastIsEdit = bundle.getBoolean("key_fast_is_edit", false);
            fastOrderBean = bundle.getParcelable("key_parcelable_data");
            fromType = bundle.getInt("key_from_type", 0);
        }

        // This Realm instance backs dataBeans and is closed in onDestroy.
        realm = Realm.getDefaultInstance();

        // Both amount boxes share the same YuanFilter settings, so price and loan amount accept
        // the same input format.
        editLoan.setFilters(new InputFilter[]{new YuanFilter(999, 4)});
        editPrice.setFilters(new InputFilter[]{new YuanFilter(999, 4)});

        //是否集团初始化
        tvGroup.setText(Util.getSelectTitle(isGroup, Constant.addLoanInfoGroup));

        // The watcher is attached before setViewData runs, so prefilling the loan amount also
        // rebuilds the term and rate lists from dataBeans.
        editLoan.addTextChangedListener(new MyTextWatcher());

        // Must run before setViewData, because setting the loan text fires MyTextWatcher, which
        // queries dataBeans.
        dataBeans = realm.where(PolicyListBean.class).equalTo("product_id", product_id).findAll();

        for (PolicyListBean dataBean : dataBeans) {
            Log.e("testtest", "value : " + dataBean.getFinanceamount_start() + "=========== " + dataBean.getFinanceamount_end());
        }
        //快速下单新建贷款
        if (fromType == 1) {
            //隐藏产品方选择相关View
            viewLineRate.setVisibility(View.GONE);
            // In quick-order mode these selectors are hidden, and clickNext skips the product-side
            // check for fromType 1.
            btnSelectGroup.setVisibility(View.GONE);
            viewLineGroup.setVisibility(View.GONE);
            btnSelectInput.setVisibility(View.GONE);
            viewLineInput.setVisibility(View.GONE);
            rlRemark.setVisibility(View.GONE);
        }

        // Registered before setViewData, so prefilling the ID-type label fires afterTextChanged
        // and clears the ID number. setViewData therefore sets the number after the label.
        textIdType.addTextChangedListener(this);

        customsBaseListPresenter = new CustomsBaseListPresenter(this);

        this.presenter = new NewLoadPresenter(this);
        this.presenter.bindContext(this);

        // bindContext is also called on both presenters after they are added to the base activity.
        addPresenter(this.presenter, customsBaseListPresenter);
        this.presenter.bindContext(this);
        customsBaseListPresenter.bindContext(this);

        btnIdType.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        btnSelectBrand.setOnClickListener(this);
        btnCarUse.setOnClickListener(this);
        llCarType2.setOnClickListener(this);
        btnSelectPeriods.setOnClickListener(this);
        btnIdAddress.setOnClickListener(this);
        btnSelectRate.setOnClickListener(this);
        btnSelectInput.setOnClickListener(this);
        btnSelectGroup.setOnClickListener(this);
        btnIdMarry.setOnClickListener(this);
        //客户属性控件初始化
        cbMain.setChecked(false);
        // Both boxes start unchecked, so loan_type stays 1 until the user picks one.
        cbAffiliated.setChecked(false);


        // INVISIBLE keeps the company block's space in the layout. cbChangeListener makes it
        // VISIBLE once a box is checked.
        companyInfo.setVisibility(View.INVISIBLE);

        // The two boxes behave as radio buttons that can both be off: checking one unchecks the
        // other, and clicking a checked box clears it so loan_type returns to 1.
        cbMain.setOnClickListener(v -> {
            if (cbAffiliated.isChecked()) {
                cbAffiliated.setChecked(false);
            }
            cbChangeListener(true);
        });

        cbAffiliated.setOnClickListener(v -> {
            if (cbMain.isChecked()) {
                cbMain.setChecked(false);
            }
            cbChangeListener(true);
        });

        // Requests base data type 2. The result arrives in baseDataSucc, which fills idTypeList.
        customsBaseListPresenter.getType(String.valueOf(2));
        // Runs last so the prefilled values are applied after the watchers exist and after
        // dataBeans is loaded.
        setViewData();

    }

    private FastOrderDetailResponse.OrderBean fastOrderBean;
    private boolean fastIsEdit = false;

    /**
     * Fills the form from a quick-order bean and does nothing when there is none. Each setText on
     * a watched view fires its watcher, so the order of steps matters: the ID label comes before
     * the ID number, and the loan amount comes before the period and rate, because the loan
     * watcher resets both to -1.
     */
    private void setViewData() {
        if (fastOrderBean != null) {
            editName.setText(fastOrderBean.getUser_name());
            editPhone.setText(fastOrderBean.getPhone());
            textIdType.setText(fastOrderBean.getId_name());
            selectIdType = fastOrderBean.getId_type();
            editIdCode.setText(fastOrderBean.getId_num());
            editIdAddress.setText(fastOrderBean.getAddress());
            textIdMarry.setText(Util.getSelectTitle("", fastOrderBean.getMarry(), Constant.pickCustomerMarryList));
            selectMarray = fastOrderBean.getMarry();

            brand_id = fastOrderBean.getBrand_id();
            brand_name = fastOrderBean.getBrand_name();
            series_id = fastOrderBean.getSeries_id();
            series_name = fastOrderBean.getSeries_name();
            modelId = fastOrderBean.getModel_id();
            modelName = fastOrderBean.getModel_name();
            carUseType = fastOrderBean.getCar_use();
            textBrand.setText(getString(R.string.str_car_model_format, fastOrderBean.getBrand_name(), fastOrderBean.getSeries_name(), fastOrderBean.getModel_name()));

            textCarUse.setText(Util.getSelectTitle(fastOrderBean.getCar_use(), Constant.addLoanCarUse));
            if (fastOrderBean.getCar_use() == 2) {
                llCarType2.setVisibility(View.VISIBLE);
                viewCarType2.setVisibility(View.VISIBLE);
                // Null ids from the bean become "0" and null names become "", the same defaults
                // the field declarations use.
                cartype_first_id = fastOrderBean.getCartype_first_id() == null ? "0" : fastOrderBean.getCartype_first_id();
                cartype_second_id = fastOrderBean.getCartype_second_id() == null ? "0" : fastOrderBean.getCartype_second_id();
                cartype_first_name = fastOrderBean.getCartype_first_name() == null ? "" : fastOrderBean.getCartype_first_name();
                cartype_second_name = fastOrderBean.getCartype_second_name() == null?"":fastOrderBean.getCartype_second_name();
                // Shows the second-level name when there is one, otherwise the first-level name.
                // The picker callback uses the same rule.
                if(!TextUtils.isEmpty(cartype_second_name)){
                    textCarType2.setText(cartype_second_name);
                }else{
                    textCarType2.setText(cartype_first_name);
                }
            } else {
                llCarType2.setVisibility(View.GONE);
                viewCarType2.setVisibility(View.GONE);
            }

            editPrice.setText(String.valueOf(fastOrderBean.getCar_price()));
            editLoan.setText(String.valueOf(fastOrderBean.getLoan_amount()));

            // Reassigned here because setting editLoan just above triggered MyTextWatcher, which
            // set both values back to -1.
            selectPeriodsType = fastOrderBean.getPay_periods();
            textPeriods.setText(String.valueOf(selectPeriodsType));

            select_rate_id = fastOrderBean.getRate();
            // The rate is shown as the bare number plus "%", for example "5.8%", without the
            // amount text that chooseRate adds.
            tvRate.setText(select_rate_id + "%");

            editCompanyName.setText(fastOrderBean.getBusiness_name());
            tvCompanyNo.setText(fastOrderBean.getBusiness_license());
            if (fastOrderBean.getLoan_type() == 2) {
                //主机厂直营客户
                cbMain.setChecked(true);
            } else if (fastOrderBean.getLoan_type() == 3) {
                //主机附属
                cbAffiliated.setChecked(true);
            }
            // false keeps the scroll position, so the following scrollTo(0, 0) leaves the form at
            // its top after the prefill.
            cbChangeListener(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Maps the checkbox state to loan_type: main checked gives 2, affiliated checked gives 3,
     * neither gives 1. It also shows or hides the company fields. Only user clicks pass true to
     * scroll the new fields into view.
     */
    private void cbChangeListener(boolean isScroller) {
        if (cbAffiliated.isChecked() || cbMain.isChecked()) {
            ll_conpany_info.setVisibility(View.VISIBLE);
            companyInfo.setVisibility(View.VISIBLE);
            if (cbMain.isChecked()) {
                loan_type = 2;
            } else {
                loan_type = 3;
            }
            if (isScroller) {
                scrollerViewBotton();
            }
        } else {
            // Only the inner company block is hidden here. companyInfo keeps whatever visibility
            // it last had.
            ll_conpany_info.setVisibility(View.GONE);
            loan_type = 1;
        }
    }

    /**
     * The scroll is posted so that it runs after the layout pass that follows a visibility change.
     * fullScroll then measures the newly shown company fields.
     */
    private void scrollerViewBotton() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                //让ScrollView滚动到底
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void baseDataSucc(BaseDataList baseDataList) {
        SPUtil.putString("sp_idcards", JSON.toJSONString(idTypeList = baseDataList.data_idType));

        if (!fastIsEdit) {
            if (idTypeList != null && idTypeList.size() > 0) {
                selectIdType = idTypeList.get(0).id;
                textIdType.setText(idTypeList.get(0).name);
            }
        }
    }

    @Override
    public void baseDataErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");

                textBrand.setText(brand_name + "  " + series_name);
            }

        } else if (requestCode == 2234 && resultCode == 2234) {
            // The camera returns a JSON string whose "name", "num" and "address" keys fill the
            // name, ID number and address boxes.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("idCardInfo"))) {
                JSONObject object = JSONObject.parseObject(data.getStringExtra("idCardInfo"));
                editName.setText(object.getString("name"));
                editIdCode.setText(object.getString("num"));
                editIdAddress.setText(object.getString("address"));
            }
        } else if (requestCode == 2514
                && resultCode == RESULT_OK) {
            // When ApplyContractActivity finishes with RESULT_OK, this screen passes RESULT_OK on
            // to its own caller and closes.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 3001 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The car library sends brand and series ids as longs. They are narrowed to
                    // int to fit the int fields that the presenter and the order bean take.
                    brand_id = (int) bundle.getLong("key_car_brand_id", 0);
                    brand_name = bundle.getString("key_car_brand_name", "");
                    series_id = (int) bundle.getLong("key_car_serial_id", 0);
                    series_name = bundle.getString("key_car_serial_name", "");
                    modelId = bundle.getLong("key_car_model_id", 0);
                    modelName = bundle.getString("key_car_model_name", "");
                    textBrand.setText(getString(R.string.str_car_model_format, brand_name, series_name, modelName));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //**************************  业务处理  *************************//
    @Override
    protected void onSingleClick(View v) {
        // Rate selection needs a period first, because the rate label shows an amount computed
        // from selectPeriodsType. Brand selection needs a car use first, because the library is
        // opened with that use.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                toastMessage();
                break;
            case R.id.btn_id_type://证件类型
                selectIdCard(TYPE_ID);
                break;
            case R.id.btn_car_type://车辆使用类型
                selectIdCard(TYPE_CARD);
                break;
            case R.id.btn_next://下一步
                clickNext();
                break;
            case R.id.btn_scan://拍照
                clickScan();
                break;
            case R.id.btn_select_periods://选择融资期限
                selectTime();
                break;
            case R.id.btn_select_rate://选择费率
                if (selectPeriodsType == -1) {
                    ToastUtil.showToast("请选择融资期限");
                } else {
                    chooseRate();
                }
                break;
            case R.id.btn_car_use://选择车辆使用类型
                chooseCarUse();
                break;
            case R.id.btn_car_type_2://选择车辆使用类型 子级
                getCarType2List();
                break;
            case R.id.btn_id_marry://选择婚姻状况
                chooseMarray();
                break;
            case R.id.btn_select_brand://选择品牌车系
                if (carUseType == 0) {
                    ToastUtils.showShort(getString(R.string.empty_car_use));
                    return;
                }
                Intent intent = new Intent(this, CarLibraryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("key_car_use", carUseType);
                bundle.putInt("key_from_type", CarLibraryActivity.Companion.getFROM_TYPE_SELECT());
                intent.putExtras(bundle);
                startActivityForResult(intent, 3001);
                break;
            case R.id.btn_select_input://选择产品方app
                chooseIsInput();
                break;
            case R.id.btn_select_group://选择是否集团
                chooseIsGroup();
                break;
            default:
                break;
        }
    }

    /**
     * 选择产品方APP
     */
    private void chooseIsInput() {
        // Stores the chosen product-side id in isInputType, which clickNext requires when fromType
        // is 0.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_other_company_app))
                .setDataList(Constant.addLoanInfoInput)
                .setClickItem(obj -> {
                    tvInput.setText(obj.getTitle());
                    isInputType = obj.getId();
                })
                .createDialog();
    }

    /**
     * 选择是否集团
     */
    private void chooseIsGroup() {
        // Stores the chosen group id in isGroup, which the presenter receives. Its label starts
        // from the default set in initData.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_is_group))
                .setDataList(Constant.addLoanInfoGroup)
                .setClickItem(obj -> {
                    tvGroup.setText(obj.getTitle());
                    isGroup = obj.getId();
                })
                .createDialog();
    }

    /**
     * 选择车辆使用类型
     */
    private void chooseCarUse() {

        // Choosing the current use again returns early, so the brand stays. Any real change clears
        // the brand, series and model through clearModelData. Leaving use 2 also resets the sub
        // car type to "0" ids and empty names.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_car_use))
                .setDataList(Constant.addLoanCarUse)
                .setClickItem(obj -> {
                    if (carUseType == obj.getId()) {
                        return;
                    }
                    // Keeps the quick-order bean's car use in step with the field, since clickNext
                    // copies the bean onward.
                    if (fastOrderBean != null) {
                        fastOrderBean.setCar_use(obj.getId());
                    }
                    textCarUse.setText(obj.getTitle());
                    carUseType = obj.getId();
                    if (obj.getId() == 2) {
                        llCarType2.setVisibility(View.VISIBLE);
                        viewCarType2.setVisibility(View.VISIBLE);
                    } else {
                        llCarType2.setVisibility(View.GONE);
                        viewCarType2.setVisibility(View.GONE);
                        cartype_first_id = "0";
                        cartype_second_id = "0";
                        cartype_first_name = "";
                        cartype_second_name = "";
                        textCarType2.setText("");
                    }
                    clearModelData();
                })
                .createDialog();
    }

    //**************************  车辆子使用类型  *************************//
    private List<DataCarTypeItem> firstCarTypeList = new ArrayList<>(); //一级选项
    /**
     * Parallel to firstCarTypeList: entry i holds the second-level options of first-level entry i,
     * which is the shape the two-wheel picker expects.
     */
    private List<List<DataCarTypeItem>> SecondCarTypeList = new ArrayList<>();//二级选项
    private String cartype_first_id = "0", cartype_second_id = "0"; //车辆子类型
    private String cartype_first_name = "", cartype_second_name = ""; //车辆子类型

    /**
     * The loading view stays up until getCarType2ListSucceed or getCarType2ListError hides it.
     */
    private void getCarType2List() {
        lv_loading.setVisibility(View.VISIBLE);
        presenter.getCarType2();
    }

    /**
     * Rebuilds both lists from the response and then opens the picker. A first-level type with no
     * children gets a single placeholder with empty id and name. This keeps the second wheel
     * non-empty and lets the callback fall back to the first-level name. A null bean only hides
     * the loading view.
     */
    @Override
    public void getCarType2ListSucceed(CarType2Info bean) {
        lv_loading.setVisibility(View.GONE);
        if (bean != null) {
            if (firstCarTypeList.size() > 0) {
                firstCarTypeList.clear();
            }
            if (SecondCarTypeList.size() > 0) {
                SecondCarTypeList.clear();
            }
            if (bean.getData_cartype() != null && bean.getData_cartype().size() > 0) {
                List<CarType2Info.DataCartypeDTO> listFirst = bean.getData_cartype();
                for (int i = 0; i < listFirst.size(); i++) {
                    firstCarTypeList.add(new DataCarTypeItem(listFirst.get(i).getId(), listFirst.get(i).getName()));
                    List<DataCarTypeItem> second = new ArrayList<>();
                    if (listFirst.get(i).getData() != null && listFirst.get(i).getData().size() > 0) {
                        List<DataCarTypeItem> listSecond = listFirst.get(i).getData();
                        for (int j = 0; j < listSecond.size(); j++) {
                            second.add(new DataCarTypeItem(listSecond.get(j).getId(), listSecond.get(j).getName()));
                        }
                    } else {
                        second.add(new DataCarTypeItem("", ""));
                    }
                    SecondCarTypeList.add(second);
                }
            }
            System.out.println("getCarType2List onResponse-firstCarTypeList-" + firstCarTypeList.toString());
            System.out.println("getCarType2List onResponse-SecondCarTypeList-" + SecondCarTypeList.toString());

            //显示级联选择器
            showCatType2PickView();
        }
    }

    /**
     * options1 indexes firstCarTypeList, and options2 indexes the matching inner list of
     * SecondCarTypeList. Null ids and names become "". If the second name is empty, for example
     * from the placeholder, the first-level name is shown instead.
     */
    private void showCatType2PickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewLoadActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                DataCarTypeItem first = firstCarTypeList.get(options1);
                DataCarTypeItem second = SecondCarTypeList.get(options1).get(options2);
                cartype_first_id = first.getId() == null ? "" : first.getId();
                cartype_first_name = first.getName() == null ? "" : first.getName();
                cartype_second_id = second.getId() == null ? "" : second.getId();
                cartype_second_name = second.getName() == null ? "" : second.getName();
                if(!cartype_second_name.isEmpty()){
                    textCarType2.setText(cartype_second_name);
                }else{
                    textCarType2.setText(cartype_first_name);
                }


            }
        })
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.blue_4A90E2))
                .setSubmitText("确定")
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setContentTextSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setDivierHeight(4)
                .setWheelVisibleItem(11)
                .setItemHeight(DensityUtil.dp2px(30))
                .build();
        pvOptions.setPicker(firstCarTypeList, SecondCarTypeList);
        pvOptions.show();
    }

    @Override
    public void getCarType2ListError(int errorCord, String errorMsg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(errorMsg);
    }

    /**
     * 选择婚姻状况
     */
    private void chooseMarray() {
        // Stores the chosen id in selectMarray. clickNext treats 0 as not chosen.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.text_id_marry))
                .setDataList(Constant.pickCustomerMarryList)
                .setClickItem(obj -> {
                    textIdMarry.setText(obj.getTitle());
                    selectMarray = obj.getId();
                })
                .createDialog();
    }

    /**
     * 清空品牌相关信息
     */
    private void clearModelData() {
        // Resets the brand, series and model to -1 and "". Because both brand_id is -1 and
        // brand_name is empty, clickNext then asks for a brand again. The quick-order bean is
        // reset too, so a stale car is not copied forward.
        brand_id = -1;
        brand_name = "";
        series_id = -1;
        series_name = "";
        modelId = -1;
        modelName = "";
        //快速下单新建贷款
        if (fastOrderBean != null) {
            fastOrderBean.setBrand_id(-1);
            fastOrderBean.setBrand_name("");
            fastOrderBean.setSeries_id(-1);
            fastOrderBean.setSeries_name("");
            fastOrderBean.setModel_id(-1);
            fastOrderBean.setModel_name("");
        }
        textBrand.setText("");
    }

    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;

    /**
     * If the loan amount matched no policy, rateList holds only "无", and the out-of-range dialog
     * is shown instead of a choice. Each option is labelled with its rate and the amount from
     * getWanyuanByRate.
     */
    private void chooseRate() {
        /**
         * 当查询到无数据时，直接弹框提示超出产品范围，禁止下单
         */
        if ((rateList != null) && (rateList.size() >= 1) && (rateList.get(0).getTitle().equals("无"))) {
            showNoDataDialog();

        } else {
            new SelectTextDialog.Builder(this)
                    .setTitle("费率")
                    .setTitleFormat(obj -> {
                        SelectTextDialog.SimpleSelectTitleBean selectTextBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                        return getString(R.string.text_feilv_tips, selectTextBean.getTitle(), getWanyuanByRate(selectTextBean.getTitle()));
                    })
                    .setDataList(rateList)
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;

                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            tvRate.setText("");
                        } else {
                            // Drops the trailing "%" before parsing, so "6.2%" becomes 6.2.
                            select_rate_id = Double.parseDouble(simpleSelectTitleBean.getTitle().substring(0, simpleSelectTitleBean.getTitle().length() - 1));//费率id
                            tvRate.setText(getString(R.string.text_feilv_tips, simpleSelectTitleBean.getTitle(), getWanyuanByRate(simpleSelectTitleBean.getTitle())));
                        }
                    })
                    .createDialog();
        }
    }

    /**
     * Removes "%" from a rate title, for example "5.8%" becomes 5.8. It then passes that number
     * and selectPeriodsType to Util.getStringWanYuanCoefficient. Empty input returns "".
     */
    private String getWanyuanByRate(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return "";
        } else {
            return Util.getStringWanYuanCoefficient(Util.getDoubleByString(rate.replace("%", "")), selectPeriodsType);
        }
    }

    /**
     * 提示是否退出
     */
    private void toastMessage() {
        // In quick-order mode the exit is always confirmed. Otherwise the screen closes at once
        // only when the name, phone and ID number are all empty.
        String ser_name = editName.getText().toString();
        String hone = editPhone.getText().toString();
        String code = editIdCode.getText().toString();
        if (fromType == 1) {
            new CustomDialog.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent("退出后内容被清空，确认退出?")
                    .setPositiveButton((dialog, which) -> finish())
                    .create();
            return;
        }
        if (TextUtils.isEmpty(ser_name) && TextUtils.isEmpty(hone) && TextUtils.isEmpty(code)) {
            finish();
        } else {
            new CustomDialog.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent("退出后内容被清空，确认退出?")
                    .setPositiveButton((dialog, which) -> finish())
                    .create();
        }
    }

    /**
     * The back key is consumed and returns false without reaching super, so the screen only closes
     * through toastMessage.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toastMessage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 拍照请求
     */
    private void clickScan() {
        // Asks for the camera permission through RxPermissions and opens CameraActivity with
        // request 2234 only if it is granted. The subscription is added to the base class's
        // composite disposable.
        getCompositeDisposable().add(new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(new Intent(NewLoadActivity.this, CameraActivity.class), 2234);
                    } else {
                        ToastUtil.showToast("请开启相机权限");
                    }
                }));
    }

    /**
     * 选择融资期限
     */
    private void selectTime() {
        // Requires a loan amount first, because termList is only filled by MyTextWatcher from that
        // amount. Picking a term always clears the rate, since rates are labelled with amounts
        // that depend on the period.
        if (TextUtils.isEmpty(editLoan.getText().toString().trim())) {
            ToastUtil.showToast("请输入贷款额度");
        } else if ((termList != null) && (termList.size() >= 1) && (termList.get(0).getTitle().equals("无"))) {
            showNoDataDialog();

        } else {
            new SelectTextDialog.Builder(this)
                    .setTitle("融资期限")
                    .setDataList(termList)
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;

                        /**
                         * 选择融资期限并置空费率
                         */
                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            textPeriods.setText("");
                            selectPeriodsType = -1;
                        } else {
                            // Term titles come straight from the policy's comma-separated string,
                            // for example "12", and are parsed as whole numbers of periods.
                            selectPeriodsType = Integer.parseInt(simpleSelectTitleBean.getTitle());
                            textPeriods.setText(simpleSelectTitleBean.getTitle());

                        }
                        tvRate.setText("");
                        select_rate_id = -1;


                    })
                    .createDialog();
        }


    }

    /**
     * Reacts to every edit of the loan amount by resetting the period and rate and rebuilding both
     * option lists from the first policy whose range contains the amount.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Example: with a policy range of 10 to 50, term "12,24" and interest_rate "5.8,6.2", an
         * amount of 20 produces terms "12" and "24" (ids 0 and 1) and rates "5.8%" and "6.2%". An
         * amount of 60 produces only "无". An empty box leaves both lists empty.
         */
        @Override
        public void afterTextChanged(Editable s) {
            /**
             * 当贷款金额变化时，融资期限和费率置空
             */
            textPeriods.setText(null);
            tvRate.setText(null);
            selectPeriodsType = -1;
            select_rate_id = -1;

            // Both lists are cleared on every edit, so options from an earlier amount never carry
            // over.
            if (rateList != null) {
                rateList.clear();

            }
            if (termList != null) {
                termList.clear();

            }
            /**
             * 当贷款金额在产品定义范围内时 展示期限和费率
             * 当贷款金额超出产品范围时，显示无，不可继续下单
             */
            if (!TextUtils.isEmpty(editLoan.getText().toString().trim())) {
                //拿到输入框里面的金额
                double aha = Double.parseDouble(editLoan.getText().toString().trim());
                //判断金额是否在数据范围内
                RealmResults<PolicyListBean> lsit = dataBeans.where().lessThanOrEqualTo("financeamount_start", aha).and().greaterThanOrEqualTo("financeamount_end", aha).findAll();
                // Both bounds are inclusive, so an amount equal to a range's start or end still
                // matches. When several policies match, only the first result is used.
                if (lsit != null && lsit.size() > 0) {
                    String[] terms = lsit.get(0).getTerm().split(",");
                    String[] rates = lsit.get(0).getInterest_rate().split(",");

                    for (int i = 0; i < terms.length; i++) {
                        termList.add(new SelectTextDialog.SimpleSelectTitleBean(i, terms[i]));
                    }

                    for (int i = 0; i < rates.length; i++) {
                        rateList.add(new SelectTextDialog.SimpleSelectTitleBean(i, rates[i] + "%"));
                    }
                } else {
                    // The single "无" entry is the marker that selectTime and chooseRate check
                    // before showing the out-of-range dialog.
                    termList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "无"));
                    rateList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "无"));
                }


            }

        }
    }

    /**
     * A one-button notice whose confirm action does nothing. It only tells the user to change the
     * amount or the product.
     */
    private void showNoDataDialog() {
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("贷款金额超出产品范围\n请修改或选择其他产品")
                .setIsShowCancel(false)
                .setPositiveButton((dialog, which) -> {
                })
                .create();
    }

    /**
     * 选择证件信息
     */
    private void selectIdCard(int type) {
        // For TYPE_ID, the list in memory is used first and the cached JSON second. If both are
        // empty the label falls back to "身份证", which shows the scan button, and no dialog opens.
        // The chosen entry updates selectIdType and the label.
        CustomRecycleBundleDialog.Builder builder = new CustomRecycleBundleDialog.Builder(this).setGravity(Gravity.BOTTOM);
        boolean isSuc = true;
        if (type == TYPE_ID) {//证件类型
            if (idTypeList == null || idTypeList.size() <= 0) {
                idTypeList = JSON.parseArray(SPUtil.getString("sp_idcards", ""), MyBundle.class);
            }
            if (idTypeList != null && idTypeList.size() > 0) {
                builder.setDialogTitle("证件类型").setSelectlist(idTypeList);
            } else {
                textIdType.setText("身份证");
                isSuc = false;
                ToastUtil.showToast("证件类型获取失败");
            }
        }
        if (isSuc)
            builder.setOnItemSelectListener(bundle -> {
                if (type == TYPE_ID) {
                    selectIdType = bundle.id;
                    textIdType.setText(bundle.name);
                }
            }).create();
    }

    /**
     * 点击下一步
     */
    private void clickNext() {
        // Checks the fields in a fixed order and stops at the first gap with a toast. It then
        // checks the company fields when a customer box is checked, and the sub car type when the
        // use is 2.
        String typeName = textIdType.getText().toString().trim();
        if (TextUtils.isEmpty(typeName)) {
            ToastUtil.showToast("请选择证件类型");
            return;
        }

        user_name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        idCode = editIdCode.getText().toString().trim();
        strAddress = editIdAddress.getText().toString().trim();
        business_license = tvCompanyNo.getText().toString().trim();
        business_name = editCompanyName.getText().toString().trim();
        remark = editRemark.getText().toString().trim();

        brand = textBrand.getText().toString().trim();
        // Text that does not parse counts as 0, so the car_price <= 0 check below reports it as
        // missing.
        String s = editPrice.getText().toString();
        try {
            car_price = Double.parseDouble(s);
        } catch (Exception e) {
            car_price = 0;
        }
        String loanAmountStr = editLoan.getText().toString();
        try {
            loan_amount = Double.parseDouble(loanAmountStr);
        } catch (Exception e) {
            loan_amount = 0;
        }

        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showToast("请输入姓名");

        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");

        } else if (TextUtils.isEmpty(idCode)) {
            ToastUtil.showToast("请输入证件号");
        } else if (selectMarray == 0) {
            ToastUtils.showShort("请选择婚姻状态");

        } else if (TextUtils.isEmpty(strAddress)) {
            ToastUtil.showToast("请填写户籍地址");

        } else if (carUseType == 0) {
            ToastUtils.showShort(R.string.empty_car_use);
        } else if ((brand_id == -1) && TextUtils.isEmpty(brand_name)) {
            ToastUtil.showToast("请选择品牌车系");

        } else if (car_price <= 0) {
            ToastUtil.showToast("请输入开票价");

        } else if (loan_amount <= 0) {
            ToastUtil.showToast("请输入申请贷款额");

        } else if (loan_amount > car_price) {
            ToastUtil.showToast("申请贷款额不能大于开票价");
        } else if (selectPeriodsType == -1) {
            ToastUtil.showToast("请选择融资期限");

        } else if (select_rate_id == -1) {
            ToastUtil.showToast("请选择费率");
        } else if (isInputType == -1 && fromType == 0) {
            ToastUtil.showToast("请选产品方APP");
        } else {
            business_name = editCompanyName.getText().toString();

            // The company name and licence are required only for loan_type 2 or 3. They are read
            // again from the boxes before use.
            if (cbMain.isChecked() || cbAffiliated.isChecked()) {
                if (TextUtils.isEmpty(business_name)) {
                    ToastUtil.showToast("请输入企业名称");

                    return;
                } else if (TextUtils.isEmpty(business_license)) {
                    ToastUtil.showToast("请输入营业执照号");

                    return;
                }
                business_license = tvCompanyNo.getText().toString();
                business_name = editCompanyName.getText().toString();
            }
            if (carUseType == 2 && TextUtils.isEmpty(cartype_first_name)) {
                ToastUtils.showShort(R.string.empty_car_type_2);
                return;
            }

            // In quick-order mode nothing is sent to the server here. Every checked value goes
            // into the bean, which is passed to ApplyContractActivity with request 2514, and its
            // RESULT_OK closes this screen too.
            if (fromType == 1) {
                //快速下单相关字段保存
                if (fastOrderBean == null) {
                    // A new bean is created when quick-order mode started without prefilled data.
                    fastOrderBean = new FastOrderDetailResponse.OrderBean();
                }
                fastOrderBean.setUser_name(user_name);
                fastOrderBean.setPhone(phone);
                fastOrderBean.setId_type(selectIdType);
                fastOrderBean.setId_num(idCode);
                fastOrderBean.setAddress(strAddress);
                fastOrderBean.setMarry(selectMarray);
                fastOrderBean.setCar_use(carUseType);
                fastOrderBean.setBrand_id(brand_id);
                fastOrderBean.setBrand_name(brand_name);
                fastOrderBean.setSeries_id(series_id);
                fastOrderBean.setSeries_name(series_name);
                fastOrderBean.setModel_id(modelId);
                fastOrderBean.setModel_name(modelName);
                fastOrderBean.setCar_price(car_price);
                fastOrderBean.setLoan_amount(loan_amount);
                fastOrderBean.setPay_periods(selectPeriodsType);
                fastOrderBean.setRate(select_rate_id);
                fastOrderBean.setLoan_type(loan_type);
                fastOrderBean.setBusiness_name(business_name);
                fastOrderBean.setBusiness_license(business_license);
                fastOrderBean.setCartype_first_id(cartype_first_id);
                fastOrderBean.setCartype_first_name(cartype_first_name);
                fastOrderBean.setCartype_second_id(cartype_second_id);
                fastOrderBean.setCartype_second_name(cartype_second_name);

                //终端新增产品信息
                fastOrderBean.setProduct_id(product_id);
                fastOrderBean.setProduct_name(product_name);
                fastOrderBean.setProduct_policy_id(product_policy_id);
                fastOrderBean.setOrganization_id(organization_id);
                fastOrderBean.setOrganization_name(organization_name);
                fastOrderBean.setOrganization_logo(organization_logo);
                Bundle bund = new Bundle();
                bund.putParcelable("key_parcelable_data", fastOrderBean);
                bund.putInt("status", 7);
                bund.putInt("organization_id", organization_id);
                bund.putInt("product_policy_id", product_policy_id);
                bund.putInt("car_type", car_type);
                bund.putInt("key_from_type", fromType);
                bund.putBoolean("key_fast_is_edit", fastIsEdit);
                bund.putInt("finance_id", fastOrderBean.getFinance_id());
                Intent intentFast = new Intent(NewLoadActivity.this, ApplyContractActivity.class);
                intentFast.putExtras(bund);
                startActivityForResult(intentFast, 2514);
            } else {
                // The loading view stays until createLoadInfoSuccess or createLoadInfoError hides
                // it.
                lv_loading.setVisibility(View.VISIBLE);
                presenter.addNewLoadInfo(user_name, phone, selectIdType, idCode, brand_id, brand_name, series_id, series_name,
                        loan_type, car_price, loan_amount, selectPeriodsType, select_rate_id,
                        product_id, product_name, business_name, business_license, strAddress,
                        remark, car_type, product_policy_id, organization_id, organization_name, organization_logo, 1, isInputType, isGroup,
                        carUseType, modelId, modelName, selectMarray, cartype_first_id, cartype_second_id, cartype_first_name, cartype_second_name);
            }

        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The scan button is shown only when the ID-type label is exactly "身份证".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().equals("身份证")) {
            btnScan.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.GONE);
        }
    }

    /**
     * Any change to the ID-type label clears the ID number, because it may not fit the new type.
     * Code that sets both must set the label first.
     */
    @Override
    public void afterTextChanged(Editable s) {
        editIdCode.setText(null);
    }

    @Override
    public void createLoadInfoSuccess(CreateNewLoadSucceed bean) {
        Intent intent = new Intent(NewLoadActivity.this, AddLoadPhotoActivity.class);
        Bundle bundle = new Bundle();
        lv_loading.setVisibility(View.GONE);
        bundle.putInt("material_type", 1);
        bundle.putInt("car_type", car_type);
        bundle.putInt("finance_id", bean.finance_id);
        bundle.putInt("product_policy_id", product_policy_id);
        bundle.putInt("organization_id", organization_id);
        bundle.putInt("key_loan_type", loan_type);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void createLoadInfoError(int errorCord, String errorMsg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Closes the Realm opened in initData, if it is still open, and then drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            if (!realm.isClosed()) {
                realm.close();
            }
            realm = null;
        }
    }
}
