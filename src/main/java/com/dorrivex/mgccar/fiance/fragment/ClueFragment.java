/*
 * Shows the clue list as a paged, pull-to-refresh RecyclerView and sends each row action to
 * another screen, a phone call or a delete request. CustomerFragmentsPresenter does the loading
 * and reports back through getCustomerFragmentListSucceed or getCustomerFragmentListErroe.
 * CreateDefualtPresenter does the deleting, and a successful delete reloads page 1. currentPage is
 * the shared paging cursor: a refresh resets it to 1, load-more requests it, and each non-empty
 * result advances it. The refresh layout's content switches between the list, an empty view and a
 * no-network view, based on the result and on whether the adapter already holds rows.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.Manifest;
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
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.fiance.activity.ClueDetailActivity;
import com.dorrivex.mgccar.fiance.activity.ConversionClueActivity;
import com.dorrivex.mgccar.fiance.adapter.ClueFragmentAdapter;
import com.dorrivex.mgccar.fiance.iview.ICreateDefualtView;
import com.dorrivex.mgccar.fiance.iview.ICustomerFragmentView;
import com.dorrivex.mgccar.fiance.presenter.CreateDefualtPresenter;
import com.dorrivex.mgccar.fiance.presenter.CustomerFragmentsPresenter;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class ClueFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        ClueFragmentAdapter.ClickCustom, ICustomerFragmentView, ICreateDefualtView, CustomerDianceFragment.PullToRefreshListener {
    @BindView(R.id.ryl_refused_list)
    RecyclerView rylRefusedList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    ClueFragmentAdapter clueFragmentAdapter;
    CustomerFragmentsPresenter presenter;
    CreateDefualtPresenter createDefualtPresenter;
    /**
     * Holds the last row sent to the conversion screen; clickConversion replaces it.
     */
    CustomerFragmentListEntity.DataBean custotEntity = new CustomerFragmentListEntity.DataBean();
    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * Set once the first load has been requested in initData. Until then the no-argument onRefresh
     * called by the tab host does nothing, so a tab switch cannot start a load before this
     * fragment has set itself up.
     */
    private boolean isRefresh;
    View noNetworkView;
    View errorView;
    String fromActiviy = "clueFragment";

    @Override
    protected void initData() {
        super.initData();
        //断网加载view
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        // The empty view is shown when a load ends with no rows, or fails with any code other than
        // the one mapped to the no-network view.
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button on the no-network view runs a full page-1 refresh.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        createDefualtPresenter = new CreateDefualtPresenter(ClueFragment.this);
        rylRefusedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new CustomerFragmentsPresenter(ClueFragment.this);
        addPresenter(presenter,createDefualtPresenter);
        // Starts with no data; rows arrive only through setList or addData in the success
        // callback.
        clueFragmentAdapter = new ClueFragmentAdapter(null);
        rylRefusedList.setAdapter(clueFragmentAdapter);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        clueFragmentAdapter.setClickCustom(this);
        // Only the first initData on this instance starts the automatic load; later reloads come
        // from pull-to-refresh or the tab host.
        if (!isRefresh) {
            onRefresh(srRefresh);
            isRefresh = true;
        }
    }

    public static ClueFragment newInstance() {
        ClueFragment fragment = new ClueFragment();
        return fragment;
    }


    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_list_info;
    }

    @Override
    protected void onSingleClick(View v) {
    }

    /**
     * Requests the page currentPage points at, 10 rows per page, without resetting it. Example:
     * after a refresh returns rows, currentPage is 2, so this asks for page 2. If page 2 comes
     * back empty, currentPage stays 2 and the next load-more asks for page 2 again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getCustomeerList(false, 10, currentPage);
    }

    /**
     * Resets the cursor before asking for page 1. The success handler then replaces the list and
     * moves currentPage to 2.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getCustomeerList(true, 10, 1);
    }

    @Override
    public void clickConversion(View v, CustomerFragmentListEntity.DataBean dataBean) {
        // Keeps the row and passes it whole as the serializable "clueList" extra, with its id,
        // name and phone also sent on their own. "IntentFragment" is the same string
        // CustomerDianceFragment maps to tab 1.
        this.custotEntity = dataBean;
        MobclickAgent.onEvent(getActivity(), "changeClue_id");
        Intent intent = new Intent(getActivity(), ConversionClueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "IntentFragment");
        bundle.putInt("customer_id", dataBean.customer_id);
        bundle.putSerializable("clueList",custotEntity);
        bundle.putString("name",dataBean.user_name);
        bundle.putString("phone",dataBean.phone);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        // Needs CALL_PHONE. Without it, the permission is requested with request code 100, a toast
        // is shown and nothing is dialled, so the user must tap again once it is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        // With the permission granted, the call is placed only after the user confirms the number
        // shown in the dialog.
        new CustomDialogPhone.Builder(getActivity())
                .chooseConfirmOrYes(true)
                .setDialogContent(phone)
                .setPositiveButton((dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                })
                .create();
    }

    @Override
    public void clickDefeat(View v, CustomerFragmentListEntity.DataBean dataBean) {
        // Deletion runs only after confirmation. The request sends the customer id, the value 10
        // and the row's brand, series and type names, and its outcome comes back through
        // createDefualtSucceed or createDefualtErroe.
        new CustomDialog.Builder(getActivity())
                .chooseConfirmOrYes(true)
                .setDialogContent("确认删除,线索将会消失")
                .setPositiveButton((dialog, which) -> createDefualtPresenter.defaultCreate(dataBean.customer_id, 10,dataBean.brand_name,dataBean.series_name,dataBean.type_name))
                .create();
    }

    @Override
    public void clickItem(View v, CustomerFragmentListEntity.DataBean item) {
        // Opens the detail screen with only the customer id.
        Intent intent = new Intent(getActivity(), ClueDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", item.customer_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // A customer-info change reloads through the guarded onRefresh, so it has no effect before
        // the first load.
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.CUSTOMER_INFO_CHANGE_ACTION.getAction()  )){
            onRefresh();
        }
    }
    @Override
    public void getCustomerFragmentListSucceed(boolean isRrefresh, CustomerFragmentListEntity response) {
        lv_loading.setVisibility(View.GONE);
        if (isRrefresh) {
            srRefresh.finishRefresh();
        }else {
            srRefresh.finishLoadMore();
        }
        if (response!=null) {
            if (isRrefresh) {
                clueFragmentAdapter.setList(response.data);
            }else {
                clueFragmentAdapter.addData(response.data);
            }
            // The cursor advances only when the page held rows, so an empty page is requested
            // again on the next load-more.
            if (response.data!=null && response.data.size()>0) {
                currentPage++;
            }
            // Checks the adapter's whole list, not just this page, so an empty load-more page
            // keeps earlier rows on screen.
            if (clueFragmentAdapter.getData()==null || clueFragmentAdapter.getData().size()==0) {
                srRefresh.setRefreshContent(errorView);
            }else {
                srRefresh.setRefreshContent(rylRefusedList);
            }
        }else {
            // A null response shows the empty view even when rows are already loaded.
            srRefresh.setRefreshContent(errorView);
        }

    }

    @Override
    public void getCustomerFragmentListErroe(boolean isRefresh, int errorCord, String errorMsg) {
        lv_loading.setVisibility(View.GONE);
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        ToastUtil.showToast(errorMsg);
        if (errorCord == 100001){
            if (clueFragmentAdapter.getData()==null || clueFragmentAdapter.getData().size()==0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        }else if (isRefresh || clueFragmentAdapter.getData()==null || clueFragmentAdapter.getData().size()==0) {
            srRefresh.setRefreshContent(errorView);
        }
    }

    @Override
    public void createDefualtSucceed() {
        ToastUtil.showToast("删除成功");
        MobclickAgent.onEvent(getActivity(), "deleteClue_id");
        onRefresh(srRefresh);
    }

    @Override
    public void createDefualtErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        //如果没有进行过获取网络数据,当前不刷新
        if (isRefresh){
            onRefresh(srRefresh);
        }
    }
}
