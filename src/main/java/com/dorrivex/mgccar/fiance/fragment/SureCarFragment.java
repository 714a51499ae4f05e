/*
 * Shows a paged customer list in a pull-to-refresh layout, loads it through
 * CustomerFragmentsPresenter, and opens a detail screen or a call dialog when a row is tapped. A
 * refresh resets currentPage to 1 and asks for page 1. A load-more asks for currentPage. The
 * presenter answers through getCustomerFragmentListSucceed or getCustomerFragmentListErroe. These
 * replace or append the adapter data, advance the page, and swap the refresh layout's content
 * between the list, an empty placeholder and a no-network view. isRefresh makes the initial load
 * run once and makes outside refresh requests do nothing until that load has started.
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
import com.dorrivex.mgccar.fiance.adapter.SureCarFragmentAdapter;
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

//订车
public class SureCarFragment extends BaseFragment implements ICustomerFragmentView, OnRefreshListener, OnLoadMoreListener, SureCarFragmentAdapter.ClickCustom, CustomerDianceFragment.PullToRefreshListener {
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    SureCarFragmentAdapter sureCarFragmentAdapter;
    View errorView;
    View noNetworkView;
    /**
     * Set to true once initData has started the first load; the no-argument onRefresh ignores
     * calls until then.
     */
    boolean isRefresh;
    /**
     * Next page for load-more, reset to 1 on refresh and raised only when a response brings rows,
     * so after an empty page the next load-more asks for the same page again.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    CustomerFragmentsPresenter presenter;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;

    public static SureCarFragment newInstance() {
        return new SureCarFragment();
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_list_info;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        super.initData();

        // Must be created before the onRefresh call below, which calls straight into the
        // presenter.
        presenter = new CustomerFragmentsPresenter(this);
        addPresenter(presenter);

        // Both placeholder views are inflated without a parent so they can later be set as the
        // refresh layout's content in place of the list.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);

        // The retry button on the no-network view reruns the first-page load.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener((v -> onRefresh(srRefresh)));
        // Starts with null data; the first successful response fills it through setList.
        sureCarFragmentAdapter = new SureCarFragmentAdapter(null);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylRefusedList.setAdapter(sureCarFragmentAdapter);
        sureCarFragmentAdapter.setClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        // The initial request runs only while isRefresh is false, so a second initData call on the
        // same instance does not request again.
        if (!isRefresh) {
            onRefresh(srRefresh);
            isRefresh = true;
        }

    }

    /**
     * Passes false so the success callback appends the rows rather than replacing them.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载更多
        presenter.getCustomeerList(false, 30, currentPage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that once page 1 arrives, currentPage becomes 2 and the next
        // load-more continues from there.
        currentPage = 1;
        presenter.getCustomeerList(true, 30, 1);
    }

    @Override
    public void clickCutomByIvPhone(View v, String telNumber) {
        Uri dialUri = Uri.parse("tel:" + telNumber);
        // Without CALL_PHONE the method asks for it with request code 100, shows a toast and
        // returns without opening the dialog, so the user must tap again.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }

        // Confirming the dialog places the call directly with ACTION_CALL, using the URI built
        // above.
        new CustomDialogPhone.Builder(getActivity())
                .chooseConfirmOrYes(true)
                .setDialogContent(telNumber).setPositiveButton((dialog, which) -> startActivity(new Intent(Intent.ACTION_CALL, dialUri)))
                .create();
    }

    @Override
    public void clickItem(View v, CustomerFragmentListEntity.DataBean mCustomerFragmentBean) {
        MobclickAgent.onEvent(getActivity(), "orderCar_id");
        Intent intent = new Intent(getActivity(), CustomerDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", mCustomerFragmentBean.user_name);
        bundle.putString("phone", mCustomerFragmentBean.phone);
        bundle.putString("grade", mCustomerFragmentBean.intention_level);
        bundle.putString("createTime", mCustomerFragmentBean.create_time);
        bundle.putString("submintCarTime", mCustomerFragmentBean.car_time);
        bundle.putInt("money", mCustomerFragmentBean.subscription);
        bundle.putInt("customer_id", mCustomerFragmentBean.customer_id);
        bundle.putString("tag", "sureCarFragment");
        // With brand "A", series "B" and an empty or null type_name, carType is "A B"; with
        // type_name "C" it is "A B C".
        String carType = TextUtils.isEmpty(mCustomerFragmentBean.type_name) ?
                mCustomerFragmentBean.brand_name + " " + mCustomerFragmentBean.series_name : mCustomerFragmentBean.brand_name + " " + mCustomerFragmentBean.series_name + " " + mCustomerFragmentBean.type_name;
        bundle.putString("carType", carType);
        bundle.putString("type_name", mCustomerFragmentBean.type_name);
        bundle.putString("series_name", mCustomerFragmentBean.series_name);
        bundle.putString("brand_name", mCustomerFragmentBean.brand_name);
        bundle.putInt("brand_id", mCustomerFragmentBean.brand_id);
        bundle.putInt("series_id", mCustomerFragmentBean.series_id);
        bundle.putInt("type_id", mCustomerFragmentBean.type_id);
        bundle.putInt("pay_type", mCustomerFragmentBean.pay_type);
        bundle.putString("grade", mCustomerFragmentBean.intention_level);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Receives both first-page and load-more results; isRrefresh tells which animation to stop and
     * whether to replace or append rows.
     */
    @Override
    public void getCustomerFragmentListSucceed(boolean isRrefresh, CustomerFragmentListEntity message) {
        lv_loading.setVisibility(View.GONE);
        if (isRrefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        if (message != null) {
            if (isRrefresh) {
                sureCarFragmentAdapter.setList(message.data);
            } else {
                sureCarFragmentAdapter.addData(message.data);
            }
            // Example: a refresh that returns 30 rows leaves currentPage at 2, while an empty page
            // leaves it unchanged.
            if (message.data != null && message.data.size() > 0) {
                currentPage++;
            }
            // Checked after merging, so a load-more that adds nothing keeps the list shown when
            // earlier rows exist.
            if (sureCarFragmentAdapter.getData() == null || sureCarFragmentAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        } else {
            // A null response shows the empty placeholder even if the adapter already holds rows.
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getCustomerFragmentListErroe(boolean isRefresh, int str, String error) {
        lv_loading.setVisibility(View.GONE);
        // Both animations are stopped because the failed request could have been either kind.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(error);
        // Code 100001 swaps in the no-network view only when no rows are loaded, so existing rows
        // stay visible and only the toast appears. Any other code shows the empty placeholder
        // after a failed refresh, or when no rows exist.
        if (str == 100001 && (sureCarFragmentAdapter.getData() == null || sureCarFragmentAdapter.getData().size() == 0)) {
            //无网络下加载异常,显示无网络展位图
            srRefresh.setRefreshContent(noNetworkView);
        } else if (str != 100001 && (isRefresh || sureCarFragmentAdapter.getData() == null || sureCarFragmentAdapter.getData().size() == 0)) {
            //其他错误,显示空数据占位图
            srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // A null event is ignored after the base class has handled it.
        if (messageBean == null) return;
        if (messageBean.getAction().equals(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction())) {
            //客户信息变更
            onRefresh();
        }
    }

    /**
     * Called from the list owner's pull-to-refresh hook; it reloads page 1 only once the initial
     * load has started.
     */
    @Override
    public void onRefresh() {
        if (isRefresh) {
            onRefresh(srRefresh);
        }
    }
}
