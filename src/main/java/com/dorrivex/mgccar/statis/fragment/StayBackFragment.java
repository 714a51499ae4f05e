/*
 * Shows a paged, pull-to-refresh list of return records filtered by the start date, end date,
 * query type and status packed by newInstance into the fragment arguments. initData reads those
 * arguments, creates the presenter and adapter, adds a header showing the count, wires refresh and
 * load-more, and starts the first load. The presenter answers through getReturnDataSuc or
 * getReturnDataError, which stop the active indicator, update the page counter and swap the
 * refresh content between the list and a no-network view. A scroll listener shows a divider once
 * the header has scrolled away.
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

import butterknife.Unbinder;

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

public class StayBackFragment extends BaseFragment implements IReceivedPamentView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Page asked for by the next load-more: reset to 1 on refresh, then set from the server's
     * current_page and advanced by one when that page had rows, e.g. current_page 2 with 10 rows
     * gives 3.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    Unbinder unbinder;
    RecyclerView rylRefusedList;
    SmartRefreshLayout srRefresh;
    ReceivedPamentAdapter receivedPamentAdapter;
    ReceivedPaymentPresenter receivedPaymentPresenter;

    String start_date;
    String end_date;
    int query_type;
    int count;
    int status;
    View headerView;
    private View lineView;

    /**
     * Zero until measured on the first scroll, because the header has no height before layout.
     */
    int headviewHeight = 0;
    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset.
     */
    private int postion = 0;


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing date keys fall back to an empty string rather than null.
            start_date = bundle.getString("startDate","");
            end_date = bundle.getString("endDate","");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
        }
        receivedPaymentPresenter = new ReceivedPaymentPresenter(this);
        addPresenter(receivedPaymentPresenter);



        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with no rows; the header is added after the adapter is attached.
        receivedPamentAdapter = new ReceivedPamentAdapter(null);
        headerView = getHeadView();
        rylRefusedList.setAdapter(receivedPamentAdapter);
        receivedPamentAdapter.addHeaderView(headerView);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setEnableFooterTranslationContent(true);
        // The first load goes through the same path as pull-to-refresh, so it also resets the page
        // to 1.
        onRefresh(srRefresh);
        postion = 0;
        rylRefusedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (headviewHeight == 0) {
                    headviewHeight = headerView.getHeight();
                }
                // With a 120 px header, scrolls of 50 and 80 give 130, so the divider shows;
                // scrolling back 20 gives 110 and hides it.
                postion += dy;

                // show the divider once the header has scrolled out of view
                if (postion >= headviewHeight) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }

            }
        });

    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData uses these lookups, so they must have run before it.
        rylRefusedList = (RecyclerView) view.findViewById(R.id.ryl_refused_list);
        srRefresh = (SmartRefreshLayout) view.findViewById(R.id.sr_refresh);
        lineView = view.findViewById(R.id.view_line);
        // Inflated without a parent so it can replace the list as the refresh layout's content.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view, null);
        // The retry button reruns a full refresh from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            onRefresh(srRefresh);
        });
        super.onViewCreated(view, savedInstanceState);

    }


    View noNetworkView;
    View errorView;


    private View getHeadView() {
        View view_head = getLayoutInflater().inflate(R.layout.item_order_number, null);
        TextView tvNum = view_head.findViewById(R.id.tv_num);
        TextView tvDan = view_head.findViewById(R.id.tv_dan);
        LinearLayout llHeadDan = view_head.findViewById(R.id.ll_head_dan);
        // The count comes from the arguments and is set once, when the header is built.
        tvNum.setText(String.valueOf(count));

        tvNum.setTextColor(Color.parseColor("#FF4A90E2"));
        tvDan.setTextColor(Color.parseColor("#FF4A90E2"));
        // mutate() stops the colour change from affecting other views that share the same
        // background drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) llHeadDan.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor("#FFE8F3FF"));

        return view_head;

    }


    public static StayBackFragment newInstance(String sDate, String eDate, int count, int query_type, int status) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("startDate", sDate);
        args.putString("endDate", eDate);
        args.putInt("query_type", query_type);
        args.putInt("count", count);
        args.putInt("status", status);
        StayBackFragment fragment = new StayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.layout_fragment_received;
    }


    @Override
    protected void onSingleClick(View v) {


    }

    @Override
    public void getReturnDataSuc(boolean isRefresh, ReturnDetailRespond rsp) {
        if (isRefresh) {
            // The indicator is finished before rsp is checked, so it stops even when the response
            // is null.
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (rsp != null) {
            currentPage = rsp.current_page;
            totalPage = rsp.total_page;
            if (isRefresh) {
                // Refresh replaces the rows; load-more appends them.
                receivedPamentAdapter.setList(rsp.data);
            } else {
                receivedPamentAdapter.addData(rsp.data);
            }

            // An empty page leaves currentPage unchanged, so the next load-more asks for the same
            // page again.
            if (rsp.data != null && rsp.data.size() > 0) {
                currentPage++;
            }
            if (receivedPamentAdapter.getData() != null && receivedPamentAdapter.getData().size() != 0) {
                // Puts the list back as content in case an earlier failure had replaced it with
                // the no-network view.
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }

    }

    @Override
    public void getReturnDataError(boolean isRefresh, int code, String errStr) {
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // For this code, the no-network view appears only while the list is empty; otherwise
        // existing rows stay and a toast shows the message.
        if (code == 100001) {
            if (receivedPamentAdapter.getData() == null || receivedPamentAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            } else {
                ToastUtil.showToast(errStr);
            }
        } else {
            ToastUtil.showToast(errStr);
        }

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for currentPage, which the last successful load has already advanced.
        receivedPaymentPresenter.getReceiverPaymentData(false,status, currentPage,query_type,start_date,end_date);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so the success callback replaces the rows rather than appending
        // them.
        currentPage = 1;
        receivedPaymentPresenter.getReceiverPaymentData(true, status,currentPage,query_type,start_date,end_date);
    }
}
