/*
 * Hosts five tabs, ClueFragment, IntentFragment, SureCarFragment, SubmitCarFragment and
 * DefeatFragment, in a ViewPager tied to a TabLayout, plus toolbar actions for tasks, search and
 * creating a clue or customer. The fragments list and titles array are parallel by index, and
 * changeFragmentByTag depends on that order when it maps a tag to a page. When a tab is selected,
 * or onRefreshCurrentFragment is called, that tab's fragment is asked to reload if it implements
 * PullToRefreshListener. initData must run before setTag or onRefreshCurrentFragment, because both
 * use the pager and the fragments list that it builds.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.fiance.activity.CreateClueActivity;
import com.dorrivex.mgccar.fiance.activity.CreateCustomerActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerTaskActivity;
import com.dorrivex.mgccar.fiance.activity.SearchCustomerActivity;
import com.dorrivex.mgccar.personal.activity.SelectTitleDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomerDianceFragment extends BaseFragment{
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_toolbar_confirm)
    TextView tvToolbarConfirm;
    @BindView(R.id.rl_iv_search)
    RelativeLayout rl_iv_search;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(com.qmaiche.networklib.R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Looked up by the same index as fragments, so both must keep the same length and order.
     */
    private String[] titles = {"线索", "意向", "订车", "交车", "战败"};
    private PageViewAdapter pageViewAdapter;
    private List<Fragment> fragments;
    String tag;
    /**
     * Options for the create dialog; toActivity matches the chosen title against these exact
     * strings.
     */
    List<SelectTitleDialog.SimpleSelectTitleBean> createList = new ArrayList<>();
    SelectTitleDialog.SimpleSelectTitleBean simpleSelectTitleBean;

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_customer_home;
    }

    @Override
    protected void initData() {
        super.initData();
        initView();
        rl_iv_search.setOnClickListener(this);
        tvToolbarConfirm.setOnClickListener(this);
        tv_task.setOnClickListener(this);
        createList.add(new SelectTitleDialog.SimpleSelectTitleBean("创建线索"));
        createList.add(new SelectTitleDialog.SimpleSelectTitleBean("创建客户"));
    }

    private void initView() {
        // Extras come from the host activity's intent, not from fragment arguments; a "tag" extra
        // there picks the starting tab.
        Bundle bundle = getActivity().getIntent().getExtras();
        fragments = new ArrayList<>();
        fragments.add(new ClueFragment());
        fragments.add(new IntentFragment());
        fragments.add(new SureCarFragment());
        fragments.add(new SubmitCarFragment());
        fragments.add(new DefeatFragment());
        pageViewAdapter = new PageViewAdapter(getChildFragmentManager());
        vpPager.setAdapter(pageViewAdapter);
        tlTabs.setupWithViewPager(vpPager);
        if (bundle != null) {
            tag = bundle.getString("tag");
            changeFragmentByTag();
        }else {
            vpPager.setCurrentItem(0);
        }
        // A limit of 1 keeps one page on each side of the current one alive.
        vpPager.setOffscreenPageLimit(1);
        tlTabs.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_333333), ContextCompat.getColor(getActivity(), R.color.home_FFFF7C7B));
        tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.home_FFFF7C7B));

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //切换fragment,刷新数据
                if (fragments.get(i) instanceof PullToRefreshListener) {
                    PullToRefreshListener fragment = (PullToRefreshListener) fragments.get(i);
                    fragment.onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onSingleClick(View v) {
        // Dispatches by view id across the three toolbar views wired up in initData.
        switch (v.getId()) {
            case R.id.tv_task://任务
                Intent intent = new Intent(getActivity(), CustomerTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_toolbar_confirm://创建
                MobclickAgent.onEvent(getActivity(), "customer_create_id");
                showcreateClueDialog();
                break;
            case R.id.rl_iv_search://搜索
                Intent intentSearch = new Intent(getActivity(), SearchCustomerActivity.class);
                startActivity(intentSearch);
                break;
        }
    }

    /**
     * The chosen entry is stored in simpleSelectTitleBean before toActivity runs, and toActivity
     * reads that field.
     */
    public void showcreateClueDialog() {
        new SelectTitleDialog.Builder(getActivity())
                .setTitle(getString(R.string.str_create))
                .setDataList(createList)
                .setClickItem(obj -> {
                    simpleSelectTitleBean = (SelectTitleDialog.SimpleSelectTitleBean) obj;
                    toActivity();
                }).createDialog();
    }

    /**
     * Lets a caller switch tabs by fragment name. For example, setTag("SureCarFragment") jumps to
     * page 2 without animation.
     */
    public void setTag(String t) {
        this.tag = t;
        changeFragmentByTag();
    }

    /**
     * 刷新当前fragment显示的数据
     */
    public void onRefreshCurrentFragment(){
        // Reads the list entry at the current index, which instantiateItem keeps pointing at the
        // instance actually shown.
        Fragment fragment = fragments.get(vpPager.getCurrentItem());
        if (fragment != null && fragment instanceof CustomerDianceFragment.PullToRefreshListener) {
            CustomerDianceFragment.PullToRefreshListener RefrencactListener = (CustomerDianceFragment.PullToRefreshListener) fragment;
            RefrencactListener.onRefresh();
        }
    }

    /**
     * An empty or null tag goes to page 0 with the pager's default scrolling, and each known name
     * jumps straight to its index. Any other string leaves the current page unchanged.
     */
    private void changeFragmentByTag() {
        if (TextUtils.isEmpty(tag)) {
            vpPager.setCurrentItem(0);
        } else if (tag.equals("ClueFragment")) {
            vpPager.setCurrentItem(0, false);
        } else if (tag.equals("IntentFragment")) {
            vpPager.setCurrentItem(1, false);
        } else if (tag.equals("SureCarFragment")) {
            vpPager.setCurrentItem(2, false);
        } else if (tag.equals("SubmitCarFragment")) {
            vpPager.setCurrentItem(3, false);
        } else if (tag.equals("DefeatFragment")) {
            vpPager.setCurrentItem(4, false);
        }
    }
    /**
     * Serves the fragments list and the titles array by position.
     */
    private class PageViewAdapter extends FragmentPagerAdapter {

        public PageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager already holds a fragment for this position, as after
            // recreation, super returns that instance instead of calling getItem. Writing it back
            // into the list makes later refresh calls reach the visible instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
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

    /**
     * Both create options pass the same "from" marker; only the target activity and the analytics
     * event differ.
     */
    private void toActivity() {
        Intent intent = null;
        Bundle bundle = new Bundle();
        if (simpleSelectTitleBean.getTitle().equals("创建线索")) {
            MobclickAgent.onEvent(getActivity(), "addClue_id");
            intent = new Intent(getActivity(), CreateClueActivity.class);
            bundle.putString("from", "createClueActivity");
            intent.putExtras(bundle);
        } else if (simpleSelectTitleBean.getTitle().equals("创建客户")) {
            MobclickAgent.onEvent(getActivity(), "addCustomer_id");
            intent = new Intent(getActivity(), CreateCustomerActivity.class);
            bundle.putString("from", "createClueActivity");
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Implemented by tab fragments so the host can ask any tab to reload without knowing its
     * class.
     */
    public interface PullToRefreshListener {
        void onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the inherited presenter if one is set, then drops the reference.
        if (presenter!=null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
