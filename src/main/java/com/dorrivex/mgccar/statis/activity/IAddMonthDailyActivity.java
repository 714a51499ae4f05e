/*
 * Shows a one-page list of group entries for a month, fetched through a presenter, and opens
 * detail or report screens from it. The time and type extras from the launching intent are kept
 * and passed both to the presenter request and to the report screen. The presenter answers through
 * a success or an error callback. Each callback hides the loading view, ends any refresh or
 * load-more state, and swaps the refresh layout's content between the list, an empty view and a
 * no-network view. Pull-to-refresh and load-more are off, so loads come only from startup and the
 * retry button.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.MonthGroupNewAddResponse;
import com.dorrivex.mgccar.statis.Iview.IAddMonthDailyView;
import com.dorrivex.mgccar.statis.adapter.AddMonthDailyAdapter;
import com.dorrivex.mgccar.statis.presenter.AddMonthDailyPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 本月新增明细
 */
public class IAddMonthDailyActivity extends BaseCompatActivity implements IAddMonthDailyView, OnRefreshListener, AddMonthDailyAdapter.ClickItem {
    @BindView(2131296980)
    LoadingView loadingView;
    @BindView(2131297276)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.imageView)
    ImageView imageView;
    AddMonthDailyPresenter presenter;

    AddMonthDailyAdapter adapter;
    /**
     * Raised by one after each success whose list is non-empty.
     */
    int current_page = 1;
    View noNetworkView;
    View errorView;
    String tag;
    String time;
    int type;

    @Override
    protected void initData() {
        super.initData();
        tvToolbarTitle.setText("本月新增");
        initView();
    }

    private void initView() {
        // Extras may be absent; then time stays null and type stays 0, and those values are still
        // sent with the request and to the report screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            time = bundle.getString("time");
            type = bundle.getInt("type");
        }
        presenter = new AddMonthDailyPresenter(this);
        presenter.bindContext(this);
        addPresenter(presenter);
        // Starts with no data; the first successful response fills it through setList.
        adapter = new AddMonthDailyAdapter(null);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        rylStatis.setAdapter(adapter);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        imageView.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        adapter.setClickItem(this);
        // Inflated once with no parent and reused as replacement content for the refresh layout
        // whenever a load fails or returns nothing.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view re-runs the same first-page request.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // Starts the first load immediately, so the presenter, adapter and both fallback views
        // must all be set up above this line.
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_month;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.imageView: //返回
                finish();
                break;
            case R.id.rl_report://本月新增报表
                Intent intent = new Intent(this, AddAnalysisMonthReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("time", time);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        // Always passes true as the refresh flag, so a success replaces the adapter's rows instead
        // of appending to them.
        presenter.getMonthNewAddGroup(true, time, type);
    }

    @Override
    public void getAddMonthDatilyInfoSucceed(boolean isRefresh, MonthGroupNewAddResponse monthGroupNewAddResponse) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        // A null list shows the empty view. A non-null list is set, and the list view is shown
        // only if the adapter then holds at least one row; otherwise the empty view is shown.
        if (monthGroupNewAddResponse.list != null) {
            if (isRefresh) {
                adapter.setList(monthGroupNewAddResponse.list);
            } else {
                adapter.addData(monthGroupNewAddResponse.list);
            }
            if (monthGroupNewAddResponse.list != null && monthGroupNewAddResponse.list.size() > 0) {
                current_page++;
            }
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                srRefresh.setRefreshContent(rylStatis);
            } else {
                srRefresh.setRefreshContent(errorView);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getAddMonthDatilyInfoError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // With error code 100001, the no-network view replaces the content only when nothing is
        // listed yet, so rows already loaded stay visible. Any other code shows the empty view.
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (errorCord != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void OnClickItem(int team_id, String groupName) {
        // Opens the member page for the tapped group with the month time, group id and name. Type
        // is fixed at 2 rather than this screen's type, and tag is set to a literal value.
        Intent intent = new Intent(this, ReportMonthMbmberAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "tag");
        bundle.putInt("team_id", team_id);
        bundle.putString("time", time);
        bundle.putString("groupName", groupName);
        bundle.putInt("type", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter. The
        // presenter is released and dropped after the base cleanup.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
