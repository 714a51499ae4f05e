/*
 * Reads "finance_id" (default 0) and "title" (default empty) from the intent extras and shows them
 * in a toast, or shows a toast saying the bundle is empty when there are no extras.
 */
package com.dorrivex.mgccar.activity;

import android.os.Bundle;
import android.view.View;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.ToastUtil;

public class TestActivity extends BaseCompatActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            int financeId = mBundle.getInt("finance_id", 0);
            String title = mBundle.getString("title", "");
            ToastUtil.showToast("financeId: " + financeId + "        title :" + title);
        } else {
            ToastUtil.showToast("Bundle为空");
        }
    }


    /**
     * Clicks are ignored; the screen only shows the toast from initData.
     */
    @Override
    protected void onSingleClick(View viewId) {
    }
}
