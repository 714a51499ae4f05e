/*
 * Shows source statistics for one team's pool. initData reads poolNum and team_id, fills a header
 * row with poolNum, builds the adapter and asks AddNewAnalysisDataPresenter for the data. Replies
 * come back in AddNewAnalysisDataSucceed or AddNewAnalysisDataError. These end the
 * SmartRefreshLayout animation and switch the content between the list, errorView and the retry
 * view noNetworkView.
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

/**
 * 来源统计
 */
public class ReportPoolMemberSourceFragment extends BaseFragment implements IAddNewAnalysisDataView, OnRefreshListener {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    View noNetworkView, errorView;
    int poolNum;
    int team_id;
    View view;
    int currentPage = 1;
    TextView tv_total_num;
    AddNewAnalysisDataAdapter adapter;

    /**
     * poolNum and team_id are read back in initData. tag and 'lazy_mode' are not read in this
     * class.
     */
    public static ReportPoolMemberSourceFragment newInstance(String tag, int poolNum, int team_id) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("tag", tag);
        args.putInt("poolNum", poolNum);
        args.putInt("team_id", team_id);
        ReportPoolMemberSourceFragment fragment = new ReportPoolMemberSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_add_new_analysis;
    }

    AddNewAnalysisDataPresenter presenter;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments both values stay 0, so the header shows "0" and the request is
            // made for team_id 0.
            poolNum = bundle.getInt("poolNum");
            team_id = bundle.getInt("team_id");
        }
        // The presenter must be assigned before onRefresh runs at the end of initData.
        addPresenter(presenter = new AddNewAnalysisDataPresenter(this));

        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        // The header shows the argument poolNum until the first successful response replaces it
        // with that response's count.
        tv_total_num.setText(String.valueOf(poolNum));
        adapter = new AddNewAnalysisDataAdapter(null, poolNum);
        adapter.addHeaderView(view);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void AddNewAnalysisDataSucceed(boolean isRefresh, ReportPoolSourceResponse reportPoolSource) {
        srRefresh.setEnableLoadMore(false);
        // The total is updated before the null-list check, so it changes even when errorView
        // replaces the list.
        tv_total_num.setText(String.valueOf(reportPoolSource.count));
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null list swaps in errorView and leaves any earlier rows in the adapter.
        if (reportPoolSource.list == null) {
            srRefresh.setRefreshContent(errorView);
            return;
        }

        srRefresh.setRefreshContent(rylStatis);
        // The same count feeds the header and the adapter. For example, count 8 with 3 rows on a
        // refresh shows "8" above exactly 3 rows.
        adapter.setPoolNum(reportPoolSource.count);
        //分页更新
        if (isRefresh) {
            adapter.setList(reportPoolSource.list);
        } else {
            adapter.addData(reportPoolSource.list);
        }
        // currentPage moves from 1 to 2 only when rows arrive; an empty list leaves it unchanged.
        if (reportPoolSource != null && reportPoolSource.list.size() > 0)
            currentPage++;
    }

    @Override
    public void AddNewAnalysisDataError(boolean isRefresh, int errorCord, String error_message) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 shows noNetworkView only while no rows are loaded, and shows just a toast
        // otherwise. Any other code shows a toast and replaces the content with errorView.
        if (errorCord == 100001) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            } else
                ToastUtil.showToast(error_message);
        } else {
            ToastUtil.showToast(error_message);
            if (errorCord != 100001)
                srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each call asks for a refresh for the team_id read from the arguments. The same method
        // serves the first load and the retry button.
        presenter.getReportPoosSource(true, team_id);
    }
}
