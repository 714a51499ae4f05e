/*
 * Runs the follow-up task screen: a six-column grid of time-bucket header items above a
 * pull-to-refresh, paged task list. initData creates and binds the presenter, asks it for the
 * header data and page 1, and the presenter reports back through the getCustomerTask... callbacks.
 * Those callbacks stop the refresh or load-more indicator and set the refresh layout's content to
 * the list, an empty view or a no-network view. The fields current_page and time are shared by
 * refresh, load-more and header clicks: clicking a header item stores its time filter and reloads
 * from page 1. Rows can open AddFollowUpActivity or dial the customer after a CALL_PHONE
 * permission check.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.fiance.adapter.CustomerTaskAdapter;
import com.dorrivex.mgccar.fiance.adapter.CustomerTaskHeadAdapter;
import com.dorrivex.mgccar.fiance.iview.CustomerTaskView;
import com.dorrivex.mgccar.fiance.presenter.CustomerTaskPersenter;
import com.dorrivex.mgccar.model.CustomerTaskInfo;
import com.dorrivex.mgccar.model.TimeNumResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerTaskActivity extends BaseCompatActivity
        implements OnRefreshListener, OnLoadMoreListener, CustomerTaskAdapter.ClickAddFollowUp,
        CustomerTaskHeadAdapter.clickHeadItem, CustomerTaskView {

    @BindView(R.id.rycv_list)
    RecyclerView rycv_list;
    /**
     * Null until the first header result arrives; getCustomerTaskHeadSucceed relies on that null
     * to tell a first load from a reload.
     */
    CustomerTaskHeadAdapter customerTaskHeadAdapter;
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    CustomerTaskPersenter customerTaskPresenter;
    @BindView(R.id.loading)
    LoadingView loading;
    private int totalPage = 1;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    CustomerTaskAdapter adapter;
    View noNetworkView;
    View errorView;
    private List<TimeNumResponse.DataBean> tempList;
    /**
     * Time filter sent with every list request; empty until a header item is clicked.
     */
    String time = "";
    /**
     * Next page that load-more requests. Refresh resets it to 1, and each non-empty result adds
     * one: refresh loads page 1 and sets it to 2, so the next load-more asks for page 2.
     */
    int current_page = 1;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("跟进任务");
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is handed to the base activity and bound to this context before any
        // request is made.
        customerTaskPresenter = new CustomerTaskPersenter(this);
        addPresenter(customerTaskPresenter);
        customerTaskPresenter.bindContext(this);

        customerTaskPresenter.getCusTaskHead();

        rylRefusedList.setLayoutManager(new LinearLayoutManager(this));
        rycv_list.setLayoutManager(new GridLayoutManager(this, 6));
        // Starts with null data; rows arrive later through getCustomerTaskSucceed.
        adapter = new CustomerTaskAdapter(null,this);
        rylRefusedList.setAdapter(adapter);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        adapter.setClickCustom(this);

        // Both state views are inflated once and reused as the refresh layout's content whenever
        // no list can be shown.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // Retry reloads both the header grid and page 1 of the list.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            customerTaskPresenter.getCusTaskHead();
            onRefresh(srRefresh);

        });
        // The first list load goes through onRefresh so current_page starts at 1.
        onRefresh(srRefresh);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_task;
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isRefresh false makes a successful result append to the adapter instead of replacing it.
        customerTaskPresenter.getCusTaskList(false, current_page,time);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so a successful page-1 result moves the counter on to 2.
        current_page = 1;
        customerTaskPresenter.getCusTaskList(true , 1, time);
    }

    @Override
    public void clickItemAddFollowUp(View v, CustomerTaskInfo.DataBean item) {
        // The follow-up screen receives the intention level, customer id and status, plus a tag
        // naming this screen as the caller.
        Intent intent = new Intent(this, AddFollowUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("grade", item.intention_level);
        bundle.putInt("customer_id", item.customer_id);
        bundle.putString("tag", "CustomerTaskActivity");
        bundle.putInt("status", item.status);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        // Without permission, the request (code 100) and the toast are all this tap does; no call
        // or dialog follows, so the user must tap again after granting.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
        } else {
            // With permission, the number is shown in a confirmation dialog and the ACTION_CALL
            // intent starts only from its positive button.
            new CustomDialogPhone.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent(phone)
                    .setPositiveButton((dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    })
                    .create();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads header and list only when the extra "type" equals "onRefresh"; the "" default
        // keeps a missing extra from being null. setIntent then makes later getIntent() calls
        // return this intent.
        if (intent != null
                && intent.getExtras() != null
                && intent.getExtras().getString("type", "").equals("onRefresh")) {
            customerTaskPresenter.getCusTaskHead();
            onRefresh(srRefresh);
        }
        setIntent(intent);
    }

    @Override
    public void getCustomerTaskSucceed(boolean isRrefresh, List<CustomerTaskInfo.DataBean> dataBean) {
        // Stops only the indicator that matches the kind of request that finished.
        if (isRrefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        // A null result shows the empty view and leaves the adapter data untouched.
        if (dataBean != null ) {

            if (isRrefresh) {
                adapter.setList(dataBean);
            } else {
                adapter.addData(dataBean);
            }

            // The page advances only on a non-empty result, so an empty load-more asks for the
            // same page again next time.
            if (dataBean != null && dataBean.size() > 0) {
                current_page++;
            }
            // Chooses content by everything loaded so far, not by the latest page; an empty
            // load-more after earlier pages keeps the list on screen.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        } else  {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getCustomerTaskErroe(boolean isRefresh, int errorCord, String errorMsg) {
        // Both indicators are stopped because isRefresh is not checked here.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // Code 100001 switches to the no-network view only when nothing is loaded, so existing
        // rows stay visible behind the toast; any other code shows the empty view even when rows
        // exist.
        if (errorCord==100001&&(adapter.getData()==null||adapter.getData().size()==0)){
            srRefresh.setRefreshContent(noNetworkView);
        }else if (errorCord!=100001){
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getCustomerTaskHeadSucceed(List<TimeNumResponse.DataBean> date) {
        this.loading.setVisibility(View.GONE);
        this.rl_top.setVisibility(View.VISIBLE);
        // Reorders the passed list in place: items whose time is "0" go first and the rest follow,
        // each group keeping its order, e.g. times 3,0,7,0 become 0,0,3,7.
        List<TimeNumResponse.DataBean> date1 = new ArrayList<>();
        List<TimeNumResponse.DataBean> date2 = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            if (date.get(i).time.equals("0")) {
                date1.add(date.get(i));
            } else {
                date2.add(date.get(i));
            }
        }
        date.clear();
        date.addAll(date1);
        date.addAll(date2);

        // On a reload, each item's status is copied by position from the old adapter onto the new
        // list, up to the shorter length, so earlier statuses carry over to the refreshed items.
        if(customerTaskHeadAdapter == null) {
            tempList = date;
        } else {
            tempList = customerTaskHeadAdapter.getData();
            if(tempList != null) {
                for(int i = 0; i < tempList.size(); i++) {
                    if(i < date.size()) {
                        date.get(i).status = tempList.get(i).status;
                    }
                }
            }
            tempList = date;
        }

        // First-load defaults: status 1 for the first item, 2 for the second, 0 for the next four.
        // Indexes 0 to 5 are set directly, so the list must hold at least six items here.
        if (customerTaskHeadAdapter == null) {
            date.get(0).status = 1;
            date.get(1).status = 2;
            date.get(2).status = 0;
            date.get(3).status = 0;
            date.get(4).status = 0;
            date.get(5).status = 0;
        }
        // A new adapter is built on every header result, so the click listener has to be attached
        // again each time.
        customerTaskHeadAdapter = new CustomerTaskHeadAdapter(this, date);
        rycv_list.setAdapter(customerTaskHeadAdapter);
        customerTaskHeadAdapter.setClickHeadItem(this);
    }

    @Override
    public void getCustomerTaskHeadError(int errorCord, String errorMsg) {
        // Only the loading view is hidden; the header area keeps whatever visibility it had.
        this.loading.setVisibility(View.GONE);
    }

    @Override
    public void clickHeadItem(View v, TimeNumResponse.DataBean timeNumInfo, int a) {
        // Stores the clicked item's time as the list filter and reloads from page 1.
        time = timeNumInfo.time;
        onRefresh(srRefresh);
    }
}
