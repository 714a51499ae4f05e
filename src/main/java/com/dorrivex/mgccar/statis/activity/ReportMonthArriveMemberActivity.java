/*
 * Shows a single list of member rows for one group and month, fetched through
 * ReportMonthArriveMemberPresenter and drawn by ReportMonthArriveMemberAdapter under a header row
 * that displays the count passed in the launching Intent. initBaseView reads the extras and sets
 * the title. initData then builds the presenter, adapter, header and placeholder views, and starts
 * the first load. The presenter answers through getReportMonthSucceed or getReportMonthError,
 * which swap the content of srRefresh between the list, errorView and noNetworkView.
 * Pull-to-refresh and load-more are both disabled, so loads start only from initData and from the
 * retry button.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.MonthReportArriveMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportMonthArriveMemberView;
import com.dorrivex.mgccar.statis.adapter.ReportMonthArriveMemberAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportMonthArriveMemberPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportMonthArriveMemberActivity extends BaseCompatActivity implements OnRefreshListener, IReportMonthArriveMemberView {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * Placeholder views inflated in initData and put into srRefresh in place of the list;
     * noNetworkView carries the retry button.
     */
    View noNetworkView;
    View errorView;
    String time;
    int team_id;
    int status;
    ReportMonthArriveMemberAdapter adapter;
    ReportMonthArriveMemberPresenter presenter;
    int currentPage;
    View view;
    TextView tv_total_num;
    /**
     * Count read from the extras; it is shown in the header and also handed to the adapter.
     */
    int poolGroupNmu;
    String groupName;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // When there are no extras, the fields keep their defaults (null strings, zero ints), and
        // setToolbar receives a null title.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            groupName = bundle.getString("groupName");
            poolGroupNmu = bundle.getInt("poolGroupNmu");
            team_id = bundle.getInt("team_id");
            time = bundle.getString("time");

        }
        setToolbar(groupName);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ReportMonthArriveMemberPresenter(this);
        presenter.bindContext(this);
        srRefresh.setOnRefreshListener(this);
        // Both gestures are off, so onRefresh runs only from the direct calls in this class and
        // never from a user pull.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ReportMonthArriveMemberAdapter(null, poolGroupNmu);


        // The header shows poolGroupNmu as text and is attached before setAdapter, so the list
        // opens with it.
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        tv_total_num.setText(String.valueOf(poolGroupNmu));
        adapter.addHeaderView(view);

        rylStatis.setAdapter(adapter);

        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button repeats the same first-page request that initData makes.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener((v)-> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_group_data;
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
        // Every request is sent with isRefresh true, so a success replaces the adapter data rather
        // than appending; time, 2 and team_id are passed through unchanged.
        loadingView.setVisibility(View.VISIBLE);
        presenter.getReportAddMember(true, time, 2, team_id);
    }

    @Override
    public void getReportMonthSucceed(boolean isRefresh, MonthReportArriveMemberResponse addReportMemberResponse) {
        loadingView.setVisibility(View.GONE);
        srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        // When the response carries a list, srRefresh switches back to the list view, which
        // matters after an earlier error swapped in a placeholder. An empty list still shows the
        // list, with only the header row.
        if (addReportMemberResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            if(isRefresh) {
                adapter.setList(addReportMemberResponse.list);
            } else {
                adapter.addData(addReportMemberResponse.list);
            }

            if (addReportMemberResponse != null && addReportMemberResponse.list.size() > 0) {
                currentPage++;
            }

        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getReportMonthError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);

        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        // With code 100001 and nothing loaded yet, noNetworkView replaces the list and no toast
        // appears. Otherwise the message is toasted. For 100001 with rows already loaded, the
        // current content stays; any other code shows errorView even when rows exist.
        if(errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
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
        // The null check covers a destroy that comes before initData created the presenter;
        // clearing the field drops the reference after destroy.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


}
