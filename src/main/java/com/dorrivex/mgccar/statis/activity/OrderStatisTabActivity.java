/*
 * Shows order statistics as four swipeable tabs for one date range and query type, all taken from
 * the launching intent's extras. initData reads the extras first and then builds four fragments,
 * one per tab. Each tab gets its own count and status, looked up by tab index in the passed
 * arrays. The inner adapter serves those fragments to the ViewPager, and PagerSlidingTab draws the
 * matching titles, colours and icons. The fragment list and title list are shared fields and must
 * stay in the same order and size, since the adapter indexes both by the same page position.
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
import com.dorrivex.mgccar.statis.fragment.ErrorOrderFragment;
import com.dorrivex.mgccar.statis.fragment.HadOrderFragment;
import com.dorrivex.mgccar.statis.fragment.OrderDetailFragment;
import com.dorrivex.mgccar.statis.fragment.StayOrderFragment;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTab;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTitle;

import java.util.ArrayList;
import java.util.List;

public class OrderStatisTabActivity extends BaseCompatActivity {
    /**
     * Passed unchanged to every tab fragment; they stay null when the intent carries no extras.
     */
    String start_date, end_date;
    int query_type;
    int count;
    int status;
    /**
     * Index of the tab to show first, from the "position" extra; it is 0 when the extra is absent.
     */
    int currentPostion = 0;
    /**
     * Per-tab values indexed by tab position 0 to 3; either array may be null or shorter, and
     * getStatus and getCount then fall back to 0.
     */
    int[] statusArr;
    int[] countArr;
    @BindView(R.id.table)
    PagerSlidingTab pagerSlidingTab;
    @BindView(R.id.vp_report_process)
    ViewPager viewPager;
    /**
     * Filled once in initValue; the adapter's getCount uses this size while getPageTitle indexes
     * titeList, so both lists need four entries in the same order.
     */
    private List<Fragment> fragments;
    List<PagerSlidingTitle> titeList = new ArrayList<>();

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("订单");
    }

    @Override
    protected void initData() {
        super.initData();
        // initView must run before initValue, because the fragments are created from the fields
        // that initView fills.
        initView();
        initValue();
    }

    private void initView() {
        // Without extras every field keeps its default: null dates, zero ints and null arrays, so
        // each tab gets count 0 and status 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            end_date = bundle.getString("end_date");
            start_date = bundle.getString("start_date");
            query_type = bundle.getInt("query_type");
            count = bundle.getInt("count");
            status = bundle.getInt("status");
            currentPostion = bundle.getInt("position", 0);
            statusArr = bundle.getIntArray("status_arr");
            countArr = bundle.getIntArray("count_arr");
        }
    }

    private void initValue() {
        fragments = new ArrayList<>();
        // Tab i receives getCount(i) and getStatus(i); for example, count_arr {12, 3, 7, 2} gives
        // this first tab 12 and the second tab 3.
        fragments.add(OrderDetailFragment.newInstance(start_date, end_date, getCount(0), query_type, getStatus(0)));
        fragments.add(StayOrderFragment.newInstance(start_date, end_date, getCount(1), query_type, getStatus(1)));
        fragments.add(HadOrderFragment.newInstance(start_date, end_date, getCount(2), query_type, getStatus(2)));
        fragments.add(ErrorOrderFragment.newInstance(start_date, end_date, getCount(3), query_type, getStatus(3)));
        // Each title pairs a tab label with its own colour and top icon, in the same order as the
        // fragments above.
        titeList.add(new PagerSlidingTitle("总报单", getResources().getColor(R.color.red_FFF5A623), R.drawable.order_top_total));
        titeList.add(new PagerSlidingTitle("审核中", getResources().getColor(R.color.red_FF4A90E2), R.drawable.order_top_audit));
        titeList.add(new PagerSlidingTitle("已通过", getResources().getColor(R.color.red_FF1DC6BC), R.drawable.order_top_adopt));
        titeList.add(new PagerSlidingTitle("未通过", getResources().getColor(R.color.red_FFFF6C75), R.drawable.order_top_not_through));
        // The adapter is set before the tab strip is attached, so the strip can read the page
        // count and titles from it.
        viewPager.setAdapter(new FragmentPageAdapter(this.getSupportFragmentManager()));
        pagerSlidingTab.setDividerColor(getResources().getColor(R.color.transparent));
        pagerSlidingTab.setPagerTitlesList(titeList);
        // Four matches the number of fragments and titles added above.
        pagerSlidingTab.setViewTable(4);
        // Jumps straight to the requested tab without a scroll animation.
        viewPager.setCurrentItem(currentPostion, false);
        pagerSlidingTab.setViewPager(viewPager);
        pagerSlidingTab.setIsRandColor(true);
        // A limit of 4 covers the three other pages, so no tab's fragment view is torn down while
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the random-colour setting each time the window regains focus.
        if (hasFocus) {
            pagerSlidingTab.setIsRandColor(true);
        }
    }

    /**
     * Returns statusArr[postion] only when the array exists and the index is inside it; for
     * example, a two-element array gives 0 for position 3.
     */
    private int getStatus(int postion) {
        if (statusArr != null && postion < statusArr.length) {
            return statusArr[postion];
        }
        return 0;
    }

    private int getCount(int postion) {
        if (countArr != null && postion < countArr.length) {
            return countArr[postion];
        }
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_received_payment;
    }


    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back button is handled, and it closes the screen.
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    /**
     * Reads the activity's fragments and titeList directly, so both lists must be filled before
     * the ViewPager first asks for pages.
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
}
