/*
 * Shows one customer's finance list, fetched by FianceListFragmentPresenter with the condition
 * argument and rendered through FianceListFragmentAdapter. newInstance packs the customer and car
 * details into arguments, and initData reads them back, wires the views and starts the load. The
 * presenter's callbacks then choose between the list, an empty view and a no-network retry view. A
 * bottom view supplied through setBottomView holds the report button, and its click forwards the
 * stored customer and car details to CustomsDeclarationActivity. Pull gestures are disabled, so
 * reloads come only from the retry button.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.activity.CustomsDeclarationActivity;
import com.dorrivex.mgccar.fiance.adapter.FianceListFragmentAdapter;
import com.dorrivex.mgccar.model.FianceListenerInfo;
import com.dorrivex.mgccar.statis.Iview.IFianceListView;
import com.dorrivex.mgccar.statis.presenter.FianceListFragmentPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class FianceListFragment extends BaseFragment implements OnRefreshListener, IFianceListView {
    @BindView(R.id.ryc_follow_up)
    RecyclerView rycFollowUp;
    @BindView(R.id.sr_refresh_id)
    SmartRefreshLayout srRefresh;
    FianceListFragmentAdapter adapter;
    TextView tvCustomerNewspaper;
    private View bottomView;
    FianceListFragmentPresenter presenter;
    View noNetworkView;
    View errorView;
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Request code passed to the host activity's startActivityForResult when opening
     * CustomsDeclarationActivity, so the result goes to the activity rather than to this fragment.
     */
    public static final int FIANCE_LIST_REQUEST = 1006;
    String tag;
    int customer_id;
    String strGrade;
    String condition;
    String name;
    String carType;
    String brand_name;
    /**
     * These -1 defaults hold only when there is no arguments bundle; with one, getInt returns 0
     * for a missing key.
     */
    int brand_id = -1;
    int series_id = -1;
    int type_id = -1;
    String series_name;
    String type_name;
    String createTime;
    String submintCarTime;
    int pay_type = -1;

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_fiance_list;
    }

    public static FianceListFragment newInstance(int customerId, String grade, String condition,
                                                 String name, String carType, String brand_name,
                                                 int brand_id, int series_id, int type_id,
                                                 String series_name, String type_name, String createTime,
                                                 String submintCarTime, int pay_type, String tag
    ) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putInt("customerId", customerId);
        args.putString("grade", grade);
        args.putString("condition", condition);
        args.putString("name", name);
        args.putString("carType", carType);
        args.putString("brand_name", brand_name);
        args.putInt("brand_id", brand_id);
        args.putInt("series_id", series_id);
        args.putInt("type_id", type_id);
        args.putString("series_name", series_name);
        args.putString("type_name", type_name);
        args.putString("createTime", createTime);
        args.putString("submintCarTime", submintCarTime);
        args.putInt("pay_type", pay_type);
        args.putString("tag", tag);
        FianceListFragment fragment = new FianceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
            customer_id = bundle.getInt("customerId");
            // grade defaults to an empty string when absent, while the other strings stay null.
            strGrade = bundle.getString("grade", "");
            condition = bundle.getString("condition");
            name = bundle.getString("name");
            carType = bundle.getString("carType");
            brand_name = bundle.getString("brand_name");
            brand_id = bundle.getInt("brand_id");
            series_id = bundle.getInt("series_id");
            type_id = bundle.getInt("type_id");
            series_name = bundle.getString("series_name");
            type_name = bundle.getString("type_name");

            createTime = bundle.getString("createTime");
            submintCarTime = bundle.getString("submintCarTime");
            pay_type = bundle.getInt("pay_type");

        }

        addPresenter(presenter = new FianceListFragmentPresenter(this));
        srRefresh.setOnRefreshListener(this);
        // With both gestures off, onRefresh runs only from the retry button on noNetworkView.
        srRefresh.setEnableLoadMore(false);//关闭加载更多
        srRefresh.setEnableRefresh(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_view, null);
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        rycFollowUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FianceListFragmentAdapter(null);
        rycFollowUp.setAdapter(adapter);
        // tvCustomerNewspaper is assigned in initBaseView only when a bottom view was set, so
        // setBottomView has to be called before the views are built for this button to exist.
        tvCustomerNewspaper.setOnClickListener(this);
        // The first load is flagged as a refresh, so the success callback replaces the list.
        presenter.getFianceList(true, condition);
    }

    @Override
    public void initBaseView() {
        super.initBaseView();
        if (bottomView != null) {
            // Looks up the report button inside the externally supplied bottom view rather than in
            // this fragment's own layout.
            tvCustomerNewspaper = bottomView.findViewById(R.id.tv_customer_newspaper);
        }
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    protected void onSingleClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_customer_newspaper://跳转至报单页面
                // Only the sureCarFragment tag logs the analytics event; tag is dereferenced here,
                // so it has to be present in the arguments.
                if (tag.equals("sureCarFragment")) {
                    MobclickAgent.onEvent(getActivity(), "orderCar_Report_id");
                }
                Intent intent = new Intent(getActivity(), CustomsDeclarationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("customer_id", customer_id);
                bundle.putString("name", name);
                // condition is forwarded under the phone key, and carType is rebuilt from the
                // brand and series names rather than taken from the carType argument.
                bundle.putString("phone", condition);
                bundle.putString("tag", tag);
                bundle.putString("from", "fianceFragment");
                bundle.putString("carType", brand_name + " " + series_name);
                bundle.putString("brand_name", brand_name);
                bundle.putInt("brand_id", brand_id);
                bundle.putInt("series_id", series_id);
                bundle.putInt("type_id", type_id);
                bundle.putString("type_name", type_name);
                bundle.putString("series_name", series_name);

                bundle.putString("submintCarTime", submintCarTime);
                bundle.putString("createTime", createTime);
                // pay_type is sent as the constant 2, not the pay_type read from the arguments.
                bundle.putInt("pay_type", 2);
                bundle.putString("grade", strGrade);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, FIANCE_LIST_REQUEST);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getFianceList(true, condition);
    }

    @Override
    public void fianceListError(String msg, int requestCode, boolean isRefresh) {
        if (isRefresh)
            srRefresh.finishRefresh();
        else
            srRefresh.finishLoadMore();
        // Code 100001 with no rows shows the retry view without a toast, and with rows it only
        // shows the toast. Any other code shows the toast and swaps in the empty view even when
        // rows are already shown.
        if (requestCode == 100001 && (adapter.getData() == null || adapter.getData().size() == 0)) {
            srRefresh.setRefreshContent(noNetworkView);
        } else {
            ToastUtil.showToast(msg);
            if (requestCode != 100001) {
                srRefresh.setRefreshContent(errorView);
            }
        }
    }

    @Override
    public void fianceListSucceed(boolean isRrefresh, FianceListenerInfo response) {
        if (isRrefresh)
            srRefresh.finishRefresh();
        else
            srRefresh.finishLoadMore();
        // A null response, missing data or an empty page shows the empty view, and the adapter
        // keeps whatever rows it had.
        if (response != null && response.data != null && response.data.size() > 0) {
            if (isRrefresh) {
                adapter.setList(response.data);

            } else {
                adapter.addData(response.data);
            }
            if (response.data != null && response.data.size() > 0) {
                currentPage++;
            }
            // Puts the list back in case an earlier error had swapped in the empty or retry view.
            srRefresh.setRefreshContent(rycFollowUp);

        } else {
            srRefresh.setRefreshContent(errorView);
        }
    }
}
