/*
 * Shows a three-tab payment screen with total, received and pending tabs, each a fragment in a
 * ViewPager under a custom sliding tab strip. initData reads the date range, the query type, the
 * start tab and the per-tab count and status arrays from the extras, then calls initViewData.
 * initViewData builds the fragments and the titles in the same order, attaches the pager adapter
 * and picks the starting page. The inner adapter reads the activity's shared fragments and
 * titeList, so index i in one must match index i in the other.
 */
package com.dorrivex.mgccar.statis.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.statis.fragment.HadReturnFragment;
import com.dorrivex.mgccar.statis.fragment.ReturnDetailFragment;
import com.dorrivex.mgccar.statis.fragment.StayBackFragment;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTab;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTitle;

import java.util.ArrayList;
import java.util.List;

public class RrevicePaymentTabActivity extends BaseCompatActivity {
    @BindView(R.id.table)
    PagerSlidingTab pagerSlidingTab;
    @BindView(R.id.viewpaper)
    ViewPager viewPager;
    private List<Fragment> fragments;
    List<PagerSlidingTitle> titeList = new ArrayList<>();
    String start_date;
    String end_date;
    int query_type;
    int count;
    int status;
    /**
     * Index of the tab shown first; 0 when the extra is absent.
     */
    int postion = 0;
    /**
     * Element i gives the status and count for the i-th tab; a missing or short array yields 0 for
     * that tab.
     */
    int[] statusArr;
    int[] countArr;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("回款");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            end_date = bundle.getString("end_date");
            start_date = bundle.getString("start_date");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
            postion = bundle.getInt("position", 0);
            statusArr = bundle.getIntArray("status_arr");
            countArr = bundle.getIntArray("count_arr");
        }
        initViewData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_received_payment;
    }

    private void initViewData() {
        fragments = new ArrayList<>();
        // Indexes 0, 1 and 2 here must line up with the three titles added below and with the two
        // arrays.
        fragments.add(ReturnDetailFragment.newInstance(start_date,end_date,getCount(0),query_type,getStatus(0)));
        fragments.add(HadReturnFragment.newInstance(start_date,end_date,getCount(1),query_type,getStatus(1)));
        fragments.add(StayBackFragment.newInstance(start_date,end_date,getCount(2),query_type,getStatus(2)));
        /** Table的标题及图片*/
        titeList.add(new PagerSlidingTitle("总回款", getResources().getColor(R.color.red_FFF5A623), R.drawable.payment_top_total));
        titeList.add(new PagerSlidingTitle("已回款", getResources().getColor(R.color.red_FF1DC6BC), R.drawable.payment_top_complete));
        titeList.add(new PagerSlidingTitle("待回款", getResources().getColor(R.color.red_FF4A90E2), R.drawable.payment_top_wait));
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager()));
        pagerSlidingTab.setDividerColor(getResources().getColor(R.color.transparent));
        pagerSlidingTab.setPagerTitlesList(titeList);
        pagerSlidingTab.setViewTable(3);
        // Selects the start page without animation before the tab strip is attached to the pager.
        viewPager.setCurrentItem(postion,false);
        pagerSlidingTab.setViewPager(viewPager);
        // A limit of 3 with three pages keeps every tab's fragment alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not just the first, so the tab strip gets this call again
        // whenever the window returns to the front.
        if (hasFocus) {
            pagerSlidingTab.setIsRandColor(true);
        }
    }

    /**
     * Inner, not static, so it reads the activity's fragments and titeList directly.
     */
    public class FragmentPageAdapter extends FragmentPagerAdapter {
        public FragmentPageAdapter(FragmentManager fm) {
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
            return titeList.get(position).getTabTitle();
        }

    }



    /**
     * For countArr {5, 3, 2}, getCount(1) returns 3, getCount(3) returns 0, and a null array
     * returns 0; the shown calls only pass 0 to 2.
     */
    private int getCount(int postion){
        int count = 0;
        if (null != countArr && postion < countArr.length){
            count = countArr[postion];
        }

        return count;
    }

    /**
     * Works like getCount but on statusArr, with 0 as the fallback.
     */
    private int getStatus(int postion){
        int status = 0;
        if (null != statusArr && postion < statusArr.length){
            status = statusArr[postion];
        }

        return status;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.iv_toolbar_back:
                finish();
                break;
        }
    }
}
