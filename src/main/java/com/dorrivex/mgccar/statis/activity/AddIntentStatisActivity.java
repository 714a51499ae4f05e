/*
 * Shows one statistics screen: a header with a three-bar chart and a title row, above a list of
 * rows loaded through the presenter. initData reads type and totalNum from the intent extras,
 * builds the presenter, the header and two placeholder views, then starts the first load through
 * onRefresh. The presenter answers through getDataSucceed or getDataError. Success redraws the
 * chart from count, avg_count and max_count and loads the response list into the adapter. Failure
 * swaps the refresh layout's content for a placeholder. Pull-to-refresh and load-more are both
 * switched off, so loads start only from initData and the placeholder's refresh button.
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
import com.dorrivex.mgccar.model.AddIntentResponse;
import com.dorrivex.mgccar.statis.Iview.IAddIntentStatisView;
import com.dorrivex.mgccar.statis.adapter.AddIntentStatisAdapter;
import com.dorrivex.mgccar.statis.presenter.AddIntentStatisPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddIntentStatisActivity extends BaseCompatActivity implements OnRefreshListener, IAddIntentStatisView {

    @BindView(R.id.ryl_clue_resource)
    RecyclerView rylClueResource;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    AddIntentStatisPresenter presenter;
    AddIntentStatisAdapter adapter;

    /**
     * Header inflated once in initData and attached to the adapter when the adapter is first
     * created; it holds the chart, the title texts, ll_title_source and ahaha.
     */
    View add_clue_intent_order_submint_view_head;
    TextView tv_source;
    TextView tv_title;
    BarChart barChart;
    View ahaha;
    int type;
    /**
     * Passed to the adapter constructor; stays 0 when the intent has no extras.
     */
    int totalNum;
    View noNetworkView, errorView;//空数据
    LinearLayout ll_title_source;//表头视图

    int current_page = 1;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("新增意向");
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras, type and totalNum keep their default of 0, and type is still sent to the
        // presenter on every load.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            type = mBundle.getInt("type");
            totalNum = mBundle.getInt("totalNum");
        }

        addPresenter(presenter = new AddIntentStatisPresenter(this));
        presenter.bindContext(this);
        rylClueResource.setLayoutManager(new LinearLayoutManager(this));
        srRefresh.setOnRefreshListener(this);
        // With both gestures disabled, the listener set above is reached only by the explicit
        // onRefresh calls in this method.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        // Inflated with a null parent because the view is later handed to the adapter as a header,
        // not added to a layout here.
        add_clue_intent_order_submint_view_head = getLayoutInflater().inflate(R.layout.sale_statis_head, null);
        tv_source = add_clue_intent_order_submint_view_head.findViewById(R.id.tv_source);
        tv_title = add_clue_intent_order_submint_view_head.findViewById(R.id.tv_title);
        ll_title_source = add_clue_intent_order_submint_view_head.findViewById(R.id.ll_title_source);
        tv_source.setText("意向等级");
        tv_title.setText("新增意向");
        barChart = add_clue_intent_order_submint_view_head.findViewById(R.id.barchart);
        ahaha = add_clue_intent_order_submint_view_head.findViewById(R.id.ahaha);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);

        // The no-network placeholder's button repeats the same load as the first one.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener((v) -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_statis;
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
        // The loading overlay stays visible until one of the two callbacks hides it.
        loadingView.setVisibility(View.VISIBLE);
        // The request is flagged as a refresh, so a success replaces the adapter's list instead of
        // appending to it.
        presenter.getIntentStatis(true, type, 20);
    }

    @Override
    public void getDataSucceed(boolean isRefresh, AddIntentResponse addIntentResponse) {
        loadingView.setVisibility(View.GONE);

        // The adapter starts with null data and gets the header only once; later successes reuse
        // it and only change its data.
        if (adapter == null) {
            adapter = new AddIntentStatisAdapter(null, totalNum);
            adapter.addHeaderView(add_clue_intent_order_submint_view_head);
            rylClueResource.setAdapter(adapter);
        }
        List<CharData> lists = new ArrayList<>();

        // Bars are built in a fixed order of count, avg_count and max_count, each labelled with
        // its own number as text, so a count of 7 draws a bar of height 7 labelled "7".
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
        // The dash pattern is 10 pixels drawn and 10 skipped, starting 5 pixels into the pattern;
        // it is set again on every success.
        barChart.gethLinePaint().setPathEffect(
                new DashPathEffect(new float[]{10, 10}, 5));
        barChart.setDataList(lists);
        if (isRefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }

        // A null list replaces the content with the empty view. A list that is present but empty
        // keeps the recycler and hides only the title row and ahaha, so the chart stays visible.
        if (addIntentResponse.list != null) {
            if (isRefresh) {
                adapter.setList(addIntentResponse.list);
            } else {
                adapter.addData(addIntentResponse.list);
            }

            if (addIntentResponse.list != null && addIntentResponse.list.size() > 0)
                current_page += 1;
            // Both branches put the recycler back as content, which matters after a placeholder
            // was shown. They differ only in whether the title row and ahaha are visible.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(rylClueResource);
                ahaha.setVisibility(View.GONE);
                ll_title_source.setVisibility(View.GONE);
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
        // Both finish calls are made because isRefresh is not consulted here.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // For this one code the no-network view replaces the content only if no rows are loaded
        // yet, so rows already shown stay on screen. Any other code replaces the content with the
        // empty view even when rows exist.
        if (errorCord == 100001) {
            if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0)
                srRefresh.setRefreshContent(noNetworkView);
        } else if (errorCord != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }
}
