/*
 * Shows a paged list of received-payment records in a pull-to-refresh layout, under a header that
 * displays the count passed in at creation. newInstance stores the filter values as arguments, and
 * initData reads them, then sets up the presenter, adapter, header and first page request. Refresh
 * and load-more send the same filters plus a page number to the presenter. Its callbacks use the
 * isResFresh flag to decide whether rows replace or extend the list and which loading indicator to
 * stop. A scroll listener keeps a running scroll offset to toggle a divider line.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.ReturnDetailRespond;
import com.dorrivex.mgccar.statis.Iview.IReceivedPamentView;
import com.dorrivex.mgccar.statis.adapter.ReceivedPamentAdapter;
import com.dorrivex.mgccar.statis.presenter.ReceivedPaymentPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReturnDetailFragment extends BaseFragment implements IReceivedPamentView, OnRefreshListener, OnLoadMoreListener {

    RecyclerView rylRefusedList;
    ReceivedPamentAdapter receivedPamentAdapter;
    SmartRefreshLayout srRefresh;
    /**
     * currentPage is the page the next request asks for, so after a successful load it already
     * points one past the page just shown.
     */
    private int     totalPage    = 1;
    private int     currentPage  = 1;
    String  start_date;//开始时间
    String  end_date;  //结束时间
    int     count;
    int     query_type;
    int     status;
    ReceivedPaymentPresenter receivedPaymentPresenter;
    View noNetworkView;
    View errorView;
    View headerView;
    /**
     * Zero means not measured yet; it is read on the first scroll because the header only has a
     * height after layout.
     */
    int  headviewHeight = 0;
    View lineView;
    /**
     * Running sum of vertical scroll deltas since initData, used as an approximate pixel offset.
     */
    private int postion = 0;

    public ReturnDetailFragment() {
    }

    /**
     * The keys written here must match the ones initData reads, because arguments are the only way
     * the filters reach the fragment.
     */
    public static ReturnDetailFragment newInstance(String startTimes, String endTimes, int count, int query_type, int status) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("lazy_mode", true);
        bundle.putString("startDate", startTimes);
        bundle.putString("endDate", endTimes);
        bundle.putInt("query_type", query_type);
        bundle.putInt("count", count);
        bundle.putInt("status", status);
        ReturnDetailFragment fragment = new ReturnDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rylRefusedList = (RecyclerView) view.findViewById(R.id.ryl_refused_list);
        srRefresh = (SmartRefreshLayout) view.findViewById(R.id.sr_refresh);
        rylRefusedList = (RecyclerView) view.findViewById(R.id.ryl_refused_list);
        lineView = view.findViewById(R.id.view_line);
        // Both views are inflated without a parent and stay detached until one is swapped in as
        // the refresh layout's content.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // initData must run after the lookups above because it uses rylRefusedList and srRefresh
        // right away.
        initData();
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.layout_fragment_received;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the filters keep their defaults: null dates and zero counts and types.
        if (null != bundle) {
            start_date = bundle.getString("startDate", "");
            end_date = bundle.getString("endDate", "");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
        }
        receivedPaymentPresenter = new ReceivedPaymentPresenter(this);
        addPresenter(receivedPaymentPresenter);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        receivedPamentAdapter = new ReceivedPamentAdapter(null);
        rylRefusedList.setAdapter(receivedPamentAdapter);
        // The header is built after the arguments are read because it displays count.
        headerView = getHeadView();
        receivedPamentAdapter.addHeaderView(headerView);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setEnableRefresh(true);
        srRefresh.autoRefresh();
        onRefresh(srRefresh);

        postion = 0;
        // Show the divider line once the list has scrolled past the header
        rylRefusedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (headviewHeight == 0) {
                    headviewHeight = headerView.getHeight();
                }
                // Example: with a 200 px header, scrolls of 120 and 90 give 210, so the line
                // shows; scrolling back 30 gives 180, so it hides.
                postion += dy;
                if (postion >= headviewHeight) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onSingleClick(View v) {

    }

    private View getHeadView() {
        View HeadView = getLayoutInflater().inflate(R.layout.item_order_number, null);
        TextView tv_num = (TextView) HeadView.findViewById(R.id.tv_num);
        TextView tv_dan = (TextView) HeadView.findViewById(R.id.tv_dan);
        LinearLayout ll_head_dan = (LinearLayout) HeadView.findViewById(R.id.ll_head_dan);
        tv_num.setText(String.valueOf(count));
        tv_num.setTextColor(Color.parseColor("#FFF58A23"));
        tv_dan.setTextColor(Color.parseColor("#FFF58A23"));
        // mutate gives this view its own copy of the drawable, so the new color does not spread to
        // other views that share the background.
        GradientDrawable myGrad = (GradientDrawable) ll_head_dan.getBackground().mutate();
        myGrad.setColor(Color.parseColor("#FFFFF4F0"));
        return HeadView;
    }

    @Override
    public void getReturnDataSuc(boolean isResFresh, ReturnDetailRespond response) {
        if (response != null) {
            // Example: the server reports current_page 2 with 10 rows, so the next load-more asks
            // for page 3; an empty page leaves it at 2, so that page is requested again.
            currentPage = response.current_page;
            totalPage = response.total_page;
        }
        // The matching indicator is stopped before the data is handled, so it stops even when the
        // response is null.
        if (isResFresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }

        if (response != null) {
            if (isResFresh) {
                // A refresh replaces the rows and load-more appends them.
                receivedPamentAdapter.setList(response.data);
            } else {
                receivedPamentAdapter.addData(response.data);
            }
            if (response.data != null && response.data.size() > 0) {
                currentPage++;
            }

            if (receivedPamentAdapter.getData() != null && receivedPamentAdapter.getData().size() != 0) {
                // Puts the list back as content, undoing an earlier swap to the no-network view
                // once rows exist.
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }
    }

    @Override
    public void getReturnDataError(boolean isResFresh, int code, String message) {
        if (isResFresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // The no-network view replaces the content only when code is 100001 and nothing is shown;
        // otherwise a toast leaves the existing rows visible.
        if (code == 100001 && (receivedPamentAdapter.getData() == null || receivedPamentAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This request relies on currentPage having been advanced by the last successful load.
        receivedPaymentPresenter.getReceiverPaymentData(false, status, currentPage, query_type, start_date, end_date);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes every refresh start over, and the success callback then
        // replaces rather than appends.
        currentPage = 1;
        receivedPaymentPresenter.getReceiverPaymentData(true, status, currentPage, query_type, start_date, end_date);
    }

}
