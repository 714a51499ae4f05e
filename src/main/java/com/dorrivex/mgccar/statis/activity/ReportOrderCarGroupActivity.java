/*
 * Shows one pool's groups as a list under a header that holds the total count, and opens a member
 * screen when a group is tapped. initData reads the launch extras, sets up the presenter, adapter,
 * header and placeholder views, then calls onRefresh. onRefresh shows the loading view and asks
 * the presenter for the first page for the current state. The presenter answers through
 * getOrderGroupSucceed or getOrderGroupError. Both hide the loading view, close any pending
 * refresh or load-more, and swap the SmartRefreshLayout content between the list, an empty view
 * and a no-network view.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.fiance.adapter.ReportOrderCarGroupAdapter;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IReportOrderCarGroupView;
import com.dorrivex.mgccar.statis.presenter.ReportOrderCarGroupPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportOrderCarGroupActivity extends BaseCompatActivity implements IReportOrderCarGroupView, OnRefreshListener, ReportOrderCarGroupAdapter.OnClickCustom {
    String tag;
    /**
     * Status sent with every request. It comes from the "status" extra, and is 0 when the extra is
     * absent, because Bundle.getInt defaults to 0.
     */
    int state;
    int currentPage = 1;
    View view, errorView, noNetworkView;
    TextView tv_total_num;
    /**
     * Pool total handed to the adapter before any response arrives. The success callback then
     * replaces it with the response count.
     */
    int orderPoolNum;
    ReportOrderCarGroupAdapter adapter;
    ReportOrderCarGroupPresenter presenter;
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_statis)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.rl_loading_view)
    LoadingView loadingView;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("订车池");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Without extras every field keeps its default (null or 0), and the request still runs
        // with state 0.
        if (extras != null) {
            tag = extras.getString("tag");
            state = extras.getInt("status");
            orderPoolNum = extras.getInt("orderPoolNum");
        }
        presenter = new ReportOrderCarGroupPresenter(this);
        addPresenter(presenter);
        // The adapter starts with no data. Rows appear only after a successful response calls
        // setList or addData.
        adapter = new ReportOrderCarGroupAdapter(null, orderPoolNum);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // rows. Its tv_total_num shows the count from each response.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        adapter.addHeaderView(view);
        adapter.setOnClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both turned off. The layout serves only as a holder
        // whose content view is swapped, and onRefresh is called directly from initData and from
        // the retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view reruns the same first-page request.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(view -> onRefresh(srRefresh));
        // The first load starts last, because the callbacks write to tv_total_num and the adapter,
        // which must already exist.
        onRefresh(srRefresh);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_group_data;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        // Always passes true, so the response replaces the list instead of being appended.
        presenter.ReportOrderCarGroup(true, state);
    }

    @Override
    public void onCustomItemClick(View view, int team_id, int poolGroupNmu, String groupName) {
        Intent intent = new Intent(ReportOrderCarGroupActivity.this, ReportOrderCarMemberActivity.class);
        Bundle bundle = new Bundle();
        // The status sent is always 30, whatever state this screen was opened with.
        bundle.putInt("status", 30);
        bundle.putInt("poolGroupNmu", poolGroupNmu);
        bundle.putString("groupName", groupName);
        bundle.putInt("team_id", team_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }



    @Override
    public void getOrderGroupSucceed(boolean isRrefresh, ReportPoolPoolResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        srRefresh.setEnableLoadMore(false);
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (isRrefresh) srRefresh.finishRefresh(true);
        else srRefresh.finishLoadMore(true);

        if (addClueResponse.list != null) {
            // The adapter's pool total is replaced by the response count, overriding the
            // orderPoolNum it was created with.
            adapter.setPoolNUm(addClueResponse.count);
            if (isRrefresh) adapter.setList(addClueResponse.list);
            else adapter.addData(addClueResponse.list);
            if (addClueResponse != null && addClueResponse.list.size() > 0) {
                currentPage++;
            }
            // Emptiness is checked after the merge. A refresh that returns an empty list therefore
            // shows errorView, while an empty load-more page keeps the rows already loaded.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            }else {
                srRefresh.setRefreshContent(rylStatis);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getOrderGroupError(boolean isRrefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        if (isRrefresh) srRefresh.finishRefresh(true);
        else srRefresh.finishLoadMore(true);
        // Code 100001 on an empty list swaps in the no-network view without a toast. Code 100001
        // with rows already shown keeps the list and only toasts. Any other code toasts and shows
        // errorView.
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }
}
