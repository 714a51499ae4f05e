/*
 * Shows member-level store-arrival reports in a daily tab and a monthly tab. initData reads only
 * the tag extra and passes it to both fragments. The inner adapter serves pages from the shared
 * fragment list and titles from the titles array, and the screen always opens on the daily tab.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.statis.fragment.DailyReportCurrentMonthMemberFragment;
import com.dorrivex.mgccar.statis.fragment.DailyReportTodayMemberFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 当日 本月 tab
 */
public class ReportArriveTabMemberActivity extends BaseCompatActivity {

    private String[] titles = {"当日", "本月"};
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    private PageViewAdapter pageViewAdapter;
    String tag;
    int currentPostion=0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_clue_pool;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("到店");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, tag stays null and both fragments are created with null.
            tag = bundle.getString("tag");
        }
        // Both fragments are added before the adapter is attached, so the pager starts with
        // exactly two pages.
        fragments = new ArrayList<>();
        DailyReportTodayMemberFragment dailyReportTodayMemberFragment = DailyReportTodayMemberFragment.newInstance(tag);//当日
        fragments.add(dailyReportTodayMemberFragment);
        DailyReportCurrentMonthMemberFragment dailyReportCurrentMonthGroupFragment = DailyReportCurrentMonthMemberFragment.newInstance(tag);
        fragments.add(dailyReportCurrentMonthGroupFragment);

        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageViewAdapter);
        tl_tabs.setupWithViewPager(viewPager);
        // Always starts on the daily tab, position 0.
        viewPager.setCurrentItem(0);
        tl_tabs.setTabTextColors(ContextCompat.getColor(this, R.color.color_666666), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    /**
     * Reads the activity's fragment list and titles array by position, so both must have the same
     * number of entries.
     */
    private class PageViewAdapter extends FragmentPagerAdapter {

        public PageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
