/*
 * Hosts the month analysis screen: it reads the "time" string from the launching intent and shows
 * an AddNewAnalysisFragment for that time inside the fl_month container. If the intent carries no
 * extras, the activity closes before any fragment is added. The toolbar back button also closes
 * the activity.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.statis.fragment.AddNewAnalysisFragment;

public class AddAnalysisMonthReportActivity extends BaseCompatActivity{
    private String time = "";
    private int type = 2;
    @BindView(R.id.fl_month)
    FrameLayout flMonth;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_analysis_month;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("分析");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no time to analyse, so the screen closes instead of showing a
        // fragment built from the default empty string.
        if (bundle == null) {
            finish();
            return;
        }
        time = bundle.getString("time", "");
        // The stored type is not used when the fragment is built below, which always receives the
        // literal 2 and "month".
        type = bundle.getInt("type", 2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        AddNewAnalysisFragment fragment = AddNewAnalysisFragment.newInstantFragment(time, 2, "month");
        // Replace, not add, so a second initData call cannot stack two fragments in the container.
        transaction.replace(R.id.fl_month, fragment);
        // This commit still goes ahead if the activity's state has already been saved, but then
        // the change can be lost when the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSingleClick(View v) {
        if(v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }
}
