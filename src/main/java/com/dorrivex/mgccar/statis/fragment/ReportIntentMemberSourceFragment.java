/*
 * Shows a list from the AddNewAnalysisData presenter for one team, with a header row showing a
 * number supplied by the caller. newInstance stores poolNum and team_id with lazy mode fixed to
 * true. initData reads them back, sets the header to poolNum, builds the adapter and state views,
 * and calls onRefresh, which requests the report for team_id. The succeed and error callbacks
 * close srRefresh's refresh state and swap its content between the list, an empty view and a
 * no-network view. onDestroy releases the presenter.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.ReportPoolSourceResponse;
import com.dorrivex.mgccar.statis.Iview.IAddNewAnalysisDataView;
import com.dorrivex.mgccar.statis.adapter.AddNewAnalysisDataAdapter;
import com.dorrivex.mgccar.statis.presenter.AddNewAnalysisDataPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportIntentMemberSourceFragment extends BaseFragment implements IAddNewAnalysisDataView, OnRefreshListener {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    AddNewAnalysisDataPresenter presenter;
    AddNewAnalysisDataAdapter adapter;
    int poolNum,team_id;
    View view;
    TextView tv_total_num;
    View noNetworkView;
    View errorView;
    /**
     * lazy_mode is always true here, unlike the other fragments, whose callers choose it.
     */
    public static ReportIntentMemberSourceFragment newInstance(String classFlag, int poolNum, int team_id) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("tag", classFlag);
        args.putInt("poolNum", poolNum);
        args.putInt("team_id", team_id);
        ReportIntentMemberSourceFragment fragment = new ReportIntentMemberSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_add_new_analysis;
    }

    @Override
    protected void initData () {
        super.initData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            poolNum = bundle.getInt("poolNum");
            team_id = bundle.getInt("team_id");
        }
        presenter=new AddNewAnalysisDataPresenter(this);
        // The presenter is bound to the fragment's context and registered before the first request
        // at the end of this method.
        presenter.bindContext(getContext());
        addPresenter(presenter);
        //列表渲染
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        // The header shows poolNum from the arguments and no response changes it; e.g.
        // newInstance(tag, 30, 5) shows "30" whatever the list holds.
        tv_total_num.setText(String.valueOf(poolNum));
        adapter = new AddNewAnalysisDataAdapter(null,poolNum);
        adapter.addHeaderView(view);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        // Only pull-to-refresh is switched off here; load-more is switched off by the first
        // successful response.
        srRefresh.setEnableRefresh(false);
        onRefresh(srRefresh);
    }
    int currentPage=1;
    @Override
    protected void onSingleClick(View view) {

    }

    @Override
    public void AddNewAnalysisDataSucceed(boolean isRefresh, ReportPoolSourceResponse reportPoolSource) {
            srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null list shows the empty view; an empty but non-null list keeps the list view with
        // only the header row.
        if (reportPoolSource.list!=null){
            srRefresh.setRefreshContent(rylStatis);
            if (isRefresh){
                adapter.setList(reportPoolSource.list);
            }else {
                adapter.addData(reportPoolSource.list);
            }
            // currentPage advances only for a page with at least one item.
            if (reportPoolSource!=null && reportPoolSource.list.size()>0){
                currentPage++;
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void AddNewAnalysisDataError(boolean isRefresh, int errorCord, String errorMsg) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 with no rows yet shows the no-network view; otherwise a toast appears, and
        // codes other than 100001 also show the empty view.
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always sends the refresh flag, so each result replaces the list; no page number is
        // passed.
        presenter.getReportPoosSource(true, team_id);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and nulled after the superclass call, and the null check
        // keeps a repeated call from destroying it twice.
        super.onDestroy();
        if (presenter!=null){
            presenter.destroy();
            presenter=null;
        }
    }
}
