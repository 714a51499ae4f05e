/*
 * Shows current store arrivals per team for the new daily report, with the total in a header row.
 * initData reads tag, time and the two arrival counts from the arguments, sets up the list and
 * fallback views, and calls onRefresh, which passes 1 and the stored time to the presenter.
 * geReportCurrentSucceed and geReportCurrentError receive the result and choose what the refresh
 * layout shows. Tapping a team opens ReporDailyMonthTabActivity with that team's id, name and the
 * same time.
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
 * 新日报 当前 组
 */
public class ReportCurrentArriveGroupFragment extends BaseFragment implements OnRefreshListener, IReportCurrentArriveGroupView, ReportCurrentArriveGroupAdapter.ClickItem {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    ReportCurrentArriveGroupPresenter presenter;
    ReportCurrentArriveGroupAdapter adapter;
    int team_id;
    String tag;
    /**
     * Time passed to the presenter and forwarded unchanged to the tapped team's screen.
     */
    String time;
    int poolNum;
    View view;
    TextView tv_total_num;
    int currentPage = 1;
    int status;
    int arriveMonth;
    /**
     * Initial total handed to the adapter; the header text is not set from it and stays as
     * inflated until a response.
     */
    int arriveCurrent;
    View errorView, noNetworkView;

    /**
     * Stores tag, time and both arrival counts in the arguments bundle so initData can read them
     * after re-creation.
     */
    public static ReportCurrentArriveGroupFragment newInstance(String tag, String time, int arriveCurrent, int arriveMonth) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putString("tag", tag);
        args.putString("time", time);
        args.putInt("arriveCurrent", arriveCurrent);
        args.putInt("arriveMonth", arriveMonth);
        ReportCurrentArriveGroupFragment fragment = new ReportCurrentArriveGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag", "");
            team_id = bundle.getInt("team_id");
            time = bundle.getString("time");
            arriveCurrent = bundle.getInt("arriveCurrent");
            arriveMonth = bundle.getInt("arriveMonth");
        }
        presenter = new ReportCurrentArriveGroupPresenter(this);
        addPresenter(presenter);
        // The header row is inflated without a parent and added to the adapter as its first item.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        srRefresh.setOnRefreshListener(this);
        // Gestures stay off; the request runs only from initData and the retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        // The adapter starts with no rows and arriveCurrent as its total.
        adapter = new ReportCurrentArriveGroupAdapter(null, arriveCurrent);
        rylStatis.setAdapter(adapter);
        adapter.addHeaderView(view);
        adapter.setClickItem(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        // The first load comes last because onRefresh needs the presenter set up above.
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
     * Refresh mode with the second argument fixed at 1 and the stored time.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getReportCluePoolGroup( true, 1, time);

    }
    //请求当前到店 成功

    @Override
    public void geReportCurrentSucceed(boolean loadOrRefresh, ReportDailyCurrentResponse addClueResponse) {
        // With count 8 and four teams, the header shows 8, setPoolGroupNmu(8) replaces
        // arriveCurrent in the adapter, four rows replace the old ones and currentPage goes from 1
        // to 2. A null list shows the empty view.
        srRefresh.setEnableLoadMore(false);
        tv_total_num.setText(""+addClueResponse.count);
        if (loadOrRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (addClueResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            adapter.setPoolGroupNmu(addClueResponse.count);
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
    public void geReportCurrentError(boolean loadOrRefresh, int errorCord, String errormessage) {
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
     * 到店小组点击
     */
    @Override
    public void OnClickItem(View view, int team_id, String nickname) {
        // Only team_id, time and the nickname as groupName go to the next screen; unlike the
        // clue-pool group tap, no tag, status or count is forwarded.
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("time", time);
        bundle.putString("groupName", nickname);
        Intent i = new Intent(getActivity(), ReporDailyMonthTabActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }
}
