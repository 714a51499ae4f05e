/*
 * Shows a paged list of order entries filtered by date range, query type and status, loaded
 * through OrderPaymentPresenter into a RecyclerView inside a SmartRefreshLayout. newInstance
 * stores the filters as arguments, onViewCreated binds the views, and initData reads the filters,
 * adds a count header, wires the listeners and starts the first refresh. A refresh asks for page 1
 * and a load-more asks for currentPage, which the success callback takes from the response and
 * advances. The success and error callbacks close the pending animation and switch the layout's
 * content between the list, an error view and a no-network view.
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
import com.dorrivex.mgccar.model.OrderDetailResponse;
import com.dorrivex.mgccar.statis.Iview.IOrderPaymentView;
import com.dorrivex.mgccar.statis.adapter.OrderFragmentAdapter;
import com.dorrivex.mgccar.statis.presenter.OrderPaymentPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderDetailFragment extends BaseFragment implements IOrderPaymentView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These are filled from the fragment arguments in initData; count is only displayed in the
     * header.
     */
    int status, query_type, count;
    OrderFragmentAdapter orderFragmentAdapter;
    String start_date, end_date;
    RecyclerView rylRefusedList;
    OrderPaymentPresenter orderPaymentPresenter;
    SmartRefreshLayout srRefresh;
    View noNetworkView, errorView, headerView, lineView;
    /**
     * Page passed to the next load-more request. getOrderDataSuc sets it from the response's
     * current_page and then adds one if that page had rows; totalPage is stored but not read here.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Read lazily in onScrolled and re-read while it is still 0, so a header that had not been
     * laid out yet is measured on a later scroll.
     */
    int headviewHeight = 0;
    /**
     * Running sum of every vertical scroll delta, used as the list's approximate scroll offset to
     * compare with the header height.
     */
    private int postion = 0;

    /**
     * The keys written here must match the ones initData reads back.
     */
    public static OrderDetailFragment newInstance(String startDate, String endDate, int count, int query_type, int status) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putInt("query_type", query_type);
        args.putInt("count", count);
        args.putInt("status", status);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void initData() {
        // The presenter is registered and bound to the activity before the first request at the
        // end of this method.
        orderPaymentPresenter = new OrderPaymentPresenter(this);
        addPresenter(orderPaymentPresenter);
        orderPaymentPresenter.bindContext(getActivity());
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderFragmentAdapter = new OrderFragmentAdapter(null);
        rylRefusedList.setAdapter(orderFragmentAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            start_date = bundle.getString("startDate", "");
            end_date = bundle.getString("endDate", "");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
        }
        // Built after the arguments are read because the header prints count.
        headerView = getHeadView();
        orderFragmentAdapter.addHeaderView(headerView);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setEnableFooterTranslationContent(true);
        postion = 0;
        // Show the divider line once the header has been scrolled past
        rylRefusedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a 120 px header, scrolls of 50, 50 and 30 give postion 130, so the
                // line shows; a scroll of -20 gives 110 and hides it again.
                if (headviewHeight == 0) {
                    headviewHeight = headerView.getHeight();
                }
                postion = postion + dy;
                if (postion >= headviewHeight) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }
            }
        });
        // Starts the first page load as soon as the view is ready.
        onRefresh(srRefresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The views are looked up before super.onViewCreated and initData, because initData uses
        // every one of them.
        rylRefusedList = view.findViewById(R.id.ryl_refused_list);
        srRefresh = view.findViewById(R.id.sr_refresh);
        lineView = view.findViewById(R.id.view_line);
        // Inflated without a parent; these views are only shown when handed to setRefreshContent
        // in the error callback.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_view, null);
        // The retry control reruns a full refresh from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.item_order_number, null);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_dan = (TextView) view.findViewById(R.id.tv_dan);
        tv_num.setText(String.valueOf(count));
        tv_num.setTextColor(Color.parseColor("#FFF5A623"));
        tv_dan.setTextColor(Color.parseColor("#FFF5A623"));
        LinearLayout ll_head_dan = view.findViewById(R.id.ll_head_dan);
        // mutate() lets this header change its background color without changing other views that
        // share the same drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) ll_head_dan.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor("#FFF5E6"));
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
    public void getOrderDataSuc(boolean isRefresh, OrderDetailResponse orderDetailResponse) {
        // Closes only the animation that matches the kind of request that completed.
        if (isRefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        if (orderDetailResponse != null) {
            // Example: a response with current_page 2 and 10 rows leaves currentPage at 3, so the
            // next load-more asks for page 3; an empty page keeps it at 2.
            currentPage = orderDetailResponse.current_page;
            totalPage = orderDetailResponse.total_page;

            if (isRefresh) {
                orderFragmentAdapter.setList(orderDetailResponse.data);
            } else {
                orderFragmentAdapter.addData(orderDetailResponse.data);
            }
            if (orderDetailResponse.data != null && orderDetailResponse.data.size() > 0) {
                currentPage++;
            }
            // Puts the list back as the layout's content in case an error or no-network view
            // replaced it earlier.
            srRefresh.setRefreshContent(rylRefusedList);
        }
    }

    @Override
    public void getOrderDataError(boolean isRefresh, int errorCord, String errorMsg) {
        // Both animations are closed because the failed request may have been either kind.
        srRefresh.finishRefresh(true);
        srRefresh.finishLoadMore(true);
        // Code 100001 with an empty list shows noNetworkView and no toast. Any other case shows
        // the message as a toast.
        if (errorCord == 100001 && (orderFragmentAdapter.getData() == null || orderFragmentAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(errorMsg);
            // For other codes, errorView replaces the list after a failed refresh or when the list
            // is empty. A failed load-more that already has rows only shows the toast.
            if (errorCord != 100001 && (isRefresh || orderFragmentAdapter.getData() == null || orderFragmentAdapter.getData().size() == 0)) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the page that the last successful response advanced to.
        orderPaymentPresenter.OrderDetail(false,status,currentPage, query_type, start_date, end_date);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request, so a load-more after a failed refresh asks for page 1 again.
        currentPage=1;
        orderPaymentPresenter.OrderDetail(true,status,1, query_type, start_date, end_date);
    }
}
