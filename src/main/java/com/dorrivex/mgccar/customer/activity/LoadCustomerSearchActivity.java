/*
 * Runs a loan-customer search on a typed keyword and lists the results, routing a tapped row to
 * the screen that fits it. Views are looked up by id in initData rather than through field
 * binding. The search presenter returns results through getLoadCustomerSucceed, and the adapter
 * reports row and phone taps back through the ClickCustom callbacks.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.LoadCustomerAdapter;
import com.dorrivex.mgccar.customer.presenter.SearchLoadCustomerPresenter;
import com.dorrivex.mgccar.customer.utils.OrderUtils;
import com.dorrivex.mgccar.customer.view.ISearchLoadCustomerView;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.ToastUtil;

/**
 * 贷款客户搜索
 */
public class LoadCustomerSearchActivity extends BaseCompatActivity implements ISearchLoadCustomerView, LoadCustomerAdapter.ClickCustom {

    /**
     * Assigned in initData, so none of these views can be used before it runs.
     */
    private EditText etSearchContent;
    private TextView tvSearchCancel;
    private RecyclerView recyclerView;
    private TextView tvNoData;

    private SearchLoadCustomerPresenter presenter;
    private LoadCustomerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        super.initData();
        etSearchContent = findViewById(R.id.et_search_content);
        tvSearchCancel = findViewById(R.id.tv_search_cancel);
        recyclerView = findViewById(R.id.recycler_view);
        tvNoData = findViewById(R.id.tv_no_data);
        presenter = new SearchLoadCustomerPresenter(this);
        addPresenter(presenter);
        etSearchContent.setHint("请输入客户姓名或手机号");
        // Only the keyboard's search action with a non-empty trimmed keyword starts a query and
        // returns true to consume the action; anything else returns false and keeps the default
        // handling.
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            String key = etSearchContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(key)) {
                hideInputMethodManager();
                presenter.getSearchCustomer(true, 1, key);
                return true;
            }
            return false;
        });
        tvSearchCancel.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and gets its rows from the first search result.
        recyclerView.setAdapter(adapter = new LoadCustomerAdapter(null));
        adapter.setClickCustom(this);
    }

    @Override
    public void getLoadCustomerSucceed(boolean isRefresh, LoadCustomerResponse response) {
        // Each result replaces the whole list whatever isRefresh says, and the empty label shows
        // when the list ends up empty.
        adapter.setList(response.list);
        tvNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getLoadCustomerError(String msg, int code, boolean isRefresh) {
        // A failed search only shows the message and leaves the current list as it is.
        ToastUtil.showToast(msg);
    }

    @Override
    public void clickItem(View v, LoadCustomerResponse.ListBean item) {
        // A customer with more than one entry (count above 1) opens CustomerMoreEntryActivity with
        // this row's ids; a single entry is routed by OrderUtils.
        if (item.count > 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", item.finance_id);
            bundle.putString("user_name", item.user_name);
            bundle.putString("id_num", item.id_num);
            bundle.putInt("status", item.status);
            bundle.putInt("organization_id", item.organization_id);
            bundle.putInt("product_policy_id", item.product_policy_id);
            bundle.putInt("car_type", item.car_type);
            startActivity(new Intent(this, CustomerMoreEntryActivity.class).putExtras(bundle));
        } else {
            OrderUtils.customerListItemClick(this, item);
        }
    }

    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
