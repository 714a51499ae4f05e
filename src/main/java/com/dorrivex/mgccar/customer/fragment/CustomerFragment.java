/*
 * Shows a paged customer list with pull-to-refresh and load-more, backed by CustomerPresenter.
 * initData wires the click listeners, creates the presenter and adapter, then starts an automatic
 * refresh. onRefresh and onLoadMore ask the presenter for a page. The presenter answers through
 * getCustomerListSuccess or getCustomerError, which stop the refresh animation and then show the
 * list, the empty view or the no-network view inside srRefresh. currentPage is the state shared
 * between requests and replies: it is reset to 1 on refresh and moves forward only when a page
 * actually returns items.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.activity.CustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.CustomsDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.EditDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.SearchReportActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerListAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerPresenter;
import com.dorrivex.mgccar.customer.view.ICustomerView;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Acts as the refresh and load-more listener, as the adapter's click callback and as the
 * presenter's view, so every list event and network reply comes back to this one object.
 */
public class CustomerFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, CustomerListAdapter.ClickCustom, ICustomerView {
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.rl_customer_list)
    FrameLayout  rlCustomerList;
    @BindView(R.id.view_bg)
    View         viewBg;
    @BindView(R.id.iv_img_search)
    ImageView    ivImgSearch;
    @BindView(R.id.iv_toolbar_back)
    ImageView    ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView     tvToolbarTitle;
    @BindView(R.id.tv_toolbar_confirm)
    TextView     tvToolbarConfirm;
    @BindView(R.id.tv_creat_confirm)
    TextView     tvCreatConfirm;
    @BindView(R.id.ryl_customer_list)
    RecyclerView rylCustomerList;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    float                maxDy   = Util.dip2px(140);
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Sent as the "from" extra whenever CustomsDeclarationActivity is opened from this screen.
     */
    String fromActivity = "customerFragment";

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static CustomerFragment newInstance() {
        Bundle args = new Bundle();
        CustomerFragment fragment   = new CustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer;
    }

    float scrollY = 0;

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    View errorView;

    /**
     * The presenter is created before autoRefresh, and the refresh listener is set before it, so
     * the refresh that autoRefresh triggers reaches onRefresh with a usable presenter. The adapter
     * starts with null data and is filled by the first successful reply.
     */
    @Override
    protected void initData() {
        super.initData();
        tvCreatConfirm.setOnClickListener(this);
        ivImgSearch.setOnClickListener(this);
        ivToolbarBack.setOnClickListener(this);
        tvToolbarConfirm.setOnClickListener(this);
        addPresenter(customerPresenter = new CustomerPresenter(this));

        rylCustomerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rylCustomerList.setAdapter(customerListAdapter = new CustomerListAdapter(null));
        customerListAdapter.setClickCustom(this);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
        srRefresh.autoRefresh();
        // Both state views are inflated without a parent so that srRefresh.setRefreshContent can
        // later swap them in for the RecyclerView.
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.customer_empty_view,null);
        // The retry button starts a full refresh, which resets paging to page 1.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> srRefresh.autoRefresh());
    }

    public CustomerListAdapter customerListAdapter;
    View                       noNetworkView;
    private int     currentPage = 1;//当前加载页码
    private int     totalPage   = 1;//保存分页信息
    private String  condition;
    public  CustomerPresenter customerPresenter;

    /**
     * Both finish calls wait 400 ms. finishLoadMore passes noMoreData as false, so load-more is
     * never marked exhausted and the user can always pull for more.
     */
    @Override
    public void getCustomerListSuccess(boolean isRrefresh, CustomerListResponse response) {
        if (isRrefresh) {
            srRefresh.finishRefresh(400, true);
        } else {
            srRefresh.finishLoadMore(400, true, false);
        }
        // A null response is handled like an empty list: the empty view and dark toolbar styling
        // are shown.
        if (response != null) {
            if (isRrefresh) {
                customerListAdapter.setList(response.data);
            } else {
                customerListAdapter.addData(response.data);
            }
            // Only a non-empty page moves the cursor. For example, a refresh that returns 10 rows
            // sets the list and makes currentPage 2. If page 2 then comes back empty, currentPage
            // stays 2 and the next load-more asks for page 2 again.
            if (response.data != null && response.data.size() > 0) {
                currentPage += 1;
            }
            // The choice depends on everything the adapter holds, not on this page alone. An empty
            // load-more page therefore keeps the existing list on screen.
            if (customerListAdapter.getData() == null || customerListAdapter.getData().size() == 0) {
                // An empty result gets a white background with black icons and text, so the
                // toolbar stays readable.
                srRefresh.setRefreshContent(errorView);
                viewBg.setBackgroundResource(R.color.white);
                ivToolbarBack.setImageResource(R.drawable.icon_top_customer_search_black);
                tvToolbarTitle.setTextColor(getResources().getColor(R.color.black));
                tvToolbarConfirm.setTextColor(getResources().getColor(R.color.black));
            } else {
                // With data, the header drawable is shown behind the toolbar and its icons and
                // text switch to white.
                srRefresh.setRefreshContent(rylCustomerList);
                viewBg.setBackgroundResource(R.drawable.head);
                ivToolbarBack.setImageResource(R.drawable.icon_top_customer_search_white);
                tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                tvToolbarConfirm.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            srRefresh.setRefreshContent(errorView);
            viewBg.setBackgroundResource(R.color.white);
            ivToolbarBack.setImageResource(R.drawable.icon_top_customer_search_black);
            tvToolbarTitle.setTextColor(getResources().getColor(R.color.black));
            tvToolbarConfirm.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Shows the error message first, stops whichever animation was running, then picks the content
     * view from the request code and from what the adapter already holds.
     */
    @Override
    public void getCustomerError(String msg, int requestCode, boolean isRefresh) {
        ToastUtil.showToast(msg);
        if (isRefresh) {
            srRefresh.finishRefresh(400, true);
        } else {
            srRefresh.finishLoadMore(400, true, false);
        }
        // 100001: network unavailable
        if(requestCode == 100001) {
            // A network failure swaps in the retry view only when there is nothing to show, so
            // rows that are already loaded stay visible.
            if(customerListAdapter.getData() == null || customerListAdapter.getData().size() == 0) {
                srRefresh.setRefreshContent(noNetworkView);
            }
        }else if (requestCode!=100001 && (isRefresh || customerListAdapter.getData() == null || customerListAdapter.getData().size() == 0)){
            srRefresh.setRefreshContent(errorView);
        }
    }

    /**
     * Without CALL_PHONE the method requests it with request code 100, shows a hint and returns
     * without a dialog, so the user must tap again once the permission is granted. With the
     * permission, a confirm dialog shows the number and its positive button places the call
     * directly through ACTION_CALL.
     */
    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        new CustomDialogPhone.Builder(getActivity()).chooseConfirmOrYes(true).setDialogContent(phone).setPositiveButton((dialog, which) -> {
            Intent intent11 = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent11);
        }).create();
    }

    /**
     * Rows whose status_name equals the literal below open EditDeclarationActivity; all other rows
     * open CustomerDetailActivity. status_name must not be null, because equals is called on it.
     * Both targets receive the same four extras.
     */
    @Override
    public void clickItem(View v, CustomerListResponse.CustomerList item) {
        Intent intent = null;
        if (item.status_name.equals("未上传")) {
            intent = new Intent(getActivity(), EditDeclarationActivity.class);
        } else {
            intent = new Intent(getActivity(), CustomerDetailActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("finance_id", item.finance_id);
        bundle.putString("status_name", item.status_name);
        bundle.putInt("status", item.status);
        bundle.putString("product_name", item.product_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 503 && null != data) {
            int position = data.getIntExtra("position", -1);
        }
    }

    /**
     * The two confirm views lead to the same declaration screen with the "from" extra. The back
     * and search icons both open SearchReportActivity, which matches the search icon that
     * getCustomerListSuccess sets on ivToolbarBack.
     */
    @Override
    protected void onSingleClick(View v) {
        Intent intent = null;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_toolbar_confirm:
                bundle = new Bundle();
                intent = new Intent(getActivity(), CustomsDeclarationActivity.class);
                bundle.putString("from", fromActivity);
                intent.putExtras(bundle);
                break;
            case R.id.tv_creat_confirm:
                intent = new Intent(getActivity(), CustomsDeclarationActivity.class);
                bundle = new Bundle();
                bundle.putString("from", fromActivity);
                intent.putExtras(bundle);
                break;
            case R.id.iv_toolbar_back:
                intent = new Intent(getActivity(), SearchReportActivity.class);
                break;
            case R.id.iv_img_search:
                intent = new Intent(getActivity(), SearchReportActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Either declaration-added action reloads from page 1 through onRefresh. getAction() must be
     * non-null, because equals is called on its result.
     */
    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        if (messageBean != null && (messageBean.getAction().equals(EventBusAction.ADD_CUSTOMS_DECLAR_INFO_SUCCESS_ACTION.getAction()) || messageBean.getAction().equals(EventBusAction.ADD_PHOTO_CUSTOMS_DECLARATION_ACTION.getAction()))) {
            onRefresh(srRefresh);
        }
    }


    /**
     * currentPage already points at the next unread page, because a successful non-empty reply
     * advanced it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        customerPresenter.getCustomer(false, currentPage, condition);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;//重置页码
        // Passing true makes the success reply replace the adapter list instead of appending to
        // it.
        customerPresenter.getCustomer(true, currentPage, condition);
    }
}
