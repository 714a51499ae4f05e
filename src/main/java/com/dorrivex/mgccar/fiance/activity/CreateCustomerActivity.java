/*
 * Screen for entering a customer, used both to create a new customer and to edit an existing one,
 * chosen by the "from" extra. initBaseView stores that extra in froma and, in edit mode, fills the
 * form from a ClueDetailDetail. initData wires the clickable rows, creates the three presenters
 * and starts two loads: the option lists (occupation, source, buy time, intention level) through
 * ClueCustomerBasicInfoPresenter, and the province/city/district tree from Realm. Selection
 * dialogs write both the shown text and matching id fields; commitCreateCustomer gathers them
 * through initPutData, validates, and sends them to CreateCustomerPresenter or
 * EditSureCarInforPresenter depending on froma, whose callbacks close the loader and navigate.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.OptionsPickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.fiance.iview.ICreateCustomerView;
import com.dorrivex.mgccar.fiance.iview.IEditSureCarInfoView;
import com.dorrivex.mgccar.fiance.presenter.ClueCustomerBasicInfoPresenter;
import com.dorrivex.mgccar.fiance.presenter.CreateCustomerPresenter;
import com.dorrivex.mgccar.fiance.presenter.EditSureCarInforPresenter;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.MyBundle1;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新创建客户页面
 */

