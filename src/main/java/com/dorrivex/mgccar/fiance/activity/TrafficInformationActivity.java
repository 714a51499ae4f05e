/*
 * Collects a customer's car-delivery details and submits them through TrafficInformationPresenter:
 * delivery date, car model, colour, payment method, prices, an insurance yes/no flag, the
 * insurance expiry date and a remark. initBaseView reads the launch extras, and initData wires the
 * click handlers. When tag is "sureCarFragment", initData shows the order-amount section and asks
 * DefateSubmintSureCarPresenter for saved details, which getDefaultSubmintSureCustomerInfoSucceed
 * copies into the form. A single date picker serves both date fields, and pickTarget decides which
 * field a confirmed date goes to. The model comes back from SelectBrandActivity through
 * onActivityResult. A successful save returns to MainActivity.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.fiance.iview.IDefateSubmintSureCarView;
import com.dorrivex.mgccar.fiance.iview.ITrafficView;
import com.dorrivex.mgccar.fiance.presenter.DefateSubmintSureCarPresenter;
import com.dorrivex.mgccar.fiance.presenter.TrafficInformationPresenter;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrafficInformationActivity extends BaseCompatActivity implements ITrafficView, IDefateSubmintSureCarView {
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.rl_submit_time)
    RelativeLayout rlSubmitTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.rl_car_color)
    RelativeLayout rlCarColor;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.rl_payment_method)
    RelativeLayout rlPaymentMethod;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.view_order)
    View view_order;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_price_deal)
    EditText editPriceDeal;
    @BindView(R.id.edit_price_discount)
    EditText editPriceDiscount;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_insurance_maturity)
    TextView tvInsuranceMaturity;
    @BindView(R.id.tv_is)
    TextView tv_is;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R.id.rl_insurance_maturity)
    RelativeLayout rlInsuranceMaturity;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.rl_market)
    RelativeLayout rlMarket;
    /**
     * Sends the validated form in saveData, then reports back through trafficInformationSucceed or
     * trafficInformationError.
     */
    TrafficInformationPresenter presenter;
    /**
     * Holds the last confirmed picker date; the confirm button copies chooseTempCalendar into it.
     */
    private Calendar chooseCalendar;
    /**
     * Follows the picker wheels as they scroll, through the time-select listener, so cancelling
     * leaves chooseCalendar unchanged.
     */
    private Calendar chooseTempCalendar;
    private TimePickerView pvTime;
    /**
     * Holds the item last tapped in either selection dialog; the payment and insurance dialogs
     * both overwrite it.
     */
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    /**
     * Filled in initData with ids 1 and 2, the same codes showData and the prefill use for payWay.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    /**
     * Filled in initData with ids 1 ("是") and 2 ("否"), the codes stored in is_ossuin.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> ossuinList = new ArrayList<>();
    String chooseTime;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * -1 marks "no model chosen"; saveData accepts the model when this is set or brand_name is
     * non-empty.
     */
    int brand_id = -1;
    String brand_name;
    int series_id = -1;
    String series_name;
    String carColor;
    /**
     * 1 shows "全款" and 2 shows "分期" in showData and the prefill; -1 means nothing chosen yet.
     */
    int payWay = -1;
    String paytype;
    double discountPrice = -1;
    /**
     * Stays -1 unless the insurance dialog or the prefill sets it; saveData sends it whatever its
     * value.
     */
    int is_ossuin = -1;
    /**
     * Chooses the behaviour: "sureCarFragment" enables prefill and the order section, and the
     * success handler picks an analytics event from it.
     */
    String tag;
    String carType;
    // 1：交车日期，2：保险到期日期
    int pickTarget = 0;
    DefateSubmintSureCarPresenter defateSubmintSureCarPresenter;
    int customerId;
    String priceDiscount;
    String price_deal;
    double dealPrice = -1;
    /**
     * Set to -1 in saveData when the order section is hidden, so the presenter always receives a
     * number.
     */
    double car_Pricce = -1;
    long tempStartTime;
    String grade;
    String tvInsuranceMaturityTime;
    String submitData;
    String remark_str;
    String carPeice;
    String payCarWay;
    int typeId;
    String typeName;

    /**
     * Bundle.getInt returns 0 for a missing key, so once extras exist the ids hold 0 instead of
     * their -1 defaults unless the caller supplied them.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("交车信息");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paytype = bundle.getString("paytype");
            payWay = bundle.getInt("pay_type");
            tag = bundle.getString("tag");
            customerId = bundle.getInt("customer_id");
            grade = bundle.getString("grade");
            series_name = bundle.getString("series_name");
            typeName = bundle.getString("type_name");
            brand_name = bundle.getString("brand_name");
            typeId = bundle.getInt("type_id");
            series_id = bundle.getInt("series_id");
            brand_id = bundle.getInt("brand_id");
            carType = bundle.getString("carType");

            showData();
        }
    }

    /**
     * The car-type label is written only when brand_name arrived, and it shows the separate
     * carType extra rather than a name built from the parts.
     */
    private void showData() {
        if (!TextUtils.isEmpty(brand_name)) {
            tvCarType.setText(carType);
        }
        if (payWay == 1) {
            tvPaymentMethod.setText("全款");
        } else if (payWay == 2) {
            tvPaymentMethod.setText("分期");
        }
    }

    /**
     * Installs input filters, creates and registers both presenters, and chooses which sections to
     * show from tag.
     */
    @Override
    protected void initData() {
        super.initData();
        hideInputMethodManager();
        rlSex.setOnClickListener(this);
        // YuanFilter is built with the same limit for both the deal-price and discount fields;
        // editPrice gets no filter.
        editPriceDeal.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F)});
        editPriceDiscount.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F)});
        presenter = new TrafficInformationPresenter(this);
        defateSubmintSureCarPresenter = new DefateSubmintSureCarPresenter(this);
        // Registers the presenters with the base activity; the view callbacks below are where
        // their results arrive.
        addPresenter(presenter, defateSubmintSureCarPresenter);
        presenter.bindContext(this);
        // Only the "sureCarFragment" entry loads saved values; any other tag starts with an empty
        // form.
        if (tag.equals("sureCarFragment")){
            defateSubmintSureCarPresenter.getDetailCustomer(customerId);
        }
        // The visibility of ll_order set here is what saveData later checks to decide whether
        // editPrice is required.
        if (tag.equals("sureCarFragment")) {
            view_order.setVisibility(View.VISIBLE);
            ll_order.setVisibility(View.VISIBLE);
        } else {
            view_order.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
        }
        ossuinList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "是"));
        ossuinList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "否"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "全款"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "分期"));
        rlPaymentMethod.setOnClickListener(this);
        rlSubmitTime.setOnClickListener(this);
        rlCarType.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        rlInsuranceMaturity.setOnClickListener(this);
        initTimePicker();
    }

    /**
     * Both calendars start at the current time, so each reopened picker begins at today, not at
     * the last choice.
     */
    private void resetTimeSelect() {
        chooseCalendar = Calendar.getInstance();
        chooseTempCalendar = Calendar.getInstance();
    }

    /**
     * Builds a year-month-day picker that runs from 1 January 2016 (month index 0 is January) to
     * ten years after today and opens on today. It is rebuilt every time it is opened, which
     * resets both calendars.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar selecChDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        // Despite its name, selectedDate becomes the upper bound of the range, not the initial
        // selection (that is selecChDate).
        selectedDate.add(Calendar.YEAR, 10);

        resetTimeSelect();
        (pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.view_time_pick, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        v.findViewById(R.id.tv_zhi).setVisibility(View.GONE);

                        // Cancel and the outside area only dismiss the picker, so
                        // chooseTempCalendar's changes are discarded.
                        v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());

                        v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());

                        // Confirm commits the wheel date and formats it as yyyy-MM-dd. pickTarget
                        // 1 writes it to the delivery date and 2 to the insurance expiry; 0 writes
                        // to neither.
                        v.findViewById(R.id.tv_true).setOnClickListener(view -> {
                            chooseCalendar.setTime(chooseTempCalendar.getTime());
                            chooseTime = dateFormat.format(chooseCalendar.getTimeInMillis());
                            if (pickTarget == 1){
                                tvSubmitTime.setText(chooseTime);
                            } else if (pickTarget == 2){
                                tvInsuranceMaturity.setText(chooseTime);
                            }
                            tempStartTime = chooseCalendar.getTimeInMillis();
                            pvTime.dismiss();
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setDate(selecChDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> chooseTempCalendar.setTime(date))
                .build())
                .setKeyBackCancelable(true);
    }

    /**
     * Layout whose view ids TrafficInformationActivity_ViewBinding looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_traffic_information;
    }

    /**
     * Handles clicks for every listener set in initData, plus the toolbar back icon, switching on
     * the view id.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
//            提交时间
            case R.id.rl_submit_time:
                hideInputMethodManager();
                chooseSubmitTime();
                break;
//                车型
            case R.id.rl_car_type:
                chooseCarType();
                break;
//                付款方式
            case R.id.rl_payment_method:
                // The chosen title is shown in tvPaymentMethod and its id (1 or 2) stored in
                // payWay, which is sent on save.
                new SelectTextDialog.Builder(this)
                        .setTitle(getString(R.string.str_pay_way))
                        .setDataList(payWayList)
                        .setClickItem(obj -> {
                            simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                            tvPaymentMethod.setText(simpleSelectTitleBean.getTitle());
                            payWay = simpleSelectTitleBean.getId();
                        })
                        .createDialog();
                break;
//                是否保险
            case R.id.rl_sex:
                // rl_sex opens the insurance yes/no dialog; the chosen id goes to is_ossuin and
                // its title to tv_is.
                new SelectTextDialog.Builder(this)
                        .setTitle(getString(R.string.str_price_is))
                        .setDataList(ossuinList)
                        .setClickItem(obj -> {
                            simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                            tv_is.setText(simpleSelectTitleBean.getTitle());
                            is_ossuin = simpleSelectTitleBean.getId();
                        })
                        .createDialog();
                break;
//                保险到期日期
            case R.id.rl_insurance_maturity:
                hideInputMethodManager();
                chooseBaoxian();
                break;
            case R.id.tv_save:
                saveData();
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * pickTarget must be set before show() so that confirm writes to the insurance expiry field.
     */
    private void chooseBaoxian() {
        pickTarget = 2;
        initTimePicker();
        pvTime.show();

    }

    /**
     * Reads every field, then checks them in this order: date, model, colour, payment, order
     * amount (only if shown), deal price, discount. The first failure shows a toast and returns
     * without sending. For example, a form with date and model but a blank colour stops at
     * "请输入外观颜色". Insurance flag, expiry date and remark may stay empty.
     */
    private void saveData() {
        tvInsuranceMaturityTime = tvInsuranceMaturity.getText().toString();
        remark_str = tvMarket.getText().toString().trim();
        carPeice = editPrice.getText().toString().trim();
        payCarWay = tvPaymentMethod.getText().toString().trim();
        carColor = etCarColor.getText().toString().trim();
        submitData = tvSubmitTime.getText().toString().trim();
        if(TextUtils.isEmpty(submitData)){
            ToastUtil.showToast("请选择交车日期");
            return;
        }
        // Fails only when both the id sentinel and the name are missing, so a name from the extras
        // alone is enough.
        if(brand_id == -1 && TextUtils.isEmpty(brand_name)){
            ToastUtil.showToast("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(carColor)){
            ToastUtil.showToast("请输入外观颜色");
            return;
        }
        if(TextUtils.isEmpty(payCarWay)){
            ToastUtil.showToast("请选择付款方式");
            return;
        }
        if(ll_order.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(carPeice)){
                ToastUtil.showToast("请输入金额");
                return;
            }
            // The amount is required and parsed only when ll_order is visible; otherwise -1 is
            // sent.
            car_Pricce = Double.parseDouble(carPeice);
        } else {
            car_Pricce = -1;
        }
        priceDiscount = editPriceDiscount.getText().toString().trim();
        price_deal = editPriceDeal.getText().toString().trim();
        if(TextUtils.isEmpty(price_deal)){
            ToastUtil.showToast("请输入成交价格");
            return;
        }
        dealPrice = Double.parseDouble(price_deal);
        if(TextUtils.isEmpty(priceDiscount)){
            ToastUtil.showToast("请输入车价优惠");
            return;
        }
        discountPrice = Double.parseDouble(priceDiscount);
        // The loading view stays up until one of the presenter callbacks hides it.
        lv_loading.setVisibility(View.VISIBLE);
        // Passes the constants 40 and 2 with every submission, whatever the form contains.
        presenter.TrafficInformation(customerId,40,submitData,carColor,payWay,brand_id,
                brand_name,series_id,series_name,car_Pricce,dealPrice,discountPrice,is_ossuin,
                tvInsuranceMaturityTime,remark_str,2,typeId,typeName);
    }

    /**
     * Accepts only a reply where both requestCode and resultCode equal 1234, matching
     * chooseCarType. Missing ids become 0 through getIntExtra. For example, brand "A", series "B"
     * and no type name give the label "A B".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId",0);
                brand_name = data.getStringExtra("brandName");
                series_id = data.getIntExtra("seriesId", 0);
                series_name = data.getStringExtra("seriesName");
                typeId = data.getIntExtra("paulId", 0);
                typeName = data.getStringExtra("paulName");

                if (typeName == null) {
                    tvCarType.setText(brand_name + " " + series_name);
                } else {
                    tvCarType.setText(brand_name + " " + series_name + " " + typeName);
                }
            }
        } else {
            // Replies to other requests go to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void chooseCarType() {
        startActivityForResult(new Intent(TrafficInformationActivity.this, SelectBrandActivity.class),1234);
    }

    /**
     * Sets pickTarget 1 so that confirm fills the delivery-date field.
     */
    private void chooseSubmitTime() {
        pickTarget = 1;
        initTimePicker();
        pvTime.show();
    }

    /**
     * Records an analytics event only for "submintCarFragment" or "IntentFragment";
     * "sureCarFragment" records none. It then returns RESULT_OK and opens MainActivity with extras
     * that name the fragments to show.
     */
    @Override
    public void trafficInformationSucceed() {
        if(tag.equals("submintCarFragment")){
            MobclickAgent.onEvent(this,"orderCar_GetCarSave_id");
        } else if(tag.equals("IntentFragment")){
            MobclickAgent.onEvent(this,"intention_GetCarSave_id");
        }
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("交车成功");
        setResult(RESULT_OK);
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "SubmitCarFragment");
        bundle.putString("intentDetail", "IntentDetailFragment");
        bundle.putInt("pay_type", payWay);
        intent.putExtras(bundle);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Only the loading view is hidden, so the entered values stay in place for a retry.
     */
    @Override
    public void trafficInformationError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * Copies saved order values into both the fields and the form. Zero prices are left blank so
     * validation asks for them again. The model label drops the type when typeName is empty;
     * onActivityResult tests only for null.
     */
    @Override
    public void getDefaultSubmintSureCustomerInfoSucceed(OderSubmitDefaultEntity orderSubmintDefaultEntity) {
        tvSubmitTime.setText(orderSubmintDefaultEntity.car_time);
        brand_name = orderSubmintDefaultEntity.brand_name;
        brand_id = orderSubmintDefaultEntity.brand_id;
        series_name = orderSubmintDefaultEntity.series_name;
        series_id = orderSubmintDefaultEntity.series_id;
        typeId = orderSubmintDefaultEntity.type_id;
        typeName = orderSubmintDefaultEntity.type_name;
        carColor = orderSubmintDefaultEntity.color;
        etCarColor.setText(carColor);
        if (TextUtils.isEmpty(typeName)) {
            tvCarType.setText(brand_name + " " + series_name);
        } else {
            tvCarType.setText(brand_name + " " + series_name + " " + typeName);
        }
        payWay = orderSubmintDefaultEntity.pay_type;
        if (payWay == 1) {
            tvPaymentMethod.setText("全款");
        } else if (payWay == 2) {
            tvPaymentMethod.setText("分期");
        }
        // 0 is treated as "no value", so a deal price of 0 shows as blank rather than "0.0".
        if (orderSubmintDefaultEntity.car_price == 0) {
            editPriceDeal.setText("");
        } else {
            editPriceDeal.setText("" + orderSubmintDefaultEntity.car_price);
        }
        // The subscription amount is shown and locked against editing; saveData still reads it as
        // the order amount.
        editPrice.setText("" + orderSubmintDefaultEntity.subscription);
        editPrice.setEnabled(false);
        editPrice.setFocusable(false);
        editPrice.setFocusableInTouchMode(false);
        if(orderSubmintDefaultEntity.reduced_price == 0){
            editPriceDiscount.setText("");
        } else {
            editPriceDiscount.setText("" + orderSubmintDefaultEntity.reduced_price);
        }
        is_ossuin = orderSubmintDefaultEntity.is_insure;
        // Codes 1 and 2 match the ids in ossuinList; any other value leaves tv_is unchanged.
        if (is_ossuin == 1) {
            tv_is.setText("是");
        } else if (is_ossuin == 2) {
            tv_is.setText("否");
        }
        tvInsuranceMaturity.setText(orderSubmintDefaultEntity.insure_deadline);
        tvMarket.setText(orderSubmintDefaultEntity.remark);
    }

    /**
     * The form stays empty or partly filled; only a toast reports the failure.
     */
    @Override
    public void getDefaultSubmintSureCustomerInfoError(String msg) {
        ToastUtil.showToast(msg);
    }
}
