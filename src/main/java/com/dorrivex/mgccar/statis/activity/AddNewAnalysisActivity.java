/*
 * Switches between two AddNewAnalysisFragment instances shown in fl_content, driven by two tab
 * texts. initData reads time and type from the extras and opens tab 1. onSingleClick calls
 * openFrgment with 1 or 2 and recolours the tabs. openFrgment creates each fragment the first time
 * its tab is opened, and after that only hides and shows them, so both keep their state across
 * switches. currentPage records the open tab so that repeated clicks do nothing.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.statis.fragment.AddNewAnalysisFragment;

public class AddNewAnalysisActivity extends BaseCompatActivity {

    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_current_Time)
    TextView tvCurrentTime;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Created lazily by openFrgment. Null means that tab has never been opened.
     */
    AddNewAnalysisFragment monthFragment;
    AddNewAnalysisFragment dayFragment;
    String time;
    int type;

    @Override
    protected void initData() {
        super.initData();

        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            time = mBundle.getString("time");
            type = mBundle.getInt("type");
        }

        // The activity itself is registered as the click listener for both tabs.
        tvCurrentMonth.setOnClickListener(this);
        tvCurrentTime.setOnClickListener(this);
        openFrgment(1);
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("分析");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_anaysis;
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else if (id == R.id.tv_current_Time) {
            openFrgment(1);
            // The chosen tab gets white text on grey and the other gets grey text on white. The
            // colours change even when openFrgment returns early because that tab is already open.
            tvCurrentTime.setTextColor(getResources().getColor(R.color.white));
            tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
            tvCurrentMonth.setTextColor(getResources().getColor(R.color.color_999999));
            tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (id == R.id.tv_current_month) {
            openFrgment(2);
            tvCurrentMonth.setTextColor(getResources().getColor(R.color.white));
            tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
            tvCurrentTime.setTextColor(getResources().getColor(R.color.color_999999));
            tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Starts at 0, which matches neither tab, so the first openFrgment(1) from initData is not
     * skipped.
     */
    private int currentPage = 0;

    /**
     * The parameter type shadows the field, so the fragments receive 1 or 2 here, not the type
     * read from the extras.
     */
    private void openFrgment(int type) {
        if (currentPage == type) {
            return;
        }

        currentPage = type;

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        // Every existing fragment is hidden first, so exactly the chosen one ends up visible after
        // the show below.
        if (dayFragment != null) {
            transaction.hide(dayFragment);
        }

        if (monthFragment != null) {
            transaction.hide(monthFragment);
        }

        if (type == 1) {
            if (dayFragment == null) {
                dayFragment = AddNewAnalysisFragment.newInstantFragment(time, type, "daily");
                // add happens only on the first visit to a tab. Later visits only show the
                // existing instance.
                transaction.add(R.id.fl_content, dayFragment);
            }

            transaction.show(dayFragment);
        } else if (type == 2) {
            if (monthFragment == null) {
                monthFragment = AddNewAnalysisFragment.newInstantFragment(time, type, "daily");
                transaction.add(R.id.fl_content, monthFragment);
            }

            transaction.show(monthFragment);
        }

        // Unlike commit, this does not throw if the activity's state has already been saved, but
        // the change can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

}
