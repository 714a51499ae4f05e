/*
 * Shows a list of member rows for one group and time, fetched by ReportMonthDayAddPresenter and
 * drawn by AddNewGroupDataAdapter. initBaseView reads team_id, time and the title from the Intent
 * extras. initData wires the presenter, adapter and placeholder views, then makes the first
 * request. Results arrive through getReportMonthDaySucceed or getReportMonthDayError, which end
 * the refresh indicator and choose whether srRefresh shows the list, errorView or noNetworkView.
 * Pull-to-refresh and load-more are disabled, so requests come only from initData and the retry
 * button.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddReportMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportMonthDayAddView;
import com.dorrivex.mgccar.statis.adapter.AddNewGroupDataAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportMonthDayAddPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportMonthDayAddActivity extends BaseCompatActivity implements OnRefreshListener, IReportMonthDayAddView {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    View noNetworkView;
    View errorView;
    String time;
    int team_id;
    AddNewGroupDataAdapter adpater;

    ReportMonthDayAddPresenter presenter;
    /**
     * Starts at 1 and grows by one after each result that has rows.
     */
    int currentPage = 1;
    String groupName;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            team_id = bundle.getInt("team_id");
            time = bundle.getString("time");
            // The title is read under the key "group_name", while the other two report screens
            // here read "groupName".
            groupName = bundle.getString("group_name");
        }
        setToolbar(groupName);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ReportMonthDayAddPresenter(this);
        addPresenter(presenter);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        // With both gestures off, onRefresh runs only from the calls in this class.
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        adpater = new AddNewGroupDataAdapter(null);
        rylStatis.setAdapter(adpater);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button reruns the first-page request.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener((v)-> onRefresh(srRefresh));
        onRefresh(srRefresh);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_group_datamember;
    }

    @Override
    protected void onSingleClick(View v) {
        switch(v.getId()){
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        // Every request is sent with isRefresh true for time and team_id, so a success replaces
        // the list.
        presenter.getReportAddMember(true, time, team_id);
    }


    @Override
    public void getReportMonthDaySucceed(boolean isRefresh, AddReportMemberResponse addReportMemberResponse) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        // A null response shows errorView. Otherwise the content depends on what the adapter holds
        // after the update. For example, an empty list on a refresh leaves zero rows and shows
        // errorView, while an empty page appended to existing rows keeps the list.
        if (addReportMemberResponse != null) {
            if(isRefresh) {
                adpater.setList(addReportMemberResponse.list);
            } else {
                adpater.addData(addReportMemberResponse.list);
            }

            if (addReportMemberResponse.list != null && addReportMemberResponse.list.size() > 0) {
                currentPage++;
            }

            if (adpater.getData() == null || adpater.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylStatis);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getReportMonthDayError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);

        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        // Code 100001 with no rows shows noNetworkView without a toast. Any other case toasts the
        // message, and codes other than 100001 also show errorView.
        if(errorCord == 100001 && (adpater.getData() == null || adpater.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            if(errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards a destroy that comes before initData ran, and releases the reference after
        // destroy.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
