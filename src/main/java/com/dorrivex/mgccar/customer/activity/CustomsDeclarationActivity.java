/*
 * Collects a loan declaration for one customer: name, phone, ID type and number, optional company
 * details, car brand and type, invoice price, loan amount, repayment periods and remark. clickNext
 * validates the form and passes it to CustomsDeclarationPresenter; on success,
 * createCustomerDeclarationSuccess opens AddPhotoActivity with the returned finance_id. ID types
 * and repayment periods come from CustomsBaseListPresenter through baseDataSucc, which also caches
 * them in SPUtil so the pick dialogs can fall back to the cache. The chosen brand and scanned ID
 * card data arrive in onActivityResult, and the selection fields are shared state read later by
 * clickNext.
 */
package com.dorrivex.mgccar.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.camera.CameraActivity;
import com.dorrivex.mgccar.customer.presenter.CustomsBaseListPresenter;
import com.dorrivex.mgccar.customer.presenter.CustomsDeclarationPresenter;
import com.dorrivex.mgccar.customer.view.ICustomsDeclarationView;
import com.dorrivex.mgccar.customer.view.IcustomsBaseListView;
import com.dorrivex.mgccar.model.BaseDataList;
import com.dorrivex.mgccar.model.DeclarationCreateSuccess;
import com.dorrivex.mgccar.model.MyBundle;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.util.ListUtils;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.CustomRecycleBundleDialog;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomsDeclarationActivity extends BaseCompatActivity implements ICustomsDeclarationView, TextWatcher, IcustomsBaseListView {
    /**
     * Holds the "from" extra; only the value "fianceFragment" makes initData prefill the form from
     * the intent bundle.
     */
    String fromto = "";

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.btn_id_type)
    LinearLayout btnIdType;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.text_id_type)
    TextView textIdType;
    @BindView(R.id.btn_scan)
    ImageView btnScan;

    @BindView(R.id.edit_id_code)
    EditText editIdCode;
    @BindView(R.id.edit_id_address)
    EditText editIdAddress;
    @BindView(R.id.cb_main)
    CheckBox cbMain;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_company_no)
    EditText tvCompanyNo;
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.btn_select_brand)
    LinearLayout btnSelectBrand;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.btn_car_type)
    LinearLayout btnCarType;
    @BindView(R.id.text_car_type)
    TextView textCarType;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_loan)
    EditText editLoan;
    @BindView(R.id.btn_select_periods)
    LinearLayout btnSelectPeriods;
    @BindView(R.id.text_periods)
    TextView textPeriods;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_id_address)
    RelativeLayout btnIdAddress;
    @BindView(R.id.address)
    TextView homeAddress;
    @BindView(R.id.ll_conpany_info)
    LinearLayout ll_conpany_info;
    @BindView(R.id.company_info)
    LinearLayout companyInfo;
    @BindView(R.id.tv_name)
    TextView tvName;

    private CustomsDeclarationPresenter customsDeclarationPresenter;
    private CustomsBaseListPresenter customsBaseListPresenter;
    /**
     * Selects which list selectIdCard shows and which field its listener writes; the periods
     * button calls selectTime, which repeats the TYPE_PERIODS branch.
     */
    private final int TYPE_ID = 0;
    private final int TYPE_CARD = 1;
    private final int TYPE_PERIODS = 2;

    private List<MyBundle> idTypeList, carList, payPeriodsList;

    /**
     * -1 means nothing chosen yet; clickNext rejects a periods value of -1, and it recomputes
     * selectCarType from the car type text instead of using this field.
     */
    private int selectIdType = -1;
    private int selectCarType = -1;
    private int selectPeriodsType = -1;
    /**
     * 1 while cbMain is unchecked and 2 while it is checked; it is sent to the presenter on
     * submit.
     */
    int loan_type = 1;
    /**
     * Stays -1 until a brand is picked or prefilled; clickNext accepts the brand if either
     * brand_id is not -1 or brand_name is non-empty.
     */
    int brand_id = -1;
    int series_id = -1;
    /**
     * Filled by clickNext; text that fails to parse becomes 0, which then fails the price and loan
     * checks.
     */
    double car_price = 0;
    double loan_amount = 0;
    /**
     * Only set from the incoming bundle; it is forwarded to AddPhotoActivity when tag is
     * non-empty.
     */
    int pay_type = -1;

    String name, typeName, tag, phone, brand_name, brand, carType, series_name, submintCarTime, createTime, grade;
    String user_name, idCode, address, business_license, business_name, remark;
    int typeId, customer_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customs_declaration;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("报单");
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        fromto = bundle.getString("from");

        // Both amount fields get the same YuanFilter settings, so the two values compared in
        // clickNext follow the same input rules.
        editLoan.setFilters(new InputFilter[]{new YuanFilter(9999999.00f, 4)});
        editPrice.setFilters(new InputFilter[]{new YuanFilter(9999999.00f, 4)});

        // The phone field is disabled and made non-focusable here, so a prefilled phone cannot be
        // edited and is the value submitted.
        if (fromto.equals("fianceFragment")) {
            customer_id = bundle.getInt("customer_id");
            editName.setText(bundle.getString("name"));
            editPhone.setText(bundle.getString("phone"));
            editPhone.setEnabled(false);
            name = bundle.getString("name");
            tag = bundle.getString("tag");
            phone = bundle.getString("phone");
            editPhone.setFocusable(false);
            editPhone.setFocusableInTouchMode(false);
            brand_name = bundle.getString("brand_name");
            carType = bundle.getString("carType");
            brand_id = bundle.getInt("brand_id");
            series_id = bundle.getInt("series_id");
            series_name = bundle.getString("series_name");
            submintCarTime = bundle.getString("submintCarTime");
            createTime = bundle.getString("createTime");
            pay_type = bundle.getInt("pay_type");

            grade = bundle.getString("grade");
            typeName = bundle.getString("type_name");
            // With no brand_name the brand text stays blank, even if brand_id came from the
            // bundle.
            if (!TextUtils.isEmpty(brand_name)) {
                textBrand.setText(brand_name + " " + series_name);
            }

        }

        // Every text change on the ID type toggles the scan button and clears the ID number,
        // including programmatic setText calls from baseDataSucc and selectIdCard.
        textIdType.addTextChangedListener(this);

        customsBaseListPresenter = new CustomsBaseListPresenter(this);
        // Both presenters are registered and bound to this context before getType runs at the end
        // of initData, so the base data callback has a bound view.
        addPresenter(customsDeclarationPresenter = new CustomsDeclarationPresenter(this), customsBaseListPresenter);
        customsDeclarationPresenter.bindContext(this);
        customsBaseListPresenter.bindContext(this);

        // Scrolls right away, not posted like scrollerViewBotton, so it uses the layout as it
        // stands at this point.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        btnCarType.setOnClickListener(this);
        btnIdType.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        btnSelectBrand.setOnClickListener(this);
        btnSelectPeriods.setOnClickListener(this);
        btnIdAddress.setOnClickListener(this);
        cbMain.setChecked(false);
        // companyInfo starts INVISIBLE while ll_conpany_info keeps its layout visibility; checking
        // shows both, but unchecking hides only ll_conpany_info, with GONE.
        companyInfo.setVisibility(View.INVISIBLE);

        cbMain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ll_conpany_info.setVisibility(View.VISIBLE);
                companyInfo.setVisibility(View.VISIBLE);
                loan_type = 2;
                // Scrolls down so the newly shown company fields come into view.
                scrollerViewBotton();
            } else {
                ll_conpany_info.setVisibility(View.GONE);
                loan_type = 1;
            }
        });

        // Car types come from a string resource and have no cached fallback in selectIdCard.
        carList = ListUtils.getBundleList(getResources().getStringArray(R.array.car_type));
        // Requests the base lists; the result arrives in baseDataSucc or baseDataErroe.
        customsBaseListPresenter.getType(String.valueOf(2));
    }

    @Override
    public void baseDataSucc(BaseDataList baseDataList) {
        idTypeList = baseDataList.data_idType;
        payPeriodsList = baseDataList.data_payPeriods;
        // The lists are cached as JSON under "sp_idcards" and "sp_periods"; selectTime and
        // selectIdCard read them back when the in-memory lists are empty.
        SPUtil.putString("sp_idcards", JSON.toJSONString(idTypeList));
        SPUtil.putString("sp_periods", JSON.toJSONString(payPeriodsList));
        if (null != idTypeList && idTypeList.size() > 0) {
            // Preselects the first ID type; setting its name fires the text watcher, which sets
            // scan button visibility and clears editIdCode.
            selectIdType = idTypeList.get(0).id;
            textIdType.setText(idTypeList.get(0).name);
        }
    }

    @Override
    public void baseDataErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 滑动到底部
     */
    private void scrollerViewBotton() {
        // post defers the scroll until the pending layout pass, so content just made visible is
        // measured before scrolling to the end.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    public void createCustomerDeclarationSuccess(DeclarationCreateSuccess declarationCreateSuccess) {
        // The analytics event is logged before the network check, so it is recorded even when
        // navigation is then skipped.
        MobclickAgent.onEvent(this, "submitReport_id");

        // Even after a successful create, an offline device only gets a toast: no event is posted,
        // no result is set, and the screen stays open.
        if (NetworkUtil.isNetworkConnected(CustomsDeclarationActivity.this)) {
            EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.ADD_CUSTOMS_DECLAR_INFO_SUCCESS_ACTION.getAction()));
            Intent intent = new Intent(this, AddPhotoActivity.class);
            // The result is set before finish so the caller receives RESULT_OK once this activity
            // closes.
            setResult(RESULT_OK);
            intent.putExtra("finance_id", declarationCreateSuccess.finance_id);
            // Customer details are forwarded only when a tag came from the prefill bundle;
            // otherwise AddPhotoActivity gets just finance_id.
            if (!TextUtils.isEmpty(tag)) {
                intent.putExtra("tag", tag);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("typeName", typeName);
                intent.putExtra("carType", carType);
                intent.putExtra("submintCarTime", submintCarTime);
                intent.putExtra("createTime", createTime);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("pay_type", pay_type);
                intent.putExtra("grade", grade);
            }
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void createCustomerDeclarationError(String msg) {
        if (NetworkUtil.isNetworkConnected(CustomsDeclarationActivity.this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and the result code must both be 1234; missing brand or series ids
        // default to 0.
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                textBrand.setText(brand_name + " " + series_name);
            }
        } else if (requestCode == 2234 && resultCode == 2234) {
            // The scanner returns a JSON string whose "name", "num" and "address" keys fill the
            // form; the ID type text is left unchanged.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("idCardInfo"))) {
                JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("idCardInfo"));
                editName.setText(jsonObject.getString("name"));
                editIdCode.setText(jsonObject.getString("num"));
                editIdAddress.setText(jsonObject.getString("address"));
            }
        } else {
            // Any other request or result code combination goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                // The toolbar back button goes through the same exit check as the hardware back
                // key.
                toastMessage();
                break;

            case R.id.btn_id_type:
                selectIdCard(TYPE_ID);
                break;
            case R.id.btn_next:
                clickNext();
                break;
            case R.id.btn_scan:
                clickScan();
                break;
            case R.id.btn_select_brand:
                Intent intent = new Intent(this, SelectBrandActivity.class);
                Bundle bundle = new Bundle();
                // SelectBrandActivity receives a "baodan" extra and returns its choice to
                // onActivityResult under request code 1234.
                bundle.putString("baodan", "baodan");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1234);
                break;
            case R.id.btn_car_type:
                selectIdCard(TYPE_CARD);
                break;
            case R.id.btn_select_periods:
                selectTime();
                break;
        }
    }

    /**
     * Closes at once only when name, phone and ID number are all empty; other fields are ignored
     * here. When the form was prefilled from fianceFragment, name and phone are set, so the
     * confirm dialog always appears.
     */
    private void toastMessage() {
        String ser_name = editName.getText().toString();
        String hone = editPhone.getText().toString();
        String code = editIdCode.getText().toString();
        if (TextUtils.isEmpty(ser_name) && TextUtils.isEmpty(hone) && TextUtils.isEmpty(code)) {
            finish();
        } else {
            new CustomDialog.Builder(this).chooseConfirmOrYes(true).setDialogContent("退出后内容被清空，确认退出?").setPositiveButton((dialog, which) -> {
                finish();
            }).create();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 监听返回键
         */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toastMessage();
            // Returning false without calling super stops the default back handling, so the screen
            // closes only through toastMessage.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clickScan() {//扫描
        // The permission request is added to the base class's composite disposable; when camera
        // access is granted, CameraActivity starts under request code 2234.
        getCompositeDisposable().add(new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(new Intent(this, CameraActivity.class), 2234);
                    } else {
                        ToastUtil.showToast("请开启相机权限");
                    }
                }));
    }

    private void selectTime() {//还款期数
        CustomRecycleBundleDialog.Builder timePickerBuilder = new CustomRecycleBundleDialog.Builder(this)
                .setGravity(Gravity.BOTTOM);
        boolean isSuc = true;
        // Falls back to the "sp_periods" cache written by baseDataSucc; if that also gives no
        // items, a toast is shown and no dialog is created.
        if (null == payPeriodsList || payPeriodsList.size() <= 0) {//数据源为空
            payPeriodsList = JSON.parseArray(SPUtil.getString("sp_periods", ""), MyBundle.class);
        }
        if (null == payPeriodsList || payPeriodsList.size() <= 0) {
            isSuc = false;
            ToastUtil.showToast("还款期数获取失败");
        } else {
            timePickerBuilder.setDialogTitle("还款期数").setSelectlist(payPeriodsList);
        }
        // The dialog is created only when a list was set; picking an item stores its id for
        // validation and shows its name.
        if (isSuc) {
            timePickerBuilder.setOnItemSelectListener(bundle -> {
                selectPeriodsType = bundle.id;
                textPeriods.setText(bundle.name);
            }).create();
        }
    }

    private void selectIdCard(int type) {
        CustomRecycleBundleDialog.Builder cardBuilder = new CustomRecycleBundleDialog.Builder(this)
                .setGravity(Gravity.BOTTOM);
        boolean isSuc = true;
        if (type == TYPE_ID) {//证件类型
            // ID types fall back to the "sp_idcards" cache. If that is also empty, the text is
            // forced to "身份证", which fires the watcher, so the scan button shows and the ID number
            // is cleared.
            if (null == idTypeList || idTypeList.size() <= 0) {
                idTypeList = JSON.parseArray(SPUtil.getString("sp_idcards", ""), MyBundle.class);
            }
            if (null == idTypeList || idTypeList.size() <= 0) {
                textIdType.setText("身份证");
                isSuc = false;
                ToastUtil.showToast("证件类型获取失败");
            } else {
                cardBuilder.setDialogTitle("证件类型").setSelectlist(idTypeList);
            }
        } else if (type == TYPE_CARD) {//车辆类型
            // Car types have no cached fallback; an empty list sets the text to "新车" and shows no
            // dialog.
            if (null == carList || carList.size() <= 0) {
                textCarType.setText("新车");
                isSuc = false;
                ToastUtil.showToast("车辆类型获取失败");
            } else {
                cardBuilder.setDialogTitle("车辆类型").setSelectlist(carList);
            }
        } else if (type == TYPE_PERIODS) {//还款期数
            if (null == payPeriodsList || payPeriodsList.size() <= 0) {//数据源为空
                payPeriodsList = JSON.parseArray(SPUtil.getString("sp_periods", ""), MyBundle.class);
            }
            if (null == payPeriodsList || payPeriodsList.size() <= 0) {
                isSuc = false;
                ToastUtil.showToast("还款期数获取失败");
            } else {
                cardBuilder.setDialogTitle("还款期数").setSelectlist(payPeriodsList);
            }
        }

        if (isSuc) {
            // type is captured by the lambda, so each dialog's choice goes to the field for the
            // list it showed.
            cardBuilder.setOnItemSelectListener(bundle -> {
                if (type == TYPE_CARD) {//车辆类型
                    selectCarType = bundle.id;
                    textCarType.setText(bundle.name);
                } else if (type == TYPE_ID) {//证件类型
                    selectIdType = bundle.id;
                    textIdType.setText(bundle.name);
                } else if (type == TYPE_PERIODS) {
                    selectPeriodsType = bundle.id;
                    textPeriods.setText(bundle.name);
                }
            }).create();
        }
    }

    private void clickNext() {
        // Checks run in a fixed order, and only the first failure's toast is shown: ID type text,
        // car type text, then the parsed amounts and the remaining fields.
        String idTypeName = textIdType.getText().toString().trim();
        if (TextUtils.isEmpty(idTypeName)) {
            ToastUtil.showToast("请选择证件类型");
            return;
        }
        user_name = editName.getText().toString();
        phone = editPhone.getText().toString();
        idCode = editIdCode.getText().toString();
        address = editIdAddress.getText().toString();
        business_license = tvCompanyNo.getText().toString();
        business_name = editCompanyName.getText().toString();
        remark = editRemark.getText().toString();
        brand = textBrand.getText().toString();

        String strCreditType = textCarType.getText().toString();
        if (TextUtils.isEmpty(strCreditType)) {
            ToastUtil.showToast("请选择车辆类型");
            return;
        }
        // The car type code comes from the visible text: "新车" gives 0 and any other text gives 1,
        // whatever id the dialog stored.
        if (textCarType.getText().toString().equals("新车")) {
            selectCarType = 0;
        } else {
            selectCarType = 1;
        }

        String carPrice = editPrice.getText().toString();
        try {
            car_price = Double.parseDouble(carPrice);
        } catch (Exception e) {
            car_price = 0;
        }

        String loanAmount = editLoan.getText().toString();
        try {
            loan_amount = Double.parseDouble(loanAmount);
        } catch (Exception e) {
            loan_amount = 0;
        }

        // Example: price "200000" and loan "250000" pass the two positive checks, then hit
        // loan_amount > car_price and show the loan-exceeds-price toast. A price of "abc" parses
        // to 0 and stops at the price prompt.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(idCode)) {
            ToastUtil.showToast("请输入证件号");
        } else if (brand_id == -1 && TextUtils.isEmpty(brand_name)) {
            ToastUtil.showToast("请选择意向车型");
        } else if (car_price <= 0) {
            ToastUtil.showToast("请输入开票价");
        } else if (loan_amount <= 0) {
            ToastUtil.showToast("请输入申请贷款额");
        } else if (loan_amount > car_price) {
            ToastUtil.showToast("申请贷款额不能大于开票价");
        } else if (selectPeriodsType == -1) {
            ToastUtil.showToast("请选择还款期数");
        } else {
            // Company name and licence are required only when cbMain is checked. Without it, the
            // same call still sends whatever text the company fields contain, with loan_type 1.
            if (cbMain.isChecked()) {
                if (TextUtils.isEmpty(business_name)) {
                    ToastUtil.showToast("请输入企业名称");
                } else if (TextUtils.isEmpty(business_license)) {
                    ToastUtil.showToast("请输入营业执照号");
                } else {
                    customsDeclarationPresenter.CreateCustomsDeclaration(user_name, phone, selectIdType, idCode, address, loan_type, business_license, business_name, selectCarType, brand_id, brand_name, series_id, series_name, car_price, loan_amount, selectPeriodsType, remark, typeId, typeName);
                }
            } else {
                customsDeclarationPresenter.CreateCustomsDeclaration(user_name, phone, selectIdType, idCode, address, loan_type, business_license, business_name, selectCarType, brand_id, brand_name, series_id, series_name, car_price, loan_amount, selectPeriodsType, remark, typeId, typeName);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The scan button shows only when the ID type text is exactly "身份证"; any other type hides
        // it.
        if (s.toString().equals("身份证")) {
            btnScan.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the ID number after every ID type change, so a number never stays paired with a
        // different type; this includes setting the same name again.
        editIdCode.setText(null);
    }

}
