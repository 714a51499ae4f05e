/*
 * Screen for picking the account to draw funds into, with two modes chosen by the key_from_type
 * extra. initData reads the caller's extras, wires the presenter, adapter and refresh layout, then
 * calls onRefresh, which asks the presenter for the account list. The presenter answers through
 * getLoadCustomerSucceed or getLoadCustomerError, and these swap the refresh layout's content
 * between the list container, an empty view and a no-network view. With fromType 1 a tapped item
 * is returned to the caller as the activity result. Otherwise a tap or the adapter's selection is
 * stored, and the tv_complain button passes the stored account together with the received ids on
 * to RequestFundsActivity.
 */
package com.dorrivex.mgccar.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.ApplyRequestSelectionAccountAdapter;
import com.dorrivex.mgccar.customer.presenter.ApplyRequestSelectionAccountPresenter;
import com.dorrivex.mgccar.customer.view.IApplyRequestSelectionAccountView;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 请款-选择账号
 */
public class ApplyRequestSelectionAccountActivity extends BaseCompatActivity implements OnRefreshListener, ApplyRequestSelectionAccountAdapter.ClickCustom, IApplyRequestSelectionAccountView {
    @BindView(R.id.lv_loading)
    LoadingView lvLoading;
    @BindView(R.id.ryl_load_list)
    RecyclerView rylLoadList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.ll_account_choose)
    LinearLayout ll_account_choose;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    ApplyRequestSelectionAccountAdapter adapter;
    ApplyRequestSelectionAccountPresenter presenter;


    /**
     * Incremented once per successful response whose list is non-empty, for example 0 to 1 after a
     * list of three accounts.
     */
    int current_page;

    View noNetworkView, errorView;

    int finance_id;
    int status;
    int organization_id;
    int product_policy_id;
    int car_type;
    int account_type;
    String account_use;
    String pay_account;
    String pay_name;
    String pay_open_bank;
    String receiptCity;
    /**
     * Defaults to 1 when the caller sends no key_loan_type, and is passed on unchanged in both the
     * next-screen bundle and the picker result.
     */
    int loanType = 1;
    /**
     * Value 1 selects picker mode, where the confirm button is hidden and an item tap ends the
     * screen with a result.
     */
    int fromType = 0;
    /**
     * 银行类型
     */
    int bankType;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("请款");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras all ids stay 0, loanType stays 1 and fromType stays 0, so the screen
        // behaves in normal mode.
        if (bundle != null) {
            finance_id = bundle.getInt("finance_id");
            status = bundle.getInt("status");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            loanType = bundle.getInt("key_loan_type", 1);
            fromType = bundle.getInt("key_from_type", 0);
        }

        // This activity handles the click itself, and onSingleClick routes the tv_complain id to
        // sendNextActivity.
        tvComplain.setOnClickListener(this);

        // The presenter must exist before onRefresh runs at the end of this method, because
        // onRefresh calls it directly.
        presenter = new ApplyRequestSelectionAccountPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        // The adapter starts with no data and receives fromType so it can vary its rows by mode.
        adapter = new ApplyRequestSelectionAccountAdapter(null, fromType);
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));
        rylLoadList.setAdapter(adapter);
        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both off, so loading happens only through the
        // onRefresh call below and the retry button of the no-network view.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        adapter.setClickCustom(this);
        // Both views are inflated without a parent because they are later installed with
        // setRefreshContent instead of being added to a layout.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        if (fromType == 1) {
            tvComplain.setVisibility(View.GONE);
        }
        // Initial load; its result decides which content the refresh layout shows.
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_request_select_account;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_complain:
                sendNextActivity();
                break;
            default:
                break;
        }
    }

    /**
     * A selection in the adapter, when there is one, overwrites the stored account fields,
     * including receiptCity and bankType, which clickItem does not set. With no selection (-1) the
     * values from an earlier tap remain. Navigation is refused while account_use is null or empty.
     */
    private void sendNextActivity() {
        if (adapter != null) {
            if (adapter.getSelected() != -1) {
                ApplyRequestSelectionAccountResponse.ListBean bean = adapter.getData().get(adapter.getSelected());
                account_type = bean.account_type;
                account_use = bean.account_use;
                pay_account = bean.pay_account;
                pay_name = bean.pay_name;
                pay_open_bank = bean.pay_open_bank;
                receiptCity = bean.receipt_city;
                bankType = bean.bank_type;
            }
        }
        if (TextUtils.isEmpty(account_use)) {
            ToastUtil.showToast("请选择请款账号");
            return;
        }

        Intent intent = new Intent(ApplyRequestSelectionAccountActivity.this, RequestFundsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("finance_id", finance_id);
        bundle.putInt("account_type", account_type);
        bundle.putString("account_use", account_use);
        bundle.putString("pay_account", pay_account);
        bundle.putString("pay_name", pay_name);
        bundle.putInt("organization_id", organization_id);
        bundle.putInt("product_policy_id", product_policy_id);
        bundle.putInt("status", status);
        bundle.putString("pay_open_bank", pay_open_bank);
        bundle.putInt("car_type", car_type);
        bundle.putString("receipt_city", receiptCity);
        bundle.putInt("bank_type", bankType);
        bundle.putInt("key_loan_type", loanType);
        intent.putExtras(bundle);
        startActivity(intent);
    }




    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always requests the refresh path, so a successful result replaces the adapter's list
        // rather than appending to it.
        presenter.getApplyAccount(true);
    }


    @Override
    public void getLoadCustomerSucceed(boolean isRrefresh, ApplyRequestSelectionAccountResponse responses) {
        lvLoading.setVisibility(View.GONE);
        // Load-more is forced off again after every success, keeping the list to a single page.
        srRefresh.setEnableLoadMore(false);
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null response skips the list update and shows the empty view.
        if (responses != null) {
            tv_title.setVisibility(View.VISIBLE);
            if (isRrefresh) {
                // A refresh replaces the whole list; a load-more result is appended to the rows
                // already shown.
                adapter.setList(responses.list);
            } else {
                adapter.addData(responses.list);
            }
            if (responses != null && responses.list.size() > 0) {
                current_page++;
            }

            // An empty list shows the empty view; otherwise the list container is put back, which
            // also replaces an error view shown earlier.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(ll_account_choose);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getLoadCustomerError(boolean isRrefresh, int requestCode, String msg) {
        lvLoading.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        // For request code 100001 the no-network view appears only when no rows are loaded, so
        // rows already on screen stay visible; any other code always shows the empty view.
        if (requestCode == 100001) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void clickItem(View view, ApplyRequestSelectionAccountResponse.ListBean item) {
        // A null item is ignored and changes nothing.
        if (item != null) {
            if (fromType == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", finance_id);
                bundle.putInt("account_type", item.account_type);
                bundle.putString("account_use", item.account_use);
                bundle.putString("pay_account", item.pay_account);
                bundle.putString("pay_name", item.pay_name);
                bundle.putString("pay_open_bank", item.pay_open_bank);
                bundle.putString("receipt_city", item.receipt_city);
                bundle.putInt("bank_type", item.bank_type);
                bundle.putInt("key_loan_type", loanType);
                intent.putExtras(bundle);
                // The caller receives the tapped account and the loan type as RESULT_OK extras,
                // and the screen closes at once.
                this.setResult(Activity.RESULT_OK, intent);//返回
                finish();
            } else {
                // Normal mode only remembers the tap; sendNextActivity uses these values unless
                // the adapter reports a selection of its own.
                account_type = item.account_type;
                account_use = item.account_use;
                pay_account = item.pay_account;
                pay_name = item.pay_name;
                pay_open_bank = item.pay_open_bank;
            }
        }
    }
}
