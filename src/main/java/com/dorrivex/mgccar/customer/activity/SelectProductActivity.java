/*
 * Shows the finance products whose amount range covers a loan amount passed in the launching
 * intent, and hands the chosen one back to the caller. initData opens the default Realm, reads the
 * amount under key "aha", queries active policies (status 1) whose range contains it, keeps one
 * policy per product id and gives that list to the adapter, which reports taps through clickItem.
 * clickItem writes the picked policy into the same intent and finishes with a result, and
 * onDestroy closes the Realm opened in initData.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.statis.adapter.SelectProductAdapter;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectProductActivity extends BaseCompatActivity implements SelectProductAdapter.ClickCustom {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.ryl_loadList)
    RecyclerView rylLoadList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.view_no_data)
    View errorView;

    RealmResults<PolicyListBean> dataBeans;
    SelectProductAdapter adapter;
    /**
     * Stays 0.0 when the intent has no extras, so only ranges starting at or below zero then
     * match.
     */
    double aha ;//贷款金额

    int car_type;//车辆类型

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("选择产品");
    }

    @Override
    protected void initData() {
        super.initData();

        TextView tvEmptyMsg = errorView.findViewById(R.id.empty_message);
        tvEmptyMsg.setText("暂无匹配金融产品\n请修改贷款金额或首付比例");

        realm= Realm.getDefaultInstance();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            aha =bundle.getDouble("aha");
        }
        dataBeans=realm.where(PolicyListBean.class).equalTo("status", 1).findAll();
        // The range is half-open, start <= aha < end: with aha 100000, a policy from 50000 to
        // 100000 is excluded while one from 100000 to 200000 is included.
        RealmResults<PolicyListBean> results = dataBeans.where()
                .lessThanOrEqualTo("financeamount_start", aha)
                .and()
                .greaterThan("financeamount_end", aha)
                .findAll();
        rylLoadList.setLayoutManager(new LinearLayoutManager(this));

        // With no matching policies, only the empty-state view is shown with the message set
        // above.
        if(results != null && results.size() > 0) {
            errorView.setVisibility(View.GONE);
            adapter = new SelectProductAdapter(filterPolicyList(results));
            rylLoadList.setAdapter(adapter);
            adapter.setClickCustom(this);
        } else {
            adapter = new SelectProductAdapter(filterPolicyList(null));
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first policy seen for each product id, in query order, and skips null entries; a
     * null list yields an empty list.
     */
    private List<PolicyListBean> filterPolicyList(List<PolicyListBean> listBeanList) {
        List<PolicyListBean> policyListBeans = new ArrayList<>();
        if(listBeanList != null) {
            Set<Integer> productIds = new HashSet<>();
            for(PolicyListBean listBean : listBeanList) {
                if(listBean != null && !productIds.contains(listBean.getProduct_id())) {
                    policyListBeans.add(listBean);
                    productIds.add(listBean.getProduct_id());
                }
            }
        }
        return policyListBeans;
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
        }
    }


    @Override
    public void clickItem(View v, PolicyListBean policyListBean) {
        if (policyListBean!=null) {
            // Reuses the launching intent, so its original extras such as the loan amount travel
            // back with the selected product fields.
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            extras.putString("product_name", policyListBean.getProduct_name());
            extras.putInt("product_id", policyListBean.getProduct_id());
            extras.putInt("organization_id", policyListBean.getOrganization_id());
            extras.putInt("product_policy_id", policyListBean.getProduct_policy_id());
            extras.putString("organization_name", policyListBean.getOrganization_name());
            extras.putString("organization_logo", policyListBean.getOrganization_logo());
            extras.putInt("car_type", policyListBean.getCar_type());
            intent.putExtras(extras);
            // The caller tells this result apart by the code 2224.
            setResult(2224, intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only if still open, then clears the reference so later code cannot use a closed
        // instance.
        if(realm!=null){
            if(!realm.isClosed()){
                realm.close();
            }
            realm=null;
        }
    }

}
