/*
 * Shows the new-clue statistics screen: a bar chart compares the user's count with the store
 * average and the highest count, and a list below holds the returned records. initData builds the
 * header and the presenter, then calls onRefresh. onRefresh asks the presenter for data, and the
 * presenter reports back through getAddClueSucceed or getAddClueError. Those callbacks pick what
 * the refresh layout shows: the list, an empty/error view, or a no-network view with a retry
 * button. Each successful response creates a new adapter and moves the single inflated header onto
 * it.
 */
package com.dorrivex.mgccar.statis.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddClueResponse;
import com.dorrivex.mgccar.statis.Iview.IAddClueView;
import com.dorrivex.mgccar.statis.adapter.AddClueStatisAdapter;
import com.dorrivex.mgccar.statis.presenter.AddCluePresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddClueStatisActivity extends BaseCompatActivity implements IAddClueView,OnRefreshListener{
    @BindView(R.id.ryl_clue_resource)
    RecyclerView rylClueResource;
    BarChart barChart;
    View add_clue_intent_order_submint_view_head;
    View errorView;
    View noNetworkView;
    LinearLayout ll_title_source;
    View ahaha;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.loading)
    LoadingView loadingView;
    int current_page = 1;
    AddCluePresenter presenter;
    AddClueStatisAdapter adapter;
    /**
     * Read from the intent extras and sent with every presenter request; it stays 0 if there are
     * no extras.
     */
    int type;
    /**
     * The value from the intent is overwritten by data.count on each success, before it is given
     * to the new adapter.
     */
    int totalNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_statis;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("新增线索");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            totalNum = bundle.getInt("totalNum");

        }
        // Inflated once with no parent, so the same header instance is reused by each adapter
        // created on later successes.
        add_clue_intent_order_submint_view_head = getLayoutInflater().inflate(R.layout.sale_statis_head, null);
        barChart = add_clue_intent_order_submint_view_head.findViewById(R.id.barchart);
        ll_title_source = add_clue_intent_order_submint_view_head.findViewById(R.id.ll_title_source);
        ll_title_source.setVisibility(View.GONE);
        ahaha = add_clue_intent_order_submint_view_head.findViewById(R.id.ahaha);
        presenter = new AddCluePresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        rylClueResource.setLayoutManager(new LinearLayoutManager(this));
        srRefresh.setOnRefreshListener(this);
        // Swipe refresh and load-more are both off, so data is fetched only by the call at the end
        // of initData and by the no-network retry button.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // Retry reuses the normal refresh path, so it shows the loading view and asks for a fresh
        // first load.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    public void getAddClueSucceed(boolean isRefresh, AddClueResponse data) {
        loadingView.setVisibility(View.GONE);
        totalNum = data.count;
        // A fresh adapter is built on each success so that the totalNum just received is the one
        // it is given.
        adapter = new AddClueStatisAdapter(null,totalNum);
        rylClueResource.setAdapter(adapter);
        // A view can belong to only one parent; the header is detached from the previous adapter's
        // list before being added to the new one.
        if (add_clue_intent_order_submint_view_head.getParent() instanceof ViewGroup) {
            ((ViewGroup) add_clue_intent_order_submint_view_head.getParent()).removeView(add_clue_intent_order_submint_view_head);
        }
        adapter.addHeaderView(add_clue_intent_order_submint_view_head);

        // Three bars, left to right: own count (bottom label 我), store average (店平均) and maximum
        // (最高), each labelled with its value as text.
        List<CharData> tendList=new ArrayList<>();
        CharData charData1=new CharData(data.count, Color.parseColor("#FF58CFFF"));
        charData1.setLabe(data.count+"");
        charData1.setBottomLable("我");
        CharData charData2=new CharData(data.avg_count, Color.parseColor("#FF2AD9B6"));
        charData2.setLabe(data.avg_count+"");
        charData2.setBottomLable("店平均");
        CharData charData3=new CharData(data.max_count, Color.parseColor("#FF717ACC"));
        charData3.setBottomLable("最高");
        charData3.setLabe(data.max_count+"");
        tendList.add(charData1);
        tendList.add(charData2);
        tendList.add(charData3);
        // Dashes of 10 pixels, gaps of 10 pixels, with the pattern shifted by 5.
        barChart.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10,10},5));
        barChart.setDataList(tendList);
        if (isRefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        // A null list means there is nothing to show, so the error view replaces the list content.
        if (data.list!=null){
            if (isRefresh) {
                adapter.setList(data.list);
            } else {
                adapter.addData(data.list);
            }
            // The page counter moves on only when rows arrived; an empty page leaves it where it
            // is.
            if (data.list!= null && data.list.size() > 0) {
                current_page++;
            }

            // The source title row and the ahaha view are shown only when the adapter holds at
            // least one row.
            if (adapter.getData()!=null&&adapter.getData().size() != 0) {
                ll_title_source.setVisibility(View.VISIBLE);
                ahaha.setVisibility(View.VISIBLE);
                srRefresh.setRefreshContent(rylClueResource);
            } else {
                ll_title_source.setVisibility(View.GONE);
                ahaha.setVisibility(View.GONE);
                srRefresh.setRefreshContent(rylClueResource);
            }
        }else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getAddClueError(boolean isRefresh, int errorCode, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // 100001: no network connection
        if (errorCode == 100001 && (adapter == null || adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);

        }else if (errorCode!=100001){
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        // Always sent as a refresh (true), so a success replaces the list instead of appending to
        // it.
        presenter.AddClueStatis(true,type, 10);
    }
}
