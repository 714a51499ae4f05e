/*
 * Shows a customer detail list and opens the customs declaration screen from its button.
 * newInstance stores customerId, grade and a lazy_mode flag set to true in the arguments, and
 * initData reads the first two back. A fragment created without arguments keeps customerId 0 and
 * grade null. The adapter is attached with no data.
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
import com.dorrivex.mgccar.fiance.adapter.CustomerFianceAdapter;

//详情页
public class CustomerFianceFragment extends BaseFragment {

    @BindView(R.id.ryc_fiance_detail)
    RecyclerView rycFianceDetail;
    @BindView(R.id.tv_detail_clue)
    TextView tvSaveClue;

    CustomerFianceAdapter adapter;
    int customerId;
    String grade;
    String fromActiviy = "customerFianceFragment";

    public static CustomerFianceFragment newInstance(int customerId, String grade) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", true);
        args.putInt("customerId", customerId);
        args.putString("grade", grade);
        CustomerFianceFragment fragment = new CustomerFianceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getInt("customerId");
            // A missing grade becomes an empty string rather than null.
            grade = bundle.getString("grade", "");
        }
        tvSaveClue.setOnClickListener(this);
        adapter = new CustomerFianceAdapter(null);
        rycFianceDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rycFianceDetail.setAdapter(adapter);

    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_fiance_detail_info;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_clue:
                // Launches with empty name, phone and carWay extras and this fragment's "from"
                // marker.
                Intent intent = new Intent(getActivity(), CustomsDeclarationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name","");
                bundle.putString("phone","");
                bundle.putString("carWay","");
                bundle.putString("from",fromActiviy);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


}
