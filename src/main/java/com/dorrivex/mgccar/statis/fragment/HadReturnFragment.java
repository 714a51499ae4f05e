/*
 * Shows a paged list of return details for a date range, query type and status, headed by a count
 * given at creation. newInstance stores the arguments, onViewCreated binds views and inflates
 * placeholders, and initData reads the arguments, sets up ReceivedPamentAdapter with its header
 * and the refresh layout, starts the first refresh and adds the scroll listener. onRefresh and
 * onLoadMore call ReceivedPaymentPresenter.getReceiverPaymentData. getReturnDataSuc and
 * getReturnDataError handle the outcome by stopping the indicator, updating currentPage and the
 * adapter, and swapping content.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class HadReturnFragment extends BaseFragment implements IReceivedPamentView, OnRefreshListener, OnLoadMoreListener {

    RecyclerView rylRefusedList;
    SmartRefreshLayout srRefresh;

    /**
     * Page asked for by the next load-more. It is reset to 1 on refresh and moved past each
     * non-empty page on success.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    ReceivedPamentAdapter receivedPamentAdapter;
    ReceivedPaymentPresenter receivedPaymentPresenter;

    /**
     * The keys must match those read in initData. count is shown in the header only and is not
     * part of the request.
     */
    public static HadReturnFragment newInstance(String startDate, String endDate, int count, int query_type, int status) {
        //创建Fragment简化的方法。
        Bundle bundle = new Bundle();
        bundle.putBoolean("lazy_mode", true);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putInt("query_type", query_type);
        bundle.putInt("count", count);
        bundle.putInt("status", status);
        HadReturnFragment monthPaymentFragment = new HadReturnFragment();
        monthPaymentFragment.setArguments(bundle);
        return monthPaymentFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The arguments are read first, so count is set before getHeadView runs below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            start_date = bundle.getString("startDate", "");
            end_date = bundle.getString("endDate", "");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
        }
        // The presenter must exist before onRefresh further down sends the first request.
        addPresenter(receivedPaymentPresenter = new ReceivedPaymentPresenter(this));
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        receivedPamentAdapter = new ReceivedPamentAdapter(null);
        // The header is built before it is attached, and it prints the count read above.
        headerView = getHeadView();
        rylRefusedList.setAdapter(receivedPamentAdapter);
        receivedPamentAdapter.addHeaderView(headerView);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setEnableFooterTranslationContent(true);
        // The first request is sent before the scroll listener is added below.
        onRefresh(srRefresh);
        postion = 0;
        // Show the divider line once the header has scrolled out of view
        rylRefusedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header height stays 0 until layout, so it is measured on the first scroll
                // and measured again while still 0.
                if (headviewHeight == 0) {
                    headviewHeight = headerView.getHeight();
                }
                // The divider shows once the summed dy reaches the header height. Example: with a
                // 100 px header, a scroll of 70 keeps it hidden, and a further 40 gives 110 and
                // shows it.
                postion = postion + dy;
                if (postion >= headviewHeight) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All views are bound before super.onViewCreated, and initData uses each of these fields.
        rylRefusedList = view.findViewById(R.id.ryl_refused_list);
        srRefresh = view.findViewById(R.id.sr_refresh);
        rylRefusedList = view.findViewById(R.id.ryl_refused_list);
        lineView = view.findViewById(R.id.view_line);
        // The placeholders have no parent, so the refresh layout can take them as its content when
        // loading fails.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        // The retry control on the no-network view starts a page-1 refresh.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        super.onViewCreated(view, savedInstanceState);
    }

    View headerView;
    View lineView;
    View noNetworkView;
    View errorView;
    int headviewHeight = 0;
    private int postion = 0;
    int query_type;
    int count;
    int status;
    String start_date, end_date;

    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.item_order_number, null);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_dan = view.findViewById(R.id.tv_dan);
        LinearLayout ll_head_dan = view.findViewById(R.id.ll_head_dan);
        tv_num.setText(String.valueOf(count));
        tv_num.setTextColor(Color.parseColor("#FF1DC6BC"));
        tv_dan.setTextColor(Color.parseColor("#FF1DC6BC"));
        // The cast requires the header background to be a GradientDrawable. mutate() keeps the
        // recolor on this header's copy of the drawable.
        GradientDrawable background = (GradientDrawable) ll_head_dan.getBackground().mutate();
        background.setColor(Color.parseColor("#FFE6FFFE"));
        return view;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.layout_fragment_received;
    }

    @Override
    protected void onSingleClick(View v) {

    }


    @Override
    public void getReturnDataSuc(boolean isRefresh, ReturnDetailRespond returnDetailRespond) {
        // The indicator is stopped for whichever action sent the request, even if the response is
        // null.
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (null != returnDetailRespond) {
            // currentPage takes the server's page and is then incremented only when rows came
            // back. Example: current_page 3 with 8 rows gives 4, while an empty page keeps it at
            // 3, so that page is asked for again.
            currentPage = returnDetailRespond.current_page;
            totalPage = returnDetailRespond.total_page;
            if (isRefresh) {
                // A refresh replaces the list, and a load-more appends to it.
                receivedPamentAdapter.setList(returnDetailRespond.data);
            } else {
                receivedPamentAdapter.addData(returnDetailRespond.data);
            }
            if (returnDetailRespond.data != null && returnDetailRespond.data.size() > 0)
                currentPage++;
            // The list is put back as content only when the adapter holds rows. An empty result
            // leaves any placeholder that is already shown.
            if (receivedPamentAdapter.getData() != null && receivedPamentAdapter.getData().size() != 0) {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }
    }

    @Override
    public void getReturnDataError(boolean isRefresh, int errorCord, String errorMsg) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // For code 100001 the no-network view appears only when the list is empty. Otherwise the
        // message is toasted and the rows stay.
        if (errorCord == 100001) {
            if (receivedPamentAdapter.getData() == null || receivedPamentAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            } else {
                ToastUtil.showToast(errorMsg);
            }
        } else {
            // Other codes only toast the message, and the current content stays as it is.
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests currentPage, which the last successful response advanced.
        receivedPaymentPresenter.getReceiverPaymentData(false, status, currentPage, query_type, start_date, end_date);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging before asking for page 1, so a failed refresh leaves load-more at page 1.
        currentPage = 1;
        receivedPaymentPresenter.getReceiverPaymentData(true, status, 1, query_type, start_date, end_date);
    }
}
