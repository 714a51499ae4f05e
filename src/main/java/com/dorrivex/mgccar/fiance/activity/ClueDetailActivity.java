/*
 * Shows the details of one clue record, fetched by customer id, and lets the user edit, convert or
 * delete it. initData reads the id from the launching intent, wires two presenters to this view
 * and asks ClueDetailPresenter for the detail. The loading view stays up until
 * getClueDetailSucceed or getClueDetailError hides it. The success callback stores the returned
 * ClueDetailDetail plus name and phone, and the click handlers later pass these on to
 * ConversionClueActivity or CreateClueActivity. Deletion goes through a confirm dialog to
 * CreateDefualtPresenter, whose success callback broadcasts a change event and returns to
 * MainActivity.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.view.IClueDetailView;
import com.dorrivex.mgccar.fiance.iview.ICreateDefualtView;
import com.dorrivex.mgccar.fiance.presenter.ClueDetailPresenter;
import com.dorrivex.mgccar.fiance.presenter.CreateDefualtPresenter;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ClueDetailActivity extends BaseCompatActivity implements
        IClueDetailView, ICreateDefualtView {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_confirm)
    TextView tvToolbarConfirm;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;
    @BindView(R.id.rl_car_intent)
    RelativeLayout rlCarIntent;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.rl_buy_time)
    RelativeLayout rlBuyTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rl_remarks)
    LinearLayout rlRemarks;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    /**
     * Created and bound in initData before getClueDetail is issued; it answers through
     * getClueDetailSucceed or getClueDetailError.
     */
    private ClueDetailPresenter present;
    /**
     * Read from the "customer_id" extra; it stays 0 when the intent carries no extras, and 0 is
     * then what getClueDetail receives.
     */
    int customerId;
    /**
     * Copied from the loaded detail and forwarded to ConversionClueActivity; both remain empty
     * strings until the load succeeds.
     */
    String name = "";
    String phone = "";
    /**
     * Starts as an empty object rather than null, so the edit, convert and delete actions can read
     * customer_id and put it in a bundle even before the load returns; getClueDetailSucceed
     * replaces it.
     */
    ClueDetailDetail clueDetailDet = new ClueDetailDetail();
    /**
     * Sends the delete request from defeatCar and reports back through createDefualtSucceed or
     * createDefualtErroe.
     */
    CreateDefualtPresenter createDefualtPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_clue_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent.
                customerId = bundle.getInt("customer_id");
            }
        }

        // The name and phone labels are hidden; only the value views textName and textPhone are
        // filled in later.
        tvName.setVisibility(View.GONE);
        tvPhone.setVisibility(View.GONE);

        createDefualtPresenter = new CreateDefualtPresenter(this);
        // Hidden again by getClueDetailSucceed or getClueDetailError.
        lv_loading.setVisibility(View.VISIBLE);

        // Both presenters are registered with the base class and given this context before the
        // request below is issued.
        addPresenter(present=new ClueDetailPresenter(this), createDefualtPresenter);

        createDefualtPresenter.bindContext(this);

        present.bindContext(this);
        tvDefeat.setOnClickListener(this);
        tvConversion.setOnClickListener(this);
        present.getClueDetail(customerId);
        ivToolbarBack.setOnClickListener(this);
        tvToolbarConfirm.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // A fresh Bundle on every click, so extras from one action never carry into another.
        Intent intent;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_toolbar_back://放回按钮
                finish();
                break;
            case R.id.tv_conversion://转客户
                MobclickAgent.onEvent(this, "changeClue_id");  //统计，转客户次数
                // Passes the whole detail plus name, phone and the detail's own customer_id, not
                // the customerId field read from the intent; "tag" is set to "IntentFragment".
                intent = new Intent(this, ConversionClueActivity.class);
                bundle.putString("tag", "IntentFragment");
                bundle.putSerializable("clueDetailDet", clueDetailDet);
                bundle.putString("name", name);
                bundle.putString("phone", phone);
                bundle.putInt("customer_id", clueDetailDet.customer_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_defeat://删除线索
                defeatCar();
                break;
            case R.id.tv_toolbar_confirm://修改线索
                // Opens CreateClueActivity on the current detail, marked with "from" =
                // "clueDetail".
                intent = new Intent(this, CreateClueActivity.class);
                bundle.putSerializable("clueDetailDet", clueDetailDet);
                bundle.putString("from", "clueDetail");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete, with the detail's
     * customer_id, the fixed value 10, and its brand, series and type names.
     */
    private void defeatCar() {
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确认删除,线索将会消失")
                .setPositiveButton((dialog, which) -> createDefualtPresenter.defaultCreate(clueDetailDet.customer_id, 10, clueDetailDet.brand_name, clueDetailDet.series_name, clueDetailDet.type_name))
                .create();
    }


    @Override
    public void getClueDetailSucceed(ClueDetailDetail clueDetailDetail) {
        lv_loading.setVisibility(View.GONE);
        clueDetailDet = clueDetailDetail;
        name = clueDetailDetail.user_name;
        phone = clueDetailDetail.phone;

        textName.setText(clueDetailDetail.user_name);
        int origin = clueDetailDetail.origin;
        String source = clueDetailDetail.origin_name;

        tvSource.setText(source);
        textPhone.setText(clueDetailDetail.phone);

        // Profession and buy time are written only when non-empty; otherwise the view keeps
        // whatever text the layout gives it.
        if (!TextUtils.isEmpty(clueDetailDetail.occupation_name)) {
            tvProfession.setText(clueDetailDetail.occupation_name);
        }

        // Gender 0 shows "女", 1 shows "男", -1 clears the text; any other value leaves textSex
        // unchanged.
        int sex = clueDetailDetail.gender;
        if (sex == 0) {
            textSex.setText("女");
        } else if (sex == 1) {
            textSex.setText("男");
        } else if (sex == -1) {
            textSex.setText("");
        }
        String remark = clueDetailDetail.remark;
        tvRemarks.setText(remark);
        // Parts are joined with spaces: province "P", city "C" and county "X" give "P C X"; an
        // empty county gives "P C"; an empty or null province blanks the field whatever the other
        // parts hold.
        if (clueDetailDetail.province_name != null && !clueDetailDetail.province_name.equals("")) {
            if (clueDetailDetail.county_name != null && !clueDetailDetail.county_name.equals("")) {
                String addressTv = clueDetailDetail.province_name + " " + clueDetailDetail.city_name + " " + clueDetailDetail.county_name;
                tvAddress.setText(addressTv);
            } else {
                String addressTv = clueDetailDetail.province_name + " " + clueDetailDetail.city_name;
                tvAddress.setText(addressTv);
            }
        } else {
            tvAddress.setText("");
        }

        // Parts are joined with no separator: brand "B", series "S" and type "T" give "BST"; an
        // empty type gives "BS"; an empty brand blanks the field.
        if (TextUtils.isEmpty(clueDetailDetail.brand_name)) {
            tvCarIntent.setText("");
        } else if (TextUtils.isEmpty(clueDetailDetail.type_name)) {
            String carIntentTv = clueDetailDetail.brand_name + clueDetailDetail.series_name;
            tvCarIntent.setText(carIntentTv);
        } else {
            String carIntentTv = clueDetailDetail.brand_name + clueDetailDetail.series_name + clueDetailDetail.type_name;
            tvCarIntent.setText(carIntentTv);
        }

        // 1 shows "全款", 2 shows "分期", and any other value blanks the field.
        int pay_type = clueDetailDetail.pay_type;
        if (pay_type == 1) {
            tvPayWay.setText("全款");
        } else if (pay_type == 2) {
            tvPayWay.setText("分期");
        } else {
            tvPayWay.setText("");
        }

        if (!TextUtils.isEmpty(clueDetailDetail.buy_time_name)) {
            tvBuyTime.setText(clueDetailDetail.buy_time_name);
        }
    }

    @Override
    public void getClueDetailError(String msg) {
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    @Override
    public void createDefualtSucceed() {
        MobclickAgent.onEvent(this, "deleteClue_id");  //统计，删除线索次数
        ToastUtil.showToast("删除成功");
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction()));
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfresh", true);
        bundle.putString("tag", "ClueFragment");
        intent.putExtras(bundle);
        // With CLEAR_TOP, if a MainActivity is already in the task, the activities above it, this
        // one included, are closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void createDefualtErroe(String msg) {
        ToastUtil.showToast(msg);
    }
}
