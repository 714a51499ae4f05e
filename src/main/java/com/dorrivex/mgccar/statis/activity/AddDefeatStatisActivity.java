/*
 * Shows a paged, pull-to-refresh list of new defeats for the type given in the launch extras.
 * onRefresh and onLoadMore ask AddDefeatStatisPresenter for a page, and the answer comes back
 * through getDefeatClueSucceed or getDefeatClueError. These callbacks end the refresh or load-more
 * animation and swap the refresh layout's content between the list, an empty view and a no-network
 * view. currentPage holds the next page to request.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddDefeatResponse;
import com.dorrivex.mgccar.statis.Iview.IAddDefeatView;
import com.dorrivex.mgccar.statis.adapter.AddDefeatStatisAdapter;
import com.dorrivex.mgccar.statis.presenter.AddDefeatStatisPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AddDefeatStatisActivity extends BaseCompatActivity implements OnRefreshListener, IAddDefeatView, OnLoadMoreListener {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    View noNetworkView;
    View errorView;

    AddDefeatStatisPresenter presenter;
    AddDefeatStatisAdapter adapter;

    String tag;

    int type;
    int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_defeatl;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("新增战败");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        presenter = new AddDefeatStatisPresenter(this);
        presenter.bindContext(this);
        if (bundle != null) {
            tag = bundle.getString("tag");
            type = bundle.getInt("type");
        }
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddDefeatStatisAdapter(null);
        rylStatis.setAdapter(adapter);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        onRefresh(srRefresh);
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
        loadingView.setVisibility(View.VISIBLE);
        currentPage = 1;
        presenter.getAddDefeat(true, type, 1, 1);
    }

    @Override
    public void getDefeatClueSucceed(boolean isRefresh, AddDefeatResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (addClueResponse == null) {
            srRefresh.setRefreshContent(errorView);
        } else {
            if (isRefresh) {
                adapter.setList(addClueResponse.list);
            } else {
                adapter.addData(addClueResponse.list);
            }
            if (addClueResponse.list != null && addClueResponse.list.size() > 0) {
                currentPage++;
            }

            if (adapter.getData() != null && adapter.getData().size() != 0) {
                srRefresh.setRefreshContent(llList);
            } else {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void getDefeatClueError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        if (errorCord == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (errorCord != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getAddDefeat(false, type, 1, currentPage);
    }
}
