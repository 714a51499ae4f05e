/*
 * Shows the detail screen for one intent customer. It reads the customer id, tag and pay type from
 * the launching intent and asks ClueDetailPresenter for the clue detail. On success it fills the
 * header views and only then builds the two pages. The follow-up page and the customer-info page
 * share one ViewPager that is driven by two TabLayouts and wrapped in a SmartRefreshLayout, whose
 * load-more is passed only to the follow-up page. Confirming the defeat dialog sends a request
 * through CreateDefualtPresenter, and success returns to MainActivity with a tag naming the defeat
 * page.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.view.IClueDetailView;
import com.dorrivex.mgccar.fiance.fragment.CustomerInfoFragment;
import com.dorrivex.mgccar.fiance.fragment.FollowUpFragment;
import com.dorrivex.mgccar.fiance.iview.ICreateDefualtView;
import com.dorrivex.mgccar.fiance.presenter.ClueDetailPresenter;
import com.dorrivex.mgccar.fiance.presenter.CreateDefualtPresenter;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.dorrivex.mgccar.widget.CustomDialogPhone;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.MyScrollView;
import com.dorrivex.mgccar.widget.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向客户详情
 */
public class IntentCustomerDetailActivity extends BaseCompatActivity implements IClueDetailView, ICreateDefualtView, MyScrollView.OnScrollListener, OnLoadMoreListener {
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime; //到访时间
    @BindView(R.id.tv_name)
    TextView tvName;    //客户名
    @BindView(R.id.tv_phone)
    TextView tvPhone;   //手机号
    @BindView(R.id.fl_followupfragment)
    RelativeLayout flFollowUpfragment;    //跟进记录
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_customer_grade)
    ImageView iv_customer_grade;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;  //车型
    @BindView(R.id.rl_customerinfofragment)
    RelativeLayout rlCustomerInfofragment;    //客户信息

    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.tl_tabs2)
    TabLayout tlTabs2;
    @BindView(com.qmaiche.networklib.R.id.vp_pager)
    MyViewPager vpPager;
    @BindView(R.id.mScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.llHead)
    LinearLayout llHead;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;

    @BindView(R.id.tv_toolbar_confirm)
    TextView tvToolbarConfirm;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.click_view)
    LinearLayout clickView;

    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;//刷新views

    //fragment集合
    private List<Fragment> fragments;

    //线索信息类
    ClueDetailPresenter presenter;
    //线索操作类
    CreateDefualtPresenter createDefualtPresenter;
    /**
     * Filled from the intent extras and sent to both presenters and both fragments; it stays 0
     * when the bundle has no "customer_id".
     */
    int customerId;
    /**
     * These fields stay null until getClueDetailSucceed fills them, which is why initView, the
     * method that passes them into the fragments, runs only after that callback.
     */
    String name;
    String phone;
    String carType;
    String createTime;
    String grade;

    /**
     * The order must match the order of the fragments list, because getPageTitle indexes this
     * array with the same position that getItem uses.
     */
    private String[] titles = new String[]{"跟进记录", "客户信息"};
    private PageViewAdapter pageViewAdapter;
    /**
     * Stays 0 until the window first gains focus; while it is 0, any scrollY of 0 or more shows
     * llTop.
     */
    private int scrollTop;
    String tag;
    /**
     * Set to true on the first focus gain and never set back to false.
     */
    boolean isHasFocus;

    /**
     * These keep their -1 defaults until the clue detail arrives; pay_type is first overwritten
     * from the intent extras (0 if the key is absent) and then by the server value.
     */
    int pay_type = -1;
    String brand_name;
    int brand_id = -1;
    String series_name;
    int series_id = -1;
    int type_id = -1;
    String type_name;

    @BindView(R.id.lv_loading)
    LoadingView lv_loading;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intent_customer_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        showAllData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent is needed because showAllData reads getIntent(); without it
        // the old extras would be loaded again.
        setIntent(intent);
        showAllData();
    }

    /**
     * Each call creates new presenter instances, registers them and starts a fresh detail request,
     * so a new intent reloads the whole screen.
     */
    private void showAllData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                customerId = bundle.getInt("customer_id");
                tag = bundle.getString("tag");
                pay_type = bundle.getInt("pay_type");
            }
        }

        presenter = new ClueDetailPresenter(this);

        // The assignment happens inside the argument list, so createDefualtPresenter is set before
        // addPresenter receives it.
        addPresenter(createDefualtPresenter = new CreateDefualtPresenter(this), presenter);
        createDefualtPresenter.bindContext(this);
        presenter.bindContext(this);

        // The loading view is hidden again by both getClueDetailSucceed and getClueDetailError.
        lv_loading.setVisibility(View.VISIBLE);
        presenter.getClueDetail(customerId);

        // These clicks, and the confirm click set in initView, are handled by the switch in
        // onSingleClick.
        ivPhone.setOnClickListener(this);
        ivToolbarBack.setOnClickListener(this);
    }

    /**
     * Runs on every successful detail load and builds new fragments, a new adapter and a new page
     * listener each time.
     */
    private void initView() {
        mScrollView.setOnScrollListener(this);
        tvToolbarConfirm.setOnClickListener(this);

        //1.创建fragments,依次填充
        fragments = new ArrayList<Fragment>();//fragment
        FollowUpFragment followUpFragment = FollowUpFragment.newInstance(customerId, grade, tag, phone, createTime, carType,
                pay_type, name, brand_name, brand_id, series_id, type_id, series_name, type_name);
        fragments.add(followUpFragment);  //跟进记录
        // Both fragments receive the same bottom container, rlBottom.
        followUpFragment.setBottomView(rlBottom);
        CustomerInfoFragment customerInfoFragment = CustomerInfoFragment.newInstance(customerId, grade, createTime, carType);
        customerInfoFragment.setBottomView(rlBottom);
        fragments.add(customerInfoFragment);   //客户信息
        //2.TabLayout、ViewPager的关联

        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        vpPager.setAdapter(pageViewAdapter);
        // Both tab bars are bound to one pager, so a tap in either one changes the page and both
        // indicators follow it.
        tlTabs.setupWithViewPager(vpPager);
        tlTabs2.setupWithViewPager(vpPager);
        vpPager.setCurrentItem(0);

        //刷新
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setOnLoadMoreListener(this);

        tlTabs.setTabTextColors(ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs2.setTabTextColors(ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs2.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The case is chosen by fragment type. For example, i=1 gives the
                // CustomerInfoFragment, which turns load-more off, shows rlCustomerInfofragment
                // and hides flFollowUpfragment.
                if (fragments.get(i) instanceof FollowUpFragment) {
                    srRefresh.setEnableLoadMore(true);
                    flFollowUpfragment.setVisibility(View.VISIBLE);
                    rlCustomerInfofragment.setVisibility(View.GONE);
                } else if (fragments.get(i) instanceof CustomerInfoFragment) {
                    srRefresh.setEnableLoadMore(false);
                    rlCustomerInfofragment.setVisibility(View.VISIBLE);
                    flFollowUpfragment.setVisibility(View.GONE);
                } else {
                    srRefresh.setEnableLoadMore(false);
                    rlCustomerInfofragment.setVisibility(View.GONE);
                    flFollowUpfragment.setVisibility(View.GONE);
                }
                // The pager is re-laid out only after the window has had focus, so its size can
                // follow the newly shown page.
                if (isHasFocus) {
                    vpPager.requestLayout();
                }
                // Ends any load-more in progress so its footer does not stay visible after the
                // page changes.
                finishLoad();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /*
     * vp加载完成  跟进记录
     */
    public void finishLoad() {
        srRefresh.finishLoadMore();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four request codes end this screen when the result is RESULT_OK; any other result
        // leaves it open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone: //打电话
                callPhone();
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_confirm:
                new CustomDialog.Builder(this).chooseConfirmOrYes(true)
                        .setDialogContent("确认战败,客户进入战败管理中")
                        .setPositiveButton((dialogInterface, i) -> {
                            // The fixed value 20 is sent together with the brand, series and type
                            // names that getClueDetailSucceed stored.
                            createDefualtPresenter.defaultCreate(customerId, 20, brand_name, series_name, type_name);
                        }).create();
                break;
        }
    }

    /**
     * 拨打电话权限逻辑处理
     */
    private void callPhone() {
        // The number comes from the phone field set by getClueDetailSucceed.
        Uri uri = Uri.parse("tel:" + phone);
        // Without CALL_PHONE the method asks for it with request code 100, shows a toast and
        // returns, so no dialog appears on this tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        }
        new CustomDialogPhone.Builder(this).chooseConfirmOrYes(true)
                .setDialogContent(phone)
                .setPositiveButton((dialogInterface, i) -> {
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why the permission check above comes first.
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                }).create();
    }


    /**
     * Serves the activity's fragments list and titles array; it needs initView to have filled
     * fragments before the pager asks for pages.
     */
    private class PageViewAdapter extends FragmentStatePagerAdapter {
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

    @Override
    public void createDefualtSucceed() {
        // The event id string is passed to the analytics agent exactly as written.
        MobclickAgent.onEvent(this, " intention_Defeat_id");
        ToastUtil.showToast("战败成功");
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "DefeatFragment");
        intent.putExtras(bundle);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, and the
        // "tag" extra names the page it should show.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void createDefualtErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onScroll(int scrollY) {
        // For example, with scrollTop 300, scrollY 320 shows llTop and scrollY 250 hides it. The
        // visibility checks skip calls that would change nothing.
        if (scrollY >= scrollTop) {
            if (llTop.getVisibility() != View.VISIBLE) {
                llTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (llTop.getVisibility() != View.GONE) {
                llTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // getTop is read here because the views have been laid out once the window has focus;
            // it is the offset within the tab bar's parent.
            scrollTop = tlTabs.getTop();
            isHasFocus = hasFocus;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is passed on only when the current page is a FollowUpFragment; on any other
        // page the method returns without doing anything.
        if (fragments.get(vpPager.getCurrentItem()) == null ||
                !(fragments.get(vpPager.getCurrentItem()) instanceof FollowUpFragment)) {
            return;
        }
        FollowUpFragment followUpFragment = (FollowUpFragment) fragments.get(vpPager.getCurrentItem());
        followUpFragment.onLoadMore();
    }

    @Override
    public void getClueDetailSucceed(ClueDetailDetail clueDetailDetail) {
        lv_loading.setVisibility(View.GONE);
        name = clueDetailDetail.user_name;
        phone = clueDetailDetail.phone;
        // The server's pay_type replaces the value that came from the intent.
        pay_type = clueDetailDetail.pay_type;
        createTime = clueDetailDetail.create_time;
        brand_name = clueDetailDetail.brand_name;
        brand_id = clueDetailDetail.brand_id;
        series_name = clueDetailDetail.series_name;
        series_id = clueDetailDetail.series_id;
        type_id = clueDetailDetail.type_id;
        type_name = clueDetailDetail.type_name;

        tvName.setText(name);
        tvPhone.setText(phone);
        // For example, brand "B", series "S" and type "T" give "B S T"; a null or empty type name
        // gives "B S".
        if (clueDetailDetail.type_name != null && !clueDetailDetail.type_name.equals("")) {
            carType = brand_name + " " + series_name + " " + type_name;
        } else {
            carType = brand_name + " " + series_name;
        }
        //显示头部的数据
        tvCarType.setText(carType);

        grade = clueDetailDetail.intention_level;

        tvCreateTime.setText(createTime);
        // An empty grade hides the badge. A grade other than A, H, B or C leaves the badge's
        // current image and visibility unchanged.
        if (TextUtils.isEmpty(grade)) {
            iv_customer_grade.setVisibility(View.GONE);
        } else if (grade.equals("A级")) {
            iv_customer_grade.setImageResource(R.drawable.label_level_a);
        } else if (grade.equals("H级")) {
            iv_customer_grade.setImageResource(R.drawable.label_level_h);
        } else if (grade.equals("B级")) {
            iv_customer_grade.setImageResource(R.drawable.label_level_b);
        } else if (grade.equals("C级")) {
            iv_customer_grade.setImageResource(R.drawable.label_level_c);
        }

        // Called last so that the fragments are built from the fields filled above.
        initView();

    }

    @Override
    public void getClueDetailError(String mes) {
        // On error initView never runs, so the pager gets no adapter and the pages stay empty.
        lv_loading.setVisibility(View.GONE);
        ToastUtil.showToast(mes);
    }
}
