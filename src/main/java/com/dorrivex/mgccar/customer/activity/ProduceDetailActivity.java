/*
 * Shows one finance product: the organization name, logo and product name come from the intent
 * extras, and the product's active policies come from the local Realm store. A presenter asks
 * whether the organization allows fast applications, and the fast-apply button appears only on a
 * positive answer. Both apply buttons open NewLoadActivity with the original extras, the first
 * policy's id and a from-type flag of 0 or 1.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.ProduceDetailAdapter;
import com.dorrivex.mgccar.customer.presenter.ProductDetailCheckFastPresenter;
import com.dorrivex.mgccar.customer.view.IProductDetailCheckFastView;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProductDetailCheckFastResponse;
import com.dorrivex.mgccar.util.GlideLoader;

import io.realm.RealmResults;

/**
 * 金融产品详情：产品政策列表，申请贷款 / 快速申请
 */
public class ProduceDetailActivity extends BaseCompatActivity implements IProductDetailCheckFastView {

    private ImageView ivOrganizationLogo;
    private TextView tvOrganizationName;
    private TextView tvProductName;
    private RecyclerView rvPolicy;
    private TextView tvApply;
    private TextView tvFastApply;

    /**
     * Kept so that toNewLoad can forward every launch key to the next screen.
     */
    private Bundle extras;
    private RealmResults<PolicyListBean> policies;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_produce_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        ivOrganizationLogo = findViewById(R.id.iv_organization_logo);
        tvOrganizationName = findViewById(R.id.tv_organization_name);
        tvProductName = findViewById(R.id.tv_product_name);
        rvPolicy = findViewById(R.id.rv_policy);
        tvApply = findViewById(R.id.tv_apply);
        tvFastApply = findViewById(R.id.tv_fast_apply);
        extras = getIntent().getExtras();
        // Without extras there is no product to show, so the screen closes before any view is
        // filled.
        if (extras == null) {
            finish();
            return;
        }
        setToolbar("产品详情");
        tvOrganizationName.setText(extras.getString("organization_name"));
        tvProductName.setText(extras.getString("product_name"));
        GlideLoader.loadImage(extras.getString("organization_logo"), ivOrganizationLogo, R.drawable.image);
        // Matches policies whose product_id equals the extra and whose status is 1. A missing
        // product_id extra reads as 0.
        policies = realm.where(PolicyListBean.class).equalTo("product_id", extras.getInt("product_id"))
                .equalTo("status", 1).findAll();
        rvPolicy.setLayoutManager(new LinearLayoutManager(this));
        rvPolicy.setAdapter(new ProduceDetailAdapter(this, policies));
        tvApply.setOnClickListener(this);
        tvFastApply.setOnClickListener(this);
        // Stays hidden until checkFastSuccess reports fast_loan == 1, so the button does not show
        // while the check is pending or after it fails.
        tvFastApply.setVisibility(View.GONE);
        ProductDetailCheckFastPresenter presenter = new ProductDetailCheckFastPresenter(this);
        addPresenter(presenter);
        presenter.checkProductFast(extras.getInt("organization_id"));
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                toNewLoad(0);
                break;
            case R.id.tv_fast_apply:
                toNewLoad(1);
                break;
            default:
                super.onSingleClick(v);
        }
    }

    private void toNewLoad(int fromType) {
        // With no matching policy there is no product_policy_id to send, so the tap does nothing.
        if (policies == null || policies.isEmpty()) {
            return;
        }
        // A copy, so the keys added below leave the stored extras unchanged and a second tap
        // starts from the same launch data.
        Bundle bundle = new Bundle(extras);
        // Only the first policy in the query result is used, whatever else the list shows.
        bundle.putInt("product_policy_id", policies.get(0).getProduct_policy_id());
        // 0 comes from the normal apply button and 1 from fast apply, as passed by onSingleClick.
        bundle.putInt("key_from_type", fromType);
        startActivity(new Intent(this, NewLoadActivity.class).putExtras(bundle));
    }

    @Override
    public void checkFastSuccess(ProductDetailCheckFastResponse response) {
        // A null response, or any fast_loan value other than 1, keeps the button hidden.
        tvFastApply.setVisibility(response != null && response.getFast_loan() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkFastError(Integer errorCode, String errorMsg) {
        tvFastApply.setVisibility(View.GONE);
    }
}
