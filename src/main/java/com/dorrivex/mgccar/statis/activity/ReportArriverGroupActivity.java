/*
 * Lists store-arrival report rows per group under a header that shows a total count, and opens a
 * member screen when a group is tapped. initData reads the extras, creates the presenter and
 * adapter, inflates the header and the no-network and empty views, then starts the first load
 * through onRefresh. The presenter answers through getOrderGroupSucceed or getOrderGroupError, and
 * these swap the refresh layout's content between the list, the empty view and the no-network
 * view. Pull-to-refresh and load-more are both off, so loads start only from initData and the
 * no-network retry button.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.MonthReportArriveResponse;
import com.dorrivex.mgccar.statis.Iview.IReportArriverGroupView;
import com.dorrivex.mgccar.statis.adapter.ReportArriverGroupAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportArriverGroupPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportArriverGroupActivity extends BaseCompatActivity implements
        IReportArriverGroupView, OnRefreshListener, ReportArriverGroupAdapter.OnClickCustom {

    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    ReportArriverGroupAdapter adapter;
    ReportArriverGroupPresenter presenter;
    String tag;
    View view;
    TextView tv_total_num;
    /**
     * The total shown in the header, which is also handed to the adapter.
     */
    int orderPoolNum;
    String time;

    View noNetworkView;
    View errorView;
    /**
     * Starts at 1 and goes up by one after each response that has at least one row.
     */
    int currentPage = 1;
    int type;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_group_data;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("到店");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("tag");
            orderPoolNum = bundle.getInt("orderPoolNum");
            time = bundle.getString("time");
            type = bundle.getInt("type");

        }
        presenter = new ReportArriverGroupPresenter(this);
        addPresenter(presenter);
        // The presenter is created, registered and given its context before onRefresh at the end
        // of initData uses it.
        presenter.bindContext(this);
        // The adapter starts with no rows; the first successful response fills it.
        adapter = new ReportArriverGroupAdapter(null, orderPoolNum);
        // Inflated without a parent and added as the adapter's header, so the total sits above the
        // group rows.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        tv_total_num.setText(orderPoolNum + "");
        adapter.addHeaderView(view);
        adapter.setOnClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        // The listener is still set because onRefresh is also called directly, first at the end of
        // initData and then from the retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        // The retry button on the no-network view repeats the same first-page load.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The loading overlay stays visible until one of the two presenter callbacks hides it.
        loadingView.setVisibility(View.VISIBLE);
        // Always passes true, so a successful reply replaces the rows instead of appending them.
        presenter.ReportOrderCarGroup(true, time, 2);
    }

    @Override
    public void getOrderGroupSucceed(boolean isRefresh, MonthReportArriveResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        // Load-more is switched off again after every successful reply, so no paging request can
        // start.
        srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        // A null list shows the empty view; a non-null list replaces or extends the rows first.
        if (addClueResponse.list != null){
            if (isRefresh) {
                adapter.setList(addClueResponse.list);
            } else {
                adapter.addData(addClueResponse.list);
            }
            if (addClueResponse != null && addClueResponse.list.size() > 0) {
                currentPage++;
            }
            // For example, an empty list on refresh clears the adapter and shows the empty view
            // instead of the list.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylStatis);
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getOrderGroupError(boolean isRefresh, int errorCode, String msg) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 shows the no-network view only when no rows are loaded; with rows already
        // shown it only toasts and keeps the list. Any other code toasts and shows the empty view.
        if (errorCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            if(errorCode != 100001){
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onCustomItemClick(View v, int team_id, int poolGroupNmu, String groupName) {
        // Passes the tapped group's id, name and count, plus this screen's time, to the member
        // screen.
        Intent intent = new Intent(this, ReportMonthArriveMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("poolGroupNmu", poolGroupNmu);
        bundle.putString("groupName", groupName);
        bundle.putInt("team_id", team_id);
        bundle.putString("time", time);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
