/*
 * Shows one loan's details as a tabbed pager of up to four fragments, and sends the user on to
 * follow-up screens. initData copies the launch extras into fields, sets button visibility from
 * status, isRevoke, loanFast and fromType, builds the fragment list and gives it to
 * PageViewAdapter, which the TabLayout mirrors. onSingleClick passes those same fields on to a
 * dialog and to other activities. The screen closes itself when a matching event-bus action
 * arrives, or when either activity it started for a result returns RESULT_OK. againRequestFund
 * starts a presenter request whose callbacks close the loading dialog and may open a new-loan
 * screen.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.common.dialog.LoansDetailsDialog;
import com.dorrivex.mgccar.customer.fragment.ArchiveInfoFragment;
import com.dorrivex.mgccar.customer.fragment.ContractInformationFragment;
import com.dorrivex.mgccar.customer.fragment.InputInformationFragment;
import com.dorrivex.mgccar.customer.fragment.RequestFundsInforsFragment;
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter;
import com.dorrivex.mgccar.customer.presenter.FastOrderDetailPresenter;
import com.dorrivex.mgccar.customer.view.IApplyContractView;
import com.dorrivex.mgccar.customer.view.IFastRequestDetailView;
import com.dorrivex.mgccar.model.ArchivingAddClientResponse;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的贷款--贷款中的tab组合包装
 */

