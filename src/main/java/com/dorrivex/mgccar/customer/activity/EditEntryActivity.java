/*
 * Loads a saved loan application into an editable form and sends the edited data back through
 * presenters. initData reads ids from the launching intent, creates four presenters and fires
 * three requests: ID-type base data, the saved application detail and the required material list.
 * Their callbacks fill the form, cache ID types in shared preferences and store attachment rows in
 * Realm. Picker dialogs and child screens (product, car library, camera) write into shared fields
 * such as product_id, brand_id, selectPeriodsType and select_rate_id. Term and rate options come
 * from PolicyListBean rows in Realm, filtered by product and loan amount. commintEdit checks every
 * field and the photo fragment, then picks one of two submit calls by status.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.dorrivex.mgccar.customer.presenter.EditEntryDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.EditEntryPresenter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.view.IEditEntryDetailView;
import com.dorrivex.mgccar.customer.view.IEditEntryView;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.customer.view.IcustomsBaseListView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.BaseDataList;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.model.DataCarTypeItem;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.MyBundle;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomRecycleBundleDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.SelectTextDialog.SimpleSelectTitleBean;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for four presenters and as the TextWatcher of the ID-type label. Every click
 * listener registered in initData ends up in onSingleClick.
 */
public class EditEntryActivity extends BaseCompatActivity implements IEditEntryView, TextWatcher, IEditEntryDetailView, IcustomsBaseListView, IGetImgView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_id_code)
    EditText editIdCode;
    @BindView(R.id.btn_car_use)
    LinearLayout btnCarUse;
    @BindView(R.id.text_car_use)
    TextView textCarUse;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_loan)
    EditText editLoan;
    @BindView(R.id.btn_select_product)
    LinearLayout btnSelectProduct;
    @BindView(R.id.btn_select_brand)
    LinearLayout btnSelectBrand;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.text_periods)
    TextView textPeriods;
    @BindView(R.id.btn_select_periods)
    LinearLayout btnSelectPeriods;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.cb_main)
    CheckBox cbMain;
    @BindView(R.id.cb_affiliated)
    CheckBox cbAffiliated;
    @BindView(R.id.btn_select_rate)
    LinearLayout btnSelectRate;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_no)
    EditText etCompanyNo;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.company_info)
    LinearLayout companyInfo;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_conpany_info)
    LinearLayout llConpanyInfo;
    @BindView(R.id.tv_re)
    TextView tvRe;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    /**
     * Loan amount parsed from editLoan. It is sent to the product picker and is the amount tested
     * against each policy's financing range.
     */
    double aha;
    /**
     * Active policies (status 1) for the current product_id, read from Realm. Re-queried only when
     * the loan field is non-empty, so an empty field keeps the previous result.
     */
    RealmResults<PolicyListBean> dataBeans;

    @BindView(R.id.btn_id_type)
    LinearLayout btnIdType;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.text_id_type)
    TextView textIdType;
    @BindView(R.id.text_id_marry)
    TextView textIdMarry;
    @BindView(R.id.btn_id_marry)
    LinearLayout btnIdMarry;
    @BindView(R.id.edit_id_address)
    EditText editIdAddress;
    @BindView(R.id.btn_id_address)
    RelativeLayout btnIdAddress;
    @BindView(R.id.address)
    TextView address;
    EditEntryDetailPresenter editEntryPresenter;
    @BindView(R.id.tv_add_materInfo)
    TextView tvAddMaterInfo;
    GetIImgPresenter getIImgPresenter;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.btn_select_group)
    LinearLayout btnSelectGroup;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.btn_select_input)
    LinearLayout btnSelectInput;

    /**
     * Comes from the intent and is sent with the detail request. A value of 1 selects the
     * EditEntryInfo then EditCommintInfo path; any other value uses edittImgeInfo.
     */
    int status;
    int product_policy_id;
    int organization_id;
    int isRevoke;
    int finance_id;
    int car_type;
    String card_name;
    String card_Id;
    String load_str_amount;
    double car_price = 0;
    double loan_amount = 0;
    /**
     * Set by MyTextWatcher1: 0 while the chosen product equals the loaded one, 1 after a different
     * product is picked. Only the non-1 status submit sends it.
     */
    int update_status;
    /**
     * Selector passed to selectIdCard; it is the only type that method handles.
     */
    private final int TYPE_ID = 0;
    String strAddress;
    String brand;
    String remark;
    /**
     * Numeric rate taken from the picked title, for example "1.25%" becomes 1.25. A value of -1
     * means no rate, and commintEdit rejects it.
     */
    public double select_rate_id = -1;
    /**
     * Number of terms from the term picker or the loaded order, with -1 meaning none.
     * getWanyuanByRate also reads it, so the rate labels depend on the chosen term.
     */
    int selectPeriodsType = -1;
    String business_name;
    String business_license;
    String user_name;
    String phone;
    String idCode;
    EditEntryPresenter presenter;
    private CustomsBaseListPresenter customsBaseListPresenter;
    String brand_name;
    String series_name;
    int brand_id = -1;
    int series_id = -1;
    String organization_name;
    String organization_logo;
    String product_name;
    String product_name1;
    String product_name_java;
    String organization_name1;
    /**
     * product_id returned by SelectProductActivity. It stays 0 until a product is picked.
     */
    int update_id;
    /**
     * Product id of the loaded order; MyTextWatcher1 compares it with update_id to set
     * update_status.
     */
    int update_product_id;
    /**
     * Loan kind sent on submit: 1 when neither company checkbox is checked, 2 for cbMain, 3 for
     * cbAffiliated.
     */
    int loan_type = 1;
    int product_id;
    List<SimpleSelectTitleBean> termList = new ArrayList<>();
    List<SimpleSelectTitleBean> rateList = new ArrayList<>();
    private List<MyBundle> idTypeList;
    /**
     * Id of the chosen ID type, loaded from the order or picked in selectIdCard; -1 until one is
     * set.
     */
    private int selectIdType = -1;
    DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
    String productNameStr;
    /**
     * Lets the first product-label change that still matches the loaded name keep the loaded term
     * and rate; MyTextWatcher1 clears it on that first change.
     */
    boolean isFresh = true;
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    int fromType = 0;
    /**
     * Loan kind from the intent, used only in the first material request; later requests use
     * loan_type.
     */
    int loanType = 1;
    /**
     * Car use id. 0 means not chosen and blocks both the brand picker and submit; 2 shows the
     * second-level car type row.
     */
    private int carUseType = 0;
    int fastLoan = 0;
    private long modelId = 0;
    private String modelName = "";
    FragmentTransaction fragmentTransaction;
    SelectPhotoFragment photoFragment;
    /**
     * A value of 0 means no status is chosen, and commintEdit rejects it.
     */
    private int selectMarray = 0; //用户选择的证件-婚姻状态
    /**
     * Read from the intent with a default of 0.
     */
    int isClose = 0;
    @BindView(R.id.btn_car_type)
        LinearLayout btnCarType;
    @BindView(R.id.btn_car_type_2)
        LinearLayout llCarType2;
    @BindView(R.id.v_car_type_2)
        View viewCarType2;
    @BindView(R.id.text_car_type)
        TextView textCarType;
    @BindView(R.id.text_car_type_2)
        TextView textCarType2;

    /**
     * -1 means no choice; the detail callback then shows "--" and commintEdit rejects it.
     */
    private int isInputType = -1;
    private int isGroup = 0;

    /**
     * Parallel with SecondCarTypeList: entry i of the second list holds the children of entry i of
     * this one. The option picker needs this shape for its two linked wheels.
     */
    private List<DataCarTypeItem> firstCarTypeList = new ArrayList<>();
    private List<List<DataCarTypeItem>> SecondCarTypeList = new ArrayList<>();

    //车型二级联动id、name
    private String cartype_first_id = "0";
    /**
     * "0" ids and empty names mean no second-level type. chooseCarUse resets them when the car use
     * is not 2, and commintEdit requires a first name only for car use 2.
     */
    private String cartype_second_id = "0";
    private String cartype_first_name = "";
    private String cartype_second_name = "";

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Sets the toolbar title shown for this screen.
        setToolbar("编辑进件");
    }

    /**
     * Reads the launch extras, opens Realm, builds the photo fragment and presenters, wires click
     * listeners, and then fires the three startup requests. The code does not depend on the order
     * in which their responses arrive.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Opened here and closed in onDestroy. getMaterialImgSucceed and both policy queries use
        // it, so it must exist before any of those run.
        realm = Realm.getDefaultInstance();
        if (bundle != null) {
            finance_id = bundle.getInt("finance_id");
            status = bundle.getInt("status");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            // Falls back to the field's current value, 0, when the key is absent.
            car_type= bundle.getInt("car_type",car_type);
            isRevoke = bundle.getInt("isRevoke", 0);
            isClose = bundle.getInt("isClose", 0);
            fromType = bundle.getInt("key_from_type",0);
            loanType = bundle.getInt("key_loan_type",1);
            fastLoan = bundle.getInt("key_loan_fast",0);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is started now but committed only in getMaterialImgSucceed, once the
        // material list has arrived.
        fragmentTransaction = fragmentManager.beginTransaction();
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, true, 1);
        tvAddMaterInfo.setOnClickListener(this);
        editLoan.setFilters(new InputFilter[]{new YuanFilter(999, 4)});
        editPrice.setFilters(new InputFilter[]{new YuanFilter(999, 4)});
        hideInputMethodManager();
        btnSelectProduct.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.VISIBLE);
        btnSelectProduct.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        btnIdMarry.setOnClickListener(this);
        btnCarUse.setOnClickListener(this);
        llCarType2.setOnClickListener(this);
        btnSelectBrand.setOnClickListener(this);
        btnSelectRate.setOnClickListener(this);
        btnIdType.setOnClickListener(this);
        btnSelectPeriods.setOnClickListener(this);
        btnSelectInput.setOnClickListener(this);
        btnSelectGroup.setOnClickListener(this);
        presenter = new EditEntryPresenter(this);
        getIImgPresenter = new GetIImgPresenter(this);
        customsBaseListPresenter = new CustomsBaseListPresenter(this);
        editEntryPresenter = new EditEntryDetailPresenter(this);
        cbMain.setChecked(false);
        cbAffiliated.setChecked(false);
        // The company block stays hidden until a checkbox is checked or the loaded order has
        // loan_type 2 or 3.
        companyInfo.setVisibility(View.INVISIBLE);
        // The two checkboxes act as an exclusive pair. Checking one unchecks the other, and both
        // may be left unchecked, which gives loan_type 1.
        cbMain.setOnClickListener(v -> {
            if (cbAffiliated.isChecked()) {
                cbAffiliated.setChecked(false);
            }
            cbChangeListener();
        });
        cbAffiliated.setOnClickListener(v -> {
            if (cbMain.isChecked()) {
                cbMain.setChecked(false);
            }
            cbChangeListener();
        });
        // All presenters are handed to the base activity before any request is made.
        addPresenter(presenter, editEntryPresenter, customsBaseListPresenter, getIImgPresenter);
        customsBaseListPresenter.getType(String.valueOf(2));
        editEntryPresenter.editDetailInfo(finance_id, status, 1);
        // Uses loanType from the intent. Material requests after a checkbox change use loan_type
        // instead.
        getIImgPresenter.PosetApplyContract(1, car_type, product_policy_id, organization_id, 2, finance_id, loanType, fastLoan);
    }

    /**
     * Maps the checkbox state to loan_type, hides or shows the company rows, and fetches the
     * material list again for the new loan kind. Example: checking cbMain sets 2, checking
     * cbAffiliated sets 3, and unchecking both sets 1 and hides the rows.
     */
    private void cbChangeListener() {
        if (!cbAffiliated.isChecked() && !cbMain.isChecked()) {
            llConpanyInfo.setVisibility(View.GONE);
            loan_type = 1;
        } else {
            llConpanyInfo.setVisibility(View.VISIBLE);
            companyInfo.setVisibility(View.VISIBLE);
            if (cbMain.isChecked()) {
                loan_type = 2;
            } else {
                loan_type = 3;
            }
        }
        // Clears the fragment's material types so it does not show the old kind's materials while
        // the new request is pending.
        if (photoFragment != null) {
            photoFragment.setMaterialTypeList(null);
        }
        getIImgPresenter.PosetApplyContract(1, car_type, product_policy_id, organization_id, 2, finance_id, loan_type, fastLoan);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_entry;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh://刷新
                editEntryPresenter.editDetailInfo(finance_id, status, 1);
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_add_materInfo:
                commintEdit();
                break;
            case R.id.btn_car_use://车辆用途
                chooseCarUse();
                break;
            case R.id.btn_car_type_2://车型
                getCarType2List();
                break;
            case R.id.btn_id_marry://婚姻状态
                chooseMarray();
                break;
            case R.id.btn_id_type://证件类型
                selectIdCard(TYPE_ID);
                break;
            case R.id.btn_select_brand://车型
                // CarLibraryActivity receives the car use as a filter, so a use must be chosen
                // before the brand picker opens.
                if (carUseType == 0){
                    ToastUtils.showShort(getString(R.string.empty_car_use));
                    break;
                }
                Intent intent = new Intent(this, CarLibraryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("key_car_use",carUseType);
                bundle.putInt("key_from_type",CarLibraryActivity.Companion.getFROM_TYPE_SELECT());
                intent.putExtras(bundle);
                // The result arrives in onActivityResult under request code 3001 with RESULT_OK.
                startActivityForResult(intent, 3001);
                break;
            case R.id.btn_select_group:
                chooseIsGroup();
                break;
            case R.id.btn_select_input:
                chooseIsInput();
                break;
            case R.id.btn_select_periods:
                selectTime();
                break;
            case R.id.btn_scan:
                clickScan();
                break;
            case R.id.btn_select_product:
                if (TextUtils.isEmpty(editLoan.getText().toString().trim())) {
                    ToastUtil.showToast("请输入申请贷款");
                } else {
                    // The trimmed loan text is parsed here and passed as "aha" to the product
                    // picker. The picker answers with result code 2224.
                    aha = Double.parseDouble(editLoan.getText().toString().trim());
                    Intent intent1 = new Intent(this, SelectProductActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putDouble("aha",aha);
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 2224);
                }

                break;
            case R.id.btn_select_rate:
                // Checks run in this order: loan amount, then product, then term. The rate labels
                // are computed from the chosen term.
                if (TextUtils.isEmpty(editLoan.getText().toString().trim())) {
                    ToastUtil.showToast("请输入申请贷款");
                } else if (TextUtils.isEmpty(tvProduct.getText().toString().trim())) {
                    ToastUtil.showToast("请选择产品");
                } else if (TextUtils.isEmpty(textPeriods.getText().toString())) {
                    ToastUtil.showToast("请选择融资期限");
                } else {
                    chooseRate();
                }
                break;
        }
    }

    private void chooseMarray() {
        // Stores the picked marital status id; commintEdit treats 0 as not chosen.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.text_id_marry))
                .setDataList(Constant.pickCustomerMarryList)
                .setClickItem(obj -> {
                    textIdMarry.setText(obj.getTitle());
                    selectMarray = obj.getId();
                })
                .createDialog();
    }

    private void chooseCarUse() {
        // Picking the current use again returns early, so the chosen brand survives. Any other use
        // clears the brand and model; a use other than 2 also resets the second-level car type.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_car_use))
                .setDataList(Constant.addLoanCarUse)
                .setClickItem(obj -> {
                    if (carUseType == obj.getId()) {
                        return;
                    }
                    textCarUse.setText(obj.getTitle());
                    carUseType = obj.getId();
                    if (obj.getId() == 2) {
                        llCarType2.setVisibility(View.VISIBLE);
                        viewCarType2.setVisibility(View.VISIBLE);
                    } else {
                        llCarType2.setVisibility(View.GONE);
                        viewCarType2.setVisibility(View.GONE);
                        //清空二级车型
                        cartype_first_id = "0";
                        cartype_second_id = "0";
                        cartype_first_name = "";
                        cartype_second_name = "";
                        textCarType2.setText("");
                    }
                    // Brand, series and model were chosen under the old car use, so they are
                    // cleared.
                    clearModelData();
                }).createDialog();
    }

    /**
     * Shows the loader; getCarType2ListSucceed or getCarType2ListError hides it again.
     */
    private void getCarType2List(){
        lv_loading.setVisibility(View.VISIBLE);
        presenter.getCarType2();
    }

    @Override
    public void getCarType2ListSucceed(CarType2Info carType2Info) {
        lv_loading.setVisibility(View.GONE);
        if(carType2Info!=null){
            if(firstCarTypeList.size()>0){
                firstCarTypeList.clear();
            }
            if(SecondCarTypeList.size()>0){
                SecondCarTypeList.clear();
            }
            if(null!=carType2Info.getData_cartype() && carType2Info.getData_cartype().size()>0){
                List<CarType2Info.DataCartypeDTO> listFirst = carType2Info.getData_cartype();
                for(int i = 0; i < listFirst.size(); i++){
                    firstCarTypeList.add(new DataCarTypeItem(listFirst.get(i).getId(),listFirst.get(i).getName()));
                    List<DataCarTypeItem> second = new ArrayList<>();
                    if(listFirst.get(i).getData()!=null && listFirst.get(i).getData().size()>0){
                        List<DataCarTypeItem> listSecond = listFirst.get(i).getData();
                        for(int j = 0; j < listSecond.size(); j++){
                            second.add(new DataCarTypeItem(listSecond.get(j).getId(), listSecond.get(j).getName()));
                        }
                    }else{
                        // The empty placeholder keeps entry i non-empty, so index 0 of the second
                        // wheel always exists.
                        second.add(new DataCarTypeItem("",""));
                    }
                    SecondCarTypeList.add(second);
                }
            }
            System.out.println("getCarType2List onResponse-firstCarTypeList-" + firstCarTypeList.toString());
            System.out.println("getCarType2List onResponse-SecondCarTypeList-" + SecondCarTypeList.toString());
            showCatType2PickView();
        }
    }

    @Override
    public void getCarType2ListError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * Builds a two-wheel picker over the parallel lists. On confirm, null ids and names become
     * empty strings, and the label shows the second name or falls back to the first name when the
     * placeholder was chosen.
     */
    private void showCatType2PickView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditEntryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                DataCarTypeItem first = firstCarTypeList.get(options1);
                DataCarTypeItem second = SecondCarTypeList.get(options1).get(options2);
                cartype_first_id = first.getId() == null?"":first.getId();
                cartype_first_name = first.getName() == null?"":first.getName();
                cartype_second_id = second.getId() == null?"":second.getId();
                cartype_second_name = second.getName() == null?"":second.getName();
                if(!TextUtils.isEmpty(cartype_second_name)){
                    textCarType2.setText(cartype_second_name);
                }else{
                    textCarType2.setText(cartype_first_name);
                }
            }
        }).setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.blue_4A90E2))
                .setSubmitText("确定")
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setContentTextSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setDivierHeight(4.0f)
                .setWheelVisibleItem(11)
                .setItemHeight(DensityUtil.dp2px(30))
                .build();
        pvOptions.setPicker(firstCarTypeList,SecondCarTypeList);
        pvOptions.show();
    }

    /**
     * Resets brand_id to -1 and brand_name to empty, which makes commintEdit ask for a brand
     * again. It also resets series and model and clears the label.
     */
    private void clearModelData() {
        brand_id = -1;
        brand_name = "";
        series_id = 0;
        series_name = "";
        modelId = 0;
        modelName = "";
        textBrand.setText("");
    }

    private void chooseIsGroup() {
        // Stores the picked id in isGroup and shows its title.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_is_group))
                .setDataList(Constant.addLoanInfoGroup)
                .setClickItem(obj -> {
                    tvGroup.setText(obj.getTitle());
                    isGroup = obj.getId();
                }).createDialog();
    }

    private void chooseIsInput() {
        // Stores the picked id in isInputType, which commintEdit requires to be set.
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_other_company_app))
                .setDataList(Constant.addLoanInfoInput)
                .setClickItem(obj -> {
                    tvInput.setText(obj.getTitle());
                    isInputType = obj.getId();
                }).createDialog();
    }

    /**
     * Builds a bottom dialog of ID types. The list is taken from memory or from the JSON cached
     * under "sp_idcards" by baseDataSucc. If both are empty, it shows a toast and no dialog.
     * Picking an item stores its id and shows its name.
     */
    private void selectIdCard(int type) {
        boolean isSuc = true;
        CustomRecycleBundleDialog.Builder builder = new CustomRecycleBundleDialog.Builder(EditEntryActivity.this).setGravity(Gravity.BOTTOM);
        if (type == TYPE_ID) {
            if (idTypeList == null || idTypeList.size() <= 0) {
                idTypeList = JSON.parseArray(SPUtil.getString("sp_idcards", ""), MyBundle.class);
            }
            if (idTypeList != null && idTypeList.size() > 0) {
                builder.setDialogTitle("证件类型")
                        .setSelectlist(idTypeList);
            } else {
                ToastUtil.showToast("证件类型获取失败");
                isSuc = false;
            }
        }
        if (isSuc) {
            builder.setOnItemSelectListener(bundle -> {
                if (type == TYPE_ID) {
                    selectIdType = bundle.id;
                    textIdType.setText(bundle.name);
                }
            }).create();
        }

    }

    /**
     * Checks the form in a fixed order. The first failed check shows a toast and returns, so only
     * one problem is reported per tap. After all checks pass, it still needs the photo fragment's
     * approval, then submits through one of two presenter calls chosen by status.
     */
    private void commintEdit() {
        String typeName = textIdType.getText().toString().trim();
        if (TextUtils.isEmpty(typeName)){
            ToastUtil.showToast("请选择证件类型");
            return;
        }
        user_name = editName.getText().toString();
        phone = editPhone.getText().toString();
        idCode = editIdCode.getText().toString();
        strAddress = editIdAddress.getText().toString();
        remark = editRemark.getText().toString();
        brand = textBrand.getText().toString();
        String priceStr = editPrice.getText().toString();
        // Empty or non-numeric text becomes 0, so the positive-value check below reports it.
        try {
            car_price = Double.parseDouble(priceStr);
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
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(idCode)) {
            ToastUtil.showToast("请输入证件号");
            return;
        }
        if (selectMarray == 0){
            ToastUtils.showShort("请选择婚姻状态");
            return;
        }
        if (TextUtils.isEmpty(strAddress)) {
            ToastUtil.showToast("请填写户籍地址");
            return;
        }
        if (carUseType == 0){
            ToastUtils.showShort(R.string.empty_car_use);
            return;
        }
        // Either a brand id or a brand name is enough to pass. clearModelData resets both.
        if (brand_id == -1 && TextUtils.isEmpty(brand_name)) {
            ToastUtil.showToast("请选择品牌车系");
            return;
        }
        if (car_price <= 0) {
            ToastUtil.showToast("请输入开票价");
            return;
        }
        if (loan_amount <= 0) {
            ToastUtil.showToast("请输入申请贷款额");
            return;
        }
        // A loan equal to the price is allowed. Example: price 10 with loan 12 is rejected, while
        // 10 with 10 passes.
        if (loan_amount > car_price) {
            ToastUtil.showToast("申请贷款额不能大于开票价");
            return;
        }
        // Both the number and the label are checked because MyTextWatcher clears the label without
        // resetting selectPeriodsType.
        if (selectPeriodsType == -1 || TextUtils.isEmpty(textPeriods.getText().toString())) {
            ToastUtil.showToast("请选择融资期限");
            return;
        }
        if (select_rate_id == -1 || TextUtils.isEmpty(tvRate.getText().toString())) {
            ToastUtil.showToast("请选择费率");
            return;
        }
        if (isInputType == -1){
            ToastUtil.showToast("请选产品方APP");
            return;
        }
        business_name = etCompanyName.getText().toString();
        business_license = etCompanyNo.getText().toString();
        // Company name and licence are required only when one of the checkboxes is checked.
        if (cbMain.isChecked() || cbAffiliated.isChecked()) {

            if (TextUtils.isEmpty(business_name)) {
                ToastUtil.showToast("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(business_license)) {
                ToastUtil.showToast("请输入营业执照号");
                return;
            }
            business_license = etCompanyNo.getText().toString();
            business_name = etCompanyName.getText().toString();
        }
        //车型二级联动id、name
        if(carUseType == 2 && TextUtils.isEmpty(cartype_first_name)){
            ToastUtils.showShort(R.string.empty_car_type_2);
            return;
        }
        // If checkAccordRequest or isAllCommitSuccess returns false, no request is sent from here.
        if (photoFragment.checkAccordRequest()) {
            if (!photoFragment.isAllCommitSuccess()) {
                return;
            }
            // For status 1, success of this call goes to getInputInformationSucceed, which sends
            // EditCommintInfo as a second step. Other statuses use edittImgeInfo, which also
            // carries update_status.
            if (status == 1) {
                lv_loading.setVisibility(View.VISIBLE);
                presenter.EditEntryInfo(finance_id, user_name, phone, selectIdType, idCode, brand_id, brand_name, series_id, series_name, loan_type,
                        car_price, loan_amount, selectPeriodsType, select_rate_id, product_id, product_name, business_name, business_license, strAddress,
                        remark,car_type,product_policy_id, organization_id, organization_name, organization_logo, status, isInputType, isGroup, carUseType, modelId, modelName,selectMarray,
                        cartype_first_id, cartype_second_id, cartype_first_name, cartype_second_name);
            } else {
                lv_loading.setVisibility(View.VISIBLE);
                presenter.edittImgeInfo(finance_id, user_name, phone, selectIdType, idCode, brand_id, brand_name, series_id, series_name, loan_type,
                        car_price, loan_amount, selectPeriodsType, select_rate_id, product_id, product_name, business_name, business_license, strAddress,
                        remark,car_type,product_policy_id, organization_id, organization_name, organization_logo, status, update_status, isInputType, isGroup, carUseType, modelId, modelName, selectMarray,
                        cartype_first_id, cartype_second_id, cartype_first_name, cartype_second_name );
            }
        }
    }

    /**
     * Rebuilds rateList with selectRangeRate if it is empty, then shows it. Each title is
     * formatted with getWanyuanByRate. The "无" entry marks "no policy found", and picking it
     * clears the rate. Other titles lose their final "%" before parsing, so "1.5%" gives 1.5.
     */
    private void chooseRate() {
        if (rateList != null && rateList.size() > 0) {
            new SelectTextDialog.Builder(this)
                    .setTitle("费率")
                    .setDataList(rateList)
                    .setTitleFormat(obj -> getString(R.string.text_feilv_tips, obj.getTitle(), getWanyuanByRate(obj.getTitle())))
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            tvRate.setText("");
                            select_rate_id = -1;
                        } else {
                            select_rate_id = Double.parseDouble(simpleSelectTitleBean.getTitle().substring(0, simpleSelectTitleBean.getTitle().length() - 1));
                            tvRate.setText(getString(R.string.text_feilv_tips, simpleSelectTitleBean.getTitle(), getWanyuanByRate(simpleSelectTitleBean.getTitle())));
                        }
                    }).createDialog();
        } else {
            selectRangeRate();
            new SelectTextDialog.Builder(this)
                    .setTitle("费率")
                    .setDataList(rateList)
                    .setTitleFormat(obj -> getString(R.string.text_feilv_tips, obj.getTitle(), getWanyuanByRate(obj.getTitle())))
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            tvRate.setText("");
                            select_rate_id = -1;
                        } else {
                            select_rate_id = Double.parseDouble(simpleSelectTitleBean.getTitle().substring(0, simpleSelectTitleBean.getTitle().length() - 1));
                            tvRate.setText(getString(R.string.text_feilv_tips, simpleSelectTitleBean.getTitle(), getWanyuanByRate(simpleSelectTitleBean.getTitle())));
                        }
                    }).createDialog();
        }

    }

    /**
     * Strips "%" and passes the numeric rate with the current term count to Util. Empty input
     * returns an empty string.
     */
    private String getWanyuanByRate(String rate){
        if (TextUtils.isEmpty(rate)){
            return "";
        }
        return Util.getStringWanYuanCoefficient(Util.getDoubleByString(rate.replace("%","")),selectPeriodsType);
    }

    /**
     * Requires a loan amount and a product, then shows the term list, rebuilding it first if
     * empty. A title such as "36" sets selectPeriodsType to 36. Picking "无" clears only the label,
     * and commintEdit then rejects the empty label.
     */
    private void selectTime() {
        if (TextUtils.isEmpty(editLoan.getText().toString().trim())) {
            ToastUtil.showToast("请输入申请贷款");
            return;
        }
        if (TextUtils.isEmpty(tvProduct.getText().toString().trim())) {
            ToastUtil.showToast("请选择产品");
            return;
        }
        if (termList != null && termList.size() > 0) {
            new SelectTextDialog.Builder(this)
                    .setTitle("融资期限")
                    .setDataList(termList)
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            textPeriods.setText("");
                        } else {
                            selectPeriodsType = Integer.parseInt(simpleSelectTitleBean.getTitle());
                            textPeriods.setText(simpleSelectTitleBean.getTitle());
                        }
                    }).createDialog();
        } else {
            // Fills both termList and rateList, so a later rate dialog reuses the result.
            selectRangeRate();
            new SelectTextDialog.Builder(this)
                    .setTitle("融资期限")
                    .setDataList(termList)
                    .setClickItem(obj -> {
                        simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                        if (simpleSelectTitleBean.getTitle().equals("无")) {
                            textPeriods.setText("");
                        } else {
                            selectPeriodsType = Integer.parseInt(simpleSelectTitleBean.getTitle());
                            textPeriods.setText(simpleSelectTitleBean.getTitle());
                        }
                    }).createDialog();
        }
    }

    /**
     * Asks for camera permission through RxPermissions and opens CameraActivity with request 2234
     * when it is granted. The subscription is added to the base class's disposable container.
     */
    private void clickScan() {

        getCompositeDisposable().add(new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                startActivityForResult(new Intent(this, CameraActivity.class), 2234);
            } else {
                ToastUtil.showToast("请开启相机权限");
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2224 && resultCode == 2224) {
            if (data != null) {
                organization_id = data.getIntExtra("organization_id", 0);
                product_policy_id = data.getIntExtra("product_policy_id", 0);
                product_name = data.getStringExtra("product_name");
                product_name1 = data.getStringExtra("product_name");
                organization_name1 = data.getStringExtra("organization_name");
                organization_name = data.getStringExtra("organization_name");
                organization_logo = data.getStringExtra("organization_logo");
                // update_id and product_id both take the picked product. MyTextWatcher1 then
                // compares update_id with the loaded product.
                update_id = data.getIntExtra("product_id", 0);
                product_id = data.getIntExtra("product_id", 0);
                car_type = data.getIntExtra("car_type", 0);
                // After the detail has loaded, this label change fires MyTextWatcher1. That
                // watcher fetches materials again and rebuilds the term and rate lists.
                tvProduct.setText(organization_name + "-" + product_name);
            }
        } else if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                textBrand.setText(brand_name + " " + series_name);
            }
        } else if (requestCode == 2234 && resultCode == 2234) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("idCardInfo"))){
                // The camera result is JSON; its name, num and address keys fill the name, ID
                // number and address fields.
                JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("idCardInfo"));
                editName.setText(jsonObject.getString("name"));
                editIdCode.setText(jsonObject.getString("num"));
                editIdAddress.setText(jsonObject.getString("address"));
            }
        }  else if (requestCode == 3001 &&  resultCode == RESULT_OK) {
            if (data != null){
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The car library returns long ids. Brand and series are narrowed to int,
                    // while modelId stays a long.
                    brand_id = (int) bundle.getLong("key_car_brand_id",0);
                    brand_name = bundle.getString("key_car_brand_name","");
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


    @Override
    public void getInputInformationSucceed() {
        if (status == 1) {
            presenter.EditCommintInfo(finance_id, status);
        }
    }

    @Override
    public void getInputInformationError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRequestDataError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void commintImgeSucceed() {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("信息提交成功");
        Intent intent = new Intent(this, LoadCustomerActiviy.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void commintImgeError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        // Code 100001 gets a network message that points the user to the refresh button.
        if (requestCode == 100001) {
            ToastUtil.showToast("网络异常，请点击刷新重试");
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void edittImgeInfoSucceed() {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("信息提交成功");
        Intent intent = new Intent(this, LoadCustomerActiviy.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void edittImgeInfoError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!textIdType.getText().toString().equals(card_name)) {
            editIdCode.setText(null);
            btnScan.setVisibility(s.toString().equals("身份证") ? View.VISIBLE : View.GONE);
        } else {
            btnScan.setVisibility(textIdType.getText().toString().equals("身份证") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void geEntryLoadCustomerDetailSucceed(EntryLoadCustomerDetail response) {
        card_name = response.order.id_name;
        isRevoke = response.order.is_revoke;
        load_str_amount = response.order.loan_amount + "";
        card_Id = response.order.id_num;
        selectIdType = response.order.id_type;
        brand_id = response.order.brand_id;
        brand_name = response.order.brand_name;
        modelId = response.order.model_id;
        modelName = response.order.model_name;
        carUseType = response.order.car_use;
        series_id = response.order.series_id;
        series_name = response.order.series_name;
        selectPeriodsType = response.order.pay_periods;

        product_id = response.order.product_id;
        update_product_id = response.order.product_id;
        if(response.order.product_name.contains("-")){
            String[] split = response.order.product_name.split("-");
            product_name = split[1];
        }else {
            product_name = response.order.product_name;
        }
        product_name = response.order.product_name;
        // Full loaded product name. MyTextWatcher1 compares the product label with it to decide
        // whether to keep the loaded term and rate.
        product_name_java = response.order.product_name;
        product_policy_id = response.order.product_policy_id;
        organization_id = response.order.organization_id;
        organization_logo = response.order.organization_logo;
        organization_name = response.order.organization_name;
        finance_id = response.order.finance_id;
        // The loaded rate and term count fill the same fields the pickers use, so an unchanged
        // form passes the term and rate checks.
        select_rate_id = response.order.rate;
        editName.setText(response.order.user_name);
        editPhone.setText(response.order.phone);
        textIdType.setText(response.order.id_name);
        editIdCode.setText(response.order.id_num);
        selectMarray = response.order.marry;
        // Turns the stored marital id back into its title through the same list chooseMarray uses.
        textIdMarry.setText(Util.getSelectTitle("",response.order.marry,Constant.pickCustomerMarryList));
        if (response.order.id_name.equals("身份证")) {
            btnScan.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.GONE);
        }
        editIdAddress.setText(response.order.address);
        textCarUse.setText(Util.getSelectTitle(response.order.car_use,Constant.addLoanCarUse));
        if (response.order.car_use == 2){
            llCarType2.setVisibility(View.VISIBLE);
            viewCarType2.setVisibility(View.VISIBLE);
            // Null second-level values fall back to the same "0" and "" defaults that mean none.
            cartype_first_id = response.order.cartype_first_id == null?"0":response.order.cartype_first_id;
            cartype_second_id = response.order.cartype_second_id == null?"0":response.order.cartype_second_id;
            cartype_first_name = response.order.cartype_first_name == null?"":response.order.cartype_first_name;
            cartype_second_name = response.order.cartype_second_name == null?"":response.order.cartype_second_name;
            if(!TextUtils.isEmpty(cartype_second_name)){
                textCarType2.setText(cartype_second_name);
            }else{
                textCarType2.setText(cartype_first_name);
            }
        } else {
            llCarType2.setVisibility(View.GONE);
            viewCarType2.setVisibility(View.GONE);
        }
        textBrand.setText(getString(R.string.str_car_model_format, response.order.brand_name,response.order.series_name, response.order.model_name));
        editPrice.setText(response.order.car_price + "");
        editLoan.setText(response.order.loan_amount + "");
        textPeriods.setText(response.order.pay_periods + "");
        // The coefficient is appended in parentheses only when the order has one.
        if (TextUtils.isEmpty(response.order.coefficient)) {
            tvRate.setText(response.order.rate + "%");
        } else {
            tvRate.setText(response.order.rate + "%(" + response.order.coefficient + ")");
        }
        if (TextUtils.isEmpty(response.order.product_name)) {
            tvProduct.setText("");
        } else {
            tvProduct.setText(product_name);
        }
        if (TextUtils.isEmpty(response.order.remark)) {
            editRemark.setText(null);
        } else {
            editRemark.setText(response.order.remark);
        }
        loan_type = response.order.loan_type;
        // Loan types 2 and 3 restore the matching checkbox and the company fields; any other value
        // hides the company block.
        if (loan_type == 2 || loan_type == 3) {
            if (loan_type == 2) {
                cbMain.setChecked(true);
            } else {
                cbAffiliated.setChecked(true);
            }
            companyInfo.setVisibility(View.VISIBLE);
            llConpanyInfo.setVisibility(View.VISIBLE);
            etCompanyName.setText(response.order.business_name);
            etCompanyNo.setText(response.order.business_license);
        } else {
            cbMain.setChecked(false);
            cbAffiliated.setChecked(false);
            companyInfo.setVisibility(View.GONE);
            llConpanyInfo.setVisibility(View.GONE);
        }
        // From here on, editing the loan amount clears product, term and rate, and changing the
        // product label runs MyTextWatcher1.
        editLoan.addTextChangedListener(new MyTextWatcher());
        tvProduct.addTextChangedListener(new MyTextWatcher1());
        textIdType.addTextChangedListener(this);

        // isInputType takes the stored value directly, so -1 falls to the "--" label below.
        isInputType = response.order.is_input;
        isGroup = response.order.is_group;
        tvGroup.setText(Util.getSelectTitle(isGroup,Constant.addLoanInfoGroup));
        // Looks up the title by id in Constant.addLoanInfoInput. With no match, the label keeps
        // its previous text.
        if (isInputType != -1){
            for (SimpleSelectTitleBean dataBean : Constant.addLoanInfoInput) {
                if (dataBean.getId() == isInputType) {
                    tvInput.setText(dataBean.getTitle());
                    break;
                }
            }
        } else {
            tvInput.setText("--");
        }
    }


    @Override
    public void getEntryLoadCustomerDetailError(int requestCode, String msg) {
        ToastUtil.showToast(msg);
    }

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

    @Override
    public void baseDataSucc(BaseDataList baseDataList) {
        idTypeList = baseDataList.data_idType;
        SPUtil.putString("sp_idcards", JSON.toJSONString(idTypeList));
    }

    @Override
    public void baseDataErroe(String msg) {

    }

    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        photoFragment.setMaterialTypeList(response.list);
        // A FragmentTransaction can be committed only once. Later responses, after a checkbox or
        // product change, only update the fragment's list.
        if (!photoFragment.isAdded()) {
            fragmentTransaction.replace(R.id.fl_content_request, photoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        List<MaterialImgResponse.ListBean> lists = response.list;
        List<MaterialImgResponse.FileListBean> file_list = response.file_list;
        realm.beginTransaction();
        RealmResults<Attachment> realmResults = realm.where(Attachment.class).equalTo("financeId", finance_id).equalTo("materialType", 1).findAll();
        realmResults.deleteAllFromRealm();
        // Matches on file_type equal to a material id. Example: a file of type 5 is stored only if
        // the list has an item with id 5, and it takes that item's name. Unmatched files are not
        // stored.
        for (MaterialImgResponse.FileListBean attachmentItem : response.file_list) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).id == attachmentItem.file_type) {
                    Attachment attachment = new Attachment();
                    attachment.setId(attachmentItem.id);
                    attachment.setThumbnail(attachmentItem.thumbnail);
                    attachment.setUrl(attachmentItem.url);
                    attachment.setFinanceId(finance_id);
                    // Every stored file is marked with status 200.
                    attachment.setStatus(200);
                    attachment.setFileName(attachmentItem.file_name);
                    attachment.setFileId(attachmentItem.file_id);
                    attachment.setFileType(attachmentItem.file_type);
                    attachment.setObjectId(lists.get(i).id);
                    attachment.setObjectName(lists.get(i).name);
                    attachment.setMaterialType(attachmentItem.material_type);
                    realm.copyToRealmOrUpdate(attachment);
                }
            }
        }
        realm.commitTransaction();
    }

    @Override
    public void getMaterialImgError(int requestCode, String msg) {

    }

   /**
    * Rebuilds termList and rateList from the first policy whose financing range holds aha. With no
    * match, each list gets a single "无" entry. When the loan field is empty, the previous
    * dataBeans and aha are reused.
    */
   public void selectRangeRate() {

        if (rateList != null) {
            rateList.clear();
        }
        if (termList != null) {
            termList.clear();
        }
        if (termList != null) {
            termList.clear();
        }

        if (!TextUtils.isEmpty(editLoan.getText().toString().trim())) {
            dataBeans = realm.where(PolicyListBean.class).equalTo("status", 1).equalTo("product_id", product_id).findAll();
            aha = Double.parseDouble(editLoan.getText().toString().trim());
        }

        // The range includes its start and excludes its end. Example: start 5 and end 20 match aha
        // 10 and 5 but not 20. A term string "12,24,36" gives three items, and rates "1.2,1.5"
        // give "1.2%" and "1.5%".
        RealmResults<PolicyListBean> listBeans = dataBeans.where().lessThanOrEqualTo("financeamount_start", aha).and().greaterThan("financeamount_end", aha).findAll();
        if (listBeans != null && listBeans.size() > 0) {
            String[] terms = listBeans.get(0).getTerm().split(",");
            String[] rates = listBeans.get(0).getInterest_rate().split(",");
            for (int i = 0; i < terms.length; i++) {
                termList.add(new SimpleSelectTitleBean(i, terms[i]));
            }
            for (int i = 0; i < rates.length; i++) {
                rateList.add(new SimpleSelectTitleBean(i, rates[i] + "%"));
            }
        } else {
            termList.add(new SimpleSelectTitleBean(1, "无"));
            rateList.add(new SimpleSelectTitleBean(1, "无"));
        }
    }


    /**
     * Any edit to the loan amount voids the product, term and rate chosen for the old amount.
     */
    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the product label also fires MyTextWatcher1's empty branch, which resets
            // the numeric term and rate to -1.
            tvProduct.setText(null);
            textPeriods.setText(null);
            tvRate.setText(null);
        }
    }

    /**
     * Runs on every product-label change. It fetches materials again, decides whether term and
     * rate are kept, sets update_status and product_id, and rebuilds the term and rate lists the
     * same way selectRangeRate does.
     */
    private class MyTextWatcher1 implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // car_type and the ids come from the last product pick, and loan_type from the
            // checkboxes.
            getIImgPresenter.PosetApplyContract(1, car_type, product_policy_id, organization_id, 2, finance_id, loan_type, fastLoan);

            if (!TextUtils.isEmpty(tvProduct.getText().toString())) {

                // The first change that still matches the loaded name keeps the loaded term and
                // rate. Every later change clears both labels.
                if (isFresh && tvProduct.getText().toString().equals(product_name_java)){
                    isFresh = false;
                } else {
                    textPeriods.setText(null);
                    tvRate.setText(null);
                }
                // Example: loaded product 7. Picking 7 again gives update_status 0; picking 9
                // gives 1 and sets product_id to 9.
                if (update_product_id == update_id) {
                    update_status = 0;
                } else {
                    update_status = 1;
                    product_id = update_id;
                }
            } else {
                // An empty label resets both numeric choices, so commintEdit asks for term and
                // rate again.
                textPeriods.setText(null);
                tvRate.setText(null);
                select_rate_id = -1;
                selectPeriodsType = -1;
            }
            if (rateList != null) {
                rateList.clear();
            }
            if (termList != null) {
                termList.clear();
            }
            if (!TextUtils.isEmpty(editLoan.getText().toString().trim())) {
                dataBeans = realm.where(PolicyListBean.class).equalTo("status", 1).equalTo("product_id", product_id).findAll();
                aha = Double.parseDouble(editLoan.getText().toString().trim());
            }

            // no policy query has run yet while the loan amount is empty
            RealmResults<PolicyListBean> listBeans = dataBeans == null ? null : dataBeans.where().lessThanOrEqualTo("financeamount_start", aha).and().greaterThan("financeamount_end", aha).findAll();
            // Same list rule as selectRangeRate: items come from the first matching policy, or a
            // single "无" entry when none match.
            if (listBeans != null && listBeans.size() > 0) {
                String[] terms = listBeans.get(0).getTerm().split(",");
                String[] rates = listBeans.get(0).getInterest_rate().split(",");
                for (int i = 0; i < terms.length; i++) {
                    termList.add(new SimpleSelectTitleBean(i, terms[i]));
                }
                for (int i = 0; i < rates.length; i++) {
                    rateList.add(new SimpleSelectTitleBean(i, rates[i] + "%"));
                }
            } else {
                termList.add(new SimpleSelectTitleBean(1, "无"));
                rateList.add(new SimpleSelectTitleBean(1, "无"));
            }
        }
    }
}
