/*
 * Runs a form screen that either creates a clue or edits an existing one, chosen by the "from"
 * extra. In edit mode the passed ClueDetailDetail fills both the id fields and the views; in
 * create mode the form starts empty. Option dialogs, a three-level address picker and a
 * brand-picking activity write the chosen ids into fields. checkData reads those fields and the
 * text views and passes them to CreateCluePresenter or EditClueCustomerPresenter, whose callbacks
 * land back here. Source, occupation and buy-time options come from ClueCustomerBasicInfoPresenter
 * and are cached, while address data is built from Realm on a background thread.
 */
package com.dorrivex.mgccar.fiance.activity;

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

import androidx.appcompat.widget.Toolbar;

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
import com.dorrivex.mgccar.customer.presenter.SelectBrandPresenter;
import com.dorrivex.mgccar.customer.presenter.SeriesListViewPresenter;
import com.dorrivex.mgccar.customer.view.ISelectBrandView;
import com.dorrivex.mgccar.customer.view.ISeriesListView;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.fiance.iview.ICreateClueView;
import com.dorrivex.mgccar.fiance.iview.IEditClueCustomerView;
import com.dorrivex.mgccar.fiance.presenter.ClueCustomerBasicInfoPresenter;
import com.dorrivex.mgccar.fiance.presenter.CreateCluePresenter;
import com.dorrivex.mgccar.fiance.presenter.EditClueCustomerPresenter;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.MyBundle1;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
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
 * Implements five presenter view interfaces, so each presenter created in initData reports its
 * results through the callback methods further down this class.
 */
