/*
 * Shows one customer-service contact, taking the name, email and portrait URL from the starting
 * intent's extras. The name and email text are filled in initData. The portrait is loaded as a
 * circular image when a URL is given, and the placeholder drawable is shown otherwise. The toolbar
 * back button closes the screen.
 */
package com.dorrivex.mgccar.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.widget.CircleImageView;

public class ContactCustomerServiceActivity extends BaseCompatActivity {
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_email)
    TextView tvCustomerEmail;
    String cusName;
    String email;
    String imgHead;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("客服");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the three strings stay null.
        if (bundle != null) {
            cusName = bundle.getString("strName");
            email = bundle.getString("strEmile");
            imgHead = bundle.getString("serviceUrl");
        }
        tvCustomerName.setText(cusName);
        tvCustomerEmail.setText("邮箱: " + email);
        // A null or empty URL skips the image load and shows the placeholder directly; a given URL
        // is loaded with the same placeholder.
        if (!TextUtils.isEmpty(imgHead)) {
            GlideLoader.loadCircleImage(imgHead, ivUserIcon, R.drawable.icon_mine_portrai_placeholder);
        } else {
            ivUserIcon.setImageResource(R.drawable.icon_mine_portrai_placeholder);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back id is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