public class CreateCustomerActivity extends BaseCompatActivity implements ICreateCustomerView, IClueBasicInfoView,
        IEditSureCarInfoView {


    /**
     * Created in initData, so it is null until then; commitCreateCustomer relies on initData
     * having run first.
     */
    CreateCustomerPresenter presenter;

    /**
     * 客户性别
     */
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    @BindView(R.id.rb_man)
    RadioButton rbMan;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * 意向等级
     */
    @BindView(R.id.rl_rank_intent)
    RelativeLayout rlRankIntent;

    @BindView(R.id.tv_rank_intent)
    TextView tvRankIntent;

    @BindView(R.id.tv_start4)
    TextView tvStart4;

    @BindView(R.id.tv_start2)
    TextView tvStart2;
    /**
     * 车型意向
     */
    @BindView(R.id.rl_car_intent)
    RelativeLayout rlCarIntent;

    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;
    /**
     * 客户来源
     */
    @BindView(R.id.rl_1_source)
    RelativeLayout rlSource;

    @BindView(R.id.tv_customer_source)
    TextView tv_customer_source;
    //用户职业
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;

    @BindView(R.id.tv_profession)
    TextView tvProfession;
    //所在地区
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * 支付方式
     */
    @BindView(R.id.rl_buy_way)
    RelativeLayout rlBuyWay;

    @BindView(R.id.tv_buy_way)
    TextView tvBuyWay;

    /**
     * 购车时间
     */
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;

    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;

    /**
     * 备注客户信息
     */
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;

    @BindView(R.id.tv_save_info)
    TextView tv_save_info;

    @BindView(R.id.toolbarLayout)
    AppBarLayout toolbarLayout;

    @BindView(R.id.rb_ok)
    RadioButton rbOk;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_update)
    RadioGroup rgUpdate;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    /**
     * Snapshots of the form text taken by initPutData and overwritten on each save or back press.
     * In edit mode intentCarGrade first holds the loaded level, which is what lets initPutData
     * detect a level change.
     */
    String name, phone, intentCarGrade, customerSource, carType, remark;
    String createTime;
    /**
     * Copied from the detail in edit mode; the edit request and the success screen read
     * clueDetailDetail.customer_id directly.
     */
    int customerId;//客户ID
    /**
     * Stays 0 until initPutData sees the level label differ from the held intentCarGrade, then
     * becomes 1 and is not reset, so it is sent as 1 even if the level is later changed back.
     */
    int change_type;//意向等级是否修改的标识

    /**
     * -1 means no car picked yet; onActivityResult replaces it with the picked brand, or 0 when
     * the result carries no brandId extra.
     */
    int brand_id = -1;
    String brand_name;

    int series_id = -1;
    String series_name;
    String typeName;
    /**
     * Mode tag copied from the "from" extra; the back and save handlers compare it against
     * "createClueActivity" and "intentDetail".
     */
    String froma;

    private UserRoleAndTeamBean userRoleAndTeamBean;
    /**
     * Last entry picked in the pay-way dialog.
     */
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    /**
     * Fixed pay-way choices added in initData with ids 1 and 2, the same pay_type values
     * showDataIntent maps back to text.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    /**
     * -1 until a pay way is picked in the dialog or loaded from the detail; sent unchanged.
     */
    int pay_type = -1;//支付方式
    /**
     * Set at commit time from the rbOk/rbNo radios: 1 or 0, and -1 when neither is checked.
     */
    int is_updeta = -1;//是否置换

    /**
     * Ids of the chosen server option-list entries; -1 means nothing chosen and is sent as is.
     */
    int selectOriginId = -1;
    int selectBuyTimeId = -1;
    int selectOccupationId = -1;
    /**
     * Region chosen in the address picker or loaded in edit mode; an id of -1 with a null name
     * marks that level as unset.
     */
    private int pledgeProvinceId = -1, pledgeCityId = -1, pledgeCountyId = -1;
    private String pledgeProvince, pledgeCity, pledgeCounty;

    /**
     * Id-bearing region tree built by initCityData; provinceList[i], cityList[i][j] and
     * districtList[i][j][k] must line up index for index with the strings the picker shows,
     * because onOptionsSelect maps wheel positions back through these lists.
     */
    private List<MyBundle1> provinceList;
    private List<List<MyBundle1>> cityList;
    private List<List<List<MyBundle1>>> districtList;
    /**
     * Written on the io thread only after the whole tree is built and read on the main thread by
     * chooseAddress; volatile makes that write visible, so the picker does not open while lists
     * are still filling.
     */
    private volatile boolean cityLoaded;
    /**
     * String and bundle lists handed to the wheel picker, one column each for province, city and
     * district.
     */
    private ArrayList<MyBundle1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    int provinceIndex = 0;
    int cityIndex = 0;
    /**
     * 1 for rbMan and 0 for rbWoman, set at commit; keeps its earlier value, initially -1, when
     * neither radio is checked.
     */
    int isSext = -1;
    /**
     * Model id from the car picker; -1 until a model is chosen or loaded.
     */
    int typeId = -1;

    ClueCustomerBasicInfoPresenter clueCustomerBasicInfoPresenter;

    EditSureCarInforPresenter editSureCarInforPresenter;
    /**
     * Defaults to an empty detail for create mode; edit mode replaces it with the passed detail,
     * whose customer_id is used for the edit request and the follow-up detail screen.
     */
    ClueDetailDetail clueDetailDetail = new ClueDetailDetail();

    @Override
    protected void initBaseView() {
        super.initBaseView();

        // The "from" extra picks the mode: "createClueActivity" opens an empty form titled for
        // creation, "intentDetail" titles it for editing and loads the serialized detail into the
        // form.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("from").equals("createClueActivity")) {
                setToolbar("创建客户");
                froma = bundle.getString("from");
            } else if (bundle.getString("from").equals("intentDetail")) {
                setToolbar("编辑客户");
                ClueDetailDetail clueDetailDetail = (ClueDetailDetail) bundle.getSerializable("clueDetailDetail");
                this.clueDetailDetail = clueDetailDetail;
                froma = bundle.getString("from");
                createTime = bundle.getString("createTime");
                showDataIntent(clueDetailDetail);
            }
        }
    }


    /**
     * Copies the detail into both widgets and id fields, so saving without changes resubmits the
     * same ids; intentCarGrade keeps the original level for change_type detection.
     */
    private void showDataIntent(ClueDetailDetail clueDetailDetail) {
        intentCarGrade = clueDetailDetail.intention_level;
        customerId = clueDetailDetail.customer_id;
        editName.setText(clueDetailDetail.user_name);
        editPhone.setText(clueDetailDetail.phone);
        // gender 0 checks the woman radio and 1 the man radio; any other value leaves both
        // unchecked.
        if (clueDetailDetail.gender == 0) {
            rbWoman.setChecked(true);
        } else if (clueDetailDetail.gender == 1) {
            rbMan.setChecked(true);
        }
        selectOccupationId = clueDetailDetail.occupation_id;
        tvProfession.setText(clueDetailDetail.occupation_name);
        pledgeProvinceId = clueDetailDetail.province_id;
        pledgeCityId = clueDetailDetail.city_id;
        pledgeCountyId = clueDetailDetail.county_id;
        pledgeProvince = clueDetailDetail.province_name;
        pledgeCity = clueDetailDetail.city_name;
        pledgeCounty = clueDetailDetail.county_name;
        // Names are joined without separators, e.g. province "A" and city "B" show "AB", and the
        // county is appended only when present; the address picker separates with two spaces
        // instead.
        if (!TextUtils.isEmpty(clueDetailDetail.province_name)) {
            String addressa;
            if (TextUtils.isEmpty(clueDetailDetail.county_name)) {
                addressa = clueDetailDetail.province_name + clueDetailDetail.city_name;
            } else {
                addressa = clueDetailDetail.province_name + clueDetailDetail.city_name + clueDetailDetail.county_name;
            }
            tvAddress.setText(addressa);
        }

        tvRankIntent.setText(clueDetailDetail.intention_level);
        // The car label is shown only when a brand name exists, with the model name added when
        // present.
        if (!TextUtils.isEmpty(clueDetailDetail.brand_name)) {
            String str_tvCarIntent;
            if (!TextUtils.isEmpty(clueDetailDetail.type_name)) {
                str_tvCarIntent = clueDetailDetail.brand_name + clueDetailDetail.series_name + clueDetailDetail.type_name;
            } else {
                str_tvCarIntent = clueDetailDetail.brand_name + clueDetailDetail.series_name;
            }
            tvCarIntent.setText(str_tvCarIntent);
        }
        series_name = clueDetailDetail.series_name;
        brand_name = clueDetailDetail.brand_name;
        typeName = clueDetailDetail.type_name;
        typeId = clueDetailDetail.type_id;
        brand_id = clueDetailDetail.brand_id;
        series_id = clueDetailDetail.series_id;
        tv_customer_source.setText(clueDetailDetail.origin_name);
        selectOriginId = clueDetailDetail.origin;


        // is_replace 1 checks rbOk and 0 checks rbNo; other values leave the group unchecked,
        // which commit then sends as -1.
        if (clueDetailDetail.is_replace == 1) {
            rbOk.setChecked(true);
        } else if (clueDetailDetail.is_replace == 0) {
            rbNo.setChecked(true);
        }
        // Values 1 and 2 match the payWayList ids; the raw pay_type is kept even when it matches
        // neither.
        if (clueDetailDetail.pay_type == 1) {
            tvBuyWay.setText("全款");
        } else if (clueDetailDetail.pay_type == 2) {
            tvBuyWay.setText("分期");
        }
        pay_type = clueDetailDetail.pay_type;
        tvBuyTime.setText(clueDetailDetail.buy_time_name);
        selectBuyTimeId = clueDetailDetail.buy_time;
        tvRemarks.setText(clueDetailDetail.remark);
    }

    @Override
    protected void initData() {
        super.initData();
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "全款"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "分期"));
        presenter = new CreateCustomerPresenter(this);
        editSureCarInforPresenter = new EditSureCarInforPresenter(this);
        // Registers all three presenters with the base class, then binds each to this context
        // before any request is issued.
        addPresenter(clueCustomerBasicInfoPresenter = new ClueCustomerBasicInfoPresenter(this), presenter, editSureCarInforPresenter);
        clueCustomerBasicInfoPresenter.bindContext(this);
        presenter.bindContext(this);
        editSureCarInforPresenter.bindContext(this);
        // Each row uses this activity as listener, so taps arrive in onSingleClick keyed by view
        // id.
        rlCarIntent.setOnClickListener(this);
        rlRankIntent.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlBuyWay.setOnClickListener(this);
        rlProfession.setOnClickListener(this);
        rlBuyTime.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        tv_save_info.setOnClickListener(this);
        // Must come before initCityData, which adds its Realm subscription to this container.
        compositeDisposable = getCompositeDisposable();
        // Prefetches option lists without opening a dialog; 100 matches none of the cases in
        // getBasiciInfoSucceed, so the result is only cached.
        clueCustomerBasicInfoPresenter.getClueCustomicInfo(false, 100);
        initCityData();
    }

    /**
     * Builds the region tree from Realm on an io thread. Each province appends one entry to each
     * of six lists, so index i means the same province everywhere. Every city's district lists
     * start with a "please select" placeholder at index 0 that gets no id; e.g. districts X and Y
     * give the column [placeholder, X, Y], so wheel index 2 maps to Y and index 0 clears the
     * county.
     */
    private void initCityData() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        compositeDisposable.add(
                Observable.create((ObservableOnSubscribe<String>) e -> {
                    // Realm instances are tied to the thread that opens them, so this one is
                    // opened and closed inside the io task and its results are copied into
                    // MyBundle1 objects.
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class).findAll();
                    for (ProvinceEntity provinceEntity : provinceResults) {
                        MyBundle1 provinceItem = new MyBundle1();
                        provinceItem.setId(provinceEntity.getId());
                        // A missing province name becomes an empty string so the wheel has text to
                        // show.
                        provinceItem.setName(!TextUtils.isEmpty(provinceEntity.getName()) ? provinceEntity.getName() : "");
                        provinceList.add(provinceItem);
                        options1Items.add(provinceItem);
                        List<MyBundle1> tempCityList = new ArrayList<>();
                        List<List<MyBundle1>> tempCityDistrictList = new ArrayList<>();
                        RealmResults<CityEntity> cityResults = realm.where(CityEntity.class).equalTo("provinceId", provinceItem.getId()).findAll();
                        ArrayList<String> option2 = new ArrayList<>();
                        ArrayList<ArrayList<String>> arrayListArrayList = new ArrayList<>();
                        for (CityEntity cityEntity : cityResults) {
                            MyBundle1 cityItem = new MyBundle1();
                            cityItem.setId(cityEntity.getId());
                            cityItem.setName(cityEntity.getName());
                            tempCityList.add(cityItem);
                            option2.add(cityItem.getName());
                            List<MyBundle1> tempDistrictList = new ArrayList<>();
                            RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class)
                                    .equalTo("provinceId", provinceEntity.getId()).equalTo("cityId", cityEntity.getId()).findAll();
                            ArrayList<String> arrayList = new ArrayList<>();
                            // Placeholder text at index 0 of the shown district column; the
                            // matching bundle is inserted below.
                            arrayList.add(getString(R.string.str_please_select));
                            for (DistrictEntity districtEntity : districtResults) {
                                arrayList.add(districtEntity.getName());
                                MyBundle1 districtItem = new MyBundle1();
                                districtItem.setId(districtEntity.getId());
                                districtItem.setName(districtEntity.getName());
                                tempDistrictList.add(districtItem);
                            }
                            arrayListArrayList.add(arrayList);
                            MyBundle1 districtItem = new MyBundle1();
                            districtItem.setName(getString(R.string.str_please_select));
                            // Inserted at position 0 so bundle indexes match the shown column,
                            // which also starts with the placeholder.
                            tempDistrictList.add(0, districtItem);
                            tempCityDistrictList.add(tempDistrictList);
                        }
                        options3Items.add(arrayListArrayList);
                        options2Items.add(option2);
                        // A province with no cities still gets an empty-named city and a one-entry
                        // district list, so cityList and districtList keep one entry per province.
                        if (tempCityList.size() == 0) {
                            MyBundle1 cityItem = new MyBundle1();
                            cityItem.setName("");
                            tempCityList.add(cityItem);
                        }
                        if (tempCityDistrictList.size() == 0) {
                            List<MyBundle1> tempCity = new ArrayList<>();
                            MyBundle1 cityItem = new MyBundle1();
                            cityItem.setName("");
                            tempCity.add(cityItem);
                            tempCityDistrictList.add(tempCity);
                        }
                        cityList.add(tempCityList);
                        districtList.add(tempCityDistrictList);
                    }
                    realm.close();
                    // Set last, after realm.close, so chooseAddress sees a finished tree.
                    cityLoaded = true;
                }).subscribeOn(Schedulers.io()).subscribe()
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_customer;
    }

    @Override
    protected void onSingleClick(View v) {
        // The toolbar back button runs the discard check only in create mode; in edit mode this
        // case does nothing.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                if (!froma.equals("intentDetail")) {
                    agaginToBack();
                }
                break;
            case R.id.tv_save_info:
                commitCreateCustomer();
                break;
            case R.id.rl_car_intent:
                // Request code 1234; onActivityResult also needs result code 1234 before it reads
                // the car extras.
                startActivityForResult(new Intent(this, SelectBrandActivity.class), 1234);
                break;
            case R.id.rl_rank_intent:
                chooseRankGrade();
                break;
            case R.id.rl_1_source:
                chooseCustomerSource();
                break;
            case R.id.rl_buy_way:
                choosePayWay();
                break;
            case R.id.rl_profession:
                chooseProfession();
                break;
            case R.id.rl_buy_time:
                choosePayTime();
                break;
            case R.id.rl_address:
                chooseAddress(v);
                break;
        }
    }

    /**
     * Hides the keyboard, then opens a three-column wheel over the options lists; until
     * initCityData has finished, or if no province was loaded, the tap is ignored.
     */
    private void chooseAddress(View v) {
        hideInputMethodManager();
        if (!cityLoaded || provinceList.size() == 0) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Wheel positions index into the id lists that parallel the shown strings; a
                // county position of 0 is the placeholder.
                MyBundle1 provinceBundle = provinceList.get(options1);
                MyBundle1 cityBundle = cityList.get(options1).get(options2);
                MyBundle1 countyBundle = districtList.get(options1).get(options2).get(options3);
                // A null entry or an id of 0 clears that level to -1 and null, so the county
                // placeholder or an empty city filler leaves the level unset.
                if (provinceBundle != null && provinceBundle.getId() != 0) {
                    pledgeProvinceId = provinceBundle.getId();
                    pledgeProvince = provinceBundle.getName();
                } else {
                    pledgeProvinceId = -1;
                    pledgeProvince = null;
                }
                if (cityBundle != null && cityBundle.getId() != 0) {
                    pledgeCityId = cityBundle.getId();
                    pledgeCity = cityBundle.getName();
                } else {
                    pledgeCityId = -1;
                    pledgeCity = null;
                }
                if (countyBundle != null && countyBundle.getId() != 0) {
                    pledgeCountyId = countyBundle.getId();
                    pledgeCounty = countyBundle.getName();
                } else {
                    pledgeCountyId = -1;
                    pledgeCounty = null;
                }
                // Set levels are joined with two spaces each except the county, e.g. province "P"
                // and city "C" without county give "P  C  ".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(pledgeProvince)) {
                    stringBuilder.append(pledgeProvince + "  ");
                }
                if (!TextUtils.isEmpty(pledgeCity)) {
                    stringBuilder.append(pledgeCity + "  ");
                }
                if (!TextUtils.isEmpty(pledgeCounty)) {
                    stringBuilder.append(pledgeCounty);
                }
                tvAddress.setText(stringBuilder.toString());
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
                .setDivierHeight(4)
                .setWheelVisibleItem(11)
                .setItemHeight(DensityUtil.dp2px(30))
                .build();
        // The picker shows strings only; ids are recovered from the parallel lists in
        // onOptionsSelect.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(v);
    }

    /**
     * Opens the dialog at once if the option lists are cached; otherwise shows a loader and
     * refetches with 104, so getBasiciInfoSucceed opens this dialog when data arrives.
     */
    private void chooseRankGrade() {
        if (userRoleAndTeamBean != null) {
            showSlectIntentGradeDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 104);
        }
    }

    /**
     * Only the label is set here; intentCarGrade is refreshed from that label by initPutData at
     * save or back time.
     */
    private void showSlectIntentGradeDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_intent_rank))
                .setDataList(userRoleAndTeamBean.intention_level)
                .setClickItem(time -> tvRankIntent.setText(time.name))
                .createDialog();
    }


    /**
     * Takes a fresh snapshot, then finishes at once when name, phone, level, source and car text
     * are all empty, and otherwise asks for confirmation. Occupation, address, pay way, buy time
     * and remark are not part of this check.
     */
    private void agaginToBack() {
        initPutData();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(intentCarGrade) && TextUtils.isEmpty(customerSource) && TextUtils.isEmpty(carType)) {
            finish();
        } else {
            new CustomDialog.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent("退出后内容被清空，确认退出？")
                    .setPositiveButton((dialog, which) -> finish())
                    .create();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Snapshots on every key press, not only back, so change_type can be set here too.
        initPutData();
        // Unlike the toolbar back, this runs in both modes; the back key is handled here without
        // calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //设置物理返回键
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(intentCarGrade) && TextUtils.isEmpty(customerSource) && TextUtils.isEmpty(carType)) {
                finish();
            } else {
                new CustomDialog.Builder(this)
                        .chooseConfirmOrYes(true)
                        .setDialogContent("退出后内容被清空，确认退出？")
                        .setPositiveButton((dialog, which) -> finish())
                        .create();
            }
            return false;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Same cache-or-fetch pattern; 101 makes the fetch callback open the buy-time dialog.
     */
    private void choosePayTime() {
        if (userRoleAndTeamBean != null) {
            showSelectTimeDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 101);
        }
    }

    /**
     * 102 makes the fetch callback open the occupation dialog.
     */
    private void chooseProfession() {
        if (userRoleAndTeamBean != null) {
            showSlectOccupationDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 102);
        }
    }

    /**
     * Uses the fixed payWayList, so no server data is needed; the picked id becomes pay_type and
     * its title the label.
     */
    private void choosePayWay() {
        new SelectTextDialog.Builder(this).
                setTitle(getString(R.string.str_pay_way))
                .setDataList(payWayList).setClickItem(obj -> {
            simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
            pay_type = simpleSelectTitleBean.getId();
            tvBuyWay.setText(simpleSelectTitleBean.getTitle());
        }).createDialog();
    }

    /**
     * 103 makes the fetch callback open the source dialog.
     */
    private void chooseCustomerSource() {
        if (userRoleAndTeamBean != null) {
            showSlectOriginDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 103);
        }
    }

    /**
     * Stores both the label, checked by validation, and the id, which is what is submitted.
     */
    private void showSlectOriginDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_customer_source))
                .setDataList(userRoleAndTeamBean.origin)
                .setClickItem((orgin) -> {
                    tv_customer_source.setText(orgin.name);
                    selectOriginId = orgin.id;
                }).createDialog();
    }

    /**
     * Occupation is optional at save time; selectOccupationId stays -1 if never chosen.
     */
    private void showSlectOccupationDialog() {
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_profession))
                .setDataList(userRoleAndTeamBean.occupation)
                .setClickItem(occupation -> {
                    tvProfession.setText(occupation.name);
                    selectOccupationId = occupation.id;
                }).createDialog();
    }

    /**
     * The picked id goes into selectBuyTimeId, sent with either request.
     */
    private void showSelectTimeDialog() {
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_buy_time))
                .setDataList(userRoleAndTeamBean.buy_time)
                .setClickItem(time -> {
                    tvBuyTime.setText(time.name);
                    selectBuyTimeId = time.id;
                }).createDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the pair 1234/1234 counts as a car pick; other results go to the base class.
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                // Missing int extras become 0, replacing the -1 defaults.
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                typeId = data.getIntExtra("paulId", 0);
                typeName = data.getStringExtra("paulName");
                // The model is shown only when paulName is present, e.g. brand "B", series "S" and
                // no model show "B S".
                if (typeName == null) {
                    tvCarIntent.setText(brand_name + " " + series_name);
                } else {
                    tvCarIntent.setText(brand_name + " " + series_name + " " + typeName);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the text fields into the String snapshots. Order matters: the level comparison must
     * run before intentCarGrade is overwritten. Example: edit mode loaded "A"; if the label now
     * shows "B", change_type becomes 1. In create mode intentCarGrade starts null, so the first
     * snapshot does not flag a change.
     */
    public void initPutData() {
        name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(intentCarGrade)) {
            if (!intentCarGrade.equals(tvRankIntent.getText().toString().trim())) {
                change_type = 1;
            }
        }
        intentCarGrade = tvRankIntent.getText().toString().trim();
        customerSource = tv_customer_source.getText().toString().trim();
        carType = tvCarIntent.getText().toString().trim();
        remark = tvRemarks.getText().toString().trim();
    }

    /**
     * Takes a snapshot, derives the radio values, then validates in a fixed order and stops at the
     * first failure with a toast; only after all checks pass does it dispatch on froma.
     */
    private void commitCreateCustomer() {
        initPutData();
        if (rbOk.isChecked()) {
            is_updeta = 1;
        } else if (rbNo.isChecked()) {
            is_updeta = 0;
        } else {
            is_updeta = -1;
        }

        // isSext is updated only when a radio is checked, so it is not reset to -1 between saves.
        if (rbMan.isChecked()) {
            isSext = 1;
        } else if (rbWoman.isChecked()) {
            isSext = 0;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // Only length is checked: a value of 11 or more characters passes, while "12345" is
        // rejected.
        if (phone.length() < 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(intentCarGrade)) {
            ToastUtil.showToast("请选择意向等级");
            return;
        }
        if (TextUtils.isEmpty(customerSource)) {
            ToastUtil.showToast("请选择客户来源");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            ToastUtil.showToast("请选择车型");
            return;
        }
        // The create path shows a loading dialog that its callbacks close; the edit path shows
        // none.
        if (froma.equals("createClueActivity")) {
            MobclickAgent.onEvent(this, "addCustomer_id");
            showLoadingDialog();
            // Positional arguments must follow the presenter's parameter order; ids left at -1
            // mean unset.
            presenter.CreateCustomer(20, name, phone, selectOriginId, brand_id, brand_name, series_id, series_name,
                    intentCarGrade, isSext, selectOccupationId, pledgeProvinceId, pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId,
                    pledgeCounty, pay_type, selectBuyTimeId, is_updeta, remark, typeId, typeName);
        } else if (froma.equals("intentDetail")) {
            setToolbar("编辑客户");
            // Sends the loaded customer_id and change_type so the edit applies to that customer
            // and reports whether the level changed.
            editSureCarInforPresenter.editSureCarInfo(clueDetailDetail.customer_id, 20, name, phone, selectOriginId,
                    brand_id, brand_name, series_id, series_name, intentCarGrade, isSext, selectOccupationId,
                    pledgeProvinceId, pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId, pledgeCounty,
                    pay_type, selectBuyTimeId, is_updeta, remark,typeId,typeName, change_type);
        }
    }

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an
     * existing MainActivity in the task, and passes tag and isfresh extras.
     */
    @Override
    public void createCustomerSucceed() {
        MobclickAgent.onEvent(this, "addCustomerSave_id");
        closeLoadingDialog();
        ToastUtil.showToast("创建成功");
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "IntentFragment");
        bundle.putBoolean("isfresh", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void createCustomerError(String msg) {
        closeLoadingDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Caches the option lists for later taps; a null bean opens no dialog, so the next tap fetches
     * again. showDialogType says which row the user tapped.
     */
    @Override
    public void getBasiciInfoSucceed(UserRoleAndTeamBean bean, boolean isShowdialog, int showDialogType) {
        userRoleAndTeamBean = bean;
        closeLoadingDialog();
        if (isShowdialog && userRoleAndTeamBean != null) {
            switch (showDialogType) {
                case 101://选择时间
                    showSelectTimeDialog();
                    break;
                case 102://选择职业
                    showSlectOccupationDialog();
                    break;
                case 103://选择客户来源
                    showSlectOriginDialog();
                    break;
                case 104://选择意向等级
                    showSlectIntentGradeDialog();
                    break;
            }
        }
    }

    /**
     * isShow decides whether the message is toasted; the loader is closed either way.
     */
    @Override
    public void getBasicInfoError(String message, boolean isShow) {
        if (isShow) {
            ToastUtil.showToast(message);
        }
        closeLoadingDialog();
    }


    /**
     * Posts CUSTOMER_INFO_CHANGE_ACTION on EventBus for listeners, sets RESULT_OK for the caller,
     * then opens the detail screen for the same customer_id and finishes.
     */
    @Override
    public void editSureCarInfoSucceed() {
        ToastUtil.showToast("保存成功");
        MobclickAgent.onEvent(this, "intention_EditInfoSave_id");
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction()));
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, IntentCustomerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", clueDetailDetail.customer_id);
        bundle.putString("tag", "IntentFragment");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Only shows the message; the form keeps its input so the user can save again.
     */
    @Override
    public void editSureCarInfoError(int requestCode, String msg) {
        ToastUtil.showToast(msg);

    }
}
