/*
 * Shows the progress of one loan record. initBaseView reads finance_id, status and product_name
 * from the extras. initData creates two presenters that request the loan detail and the progress
 * list for that id. Their callbacks fill the header and the list adapter. Header buttons open the
 * declaration and supplementary-material screens with the same id. Tapping a progress row opens an
 * image viewer with that row's material image URLs.
 */
package com.dorrivex.mgccar.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerDetailAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.CustomerSpeedPresenter;
import com.dorrivex.mgccar.customer.view.ICustomerDetailView;
import com.dorrivex.mgccar.customer.view.ICustomerSpeedView;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.dorrivex.mgccar.model.ScheDetail;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailActivity extends BaseCompatActivity implements ICustomerDetailView, ICustomerSpeedView, CustomerDetailAdapter.SetOnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_loanamount)
    TextView tvLoanamount;
    @BindView(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @BindView(R.id.tv_ticketprice)
    TextView tvTicketprice;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_laster_status)
    TextView tvLasterStatus;
    @BindView(R.id.tv_laster_content)
    TextView tvLasterContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.ryc_jindu)
    RecyclerView rycJindu;
    @BindView(R.id.tv_add_materInfo)
    TextView tvAddMaterInfo;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private CustomerDetailAdapter customerDetailAdapter;

    private LinearLayoutManager lm;

    CustomerDetailPresenter customerDetailPresenter;
    CustomerSpeedPresenter customerSpeedPresenter;

    /**
     * Holds the finance_id extra. It is used for both requests and passed on to the screens this
     * activity starts.
     */
    int finalId;
    String product_name;
    int status;

    private ArrayList<String> coverList = new ArrayList<>();

    /**
     * Always prints four decimals and at least one integer digit, so 12.5 becomes "12.5000".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.0000");

    @Override
    protected int getLayoutResId() {
        return R.layout.item_header_layout;
    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        title.setText("进度详情");

        // Expects the launching intent to carry extras. Missing ints fall back to 0, and a missing
        // product_name is null.
        Bundle bundle = getIntent().getExtras();
        finalId = bundle.getInt("finance_id");
        status = bundle.getInt("status");
        product_name = bundle.getString("product_name");
    }

    @Override
    protected void initData() {
        super.initData();

        imageView.setOnClickListener(this);
        tvAddMaterInfo.setOnClickListener(this);
        info.setOnClickListener(this);

        // Starts with no data. getCustomerSpeedSuccess fills it later, and this activity receives
        // its item clicks through clickItem.
        customerDetailAdapter = new CustomerDetailAdapter(this, null);

        customerDetailPresenter = new CustomerDetailPresenter(this);
        customerSpeedPresenter = new CustomerSpeedPresenter(this);
        // Both presenters are registered with the base class and bound to this context before
        // either request is sent.
        addPresenter(customerDetailPresenter, customerSpeedPresenter);

        customerDetailPresenter.bindContext(this);
        customerSpeedPresenter.bindContext(this);

        // Both requests use the same id. Their results return separately through
        // getCustomerDetailtSuccess/getCustomerDetailError and
        // getCustomerSpeedSuccess/getCustomerSpeedError.
        customerDetailPresenter.CustomerDetail(finalId);
        customerSpeedPresenter.getCustomerSpeed(finalId);
        rycJindu.setLayoutManager(new LinearLayoutManager(this));
        rycJindu.setAdapter(customerDetailAdapter);
        textName.setFocusable(true);
        textName.setFocusableInTouchMode(true);
        textName.requestFocus();
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView) {
            finish();
        } else if (id == R.id.info) {
            // The analytics event is recorded before navigating.
            MobclickAgent.onEvent(this, "Materal_id");
            Intent intent = new Intent(this, DeclarationInfoActivity.class);
            intent.putExtra("finance_id", finalId);
            startActivity(intent);
        } else if (id == R.id.tv_add_materInfo) {
            MobclickAgent.onEvent(this, "addMateral_id");
            Intent intent = new Intent(this, SupplementaryMaterialActivity.class);
            intent.putExtra("finance_id", finalId);
            startActivity(intent);
        }
    }

    /**
     * 车贷详情
     */
    @Override
    public void getCustomerDetailtSuccess(LoanStatusInfo loanStatusInfo) {
        // Connectivity is checked again when the result arrives. If offline at that moment, the
        // response is not shown and only the network toast appears.
        if (NetworkUtil.isNetworkConnected(this)) {
            // The add-material button keeps its normal background only while status is 3 or lower
            // and order_type is not 2. For example, status 4 switches the background and disables
            // the button.
            if (status <= 3 && loanStatusInfo.order_type != 2) {
                tvAddMaterInfo.setBackgroundResource(R.drawable.forget_pawd);
            } else {
                tvAddMaterInfo.setBackgroundResource(R.drawable.forget_pawd01);
                tvAddMaterInfo.setEnabled(false);
            }
            // The product name comes from the intent, not the response, and shows "- -" when null
            // or empty.
            if (android.text.TextUtils.isEmpty(product_name)) {
                tvLasterContent.setText("- -");
            } else {
                tvLasterContent.setText(product_name);
            }
            textName.setText(loanStatusInfo.user_name);
            // Each amount is passed through Util.getScaleFloat with 4, formatted with four
            // decimals, and suffixed with 万.
            tvTicketPrice.setText(decimalFormat.format(Util.getScaleFloat(loanStatusInfo.car_price, 4)) + "万");
            tvLoanAmount.setText(decimalFormat.format(Util.getScaleFloat(loanStatusInfo.loan_amount, 4)) + "万");
            // Brand and series are separated by two spaces. The type name is appended after one
            // space only when it is non-empty.
            if (android.text.TextUtils.isEmpty(loanStatusInfo.type_name)) {
                tvCarType.setText(loanStatusInfo.brand_name + "  " + loanStatusInfo.series_name);
            } else {
                tvCarType.setText(loanStatusInfo.brand_name + "  " + loanStatusInfo.series_name + " " + loanStatusInfo.type_name);
            }

            // The phone icon gets a listener only when the response has a non-empty phone number.
            if (!android.text.TextUtils.isEmpty(loanStatusInfo.phone)) {
                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("tel:" + loanStatusInfo.phone);

                        // Without CALL_PHONE permission it requests it (request code 100), shows a
                        // toast and returns. The user must tap the icon again after granting it.
                        if (ActivityCompat.checkSelfPermission(CustomerDetailActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CustomerDetailActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    100);
                            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
                            return;
                        }

                        // ACTION_CALL is started only from the dialog's positive button, which
                        // shows the number first.
                        new CustomDialogPhone.Builder(CustomerDetailActivity.this).chooseConfirmOrYes(true).setDialogContent(loanStatusInfo.phone).setPositiveButton((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_CALL, uri);
                            startActivity(intent);
                        }).create();
                    }
                });
            }
        } else {

            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void getCustomerDetailError(String msg) {
        // The server message is shown only while connected. Otherwise the generic network toast
        // replaces it.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }

    }

    /**
     * 车贷详情进度列表
     */

    @Override
    public void getCustomerSpeedSuccess(List<ScheDetail.DataBean> response) {
        if (NetworkUtil.isNetworkConnected(this)) {
            // setList replaces whatever the adapter held before.
            customerDetailAdapter.setList(response);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void getCustomerSpeedError(String msg) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void clickItem(View v, ScheDetail.DataBean item) {
        Intent intent = new Intent(this, ShowImgActivity.class);
        Bundle bundle = new Bundle();
        // only show the images of the clicked item
        coverList.clear();
        // coverList is a field reused on every click, so it is cleared first. The item's
        // material_list must be non-null here.
        for (int i = 0; i < item.material_list.size(); i++) {
            coverList.add(item.material_list.get(i).image_url);
        }

        // The URLs travel to ShowImgActivity under the key "data".
        bundle.putStringArrayList("data", coverList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
