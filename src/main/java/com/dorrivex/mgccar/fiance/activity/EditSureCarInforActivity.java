/*
 * Edits an existing booked-car customer record. The form is filled from a serialized entity passed
 * in the intent extras. The user can then change fields: source, intent grade and occupation come
 * from lists that ClueCustomerBasicInfoPresenter loads on first use; the delivery date comes from
 * a time picker; the region comes from Realm data loaded on an io thread; brand, series and type
 * come back from SelectBrandActivity. Many plain fields hold the current selection: showData fills
 * them and each picker overwrites them. On save, commintData validates the form and sends
 * everything through EditSureCarPresenter, and the success callback opens the customer detail
 * screen and finishes this one.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.OptionsPickerBuilder;
import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.fiance.iview.IEditSureCarPresenterView;
import com.dorrivex.mgccar.fiance.presenter.ClueCustomerBasicInfoPresenter;
import com.dorrivex.mgccar.fiance.presenter.EditSureCarPresenter;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.MyBundle1;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Results from both presenters arrive through the two view interfaces. Clicks on the rows
 * registered in initData are handled in onSingleClick.
 */
public class EditSureCarInforActivity extends BaseCompatActivity implements IClueBasicInfoView, IEditSureCarPresenterView {

    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_1_source)
    RelativeLayout rl1Source;//客户来源
    @BindView(R.id.rl_rank_intent)
    RelativeLayout rlRankIntent;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_a)
    RelativeLayout rlA;
    @BindView(R.id.rl_submit_data)
    RelativeLayout rlSubmitData;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.rl_car_color)
    RelativeLayout rlCarColor;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.toolbarLayout)
    AppBarLayout toolbarLayout;

    @BindView(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_submit_data)
    TextView tvSubmitData;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;//车的品牌
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_car_color)
    EditText tvCarColor;//颜色
    @BindView(R.id.tv_rank_intent)
    TextView tvRankIntent;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_save_info)
    TextView tvSaveInfo;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_price)
    EditText editPrice;
    private TimePickerView pvTime;
    @BindView(R.id.rg_update)
    RadioGroup rgUpdate;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start1)
    TextView tvStart1;
    @BindView(R.id.tv_start11)
    TextView tvStart11;
    @BindView(R.id.tv_start3)
    TextView tvStart3;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rb_ok)
    RadioButton rbOk;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    String tag;
    /**
     * Starts as an empty instance and is replaced by the "customerDetail" extra in initData.
     * commintData and editSureSureCarSucceed read customer_id from it.
     */
    OderSubmitDefaultEntity orderSubmintDefaultEntit1y = new OderSubmitDefaultEntity();
    /**
     * Working copies of the form. carTime is set by showData and by the date picker, then read
     * back from the date text view at save time.
     */
    String carType, createTime, defateTime, submintTime, carTime, series_name, brand_name, intentCarGrade, name, phone, remark, typeName;
    String color, chooseTime;
    /**
     * Fields set to -1 mean "not chosen". showData overwrites them with the entity's values.
     */
    int buyTime = -1;
    int pay_type = -1;
    int etPrice;
    /**
     * showData copies is_replace (1 or 0) into this field. commintData writes 1 for rbOk and 2 for
     * rbNo, and if neither is checked the loaded value is kept.
     */
    int is_updeta = -1;
    int selectOriginId = -1;
    int selectBuyTimeId = -1;
    int selectOccupationId = -1;
    /**
     * Region ids stay -1 when no region is picked. chooseAddress also resets them to -1 when the
     * picked entry has id 0.
     */
    private int pledgeProvinceId = -1;
    private int pledgeCityId = -1;
    private int pledgeCountyId = -1;
    int brand_id = -1;
    int series_id = -1;
    /**
     * change_type starts at 0 and is set to 1 by commintData when the intent grade text differs
     * from intentCarGrade. Nothing in this class sets it back to 0.
     */
    int typeId, change_type;
    ClueCustomerBasicInfoPresenter clueCustomerBasicInfoPresenter;
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    private UserRoleAndTeamBean userRoleAndTeamBean;
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    EditSureCarPresenter editSureCarPresenter;
    int isSex = -1;
    /**
     * chooseTempCalendar follows the wheel while it scrolls. chooseCalendar only takes that value
     * when the finish button is pressed, so cancelling discards the scroll.
     */
    private Calendar chooseCalendar, chooseTempCalendar;
    /**
     * Produces year-month-day text with zero-padded month and day. The same text is shown in
     * tvSubmitData and sent as carTime.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    long tempStartTime;
    //省份
    private ArrayList<MyBundle1> options1Items = new ArrayList<>();
    //城市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //地区
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These lists parallel options1Items, options2Items and options3Items: the picker's positions
     * index into them, and they supply the ids. At district level, index 0 is a "please select"
     * placeholder in both the name list and the id list.
     */
    private List<MyBundle1> provinceList;
    private List<List<MyBundle1>> cityList;
    private List<List<List<MyBundle1>>> districtList;
    /**
     * volatile because it is written on the io thread in initCityData and read on the main thread
     * in chooseAddress.
     */
    private volatile boolean cityLoaded;
    private String pledgeProvince, pledgeCity, pledgeCounty;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("编辑客户");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sure_car_info;
    }

    @Override
    protected void initData() {
        // initTimePicker runs first so pvTime exists before any click can reach chooseDate.
        super.initData();
        initTimePicker();
        tv_info.setText("订车信息");
        editSureCarPresenter = new EditSureCarPresenter(this);
        // Both presenters are registered with the base class and bound to this activity before any
        // request can be made.
        addPresenter(clueCustomerBasicInfoPresenter = new ClueCustomerBasicInfoPresenter(EditSureCarInforActivity.this), editSureCarPresenter);
        clueCustomerBasicInfoPresenter.bindContext(this);
        editSureCarPresenter.bindContext(this);
        Bundle extras = getIntent().getExtras();
        // showData only runs when extras are present. Otherwise the form stays empty and the
        // default entity is kept.
        if (extras != null) {
            tag = extras.getString("tag");
            carType = extras.getString("carType");
            createTime = extras.getString("createTime");
            defateTime = extras.getString("defateTime");
            submintTime = extras.getString("submintTime");
            intentCarGrade = extras.getString("intentCarGrade");
            // The serializable extra replaces the default entity, and showData reads all of its
            // values from this object.
            orderSubmintDefaultEntit1y = (OderSubmitDefaultEntity) extras.getSerializable("customerDetail");
            showData();
        }

        // The ids 1 and 2 match the pay_type values that showData maps to the same two labels, so
        // a picked item and a loaded value agree.
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "全款"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "分期"));

        rl1Source.setOnClickListener(this);
        rlRankIntent.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlProfession.setOnClickListener(this);
        rlSubmitData.setOnClickListener(this);
        rlCarType.setOnClickListener(this);
        rlPayWay.setOnClickListener(this);
        tvSaveInfo.setOnClickListener(this);
        // compositeDisposable must be assigned here, before initCityData adds its subscription to
        // it.
        compositeDisposable = getCompositeDisposable();
        initCityData();
    }

    /**
     * Builds the three-level region data in the background. The Observable never emits;
     * subscribing on Schedulers.io just runs the body off the main thread. The subscription is
     * kept in compositeDisposable.
     */
    private void initCityData() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Realm instances are confined to the thread that opened them, so this one is
                // opened and closed inside the io-thread body. If the body throws, cityLoaded
                // stays false and chooseAddress keeps returning early.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class).findAll();
                for (ProvinceEntity provinceEntity : provinceResults) {
                    MyBundle1 provinceItem = new MyBundle1();
                    provinceItem.setId(provinceEntity.getId());
                    // A null or empty province name becomes "", so the picker never shows null.
                    provinceItem.setName(!TextUtils.isEmpty(provinceEntity.getName()) ? provinceEntity.getName() : "");

                    provinceList.add(provinceItem);
                    options1Items.add(provinceItem);
                    // 该省的城市列表
                    List<MyBundle1> tempCityList = new ArrayList<>();
                    //该省的城市区县列表
                    List<List<MyBundle1>> tempCityDistrictList = new ArrayList<>();
                    // Cities are queried per province id. Their order here sets the city positions
                    // used by both option2 and tempCityList.
                    RealmResults<CityEntity> cityResults = realm.where(CityEntity.class).equalTo("provinceId", provinceItem.getId()).findAll();
                    //城市名字列表
                    ArrayList<String> option2 = new ArrayList<>();
                    //城市区县名字列表
                    ArrayList<ArrayList<String>> arrayListArrayList = new ArrayList<>();
                    for (CityEntity cityEntity : cityResults) {
                        MyBundle1 cityItem = new MyBundle1();
                        cityItem.setId(cityEntity.getId());
                        cityItem.setName(cityEntity.getName());
                        tempCityList.add(cityItem);
                        option2.add(cityItem.getName());

                        // 该城市的区县列表 ，加一个“请选择”
                        List<MyBundle1> tempDistrictList = new ArrayList<>();

                        // Districts are filtered by both province id and city id.
                        RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class).equalTo("provinceId", provinceEntity.getId()).equalTo("cityId", cityEntity.getId()).findAll();
                        ArrayList<String> arrayList = new ArrayList<>();
                        // The placeholder goes first in the display list, so the name of district
                        // k sits at index k+1. For example, a city with districts A and B gives
                        // the list [please select, A, B].
                        arrayList.add(getString(R.string.str_please_select));
                        for (DistrictEntity districtEntity : districtResults) {
                            arrayList.add(districtEntity.getName());
                            MyBundle1 districtItem = new MyBundle1();
                            districtItem.setId(districtEntity.getId());
                            districtItem.setName(districtEntity.getName());
                            tempDistrictList.add(districtItem);
                        }
                        arrayListArrayList.add(arrayList);
                        //区县列表 添加 请选择 MyBundle1
                        MyBundle1 districtItem = new MyBundle1();
                        districtItem.setName(getString(R.string.str_please_select));
                        // The id-list placeholder is inserted at index 0 after the loop, so it
                        // lines up with the display list: [placeholder, A, B]. The placeholder has
                        // no id set.
                        tempDistrictList.add(0, districtItem);

                        tempCityDistrictList.add(tempDistrictList);
                    }

                    options3Items.add(arrayListArrayList);
                    options2Items.add(option2);
                    // A province with no cities gets one empty-named city in cityList, while
                    // options2Items gets an empty list for it. The district list is padded the
                    // same way below.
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
                // Set only after all lists are filled and Realm is closed, so chooseAddress never
                // sees half-built lists.
                cityLoaded = true;
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * 重置选择的时间
     */
    private void resetTimeSelect() {
        chooseCalendar = Calendar.getInstance();
        chooseTempCalendar = Calendar.getInstance();
    }

    /**
     * The picker shows year, month and day only. The range runs from today to ten years ahead, and
     * the wheel starts on today.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        selectedDate.add(Calendar.YEAR, 10);
        // Both calendars must exist before the picker's listeners can fire, since the scroll
        // listener and the finish button write into them.
        resetTimeSelect();
        (pvTime = new TimePickerBuilder(EditSureCarInforActivity.this, null).setLayoutRes(R.layout.view_time_pick, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_zhi).setVisibility(View.GONE);
                // Cancel and the outside area dismiss the picker without copying the temporary
                // calendar, so the shown date stays as it was.
                v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());
                v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());
                v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                    // Commits the scrolled date, shows it formatted, and stores it in carTime and
                    // tempStartTime.
                    chooseCalendar.setTime(chooseTempCalendar.getTime());

                    chooseTime = dateFormat.format(chooseCalendar.getTimeInMillis());
                    tvSubmitData.setText(chooseTime);
                    carTime = chooseTime;
                    tempStartTime = chooseCalendar.getTimeInMillis();
                    pvTime.dismiss();
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18).setDate(startDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> chooseTempCalendar.setTime(date))
                .build()).setKeyBackCancelable(true);
    }

    /**
     * Copies the loaded entity into the working fields and the views. Later picker choices
     * overwrite these fields.
     */
    private void showData() {
        carTime = orderSubmintDefaultEntit1y.car_time;
        color = orderSubmintDefaultEntit1y.color;
        buyTime = orderSubmintDefaultEntit1y.buy_time;
        int is_replacea = orderSubmintDefaultEntit1y.is_replace;
        is_updeta = is_replacea;
        // Only 1 and 0 check a radio button. Any other value leaves both unchecked, so commintData
        // keeps is_updeta as loaded.
        if (is_replacea == 1) {
            rbOk.setChecked(true);
        } else if (is_replacea == 0) {
            rbNo.setChecked(true);
        }
        int sex = orderSubmintDefaultEntit1y.gender;
        isSex = sex;
        // gender 0 checks woman and 1 checks man. Other values leave both unchecked, and
        // commintData then sends -1.
        if (sex == 0) {
            rbWoman.setChecked(true);
        } else if (sex == 1) {
            rbMan.setChecked(true);
        }
        pay_type = orderSubmintDefaultEntit1y.pay_type;
        intentCarGrade = orderSubmintDefaultEntit1y.intention_level;
        brand_id = orderSubmintDefaultEntit1y.brand_id;
        brand_name = orderSubmintDefaultEntit1y.brand_name;
        series_name = orderSubmintDefaultEntit1y.series_name;
        series_id = orderSubmintDefaultEntit1y.series_id;
        typeName = orderSubmintDefaultEntit1y.type_name;
        typeId = orderSubmintDefaultEntit1y.type_id;

        selectOriginId = orderSubmintDefaultEntit1y.origin;
        selectOccupationId = orderSubmintDefaultEntit1y.occupation_id;
        tvProfession.setText(orderSubmintDefaultEntit1y.occupation_name);
        pledgeProvinceId = orderSubmintDefaultEntit1y.province_id;
        pledgeCityId = orderSubmintDefaultEntit1y.city_id;
        pledgeCountyId = orderSubmintDefaultEntit1y.county_id;
        etPrice = orderSubmintDefaultEntit1y.subscription;
        // The integer deposit is shown as text, for example 5000 becomes "5000". commintData
        // parses it back from this text.
        editPrice.setText(orderSubmintDefaultEntit1y.subscription + "");

        editName.setText(orderSubmintDefaultEntit1y.user_name);
        editPhone.setText(orderSubmintDefaultEntit1y.phone);

        if (orderSubmintDefaultEntit1y.gender == 0) {
            rbWoman.setChecked(true);
        } else if (orderSubmintDefaultEntit1y.gender == 1) {
            rbMan.setChecked(true);
        }


        selectOccupationId = orderSubmintDefaultEntit1y.occupation_id;
        tvProfession.setText(orderSubmintDefaultEntit1y.occupation_name);
        // The address is only shown when a province name exists. Parts are joined with one space,
        // and the county is added only when non-empty, for example "P C D" or "P C".
        if (TextUtils.isEmpty(orderSubmintDefaultEntit1y.province_name)) {
            tvAddress.setText("");
        } else {
            pledgeCounty = orderSubmintDefaultEntit1y.county_name;
            pledgeProvince = orderSubmintDefaultEntit1y.province_name;
            pledgeCity = orderSubmintDefaultEntit1y.city_name;
            String addressa;
            if (orderSubmintDefaultEntit1y.county_name != null && !orderSubmintDefaultEntit1y.county_name.equals("")) {
                addressa = orderSubmintDefaultEntit1y.province_name + " " + orderSubmintDefaultEntit1y.city_name + " " + orderSubmintDefaultEntit1y.county_name;
            } else {
                addressa = orderSubmintDefaultEntit1y.province_name + " " + orderSubmintDefaultEntit1y.city_name;
            }
            tvAddress.setText(addressa);
        }
        tvSubmitData.setText(orderSubmintDefaultEntit1y.car_time);

        // Brand and series are joined here with no space. onActivityResult joins them with spaces.
        String car_car = orderSubmintDefaultEntit1y.brand_name + orderSubmintDefaultEntit1y.series_name;
        tvCarType.setText(car_car);
        tvCarColor.setText(orderSubmintDefaultEntit1y.color);
        // pay_type 1 shows 全款 and 2 shows 分期. Any other value leaves the label empty, which later
        // fails validation.
        if (orderSubmintDefaultEntit1y.pay_type == 1) {
            tvPayWay.setText("全款");
        } else if (orderSubmintDefaultEntit1y.pay_type == 2) {
            tvPayWay.setText("分期");
        }


        remark = orderSubmintDefaultEntit1y.remark;
        etRemarkContent.setText(orderSubmintDefaultEntit1y.remark);

        if (orderSubmintDefaultEntit1y.is_replace == 1) {
            rbOk.setChecked(true);
        } else if (orderSubmintDefaultEntit1y.is_replace == 0) {
            rbNo.setChecked(true);
        }

        tvRankIntent.setText(orderSubmintDefaultEntit1y.intention_level);

        tvCustomerSource.setText(orderSubmintDefaultEntit1y.origin_name);

    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.rl_1_source:
                chooseCustomerSource();
                break;
            case R.id.rl_rank_intent:
                chooseRankGrade();
                break;
            case R.id.rl_address:
                chooseAddress(v);
                break;
            case R.id.rl_profession:
                chooseProfession();
                break;
            case R.id.rl_submit_data:
                chooseDate();
                break;
            case R.id.rl_car_type:
                // Request code 1234 is matched in onActivityResult, which also requires result
                // code 1234 from the brand screen.
                startActivityForResult(new Intent(this, SelectBrandActivity.class), 1234);
                break;
            case R.id.rl_pay_way:
                choosePayWay();
                break;
            case R.id.tv_save_info:
                commintData();
                break;
            default:
                break;
        }
    }

    private void agaginToBack() {

        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("退出后内容被清空，确认退出？")
                .setPositiveButton((dialog, which) -> finish())
                .create();

    }


    /**
     * Opens the three-level region picker, but only after initCityData has finished and found at
     * least one province. Before that the tap does nothing.
     */
    private void chooseAddress(View v) {
        hideInputMethodManager();
        if (!cityLoaded || provinceList.size() == 0) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditSureCarInforActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                MyBundle1 provinceBundle = provinceList.get(options1);
                // The wheel positions index the parallel id lists built in initCityData. Because
                // those lists carry the same placeholders and padding, each position maps to the
                // entry behind the shown name.
                MyBundle1 cityBundle = cityList.get(options1).get(options2);
                MyBundle1 countyBundle = districtList.get(options1).get(options2).get(options3);

                // A missing entry or id 0 counts as no selection, which gives -1 and a null name.
                // This covers the "please select" district placeholder and the padded empty city.
                if (provinceBundle == null || provinceBundle.getId() == 0) {
                    pledgeProvinceId = -1;
                    pledgeProvince = null;
                } else {
                    pledgeProvinceId = provinceBundle.getId();
                    pledgeProvince = provinceBundle.getName();
                }

                if (cityBundle == null || cityBundle.getId() == 0) {
                    pledgeCityId = -1;
                    pledgeCity = null;
                } else {
                    pledgeCityId = cityBundle.getId();
                    pledgeCity = cityBundle.getName();
                }

                if (countyBundle == null || countyBundle.getId() == 0) {
                    pledgeCountyId = -1;
                    pledgeCounty = null;
                } else {
                    pledgeCountyId = countyBundle.getId();
                    pledgeCounty = countyBundle.getName();
                }

                // The label joins the chosen parts with two spaces each. For example, a province
                // and city with the district left on the placeholder give "P  C  ".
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
        })
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setCancelText("取消").setSubmitColor(getResources().getColor(R.color.blue_4A90E2))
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
        // The picker shows the name lists, while onOptionsSelect resolves ids from the parallel
        // lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(v);
    }


    private void chooseDate() {
        pvTime.show();
    }

    /**
     * Reads every view into the working fields, validates them in a fixed order, then shows the
     * loading view and submits.
     */
    private void commintData() {

        carTime = tvSubmitData.getText().toString();
        String priceText = editPrice.getText().toString();
        remark = etRemarkContent.getText().toString();
        // The deposit is parsed before any validation runs. Integer.parseInt needs a plain integer
        // string, for example "5000" gives 5000.
        etPrice = Integer.parseInt(priceText);
        color = tvCarColor.getText().toString();
        name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        // Compares the grade from the last load with the text now shown. For example, a record
        // loaded as "A" and changed to "B" sets change_type to 1.
        if (!TextUtils.equals(intentCarGrade, tvRankIntent.getText().toString().trim())) {
            change_type = 1;
        }
        intentCarGrade = tvRankIntent.getText().toString().trim();

        // The sex radios map woman to 0, man to 1, and none checked to -1.
        if (rbWoman.isChecked()) {
            isSex = 0;
        } else if (rbMan.isChecked()) {
            isSex = 1;
        } else {
            isSex = -1;
        }


        if (rbOk.isChecked()) {
            is_updeta = 1;
        } else if (rbNo.isChecked()) {
            is_updeta = 2;
        }
        // Only the first failing check shows its toast, then the method returns. The phone only
        // needs at least 11 characters, so 10 digits are rejected and longer input is accepted.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (phone.length() < 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(intentCarGrade)) {
            ToastUtil.showToast("请选择意向等级");
            return;
        } else if (TextUtils.isEmpty(tvCustomerSource.getText().toString())) {
            ToastUtil.showToast("请选择客户来源");
            return;
        } else if (TextUtils.isEmpty(carTime)) {
            ToastUtil.showToast("请选择交车日期");
            return;
        } else if (TextUtils.isEmpty(tvCarType.getText().toString())) {
            ToastUtil.showToast("请选择车型");
            return;
        } else if (TextUtils.isEmpty(tvPayWay.getText().toString())) {
            ToastUtil.showToast("请选择付款方式");
            return;
        } else if (TextUtils.isEmpty(color)) {
            ToastUtil.showToast("请输入外观颜色");
            return;
        }

        lv_loading.setVisibility(View.VISIBLE);
        // Sends the current field values together with the customer id from the loaded entity. The
        // answer arrives in editSureSureCarSucceed or editSureSureCarError, and both hide the
        // loading view.
        editSureCarPresenter.EditSureCarInfo(orderSubmintDefaultEntit1y.customer_id, 30, name, phone, selectOriginId, brand_id, brand_name, series_id, series_name, intentCarGrade, isSex, selectOccupationId, pledgeProvinceId, pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId, pledgeCounty, buyTime, is_updeta, remark, carTime, color, pay_type, etPrice, typeId, typeName, change_type);
    }


    private void choosePayWay() {
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_pay_way)).setDataList(payWayList).setClickItem(obj -> {
            simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
            // pay_type takes the picked item's id, which is 1 or 2 from payWayList.
            pay_type = simpleSelectTitleBean.getId();
            tvPayWay.setText(simpleSelectTitleBean.getTitle());
        }).createDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request of 1234 answered with result 1234 is handled here. Any other combination
        // goes to the superclass.
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                // Ids that are missing from the result default to 0.
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");

                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                typeId = data.getIntExtra("paulId", 0);
                typeName = data.getStringExtra("paulName");

                // The type name is appended only when the result carries one, for example "Brand
                // Series" or "Brand Series Type".
                if (typeName == null) {
                    tvCarType.setText(brand_name + " " + series_name);
                } else {
                    tvCarType.setText(brand_name + " " + series_name + " " + typeName);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The first tap loads the option lists. The code 104 is passed back as showDialogType, so
     * getBasiciInfoSucceed opens this same dialog once the lists arrive.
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
     * Picking a grade only changes the label. intentCarGrade and change_type are updated from it
     * in commintData.
     */
    private void showSlectIntentGradeDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_intent_rank))
                .setDataList(userRoleAndTeamBean.intention_level)
                .setClickItem(time -> tvRankIntent.setText(time.name))
                .createDialog();
    }

    private void chooseCustomerSource() {
        if (userRoleAndTeamBean != null) {
            showSlectOriginDialog();
        } else {
            showLoadingDialog();
            // Code 103 makes getBasiciInfoSucceed open the source dialog after loading.
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 103);
        }
    }

    private void showSlectOriginDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_customer_source))
                .setDataList(userRoleAndTeamBean.origin)
                .setClickItem(orgin -> {
                    tvCustomerSource.setText(orgin.name);
                    // The source id is stored here, because validation only checks the label while
                    // the id is what gets sent.
                    selectOriginId = orgin.id;
                }).createDialog();
    }

    private void chooseProfession() {
        if (userRoleAndTeamBean != null) {
            showSlectOccupationDialog();
        } else {
            showLoadingDialog();
            // Code 102 makes getBasiciInfoSucceed open the occupation dialog after loading.
            clueCustomerBasicInfoPresenter.getClueCustomicInfo(true, 102);
        }
    }

    private void showSlectOccupationDialog() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_profession))
                .setDataList(userRoleAndTeamBean.occupation)
                .setClickItem(occupation -> {
                    tvProfession.setText(occupation.name);
                    selectOccupationId = occupation.id;
                }).createDialog();
    }

    /**
     * Caches the bean so that later taps open dialogs directly. A null bean leaves the cache
     * empty, so the next tap loads again and no dialog opens this time.
     */
    @Override
    public void getBasiciInfoSucceed(UserRoleAndTeamBean bean, boolean isShowdialog, int showDialogType) {
        userRoleAndTeamBean = bean;
        closeLoadingDialog();
        if (isShowdialog && userRoleAndTeamBean != null) {
            switch (showDialogType) {
                case 103:
                    showSlectOriginDialog();
                    break;
                case 102:
                    showSlectOccupationDialog();
                    break;
                case 104:
                    showSlectIntentGradeDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes the loading dialog in every case, and shows a toast only when isShow is true.
     */
    @Override
    public void getBasicInfoError(final String message, final boolean isShow) {
        if (isShow) {
            ToastUtil.showToast(message);
        }
        closeLoadingDialog();
    }

    /**
     * Hides the loading view, logs an analytics event only for the "sureCarFragment" tag, and
     * marks the result OK. It then opens the detail screen with the saved summary and finishes.
     */
    @Override
    public void editSureSureCarSucceed() {
        lv_loading.setVisibility(View.GONE);

        if (tag.equals("sureCarFragment")) {
            MobclickAgent.onEvent(this, "orderCar_EditInfoSave_id");
        }

        ToastUtil.showToast("保存成功");
        setResult(RESULT_OK);
        Intent intent = new Intent(this, CustomerDetailInfoActivity.class);

        Bundle bundle = new Bundle();
        String name1;
        // The car text includes the type name only when one is set, which matches the format used
        // in onActivityResult.
        if (!TextUtils.isEmpty(typeName)) {
            name1 = brand_name + " " + series_name + " " + typeName;
        } else {
            name1 = brand_name + " " + series_name;
        }

        bundle.putString("carType", name1);
        bundle.putString("phone", phone);
        bundle.putString("name", name);
        bundle.putInt("pay_type", pay_type);
        bundle.putInt("customer_id", orderSubmintDefaultEntit1y.customer_id);
        bundle.putString("tag", tag);
        bundle.putString("grade", tvRankIntent.getText().toString().trim());
        bundle.putString("createTime", createTime);
        bundle.putString("defateTime", defateTime);
        // Both time keys carry the date label as shown at save time.
        bundle.putString("submintTime", tvSubmitData.getText().toString());
        bundle.putString("submintCarTime", tvSubmitData.getText().toString());//交车时间

        intent.putExtras(bundle);
        startActivity(intent);

        finish();
    }

    /**
     * Hides the loading view and shows the server message, leaving the form as it was so the user
     * can retry.
     */
    @Override
    public void editSureSureCarError(int requestCode, String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

}
