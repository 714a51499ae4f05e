/*
 * Shows a paged list of customers in a pull-to-refresh list, loading pages through
 * CustomerFragmentsPresenter and rendering them with DefeatFragmentAdapter. initData wires the
 * views and starts the first load. A refresh resets paging to page 1, while load-more asks for
 * currentPage, which the success callback advances after each non-empty page. The presenter's
 * success and error callbacks decide what the refresh layout shows: the list, an empty view, or a
 * no-network view with a retry button. Tapping an item opens CustomerDetailInfoActivity, tapping
 * the phone icon dials after a permission check, and a customer-info-change event or the parent's
 * pull-to-refresh reloads the list.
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
import com.dorrivex.mgccar.fiance.adapter.DefeatFragmentAdapter;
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

public class DefeatFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, DefeatFragmentAdapter.ClickCustom, ICustomerFragmentView, CustomerDianceFragment.PullToRefreshListener {

    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    @BindView(R.id.sr_refresh_id)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    DefeatFragmentAdapter defeatFragmentAdapter;
    CustomerFragmentsPresenter presenter;
    View noNetworkView;
    View errorView;
    /**
     * Set after the first load in initData; until then onRefresh() from the parent or from an
     * event does nothing, so no reload runs before the views are wired.
     */
    boolean isRefresh;

    /**
     * Next page number for load-more; it is reset to 1 on refresh and advanced only when a page
     * comes back non-empty.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    public static DefeatFragment newInstance() {
        DefeatFragment fragment = new DefeatFragment();
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_list_info;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(presenter = new CustomerFragmentsPresenter(this));
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view starts the same refresh path as a pull gesture.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> srRefresh.autoRefresh());
        // Starts with no rows; setList on the first successful refresh fills it.
        defeatFragmentAdapter = new DefeatFragmentAdapter(null);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylRefusedList.setAdapter(defeatFragmentAdapter);
        defeatFragmentAdapter.setClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        // Skips the initial load if initData runs again on an instance where isRefresh is already
        // true.
        if (!isRefresh) {
            onRefresh(srRefresh);
            isRefresh = true;
        }
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests currentPage. After a first refresh that returned data this is 2, then 3; an
        // empty page leaves it unchanged, so the next load-more asks for the same page again.
        presenter.getCustomeerList(false, 1, currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so the success callback increments from 1, giving 2 for the
        // next load-more.
        currentPage = 1;
        presenter.getCustomeerList(true, 1, 1);
    }

    @Override
    public void clickCutomByIvPhone(View view, final String callPhone) {
        //先判断是否有权限。
        final Uri data = Uri.parse("tel:" + callPhone);
        // Without CALL_PHONE the method requests the permission and returns without showing a
        // dialog, so the user has to tap again after granting it.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        new CustomDialogPhone.Builder(getActivity())
                .chooseConfirmOrYes(true)
                .setDialogContent(callPhone)
                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, data);
                    startActivity(intent);
                })
                .create();
    }

    @Override
    public void clickItem(View view, CustomerFragmentListEntity.DataBean item) {
        MobclickAgent.onEvent(getActivity(), "defeat_id");
        Intent intent = new Intent(getActivity(), CustomerDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", item.user_name);
        bundle.putString("defateTime", item.create_time);
        /**
         * type_name 有可能为空
         */
        String carType;
        // For brand "A", series "B" and an empty type_name the result is "A B"; with type "C" it
        // is "A B C".
        if (!TextUtils.isEmpty(item.type_name)) {
            carType = item.brand_name + " " + item.series_name + " " + item.type_name;
        } else {
            carType = item.brand_name + " " + item.series_name;
        }
        bundle.putString("carType", carType);
        bundle.putString("phone", item.phone);
        bundle.putInt("customer_id", item.customer_id);
        bundle.putString("tag", "defratCarFragment");
        bundle.putInt("pay_type", item.pay_type);
        bundle.putString("grade", item.intention_level);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getCustomerFragmentListSucceed(boolean isRrefresh, CustomerFragmentListEntity response) {
        lv_loading.setVisibility(View.GONE);
        // Ends the animation after 400 ms and reports success; for load-more the third argument
        // false keeps load-more enabled.
        if (isRrefresh) {
            srRefresh.finishRefresh(400, true);
        } else {
            srRefresh.finishLoadMore(400, true, false);
        }
        if (response != null) {
            // A refresh replaces the adapter's rows, while a load-more appends to them.
            if (isRrefresh) {
                defeatFragmentAdapter.setList(response.data);
            } else {
                defeatFragmentAdapter.addData(response.data);
            }
            if (response.data != null && response.data.size() > 0) {
                currentPage++;
            }
            // Checks all rows the adapter holds, not just this page, so an empty later page keeps
            // the list on screen.
            if (defeatFragmentAdapter.getData() == null || defeatFragmentAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // Only the customer-info-change action triggers a reload; other actions are left to the
        // superclass.
        if (null != messageBean && messageBean.getAction().equals(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction())) {
            onRefresh();
        }
    }

    @Override
    public void getCustomerFragmentListErroe(boolean isRefresh, int errorCord, String errorMsg) {
        lv_loading.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        // Code 100001 with no rows shows the retry view, and with rows it keeps the list and only
        // shows the toast. Any other code swaps in the empty view on a refresh or when no rows
        // exist.
        if (errorCord == 100001 && (defeatFragmentAdapter.getData() == null || defeatFragmentAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (errorCord != 100001 && (isRefresh || defeatFragmentAdapter.getData() == null || defeatFragmentAdapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void onRefresh() {
        // Runs the animated refresh, which ends in onRefresh(RefreshLayout), only after the first
        // load has been made.
        if (isRefresh)
            srRefresh.autoRefresh();
    }
}
