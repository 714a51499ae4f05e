/*
 * Shows one team's member task-completion list for a given time, under a header that displays the
 * completion rate, task total and finished count passed in through intent extras. initBaseView
 * reads the extras and sets the title. initData then builds the presenter, the adapter with its
 * header, and the refresh layout, and starts the first request. The presenter answers through
 * getReportTaskMemberSucceed or getReportTaskMemberError. Those callbacks swap the
 * SmartRefreshLayout content between the list, the empty view and the no-network view. That view's
 * refresh button repeats the same request.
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
import com.dorrivex.mgccar.model.TaskFinishMemberResponse;
import com.dorrivex.mgccar.statis.Iview.IReportTaskMemberView;
import com.dorrivex.mgccar.statis.adapter.ReportTaskMemberAdapter;
import com.dorrivex.mgccar.statis.presenter.ReportTaskMemberPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReportTaskMemberActivity extends BaseCompatActivity implements OnRefreshListener,IReportTaskMemberView {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    ReportTaskMemberPresenter presenter;
    ReportTaskMemberAdapter adapter;
    View errorView;
    View noNetworkView;
    String froupName;
    View view;
    /**
     * Starts at 1 and goes up by one after each response whose list has at least one row.
     */
    int currentPage = 1;
    String time;
    int team_id;
    int task_count;
    int finishCount;
    String taskRate;
    TextView tv_rate_complain,tv_task_total_num,tv_companly_num;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Without extras every field keeps its default: null strings and 0 ints, so the header
        // shows "0" counts and the request uses a null time and team 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            froupName = bundle.getString("froupName");
            team_id = bundle.getInt("team_id");
            time = bundle.getString("time");
            task_count = bundle.getInt("task_count");
            finishCount = bundle.getInt("finishCount");
            taskRate = bundle.getString("taskRate");
        }
        setToolbar(froupName);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is registered and bound to this context before any request is made through
        // it.
        presenter = new ReportTaskMemberPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        // Starts with no rows; the header is its only content until the first successful response.
        adapter = new ReportTaskMemberAdapter(null);
        // Inflated with no parent and filled once from the extras; responses never update these
        // three header fields.
        view = getLayoutInflater().inflate(R.layout.item_task_report, null);
        tv_rate_complain = view.findViewById(R.id.tv_rate_complain);
        tv_task_total_num = view.findViewById(R.id.tv_task_total_num);
        tv_companly_num = view.findViewById(R.id.tv_companly_num);
        tv_rate_complain.setText(taskRate);
        // Appending "" turns the int into text, for example 12 becomes "12"; passing the int
        // directly would make setText treat it as a string resource id.
        tv_task_total_num.setText(task_count + "");
        tv_companly_num.setText(finishCount + "");
        adapter.addHeaderView(view);
        srRefresh.setOnRefreshListener(this);
        // Both gestures are off, so a request only starts from the call at the end of initData or
        // from the no-network view's button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        rylStatis.setAdapter(adapter);
        // Both views are inflated once and reused each time the refresh layout's content is
        // swapped.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });

        // Must run last, since the response callbacks use the adapter, the recycler view and the
        // two state views set up above.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always requests as a refresh, so a successful response replaces the rows rather than
        // appending them; the layout argument is not used.
        presenter.getTaskFinishMember(true, time, team_id);
    }

    @Override
    public void getReportTaskMemberSucceed(boolean isRrefresh, TaskFinishMemberResponse taskFinishMemberResponse) {
        srRefresh.setEnableLoadMore(false);
        if (isRrefresh) {
            srRefresh.finishRefresh(true);//刷新完成
        } else {
            srRefresh.finishLoadMore(true);
        }


        // A null list shows the empty view, while an empty but non-null list keeps the recycler
        // view showing only the header.
        if (null != taskFinishMemberResponse.list) {
            srRefresh.setRefreshContent(rylStatis);
            if (isRrefresh) {
                adapter.setList(taskFinishMemberResponse.list);
            } else {
                adapter.addData(taskFinishMemberResponse.list);
            }
            // For example, a response of 3 rows moves currentPage from 1 to 2, and an empty list
            // leaves it unchanged.
            if (taskFinishMemberResponse.list != null && taskFinishMemberResponse.list.size() > 0) {
                currentPage++;
            }
        } else {
            //没数据
           srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getReportTaskMemberError(boolean isRrefresh, int requestCode, String msg) {
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        // With error code 100001 the no-network view appears only when no rows are loaded yet,
        // otherwise the current list stays; any other code always shows the empty view.
        if (requestCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (requestCode != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }
}
