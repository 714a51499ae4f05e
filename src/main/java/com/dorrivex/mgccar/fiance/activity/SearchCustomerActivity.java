/*
 * Searches customers by name or phone and opens a detail screen that depends on each result's
 * status. The keyboard's search action sends the trimmed keyword to SearchCustomerPresenter. Its
 * success callback replaces the adapter's list and shows or hides the no-data text, and its error
 * callback only shows a toast. A tapped row reaches clickItem through the adapter's ClickCustom
 * hook. clickItem packs the row into a Bundle and picks the target activity from the item's status
 * value.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.content.Intent;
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
import com.dorrivex.mgccar.fiance.adapter.SearchCustomerAdapter;
import com.dorrivex.mgccar.fiance.iview.ISearchCustomerView;
import com.dorrivex.mgccar.fiance.presenter.SearchCustomerPresenter;
import com.dorrivex.mgccar.model.SearchCustomerResponse;
import com.dorrivex.mgccar.util.ToastUtil;

/**
 * 客户搜索：按阶段（线索/意向/定车/提车/战败）进入对应详情
 */
public class SearchCustomerActivity extends BaseCompatActivity implements ISearchCustomerView, SearchCustomerAdapter.ClickCustom {

    private EditText etSearchContent;
    private TextView tvSearchCancel;
    private RecyclerView recyclerView;
    private TextView tvNoData;

    private SearchCustomerPresenter presenter;
    private SearchCustomerAdapter adapter;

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
        presenter = new SearchCustomerPresenter(this);
        addPresenter(presenter);
        etSearchContent.setHint("请输入客户姓名或手机号");
        // Only the search action with a non-empty trimmed key is consumed. Other actions, or a key
        // of only spaces, return false and leave the editor to handle them, so no request is sent
        // for blank input.
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            String key = etSearchContent.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(key)) {
                hideInputMethodManager();
                // The refresh flag is always true here, and the success callback replaces the
                // whole list whatever the flag says.
                presenter.getSearchCustomer(true, key);
                return true;
            }
            return false;
        });
        tvSearchCancel.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list stays empty until the first search
        // succeeds.
        recyclerView.setAdapter(adapter = new SearchCustomerAdapter(null));
        adapter.setClickCustom(this);
    }

    @Override
    public void getSearchCustomerSuccess(boolean isRefresh, SearchCustomerResponse response) {
        // setList replaces rather than appends, so a new search drops the previous results.
        adapter.setList(response.data);
        // The empty check reads the adapter's data after replacement rather than response.data.
        tvNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSearchCustomerError(String msg, int code, boolean isRefresh) {
        // A failed search only toasts, so the previous list and no-data state stay as they were.
        ToastUtil.showToast(msg);
    }

    @Override
    public void clickItem(View view, SearchCustomerResponse.DataBean item) {
        Bundle bundle = new Bundle();
        // customer_id goes into every bundle, while status 10 opens ClueDetailActivity with
        // nothing else added.
        bundle.putInt("customer_id", item.customer_id);
        if (item.status == 10) {
            startActivity(new Intent(this, ClueDetailActivity.class).putExtras(bundle));
            return;
        }
        // The type name is added only when present: brand "A", series "B" and an empty type give
        // "A B", and a type "C" gives "A B C".
        String carType = item.brand_name + " " + item.series_name + (TextUtils.isEmpty(item.type_name) ? "" : " " + item.type_name);
        bundle.putString("name", item.user_name);
        bundle.putString("phone", item.phone);
        bundle.putString("carType", carType);
        bundle.putString("grade", item.intention_level);
        bundle.putInt("pay_type", item.pay_type);
        bundle.putString("brand_name", item.brand_name);
        bundle.putString("series_name", item.series_name);
        bundle.putString("type_name", item.type_name);
        bundle.putInt("brand_id", item.brand_id);
        bundle.putInt("series_id", item.series_id);
        bundle.putInt("type_id", item.type_id);
        // Only status 20 switches to IntentCustomerDetailActivity. Statuses 30, 40 and any other
        // value stay on CustomerDetailInfoActivity and differ only in their time extras and tag;
        // bundle keys are kept exactly as spelled.
        Class<?> target = CustomerDetailInfoActivity.class;
        if (item.status == 20) {
            target = IntentCustomerDetailActivity.class;
            bundle.putString("create_time", item.create_time);
            bundle.putString("tag", "IntentFragment");
        } else if (item.status == 30) {
            bundle.putString("createTime", item.create_time);
            bundle.putString("submintCarTime", item.car_time);
            bundle.putInt("money", item.subscription);
            bundle.putString("tag", "sureCarFragment");
        } else if (item.status == 40) {
            bundle.putString("submintTime", item.car_time);
            bundle.putString("tag", "submintCarFragment");
        } else {
            bundle.putString("defateTime", item.create_time);
            bundle.putString("tag", "defratCarFragment");
        }
        startActivity(new Intent(this, target).putExtras(bundle));
    }
}
