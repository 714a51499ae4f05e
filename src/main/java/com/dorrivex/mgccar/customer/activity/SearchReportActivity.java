/*
 * Searches customer reports by name or phone and lists the hits. Pressing the keyboard's search
 * action with a non-blank query hides the keyboard and asks the presenter for results. searchSuc
 * fills the list and toggles the no-data label, and SearchError shows a toast. Tapping a row opens
 * either the declaration editor or the customer detail, and the phone icon opens the dialer.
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
import com.dorrivex.mgccar.customer.adapter.CustomerListAdapter;
import com.dorrivex.mgccar.customer.presenter.SearchReportPresenter;
import com.dorrivex.mgccar.customer.view.ISearchReportView;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.util.ToastUtil;

/**
 * 报单搜索
 */
public class SearchReportActivity extends BaseCompatActivity implements ISearchReportView, CustomerListAdapter.ClickCustom {

    private EditText etSearchContent;
    private TextView tvSearchCancel;
    private RecyclerView recyclerView;
    private TextView tvNoData;

    private SearchReportPresenter presenter;
    private CustomerListAdapter adapter;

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
        presenter = new SearchReportPresenter(this);
        addPresenter(presenter);
        etSearchContent.setHint("请输入客户姓名或手机号");
        // Only IME_ACTION_SEARCH with a non-empty trimmed query is consumed. Other actions return
        // false and keep the keyboard's default handling, so a blank query does nothing.
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            String key = etSearchContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(key)) {
                hideInputMethodManager();
                presenter.getSearchCustomer(1, key);
                return true;
            }
            return false;
        });
        tvSearchCancel.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; results arrive only through searchSuc.
        recyclerView.setAdapter(adapter = new CustomerListAdapter(null));
        adapter.setClickCustom(this);
    }

    @Override
    public void searchSuc(CustomerListResponse response) {
        adapter.setList(response.data);
        // Reads the adapter's own list after the replacement rather than response.data, so the
        // label follows what the list now holds.
        tvNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void SearchError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void clickItem(View v, CustomerListResponse.CustomerList item) {
        // A status_name of 未上传 (not uploaded) opens EditDeclarationActivity. Any other value, null
        // included, opens CustomerDetailActivity, because equals is called on the literal.
        Intent intent = new Intent(this, "未上传".equals(item.status_name) ? EditDeclarationActivity.class : CustomerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("finance_id", item.finance_id);
        bundle.putString("status_name", item.status_name);
        bundle.putInt("status", item.status);
        bundle.putString("product_name", item.product_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void clickCutomByIvPhone(View v, String phone) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
