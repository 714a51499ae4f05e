/*
 * Shows a list of clue-pool entries that a presenter fetches, with a loading overlay, and switches
 * the refresh layout's content to the list, an empty view or a no-network view. initData reads the
 * total count from the intent extras, sets up the presenter and refresh layout, then starts the
 * first load through onRefresh. The presenter replies through getCluePoolSucceed or
 * getCluePoolError. Each reply hides the overlay and picks what the refresh layout shows.
 * Pull-to-refresh and load-more are both turned off, so loads start only at launch and from the
 * retry button.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.CluePoolInfo;
import com.dorrivex.mgccar.statis.Iview.ICluePoolView;
import com.dorrivex.mgccar.statis.adapter.CluePoolAdapter;
import com.dorrivex.mgccar.statis.presenter.CluePoolPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CluePoolActivity extends BaseCompatActivity implements ICluePoolView, OnRefreshListener {


    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.ll_title_clue)
    LinearLayout llTitleClue;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    CluePoolPresenter presenter;

    View noNetworkView;
    View errorView;
    /**
     * Starts at 1 and goes up only after a page that has rows.
     */
    int currentPage = 1;
    CluePoolAdapter adapter;
    /**
     * Handed to each new adapter; stays 0 when the intent has no extras.
     */
    int totalClueNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_clue_pool;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("线索池");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText("线索来源");
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            totalClueNum = bundle.getInt("totalClueNum");
        }

        presenter = new CluePoolPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);



        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        srRefresh.setOnRefreshListener(this);
        // With both gestures off, onRefresh runs only when called directly: at startup and from
        // the retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);

        // Both views are inflated once with no parent, so either can later be passed to
        // setRefreshContent in place of the list.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button reloads the first page and shows the overlay again.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));

        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }


    @Override
    public void getCluePoolSucceed(boolean isRrefresh, List<CluePoolInfo.ListBean> cluePoolInfos) {
        loadingView.setVisibility(View.GONE);
        // A fresh adapter, empty at first and holding the total count, replaces the old one on
        // every success.
        adapter = new CluePoolAdapter(null, totalClueNum);
        rylStatis.setAdapter(adapter);
        srRefresh.setEnableLoadMore(false);
        // Closes only the indicator that matches the kind of request that finished.
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        if (cluePoolInfos != null) {
            llTitleClue.setVisibility(View.VISIBLE);
            if (isRrefresh) {
                adapter.setList(cluePoolInfos);
            } else {
                adapter.addData(cluePoolInfos);
            }
            // For example, currentPage goes from 1 to 2 after a non-empty reply and stays put
            // after an empty one.
            if (cluePoolInfos != null && cluePoolInfos.size() > 0) {
                currentPage++;
            }
            // An empty result shows the empty view in place of the list.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(llList);
            }
        } else {
            // A null list is handled the same as an empty one.
            srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void getCluePoolError(boolean isRrefresh, int requestCode, String msg) {
        loadingView.setVisibility(View.GONE);
        // Both indicators are closed whatever isRrefresh is.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        if (requestCode == 100001) { //请求失败用户未连接上网络
            // On a no-network failure, already loaded rows stay on screen; the no-network view
            // appears only when nothing was loaded.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
                return;
            }
        }
        // Any other error code replaces the content with the empty view, even if rows were loaded.
        if (requestCode != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
        // Either presenter callback hides this overlay again.
        loadingView.setVisibility(View.VISIBLE);
        presenter.getCluePoolInfo(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean the presenter is destroyed at most once.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
