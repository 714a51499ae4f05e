/*
 * Converts a lead into a customer record and lets the user edit its fields before saving. On start
 * it does three things. It requests the lead's stored detail to prefill the form. It builds a
 * province, city and district tree from the local Realm database on an IO thread. It asks
 * ClueCustomerBasicInfoPresenter for the option lists used by the purchase time, occupation,
 * source and intent grade pickers. Row clicks open pickers, and each picker writes the chosen id
 * and name into fields of this activity. If an option list is not cached yet, the click first
 * fetches it and the matching dialog opens from getBasiciInfoSucceed. Saving reads the form,
 * checks the required fields, and sends every id and name in one call to
 * EditClueCustomerPresenter, whose success callback returns to MainActivity.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.OptionsPickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.customer.view.IClueDetailView;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.fiance.iview.IEditClueCustomerView;
import com.dorrivex.mgccar.fiance.presenter.ClueCustomerBasicInfoPresenter;
import com.dorrivex.mgccar.fiance.presenter.ClueDetailPresenter;
import com.dorrivex.mgccar.fiance.presenter.EditClueCustomerPresenter;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.MyBundle1;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: 金融转化线索客户
 */
public class ConversionClueActivity extends BaseCompatActivity implements IEditClueCustomerView, IClueBasicInfoView, IClueDetailView {

