/*
 * Shows a paged list of refusal reasons for a date range and query type taken from the intent
 * extras. Pull-to-refresh requests page 1 and replaces the list, while load-more requests
 * currentPage and appends. Both go through the presenter, which reports back through
 * getRefusenSucceed or getRefuseError. The paging counter is shared between onLoadMore and the
 * success callback, which advances it. Tapping a reason opens RefusedReasonListActivity with that
 * reason's question_id and the same filters.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.statis.Iview.IRefusedReasonView;
import com.dorrivex.mgccar.statis.adapter.RefusedReasonAdapter;
import com.dorrivex.mgccar.statis.presenter.RefusedReasonPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefusedReasonActivity extends BaseCompatActivity implements IRefusedReasonView, OnRefreshListener, RefusedReasonAdapter.OnClickCustom, OnLoadMoreListener {

    RefusedReasonPresenter refusedReasonPresenter;
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    RefusedReasonAdapter refusedReasonAdapter;
    @BindView(R.id.sc_refresh)
    SmartRefreshLayout srRefresh;
    View noNetworkView,errorView;

    /**
     * Next page to request: set to 1 on refresh, then replaced by the response's current_page and
     * advanced when a page brings rows.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    @BindView(R.id.loading)
    LoadingView loadingView;
    /**
     * The empty defaults apply only without extras; getString gives null when the bundle lacks a
     * key.
     */
    String start_date = "",end_date = "";
    int query_type ;
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("被拒原因");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            end_date  = bundle.getString("end_date");
            start_date  = bundle.getString("start_date");
            query_type = bundle.getInt("query_type");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is registered with the base activity and given a context before the first
        // request.
        refusedReasonPresenter = new RefusedReasonPresenter(this);
        addPresenter(refusedReasonPresenter);
        refusedReasonPresenter.bindContext(this);
        // The adapter starts with no data; the emptiness checks in the callbacks treat null and
        // zero rows alike.
        refusedReasonAdapter = new RefusedReasonAdapter(null);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(this));
        rylRefusedList.setAdapter(refusedReasonAdapter);
        refusedReasonAdapter.setOnClickCustom(this);

        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setEnableFooterTranslationContent(true);
        // These two views are swapped into the refresh layout in place of the list when there is
        // nothing to show.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view,null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view,null);
        // The retry button on the no-network view runs a normal refresh.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // The first load starts right away; the loading view stays visible until a callback hides
        // it.
        onRefresh(srRefresh);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refused_reason;
    }


    @Override
    protected void onSingleClick(View v) {
        if(v.getId() == R.id.iv_toolbar_back){
            finish();
        }
    }

    @Override
    public void onCustomItemClick(View v, RefusedStatisResponse.DataBean item) {
        Intent intent = new Intent(this,RefusedReasonListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("question_id",item.question_id);
        bundle.putInt("query_type",query_type);
        bundle.putString("start_date",start_date);
        bundle.putString("end_date",end_date);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getRefusenSucceed(boolean isRefresh, RefusedStatisResponse responed) {
        loadingView.setVisibility(View.GONE);
        // A null response keeps the previous paging values.
        currentPage = responed != null ? responed.current_page : currentPage;
        totalPage = responed != null ? responed.total_page : totalPage;
        // The matching refresh or load-more animation is ended before the content is changed.
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if(responed != null){
            if(isRefresh){
                refusedReasonAdapter.setList(responed.data);
            }else {
                refusedReasonAdapter.addData(responed.data);
            }
            // For example, a response with current_page 2 and ten rows leaves currentPage at 3 for
            // the next load-more. An empty page leaves it at 2, so the same page is asked for
            // again.
            if(responed.data != null && responed.data.size() > 0){
                currentPage++;
            }
            // After the update the list is shown only if the adapter holds rows; otherwise the
            // empty view replaces it.
            if (refusedReasonAdapter.getData() == null || refusedReasonAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getRefuseError(boolean isRefresh, int errorCord, String msg) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // 100001: no network connection
        if (errorCord == 100001
                && (refusedReasonAdapter.getData() == null || refusedReasonAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            // Any other error always toasts, and also shows the empty view on a refresh or when no
            // rows are loaded; a failed load-more keeps existing rows.
            if (errorCord != 100001 && (isRefresh || refusedReasonAdapter.getData() == null || refusedReasonAdapter.getData().size() == 0)) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages hold 10 rows; the page number comes from the counter the success callback
        // advanced.
        refusedReasonPresenter.getRefusedStatisDara(false,query_type,start_date,end_date,currentPage,10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The counter is reset before the request, so a load-more after this refresh starts from
        // fresh paging.
        currentPage = 1;
        refusedReasonPresenter.getRefusedStatisDara(true,query_type,start_date,end_date,1,10);
    }
}
