/*
 * Shows a paged list of refusal records filtered by a question id, query type and date range taken
 * from the intent extras, with pull-to-refresh and load-more. initData wires the presenter and
 * adapter, reads the filter, configures the refresh layout and placeholder views, then starts the
 * first load. Every request goes through the presenter with a refresh flag, and the presenter
 * answers through the success or error callback. Each callback ends the matching refresh or
 * load-more animation, updates paging state and swaps the refresh content between the list, an
 * empty view and a no-network view.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.RefusedReasonDetailResponse;
import com.dorrivex.mgccar.statis.Iview.IRefusedReasonListView;
import com.dorrivex.mgccar.statis.adapter.RefusedReasonListAdapter;
import com.dorrivex.mgccar.statis.presenter.RefusedReasonListPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefusedReasonListActivity extends BaseCompatActivity implements IRefusedReasonListView, OnRefreshListener, OnLoadMoreListener {


    RefusedReasonListPresenter refusedReasonListPresenter;
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    RefusedReasonListAdapter refusedReasonListAdapter;
    @BindView(R.id.sc_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Next page to request: reset to 1 on refresh and advanced past the returned page only when
     * that page had rows.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    View noNetworkView,errorView;
    int question_id,query_type;
    String start_date = "";
    String end_date = "";

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("被拒列表");
    }

    @Override
    protected void initData() {
        super.initData();
        refusedReasonListPresenter = new RefusedReasonListPresenter(this);
        addPresenter(refusedReasonListPresenter);
        refusedReasonListPresenter.bindContext(this);
        // Starts empty; rows arrive only through setList or addData in the success callback.
        refusedReasonListAdapter = new RefusedReasonListAdapter(null);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(this));
        rylRefusedList.setAdapter(refusedReasonListAdapter);
        // Without extras the ids stay 0 and the dates stay empty strings; a missing string key in
        // a present bundle yields null instead.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            end_date  = bundle.getString("end_date");
            start_date  = bundle.getString("start_date");
            query_type = bundle.getInt("query_type");
            question_id = bundle.getInt("question_id");

        }
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setEnableFooterTranslationContent(true);
        // Inflated without a parent so they can be swapped into the refresh layout as its content.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view,null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view,null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // Initial load goes through the same path as a pull-to-refresh.
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refused_reason_list;
    }


    @Override
    protected void onSingleClick(View v) {
        if(v.getId() == R.id.iv_toolbar_back){
            finish();
        }
    }

    @Override
    public void getRefuseReasonSucceed(boolean isRefresh, RefusedReasonDetailResponse responed) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if(responed != null){
            // Example: a response with current_page 2 and ten rows leaves currentPage at 3, so the
            // next load-more asks for page 3; an empty page leaves it at 2.
            currentPage = responed.current_page;
            totalPage = responed.total_page;
            if(isRefresh){
                refusedReasonListAdapter.setList(responed.data);
            }else {
                refusedReasonListAdapter.addData(responed.data);
            }
            if(responed.data != null && responed.data.size() > 0){
                currentPage++;
            }
            // Checks the accumulated adapter data, not just this page, so an empty load-more page
            // after earlier rows keeps the list visible.
            if (refusedReasonListAdapter.getData() == null || refusedReasonListAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getRefuseReasonError(boolean isRefresh, int errorCord, String msg) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // 100001: no network connection
        if (errorCord == 100001
                && (refusedReasonListAdapter.getData() == null || refusedReasonListAdapter.getData().size() == 0)) {
            // The no-network view replaces the content only when nothing has been loaded;
            // otherwise a toast is shown and existing rows stay.
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            // Other errors show the empty view after any failed refresh, even with rows loaded, or
            // when no rows exist; a failed load-more with rows keeps the list.
            if (errorCord != 100001 && (isRefresh || refusedReasonListAdapter.getData() == null || refusedReasonListAdapter.getData().size() == 0)) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses currentPage as already advanced by the last successful response.
        refusedReasonListPresenter.getRefusedReasonList(false,question_id,currentPage,query_type,start_date,end_date);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        // A refresh always restarts from page 1, and the success callback replaces the list rather
        // than appending.
        refusedReasonListPresenter.getRefusedReasonList(true,question_id,1,query_type,start_date,end_date);

    }
}
