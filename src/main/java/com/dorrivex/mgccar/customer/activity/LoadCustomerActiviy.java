/*
 * Shows a paged list of loan customers inside a pull-to-refresh layout, asks the presenter for
 * pages and fills the adapter from its callbacks. A refresh, the no-network retry button, onResume
 * and any non-null new intent all restart at page 1, while load-more asks for current_page. The
 * presenter answers through getLoadCustomerSucceed or getLoadCustomerError, which stop the refresh
 * animations, move current_page forward only after a non-empty page, and switch the layout's
 * content between the list, an empty view and a no-network view. Tapping a row opens a multi-entry
 * screen or hands off to OrderUtils, and a phone tap needs call permission before a confirm dialog
 * appears.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.LoadCustomerAdapter;
import com.dorrivex.mgccar.customer.presenter.LoadCustomerPresenter;
import com.dorrivex.mgccar.customer.utils.OrderUtils;
import com.dorrivex.mgccar.customer.view.ILoadCustomerView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LoadCustomerActiviy extends BaseCompatActivity implements OnRefreshListener, OnLoadMoreListener, ILoadCustomerView,LoadCustomerAdapter.ClickCustom {

    @BindView(R.id.lv_loading)
    LoadingView lvLoading;
    @BindView(R.id.ryl_load_list)
    RecyclerView rylLoadList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    LoadCustomerPresenter presenter;

    LoadCustomerAdapter adapter;

    /**
     * Number of the next page to request. Reset to 1 on refresh and moved forward only when a page
     * arrives with items.
     */
    int current_page = 1;

    /**
     * Both views are inflated once with no parent, then swapped in as the refresh layout's content
     * in place of the list.
     */
    View noNetworkView, errorView;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("贷款");
        // The confirm icon is reused as a search button; onSingleClick sends its taps to
        // LoadCustomerSearchActivity.
        ivToolbarConfirm.setImageResource(R.drawable.icon_top_customer_search_black);
        ivToolbarConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is registered with the base activity and then bound to this context before
        // the first request goes out.
        addPresenter(presenter = new LoadCustomerPresenter(this));
        presenter.bindContext(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, which is why every later check tests getData() for null before
        // its size.
        adapter = new LoadCustomerAdapter(null);
        rylLoadList.setAdapter(adapter);
        adapter.setClickCustom(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view runs a full refresh from page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        // First load of page 1. onResume also triggers a refresh each time the activity returns to
        // the foreground.
        onRefresh(srRefresh);

    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh(srRefresh);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            onRefresh(srRefresh);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_load_list;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_confirm:
                Intent intent = new Intent(this, LoadCustomerSearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests current_page without changing it. If this request fails or returns nothing, the
        // next load-more asks for the same page again.
        presenter.getLoadCustomerInfo(false, current_page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        if (lvLoading != null) {
            // The full-screen loading view appears only when the list is empty, so an existing
            // list stays visible during a refresh.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0)
                lvLoading.setVisibility(View.GONE);
            else
                lvLoading.setVisibility(View.VISIBLE);
        }
        presenter.getLoadCustomerInfo(true, current_page);
    }

    @Override
    public void getLoadCustomerSucceed(boolean isRrefresh, List<LoadCustomerResponse.ListBean> response) {
        lvLoading.setVisibility(View.GONE);
        // Ends only the animation that matches the request type: a refresh or a load-more.
        if (isRrefresh) {
            srRefresh.finishRefresh(true);
        } else {
            srRefresh.finishLoadMore(true);
        }
        // A null response keeps the adapter's current data and shows the empty view.
        if (response != null) {
            if (isRrefresh) {
                adapter.setList(response);
            } else {
                adapter.addData(response);
            }
            if (response != null && response.size() > 0) {
                // Example: a refresh that returns 10 items sets the page to 2, and a later
                // load-more on page 2 with items sets it to 3. An empty page leaves the number
                // unchanged.
                current_page = isRrefresh ? 2 : current_page + 1;
            }
            // The empty view is chosen from the merged list, not from this response, so an empty
            // load-more page still shows the existing rows.
            if (adapter.getData() == null || adapter.getData().size() == 0)
                srRefresh.setRefreshContent(errorView);
            else
                srRefresh.setRefreshContent(rylLoadList);
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void getLoadCustomerError(boolean isRrefresh, int requestCode, String msg) {
        lvLoading.setVisibility(View.GONE);
        // Both animations are finished no matter which request failed.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(msg);
        // 100001: network unreachable
        if (requestCode == 100001) {
            // The no-network view replaces the content only when no rows are loaded; otherwise the
            // old rows stay on screen behind the toast.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0)
                srRefresh.setRefreshContent(noNetworkView);
        }
        // For any other error code, a failed refresh always shows the empty view, even over
        // existing rows, while a failed load-more does so only when the list is empty.
        if (requestCode != 100001 && (isRrefresh || adapter == null || adapter.getData() == null || adapter.getData().size() == 0))
            srRefresh.setRefreshContent(errorView);
    }

    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        // Without CALL_PHONE the method requests it with code 100, shows a toast and returns
        // without a dialog, so the user has to tap the phone icon again after granting.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        // The call starts only from the dialog's positive button, using ACTION_CALL with the tel:
        // URI built above.
        new CustomDialogPhone.Builder(this).chooseConfirmOrYes(true)
                .setDialogContent(phone)
                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);

                }).create();
    }

    @Override
    public void clickItem(View v, LoadCustomerResponse.ListBean item) {
        // Rows with a count above 1 open CustomerMoreEntryActivity with the row's identifying
        // fields as extras. Other rows go through OrderUtils.customerListItemClick.
        if (item.count > 1) {
            Bundle bundle1 = new Bundle();
            Intent intent = new Intent(this, CustomerMoreEntryActivity.class);
            // The receiving screen reads these extras back by these exact key names and types.
            bundle1.putInt("finance_id", item.finance_id);
            bundle1.putString("user_name", item.user_name);
            bundle1.putString("id_num", item.id_num);
            bundle1.putInt("status", item.status);
            bundle1.putInt("organization_id", item.organization_id);
            bundle1.putInt("product_policy_id", item.product_policy_id);
            bundle1.putInt("car_type", item.car_type);
            intent.putExtras(bundle1);
            startActivity(intent);
        } else {
            OrderUtils.customerListItemClick(this, item);
        }
    }

}
