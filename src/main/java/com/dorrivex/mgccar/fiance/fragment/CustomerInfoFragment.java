/*
 * Shows one customer's details. newInstance stores the customer id and three strings as arguments,
 * and initData reads them back and asks the presenter for the clue detail. The presenter answers
 * through the IClueDetailView callbacks: on success the detail is stored and the rows are filled,
 * and on failure a toast is shown. The edit button comes from a separate view passed to
 * setBottomView, and tapping it opens CreateCustomerActivity with the stored detail.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.view.IClueDetailView;
import com.dorrivex.mgccar.fiance.activity.CreateCustomerActivity;
import com.dorrivex.mgccar.fiance.presenter.ClueDetailPresenter;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class CustomerInfoFragment extends BaseFragment implements IClueDetailView {
    /**
     * Request code 0x3EB (1003), passed to the host activity's startActivityForResult, so the
     * result arrives in that activity's onActivityResult, not this fragment's.
     */
    public static final int EDIT_FOLLOW_UP_REQUEST = 0x3EB;

    /**
     * initData reads these keys back; grade, createTime and carStr are not displayed, only
     * forwarded to the edit screen.
     */
    public static CustomerInfoFragment newInstance(int customerId,String grade,String createTime,String carStr) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putInt("customerId", customerId);
        args.putString("grade", grade);
        args.putString("createTime", createTime);
        args.putString("carStr", carStr);
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rr_sex)
    RelativeLayout rr_sex;
    @BindView(R.id.rl_profe)
    RelativeLayout rl_profe;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.rl_j)
    RelativeLayout rl_j;
    @BindView(R.id.rl_time_q)
    RelativeLayout rl_time_q;
    @BindView(R.id.ll_is_repl)
    RelativeLayout ll_is_repl;
    @BindView(R.id.ll_pauy)
    RelativeLayout ll_pauy;

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_car_intent)
    TextView tvCarIntent;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;

    /**
     * Not set by the view binder; initBaseView looks it up in bottomView, so it stays null unless
     * setBottomView ran first.
     */
    TextView editInfo;

    Unbinder unbinder;

    /**
     * Last is_replace code received; -1 until a load succeeds.
     */
    int io_replace = -1;
    View bottomView;
    ClueDetailPresenter presenter;

    /**
     * Starts empty so the edit screen still gets an object when tapped before the load succeeds.
     */
    ClueDetailDetail clueDetailDetail = new ClueDetailDetail();

    int customer_id;

    String strGrade, createTime, carStr;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(presenter = new ClueDetailPresenter(this));

        // Without arguments customer_id stays 0 and the strings null, and the request below still
        // goes out with id 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            customer_id = bundle.getInt("customerId");
            strGrade = bundle.getString("grade", "");
            createTime = bundle.getString("createTime", "");
            carStr = bundle.getString("carStr", "");
        }

        editInfo.setOnClickListener(this);

        presenter.getClueDetail(customer_id);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_info;
    }

    /**
     * Must be called before initBaseView, the only place editInfo is looked up in this view.
     */
    public void setBottomView(View v) {
        bottomView = v;
    }

    @Override
    public void initBaseView() {
        super.initBaseView();

        if (bottomView != null) {
            editInfo = bottomView.findViewById(R.id.edit_info);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_info) {
            MobclickAgent.onEvent(getActivity(), "intention_EditInfo_id");
            //编辑信息
            Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("customerId", customer_id);
            bundle.putSerializable("clueDetailDetail", clueDetailDetail);
            // Tells the edit screen it was opened from this intent-detail page.
            bundle.putString("from", "intentDetail");

            bundle.putString("createTime", createTime);
            bundle.putString("carStr", carStr);
            bundle.putString("grade", strGrade);

            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, EDIT_FOLLOW_UP_REQUEST);
        }
    }

    @Override
    public void getClueDetailSucceed(ClueDetailDetail clueDetail) {
        // Kept so a later edit tap sends the loaded detail rather than the empty initial one.
        clueDetailDetail = clueDetail;

        tvCarName.setText(clueDetail.user_name);
        tvPhone.setText(clueDetail.phone);

        // Gender 0 shows female and 1 shows male, and any other code hides the row. Rows here are
        // only hidden, never shown again, so a second load keeps rows that an earlier load hid.
        if (clueDetail.gender == 0) {
            tvSex.setText("女");
        } else if (clueDetail.gender == 1) {
            tvSex.setText("男");
        } else {
            rr_sex.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(clueDetail.occupation_name)) {
            rl_profe.setVisibility(View.GONE);
        } else {
            tvProfession.setText(clueDetail.occupation_name);
        }

        if (TextUtils.isEmpty(clueDetail.province_name)) {
            ll_address.setVisibility(View.GONE);
        } else {
            // County is appended only when present: province "A", city "B", county "C" gives
            // "ABC", and an empty county gives "AB".
            String address = "";
            if (TextUtils.isEmpty(clueDetail.county_name)) {
                address = clueDetail.province_name + clueDetail.city_name;
            } else {
                address = clueDetail.province_name + clueDetail.city_name + clueDetail.county_name;
            }
            tvAddress.setText(address);
        }

        // This row is never hidden; the type name is appended to brand and series only when it is
        // non-empty.
        if (TextUtils.isEmpty(clueDetail.type_name)) {
            String carType = clueDetail.brand_name + clueDetail.series_name;
            tvCarType.setText(carType);
        } else {
            String carType = clueDetail.brand_name + clueDetail.series_name + clueDetail.type_name;
            tvCarType.setText(carType);
        }

        tvSource.setText(clueDetail.origin_name);
        tvOrderRemark.setText(clueDetail.remark);
        tvCarIntent.setText(clueDetail.intention_level);

        // Pay type 1 shows full payment and 2 shows instalments; other codes hide the row.
        if (clueDetail.pay_type == 1) {
            tvOrderPayWay.setText("全款");
        } else if (clueDetail.pay_type == 2) {
            tvOrderPayWay.setText("分期");
        } else {
            ll_pauy.setVisibility(View.GONE);
        }

        io_replace = clueDetail.is_replace;
        // is_replace 1 shows yes and 0 shows no; any other value hides the row.
        if (io_replace == 1) {
            tvUpdate.setText("是");
        } else if (io_replace == 0) {
            tvUpdate.setText("否");
        } else {
            ll_is_repl.setVisibility(View.GONE);
        }

        // The remark was already set above; here an empty remark hides the rl_j row.
        if (TextUtils.isEmpty(clueDetail.remark)) {
            rl_j.setVisibility(View.GONE);
        } else {
            tvOrderRemark.setText(clueDetail.remark);
        }

        if (TextUtils.isEmpty(clueDetail.buy_time_name)) {
            rl_time_q.setVisibility(View.GONE);
        } else {
            tvOrderPayTime.setText(clueDetail.buy_time_name);
        }
    }

    @Override
    public void getClueDetailError(String mes) {
        ToastUtil.showToast(mes);
    }
}
