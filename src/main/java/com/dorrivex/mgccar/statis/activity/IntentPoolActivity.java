/*
 * Shows a list of intent-level entries loaded once through a presenter, with a total from the
 * caller handed to the adapter. initData reads that total, wires the presenter and views, and
 * starts the load. The presenter answers through the success or error callback. Each callback
 * hides the loading view and picks what the refresh layout shows: the list container, an empty
 * view or a no-network view. Pull and load-more gestures are disabled, so reloads come only from
 * the no-network retry button.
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
import com.dorrivex.mgccar.model.IntentPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IIntentPoolView;
import com.dorrivex.mgccar.statis.adapter.IntentPoolAdapter;
import com.dorrivex.mgccar.statis.presenter.IntentPoolPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IntentPoolActivity extends BaseCompatActivity implements OnRefreshListener, IIntentPoolView {
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    @BindView(R.id.ll_title_clue)
    LinearLayout llTitleClue;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(2131297276)
    SmartRefreshLayout srRefresh;
    @BindView(2131296980)
    LoadingView loadingView;

    IntentPoolPresenter presenter;
    View noNetworkView;
    View errorView;
    int totalIntentNuml; //意向等级统计数量
    IntentPoolAdapter adapter;
    /**
     * Starts at 0 and grows by one after each success whose list is non-empty.
     */
    int currentPage = 0;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("意向池");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to 0 when the extra is missing. The value is handed to every adapter
            // created on success.
            totalIntentNuml = bundle.getInt("totalIntentNum");
        }
        tvTitle.setText("意向等级");
        presenter = new IntentPoolPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        // No adapter is attached here; one is created and attached on each successful response.
        rylStatis.setLayoutManager(new LinearLayoutManager(this));
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // The first load runs at once, so the presenter and the fallback views must already exist.
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_clue_pool;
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
        // Always passes true as the refresh flag, so the success callback fills the list through
        // setList.
        presenter.getIntentPoolInfo(true);
    }

    @Override
    public void getIntentPoolSucceed(boolean srf, List<IntentPoolResponse.ListBean> clueIntentPoolResponseList) {
        loadingView.setVisibility(View.GONE);
        // A fresh adapter replaces the previous one on every success, so the rows shown are
        // exactly those of this response.
        adapter = new IntentPoolAdapter(null, totalIntentNuml);
        rylStatis.setAdapter(adapter);
        srRefresh.setEnableLoadMore(false);
        if (srf) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (clueIntentPoolResponseList != null) {
            // The header row becomes visible as soon as any non-null list arrives, even an empty
            // one.
            llTitleClue.setVisibility(View.VISIBLE);
            if (srf) {
                adapter.setList(clueIntentPoolResponseList);
            } else {
                adapter.addData(clueIntentPoolResponseList);
            }
            if (clueIntentPoolResponseList != null && clueIntentPoolResponseList.size() > 0) {
                currentPage++;
            }
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                // The outer list container, not the RecyclerView itself, becomes the refresh
                // layout's content.
                srRefresh.setRefreshContent(llList);
            } else {
                srRefresh.setRefreshContent(errorView);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getIntentPoolError(boolean isRefresh, int requestCode, String error) {
        loadingView.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(error);
        // The adapter is null until the first success, hence the extra null check. With code
        // 100001 and nothing listed, the no-network view appears. With 100001 and rows present,
        // the current content stays. Any other code shows the empty view.
        if (requestCode == 100001 && (adapter == null || adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (requestCode != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
