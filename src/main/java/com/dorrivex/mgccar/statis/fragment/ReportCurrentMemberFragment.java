/*
 * Shows a list of per-member figures for one team and a time value, with a total in a header row
 * above the list. initData reads team_id and time from the arguments that newInstance sets. It
 * then creates the presenter, builds the adapter, header and state views, and calls onRefresh,
 * which asks the presenter for data passing 1 as the second argument (ReportMonthMemberFragment
 * passes 2). Results come back through ReportCurrentMonthSucceed or ReportCurrentMonthError, which
 * close srRefresh's refresh state and swap its content between the list, an empty view and a
 * no-network view. If the presenter delivers an arrive count, ReporarriveCountSucceed also
 * rewrites the header total.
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
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.CurrentMonthResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCurrentMemberView;
import com.dorrivex.mgccar.statis.adapter.ReportCurrentMemberAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportCurrentMemberPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 当日客户来源表 当日渠道成员（销售）
 */
public class ReportCurrentMemberFragment extends BaseFragment implements IReportCurrentMemberView, OnRefreshListener {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    ReportCurrentMemberPresenter presenter;
    ReportCurrentMemberAdapter adapter;
    int team_id,status;
    View view;
    TextView tv_total_num;
    View noNetworkView;
    View errorView;
    String time="";
    /**
     * Packs all four values into the arguments bundle under "lazy_mode", "tag", "team_id" and
     * "time"; initData here reads back only team_id and time.
     */
    public static ReportCurrentMemberFragment newInstance(String classFlag, int team_id,String time, boolean lazyMode) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", lazyMode);
        args.putString("tag", classFlag);
        args.putInt("team_id", team_id);
        args.putString("time", time);
        ReportCurrentMemberFragment fragment = new ReportCurrentMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_reportlist_member_group_data;
    }

    @Override
    protected void initData () {
        super.initData();
        // Without arguments, team_id stays 0 and time keeps its initial value; getString returns
        // null if the bundle exists but holds no "time" key.
        Bundle bundle = getArguments();
        if (null != bundle) {
            team_id = bundle.getInt("team_id");
            time = bundle.getString("time");
        }
        // The presenter gets this fragment as its view, is registered through addPresenter and is
        // bound to the activity, all before the first request in onRefresh.
        presenter=new ReportCurrentMemberPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(getActivity());
        srRefresh.setOnRefreshListener( this);
        // Pull-to-refresh and load-more are both switched off, so data loads through the direct
        // onRefresh calls in this method and the retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        //列表渲染
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no items and receives countTotal, which is still 0 here because
        // only ReporarriveCountSucceed assigns it; the list response later passes its count
        // through setTotalNum.
        adapter = new ReportCurrentMemberAdapter(null,countTotal);
        // The header is inflated with a null parent and added to the adapter, so tv_total_num
        // scrolls as the first row of the list.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        adapter.addHeaderView(view);
        rylStatis.setAdapter(adapter);
        // Both state views are inflated once and swapped into srRefresh by the callbacks; the
        // retry button on the no-network view repeats the same first-page request.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        onRefresh(srRefresh);
    }
    int currentPage=1;
    @Override
    protected void onSingleClick(View view) {

    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh flag is always true and the page argument is fixed, so every result replaces
        // the list rather than appending to it.
        presenter.getCurrentMonth(true, 1,team_id,time);
    }

    @Override
    public void ReportCurrentMonthSucceed(boolean isRefresh, CurrentMonthResponse reportPoolSource) {
        // Concatenating with an empty string turns the int into text, e.g. a count of 12 shows
        // "12" in the header.
        tv_total_num.setText(""+reportPoolSource.count);
        srRefresh.setEnableLoadMore(false);
        // Ends whichever indicator matches the request; requests from onRefresh carry true, so
        // finishRefresh is the branch used here.
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if(reportPoolSource!=null){
            // Putting the RecyclerView back as content replaces an error or no-network view left
            // by an earlier failed load.
            srRefresh.setRefreshContent(rylStatis);
            adapter.setTotalNum(reportPoolSource.count);
            // A refresh replaces the adapter's items; a non-refresh result appends the new list
            // after the existing rows.
            if (isRefresh){
                adapter.setList(reportPoolSource.list);
            }else {
                adapter.addData(reportPoolSource.list);
            }
            // currentPage advances only when the response carried at least one item.
            if (reportPoolSource!=null && reportPoolSource.list!=null  && reportPoolSource.list.size()>0){
                currentPage++;
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void ReportCurrentMonthError(boolean isRefresh, int errorCord, String errorMsg) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 with an empty list shows the no-network view and its retry button. Any other
        // case shows a toast, and codes other than 100001 also swap in the empty view. So 100001
        // after rows have loaded shows only a toast and keeps the list.
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }
    int countTotal;
    @Override
    public void ReporarriveCountSucceed(ArriveCountResponse reportPoolSource) {
        // Whichever of this callback and ReportCurrentMonthSucceed runs last sets the header;
        // day_arrive is also stored in countTotal.
        countTotal=reportPoolSource.day_arrive;
        tv_total_num.setText(""+reportPoolSource.day_arrive);
    }

    @Override
    public void ReporarriveCountError(int errorCord, String errorMsg) {

    }
}
