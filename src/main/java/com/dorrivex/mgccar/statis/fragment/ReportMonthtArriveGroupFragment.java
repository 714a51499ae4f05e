/*
 * Shows a team-level report list for one time value. initData reads the arguments, wires up a
 * presenter, a RecyclerView adapter with a header row for the total, and two fallback views, then
 * starts the first load. The presenter replies through geReportCurrentSucceed or
 * geReportCurrentError. Both end the SmartRefreshLayout animation and switch its content between
 * the list, errorView and the retry view noNetworkView. Tapping a team row opens
 * ReporDailyMonthTabActivity for that team and the same time.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.ReportDailyCurrentResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCurrentArriveGroupView;
import com.dorrivex.mgccar.statis.activity.ReporDailyMonthTabActivity;
import com.dorrivex.mgccar.statis.adapter.ReportCurrentArriveGroupAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportCurrentArriveGroupPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 团队
 */
public class ReportMonthtArriveGroupFragment extends BaseFragment implements OnRefreshListener,
        IReportCurrentArriveGroupView, ReportCurrentArriveGroupAdapter.ClickItem {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    View noNetworkView, errorView;
    int poolNum;
    View view;
    TextView tv_total_num;
    ReportCurrentArriveGroupAdapter adapter;
    String tag,time;
    int arriveMonth;
    int arriveCurrent;
    int currentPage = 1;
    int status;

    /**
     * Packs the values that initData reads back. arriveMonth reaches the adapter constructor, and
     * 'lazy_mode' is not read in this class.
     */
    public static ReportMonthtArriveGroupFragment newInstance(String tag, String time, int arriveMonth, int arriveCurrent) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("tag", tag);
        args.putString("time", time);
        args.putInt("arriveMonth", arriveMonth);
        args.putInt("arriveCurrent", arriveCurrent);
        ReportMonthtArriveGroupFragment fragment = new ReportMonthtArriveGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.activity_reportlist_member_group_data;
    }

    ReportCurrentArriveGroupPresenter presenter;

    @Override
    protected void initData() {
        super.initData();
        // Without arguments, time stays null and arriveMonth stays 0, and the first load still
        // runs with those values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag", "");
            time = bundle.getString("time");
            arriveMonth = bundle.getInt("arriveMonth");
            arriveCurrent = bundle.getInt("arriveCurrent");
        }
        // The presenter must be created and bound to the activity before the onRefresh call at the
        // end of initData, which uses it right away.
        addPresenter((presenter = new ReportCurrentArriveGroupPresenter(this)));
        presenter.bindContext(getActivity());
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both off, so in this class a load starts only from
        // initData and from the retry button on noNetworkView.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        adapter = new ReportCurrentArriveGroupAdapter(null, arriveMonth);
        rylStatis.setAdapter(adapter);
        // The inflated item_rate_report view becomes the list header, and its tv_total_num shows
        // the count from each successful response.
        adapter.addHeaderView(view);
        adapter.setClickItem(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getReportCluePoolGroup(true, 2, time);
    }

    @Override
    public void geReportCurrentSucceed(boolean isRefresh, ReportDailyCurrentResponse addClueResponse) {
        srRefresh.setEnableLoadMore(false);
        // The total is written before the null-list check, so the header updates even when
        // errorView is about to replace the list.
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null list shows errorView and leaves the adapter's earlier rows untouched.
        if (addClueResponse.list == null) {
            srRefresh.setRefreshContent(errorView);
            return;
        }

        srRefresh.setRefreshContent(rylStatis);
        adapter.setPoolGroupNmu(addClueResponse.count);
        //分页更新
        if (isRefresh) {
            adapter.setList(addClueResponse.list);
        } else {
            adapter.addData(addClueResponse.list);
        }
        // currentPage only grows when rows arrive. It goes from 1 to 2 for a non-empty first page
        // and stays put for an empty list.
        if (addClueResponse != null && addClueResponse.list.size() > 0)
            currentPage++;
    }

    @Override
    public void geReportCurrentError(boolean isRefresh, int errorCord, String error_message) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 shows noNetworkView only when no rows are loaded; if rows exist, only a
        // toast appears. Any other code shows a toast and swaps in errorView even over loaded
        // rows.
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
    public void OnClickItem(View v, int team_id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("time", time);
        bundle.putString("groupName", name);
        bundle.putInt("currentPage", 1);
        Intent intent = new Intent(getActivity(), ReporDailyMonthTabActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
