/*
 * Lists the members of one group, opened from the group screen with the group name, pool count,
 * status and team id as extras. initBaseView reads those extras and titles the toolbar with the
 * group name. initData then builds the adapter, header and placeholder views and calls onRefresh.
 * onRefresh shows the loading view and requests members for status and team_id. The results come
 * back through getAddClueSucceed or getAddClueError. These hide the loading view and choose the
 * list, an empty view or a no-network view as the refresh layout's content.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.ReportPoolMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportCluePoolMemberView;
import com.dorrivex.mgccar.statis.adapter.ReportOrderCarMemberAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportCluePoolMemberpresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportOrderCarMemberActivity extends BaseCompatActivity implements OnRefreshListener, IReportCluePoolMemberView {
    ReportCluePoolMemberpresenter presenter;
    /**
     * poolGroupNmu seeds the adapter's total until a response replaces it. currentPage starts at 0
     * and is raised by one for each non-empty page.
     */
    int poolGroupNmu,currentPage;
    String groupName;
    int status;
    int team_id;
    View noNetworkView, errorView;
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_statis)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.rl_loading_view)
    LoadingView loadingView;
    View view;
    TextView tv_total_num;

    ReportOrderCarMemberAdapter adapter;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The extras are read here rather than in initData because setToolbar needs groupName.
        // Without extras, groupName stays null and status and team_id stay 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupName = extras.getString("groupName");
            poolGroupNmu= extras.getInt("poolGroupNmu");
            status = extras.getInt("status");
            team_id = extras.getInt("team_id");
        }
        setToolbar(groupName);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ReportCluePoolMemberpresenter(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with no data and the group's pool count. The header added next
        // shows the response count.
        adapter = new ReportOrderCarMemberAdapter(null,poolGroupNmu);
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        adapter.addHeaderView(view);
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view repeats the member request.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(srRefresh);
            }
        });
        // The first request starts only after the adapter, header and placeholders exist, because
        // the callbacks use all of them.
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
        // Always a refresh (true), so results replace the adapter's rows.
        presenter.getReportPoolMember(true, status, team_id);

    }

    @Override
    public void getAddClueSucceed(boolean isRrefresh, ReportPoolMemberResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        srRefresh.setEnableLoadMore(false);
        tv_total_num.setText(String.valueOf(addClueResponse.count));
        if (isRrefresh) srRefresh.finishRefresh(true);
        else srRefresh.finishLoadMore(true);
        if (addClueResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            // The adapter's total is replaced by the response count.
            adapter.setPoolGroupNum(addClueResponse.count);
            if (isRrefresh) adapter.setList(addClueResponse.list);
            else adapter.addData(addClueResponse.list);
            if (addClueResponse != null && addClueResponse.list.size() > 0) {
                currentPage++;
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getAddClueError(boolean isRrefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        if (isRrefresh) srRefresh.finishRefresh(true);
        else srRefresh.finishLoadMore(true);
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
    public void ReporarriveCountSucceed(ArriveCountResponse reportPoolSource) {

    }

    @Override
    public void ReporarriveCountError(int errorCord, String errorMsg) {

    }
}