    @BindView(R.id.edit_name)
    EditText editName;//姓名
    @BindView(R.id.edit_phone)
    EditText editPhone;//手机号
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;//性别
    @BindView(R.id.rb_man)
    RadioButton rbMan;//男
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;//女
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_buy_way)
    TextView tvBuyWay;//购车方式
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;//购车时限
    @BindView(R.id.tv_address)
    TextView tvAddress;//省市区
    @BindView(R.id.tv_rank_intent)
    TextView tvRankIntent;//意向等级
    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;//车型
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;//备注
    @BindView(R.id.rb_ok)
    RadioButton rbOk;//可以置换
    @BindView(R.id.rb_no)
    RadioButton rbNo;//不可置换

    /**
     * Row containers are only click targets; bundListener routes their clicks to onSingleClick.
     */
    @BindView(R.id.rl_rank_intent)
    RelativeLayout rlRankIntent;
    @BindView(R.id.rl_buy_way)
    RelativeLayout rlBuyWay;
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;
    @BindView(R.id.rl_car_intent)
    RelativeLayout rlCarIntent;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.tv_customer_source)
    TextView tvSource; // 客户来源
    @BindView(R.id.tv_profession)
    TextView tvProfession; // 从事行业
    @BindView(R.id.rl_1_source)
    RelativeLayout rlSource; // 客户来源
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession; // 从事行业
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;

    @BindView(R.id.rg_update)
    RadioGroup rgUpdate;
    @BindView(R.id.rl_remarks)
    LinearLayout rlRemarks;
    @BindView(R.id.tv_save_clue)
    TextView tvSaveClue;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;

    /**
     * The three presenters are created and registered in initData, and only when the launching
     * intent carries extras.
     */
    EditClueCustomerPresenter presenter;
    ClueCustomerBasicInfoPresenter clueCustomerBasicInfoPresenter;
    int selectOccupationId;//从事行业id
    String intentCarGrade;//意向等级
    String customerSource;//客户来源
    String carType;//车型
    String remark;//备注

    /**
     * Brand and series ids start at -1 until a model is picked or the detail loads;
     * onActivityResult falls back to 0 when an extra is absent.
     */
    int brand_id = -1;//品牌id
    String brand_name;//品牌名称
    int series_id = -1;//车系id
    String series_name;//车系名称
    /**
     * The pledge* fields hold the chosen address. An id of -1 with a null name means no choice at
     * that level, set either by the picker or by the loaded detail, and commitData sends them
     * unchanged.
     */
    private String pledgeProvince;//省
    private int pledgeProvinceId = -1;//省id
    private String pledgeCity;//市
    private int pledgeCityId = -1;//市id
    private int pledgeCountyId = -1;//区id
    private String pledgeCounty;//区

    /**
     * Filled from the loaded detail or from the radio buttons at save time; if neither button is
     * checked on save, the previous value is kept.
     */
    int isSext = -1;//性别(0表示女 1表示男)
    /**
     * Stays 0 until a payment way is picked or loaded; 1 and 2 come from payWayList.
     */
    int pay_type;//购车方式 1表示全款 2表示分期
    /**
     * Recomputed from the two radio buttons on every save, with -1 when neither is checked.
     */
    int isReplace = -1;//置换(1可以，0不可以)
    String name;
    String phone;
    int customer_id;
    /**
     * These ids stay 0 until their dialog is used or the detail is loaded.
     */
    int orginId;
    int selectBuyTimeId;
    /**
     * Taken from the extras and handed back to MainActivity after a successful save.
     */
    String tag;
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    private ClueDetailPresenter clueDetailPresenter;
    ClueDetailDetail clueDetailDetail = new ClueDetailDetail();
    private UserRoleAndTeamBean userRoleAndTeamBean;
    int typeId;
    String typeName;
    CustomerFragmentListEntity.DataBean dataBean = new CustomerFragmentListEntity.DataBean();

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("转化线索");
    }

    @Override
    protected void initData() {
        super.initData();
        // Ids 1 and 2 are what pay_type stores, and they match the labels getClueDetailSucceed
        // shows for a loaded pay_type.
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "全款"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "分期"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("tag");
            customer_id = bundle.getInt("customer_id");
            name = bundle.getString("name");
            phone = bundle.getString("phone");

            // Each presenter receives this activity as its view; addPresenter and bindContext
            // register them with the base activity.
            clueCustomerBasicInfoPresenter = new ClueCustomerBasicInfoPresenter(this);
            presenter = new EditClueCustomerPresenter(this);
            clueDetailPresenter = new ClueDetailPresenter(this);
            addPresenter(presenter, clueCustomerBasicInfoPresenter, clueDetailPresenter);
            presenter.bindContext(this);
            clueCustomerBasicInfoPresenter.bindContext(this);
            clueDetailPresenter.bindContext(this);

            // The answer arrives in getClueDetailSucceed, which prefills the form and replaces
            // customer_id with the id in the detail.
            clueDetailPresenter.getClueDetail(customer_id);
        }
        // Must run before initCityData, which adds its subscription to this container.
        compositeDisposable = getCompositeDisposable();
        initCityData();
        // Runs after the extras are read because it copies name and phone into the inputs.
        bundListener();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conversoion_clue;
    }

    /**
     * The id-bearing lists (provinceList, cityList, districtList) are read when a choice is made.
     * The options*Items lists hold only display names for the picker wheels. All of them are
     * filled on a background thread.
     */
    private List<MyBundle1> provinceList;
    private List<List<MyBundle1>> cityList;
    private List<List<List<MyBundle1>>> districtList;
    /**
     * Volatile so the main thread sees the worker's completion; chooseAddress refuses to open
     * until it is true.
     */
    private volatile boolean cityLoaded;

    private ArrayList<MyBundle1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initCityData() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        // Subscribed with no callbacks on Schedulers.io(), so the whole tree is built off the main
        // thread and kept in the disposable container.
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A Realm instance is bound to the thread that opened it, so this one is opened
                // and closed inside the worker.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class).findAll();
                for (ProvinceEntity provinceEntity : provinceResults) {
                    MyBundle1 provinceItem = new MyBundle1();
                    provinceItem.setId(provinceEntity.getId());
                    // A null or empty province name becomes an empty string so the picker always
                    // has text.
                    provinceItem.setName(!TextUtils.isEmpty(provinceEntity.getName()) ? provinceEntity.getName() : "");
                    provinceList.add(provinceItem);
                    options1Items.add(provinceItem);
                    List<MyBundle1> tempCityList = new ArrayList<>();
                    List<List<MyBundle1>> tempCityDistrictList = new ArrayList<>();
                    // Cities are matched to the province by provinceId; districts below are
                    // matched by both provinceId and cityId.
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
                        RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class).equalTo("provinceId", provinceEntity.getId()).equalTo("cityId", cityEntity.getId()).findAll();
                        ArrayList<String> arrayList = new ArrayList<>();
                        // Index 0 of each district name list is the "please select" label. Index 0
                        // of tempDistrictList gets a matching placeholder item below, so picker
                        // position options3 is the same index in districtList. For example, the
                        // first real district is options3 = 1 and districtList index 1.
                        arrayList.add(ConversionClueActivity.this.getString(R.string.str_please_select));
                        for (DistrictEntity districtEntity : districtResults) {
                            arrayList.add(districtEntity.getName());

                            MyBundle1 districtItem = new MyBundle1();
                            districtItem.setId(districtEntity.getId());
                            districtItem.setName(districtEntity.getName());
                            tempDistrictList.add(districtItem);
                        }
                        arrayListArrayList.add(arrayList);

                        // The placeholder item gets no id, so a selection of it goes through the
                        // id check in chooseAddress.
                        MyBundle1 districtItem = new MyBundle1();
                        districtItem.setName(ConversionClueActivity.this.getString(R.string.str_please_select));
                        tempDistrictList.add(0, districtItem);
                        tempCityDistrictList.add(tempDistrictList);
                    }
                    options3Items.add(arrayListArrayList);
                    options2Items.add(option2);

                    // A province with no cities gets a one-item placeholder with an empty name, so
                    // cityList.get(province) still returns a non-empty list.
                    if (tempCityList.size() == 0) {
                        MyBundle1 cityItem = new MyBundle1();
                        cityItem.setName("");
                        tempCityList.add(cityItem);
                    }

                    // The same padding for the district level of a city-less province.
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
                // Set only after every list is filled and Realm is closed.
                cityLoaded = true;
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    private void bundListener() {
        editName.setText(name);
        editPhone.setText(phone);
        // Prefetches the option lists without opening a dialog. The false flag and code 100 differ
        // from the true flag and the codes 101–104 that the choose methods send and that
        // getBasiciInfoSucceed switches on.
        clueCustomerBasicInfoPresenter.getClueCustomicInfo(false, 100);
        tvSaveClue.setOnClickListener(this);
        rlProfession.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlCarIntent.setOnClickListener(this);
        rlRankIntent.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlBuyTime.setOnClickListener(this);
        rlBuyWay.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            // The toolbar back button asks for confirmation like the hardware back key.
            case R.id.iv_toolbar_back:
                backToast();
                break;
            case R.id.tv_save_clue:
                //保存转化线索
                commitData();
                break;
            case R.id.rl_address:
                //省市区
                chooseAddress(v);
                break;
            case R.id.rl_rank_intent:
                //选择意向等级
                chooseRankGrade();
                break;
            case R.id.rl_car_intent:
                //选择意向车型
                startActivityForResult(new Intent(this, SelectBrandActivity.class), 1234);
                break;
            case R.id.rl_buy_way:
                //购车方式
                choosePayWay();
                break;
            case R.id.rl_buy_time:
                //购车时限
                choosePayTime();
                break;
            case R.id.rl_1_source:
                //客户来源
                chooseCustomerSource();
                break;
            case R.id.rl_profession:
                //从事行业
                chooseProfession();
                break;
        }
    }

    private void backToast() {
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确认退出？")
                .setPositiveButton((dialog, which) -> finish())
                .create();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without calling super, so the activity stays open until the dialog's
        // positive button calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToast();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void chooseAddress(View v) {
        hideInputMethodManager();
        // The tap is ignored until the Realm tree is built and has at least one province.
        if (!cityLoaded || provinceList.size() == 0) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                MyBundle1 province = provinceList.get(options1);//获取省
                MyBundle1 city = cityList.get(options1).get(options2);//获取地市
                MyBundle1 district = districtList.get(options1).get(options2).get(options3);//获取区县

                // An item with id 0 is stored as id -1 and a null name. Each level is decided on
                // its own, so choosing the district placeholder keeps the province and city but
                // clears the county.
                if (province != null && province.getId() != 0) {
                    pledgeProvinceId = province.getId();
                    pledgeProvince = province.getName();
                } else {
                    pledgeProvinceId = -1;
                    pledgeProvince = null;
                }
                if (city != null && city.getId() != 0) {
                    pledgeCityId = city.getId();
                    pledgeCity = city.getName();

                } else {
                    pledgeCityId = -1;
                    pledgeCity = null;
                }

                if (district != null && district.getId() != 0) {
                    pledgeCountyId = district.getId();
                    pledgeCounty = district.getName();
                } else {
                    pledgeCountyId = -1;
                    pledgeCounty = null;
                }
                //输出相关省市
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
                .setTextColorCenter(getResources().getColor(R.color.color_333333))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setContentTextSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setDivierHeight(4)
                .setWheelVisibleItem(11)
                .setItemHeight(DensityUtil.dp2px(30))
                .build();
        // The picker shows names only; ids are read back by position in onOptionsSelect.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(v);
    }

    //选择意向等级
    private void chooseRankGrade() {
        // The option lists are fetched once and cached in userRoleAndTeamBean; code 104 makes the
        // result open the intent grade dialog.
        if (userRoleAndTeamBean != null) {
            showSlectIntentGradeDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 104);
        }
    }

    private void showSlectIntentGradeDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_intent_rank))
                .setDataList(userRoleAndTeamBean.intention_level)
                .setClickItem(time -> {
                    tvRankIntent.setText(time.name);
                    // commitData rereads the grade from tvRankIntent, so the value sent is the
                    // displayed name, not this title.
                    intentCarGrade = time.getTitle();
                })
                .createDialog();
    }

    //选择购车方式
    private void choosePayWay() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_pay_way))
                .setDataList(payWayList)
                .setClickItem(obj -> {
                    // The list holds SimpleSelectTitleBean items, so the cast matches payWayList.
                    simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                    pay_type = simpleSelectTitleBean.getId();
                    tvBuyWay.setText(simpleSelectTitleBean.getTitle());
                })
                .createDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result goes to the base class.
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                typeId = data.getIntExtra("paulId", 0);
                typeName = data.getStringExtra("paulName");
                // With no model picked the text is brand and series, e.g. "B S"; with a model it
                // becomes "B S T".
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

    //选择购车时限
    private void choosePayTime() {
        // Code 101 reopens the purchase time dialog once the lists arrive.
        if (userRoleAndTeamBean != null) {
            showSelectTimeDialog();
        } else {
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 101);
        }
    }

    //选择客户来源
    private void chooseCustomerSource() {
        if (userRoleAndTeamBean != null) {
            showSlectOriginDialog();
        } else {
            // Code 103 reopens the source dialog once the lists arrive.
            showLoadingDialog();
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 103);
        }
    }

    private void commitData() {
        // Each save rereads every field from the screen, so values typed or loaded after a picker
        // choice win.
        name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        intentCarGrade = tvRankIntent.getText().toString().trim();
        customerSource = tvSource.getText().toString().trim();
        carType = tvCarIntent.getText().toString().trim();
        remark = tvRemarks.getText().toString().trim();
        // Neither replacement button checked gives -1.
        if (rbOk.isChecked()) {
            isReplace = 1;
        } else if (rbNo.isChecked()) {
            isReplace = 0;
        } else {
            isReplace = -1;
        }

        if (rbMan.isChecked()) {
            isSext = 1;
        } else if (rbWoman.isChecked()) {
            isSext = 0;
        }
        // Checks stop at the first missing field, in the order name, phone, grade, model, source,
        // and show one toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(intentCarGrade)) {
            ToastUtil.showToast("请选择意向等级");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            ToastUtil.showToast("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(customerSource)) {
            ToastUtil.showToast("请选择客户来源");
            return;
        }
        // The loading view is hidden again by editClueCustomerSucceed or editClueCustomerError.
        lv_loading.setVisibility(View.VISIBLE);
        // The literals 20 and 1 are passed unchanged on every save; the other arguments are the
        // fields collected above.
        presenter.getEditClueCustomer(customer_id, 20, name, phone, orginId, brand_id, brand_name,
                series_id, series_name, intentCarGrade, isSext, selectOccupationId, pledgeProvinceId,
                pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId, pledgeCounty, pay_type,
                selectBuyTimeId, isReplace, remark, 1, typeId, typeName);
    }

    //选择从事行业
    private void chooseProfession() {
        if (userRoleAndTeamBean != null) {
            showSlectOccupationDialog();
        } else {
            showLoadingDialog();
            // Code 102 reopens the occupation dialog once the lists arrive.
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 102);
        }
    }

    @Override
    public void editClueCustomerSucceed() {
        // Logs an analytics event before leaving the screen.
        MobclickAgent.onEvent(this, "changeClueSave_id");
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("转化成功");
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        intent.putExtras(bundle);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it, this one included, are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showSlectOriginDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_customer_source))
                .setDataList(userRoleAndTeamBean.origin)
                .setClickItem(orgin -> {
                    tvSource.setText(orgin.name);
                    // The displayed name goes to tvSource, which commitData checks as required;
                    // the id goes to orginId, which is sent.
                    orginId = orgin.id;
                })
                .createDialog();
    }

    private void showSlectOccupationDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_profession))
                .setDataList(userRoleAndTeamBean.occupation)
                .setClickItem(occupation -> {
                    tvProfession.setText(occupation.name);
                    selectOccupationId = occupation.id;
                })
                .createDialog();
    }

    private void showSelectTimeDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_buy_time))
                .setDataList(userRoleAndTeamBean.buy_time)
                .setClickItem(time -> {
                    tvBuyTime.setText(time.name);
                    selectBuyTimeId = time.id;
                })
                .createDialog();
    }

    @Override
    public void editClueCustomerError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void getBasiciInfoSucceed(UserRoleAndTeamBean bean, boolean isShowdialog, int showDialogType) {
        // The result is cached even when null, in which case the next picker click fetches again.
        userRoleAndTeamBean = bean;
        closeLoadingDialog();
        // The codes map to the dialog that triggered the fetch: 101 purchase time, 102 occupation,
        // 103 source, 104 intent grade; any other code opens nothing.
        if (isShowdialog && userRoleAndTeamBean != null) {
            switch (showDialogType) {
                case 101:
                    showSelectTimeDialog();
                    break;
                case 102:
                    showSlectOccupationDialog();
                    break;
                case 103:
                    showSlectOriginDialog();
                    break;
                case 104:
                    showSlectIntentGradeDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getBasicInfoError(String message, boolean isShow) {
        if (isShow) {
            ToastUtil.showToast(message);
        }
        // The loading dialog is closed whether or not the message is shown.
        closeLoadingDialog();
    }

    @Override
    public void getClueDetailSucceed(ClueDetailDetail clueDetail) {
        // Copying every id and name means an untouched form resubmits the stored values.
        pledgeCity = clueDetail.city_name;
        pledgeProvinceId = clueDetail.province_id;
        pledgeProvince = clueDetail.province_name;
        pledgeCityId = clueDetail.city_id;
        pledgeCountyId = clueDetail.county_id;
        pledgeCounty = clueDetail.county_name;
        customer_id = clueDetail.customer_id;
        isSext = clueDetail.gender;
        pay_type = clueDetail.pay_type;
        orginId = clueDetail.origin;
        selectOccupationId = clueDetail.occupation_id;
        selectBuyTimeId = clueDetail.buy_time;

        brand_id = clueDetail.brand_id;
        series_id = clueDetail.series_id;
        series_name = clueDetail.series_name;
        brand_name = clueDetail.brand_name;
        typeId = clueDetail.type_id;
        typeName = clueDetail.type_name;
        tvSource.setText(clueDetail.origin_name);
        // Gender 0 checks woman, 1 checks man, and any other value clears both buttons.
        if (clueDetail.gender == 0) {
            rbWoman.setChecked(true);
        } else if (clueDetail.gender == 1) {
            rbMan.setChecked(true);
        } else {
            rbMan.setChecked(false);
            rbWoman.setChecked(false);
        }
        tvProfession.setText(clueDetail.occupation_name);
        // Loaded address parts are joined with no separator, e.g. "P" + "C" + "D" gives "PCD". The
        // picker instead adds two spaces.
        if (clueDetail.province_name != null && !clueDetail.province_name.equals("")) {
            String strAddress;
            if (clueDetail.county_name != null && !clueDetail.county_name.equals("")) {
                strAddress = clueDetail.province_name + clueDetail.city_name + clueDetail
                        .county_name;
            } else {
                strAddress = clueDetail.province_name + clueDetail.city_name;
            }
            tvAddress.setText(strAddress);
        }
        tvRankIntent.setText(clueDetail.intention_level);
        // With no brand name the model text is cleared, which makes commitData ask for a model.
        if (clueDetail.brand_name != null && !clueDetail.brand_name.equals("")) {
            String carType;
            if (clueDetail.type_name != null && !clueDetail.type_name.equals("")) {
                carType = clueDetail.brand_name + clueDetail.series_name + clueDetail.type_name;
            } else {
                carType = clueDetail.brand_name + clueDetail.series_name;
            }
            tvCarIntent.setText(carType);
        } else {
            tvCarIntent.setText("");
        }
        // Only 1 and 2 set a label; any other pay_type leaves the text as it was.
        if (clueDetail.pay_type == 1) {
            tvBuyWay.setText("全款");
        } else if (clueDetail.pay_type == 2) {
            tvBuyWay.setText("分期");
        }
        tvBuyTime.setText(clueDetail.buy_time_name);

        tvRemarks.setText(clueDetail.remark);
    }

    @Override
    public void getClueDetailError(String mes) {
        // On failure only a toast is shown, and the form keeps its initial values.
        ToastUtil.showToast(mes);
    }

}
