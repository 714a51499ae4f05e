/*
 * Shows a two-tab screen titled by a fixed toolbar string: a group fragment on the first page and
 * a member-source fragment on the second. initData reads "tag", "status", "team_id" and "num" from
 * the intent, creates both fragments in tab order, and gives the list to PageViewAdapter. That
 * adapter serves the fragments to the ViewPager by position. The TabLayout takes its labels from
 * titles, so the titles array and the fragments list must keep the same length and the same order.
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
import com.dorrivex.mgccar.statis.fragment.ReportCluePoolGroupFragment;
import com.dorrivex.mgccar.statis.fragment.ReportIntentMemberSourceFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReportIntentPoolActivity extends BaseCompatActivity implements OnRefreshListener {

    /**
     * Tab labels indexed by page position; entry i names fragments.get(i).
     */
    private String[] titles = new String[]{"小组", "等级"};


    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private PageViewAdapter pageViewAdapter;
    private List<Fragment> fragments;
    String tag;
    /**
     * All three stay 0 when the intent has no extras, because Bundle reads are skipped.
     */
    int team_id, status,num;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("意向池");

    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // A missing key also gives 0 from getInt and null from getString, so each page then
        // receives those defaults.
        if (bundle != null) {
            tag = bundle.getString("tag");
            status = bundle.getInt("status");
            team_id = bundle.getInt("team_id");
            num = bundle.getInt("num");
        }

        fragments = new ArrayList<>();
        // The group fragment receives team_id in its second argument, while the intent's "num"
        // goes only to the second page.
        ReportCluePoolGroupFragment reportCluePoolGroupFragment = ReportCluePoolGroupFragment.newInstance(tag, team_id, status);
        fragments.add(reportCluePoolGroupFragment);

        // Arguments are (tag, num, team_id); the order must follow this factory's own signature.
        ReportIntentMemberSourceFragment reportCluePoolAnalysisFragment = ReportIntentMemberSourceFragment.newInstance(tag, num, team_id);
        fragments.add(reportCluePoolAnalysisFragment);

        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageViewAdapter);
        // Creates one tab per page from the adapter, using getPageTitle for each label.
        tl_tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //设置选中和未选中的颜色
        tl_tabs.setTabTextColors(ContextCompat.getColor(ReportIntentPoolActivity.this, R.color.color_666666), ContextCompat.getColor(ReportIntentPoolActivity.this, R.color.home_FFFF7C7B));
        //设置底部滑动指示器的颜色
        tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(ReportIntentPoolActivity.this, R.color.home_FFFF7C7B));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_clue_pool;
    }


    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    private class PageViewAdapter extends FragmentPagerAdapter {

        public PageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the fragment made in initData; none are created here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Would throw ArrayIndexOutOfBoundsException if fragments held more pages than titles.
            return titles[position];
        }
    }

}
