/*
 * Lets the user pick one customer account for a payment request and hands it back to the screen
 * that started it. initData copies four ids from the intent extras, sets up the presenter, list
 * adapter and refresh layout, then calls onRefresh, which shows the loading view and asks the
 * presenter for the accounts. Results come back through getLoadCustomerSucceed or
 * getLoadCustomerError, which swap the refresh layout's content among the list container, an empty
 * view and a no-network view. Tapping a row runs clickItem, which returns that row's account
 * fields plus the four ids as the activity result.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.EditApplyRequestSelectionAccountAdapter;
import com.dorrivex.mgccar.customer.presenter.ApplyRequestSelectionAccountPresenter;
import com.dorrivex.mgccar.customer.view.IApplyRequestSelectionAccountView;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 申请车款项选择客户账号
 */
public class EditApplyRequestSelectionAccountActivity extends BaseCompatActivity implements OnRefreshListener, EditApplyRequestSelectionAccountAdapter.ClickCustom, IApplyRequestSelectionAccountView {
    /**
     * Shown at the start of every request and hidden again in both result callbacks.
     */
    @BindView(R.id.lv_loading)
    LoadingView lvLoading;
    /**
     * Container put back as the refresh layout's content whenever the adapter holds at least one
     * row.
     */
    @BindView(R.id.ll_account_choose)
    LinearLayout ll_account_choose;
    @BindView(R.id.ryl_load_list)
    RecyclerView rylLoadList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    /**
     * Starts at 0 and rises by one for each successful response whose list is non-empty.
     */
    int current_page;//当前页加载更多时
    EditApplyRequestSelectionAccountAdapter adapter;
    /**
     * These four ids come from the extras, stay 0 when no extras were passed, and are copied
     * unchanged into the result bundle.
     */
    int finance_id;//车款登记Id
    int status;
    int organization_id;//机构id
    int product_policy_id;//机构产品id
    /**
     * Both views are inflated once in initData and swapped in as the refresh layout's content when
     * the list cannot be shown.
     */
    View noNetworkView;// 无网络
    View errorView;// 空视图

    ApplyRequestSelectionAccountPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_request_select_account;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("请款");
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        tvComplain.setVisibility(View.GONE);
        if (bundle != null) {
            finance_id = bundle.getInt("finance_id");
            status = bundle.getInt("status");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
        }

        tvComplain.setVisibility(View.GONE);
        // The presenter must exist before the first onRefresh below, which calls it directly.
        presenter = new ApplyRequestSelectionAccountPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);

        adapter = new EditApplyRequestSelectionAccountAdapter(null);
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));
        rylLoadList.setAdapter(adapter);
        srRefresh.setOnRefreshListener(this);
        // With pull-to-refresh and load-more both off, onRefresh only runs from code: the first
        // load here and the retry button on the no-network view.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        adapter.setClickCustom(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);//无网络
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    /**
     * Back leaves without calling setResult, so the caller gets RESULT_CANCELED and no account.
     */
    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    /**
     * Ignores the layout argument and always requests with the refresh flag true, so a later
     * success replaces the list rather than appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lvLoading.setVisibility(View.VISIBLE);
        presenter.getApplyAccount(true);
    }

    @Override
    public void getLoadCustomerSucceed(boolean isRrefresh, ApplyRequestSelectionAccountResponse responses) {
        lvLoading.setVisibility(View.GONE);
        // Load-more is switched off again, and only the gesture matching the flag is finished.
        srRefresh.setEnableLoadMore(false);
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (responses != null) {
            tv_title.setVisibility(View.VISIBLE);
            if (isRrefresh) {
                adapter.setList(responses.list);
            } else {
                adapter.addData(responses.list);
            }
            if (responses != null && responses.list.size() > 0) {
                current_page++;
            }
            // The empty check runs after the list is updated: a refresh returning 0 rows shows
            // errorView, one returning 3 rows shows the account container.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(ll_account_choose);
            }
        } else {
            // A null response shows the empty view even if rows were already on screen.
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getLoadCustomerError(boolean isRrefresh, int requestCode, String msg) {
        lvLoading.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        // 100001: no network
        if (requestCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (requestCode != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * A null item is ignored and the screen stays open. The caller must read these exact keys,
     * including the receipt id under receiptId.
     */
    @Override
    public void clickItem(View v, ApplyRequestSelectionAccountResponse.ListBean item) {
        if (item != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", finance_id);
            bundle.putInt("account_type", item.account_type);
            bundle.putString("account_use", item.account_use);
            bundle.putString("pay_account", item.pay_account);
            bundle.putString("pay_name", item.pay_name);
            bundle.putInt("organization_id", organization_id);
            bundle.putInt("bank_type", item.bank_type);
            bundle.putString("receipt_city", item.receipt_city);
            bundle.putInt("receiptId", item.receipt_id);
            bundle.putInt("product_policy_id", product_policy_id);
            bundle.putInt("status", status);
            bundle.putString("pay_open_bank", item.pay_open_bank);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
