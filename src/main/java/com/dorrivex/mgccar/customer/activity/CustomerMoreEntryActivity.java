/*
 * Lists the other entries belonging to one customer, queried by the id_num extra. Every reload (on
 * start, on each resume, on pull-down and from the no-network retry button) asks the presenter for
 * a fresh refresh. The callbacks stop the refresh animation and swap the refresh layout's content
 * between the list, an empty view and a no-network view. Tapping a row copies its fields into a
 * LoadCustomerResponse.ListBean and hands it to OrderUtils together with fromType.
 */
package com.dorrivex.mgccar.customer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerMoreEntryAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerMoreEntryPresenter;
import com.dorrivex.mgccar.customer.utils.OrderUtils;
import com.dorrivex.mgccar.customer.view.ICustomerMoreEntryView;
import com.dorrivex.mgccar.model.CustomerMoreEntry;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CustomerMoreEntryActivity extends BaseCompatActivity implements ICustomerMoreEntryView, OnRefreshListener, CustomerMoreEntryAdapter.ClickCustom {
    /**
     * Loading indicator made visible in initData and hidden by either callback.
     */
    @BindView(R.id.rcl_refresh)
    LoadingView lvLoading;

    @BindView(R.id.ryl_load_list)
    RecyclerView rylLoadList;

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    int finance_id;
    int organization_id;
    int product_policy_id;
    int car_type;
    String user_name;
    String id_num;
    int status;
    CustomerMoreEntryAdapter adapter;
    String title;
    /**
     * Alternate contents swapped into srRefresh in place of the list. They are inflated once and
     * reused.
     */
    View noNetworkView, errorView;

    int currentPage = 1;
    int fromType = 0;
    CustomerMoreEntryPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_load_list;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user_name = bundle.getString("user_name");
            finance_id = bundle.getInt("finance_id");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            // The toolbar title comes from the same user_name key, so it shows the customer's
            // name. It is null when there are no extras.
            title = bundle.getString("user_name");
            id_num = bundle.getString("id_num");
            status = bundle.getInt("status");
            car_type = bundle.getInt("car_type");
            fromType = bundle.getInt("key_from_type", 0);
        }
        setToolbar(title);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new CustomerMoreEntryPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        lvLoading.setVisibility(View.VISIBLE);
        adapter = new CustomerMoreEntryAdapter(null);
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));
        rylLoadList.setAdapter(adapter);
        adapter.setClickCustom(this);

        srRefresh.setOnRefreshListener(this);
        // Load-more is off, so only the refresh path is used.
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view runs the same reload as pull-down.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, so returning from a detail screen refreshes the
        // list.
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always passes true, so a successful result replaces the list instead of appending to it.
        presenter.getCustomerMoreEntry(true, id_num);
    }

    @Override
    public void getCustomerMoreEntrySucceed(boolean isRefresh, List<CustomerMoreEntry.ListBean> response) {
        lvLoading.setVisibility(View.GONE);
        srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null response shows the empty view. A non-null but empty one also ends on the empty
        // view, because the adapter is then empty.
        if (response != null) {
            if (isRefresh) {
                adapter.setList(response);
            } else {
                adapter.addData(response);
            }

            if (response != null && response.size() > 0) {
                currentPage++;
            }
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylLoadList);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getCustomerMoreEntryError(boolean isRefresh, int errorCord, String errorMsg) {
        lvLoading.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // For error code 100001, rows already loaded stay visible, and the no-network view appears
        // only when the list is empty. Any other code shows the empty view regardless of existing
        // rows.
        if (errorCord == 100001) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void clickItem(View v, CustomerMoreEntry.ListBean item) {
        // Copies eleven fields from the clicked entry. Any other field of the new ListBean keeps
        // its default value.
        LoadCustomerResponse.ListBean listBean = new LoadCustomerResponse.ListBean();
        listBean.is_revoke = item.is_revoke;
        listBean.status = item.status;
        listBean.car_type = item.car_type;
        listBean.finance_id = item.finance_id;
        listBean.organization_id = item.organization_id;
        listBean.product_policy_id = item.product_policy_id;
        listBean.user_name = item.user_name;
        listBean.order_no = item.order_no;
        listBean.loan_type = item.loan_type;
        listBean.fast_loan = item.fast_loan;
        listBean.customer_risk_name = item.customer_risk_name;
        OrderUtils.customerListItemClick(this, listBean, fromType);

    }
}
