/*
 * Shows status entries for one finance record and offers a toolbar button that opens
 * customer-service contact details. initData reads finance_id from the launching intent, wires
 * ViewStateAdapter, ViewStatePresenter and the SmartRefreshLayout, then starts the first load
 * through onRefresh. The presenter answers through the IViewStateView callbacks. On success they
 * fill or extend the adapter and swap the refresh layout's content between the list and an empty
 * view; on failure they toast the message and may show a no-network or error view. The service
 * button asks the presenter for contact info, which either launches ContactCustomerServiceActivity
 * or opens a CustomerServiceDialog.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.MaterialsActivity;
import com.dorrivex.mgccar.customer.adapter.ViewStateAdapter;
import com.dorrivex.mgccar.customer.presenter.ViewStatePresenter;
import com.dorrivex.mgccar.customer.view.IViewStateView;
import com.dorrivex.mgccar.model.CustomerServiceInfo;
import com.dorrivex.mgccar.model.ViewStateResponse;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomerServiceDialog;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 查看状态
 */
public class ViewStateActivity extends MaterialsActivity implements IViewStateView, OnRefreshListener, CustomerServiceDialog.ClickDialogWindow {

    @BindView(R.id.ryl_load_list)
    RecyclerView rylLoadList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.load_view)
    LoadingView loadingView;

    ViewStateAdapter adapter;
    /**
     * Page counter that starts at 1 and advances by one after each successful result that contains
     * at least one item.
     */
    int current_page = 1;
    /**
     * Alternative contents that are swapped into srRefresh in place of the RecyclerView; both are
     * inflated once in initData with no parent.
     */
    View noNetworkView, errorView;

    ViewStatePresenter presenter;
    CustomerServiceDialog customerServiceDialog;
    /**
     * Stays 0 when the intent has no extras, and Bundle.getInt also returns 0 when the key is
     * missing; every presenter request sends this value.
     */
    int finance_id;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("查看状态");
    }

    @Override
    protected void initData() {
        super.initData();
        // The toolbar's confirm icon is shown as the customer-service entry; onSingleClick sends
        // its clicks to toActivity.
        ivToolbarConfirm.setVisibility(View.VISIBLE);
        ivToolbarConfirm.setImageResource(R.drawable.contract_service);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            finance_id = bundle.getInt("finance_id");

        }
        // The adapter starts with no data, and the first successful refresh fills it through
        // setList.
        adapter = new ViewStateAdapter(this, this, null);
        presenter = new ViewStatePresenter(this);
        presenter.bindContext(this);
        addPresenter(presenter);
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));
        rylLoadList.setAdapter(adapter);
        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both disabled, so loads start only from the call below
        // and from the retry button on the no-network view. Both of those request a refresh, so
        // the append branch of getViewStateSucceed is not reached from this class.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button reruns the same full refresh as the first load.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        onRefresh(srRefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_view_state;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_confirm:
                toActivity();
                break;
        }
    }

    /**
     * Only requests the contact info; navigation or the error dialog follows in the presenter's
     * callbacks.
     */
    private void toActivity() {
        presenter.getCustomerServiceInfo(finance_id);
    }

    /**
     * Builds a new dialog on every call and replaces the previous reference, so clickDialogItem
     * can dismiss only the most recent one.
     */
    private void showDialog(String strContext) {
        customerServiceDialog = new CustomerServiceDialog(this, R.style.BaseDialogTheme
                , "抱歉", strContext);
        customerServiceDialog.setClicDialog(this);
        customerServiceDialog.show();
    }


    /**
     * Stops whichever indicator matches isRefresh. A null list always shows the empty view.
     * Otherwise a refresh replaces the adapter data and a load appends to it. The empty view is
     * then shown whenever the adapter ends up with no items. For example, a refresh returning an
     * empty list calls setList with it, leaves current_page unchanged and shows errorView.
     */
    @Override
    public void getViewStateSucceed(boolean isRefresh, ViewStateResponse result) {
        loadingView.setVisibility(View.GONE);
        if (isRefresh) {
            srRefresh.finishRefresh();
        } else {
            srRefresh.finishLoadMore();
        }
        if (result.list != null) {
            if (isRefresh) {
                adapter.setList(result.list);
            } else {
                adapter.addData(result.list);
            }
            if (result.list != null && result.list.size() > 0) {
                current_page++;
            }
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                srRefresh.setRefreshContent(errorView);
            } else {
                srRefresh.setRefreshContent(rylLoadList);
            }
        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * Both indicators are finished because isRefresh is not consulted. Code 100001 shows the
     * no-network view only while the adapter is empty; with rows present, the list stays visible
     * and only the toast appears. Any other code replaces the content with errorView, even when
     * rows are present.
     */
    @Override
    public void getViewStateError(boolean isRefresh, int errorCord, String errorMessage) {
        loadingView.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMessage);
        if (errorCord == 100001 &&
                (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else if (errorCord != 100001) {
            srRefresh.setRefreshContent(errorView);
        }
    }


    /**
     * Passes account, name and image_url under the keys strEmile, strName and serviceUrl; the
     * receiving activity has to read these same key names.
     */
    @Override
    public void getCustomerServiceInfoSucceed(CustomerServiceInfo result) {
        if (result != null) {
            Intent intent = new Intent(this, ContactCustomerServiceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("strEmile", result.data.account);
            bundle.putString("strName", result.data.name);
            bundle.putString("serviceUrl", result.data.image_url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Any failure to fetch contact info is reported in a dialog with a fixed title and the
     * presenter's message as its body.
     */
    @Override
    public void getCustomerServiceInfoError(int errorCord, String errorMessage) {
        showDialog(errorMessage);
    }


    /**
     * Ignores its argument and always requests a full refresh (true) for finance_id. The loading
     * view shown here is hidden again by either result callback.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        presenter.getViewStateDetail(true, finance_id);
    }

    /**
     * Only the dialog's confirm button is handled; clicks on any other id are ignored.
     */
    @Override
    public void clickDialogItem(View view) {
        switch (view.getId()) {
            case R.id.dialog_custom_confirm:
                customerServiceDialog.dismiss();
                break;
        }
    }
}
