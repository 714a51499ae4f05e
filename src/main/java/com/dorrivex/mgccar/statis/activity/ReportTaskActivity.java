/*
 * Shows task completion for one time value: a header with total tasks, finished tasks and a
 * completion percentage, then a per-team list fetched for that time. The header figures are
 * computed once in initData from the launch extras, and no response updates them. onRefresh asks
 * the presenter for the list. The success and error callbacks close the refresh and swap the
 * content between the list, an empty view and a no-network view. Tapping a team opens
 * ReportTaskMemberActivity with that team's figures.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.TaskFinishResponse;
import com.dorrivex.mgccar.statis.Iview.IReportTaskView;
import com.dorrivex.mgccar.statis.adapter.ReportTaskAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportTaskPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

public class ReportTaskActivity extends BaseCompatActivity implements IReportTaskView, ReportTaskAdapter.OnClickCustom, OnRefreshListener {

    TextView tv_rate_complain, tv_task_total_num, tv_companly_num;
    /**
     * Both counts come from the extras and are 0 when absent. The header's rate is derived from
     * them.
     */
    int taskCount, taskFinishCount;
    String time;
    /**
     * Raised by one after each non-empty page. It starts at 1.
     */
    int current_page = 1;
    View view, errorView, noNetworkView;

    ReportTaskAdapter adapter;
    ReportTaskPresenter presenter;
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_statis)
    SmartRefreshLayout srRefresh;

    /**
     * The "#0" pattern formats with no decimal places, so 37.5 becomes a whole number, rounded
     * with DecimalFormat's default HALF_EVEN mode.
     */
    private DecimalFormat decimalForma = new DecimalFormat("#0");


    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("任务");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            time = extras.getString("time");
            taskFinishCount = extras.getInt("taskFinishCount");
            taskCount = extras.getInt("taskCount");
        }
        presenter = new ReportTaskPresenter(this);
        addPresenter(presenter);
        adapter = new ReportTaskAdapter(null);
        view = getLayoutInflater().inflate(R.layout.item_task_report, null);
        tv_rate_complain = view.findViewById(R.id.tv_rate_complain);
        tv_task_total_num = view.findViewById(R.id.tv_task_total_num);
        tv_companly_num = view.findViewById(R.id.tv_companly_num);
        // The zero check avoids dividing by zero; with no tasks the label is a plain "0%".
        // Multiplying by 1.0f forces float division: 3 of 8 gives 0.375 rather than the integer
        // result 0. The value then passes through Util.get2ScaleDouble, is multiplied by 100 and
        // formatted, so a returned 0.38 becomes "38%".
        if (taskCount != 0) {
            tv_rate_complain.setText(decimalForma.format((Util.get2ScaleDouble(taskFinishCount / (taskCount * 1.0f))) * 100) + "%");
        } else
            tv_rate_complain.setText("0%");
        // The counts are shown exactly as received from the extras.
        tv_task_total_num.setText(taskCount + "");
        tv_companly_num.setText(taskFinishCount + "");
        adapter.addHeaderView(view);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        // Refresh and load-more gestures are off. The list is loaded from initData and from the
        // retry button only.
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(ReportTaskActivity.this));
        rylStatis.setAdapter(adapter);
        adapter.setOnClickCustom(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view repeats the request for the same time.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(view -> onRefresh(srRefresh));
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
        // No loading view is bound on this screen. The request is always a refresh for time, so
        // results replace the list.
        presenter.getTaskFinish(true, time);
    }

    @Override
    public void getReportTaskSucceed(boolean isRrefresh, TaskFinishResponse taskFinishResponse) {
        if (isRrefresh) srRefresh.finishRefresh();
        else srRefresh.finishLoadMore();
        if (taskFinishResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            if (isRrefresh) adapter.setList(taskFinishResponse.list);
            else adapter.addData(taskFinishResponse.list);
            if (taskFinishResponse.list != null && taskFinishResponse.list.size() > 0) {
                current_page++;
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getReportTasklError(boolean isRrefresh, int requestCode, String msg) {
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        if (requestCode == 100001) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        } else {
            if (requestCode != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onCustomItemClick(View view, int team_id, String nama, int task_count, int finishCount, String taskRate) {
        Intent intent = new Intent(ReportTaskActivity.this, ReportTaskMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("froupName", nama);
        bundle.putInt("team_id", team_id);
        bundle.putString("time", time);
        bundle.putInt("task_count", task_count);
        bundle.putInt("finishCount", finishCount);
        bundle.putString("taskRate", taskRate);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
