/*
 * Shows the trims held in a PaulBrandBean from the launching intent as a vertical list and returns
 * the tapped one to the caller. initData reads the bean and builds the list. The item click builds
 * a result from the incoming extras with paulId and paulName added, then finishes. Without a bean
 * the screen closes at once.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.PaulBrandAdapter;
import com.dorrivex.mgccar.model.PaulBrandBean;

/**
 * 选择车型：品牌、车系之后的款式选择，返回 paulId / paulName
 */
public class PaulBrandActivity extends BaseCompatActivity {

    private RecyclerView rvPaulBrand;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_paul_brand;
    }

    @Override
    protected void initData() {
        super.initData();
        rvPaulBrand = findViewById(R.id.rv_paul_brand);
        setToolbar("选择车型");
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and a missing paulBrand entry both give null here, and the same
        // check below handles both.
        PaulBrandBean paulBrand = bundle == null ? null : (PaulBrandBean) bundle.getSerializable("paulBrand");
        if (paulBrand == null) {
            finish();
            return;
        }
        PaulBrandAdapter adapter = new PaulBrandAdapter(paulBrand.data);
        rvPaulBrand.setLayoutManager(new LinearLayoutManager(this));
        rvPaulBrand.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            PaulBrandBean.PaulBrandEntity entity = adapter.getItem(position);
            Intent intent = new Intent();
            // Copying the incoming extras first sends every other key the caller passed back in
            // the result. Only the paulBrand list is dropped, and only from the intent's own copy.
            intent.putExtras(bundle);
            intent.removeExtra("paulBrand");
            intent.putExtra("paulId", entity.id);
            intent.putExtra("paulName", entity.name);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