public class RequestFundsLoadCustomerDetailTabActivity extends BaseCompatActivity implements IApplyContractView, IFastRequestDetailView {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_supplementary_materials)
    TextView tvSupplementaryMaterials;//补充资料
    @BindView(R.id.tv_supplementary_materials1)
    TextView tvSupplementaryMaterials1;//补充资料
    @BindView(R.id.tv_risk_grade)
    TextView tvRiskGrage;


    @Override
    protected void initBaseView() {
        super.initBaseView();
        View tvMortgageProgress = findViewById(R.id.tv_mortgage_progress);
        tvMortgageProgress.setOnClickListener(this);
        View tvArchive = findViewById(R.id.tv_archive);
        tvArchive.setOnClickListener(this);
        tvSupplementaryMaterials.setOnClickListener(this);
        tvSupplementaryMaterials1.setOnClickListener(this);
    }

    /**
     * Tab titles are matched to fragments by position. The adapter indexes this array directly, so
     * it must hold at least as many entries as there are fragments, which is four at most.
     */
    private String[] titles = {"进件信息", "合同信息", "请款信息", "归档信息"};
    /**
     * Filled once in initData before the adapter is created; PageViewAdapter reads it for both its
     * items and its count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private PageViewAdapter pageViewAdapter;
    /**
     * These fields are filled from the launch extras in initData; any key that is absent leaves
     * the int at 0, except where a non-zero default is given below.
     */
    int finance_id;
    int status;         //进件状态

    int product_policy_id;//金融产品id
    int organization_id; //机构id
    int car_type;//车辆类型
    int isRevoke;//1:撤销
    String userName;
    String productName;
    int fromType = 0; //记录进件的类型,0=正常进件,1=垫款订单
    int loanType = 1;//分期还是全款
    int loanFast = 0;//是否是 极速借款
    long orderNo = 0;
    ApplyContractPresenter presenter;
    FastOrderDetailPresenter fastOrderDetailPresenter;
    /**
     * Holds the parcelable from the extras, or a minimal bean built when the screen is opened from
     * the message list, or null when neither is supplied; onSingleClick reads it for the mortgage
     * and archive screens.
     */
    LoadCustomerResponse.ListBean dataList;
    String riskName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_load_detail_tab;
    }

    @Override
    protected void initData() {
        super.initData();
        tvToolbarTitle.setText("贷款详情");
        // With no extras at all, every field keeps its default, so status 0 gives no buttons and
        // three tabs.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            finance_id = bundle.getInt("finance_id");
            status = bundle.getInt("status");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            userName = bundle.getString("userName", "");
            productName = bundle.getString("key_product_name", "");
            isRevoke = bundle.getInt("isRevoke", 0);
            orderNo = bundle.getLong("order_no", 0L);
            fromType = bundle.getInt("key_from_type", 0);
            dataList = bundle.getParcelable("key_load_customer_list_bean");

            boolean isFromMessage = bundle.getBoolean("is_from_message", false);
            // When opened from the message list, the passed bean is replaced by one built only
            // from finance_id, organization_id, userName and orderNo read above; other bean fields
            // such as product_name are not filled here.
            if (isFromMessage) {//来自消息列表
                dataList = new LoadCustomerResponse.ListBean();
                dataList.finance_id = finance_id;
                dataList.organization_id = organization_id;
                dataList.user_name = userName;
                dataList.order_no = orderNo;
            }
            loanType = bundle.getInt("key_loan_type", 1);
            loanFast = bundle.getInt("key_loan_fast", 0);
            riskName = bundle.getString("key_risk_name", "");
        }

        rlReport.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // Status 11 or 12 shows the first supplementary-materials button; the check further down
        // can hide it again.
        if (status >= 11 && status < 13) {
            tvSupplementaryMaterials.setVisibility(View.VISIBLE);
        } else {
            tvSupplementaryMaterials.setVisibility(View.GONE);
        }

        // The action button row is shown only for status 13 to 15; a fromType of 1 later hides it
        // again.
        if (status >= 13 && status <= 15) {
            llButton.setVisibility(View.VISIBLE);
        } else {
            llButton.setVisibility(View.GONE);
        }
        // Overrides the range check above, so the first supplementary button stays visible only
        // for status 11 with isRevoke, loanFast and fromType all not 1; for example, status 11,
        // isRevoke 0, loanFast 0, fromType 0 keeps it shown. The second button is only ever hidden
        // here, never shown.
        if (loanFast == 1 || status == 12
                || (status == 11 && isRevoke == 1)
                || fromType == 1) {//补充资料按钮 极速借款 就不显示了
            tvSupplementaryMaterials.setVisibility(View.GONE);
            tvSupplementaryMaterials1.setVisibility(View.GONE);
        }
        presenter = new ApplyContractPresenter(this);
        presenter.bindContext(this);
        InputInformationFragment inforFragment = InputInformationFragment.newInstance(status, finance_id, organization_id, product_policy_id, car_type, userName, isRevoke, fromType, loanType, loanFast);
        fragments.add(inforFragment);
        ContractInformationFragment contractFragment = ContractInformationFragment.newInstance(status, finance_id, organization_id, product_policy_id, car_type, userName, isRevoke, fromType, loanType, loanFast);
        fragments.add(contractFragment);
        RequestFundsInforsFragment fundsFragment = RequestFundsInforsFragment.newInstance(status, finance_id, organization_id, product_policy_id, car_type, isRevoke, fromType, loanType, loanFast);
        fragments.add(fundsFragment);
        // The archive tab is added only for status 13 to 17, and it receives the whole launch
        // extras as its arguments rather than the individual values passed to the other three
        // fragments.
        if (status >= 13 && status <= 17) {
            ArchiveInfoFragment archiveInforFragment = (ArchiveInfoFragment) Fragment.instantiate(this, ArchiveInfoFragment.class.getName(), getIntent().getExtras());
            fragments.add(archiveInforFragment);

        }
        // Runs after the status check above, so a fromType of 1 hides the button row even for
        // status 13 to 15.
        if (fromType == 1) {//垫款订单,不显示任何操作按钮
            llButton.setVisibility(View.GONE);
        }
        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageViewAdapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewpager.setOffscreenPageLimit(fragments.size());
        tlTabs.setupWithViewPager(viewpager);
        // Opens on the last tab: index 2 with three fragments, or 3 when the archive tab is
        // present.
        viewpager.setCurrentItem(fragments.size() - 1);

        tlTabs.setTabTextColors(ContextCompat.getColor(this, R.color.color_666666), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        showRiskGrade(riskName);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.imageView://返回
                finish();
                break;
            case R.id.rl_report:
                // Shows the dialog as a drop-down anchored under the report area, sharing the
                // contract presenter and the launch extras with it.
                LoansDetailsDialog loansDetailsDialog = new LoansDetailsDialog(this,
                        this, finance_id,
                        presenter, getIntent().getExtras());
                loansDetailsDialog.showAsDropDown(findViewById(R.id.rl_report));
                break;
            case R.id.tv_mortgage_progress://贷款详情--》抵押进度
                Intent intent = new Intent(this, MortgageProgressActivity.class);
                // Both dataList.order_no and orderNo are written under key_order_no; the later put
                // replaces the earlier one, so the value sent is orderNo.
                Bundle bundle = new Bundle();
                bundle.putLong("key_order_no", dataList.order_no);
                bundle.putInt("finance_id", finance_id);
                bundle.putString("product_name", productName);
                bundle.putString("key_name", userName);
                bundle.putLong("key_order_no", orderNo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_archive://贷款详情--申请归档
                Intent intentArchive = new Intent(this, ApplyForArchivingDetailsActivity.class);
                // The name starts as userName and is replaced by the bean's user_name when
                // dataList is present. Without dataList, only finance_id and the name are set and
                // no order number extra is sent.
                ArchivingAddClientResponse.UserInfo userInfo = new ArchivingAddClientResponse.UserInfo();
                userInfo.setFinance_id(finance_id);
                userInfo.setName(userName);
                Bundle bundleArchive = new Bundle();
                if (null != dataList) {
                    userInfo.setOrganization_id(dataList.organization_id);
                    userInfo.setProduct_name(dataList.product_name);
                    userInfo.setName(dataList.user_name);
                    userInfo.setOrder_no(dataList.order_no);
                    userInfo.setUserSelectMaterial(new ArrayList<>());
                    bundleArchive.putLong("key_order_no", dataList.order_no);

                }
                bundleArchive.putParcelable("key_user_info", userInfo);
                intentArchive.putExtras(bundleArchive);
                startActivity(intentArchive);
                break;
            case R.id.tv_supplementary_materials://补充资料
            case R.id.tv_supplementary_materials1://补充资料
                // finance_id and organization_id are widened to long in this bundle, so the
                // receiver must read them with getLong. Request code 2515 is matched in
                // onActivityResult.
                Intent intentSu = new Intent(this, SupplementaryMaterialsActivity.class);
                Bundle bundleSu = new Bundle();
                bundleSu.putLong("finance_id", finance_id);
                bundleSu.putInt("car_type", car_type);
                bundleSu.putLong("organization_id", organization_id);
                bundleSu.putInt("fast_loan", loanFast);
                bundleSu.putInt("loan_type", loanType);
                intentSu.putExtras(bundleSu);
                startActivityForResult(intentSu, 2515);
                break;
            default:
                break;
        }
    }


    /**
     * Serves pages and tab titles straight from the outer fragments list and titles array, so both
     * must be ready before setAdapter is called.
     */
    private class PageViewAdapter extends FragmentPagerAdapter {


        public PageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void postContractSuc() {

    }

    @Override
    public void postContractError(String msg) {

    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean baseMessageBean) {
        super.onMainThreadEventBus(baseMessageBean);
        if (baseMessageBean.getAction().equals(EventBusAction.REQUEST_FUNDS_ACTION.getAction())
                || baseMessageBean.getAction().equals(EventBusAction.COMMIT_ARCHIVING_LIST_SUCCESS.getAction())
                || baseMessageBean.getAction().equals(EventBusAction.MORTAGE_PROGRESS_COMMIT_SUCCESS.getAction())) {
            finish();
        }
    }

    /**
     * Hides the risk-grade label for a null or empty value; otherwise shows the value formatted
     * through a string resource. initData calls it with the risk name from the extras.
     */
    public void showRiskGrade(String value) {
        if (TextUtils.isEmpty(value)) {
            tvRiskGrage.setVisibility(View.GONE);
        } else {
            tvRiskGrage.setVisibility(View.VISIBLE);
            tvRiskGrage.setText(getString(R.string.str_risk_grade_fomat, value));
        }
    }

    /**
     * Creates and registers the fast-order presenter on first use only, so repeated calls reuse
     * one instance. The loading dialog shown here is closed in either callback below.
     */
    public void againRequestFund() {
        showLoadingDialog();
        if (fastOrderDetailPresenter == null) {
            fastOrderDetailPresenter = new FastOrderDetailPresenter(this);
            fastOrderDetailPresenter.bindContext(this);
            addPresenter(fastOrderDetailPresenter);
        }
        fastOrderDetailPresenter.postFastOrderDetail(finance_id);
    }

    @Override
    public void getFastRequestDetailSuccess(FastOrderDetailResponse response) {
        closeLoadingDialog();
        if (null != response.getOrder()) {
            FastOrderDetailResponse.OrderBean order = response.getOrder();
            Intent it = new Intent(this, NewLoadActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("product_name", order.getProduct_name());
            mBundle.putInt("organization_id", organization_id);
            mBundle.putString("organization_name", order.getOrganization_name());
            mBundle.putString("organization_logo", order.getOrganization_logo());
            mBundle.putInt("product_policy_id", product_policy_id);
            mBundle.putInt("product_id", order.getProduct_id());
            mBundle.putInt("car_type", car_type);
            mBundle.putInt("key_from_type", 1);
            mBundle.putBoolean("key_fast_is_edit", true);
            mBundle.putParcelable("key_parcelable_data", order);
            it.putExtras(mBundle);
            startActivityForResult(it, 2514);
        }
    }

    @Override
    public void getFastRequestDetailError(String error, int errorCode) {
        closeLoadingDialog();
        ToastUtil.showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2514 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 2515 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
