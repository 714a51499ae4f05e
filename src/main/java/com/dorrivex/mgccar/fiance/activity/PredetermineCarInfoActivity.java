/*
 * Collects a car reservation for a customer and hands it to PredetermineCarInfoPresenter. The
 * inputs are a delivery date from a date-only wheel picker, a car model from the brand-selection
 * screen, a pay way from a two-entry dialog, a price and a remark. Extras from the launching
 * intent may prefill the model and pay way first. initData builds the presenter, the pay-way list
 * and the picker, and every click goes through onSingleClick. commitCarInfo checks the on-screen
 * text in a fixed order and shows the loading view; the presenter replies through
 * addPredetermineSucceed or addPredetermineError, which both hide it again.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.statis.Iview.IPredetermineView;
import com.dorrivex.mgccar.statis.presenter.PredetermineCarInfoPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements IPredetermineView so the presenter can report the save result back; the bound view
 * fields are filled by PredetermineCarInfoActivity_ViewBinding.
 */
public class PredetermineCarInfoActivity extends BaseCompatActivity implements IPredetermineView {
    @BindView(R.id.tv_submit_data)
    TextView tvSubmitData;
    @BindView(R.id.rl_submit_data)
    RelativeLayout rlSubmitData;
    /** 车型选择 */
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.rl_car_color)
    RelativeLayout rlCarColor;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.rl_a)
    RelativeLayout rlA;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.toolbarLayout)
    AppBarLayout toolbarLayout;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;

    /**
     * Committed delivery date; it changes only when the picker's confirm button is pressed.
     */
    private Calendar chooseCalendar;

    /**
     * Follows the picker wheel as it scrolls and is copied into chooseCalendar on confirm, so
     * cancelling leaves the committed date as it was.
     */
    private Calendar chooseTempCalendar;
    private TimePickerView pvTime;
    private UserRoleAndTeamBean userRoleAndTeamBean;
    private UserRoleAndTeamBean.Role selectRole;
    /**
     * Filled in initData with ids 1 and 2, the same codes that showData reads from payWay.
     */
    List<SelectTextDialog.SimpleSelectTitleBean> payWayList = new ArrayList<>();
    SelectTextDialog.SimpleSelectTitleBean simpleSelectTitleBean;
    PredetermineCarInfoPresenter presenter;
    /**
     * 交车日期
     */
    String submitData;
    /**
     * 车型
     */
    String carType;
    /**
     * 外观颜色
     */
    String carColor;
    /**
     * 付款方式
     */
    String payCarWay;

    /**
     * 金额
     */
    String carPeice;

    long tempStartTime;

    String chooseTime;

    int customer_Id;

    String series_name;
    String grade;
    String brand_name;
    /**
     * -1 means no brand chosen; commitCarInfo checks it together with brand_name.
     */
    int brand_id = -1;
    int series_id = -1;
    int typeId;
    String typeName;
    /**
     * -1 until set from extras or the dialog; 1 is full payment and 2 is installments.
     */
    int payWay = -1;
    String type_name;

    /**
     * Formats the confirmed date as year-month-day, and that text is what gets sent as the
     * delivery date.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Bundle.getInt returns 0 for a missing key, so once any extras exist, brand_id, series_id and
     * payWay become 0 instead of -1 unless they were passed.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("订车信息");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customer_Id = bundle.getInt("customer_id");
            grade = bundle.getString("grade");
            series_name = bundle.getString("series_name");
            typeName = bundle.getString("type_name");
            brand_name = bundle.getString("brand_name");
            // type_id is read only when a type name came with it; otherwise typeId stays 0.
            if (!TextUtils.isEmpty(typeName)) {
                typeId = bundle.getInt("type_id");
            }
            series_id = bundle.getInt("series_id");
            brand_id = bundle.getInt("brand_id");
            carType = bundle.getString("carType");
            payWay = bundle.getInt("pay_type");
            showData();
        }
    }

    /**
     * The model text is shown only when brand_name arrived. A payWay other than 1 or 2 leaves the
     * pay-way text empty, and commitCarInfo will then ask for it.
     */
    private void showData() {

        if (!TextUtils.isEmpty(brand_name)) {
            tvCarType.setText(carType);
        }

        if (payWay == 1) {
            tvPayWay.setText("全款");
            return;
        }
        if (payWay == 2) {
            tvPayWay.setText("分期");
            return;
        }
    }

    /**
     * Registers the presenter through addPresenter and gives it this activity as context; the
     * pay-way entries must exist before choosePayWay opens its dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        hideInputMethodManager();
        bindListener();
        presenter = new PredetermineCarInfoPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(1, "全款"));
        payWayList.add(new SelectTextDialog.SimpleSelectTitleBean(2, "分期"));

    }

    /**
     * initTimePicker runs first so pvTime exists before the date row can be tapped. Every listener
     * is this activity, and onSingleClick dispatches by view id.
     */
    private void bindListener() {
        initTimePicker();
        tv_save.setOnClickListener(this);
        rlSubmitData.setOnClickListener(this);
        rlCarType.setOnClickListener(this);
        rlCarColor.setOnClickListener(this);
        rlPayWay.setOnClickListener(this);
    }

    /**
     * The picker opens on today and allows dates from today up to the fixed date set on
     * selectedDate. Only the year, month and day wheels are shown.
     */
    private void initTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        selectedDate.set(2033, 0, 23);
        // Both calendars must exist before the picker callbacks run, because the callbacks write
        // into them.
        resetTimeSelect();

        pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.view_time_pick, v -> {
                    // Hides tv_zhi. Cancel and the outside area both dismiss the picker without
                    // touching the committed date.
                    v.findViewById(R.id.tv_zhi).setVisibility(View.GONE);
                    v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());
                    v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());
                    // Confirm copies the last wheel date into chooseCalendar and writes its
                    // year-month-day text into tvSubmitData. commitCarInfo later reads that text
                    // back as the delivery date.
                    v.findViewById(R.id.tv_setup).setOnClickListener(view -> {
                        chooseCalendar.setTime(chooseTempCalendar.getTime());
                        chooseTime = dateFormat.format(chooseCalendar.getTimeInMillis());
                        tvSubmitData.setText(chooseTime);
                        tempStartTime = chooseCalendar.getTimeInMillis();
                        pvTime.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setDate(startDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    chooseTempCalendar.setTime(date);
                })
                .build();
        // The back key closes the picker, while outside taps are caught by the layout's own
        // view_out listener.
        pvTime.setKeyBackCancelable(true);
    }

    private void resetTimeSelect() {
        chooseCalendar = Calendar.getInstance();
        chooseTempCalendar = Calendar.getInstance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_predetrmine_car_info;
    }

    /**
     * rl_car_type opens SelectBrandActivity with request code 1234, which onActivityResult
     * matches.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.rl_car_type:
                Intent intent = new Intent(this, SelectBrandActivity.class);
                startActivityForResult(intent, 1234);
                break;
            case R.id.rl_pay_way:
                choosePayWay();
                break;
            case R.id.rl_submit_data:
                chooseSubmitTime();
                break;
            case R.id.tv_save:
                commitCarInfo();
                break;

        }
    }

    /**
     * Finishes at once when all five fields are empty. Otherwise it asks for confirmation through
     * CustomDialog and finishes only on the positive button.
     */
    private void agaginToBack() {
        if (TextUtils.isEmpty(tvSubmitData.getText().toString()) && TextUtils.isEmpty(tvCarType.getText().toString()) && TextUtils.isEmpty(tvPayWay.getText().toString()) && TextUtils.isEmpty(tvCarColor.getText().toString()) && TextUtils.isEmpty(editPrice.getText().toString())) {
            finish();
        } else {
            new CustomDialog.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent("退出后内容被清空，确认退出？")
                    .setPositiveButton((dialog, which) -> {
                        finish();
                    })
                    .create();
        }
    }

    /**
     * Hides the keyboard first so it does not cover the picker.
     */
    private void chooseSubmitTime() {
        hideInputMethodManager();
        pvTime.show();
    }

    /**
     * Picking an item stores its id in payWay and its title in tvPayWay. commitCarInfo checks the
     * title text but sends the id.
     */
    private void choosePayWay() {
        new SelectTextDialog.Builder(this)
                .setTitle(getString(R.string.str_pay_way))
                .setDataList(payWayList)
                .setClickItem(obj -> {
                    simpleSelectTitleBean = (SelectTextDialog.SimpleSelectTitleBean) obj;
                    payWay = simpleSelectTitleBean.getId();
                    tvPayWay.setText(simpleSelectTitleBean.getTitle());
                })
                .createDialog();
    }

    /**
     * Checks run in this order: delivery date, car type, color, pay way, price. The first empty
     * one stops the save with a toast.
     */
    private void commitCarInfo() {
        carPeice = editPrice.getText().toString().trim();
        payCarWay = tvPayWay.getText().toString().trim();
        carColor = tvCarColor.getText().toString().trim();
        submitData = tvSubmitData.getText().toString().trim();
        if (TextUtils.isEmpty(submitData)) {
            ToastUtil.showToast("请选择交车日期");
            return;
        }
        // A model counts as chosen when either a brand id or a brand name is present.
        if (brand_id == -1 && TextUtils.isEmpty(brand_name)) {
            ToastUtil.showToast("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(carColor)) {
            ToastUtil.showToast("请输入外观颜色");
            return;
        }
        if (TextUtils.isEmpty(payCarWay)) {
            ToastUtil.showToast("请选择付款方式");
            return;
        }
        if (TextUtils.isEmpty(carPeice)) {
            ToastUtil.showToast("请输入金额");
            return;
        }
        String remarkStr = etRemarkContent.getText().toString();
        // The price is rounded half up to a whole number: "12345.5" becomes 12346 and "12345.4"
        // becomes 12345. Non-numeric text throws NumberFormatException. A value beyond int range,
        // such as "3000000000", throws ArithmeticException from intValueExact. Both cases reuse
        // the amount prompt.
        int price;
        try {
            price = new BigDecimal(carPeice).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            ToastUtil.showToast("请输入金额");
            return;
        }
        //调用订车保存操作
        lv_loading.setVisibility(View.VISIBLE);
        // The loading view stays visible until the presenter calls back. The numeric payWay id is
        // sent rather than its label, and the remark is sent untrimmed.
        presenter.addPredetermine(customer_Id, 30, submitData, carColor, payWay, brand_id, brand_name, series_id, series_name, price, remarkStr, 2, typeId, typeName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only results whose request and result codes are both 1234, and missing int
        // extras become 0. The label reads "brand series" when no type name came back and "brand
        // series type" otherwise.
        if (requestCode == 1234 && resultCode == 1234) {
            if (data != null) {
                brand_id = data.getIntExtra("brandId", 0);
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
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logs an analytics event through MobclickAgent and sets RESULT_OK for the caller. It then
     * reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and extras naming SureCarFragment, and
     * finishes.
     */
    @Override
    public void addPredetermineSucceed() {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast("订车成功");
        //订车保存埋点
        MobclickAgent.onEvent(this,"intention_OrderCarSave_id");
        setResult(RESULT_OK);

        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "SureCarFragment");
        bundle.putString("intentDetail", "SureCarFragment");
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the loading view and shows the presenter's message; the entered data stays on screen
     * so the user can retry.
     */
    @Override
    public void addPredetermineError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }


}
