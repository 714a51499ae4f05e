/*
 * Shows a paged, pull-to-refresh list of customer records, and from each row opens a detail screen
 * or starts a phone call. initData wires the adapter, refresh layout and presenter, then starts
 * the first refresh. The presenter answers through getCustomerFragmentListSucceed or
 * getCustomerFragmentListErroe, which stop the running animation, fill or extend the adapter and
 * pick the list, the empty view or the no-network view as content. currentPage is shared between
 * requests and responses: a refresh resets it to 1 and each non-empty response advances it, so
 * load-more asks for the next page.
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
import com.dorrivex.mgccar.fiance.activity.IntentCustomerDetailActivity;
import com.dorrivex.mgccar.fiance.adapter.IntentFragmentAdapter;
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

public class IntentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, IntentFragmentAdapter.ClickCustom,ICustomerFragmentView, CustomerDianceFragment.PullToRefreshListener {
    CustomerFragmentsPresenter presenter;
    /**
     * Set once initData has made the first request, so a repeated initData does not reload by
     * itself. It also lets onRefresh() ignore calls that arrive before the presenter exists.
     */
    private boolean isRefresh;
    /**
     * Next page for load-more: 1 before any data, 2 after a first non-empty page, and so on.
     */
    private int currentPage = 1;
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    IntentFragmentAdapter intentFragmentAdapter;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    View noNetworkView;
    View errorView;

    @Override
    protected void initData() {
        super.initData();
        // Both views are inflated without a parent so either can be swapped in as the refresh
        // layout's content in place of the list.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view reruns a full refresh from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        presenter = new CustomerFragmentsPresenter(this);
        addPresenter(presenter);
        // The adapter starts empty; rows arrive only through the presenter callbacks below.
        intentFragmentAdapter = new IntentFragmentAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rylRefusedList.setLayoutManager(linearLayoutManager);
        rylRefusedList.setAdapter(intentFragmentAdapter);
        intentFragmentAdapter.setClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        if (!isRefresh) {
            onRefresh(srRefresh);
            isRefresh = true;
        }
    }


    public static IntentFragment newInstance() {
        IntentFragment fragment = new IntentFragment();

        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_list_info;
    }

    @Override
    protected void onSingleClick(View v) {

    }


    @Override
    public void clickCutomByIvPhone(View v, final String url) {
        // The number is appended to the tel: scheme unchanged, so 5550100 becomes tel:5550100.
        final Uri uri = Uri.parse("tel:" + url);
        // Without CALL_PHONE, the permission is requested with request code 100, a toast is shown
        // and the method returns with no dialog, so the user has to tap again after granting.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        // The call starts only when the dialog's positive button is pressed. ACTION_CALL dials
        // directly, which is why the permission check has to come first.
        new CustomDialogPhone.Builder(getActivity()).chooseConfirmOrYes(true).
                        setDialogContent(url).setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                }).create();

    }

    @Override
    public void clickItem(View v, CustomerFragmentListEntity.DataBean item) {
        // Records an analytics event, then passes the row's fields to the detail screen as extras.
        MobclickAgent.onEvent(getActivity(), "intention_id");
        Intent intent = new Intent(getActivity(), IntentCustomerDetailActivity.class);
        Bundle opts = new Bundle();
        opts.putString("name", item.user_name);
        opts.putString("phone", item.phone);
        opts.putInt("series_id", item.series_id);
        opts.putInt("brand_id", item.brand_id);
        opts.putInt("pay_type", item.pay_type);
        opts.putInt("customer_id", item.customer_id);
        opts.putString("create_time", item.create_time);
        // carType joins names with single spaces: brand A, series B and type C give "A B C". With
        // an empty or null type_name the result is "A B", and type_id and type_name are not put at
        // all.
        String carType = null;
        if (!TextUtils.isEmpty(item.type_name)) {
            opts.putInt("type_id", item.type_id);
            carType = item.brand_name + " " + item.series_name + " " + item.type_name;
            opts.putString("type_name", item.type_name);
        } else {
            carType = item.brand_name + " " + item.series_name;
        }
        opts.putString("carType", carType);
        opts.putString("grade", item.intention_level);
        opts.putString("series_name",item.series_name);
        // The tag tells the detail screen which list opened it.
        opts.putString("tag", "IntentFragment");
        opts.putString("brand_name", item.brand_name);
        opts.putString("name", item.user_name);
        opts.putString("phone", item.phone);
        opts.putInt("customer_id", item.customer_id);
        opts.putString("submintTime", item.car_time);
        intent.putExtras(opts);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests currentPage with 20 rows per page; false makes the response append rather than
        // replace.
        presenter.getCustomeerList(false, 20, currentPage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting here means load-more continues from page 2 once this first page comes back
        // non-empty.
        currentPage = 1;
        presenter.getCustomeerList(true, 20, 1);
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
                intentFragmentAdapter.setList(response.data);
            } else {
                intentFragmentAdapter.addData(response.data);
            }
            // The page advances only on a non-empty response, so after an empty page the next
            // load-more asks for the same page again.
            if (response.data != null && response.data.size() > 0) {
                currentPage++;
            }
            // The choice rests on the adapter's whole list, not on this response, so an empty
            // load-more page leaves the existing rows visible.
            if (intentFragmentAdapter.getData() != null && intentFragmentAdapter.getData().size() != 0) {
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
            // A no-network failure keeps any rows already shown; the no-network view replaces the
            // list only when nothing is loaded.
            if (intentFragmentAdapter.getData() == null || intentFragmentAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        } else if (isRefresh || intentFragmentAdapter.getData() == null || intentFragmentAdapter.getData().size() == 0) {
            srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // Only the customer-info-change action reloads the list; every message is still passed to
        // the base class first.
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction())) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Called by the parent fragment. Before initData has run the presenter is not created, so
        // the call is ignored.
        if (isRefresh) {
            onRefresh(srRefresh);
        }
    }
}