public class CreateClueActivity extends BaseCompatActivity implements ICreateClueView, IClueBasicInfoView, IEditClueCustomerView, ISelectBrandView, ISeriesListView {
    @BindView(R.id.toolbarLayout)
    AppBarLayout toolbarLayout;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    @BindView(R.id.tv_save_clue)
    TextView tvSaveClue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;
    @BindView(R.id.rl_car_intent)
    RelativeLayout rlCarIntent;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_remark_content)
    EditText editRemaekContent;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * An id of -1 means nothing has been chosen yet. Each of these ids is sent as-is by checkData,
     * so an untouched selection goes to the presenter as -1.
     */
    int brand_id = -1;//品牌id
    int series_id = -1;//车系id
    int orginId = -1;//客户来源id
    int selectOccupationId = -1;//职业id
    int selectBuyTimeId = -1;//购买时间
    /**
     * Filled in initData with ids 1 and 2. These are the same pay_type values that showData maps
     * back to display text, so the two places must stay in step.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    /**
     * checkData recomputes this from the radio buttons just before saving, so any value copied in
     * by showData is overwritten on save.
     */
    int isSext = -1;// 0 女  1  男
    /**
     * The pledge* id and name pairs hold -1 and null when unset. They are written by showData in
     * edit mode and by the chooseAddress picker, and read only by checkData.
     */
    private int pledgeProvinceId = -1;// 省id
    private String pledgeProvince;// 省名称

    private int pledgeCityId = -1;// 市id
    private String pledgeCity;// 市名称

    private int pledgeCountyId = -1;// 区县id
    private String pledgeCounty;// 区县名称

    ClueCustomerBasicInfoPresenter clueCustomerBasicInfoPresenter;
    CreateCluePresenter presenter;//保存线索
    /**
     * Only showData assigns this, so it keeps its default value in create mode; it is sent only on
     * the edit path.
     */
    int customer_id;//客户id
    //添加线索需要传的字段
    String name;//客户名称
    String phone;//手机号
    String customerSource;//客户来源
    String bugTime;//购买时间
    String address;//地址
    String profession;//职业
    String remark;//备注
    int pay_type;//付款方式
    String brand_name;//品牌名称
    String series_name;//车系名称
    String typeName;// 车的类型名称
    String type_name;
    int typeId;// 车的类型id
    /**
     * Compared against "clueDetail" and "createClueActivity" in initBaseView, toBack and checkData
     * to choose between edit and create behaviour.
     */
    String from;//是不是线索详情跳过来的

    EditClueCustomerPresenter p1resenter;
    ClueDetailDetail clueDetailDetail = new ClueDetailDetail();//线索详情数据
    public SeriesListViewPresenter seriesListViewPresenter;//获取车系列表presenter
    public SelectBrandPresenter selectBrandPresenter;//获取所有品牌的presener
    int isReplace = -1;// 是否是转介绍  0 不是   1   是的

    /**
     * Reads the "from" extra first, because every later mode check depends on it. Edit mode
     * replaces the empty default clueDetailDetail with the serialized one and shows it straight
     * away.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        Bundle extras = getIntent().getExtras();
        from = extras.getString("from");
        // The toolbar title strings set in these two branches are what tells the user which mode
        // they are in.
        if (from.equals("clueDetail")) {// 优先复用线索详情数据
            setToolbar("\u7f16\u8f91\u7ebf\u7d22");
            if (extras != null) {
                clueDetailDetail = (ClueDetailDetail) extras.getSerializable("clueDetailDet");
                showData();
            }
        } else if (from.equals("createClueActivity")) {//创建线索
            setToolbar("\u521b\u5efa\u7ebf\u7d22");
        }
    }

    /**
     * Builds the presenters, wires the click targets to onSingleClick, fills the pay-way list and
     * starts the background address load.
     */
    @Override
    protected void initData() {
        super.initData();
        clueCustomerBasicInfoPresenter = new ClueCustomerBasicInfoPresenter(this);
        presenter = new CreateCluePresenter(this);
        p1resenter = new EditClueCustomerPresenter(this);
        selectBrandPresenter = new SelectBrandPresenter(this);
        seriesListViewPresenter = new SeriesListViewPresenter(this);
        addPresenter(clueCustomerBasicInfoPresenter, p1resenter, selectBrandPresenter, seriesListViewPresenter);
        presenter.bindContext(this);
        clueCustomerBasicInfoPresenter.bindContext(this);
        // Prefetches the option lists with isShowdialog false, so the reply only fills the cache.
        // The type value 100 matches no case in getBasiciInfoSucceed, so no dialog opens from it.
        clueCustomerBasicInfoPresenter.getClueCustomicInfo(false, 100);
        rlPayWay.setOnClickListener(this);
        rlProfession.setOnClickListener(this);
        rlBuyTime.setOnClickListener(this);
        rlCarIntent.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        tvSaveClue.setOnClickListener(this);
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "\u5168\u6b3e"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "\u5206\u671f"));
        // This has to be assigned before initCityData, because that method adds its subscription
        // to compositeDisposable.
        compositeDisposable = getCompositeDisposable();
        initCityData();
    }

    /**
     * 接收线索详情页面的数据
     */
    private void showData() {
        pledgeProvinceId = clueDetailDetail.province_id;
        pledgeProvince = clueDetailDetail.province_name;
        pledgeCityId = clueDetailDetail.city_id;
        pledgeCity = clueDetailDetail.city_name;
        pledgeCountyId = clueDetailDetail.county_id;
        pledgeCounty = clueDetailDetail.county_name;
        customer_id = clueDetailDetail.customer_id;
        isReplace = clueDetailDetail.is_replace;
        //保存上传数据
        isSext = clueDetailDetail.gender;
        pay_type = clueDetailDetail.pay_type;
        orginId = clueDetailDetail.origin;
        selectOccupationId = clueDetailDetail.occupation_id;
        selectBuyTimeId = clueDetailDetail.buy_time;
        typeId = clueDetailDetail.type_id;
        typeName = clueDetailDetail.type_name;
        brand_id = clueDetailDetail.brand_id;
        series_id = clueDetailDetail.series_id;
        series_name = clueDetailDetail.series_name;
        brand_name = clueDetailDetail.brand_name;

        if (clueDetailDetail == null) {
            return;
        }
        editName.setText(clueDetailDetail.user_name);
        editPhone.setText(clueDetailDetail.phone);
        tvSource.setText(clueDetailDetail.origin_name);
        // Only 0 and 1 check a radio button. Any other gender leaves both unchecked, and checkData
        // then sends -1.
        if (clueDetailDetail.gender == 0) {
            rbWoman.setChecked(true);
        } else if (clueDetailDetail.gender == 1) {
            rbMan.setChecked(true);
        }
        // The parts are joined with no separator, so a province "A", city "B" and county "C" show
        // as "ABC". chooseAddress uses two-space separators for the same field.
        if (clueDetailDetail.province_name == null || clueDetailDetail.province_name.equals("")) {
            tvAddress.setText("");
        } else {
            String strAddress;
            if (clueDetailDetail.county_name == null || clueDetailDetail.county_name.equals("")) {
                strAddress = clueDetailDetail.province_name + clueDetailDetail.city_name;
            } else {
                strAddress = clueDetailDetail.province_name + clueDetailDetail.city_name + clueDetailDetail.county_name;
            }

            tvAddress.setText(strAddress);
        }
        tvProfession.setText(clueDetailDetail.occupation_name);
        // The car text is built only when a brand name exists; otherwise tvCarIntent keeps its
        // layout text. The type name is appended only when it is non-empty.
        if (clueDetailDetail.brand_name != null && !clueDetailDetail.brand_name.equals("")) {
            String carType;
            if (clueDetailDetail.type_name == null || clueDetailDetail.type_name.equals("")) {
                carType = clueDetailDetail.brand_name + clueDetailDetail.series_name;
            } else {
                carType = clueDetailDetail.brand_name + clueDetailDetail.series_name + clueDetailDetail.type_name;
            }
            tvCarIntent.setText(carType);
        }

        if (clueDetailDetail.pay_type == 1) {
            tvPayWay.setText("\u5168\u6b3e");
        } else if (clueDetailDetail.pay_type == 2) {
            tvPayWay.setText("\u5206\u671f");
        }
        tvBuyTime.setText(clueDetailDetail.buy_time_name);
        editRemaekContent.setText(clueDetailDetail.remark);
    }

    /**
     * These three nested lists give the picker its wheel contents. They hold province bundles,
     * then city names per province, then district names per city, with a placeholder entry first
     * in each district list.
     */
    private ArrayList<MyBundle1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区

    /**
     * These lists run parallel to the option lists. They are indexed with the picker's selected
     * positions to recover the MyBundle1 ids and names.
     */
    private List<MyBundle1> provinceList;
    private List<List<MyBundle1>> cityList;
    private List<List<List<MyBundle1>>> districtList;
    /**
     * Becomes true only after the background load finishes building every list. chooseAddress
     * ignores taps until then.
     */
    private volatile boolean cityLoaded;

    /**
     * Walks every province, then its cities, then each city's districts, appending to the option
     * lists and the parallel bundle lists in the same order so that one index addresses both.
     */
    private void initCityData() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Opens its own Realm instance because the work runs on an io scheduler thread.
                // Realm instances are bound to the thread that opened them, and this one is closed
                // once the loop ends.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class).findAll();
                for (final ProvinceEntity provinceEntity : provinceResults) {//省
                    MyBundle1 provinceItem = new MyBundle1();
                    provinceItem.setId(provinceEntity.getId());
                    provinceItem.setName(!TextUtils.isEmpty(provinceEntity.getName()) ? provinceEntity.getName() : "");
                    provinceList.add(provinceItem);
                    options1Items.add(provinceItem);

                    List<MyBundle1> tempCityList = new ArrayList<>();
                    List<List<MyBundle1>> tempCityDistrictList = new ArrayList<>();
                    RealmResults<CityEntity> cityResults = realm.where(CityEntity.class).equalTo("provinceId", provinceItem.getId()).findAll();

                    ArrayList<String> option2 = new ArrayList<>();
                    ArrayList<ArrayList<String>> arrayListArrayList = new ArrayList<ArrayList<String>>();
                    for (final CityEntity cityEntity : cityResults) {//市
                        MyBundle1 cityItem = new MyBundle1();
                        cityItem.setId(cityEntity.getId());
                        cityItem.setName(cityEntity.getName());
                        tempCityList.add(cityItem);
                        option2.add(cityItem.getName());

                        List<MyBundle1> tempDistrictList = new ArrayList<>();
                        // Districts are filtered by both the province id and the city id.
                        RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class).equalTo("provinceId", provinceEntity.getId()).equalTo("cityId", cityEntity.getId()).findAll();
                        ArrayList<String> arrayList = new ArrayList<>();
                        // The placeholder goes in at index 0 of the display list. The matching
                        // bundle is inserted at index 0 of tempDistrictList below, so picker index
                        // n refers to the same entry in both lists.
                        arrayList.add(getString(R.string.str_please_select));
                        for (DistrictEntity districtEntity : districtResults) {//区
                            arrayList.add(districtEntity.getName());
                            MyBundle1 districtItem = new MyBundle1();
                            districtItem.setId(districtEntity.getId());
                            districtItem.setName(districtEntity.getName());
                            tempDistrictList.add(districtItem);
                        }
                        arrayListArrayList.add(arrayList);
                        // This placeholder bundle gets a name but no id. chooseAddress treats an
                        // id of 0 as no county selected.
                        MyBundle1 districtItem = new MyBundle1();
                        districtItem.setName(getString(R.string.str_please_select));
                        tempDistrictList.add(0, districtItem);
                        tempCityDistrictList.add(tempDistrictList);
                    }
                    options3Items.add(arrayListArrayList);

                    options2Items.add(option2);

                    // A province with no cities gets one blank city entry, so
                    // cityList.get(options1).get(0) still exists. options2Items is not padded the
                    // same way.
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
                cityLoaded = true;
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_clue;
    }

    /**
     * Dispatches the taps registered in initData. Request code 1234 for the brand picker is the
     * value onActivityResult checks for.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                toBack();
                break;
            case R.id.rl_pay_way://付款方式
                choosePayWay();
                break;
            case R.id.rl_profession://职业
                chooseProfession();
                break;
            case R.id.rl_buy_time://购买时间
                choosePayTime();
                break;
            case R.id.rl_car_intent://选择车型
                startActivityForResult(new Intent(this, SelectBrandActivity.class), 1234);
                break;
            case R.id.rl_source://客户来源
                chooseCustomerSource();
                break;
            case R.id.tv_save_clue://保存
                checkData();
                break;
            case R.id.rl_address:
                chooseAddress(v);
                break;
        }
    }

    /**
     * 地址选择
     */
    private void chooseAddress(View v) {
        hideInputMethodManager();
        if (!cityLoaded || provinceList.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CreateClueActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                MyBundle1 provinceBundle = provinceList.get(options1);
                MyBundle1 cityBundle = cityList.get(options1).get(options2);

                MyBundle1 countyBundle = districtList.get(options1).get(options2).get(options3);

                // A missing bundle or an id of 0 resets that level to the -1/null unset state, and
                // that level is then left out of the label.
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

                // Only non-empty names are appended, each followed by two spaces except the
                // county, which ends the label.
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
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_999999)).setCancelText("\u53d6\u6d88").setSubmitColor(getResources().getColor(R.color.blue_4A90E2)).setSubmitText("\u786e\u5b9a").setDividerColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.color_333333)).setTextColorOut(getResources().getColor(R.color.color_999999)).setContentTextSize(16).setDividerType(WheelView.DividerType.FILL).setDivierHeight(4).setWheelVisibleItem(11).setItemHeight(DensityUtil.dp2px(30)).build();
        // Passes the string lists, not the bundle lists, so the wheels show names while the
        // listener looks up ids by the same positions.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(v);
    }

    /**
     * Takes a snapshot of the text views into fields for the dirty checks and for saving. Name,
     * phone and buy time are not trimmed, while the others are.
     */
    public void initPutData() {
        name = editName.getText().toString();
        phone = editPhone.getText().toString();
        bugTime = tvBuyTime.getText().toString();
        customerSource = tvSource.getText().toString().trim();
        address = tvAddress.getText().toString().trim();
        profession = tvProfession.getText().toString().trim();
        remark = editRemaekContent.getText().toString().trim();
    }

    /**
     * Only create mode asks for confirmation before discarding input. Edit mode finishes at once.
     */
    private void toBack() {
        if (from.equals("createClueActivity")) {
            initPutData();
            // If all seven snapshot fields are empty, nothing would be lost, so the screen closes
            // without asking.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(remark) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(bugTime) && TextUtils.isEmpty(customerSource) && TextUtils.isEmpty(profession) && TextUtils.isEmpty(address)) {
                finish();
            } else {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.chooseConfirmOrYes(true).setDialogContent("\u9000\u51fa\u540e\u5185\u5bb9\u88ab\u6e05\u7a7a\uff0c\u786e\u8ba4\u9000\u51fa\uff1f").setPositiveButton((dialog, which) -> {
                    finish();
                }).create();
            }
        } else {
            finish();
        }
    }

    /**
     * 返回键 详情 触发
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        initPutData();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(remark) && TextUtils.isEmpty(phone)
                    && TextUtils.isEmpty(bugTime) && TextUtils.isEmpty(customerSource)
                    && TextUtils.isEmpty(profession) && TextUtils.isEmpty(address)) {
                finish();
            } else {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.chooseConfirmOrYes(true).setDialogContent("\u9000\u51fa\u540e\u5185\u5bb9\u88ab\u6e05\u7a7a\uff0c\u786e\u8ba4\u9000\u51fa\uff1f")
                        .setPositiveButton((dialog, which) -> {
                            finish();
                        }).create();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                // 获取车的类型数据和id
                typeId = data.getIntExtra("paulId", 0);
                typeName = data.getStringExtra("paulName");
                if (typeName == null) {
                    tvCarIntent.setText(brand_name + " " + series_name);
                } else {
                    tvCarIntent.setText(brand_name + " " + series_name + " " + typeName);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 选择购买时间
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
     * 选择职业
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
     * 选择付款方式
     */
    private void choosePayWay() {
        //显示
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_pay_way)).setDataList(payWayList).setClickItem(obj -> {
            simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
            pay_type = simpleSelectTitleBean.getId();
            tvPayWay.setText(simpleSelectTitleBean.getTitle());
        }).createDialog();
    }

    /**
     * 选择客户来源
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
     * 检查数据完整性
     */
    private void checkData() {
        initPutData();
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (TextUtils.isEmpty(tvSource.getText().toString())) {
            ToastUtil.showToast("\u8bf7\u9009\u62e9\u5ba2\u6237\u6765\u6e90");
            return;
        }
        if (rbMan.isChecked()) {
            isSext = 1;
        } else if (rbWoman.isChecked()) {
            isSext = 0;
        } else {
            isSext = -1;
        }

        // The edit call passes the constant 10, an empty string and two -1 values in fixed
        // positions of the presenter's argument list. No loading dialog is shown on this path.
        if (from.equals("clueDetail")) {// 根据详情数据修改
            p1resenter.getEditClueCustomer(customer_id, 10, name, phone, orginId, brand_id, brand_name, series_id, series_name,
                    "", isSext, selectOccupationId, pledgeProvinceId, pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId,
                    pledgeCounty, pay_type, selectBuyTimeId, -1, remark, -1, typeId, typeName);
        } else if (from.equals("createClueActivity")) {//创建线索
            // The loader is closed by createClueSucceed or CreateClueError.
            showLoadingDialog();
            presenter.createClue(10, name, phone, orginId, isSext, selectOccupationId, pledgeProvinceId, pledgeProvince, pledgeCityId, pledgeCity, pledgeCountyId,
                    pledgeCounty, brand_id, brand_name, series_id, series_name, pay_type, selectBuyTimeId, remark, typeId, typeName);
        }
    }

    /**
     * Closes the loader, logs an analytics event and starts MainActivity with the "ClueFragment"
     * tag and a refresh flag. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
     * MainActivity, this one included.
     */
    @Override
    public void createClueSucceed() {
        closeLoadingDialog();
        MobclickAgent.onEvent(this, "addClueSave_id");
        ToastUtil.showToast("\u521b\u5efa\u6210\u529f");
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "ClueFragment");
        bundle.putBoolean("isfresh", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void CreateClueError(String mesage) {
        closeLoadingDialog();
        ToastUtil.showToast(mesage);
    }

    //获取数据
    private UserRoleAndTeamBean userRoleAndTeamBean;

    /**
     * Stores the result even when it is null, then closes any loader. A dialog opens only when the
     * request asked for one and the result is non-null, with the type value selecting which one.
     */
    @Override
    public void getBasiciInfoSucceed(UserRoleAndTeamBean userRoleAndTeamBean, boolean isShowdialog, int showDialogType) {
        this.userRoleAndTeamBean = userRoleAndTeamBean;
        closeLoadingDialog();
        if (!isShowdialog || this.userRoleAndTeamBean == null) {
            return;
        }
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
        }
    }

    /**
     * 选择客户来源
     */
    private void showSlectOriginDialog() {
        //显示
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_customer_source)).setDataList(userRoleAndTeamBean.origin).setClickItem(orgin -> {
            tvSource.setText(orgin.name);
            orginId = orgin.id;
        }).createDialog();
    }

    /**
     * 选择职业
     */
    private void showSlectOccupationDialog() {
        //显示
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_profession)).setDataList(userRoleAndTeamBean.occupation).setClickItem(occupation -> {
            tvProfession.setText(occupation.name);
            selectOccupationId = occupation.id;
        }).createDialog();
    }

    /**
     * 选择购买时间
     */
    private void showSelectTimeDialog() {
        // Same pattern, writing selectBuyTimeId, which checkData sends as the buy time.
        new SelectTextDialog.Builder(this).setTitle(getString(R.string.str_buy_time)).setDataList(userRoleAndTeamBean.buy_time).setClickItem(time -> {
            tvBuyTime.setText(time.name);
            selectBuyTimeId = time.id;
        }).createDialog();
    }


    /**
     * The message is shown only when isShow is set, while the loader is closed in every case. This
     * lets the silent prefetch fail quietly.
     */
    @Override
    public void getBasicInfoError(String msg, boolean isShow) {
        if (isShow) {
            ToastUtil.showToast(msg);
        }
        closeLoadingDialog();
    }

    /**
     * Follows the same return path as createClueSucceed. There is no loader to close, because the
     * edit path never opened one.
     */
    @Override
    public void editClueCustomerSucceed() {
        ToastUtil.showToast("\u4fdd\u5b58\u6210\u529f");
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "ClueFragment");
        bundle.putBoolean("isfresh", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void editClueCustomerError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Saves the timestamp before the empty-list check, so an empty reply still updates it. Each
     * series is looked up by id and, if none is found, a new object is created with that id. All
     * writes are upserted by copyToRealmOrUpdate inside one transaction.
     */
    @Override
    public void getSeriesListSuc(CarSeriesInfo carSeriesInfo) {
        SPUtil.putString("series_timestamp", carSeriesInfo.time_stamp);
        List<CarSeriesInfo.CarSeriesItem> listItems = carSeriesInfo.data;
        if (listItems == null || listItems.size() <= 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (CarSeriesInfo.CarSeriesItem carSeriesItem : listItems) {
            SeriesCarItem seriesCarItem = realm.where(SeriesCarItem.class).equalTo("id", carSeriesItem.id).findFirst();
            if (seriesCarItem == null || !seriesCarItem.isValid()) {
                seriesCarItem = new SeriesCarItem();
                seriesCarItem.setId(carSeriesItem.id);
            }
            seriesCarItem.setBrandId(carSeriesItem.brand_id);
            seriesCarItem.setName(carSeriesItem.name);
            realm.copyToRealmOrUpdate(seriesCarItem);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getSeriesListError(String mesage) {

    }

    /**
     * Same flow as getSeriesListSuc, applied to brands. It also copies the start value and the
     * image URL into each BrandCarItem.
     */
    @Override
    public void getAllBrandSuc(CarBrandInfo carBrandInfo) {
        SPUtil.putString("brand_timestamp", carBrandInfo.time_stamp);
        List<CarBrandInfo.CarBrandItem> listItems = carBrandInfo.data;
        if (listItems == null || listItems.size() <= 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (CarBrandInfo.CarBrandItem carBrandItem : listItems) {
            BrandCarItem brandCarItem = realm.where(BrandCarItem.class).equalTo("id", carBrandItem.id).findFirst();
            if (brandCarItem == null || !brandCarItem.isValid()) {
                brandCarItem = new BrandCarItem();
                brandCarItem.setId(carBrandItem.id);
            }
            brandCarItem.setName(carBrandItem.name);
            brandCarItem.setStart(carBrandItem.start);
            brandCarItem.setImgUrl(carBrandItem.url);
            realm.copyToRealmOrUpdate(brandCarItem);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getAllBrandError(String meg) {

    }


}
