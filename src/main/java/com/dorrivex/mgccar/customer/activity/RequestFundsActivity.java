/*
 * Lets the user fill in and submit a funds request (请款) for a finance order in one of three modes:
 * a first request, a re-request (status 12 or isRevoke 1), or a quick application (fromType 1)
 * built from a parcelled order bean. initBaseView reads the intent extras. initData binds three
 * presenters, asks for the material list and, for re-requests, the saved request, and loads the
 * province/city/district picker data from Realm on an io thread. The submit click validates the
 * form and the photo fragment, then sends either a key/value map (quick flow) or a long argument
 * list (other flows). Presenter callbacks hide the loading view, show a toast and on success open
 * LoadCustomerActiviy and finish. Mode and account state live in shared fields that extras, the
 * account picker result, fetched data and the place picker overwrite in turn.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.OptionsPickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewchoosetime.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.presenter.RequestFundsInforsPresenter;
import com.dorrivex.mgccar.customer.presenter.RequestFundsPresenter;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.customer.view.IRequestFundsInforsView;
import com.dorrivex.mgccar.customer.view.IRequestFundsView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.MyBundle1;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.RequestFundsInforsResponse;
import com.dorrivex.mgccar.model.RequestFundsSucceedResponse;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.qmaiche.networklib.entity.BaseResponse;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 请款
 */
public class RequestFundsActivity extends BaseCompatActivity implements IGetImgView, IRequestFundsView, IRequestFundsInforsView {

    /**
     * Filled first from the intent extras, then overwritten by setViewData, onActivityResult or
     * getRequestFundsInforsSucceed. advance_id is assigned only in getRequestFundsInforsSucceed
     * and is passed to editCommint, so it stays 0 until that info has loaded.
     */
    int finance_id, account_type, status, organization_id, product_policy_id, car_type, advance_id;
    String account_use, pay_account, pay_open_bank, request_payout_remark;
    /**
     * Parsed from the amount fields in checkDataCommon; the three optional amounts are assigned
     * only when their field has text.
     */
    double car_loan_charge, gps_rebate, insurance, purchase_tax;

