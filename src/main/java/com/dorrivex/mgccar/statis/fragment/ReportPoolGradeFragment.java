/*
 * Shows grade statistics for a pool. initData builds the adapter with poolNum from the arguments
 * and a header row for the total, then asks ReportPoolGradePresenter for data. Replies arrive in
 * getPoolGradeSucceed or getPoolGradeError, which end the SmartRefreshLayout animation and switch
 * its content between the list, errorView and the retry view noNetworkView. onDestroy releases the
 * presenter.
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
import com.dorrivex.mgccar.model.ReportPoolGradeResponse;
import com.dorrivex.mgccar.statis.Iview.IReportPoolGradeView;
import com.dorrivex.mgccar.statis.adapter.ReportPoolGradeAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportPoolGradePresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 等级统计
 */
public class ReportPoolGradeFragment extends BaseFragment implements IReportPoolGradeView, OnRefreshListener {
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
    ReportPoolGradeAdapter adapter;

    /**
     * tag is stored but not read back in this class. poolNum is passed on to the adapter, and
     * 'lazy_mode' is not read here.
     */
    public static ReportPoolGradeFragment newInstance(String tag, int poolNum) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("tag", tag);
        args.putInt("poolNum", poolNum);
        ReportPoolGradeFragment fragment = new ReportPoolGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_add_new_analysis;
    }

    ReportPoolGradePresenter presenter;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            poolNum = bundle.getInt("poolNum");
        }
        // The presenter has to exist before the onRefresh call at the end of initData.
        addPresenter(presenter = new ReportPoolGradePresenter(this));
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        adapter = new ReportPoolGradeAdapter(null, poolNum);
        adapter.addHeaderView(view);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // Only pull-to-refresh is turned off here; load-more is switched off on each successful
        // response instead.
        srRefresh.setEnableRefresh(false);
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every request passes true as its refresh flag, so a reply to it replaces the list rather
        // than appending.
        presenter.getReportPoosGrade(true, team_id);
    }

    @Override
    public void getPoolGradeSucceed(boolean isRefresh, ReportPoolGradeResponse addClueResponse) {
        srRefresh.setEnableLoadMore(false);
        // The header total is set before the null-list check, so it changes even when errorView
        // ends up shown.
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null list swaps in errorView and leaves the rows already in the adapter.
        if (addClueResponse.list == null) {
            srRefresh.setRefreshContent(errorView);
            return;
        }

        srRefresh.setRefreshContent(rylStatis);
        // The response count goes both to the header and to the adapter. For example, count 30
        // with 4 rows on a refresh shows "30" above those 4 rows.
        adapter.setPoolNum(addClueResponse.count);
        //分页更新
        if (isRefresh) {
            adapter.setList(addClueResponse.list);
        } else {
            adapter.addData(addClueResponse.list);
        }
        // currentPage rises only for a non-empty list, so an empty reply leaves it at its current
        // value.
        if (addClueResponse != null && addClueResponse.list.size() > 0)
            currentPage++;
    }

    @Override
    public void getPoolGradeError(boolean isRefresh, int errorCord, String error_message) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 shows noNetworkView with its retry button only while the adapter is empty;
        // otherwise it shows a toast. Other codes show a toast and replace the content with
        // errorView.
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
    public void onDestroy() {
        super.onDestroy();
        // destroy runs only if a presenter exists, and the field is then cleared so this block
        // does nothing a second time.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
