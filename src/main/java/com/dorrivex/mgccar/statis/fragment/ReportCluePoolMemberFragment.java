/*
 * Lists the members of one team with their pool counts. initData reads team_id, poolGroupNmu and
 * status from the arguments set by newInstance, builds the list with a header showing the total,
 * and calls onRefresh, which asks the presenter for that team's members under the stored status.
 * Results come back through getAddClueSucceed and getAddClueError, which update the header and
 * swap the refresh layout between the list, the empty view and the retry view. The arrival-count
 * callbacks of the view interface have empty bodies here.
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
import com.dorrivex.mgccar.model.ReportPoolMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCluePoolMemberView;
import com.dorrivex.mgccar.statis.adapter.ReportCluePoolMemberAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportCluePoolMemberpresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 新报表 意向池 线索池 成员
 */
public class ReportCluePoolMemberFragment extends BaseFragment implements IReportCluePoolMemberView, OnRefreshListener {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    ReportCluePoolMemberpresenter presenter;
    ReportCluePoolMemberAdapter adapter;
    View view;
    TextView tv_total_num;
    /**
     * Starts at 0 here, unlike the group fragments, and rises by one after each response with a
     * non-empty list.
     */
    int currentPage;
    int status;
    /**
     * Team whose members are requested; 0 when no arguments were supplied.
     */
    int  team_id;
    int poolGroupNmu;
    View errorView, noNetworkView;

    /**
     * Values go into the arguments bundle under the keys initData reads back, so they survive
     * re-creation of the fragment.
     */
    public static ReportCluePoolMemberFragment newInstance(String tag, int team_id, int poolGroupNmu, int status) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putString("tag", tag);
        args.putInt("team_id", team_id);
        args.putInt("poolGroupNmu", poolGroupNmu);
        args.putInt("status", status);
        ReportCluePoolMemberFragment fragment = new ReportCluePoolMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            team_id = bundle.getInt("team_id");
            poolGroupNmu = bundle.getInt("poolGroupNmu");
            status = bundle.getInt("status");
        }
        presenter = new ReportCluePoolMemberpresenter(this);
        addPresenter(presenter);
        // Refresh and load-more gestures are disabled, so requests come only from initData and the
        // retry button.
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty with poolGroupNmu as its total; the header row shows the same
        // number until a response arrives.
        adapter = new ReportCluePoolMemberAdapter(null, poolGroupNmu);
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        tv_total_num.setText(""+poolGroupNmu);
        adapter.addHeaderView(view);
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry control on the no-network view reruns the same member request.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        onRefresh(srRefresh);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_reportlist_member_group_data;
    }

    @Override
    protected void onSingleClick(View v) {

    }


    /**
     * Always refresh mode, filtered by the stored status and team_id.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getReportPoolMember( true,status,team_id);
    }

    /**
     * With count 5 and two members, the header shows 5, setTotalCount(5) gives the adapter that
     * total and the two rows replace the old ones. A null list shows the empty view instead. There
     * is no loading view to hide here.
     */
    @Override
    public void getAddClueSucceed(boolean loadOrRefresh, ReportPoolMemberResponse addClueResponse) {
        srRefresh.setEnableLoadMore(false);
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (loadOrRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (addClueResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            adapter.setTotalCount(addClueResponse.count);
            if (loadOrRefresh) {
                adapter.setList(addClueResponse.list);
            } else {
                adapter.addData(addClueResponse.list);
            }
            if (addClueResponse != null && addClueResponse.list.size() > 0)
                currentPage = currentPage + 1;
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * Code 100001 with no rows shows the retry view; with rows it only toasts. Other codes toast
     * and switch to the empty view.
     */
    @Override
    public void getAddClueError(boolean loadOrRefresh, int errorCord, String errormessage) {
        if (loadOrRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errormessage);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }


    /**
     * Required by IReportCluePoolMemberView; both arrival-count callbacks have empty bodies.
     */
    @Override
    public void ReporarriveCountSucceed(ArriveCountResponse reportPoolSource) {

    }

    @Override
    public void ReporarriveCountError(int errorCord, String errormessage) {

    }
}