    RequestFundsInforsPresenter requestFundsInforsPresenter;
    @BindView(R.id.et_gps_money)
    EditText et_gps_money;
    @BindView(R.id.view_id)
    View view_id;
    @BindView(R.id.request_payout_remark)
    EditText remark;
    /**
     * Names of the selected plate/pledge location; null or -1 id means that level is not chosen.
     * Set by setViewData, by the place picker or by fetched request info, and sent as they are on
     * submit.
     */
    private String pledgeProvince, pledgeCity, pledgeCounty;
    private int pledgeProvinceId = -1, pledgeCityId = -1, pledgeCountyId = -1;
    @BindView(R.id.ll_thirdparty)
    LinearLayout llThirdParty;
    @BindView(R.id.line_thirdparty)
    View lineThirdParty;
    @BindView(R.id.edt_thirdparty_account)
    EditText edtThirdpartyAccount;
    @BindView(R.id.rl_load_view)
    RelativeLayout rl_load_view;
    @BindView(R.id.tv_pledged_land)
    TextView tvPledgedLand;
    @BindView(R.id.tv_car_price)
    EditText tvCarPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.et_buy_price)
    EditText etBuyPrice;
    @BindView(R.id.et_ins_price)
    EditText etInsPrice;
    @BindView(R.id.tv_gps_unit)
    TextView tvGpsUnit;
    @BindView(R.id.tv_buy_unit)
    TextView tvBuyUnit;
    @BindView(R.id.tv_ins_unit)
    TextView tvInsUnit;

    /**
     * isRevoke == 1 or status == 12 selects re-request mode: the "重新请款" title, the visible account
     * row, the info fetch in initData and the editCommint call on submit.
     */
    private int isRevoke = 0;
    int isClose;
    String receiptCity;
    int bankType;
    @BindView(R.id.rl_account_name)
    RelativeLayout rl_account_name;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;


    /**
     * The transaction is begun in initData but committed only in getMaterialImgSucceed, so the
     * photo fragment appears only after the material types arrive.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    GetIImgPresenter getIImgPresenter;
    RequestFundsPresenter presenter;
    String pay_name;
    /**
     * Opened in initBaseView and used by getMaterialImgSucceed, which closes it and sets it to
     * null afterwards; that method reopens it when it is null.
     */
    Realm realm;
    SelectPhotoFragment photoFragment;

    @BindView(R.id.rl_place)
    LinearLayout rl_place;

    /**
     * Index-aligned with the picker: provinceList[i], cityList[i][j] and districtList[i][j][k]
     * give the entity behind the picker positions (i, j, k). Each district list holds a
     * placeholder with id 0 at index 0. They are filled on an io thread, and cityLoaded signals
     * that the load has finished.
     */
    private List<MyBundle1> provinceList;
    private List<List<MyBundle1>> cityList;
    private List<List<List<MyBundle1>>> districtList;
    /**
     * volatile because it is written on the io thread in initCityData and read on the main thread
     * in choosePlace.
     */
    private volatile boolean cityLoaded;

    /**
     * String data for the three picker wheels, filled in parallel with
     * provinceList/cityList/districtList. Every district string list starts with the please-select
     * text, so its indices match districtList.
     */
    private ArrayList<MyBundle1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    int loanType = 1;
    int loanFast = 0;

    int fromType = 0;//0:默认，1:快速申请
    //快速申请进来的bean
    FastOrderDetailResponse.OrderBean fastOrderBean;
    /**
     * true when an existing quick order is being edited. The form is then prefilled from
     * fastOrderBean, and submit calls postFastEdit with finance_id and advance_id.
     */
    boolean fastIsEdit = false;

    /**
     * Reads the extras before any view logic. getInt without a default yields 0 for a missing key,
     * so a missing status counts as a normal request. The title is "请款" unless status is 12 or
     * isRevoke is 1. For example, status 12 with isRevoke 0 gives "重新请款".
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        Bundle bundle = getIntent().getExtras();
        // Opened even when there are no extras, so getMaterialImgSucceed always starts with an
        // open instance.
        realm = Realm.getDefaultInstance();
        if (bundle != null) {
            finance_id = bundle.getInt("finance_id");
            account_type = bundle.getInt("account_type");
            account_use = bundle.getString("account_use");
            pay_name = bundle.getString("pay_name");
            pay_account = bundle.getString("pay_account");
            status = bundle.getInt("status");
            pay_open_bank = bundle.getString("pay_open_bank");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            isRevoke = bundle.getInt("isRevoke", 0);
            isClose = bundle.getInt("isClose", 0);
            receiptCity = bundle.getString("receipt_city", "");
            bankType = bundle.getInt("bank_type", 0);

            //快速申请参数
            fastOrderBean = bundle.getParcelable("key_parcelable_data");
            loanFast = bundle.getInt("key_loan_fast", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            fromType = bundle.getInt("key_from_type", 0);
            fastIsEdit = bundle.getBoolean("key_fast_is_edit", false);
        }

        if (status != 12 && isRevoke != 1) {
            setToolbar("请款");
        } else {
            setToolbar("重新请款");
        }
    }

    /**
     * The presenters are created and bound to this context before any request is made, because the
     * material and info requests below report back through this activity's view callbacks.
     */
    @Override
    protected void initData() {
        super.initData();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Material type 0 is used for the quick flow and 2 otherwise. The same value is used when
        // attachments are queried, deleted and written in getMaterialImgSucceed.
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, true, fromType == 1 ? 0 : 2, true);

        rl_account_name.setOnClickListener(this);//选择账号名称
        getIImgPresenter = new GetIImgPresenter(this);
        requestFundsInforsPresenter = new RequestFundsInforsPresenter(this);

        presenter = new RequestFundsPresenter(this);
        addPresenter(presenter, requestFundsInforsPresenter, getIImgPresenter);
        presenter.bindContext(this);
        requestFundsInforsPresenter.bindContext(this);
        getIImgPresenter.bindContext(this);

        // The quick flow always requests materials with loanFast 1, whatever the extra said.
        if (fromType == 1) loanFast = 1;
        // The result arrives in getMaterialImgSucceed or getMaterialImgError; the photo fragment
        // is attached only on success.
        getIImgPresenter.PosetApplyContract(2, car_type, product_policy_id, organization_id, 2, finance_id, loanType, loanFast);
        //判断是否是重新请款单 让其显示
        if (status != 12 && isRevoke != 1) {
            rl_account_name.setVisibility(View.GONE);
            view_id.setVisibility(View.GONE);
        } else {
            rl_account_name.setVisibility(View.VISIBLE);
            view_id.setVisibility(View.VISIBLE);
            rl_load_view.setVisibility(View.VISIBLE);
            // The loading view stays up until getRequestFundsInforsSucceed or
            // getRequestFundsInforsError hides it.
            requestFundsInforsPresenter.RequestFundsInfors(finance_id, status, 2);
        }

        // Runs after the mode branch above, so for the quick flow it overrides that branch's
        // visibility and always shows the account row and the third-party account input.
        if (fromType == 1) {
            rl_account_name.setVisibility(View.VISIBLE);
            view_id.setVisibility(View.VISIBLE);
            llThirdParty.setVisibility(View.VISIBLE);
            lineThirdParty.setVisibility(View.VISIBLE);
            photoFragment.deleteAttachmentByMaterialType();
        }
        //设置金额的上限和小数位数
        tvCarPrice.setFilters(new InputFilter[]{new YuanFilter(9999999f, 2)});
        et_gps_money.setFilters(new InputFilter[]{new YuanFilter(9999999f, 2)});
        etInsPrice.setFilters(new InputFilter[]{new YuanFilter(9999999f, 2)});
        etBuyPrice.setFilters(new InputFilter[]{new YuanFilter(9999999f, 2)});
        tvComplain.setOnClickListener(this);
        rl_place.setOnClickListener(this);
        // Must be assigned before initCityData, which adds its subscription to this container.
        compositeDisposable = getCompositeDisposable();//获取省市区
        initCityData();
        // Runs right after the load is scheduled on the io thread, so the option lists may still
        // be empty here; in that case the NEED_UPDATE_CITY event is posted. choosePlace checks
        // again before showing the picker.
        checkCityList();
        //快速申请
        setViewData();
    }

    /**
     * Acts only in the quick edit case (fromType 1, fastIsEdit, bean present). It copies the
     * account, amounts, pledge location, third-party account and remark from the bean into the
     * fields and views.
     */
    private void setViewData() {
        if (fromType == 1 && fastIsEdit && fastOrderBean != null) {
            account_type = fastOrderBean.getAccount_type();
            account_use = fastOrderBean.getAccount_use();
            pay_name = fastOrderBean.getPay_name();
            pay_account = fastOrderBean.getPay_account();
            pay_open_bank = fastOrderBean.getPay_open_bank();

            receiptCity = fastOrderBean.getReceipt_city();
            bankType = fastOrderBean.getBank_type();

            tv_account_name.setText(pay_name);
            tvCarPrice.setText(String.valueOf(fastOrderBean.getCar_loan_charge()));
            et_gps_money.setText(String.valueOf(fastOrderBean.getGps_rebate()));
            etInsPrice.setText(String.valueOf(fastOrderBean.getInsurance()));
            etBuyPrice.setText(String.valueOf(fastOrderBean.getPurchase_tax()));
            etBuyPrice.setText(String.valueOf(fastOrderBean.getPurchase_tax()));
            //上牌抵押地信息
            pledgeProvinceId = fastOrderBean.getPledge_province_id();
            pledgeProvince = fastOrderBean.getPledge_province();

            pledgeCityId = fastOrderBean.getPledge_city_id();
            pledgeCity = fastOrderBean.getPledge_city();

            pledgeCountyId = fastOrderBean.getPledge_county_id();
            pledgeCounty = fastOrderBean.getPledge_county();

            // Joins the non-empty names with spaces. For example, province "A", city "B" and an
            // empty county give "A B ". The text must be non-empty for checkDataCommon to accept
            // the pledge place.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(pledgeProvince)) stringBuilder.append(pledgeProvince + " ");
            if (!TextUtils.isEmpty(pledgeCity)) stringBuilder.append(pledgeCity + " ");
            if (!TextUtils.isEmpty(pledgeCounty)) stringBuilder.append(pledgeCounty);
            tvPledgedLand.setText(stringBuilder.toString());
            //资方账号
            edtThirdpartyAccount.setText(fastOrderBean.getFinancial_bank_no());
            //备注
            remark.setText(fastOrderBean.getRequest_payout_remark());
        }
    }

    /**
     * Builds every picker list in one pass over the Realm tables on Schedulers.io(). It uses its
     * own Realm instance because a Realm instance is bound to the thread that opened it. Cities
     * are queried by provinceId, and districts by provinceId and cityId.
     */
    private void initCityData() {
        //加载本地省市区数据
        this.provinceList = new ArrayList<>();
        this.cityList = new ArrayList<>();
        this.districtList = new ArrayList<>();
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                //获取本地省市区数据列表
                Realm realm = Realm.getDefaultInstance();
                RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class)
                        .findAll();
                for (ProvinceEntity provinceEntity : provinceResults) {
                    MyBundle1 provinceItem = new MyBundle1();
                    provinceItem.setId(provinceEntity.getId());
                    // A null or empty province name is stored as "" so the picker never gets a
                    // null label.
                    provinceItem.setName(!TextUtils.isEmpty(provinceEntity.getName()) ? provinceEntity.getName() : "");
                    provinceList.add(provinceItem);
                    //省
                    options1Items.add(provinceItem);
                    List<MyBundle1> tempCityList = new ArrayList<>();
                    List<List<MyBundle1>> tempCityDistrictList = new ArrayList<>();

                    RealmResults<CityEntity> cityResults = realm.where(CityEntity.class)
                            .equalTo("provinceId", provinceItem.getId())
                            .findAll();
                    //市
                    ArrayList<String> option2 = new ArrayList<>();
                    //地区 区、县
                    ArrayList<ArrayList<String>> arrayListArrayList = new ArrayList<>();

                    for (CityEntity cityEntity : cityResults) {
                        MyBundle1 cityItem = new MyBundle1();
                        cityItem.setId(cityEntity.getId());
                        cityItem.setName(cityEntity.getName());
                        tempCityList.add(cityItem);

                        //市
                        option2.add(cityItem.getName());

                        List<MyBundle1> tempDistrictList = new ArrayList<>();

                        RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class)
                                .equalTo("provinceId", provinceEntity.getId())
                                .equalTo("cityId", cityEntity.getId())
                                .findAll();
                        //县、区
                        ArrayList<String> arrayList = new ArrayList<>();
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
                        // The placeholder has id 0, which the picker handler turns into "no
                        // county" (id -1, name null).
                        tempDistrictList.add(0, districtItem);
                        tempCityDistrictList.add(tempDistrictList);

                    }
                    options3Items.add(arrayListArrayList);
                    options2Items.add(option2);


                    // A province with no cities gets a single unnamed city, so
                    // cityList.get(i).get(0) still resolves. options2Items gets no such entry.
                    if (tempCityList.size() == 0) {
                        MyBundle1 cityItem = new MyBundle1();
                        cityItem.setName("");
                        tempCityList.add(cityItem);
                    }

                    // Likewise keeps districtList.get(i).get(0).get(0) valid for a province
                    // without cities.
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
                // Set last, after all lists are filled and the Realm is closed, so choosePlace
                // never reads half-built lists.
                cityLoaded = true;
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * Returns false and posts NEED_UPDATE_CITY when any of the three option lists is empty;
     * otherwise returns true.
     */
    private boolean checkCityList() {
        if (this.options1Items == null || this.options1Items.size() == 0 || this.options2Items == null || this.options2Items.size() == 0 || this.options3Items == null || this.options3Items.size() == 0) {//市数据为空
            EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.NEED_UPDATE_CITY.getAction()));
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_request_funds;
    }

    /**
     * Clicks on the account row open one of two account screens. Request code 2513 is used for the
     * quick flow and 4444 otherwise; onActivityResult handles both codes.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                toastMessage();
                break;
            case R.id.rl_account_name://跳转到账号名称
                if (fromType == 1) {
                    Intent intent = new Intent(this, ApplyRequestSelectionAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_from_type", fromType);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2513);
                } else {

                    Intent intent = new Intent(this, EditApplyRequestSelectionAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("finance_id", finance_id);
                    bundle.putInt("status", status);
                    bundle.putInt("key_loan_type", loanType);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4444);
                }
                break;
            case R.id.rl_place://选择上牌抵押地
                choosePlace(v);
                break;
            case R.id.tv_complain:
                checkDataCommon();
                break;
        }
    }

    /**
     * 选择抵押地
     */
    private void choosePlace(View v) {
        // Hides the keyboard, then does nothing while the io load is unfinished or no provinces
        // exist.
        hideInputMethodManager();
        if (!cityLoaded || provinceList.size() == 0)
            return;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                MyBundle1 provinceBundle = provinceList.get(options1);
                MyBundle1 cityBundle = cityList.get(options1).get(options2);

                MyBundle1 countyBundle = districtList.get(options1).get(options2).get(options3);

                // An id of 0 means a placeholder or padding entry, so that level is cleared to
                // -1/null. For example, choosing the first county entry clears only the county,
                // and the text shows "Province City ".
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
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(pledgeProvince)) stringBuilder.append(pledgeProvince + " ");
                if (!TextUtils.isEmpty(pledgeCity)) stringBuilder.append(pledgeCity + " ");
                if (!TextUtils.isEmpty(pledgeCounty)) stringBuilder.append(pledgeCounty);

                tvPledgedLand.setText(stringBuilder.toString());
            }
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_999999)).setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.blue_4A90E2)).setSubmitText("确定").setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setContentTextSize(16).setDividerType(WheelView.DividerType.FILL).setDivierHeight(4).setWheelVisibleItem(11).setItemHeight(DensityUtil.dp2px(30)).build();

        // The picker is built first, but it is filled and shown only when checkCityList finds
        // data.
        if (checkCityList()) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show(v);
        }


    }

    /**
     * Both account codes copy the chosen account into the fields and show the name. For 2513 the
     * values are also written into fastOrderBean, because the quick submit map reads the account
     * from the bean, not from these fields. For 4444 the returned status replaces the current one
     * (0 if absent), which can change whether submit calls addRequestFunds or editCommint.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 4444 || requestCode == 2513) && resultCode == RESULT_OK) {
            if (data != null) {
                account_type = data.getIntExtra("account_type", 0);
                account_use = data.getStringExtra("account_use");
                pay_account = data.getStringExtra("pay_account");
                pay_open_bank = data.getStringExtra("pay_open_bank");
                pay_name = data.getStringExtra("pay_name");

                bankType = data.getIntExtra("bank_type", 0);
                receiptCity = data.getStringExtra("receipt_city");

                tv_account_name.setText(pay_name);
                if (requestCode == 2513) {
                    if (fastOrderBean != null) {
                        fastOrderBean.setAccount_type(account_type);
                        fastOrderBean.setAccount_use(account_use);
                        fastOrderBean.setPay_account(pay_account);
                        fastOrderBean.setPay_open_bank(pay_open_bank);
                        fastOrderBean.setPay_name(pay_name);
                        fastOrderBean.setBank_type(bankType);
                        fastOrderBean.setReceipt_city(receiptCity);
                    }
                } else
                    status = data.getIntExtra("status", 0);
            }
        } else if (requestCode == 1003) {
            if (photoFragment != null)
                photoFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //提交请款
    private void checkDataCommon() {
        if (fromType == 1 && (TextUtils.isEmpty(pay_name) || TextUtils.isEmpty(pay_account))) {
            ToastUtil.showToast("请选择账号名");
            return;
        }

        if (TextUtils.isEmpty(tvCarPrice.getText().toString().trim())) {
            ToastUtil.showToast("请输入车价贷款额");
            return;
        }
        // This checks the displayed text, not the ids, so a place set from prefill or fetched data
        // passes as long as the text is non-empty.
        if (TextUtils.isEmpty(tvPledgedLand.getText().toString().trim())) {
            ToastUtil.showToast("请选择上牌抵押地");
            return;
        }
        //资方账号
        String thirdPartyAccount = edtThirdpartyAccount.getText().toString().trim();
        if (fromType == 1 && TextUtils.isEmpty(thirdPartyAccount)) {
            ToastUtil.showToast("请输入资方账号");
            return;
        }

        //保险赔偿
        if (!TextUtils.isEmpty(etInsPrice.getText().toString()))
            insurance = Double.parseDouble(etInsPrice.getText().toString());
        //gps 返点
        if (!TextUtils.isEmpty(et_gps_money.getText().toString()))
            gps_rebate = Double.parseDouble(et_gps_money.getText().toString());
        //购车款或购置税回款

        if (!TextUtils.isEmpty(etBuyPrice.getText().toString()))
            purchase_tax = Double.parseDouble(etBuyPrice.getText().toString());

        //备注
        if (!TextUtils.isEmpty(remark.getText().toString())) {
            request_payout_remark = remark.getText().toString().trim();
        }
        // Parsed last, after the empty check at the top of this method; the input filter limits
        // the text to a number with up to two decimals.
        car_loan_charge = Double.parseDouble(tvCarPrice.getText().toString().trim());

        // Both photo checks must pass. When isAllCommitSuccess is false, nothing is sent and no
        // toast is shown here.
        if (!photoFragment.checkAccordRequest()) return;
        if (photoFragment.isAllCommitSuccess()) {
            if (fromType == 1) {
                //快速申请处理
                Map<String, Object> map = new HashMap<>();
                map.put("user_name", fastOrderBean.getUser_name());
                map.put("phone", fastOrderBean.getPhone());
                map.put("id_type", fastOrderBean.getId_type());
                map.put("id_num", fastOrderBean.getId_num());
                map.put("address", fastOrderBean.getAddress());

                map.put("loan_type", fastOrderBean.getLoan_type());
                map.put("business_name", fastOrderBean.getBusiness_name());
                map.put("business_license", fastOrderBean.getBusiness_license());

                map.put("car_type", fastOrderBean.getCar_type());
                map.put("brand_id", fastOrderBean.getBrand_id());
                map.put("brand_name", fastOrderBean.getBrand_name());
                map.put("series_id", fastOrderBean.getSeries_id());
                map.put("series_name", fastOrderBean.getSeries_name());
                map.put("car_use", fastOrderBean.getCar_use());
                map.put("model_id", fastOrderBean.getModel_id());
                map.put("model_name", fastOrderBean.getModel_name());
                map.put("car_price", fastOrderBean.getCar_price());
                map.put("loan_amount", fastOrderBean.getLoan_amount());
                map.put("production_date", fastOrderBean.getProduction_date());

                map.put("pay_periods", fastOrderBean.getPay_periods());
                map.put("rate", fastOrderBean.getRate());
                map.put("product_id", fastOrderBean.getProduct_id());
                map.put("product_name", fastOrderBean.getProduct_name());

                map.put("product_policy_id", fastOrderBean.getProduct_policy_id());
                map.put("organization_id", fastOrderBean.getOrganization_id());
                map.put("organization_name", fastOrderBean.getOrganization_name());
                map.put("organization_logo", fastOrderBean.getOrganization_logo());
                map.put("vin", fastOrderBean.getVin());
                map.put("motor_num", fastOrderBean.getMotor_num());
                map.put("car_num", fastOrderBean.getCar_num());
                map.put("car_color", fastOrderBean.getCar_color());
                map.put("compact_invoice", fastOrderBean.getCompact_invoice());
                map.put("compact_invoice_p_name", fastOrderBean.getCompact_invoice_p_name());
                map.put("compact_invoice_c_name", fastOrderBean.getCompact_invoice_c_name());
                map.put("horse_power", fastOrderBean.getHorse_power());
                map.put("displacement", fastOrderBean.getDisplacement());
                map.put("car_length", fastOrderBean.getCar_length());
                map.put("bank_card", fastOrderBean.getBank_card());
                map.put("compact_bank_name", fastOrderBean.getCompact_bank_name());
                map.put("bank_open", fastOrderBean.getBank_open());
                map.put("gps_install_type", fastOrderBean.getGps_install_type());
                map.put("sn_codes", fastOrderBean.getSn_codes());

                map.put("compact_pledge_province", fastOrderBean.getCompact_pledge_province());
                map.put("compact_pledge_province_id", fastOrderBean.getCompact_pledge_province_id());
                map.put("compact_pledge_city", fastOrderBean.getCompact_pledge_city());
                map.put("compact_pledge_city_id", fastOrderBean.getCompact_pledge_city_id());
                map.put("compact_pledge_county", fastOrderBean.getCompact_pledge_county());
                map.put("compact_pledge_county_id", fastOrderBean.getCompact_pledge_county_id());
                map.put("pay_name", fastOrderBean.getPay_name());
                // loss_insurance is sent only when the bean holds a value other than -1.
                if (fastOrderBean.getLoss_insurance() != -1)
                    map.put("loss_insurance", fastOrderBean.getLoss_insurance());
                map.put("cartype_first_id", fastOrderBean.getCartype_first_id());
                map.put("cartype_second_id", fastOrderBean.getCartype_second_id());
                map.put("pay_open_bank", fastOrderBean.getPay_open_bank());
                map.put("pay_account", fastOrderBean.getPay_account());
                map.put("pay_name", fastOrderBean.getPay_name());
                map.put("pay_open_bank", fastOrderBean.getPay_open_bank());
                map.put("account_use", fastOrderBean.getAccount_use());
                // Uses the trimmed text typed on this screen, not the bean's value.
                map.put("financial_bank_no", thirdPartyAccount);
                map.put("account_type", fastOrderBean.getAccount_type());
                map.put("bank_type", fastOrderBean.getBank_type());
                map.put("receipt_city", fastOrderBean.getReceipt_city());
                //请款金额
                map.put("car_loan_charge", car_loan_charge);
                map.put("gps_rebate", gps_rebate);
                map.put("insurance", insurance);
                map.put("purchase_tax", purchase_tax);
                //抵押地
                map.put("pledge_province", pledgeProvince);
                map.put("pledge_province_id", pledgeProvinceId);
                map.put("pledge_city", pledgeCity);
                map.put("pledge_city_id", pledgeCityId);
                map.put("pledge_county_id", pledgeCountyId);
                map.put("pledge_county", pledgeCounty);
                //图片
                map.put("file_data", photoFragment.getUploadFileData());
                map.put("request_payout_remark", request_payout_remark);
                //婚姻
                map.put("marry", fastOrderBean.getMarry());
                //卖家
                map.put("seller", fastOrderBean.getSeller());
                // Only an edit carries the existing order ids.
                if (fastIsEdit) {
                    map.put("finance_id", fastOrderBean.getFinance_id());
                    map.put("advance_id", fastOrderBean.getAdvance_id());
                }

                //设置空字符
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getValue() == null) entry.setValue("");
                }
                // The dialog is closed in the postFast*Success and postFast*Error callbacks.
                showLoadingDialog();
                if (fastIsEdit) {
                    presenter.postFastEdit(map);
                } else {
                    presenter.postFastCreate(map);
                }

            } else {
                // Mode is chosen by the current status and isRevoke, and status may have changed
                // through the 4444 account result. Both calls show the loading view, which the
                // presenter callbacks hide.
                if (status != 12 && isRevoke != 1) {//单独请款
                    rl_load_view.setVisibility(View.VISIBLE);
                    presenter.addRequestFunds(finance_id, status, car_type, car_loan_charge, pledgeProvinceId, pledgeCityId, pledgeCountyId, pledgeProvince, pledgeCity, pledgeCounty, account_type, account_use, pay_account, pay_name, pay_open_bank, gps_rebate, insurance, purchase_tax, request_payout_remark, organization_id, receiptCity, bankType);
                } else {//重新请款
                    rl_load_view.setVisibility(View.VISIBLE);
                    // advance_id comes from getRequestFundsInforsSucceed; it is still 0 if that
                    // info never arrived.
                    presenter.editCommint(finance_id, advance_id, status, car_type, car_loan_charge, pledgeProvinceId, pledgeCityId, pledgeCountyId, pledgeProvince, pledgeCity, pledgeCounty, account_type, account_use, pay_account, pay_name, pay_open_bank, gps_rebate, insurance, purchase_tax, request_payout_remark, organization_id, receiptCity, bankType);
                }
            }
        }
    }

    /**
     * 请款成功
     */
    @Override
    public void postRequestFundsSuccess(RequestFundsSucceedResponse response) {
        // Disables the submit button before leaving, then opens the customer list and finishes
        // this screen.
        tvComplain.setEnabled(false);
        ToastUtil.showToast("提交成功");
        Intent intent = new Intent(RequestFundsActivity.this, LoadCustomerActiviy.class);
        startActivity(intent);
        finish();
        rl_load_view.setVisibility(View.GONE);
    }

    /**
     * 请款失败
     */
    @Override
    public void postRequestFundsErrors(String msg, int requestCode) {
        rl_load_view.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * 重新请款成功
     */
    @Override
    public void postAgainRequestFundsSuccess() {
        rl_load_view.setVisibility(View.GONE);
        ToastUtil.showToast("提交成功");
        Intent intent = new Intent(RequestFundsActivity.this, LoadCustomerActiviy.class);
        startActivity(intent);
        finish();
    }

    /**
     * 重新请款失败
     */
    @Override
    public void postAgainRequestFundsErrors(String msg, int requestCode) {
        rl_load_view.setVisibility(View.GONE);
        // requestCode 100001 shows a fixed refresh-and-retry message instead of the server text.
        if (requestCode == 100001)
            ToastUtil.showToast("网络异常，请点击刷新重试");
        else
            ToastUtil.showToast(msg);
    }

    //快速申请，创建
    @Override
    public void postFastCreateSuccess(BaseResponse response) {
        closeLoadingDialog();
        ToastUtil.showToast("信息提交成功");
        Intent intent = new Intent(this, LoadCustomerActiviy.class);
        startActivity(intent);
        // RESULT_OK is set before finish so the caller can tell a quick order was created; the
        // edit callback does the same.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void postFastCreateError(String msg, int errorCode) {
        closeLoadingDialog();
        ToastUtils.showShort(msg);
    }

    //快速申请，编辑
    @Override
    public void postFastEditSuccess(BaseResponse response) {
        closeLoadingDialog();
        ToastUtil.showToast("编辑成功！");
        Intent intent = new Intent(this, LoadCustomerActiviy.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void postFastEditError(String msg, int errorCode) {
        closeLoadingDialog();
        ToastUtils.showShort(msg);
    }

    /**
     * 获取请款信息成功
     */
    @Override
    public void getRequestFundsInforsSucceed(RequestFundsInforsResponse response) {
        // Loads the saved request into the fields and form for a re-request. advance_id saved here
        // is later passed to editCommint.
        rl_load_view.setVisibility(View.GONE);
        pay_account = response.order.pay_account;
        account_use = response.order.account_use;
        finance_id = response.order.finance_id;
        pay_open_bank = response.order.pay_open_bank;
        pay_name = response.order.pay_name;
        tv_account_name.setText(response.order.pay_name);
        //订单的id 重传资料的时候传给后台
        advance_id = response.order.advance_id;
        //上牌抵押地
        pledgeProvinceId = response.order.pledge_province_id;
        pledgeCityId = response.order.pledge_city_id;
        pledgeCountyId = response.order.pledge_county_id;
        pledgeProvince = response.order.pledge_province;
        pledgeCity = response.order.pledge_city;
        bankType = response.order.bank_type;
        receiptCity = response.order.receipt_city;
        pledgeCounty = response.order.pledge_county;
        request_payout_remark = response.order.request_payout_remark;

        // Zero amounts are shown as an empty field, so optional fields look unfilled. For example,
        // gps_rebate 0.0 gives "" and 150.5 gives "150.5". The car loan amount is always written.
        if (response.order.gps_rebate == 0.00000)
            et_gps_money.setText("");
        else
            et_gps_money.setText(response.order.gps_rebate + "");

        if (response.order.insurance == 0.00000)
            etInsPrice.setText("");
        else
            etInsPrice.setText(response.order.insurance + "");

        if (response.order.purchase_tax == 0.00000)
            etBuyPrice.setText("");
        else
            etBuyPrice.setText(response.order.purchase_tax + "");

        tvCarPrice.setText(response.order.car_loan_charge + "");
        tvPledgedLand.setText(response.order.pledge_province + " " + response.order.pledge_city + " " + response.order.pledge_county);
        if (TextUtils.isEmpty(response.order.request_payout_remark))
            remark.setText(null);
        else remark.setText(response.order.request_payout_remark);
    }


    /**
     * 获取请款信息错误
     */
    @Override
    public void getRequestFundsInforsError(int requestCode, String msg) {
        rl_load_view.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * 加载请款材料成功
     */
    @Override
    public void getMaterialImgSucceed(final MaterialImgResponse response) {
        // Hands the material types to the photo fragment and commits the pending transaction.
        // commitAllowingStateLoss lets the commit go through even when this async callback arrives
        // after the activity state has been saved. Any exception in this block is only printed.
        rl_load_view.setVisibility(View.GONE);
        try {
            photoFragment.setMaterialTypeList(response.list);
            fragmentTransaction.replace(R.id.fl_content_request, photoFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // For re-requests and the quick flow, the local Attachment rows are rebuilt from the
            // server's file list so the fragment shows the files that were already uploaded.
            if (status == 12 || isRevoke == 1 || fromType == 1) {
                final List<MaterialImgResponse.ListBean> lists = response.list;
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Removes this order's old rows for the same material type first, so stale
                        // local files do not remain next to the server's list.
                        RealmResults<Attachment> realmResults = realm.where(Attachment.class)
                                .equalTo("financeId", finance_id)
                                .equalTo("materialType", fromType == 1 ? 0 : 2)
                                .findAll();
                        realmResults.deleteAllFromRealm();
                        long tempId = 0;
                        // Supplement files are appended to response.file_list itself and handled
                        // exactly like normal files.
                        response.file_list.addAll(response.supplement_list);
                        for (MaterialImgResponse.FileListBean attachmentItem : response.file_list) {
                            // A file is stored once for each material type whose id equals its
                            // file_type; a file that matches none is skipped.
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).id == attachmentItem.file_type) {
                                    tempId++;
                                    Attachment attachment = new Attachment();
                                    if (fromType == 1) {
                                        // Quick-flow rows get sequential ids from the counter,
                                        // starting at 1, so two matching files get ids 1 and 2.
                                        // Other flows keep the server's file id.
                                        attachment.setId(tempId);
                                    } else {
                                        attachment.setId(attachmentItem.id);
                                    }
                                    attachment.setThumbnail(attachmentItem.thumbnail);
                                    attachment.setUrl(attachmentItem.url);
                                    attachment.setFinanceId(finance_id);
                                    // Status 200 is set on every row rebuilt here from the
                                    // server's list.
                                    attachment.setStatus(200);
                                    attachment.setFileName(attachmentItem.file_name);
                                    attachment.setFileId(attachmentItem.file_id);

                                    attachment.setFileType(attachmentItem.file_type);
                                    attachment.setUploadType(attachmentItem.upload_type);

                                    attachment.setObjectId(lists.get(i).id);
                                    attachment.setObjectName(lists.get(i).name);
                                    attachment.setMaterialType(fromType == 1 ? 0 : 2);
                                    realm.copyToRealmOrUpdate(attachment);
                                }
                            }
                        }
                    }
                });
                // After closing, realm is set to null, so a later call reopens it through the null
                // check above.
                realm.close();
                realm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // In the quick flow the photo fragment's uploaded files are deleted before the activity is
        // torn down.
        if (fromType == 1 && photoFragment != null) {
            photoFragment.deleteUploadCommenFile();
        }
        super.onDestroy();

    }

    /**
     * 加载请款材料错误
     */
    @Override
    public void getMaterialImgError(int requestCode, String msg) {
        // Only hides the loading view; the photo fragment is not attached and no message is shown.
        rl_load_view.setVisibility(View.GONE);
    }

    /**
     * In the quick flow, leaving needs confirmation because the entered content is dropped; the
     * screen finishes only from the positive button. Other flows finish at once.
     */
    private void toastMessage() {
        //快速申请，弹出提示
        if (fromType == 1) {
            new CustomDialog.Builder(this).chooseConfirmOrYes(true).setDialogContent("退出后内容被清空，确认退出?").setPositiveButton((dialog, which) -> finish()).create();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through toastMessage, and super is skipped, so the default back
        // handling does not close the screen before the dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toastMessage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
