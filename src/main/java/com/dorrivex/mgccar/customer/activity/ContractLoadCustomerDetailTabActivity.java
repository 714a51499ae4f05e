/*
 * Shows one loan as two swipeable tabs. initData reads the loan ids and flags from the intent
 * extras and builds two fragments with the same argument list. PageViewAdapter serves those
 * fragments to the ViewPager, and the TabLayout takes its labels from it. The presenter created in
 * initData is also handed to the dropdown dialog opened from the report button. Event-bus messages
 * for GPS activation or a contract application close the screen.
 */
package com.dorrivex.mgccar.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.dorrivex.mgccar.customer.fragment.ContractInformationFragment;
import com.dorrivex.mgccar.customer.fragment.InputInformationFragment;
import com.dorrivex.mgccar.customer.presenter.ApplyContractPresenter;
import com.dorrivex.mgccar.customer.view.IApplyContractView;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;

import java.util.ArrayList;
import java.util.List;

public class ContractLoadCustomerDetailTabActivity extends BaseCompatActivity implements IApplyContractView {


    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;

    @BindView(R.id.tv_risk_grade)
    TextView tvRiskGrage;

    private PageViewAdapter pageViewAdapter;

    /**
     * Tab labels are indexed by page position in getPageTitle, so they must match the order and
     * count of the fragments list.
     */
    private String[] titles = {"进件信息", "合同信息"};
    private List<Fragment> fragments = new ArrayList<>();
    int status;
    int finance_id;
    int organization_id;
    int product_policy_id;
    int car_type;
    String user_name;
    /**
     * These defaults hold when the intent has no extras, or when the matching key is absent from
     * the extras.
     */
    int isRevoke = 0;
    int fromType = 0;
    int loanType = 1;
    int loanFast = 0;
    String riskName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_load_detail_tab;
    }

    @Override
    protected void initData() {
        super.initData();
        tvToolbarTitle.setText("贷款详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys read without a default fall back to 0 when missing.
            status = bundle.getInt("status");
            finance_id = bundle.getInt("finance_id");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            fromType = bundle.getInt("key_from_type", 0);
            user_name = bundle.getString("userName", "");
            isRevoke = bundle.getInt("isRevoke", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            loanFast = bundle.getInt("key_loan_fast", 0);
            riskName = bundle.getString("key_risk_name", "");
        }

        // Both views use this activity as their click listener, and their clicks are handled in
        // onSingleClick.
        imageView.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        // The presenter must exist before the report dialog can be opened, because onSingleClick
        // passes it to LoansDetailsDialog.
        presenter = new ApplyContractPresenter(this);

        presenter.bindContext(this);

        // Both fragments get the identical ten arguments. The order they are added to the list
        // sets the tab order.
        InputInformationFragment inputInformationFragment = InputInformationFragment.newInstance(status, finance_id, organization_id, product_policy_id, car_type, user_name, isRevoke, fromType, loanType, loanFast);
        fragments.add(inputInformationFragment);
        ContractInformationFragment contractInformationFragment = ContractInformationFragment.newInstance(status, finance_id, organization_id, product_policy_id, car_type, user_name, isRevoke, fromType, loanType, loanFast);
        fragments.add(contractInformationFragment);
        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageViewAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's page titles.
        tlTabs.setupWithViewPager(viewpager);
        // Opens on index 1, the ContractInformationFragment page, not the first tab.
        viewpager.setCurrentItem(1);
        tlTabs.setTabTextColors(ContextCompat.getColor(this, R.color.color_666666), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        showRiskGrade(riskName);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView) {
            finish();
        } else if (id == R.id.rl_report) {
            // The dialog receives finance_id, the shared presenter and the full original extras
            // bundle. It drops down anchored under rl_report.
            LoansDetailsDialog loansDetailsDialog = new LoansDetailsDialog(this, this, finance_id, presenter, getIntent().getExtras());
            loansDetailsDialog.showAsDropDown(findViewById(R.id.rl_report));
        }
    }

    /**
     * Reads the outer fragments list and titles array. getCount follows fragments.size(), so a
     * fragment added without a matching title would make getPageTitle index past the array.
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

    ApplyContractPresenter presenter;

    /**
     * 风险等级
     */
    public void showRiskGrade(String riskName) {
        // TextUtils.isEmpty is true for both null and "", so the default riskName from initData
        // hides the label.
        if (TextUtils.isEmpty(riskName)) {
            tvRiskGrage.setVisibility(View.GONE);
        } else {
            tvRiskGrage.setVisibility(View.VISIBLE);
            // riskName fills the placeholder of the str_risk_grade_fomat string resource.
            tvRiskGrage.setText(getString(R.string.str_risk_grade_fomat, riskName));
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // The two checks are independent. GPS activation leaves through onBackPressed, while an
        // apply-contract action calls finish directly.
        if (messageBean.getAction().equals(EventBusAction.GPS_ACTIVATE_SUCCESS.getAction())) {
            onBackPressed();
        }
        if (messageBean.getAction().equals(EventBusAction.APPLY_CONTRACT_ACTION.getAction())) {
            finish();
        }
    }
}
