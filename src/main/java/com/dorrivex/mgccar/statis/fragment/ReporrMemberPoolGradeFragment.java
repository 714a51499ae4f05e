/*
 * Shows a one-page list of pool grades for a team, with a header holding the pool total, reloaded
 * only by pull-to-refresh. initData reads poolNum and team_id, builds the presenter, header and
 * adapter, inflates the no-network and error placeholders, and starts the first refresh. rylStatis
 * and srRefresh must already be bound by then, since initData uses them. Results come back through
 * getPoolGradeSucceed or getPoolGradeError, which choose between the list and the placeholders as
 * the refresh layout's content.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ReporrMemberPoolGradeFragment extends BaseFragment implements IReportPoolGradeView, OnRefreshListener {


    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    ReportPoolGradePresenter presenter;
    int poolNum;
    ReportPoolGradeAdapter adapter;
    View noNetworkView, errorView;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    int currentPage = 1;
    int team_id;
    View view;
    TextView tv_total_num;

    /**
     * poolNum and team_id must use the keys read in initData; the tag key is not read by this
     * class.
     */
    public static ReporrMemberPoolGradeFragment newInstance(String key, int poolNum, int team_id) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("tag", key);
        args.putInt("poolNum", poolNum);
        args.putInt("team_id", team_id);
        ReporrMemberPoolGradeFragment poolSourceFragment = new ReporrMemberPoolGradeFragment();
        poolSourceFragment.setArguments(args);
        return poolSourceFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            poolNum = bundle.getInt("poolNum");
            team_id = bundle.getInt("team_id");
        }
        presenter = new ReportPoolGradePresenter(this);
        addPresenter(presenter);
        view = getLayoutInflater().inflate(R.layout.item_rate_report, null);
        tv_total_num = view.findViewById(R.id.tv_total_num);
        // The header total comes from the argument and is not changed by later responses.
        tv_total_num.setText(String.valueOf(poolNum));
        // poolNum is also handed to the adapter, together with an empty starting list.
        adapter = new ReportPoolGradeAdapter(null, poolNum);
        adapter.addHeaderView(view);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        // Loads at once instead of waiting for a pull.
        onRefresh(srRefresh);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_add_new_analysis;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always a refresh request for the team's whole list; no page number is sent.
        presenter.getReportPoosGrade(true, team_id);
    }

    @Override
    public void getPoolGradeSucceed(boolean isRefresh, ReportPoolGradeResponse addClueResponse) {
        // Load-more is switched off on every success, so only a refresh can fetch again.
        srRefresh.setEnableLoadMore(false);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null list shows the error placeholder; an empty but non-null list still shows the
        // list, with only the header.
        if (addClueResponse.list != null) {
            srRefresh.setRefreshContent(rylStatis);
            if (isRefresh) {
                adapter.setList(addClueResponse.list);
            } else {
                adapter.addData(addClueResponse.list);
            }
            if (addClueResponse != null && addClueResponse.list.size() > 0) {
                currentPage++;
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getPoolGradeError(boolean isRefresh, int errorCord, String errorMsg) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // Code 100001 over an empty list shows the no-network placeholder with no toast, and with
        // rows present it only shows a toast. Any other code shows a toast and replaces the
        // content with the error placeholder, even when rows are shown.
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            if (errorCord != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }
}
