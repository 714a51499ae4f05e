/*
 * Shows a two-tab screen for one group: a member fragment on the first page and a source fragment
 * on the second, with the group's name as the toolbar title. initBaseView reads "tag", "team_id",
 * "status", "poolGroupNmu" and "groupName" from the intent. initData then builds both fragments
 * from those fields and hands them to PageViewAdapter, which serves them to the ViewPager by
 * position. Tab labels come from the titles array, which must match the fragments list in length
 * and order.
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
import com.dorrivex.mgccar.statis.fragment.ReportCluePoolMemberFragment;
import com.dorrivex.mgccar.statis.fragment.ReportPoolMemberSourceFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportCluePoolTabMemberSourceActivity extends BaseCompatActivity{

    /**
     * Tab labels indexed by page position, pairing entry i with fragments.get(i).
     */
    private String[] titles = new String[]{"成员", "来源"};
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private PageViewAdapter pageViewAdapter;
    private List<Fragment> fragments;
    String tag;
    String groupName;
    int team_id;
    int status;
    /**
     * Read from the "poolGroupNmu" extra and passed to both fragments, though in a different
     * argument position in each.
     */
    int poolGroupNmu;
    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The extras are read here rather than in initData. The fragments built in initData use
        // these fields, so they see null and 0 unless this has run first.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("tag");
            team_id=bundle.getInt("team_id");
            status=bundle.getInt("status");
            poolGroupNmu=bundle.getInt("poolGroupNmu");
            groupName=bundle.getString("groupName");
        }
        // groupName is null when the intent carries no extras.
        setToolbar(groupName);
    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        // Arguments are (tag, team_id, poolGroupNmu, status); index 0 pairs with titles[0].
        ReportCluePoolMemberFragment reportCluePoolGroupFragment = ReportCluePoolMemberFragment.newInstance(tag,team_id,poolGroupNmu,status);
        fragments.add(reportCluePoolGroupFragment);

        // This factory takes (tag, poolGroupNmu, team_id), a different order from the call above,
        // so check each signature when changing the arguments.
        ReportPoolMemberSourceFragment reportCluePoolAnalysisFragment = ReportPoolMemberSourceFragment.newInstance(tag,poolGroupNmu,team_id);
        fragments.add(reportCluePoolAnalysisFragment);

        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageViewAdapter);
        // Builds one tab per adapter page, labelled by getPageTitle.
        tl_tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //设置选中和未选中的颜色
        tl_tabs.setTabTextColors(ContextCompat.getColor(ReportCluePoolTabMemberSourceActivity.this, R.color.color_666666), ContextCompat.getColor(ReportCluePoolTabMemberSourceActivity.this, R.color.home_FFFF7C7B));
        //设置底部滑动指示器的颜色
        tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(ReportCluePoolTabMemberSourceActivity.this, R.color.home_FFFF7C7B));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_clue_pool;
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId()==R.id.iv_toolbar_back){
            finish();
        }
    }

    private class PageViewAdapter extends FragmentPagerAdapter {

        public PageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Would throw ArrayIndexOutOfBoundsException if fragments outgrew titles.
            return titles[position];
        }

    }
}
