/*
 * Shows a paged, pull-to-refresh customer list of 40 rows per page. Tapping a row opens the
 * customer detail screen, and the phone icon opens a confirm dialog that places a call. initData
 * builds the adapter and presenter and triggers the first load. Presenter callbacks then stop the
 * animation, replace or extend the rows and choose the list, the empty view or the no-network view
 * as the refresh layout's content. currentPage is reset by every refresh and advanced by every
 * non-empty response, which lets load-more request the following page.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.fiance.activity.CustomerDetailInfoActivity;
import com.dorrivex.mgccar.fiance.adapter.SubmitCarAdapter;
import com.dorrivex.mgccar.fiance.iview.ICustomerFragmentView;
import com.dorrivex.mgccar.fiance.presenter.CustomerFragmentsPresenter;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class SubmitCarFragment extends BaseFragment
        implements ICustomerFragmentView, OnRefreshListener, OnLoadMoreListener, SubmitCarAdapter.ClickCustom, CustomerDianceFragment.PullToRefreshListener {
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    /**
     * Becomes true once initData has sent the first request. It stops a repeated initData from
     * reloading by itself and makes onRefresh() a no-op until the presenter exists.
     */
    boolean isRefresh;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    CustomerFragmentsPresenter presenter;
    SubmitCarAdapter submitCarAdapter;
    /**
     * Next page for load-more: 1 before data arrives, then one more after each non-empty page.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    View noNetworkView;
    View errorView;

    public static SubmitCarFragment newInstance() {
        SubmitCarFragment fragment = new SubmitCarFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Inflated without a parent so either can replace the list as the refresh layout's
        // content.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view restarts from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        presenter = new CustomerFragmentsPresenter(this);
        addPresenter(presenter);
        submitCarAdapter = new SubmitCarAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rylRefusedList.setLayoutManager(linearLayoutManager);
        rylRefusedList.setAdapter(submitCarAdapter);
        submitCarAdapter.setClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        if (!isRefresh) {
            onRefresh(srRefresh);
            isRefresh = true;
        }
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_list_info;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests currentPage with 40 rows; false marks the response to be appended.
        presenter.getCustomeerList(false, 40, currentPage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After this first page succeeds with rows, currentPage becomes 2 for the next load-more.
        currentPage = 1;
        presenter.getCustomeerList(true, 40, 1);

    }

    @Override
    public void clickCutomByIvPhone(View v, final String url) {
        final Uri uri = Uri.parse("tel:" + url);
        // Without CALL_PHONE, the permission is requested with code 100, a toast is shown and
        // nothing else happens, so the user must tap again after granting.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        // ACTION_CALL dials without a further prompt, so the dial happens only from the dialog's
        // positive button.
        new CustomDialogPhone.Builder(getActivity()).chooseConfirmOrYes(true).
                        setDialogContent(url).setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                }).create();

    }


    @Override
    public void clickItem(View v, CustomerFragmentListEntity.DataBean item) {
        // Logs an analytics event, then sends the row's fields to the detail screen as extras.
        MobclickAgent.onEvent(getActivity(), "getCar_id");
        Intent intent = new Intent(getActivity(), CustomerDetailInfoActivity.class);
        Bundle opts = new Bundle();
        opts.putString("name", item.user_name);
        opts.putString("phone", item.phone);
        opts.putInt("customer_id", item.customer_id);
        opts.putString("submintTime", item.car_time);
        String carType;
        // Brand A and series B give "A B"; a non-empty type C gives "A B C". Unlike the intent
        // list, no type id or name is passed.
        if (TextUtils.isEmpty(item.type_name)) {
            carType = item.brand_name + " " + item.series_name;
        } else {
            carType = item.brand_name + " " + item.series_name + " " + item.type_name;
        }
        opts.putString("carType", carType);
        opts.putString("grade", item.intention_level);
        opts.putInt("pay_type", item.pay_type);
        // The tag tells the detail screen which list opened it.
        opts.putString("tag","submintCarFragment");
        intent.putExtras(opts);
        startActivity(intent);
    }


    @Override
    public void getCustomerFragmentListSucceed(boolean isRrefresh, CustomerFragmentListEntity response) {
        lv_loading.setVisibility(View.GONE);
        if (isRrefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        if (response != null) {
            if (isRrefresh) {
                submitCarAdapter.setList(response.data);
            } else {
                submitCarAdapter.addData(response.data);
            }
            // An empty page leaves currentPage unchanged, so the next load-more requests the same
            // page again.
            if (response.data != null && response.data.size() > 0) {
                currentPage++;
            }
            // Judged on all rows held by the adapter, so appending an empty page keeps the list
            // visible.
            if (submitCarAdapter.getData() != null && submitCarAdapter.getData().size() != 0) {
                srRefresh.setRefreshContent(rylRefusedList);
            } else {
                srRefresh.setRefreshContent(errorView);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getCustomerFragmentListErroe(boolean isRefresh, int errorCord, String errorMsg) {
        lv_loading.setVisibility(View.GONE);
        // Both animations are stopped, whichever kind of request failed.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // 100001: no network
        if (errorCord == 100001) {
            // On a no-network failure, rows already loaded stay on screen; the no-network view
            // appears only for an empty list.
            if (submitCarAdapter.getData() == null || submitCarAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        } else if (isRefresh || submitCarAdapter.getData() == null || submitCarAdapter.getData().size() == 0) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // Only a customer-info-change message reloads; every message still reaches the base class
        // first.
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction())) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Invoked by the parent fragment. It is ignored until initData has created the presenter.
        if (isRefresh) {
            onRefresh(srRefresh);
        }
    }
}
