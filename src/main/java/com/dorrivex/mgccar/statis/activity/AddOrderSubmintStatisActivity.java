/*
 * Shows new-order or new-delivery statistics, depending on the "tag" extra: a header with a
 * three-bar chart and a title row above a paged list. The tag ("order" or "submint") selects the
 * toolbar title, the header texts, the adapter's date column label, and the status value sent with
 * every request (30 or 40). initBaseView reads the extras and must run before initData, because
 * initData branches on tag. Loads go through the presenter and come back through getDataSucceed or
 * getDataError. Refresh happens only from code, from initData and the retry button. Load-more is
 * enabled and pages through current_page.
 */
package com.dorrivex.mgccar.statis.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddOrderSubmintResponse;
import com.dorrivex.mgccar.statis.Iview.IAddOrderSubmintView;
import com.dorrivex.mgccar.statis.adapter.AddOrderSubmintStatisAdapter;
import com.dorrivex.mgccar.statis.presenter.AddOrderSubmintStatisPresenter;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddOrderSubmintStatisActivity extends BaseCompatActivity implements OnRefreshListener, IAddOrderSubmintView, OnLoadMoreListener {

    @BindView(R.id.ryl_clue_resource)
    RecyclerView rylClueResource;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    AddOrderSubmintStatisPresenter presenter;
    AddOrderSubmintStatisAdapter adapter;

    View view_head, add_clue_intent_order_submint_view_head;
    /**
     * Given to the adapter when it is constructed in initData. Later it is overwritten by any
     * non-zero count from a response.
     */
    int totalNum = 0;
    int type;
    /**
     * Set from tag in initData and sent unchanged with every request.
     */
    int status;
    TextView title;
    TextView tv_title;
    BarChart barChart;
    View ahaha;
    LinearLayout ll_title_source;
    LinearLayout ll_view;
    View noNetworkView, errorView;//空数据

    /**
     * Holds the next page to request. onRefresh resets it to 1 and asks for page 1 directly. A
     * non-empty page then raises it to 2, so the next load-more asks for page 2. An empty page
     * leaves it unchanged, so another load-more asks for the same page again.
     */
    int current_page = 1;
    String tag;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The extras are read here rather than in initData because the toolbar title already
        // depends on tag.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            tag = mBundle.getString("tag");
            type = mBundle.getInt("type");
            totalNum = mBundle.getInt("totalNum");
        }

        // A tag that matches neither value leaves the toolbar title unset.
        if (tag.equals("order")) {
            setToolbar("新增订车");
        } else if (tag.equals("submint")) {
            setToolbar("新增交车");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(presenter = new AddOrderSubmintStatisPresenter(this));
        presenter.bindContext(this);
        view_head = getLayoutInflater().inflate(R.layout.sale_statis_head, null);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        // Only the pull gesture is disabled. Load-more stays on and is handled by onLoadMore.
        srRefresh.setEnableRefresh(false);
        rylClueResource.setLayoutManager(new LinearLayoutManager(this));
        add_clue_intent_order_submint_view_head = getLayoutInflater().inflate(R.layout.sale_statis_head, null);
        barChart = add_clue_intent_order_submint_view_head.findViewById(R.id.barchart);
        title = add_clue_intent_order_submint_view_head.findViewById(R.id.tv_source);
        ll_view = add_clue_intent_order_submint_view_head.findViewById(R.id.ll_view);
        ahaha = add_clue_intent_order_submint_view_head.findViewById(R.id.ahaha);
        ll_title_source = add_clue_intent_order_submint_view_head.findViewById(R.id.ll_title_source);
        tv_title = add_clue_intent_order_submint_view_head.findViewById(R.id.tv_title);

        if (tag.equals("order")) {
            title.setText("订车客户");
            tv_title.setText("新增订车");
            adapter = new AddOrderSubmintStatisAdapter(null, totalNum, "订车日期");
            status = 30;
        } else if (tag.equals("submint")) {
            title.setText("交车客户");
            tv_title.setText("新增交车");
            adapter = new AddOrderSubmintStatisAdapter(null, totalNum, "交车日期");
            status = 40;
        }
        // The header is attached before the adapter is set on the recycler, so it shows from the
        // first layout.
        adapter.addHeaderView(add_clue_intent_order_submint_view_head);
        rylClueResource.setAdapter(adapter);

        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);

        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener((v) -> onRefresh(srRefresh));
        // Starts the first load, which needs the presenter, the adapter, status and both
        // placeholders created above.
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_defeat_statis;
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        // Resets paging before the request, so a retry after load-more failures starts again from
        // page 1.
        current_page = 1;
        presenter.getOrderSubmintAdd(true, type, status, 1);
    }

    @Override
    public void getDataSucceed(boolean isRefresh, AddOrderSubmintResponse addIntentResponse) {
        loadingView.setVisibility(View.GONE);
        // A count of 0 keeps the previous totalNum rather than clearing it.
        if (addIntentResponse.count != 0) {
            totalNum = addIntentResponse.count;
        }

        List<CharData> lists = new ArrayList<>();

        // The bars are built in the fixed order count, avg_count, max_count, each labelled with
        // its own number as text.
        CharData charData = new CharData(addIntentResponse.count, Color.parseColor("#FF58CFFF"));
        charData.setBottomLable("我");
        charData.setLabe(addIntentResponse.count + "");
        CharData charData2 = new CharData(addIntentResponse.avg_count, Color.parseColor("#FF2AD9B6"));
        charData2.setBottomLable("店平均");
        charData2.setLabe(addIntentResponse.avg_count + "");
        CharData charData3 = new CharData(addIntentResponse.max_count, Color.parseColor("#FF717ACC"));
        charData3.setBottomLable("最高");
        charData3.setLabe(addIntentResponse.max_count + "");
        lists.add(charData);
        lists.add(charData2);
        lists.add(charData3);
        barChart.gethLinePaint().setPathEffect(
                new DashPathEffect(new float[]{10, 10}, 5));
        barChart.setDataList(lists);
        // Ends whichever animation started the request, so the layout can accept the next gesture.
        if (isRefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }

        // For load-more, a non-null list is appended. A null list replaces the content with the
        // empty view even if earlier pages are on screen.
        if (addIntentResponse.list != null) {
            if (isRefresh) {
                adapter.setList(addIntentResponse.list);
            } else {
                adapter.addData(addIntentResponse.list);
            }

            if (addIntentResponse.list != null && addIntentResponse.list.size() > 0)
                current_page += 1;
            // Both branches restore the recycler as content after any placeholder. When no rows
            // exist at all, the title row and ahaha are hidden but the chart remains.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(rylClueResource);
                ll_title_source.setVisibility(View.GONE);
                ahaha.setVisibility(View.GONE);
            } else {
                ahaha.setVisibility(View.VISIBLE);
                ll_title_source.setVisibility(View.VISIBLE);
                srRefresh.setRefreshContent(rylClueResource);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getDataError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        // A failed refresh always shows the no-network view, whatever the error code. A failed
        // load-more only ends its animation as failed, keeping the rows and current_page, so the
        // same page can be requested again.
        if (isRefresh) {
            srRefresh.finishRefresh(false);
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            srRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for current_page with the refresh flag false, so a success appends the rows instead
        // of replacing the list.
        presenter.getOrderSubmintAdd(false, type, status, current_page);
    }
}
