/*
 * Lists products from locally stored PolicyListBean rows. It queries the rows with status 1,
 * sorted by product_policy_id, and shows one row per product. A Realm change listener re-filters
 * the list whenever the stored rows change. Pull-to-refresh only posts an update-request event,
 * and the spinner stops when a PRODUCT_POLICY_UPDATE_SUCCESS event comes back. The fragment binds
 * its views in onCreateView, unbinds them in onDestroyView, and detaches the listener and closes
 * Realm in onDestroy.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.common.activity.ManagerActivity;
import com.dorrivex.mgccar.customer.activity.LoadCustomerActiviy;
import com.dorrivex.mgccar.customer.activity.ProduceDetailActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerLoadAdapter;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerLoadFragment extends BaseFragment implements CustomerLoadAdapter.ClickCustom, OnRefreshListener {
    @BindView(R.id.ryl_customer_list)
    RecyclerView       rylCustomerList;
    /**
     * Created on the first updateAdapter call and reused afterwards through setList.
     */
    CustomerLoadAdapter adapter;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.tv_toolbar_confirm)
    TextView           tvToolbarConfirm;
    @BindView(R.id.tv_toolbar_manager)
    TextView           tvToolbarGps;
    View               errorView;

    public static CustomerLoadFragment newInstance() {
        Bundle args = new Bundle();
        CustomerLoadFragment fragment = new CustomerLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_load_customer;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    /**
     * errorView is inflated before the first updateAdapter call, because that call may already
     * swap it in as the content.
     */
    @Override
    protected void initData() {
        super.initData();
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        realm = Realm.getDefaultInstance();
        tvToolbarConfirm.setOnClickListener(this);
        tvToolbarGps.setOnClickListener(this);
        rylCustomerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // findAll returns live results, and the change listener below follows them.
        productInfoRespons = realm.where(PolicyListBean.class).equalTo("status", 1).sort("product_policy_id", Sort.ASCENDING).findAll();
        updateAdapter(productInfoRespons);
        rylCustomerList.setAdapter(adapter);
        adapter.setClickCustom(this);
        // The listener outlives the views: onDestroyView unbinds them, but the listener is only
        // removed in onDestroy. The null check skips updates that arrive between those two points.
        productInfoRespons.addChangeListener(policyListBeans -> {
            productInfoRespons = policyListBeans;
            if (srRefresh == null || rylCustomerList == null) {
                return;
            }
            updateAdapter(policyListBeans);
        });
        // Load-more is off because the whole list comes from the local query at once.
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(false);
        srRefresh.setOnRefreshListener(this);
    }

    RealmResults<PolicyListBean> productInfoRespons;

    /**
     * An empty filtered list swaps in errorView, and a non-empty list swaps the RecyclerView back.
     * The adapter is created only when none exists yet.
     */
    private void updateAdapter(RealmResults<PolicyListBean> listBeans) {
        List<PolicyListBean> list = filterPolicyList(listBeans);
        if (list == null || list.size() == 0) {
            srRefresh.setRefreshContent(errorView);
        }else {
            srRefresh.setRefreshContent(rylCustomerList);
        }
        if (adapter == null) {
            adapter = new CustomerLoadAdapter(list);
            rylCustomerList.setAdapter(adapter);
            adapter.setClickCustom(this);
        } else {
            adapter.setList(list);
        }
    }

    // Keeps only the first policy of each product
    private List<PolicyListBean> filterPolicyList(List<PolicyListBean> listBeanList) {
        // Which row survives for each product depends on input order. With the ascending
        // product_policy_id sort, product ids 5, 7, 5 on policy ids 1, 2, 3 keep policies 1 and 2.
        // Null entries are skipped, and a null input gives an empty list.
        List<PolicyListBean> list = new ArrayList<>();
        if (listBeanList != null) {
            HashSet<Integer> set = new HashSet<>();
            for (PolicyListBean listBean : listBeanList) {
                if (listBean == null) {
                    continue;
                }
                if (!set.contains(listBean.getProduct_id())) {
                    list.add(listBean);
                    set.add(listBean.getProduct_id());
                }
            }
        }
        return list;
    }

    long time_stamp;

    /**
     * Only stops the spinner; the list itself changes through the Realm change listener. srRefresh
     * may already be null after the views are unbound.
     */
    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.PRODUCT_POLICY_UPDATE_SUCCESS.getAction())) {
            if (srRefresh != null) {
                srRefresh.finishRefresh();
            }
        }
    }

    /**
     * The confirm view opens LoadCustomerActiviy, and the view bound as tvToolbarGps opens
     * ManagerActivity.
     */
    @Override
    protected void onSingleClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.tv_toolbar_confirm:
                intent = new Intent(getActivity(), LoadCustomerActiviy.class);
                break;
            case R.id.tv_toolbar_manager:
                intent = new Intent(getActivity(), ManagerActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Copies the product and organization fields of the clicked row into extras for
     * ProduceDetailActivity.
     */
    @Override
    public void clickItem(View v, PolicyListBean item) {
        Intent intent = new Intent(getActivity(), ProduceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("product_id", item.getProduct_id());
        bundle.putString("product_name", item.getProduct_name());
        bundle.putInt("organization_id", item.getOrganization_id());
        bundle.putString("organization_name", item.getOrganization_name());
        bundle.putString("organization_logo", item.getOrganization_logo());
        bundle.putInt("status", item.getStatus());
        bundle.putInt("car_type", item.getCar_type());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The listeners are removed before Realm is closed, and closing is skipped if Realm is
        // already closed. Both fields are then set to null.
        super.onDestroy();
        if (productInfoRespons != null) {
            productInfoRespons.removeAllChangeListeners();
            productInfoRespons = null;
        }
        if (realm != null) {
            if (!realm.isClosed()) {
                realm.close();
            }
            realm = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts no load itself; the spinner keeps running until the PRODUCT_POLICY_UPDATE_SUCCESS
        // event is handled above.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.NEED_UPDATE_PRODUCT_POLICY.getAction()));
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields once the base class has built the content view, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null, which is why the change listener and the event handler
        // check for null.
        unbinder.unbind();
    }
}
