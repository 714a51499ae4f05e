/*
 * Shows one customer's detail page in one of several list contexts, chosen by the "tag" extra.
 * initData calls showData, which binds two presenters, reads the extras, adjusts labels for the
 * tag, shows the loading view and requests the customer details. The success callback stores the
 * returned values in shared fields, fills the header views and only then calls initView, because
 * initView passes those fields into the page fragments it builds. initView also wires the pager to
 * both tab bars. After that, scrolling toggles llTop, load-more goes to the follow-up page, and
 * the confirm button runs a defeat request through a dialog.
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.fragment.DefateSubmintSureCarFragment;
import com.dorrivex.mgccar.fiance.fragment.FianceListFragment;
import com.dorrivex.mgccar.fiance.fragment.FollowUpFragment;
import com.dorrivex.mgccar.fiance.iview.ICreateDefualtView;
import com.dorrivex.mgccar.fiance.iview.IDefateSubmintSureCarView;
import com.dorrivex.mgccar.fiance.presenter.CreateDefualtPresenter;
import com.dorrivex.mgccar.fiance.presenter.DefateSubmintSureCarPresenter;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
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
 * Acts as the view for both presenters and as the scroll and load-more listener; most state lives
 * in package-private fields that the detail callback fills and initView reads.
 */
public class CustomerDetailInfoActivity extends BaseCompatActivity implements MyScrollView.OnScrollListener, ICreateDefualtView, IDefateSubmintSureCarView, OnLoadMoreListener {

    @BindView(R.id.tl_tabs2)
    TabLayout tlTabs2;
    @BindView(R.id.vp_pager)
    MyViewPager vpPager;
    private PageViewAdapter pageViewAdapter;
    /**
     * Read by the adapter using the pager position; the fragment list has two or three entries, so
     * the last title is shown only when the financial page is added.
     */
    private String[] titles = {"跟进记录", "客户信息", "金融信息"};
    /**
     * Built in initView; its order fixes the tab order: follow-up first, then
     * DefateSubmintSureCarFragment, then FianceListFragment when that page applies.
     */
    private List<Fragment> fragments;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.y_view)
    View y_view;
    @BindView(R.id.tv_toolbar_confirm)
    TextView tvToolbarConfirm;
    @BindView(R.id.click_view)
    LinearLayout clickView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_common_time)
    TextView tv_common_time;
    @BindView(R.id.tv_sure_car)
    TextView tvSureCar;
    @BindView(R.id.tv_submit_car)
    TextView tvSubmitCar;
    @BindView(R.id.tv_sure_car_type)
    TextView tvSureCarType;
    @BindView(R.id.sure_car)
    LinearLayout sureCar;
    @BindView(R.id.defeat_car)
    LinearLayout defeatCar;
    @BindView(R.id.submint_car)
    LinearLayout submintCar;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.tv_deposit_car)
    TextView tvDepositCar;
    /**
     * Filled from the intent extras in showData.
     */
    int customeer_Id;
    /**
     * phone, grade, name and carType come from the detail callback; defateTime comes from the
     * extras.
     */
    String phone, carType, grade, defateTime, name, submintTime;
    String condition, createTime, brand_name, series_name, type_name, submintCarTime;
    int is_ka;
    double money;
    /**
     * -1 means details not loaded yet; after loading, the value chooses which pages initView
     * builds.
     */
    int pay_type = -1;
    int brand_id = -1, series_id = -1, type_id = -1;
    CreateDefualtPresenter createDefualtPresenter;
    DefateSubmintSureCarPresenter presenter;
    /**
     * Compared by exact string in showData, initView and both presenter callbacks to pick labels
     * and pages.
     */
    String tag;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * The top of tlTabs, measured in onWindowFocusChanged and compared against the scroll offset
     * in onScroll.
     */
    private int scrollTop;
    @BindView(R.id.fl_followupfragment)
    RelativeLayout flFollowUpfragment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Only ever set to true here; once focus has been seen, each page change asks the pager for a
     * new layout.
     */
    boolean isHasFocus;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.ll_ll)
    LinearLayout ll_ll;
    /**
     * Starts at -1 so the first selected page always differs and is handled; selecting the page
     * already recorded returns early.
     */
    int currentPostion = -1;
    @BindView(R.id.tv_customer_newspaper)
    TextView tvCustomerNewPaper;
    @BindView(R.id.edit_info)
    TextView edtInfo;

    @BindView(R.id.lv_loading)
    LoadingView lv_loading;
    //登录bean
    private LoginInfo loginInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detail_customer;
    }

    @Override
    protected void initData() {
        super.initData();
        showData();
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            is_ka=loginInfo.is_ka;
        }
    }

    /**
     * Also called from onNewIntent, so each call creates and registers fresh presenters. The
     * presenters are bound to this context before the detail request goes out.
     */
    private void showData() {
        createDefualtPresenter = new CreateDefualtPresenter(this);
        presenter = new DefateSubmintSureCarPresenter(this);
        addPresenter(createDefualtPresenter, presenter);
        createDefualtPresenter.bindContext(this);
        presenter.bindContext(this);
        ivToolbarBack.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        tvToolbarConfirm.setOnClickListener(this);
        // With no extras, the id and tag keep their previous values; the defateTime default is the
        // current field, so a missing key leaves it unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customeer_Id = bundle.getInt("customer_id");
            tag = bundle.getString("tag");
            defateTime = bundle.getString("defateTime", defateTime);
        }
        if (tag.equals("defratCarFragment")) {
            ll_ll.setVisibility(View.GONE);
            tv_common_time.setText("战败时间:");
        } else if (tag.equals("sureCarFragment")) {
            // On the first call submintCarTime has not been loaded yet; the detail callback sets
            // this text again once data arrives.
            tvSureCar.setText(submintCarTime);
            tvToolbarConfirm.setVisibility(View.VISIBLE);
        } else if (tag.equals("submintCarFragment")) {
            tv_common_time.setText("交车日期:");
            ll_ll.setVisibility(View.GONE);
        }
        // Hidden again in both the success and the error callback.
        lv_loading.setVisibility(View.VISIBLE);
        presenter.getDetailCustomer(customeer_Id);
    }

    /**
     * Called only from the detail success callback, after every field it passes to the fragments
     * has been set. Each fragment receives rlBottom so it can drive the shared bottom bar. For
     * example, pay_type 2 with tag "defratCarFragment" falls to the last branch and gives two
     * pages, while pay_type 2 with "sureCarFragment" gives three.
     */
    private void initView() {
        scrollView.setOnScrollListener(this);
        fragments = new ArrayList<>();
        if (pay_type == 1) {
            FollowUpFragment followUpFragment = FollowUpFragment.newInstance(customeer_Id, grade, tag, phone, createTime, carType, pay_type, name, brand_name, brand_id, series_id, type_id, series_name, type_name);
            followUpFragment.setBottomView(rlBottom);
            fragments.add(followUpFragment);
            DefateSubmintSureCarFragment defateSubmintSureCarFragment = DefateSubmintSureCarFragment.newInstance(customeer_Id, grade, tag, carType, createTime, defateTime, submintTime, submintCarTime);
            defateSubmintSureCarFragment.setBottomView(rlBottom);
            fragments.add(defateSubmintSureCarFragment);
        } else if (pay_type == 2 && tag.equals("sureCarFragment") || pay_type == 2 && tag.equals("submintCarFragment")) {
            FollowUpFragment followUpFragment = FollowUpFragment.newInstance(customeer_Id, grade, tag, phone, createTime, carType, pay_type, name, brand_name, brand_id, series_id, type_id, series_name, type_name);
            followUpFragment.setBottomView(rlBottom);
            fragments.add(followUpFragment);
            DefateSubmintSureCarFragment defateSubmintSureCarFragment = DefateSubmintSureCarFragment.newInstance(customeer_Id, grade, tag, carType, createTime, defateTime, submintTime, submintCarTime);
            defateSubmintSureCarFragment.setBottomView(rlBottom);
            fragments.add(defateSubmintSureCarFragment);
            FianceListFragment fianceListFragment = FianceListFragment.newInstance(customeer_Id, grade, condition, name, carType, brand_name, brand_id, series_id, type_id, series_name, type_name, createTime, submintCarTime, pay_type, tag);
            fianceListFragment.setBottomView(rlBottom);
            fragments.add(fianceListFragment);
        } else {
            FollowUpFragment followUpFragment = FollowUpFragment.newInstance(customeer_Id, grade, tag, phone, createTime, carType, pay_type, name, brand_name, brand_id, series_id, type_id, series_name, type_name);
            followUpFragment.setBottomView(rlBottom);
            fragments.add(followUpFragment);
            DefateSubmintSureCarFragment defateSubmintSureCarFragment = DefateSubmintSureCarFragment.newInstance(customeer_Id, grade, tag, carType, createTime, defateTime, submintTime, submintCarTime);
            defateSubmintSureCarFragment.setBottomView(rlBottom);
            fragments.add(defateSubmintSureCarFragment);
        }
        // Pull-to-refresh is off; only load-more is used, and onLoadMore forwards it to the
        // follow-up page.
        srRefresh.setEnableRefresh(false);
        srRefresh.setOnLoadMoreListener(this);
        pageViewAdapter = new PageViewAdapter(getSupportFragmentManager());
        vpPager.setAdapter(pageViewAdapter);
        // Both tab bars follow the same pager, so they always show the same selected page.
        tlTabs.setupWithViewPager(vpPager);
        tlTabs2.setupWithViewPager(vpPager);
        vpPager.setCurrentItem(0);
        // The limit equals the page count, so the pager keeps every page's view alive while tabs
        // are switched.
        vpPager.setOffscreenPageLimit(fragments.size());
        //设置TabLayout的文字和指示器颜色
        tlTabs.setTabTextColors(ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs2.setTabTextColors(ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        tlTabs2.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.home_FFFF7C7B));
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == currentPostion) {
                    return;
                }
                currentPostion = position;
                // The page type decides the chrome. The follow-up page enables load-more and shows
                // the bottom bar and its container. DefateSubmintSureCarFragment sets the bottom
                // bar itself. The financial page shows the bottom bar and shows tvCustomerNewPaper
                // only when is_ka is not 1.
                if (fragments.get(position) instanceof FollowUpFragment) {
                    srRefresh.setEnableLoadMore(true);
                    rlBottom.setVisibility(View.VISIBLE);
                    flFollowUpfragment.setVisibility(View.VISIBLE);
                    edtInfo.setVisibility(View.GONE);
                    tvCustomerNewPaper.setVisibility(View.GONE);
                } else if (fragments.get(position) instanceof DefateSubmintSureCarFragment) {
                    srRefresh.setEnableLoadMore(false);
                    DefateSubmintSureCarFragment fragment = (DefateSubmintSureCarFragment) fragments.get(position);
                    fragment.updateBottomVisible();
                    flFollowUpfragment.setVisibility(View.GONE);
                    tvCustomerNewPaper.setVisibility(View.GONE);
                } else if (fragments.get(position) instanceof FianceListFragment) {
                    srRefresh.setEnableLoadMore(false);
                    rlBottom.setVisibility(View.VISIBLE);
                    if (is_ka==1) {
                        tvCustomerNewPaper.setVisibility(View.GONE);
                    }else {
                        tvCustomerNewPaper.setVisibility(View.VISIBLE);
                    }
                    flFollowUpfragment.setVisibility(View.GONE);
                    edtInfo.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.GONE);
                    edtInfo.setVisibility(View.GONE);
                    flFollowUpfragment.setVisibility(View.GONE);
                    tvCustomerNewPaper.setVisibility(View.GONE);
                }
                // Re-lays out the pager after a page change, but only once the window has had
                // focus and the views have been laid out.
                if (isHasFocus) {
                    vpPager.requestLayout();
                }
                // Ends any load-more indicator still running from the page being left.
                finishLoad();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stops the footer load-more animation; public so that it can be called from outside this
     * activity.
     */
    public void finishLoad() {
        srRefresh.finishLoadMore();
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_phone:
                cellhone();
                break;
            case R.id.tv_toolbar_confirm:
                toActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showData();
    }

    //打电话
    private void cellhone() {
        Uri uri = Uri.parse("tel:" + phone);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            ToastUtil.showToast("请在应用设置中开启拨打电话权限！");
            return;
        } else {
            new CustomDialogPhone.Builder(this)
                    .chooseConfirmOrYes(true)
                    .setDialogContent(phone)
                    .setPositiveButton((dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    }).create();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            isHasFocus = hasFocus;
            //记录标签栏顶部的位置
            scrollTop = tlTabs.getTop();
        }
    }

    /**
     * Opens a confirmation dialog; only the positive button sends the defeat request, with the
     * customer id, 30 and the loaded car names. The result arrives in createDefualtSucceed or
     * createDefualtErroe.
     */
    private void toActivity() {
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确认战败,客户进入战败管理中")
                .setPositiveButton((dialog, which) -> createDefualtPresenter.defaultCreate(customeer_Id, 30, brand_name, series_name, type_name)).create();
    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= scrollTop) {
            //设置显示布局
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; an OK result for any of the four request codes closes this
        // screen.
        if (requestCode == 1001 && resultCode == -1) {
            finish();
        } else if (requestCode == 1002 && resultCode == -1) {
            finish();
        } else if (requestCode == 1004 && resultCode == -1) {
            finish();
        } else if (requestCode == 1006 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void createDefualtSucceed() {
        if (tag.equals("sureCarFragment")) {
            MobclickAgent.onEvent(this, "orderCar_DefeatSave_id");
        } else if (tag.equals("sureCarFragment")) {
            MobclickAgent.onEvent(this, "orderCar_Defeat_id");
        }
        ToastUtil.showToast("战败成功");
        Intent intent;
        intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "DefeatFragment");
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void createDefualtErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getDefaultSubmintSureCustomerInfoSucceed(OderSubmitDefaultEntity orderSubmintDefaultEntity) {
        lv_loading.setVisibility(View.GONE);
        grade = orderSubmintDefaultEntity.intention_level;
        //用接口返回的数据更新客户信息
        name = orderSubmintDefaultEntity.user_name;
        brand_name = orderSubmintDefaultEntity.brand_name;
        brand_id = orderSubmintDefaultEntity.brand_id;
        series_id = orderSubmintDefaultEntity.series_id;
        type_id = orderSubmintDefaultEntity.type_id;
        series_name = orderSubmintDefaultEntity.series_name;
        type_name = orderSubmintDefaultEntity.type_name;
        pay_type = orderSubmintDefaultEntity.pay_type;
        createTime = orderSubmintDefaultEntity.create_time;
        submintCarTime = orderSubmintDefaultEntity.car_time;
        submintTime = orderSubmintDefaultEntity.car_time;
        if (tag.equals("defratCarFragment")) {
            tvSubmitCar.setText(defateTime);
        } else if (tag.equals("sureCarFragment")) {
            tvSureCar.setText(submintCarTime);
            money = orderSubmintDefaultEntity.subscription;
            tvDepositCar.setText(money + "元");
            tvSubmitCar.setText(createTime);
        } else if (tag.equals("submintCarFragment")) {
            tvSubmitCar.setText(submintTime);
            tvSureCarType.setText(carType);
        }
        // An empty or null level hides the badge and its divider. A non-empty level that matches
        // none of the four strings leaves whatever image was set before.
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.intention_level)) {
            ivGrade.setVisibility(View.GONE);
            y_view.setVisibility(View.GONE);
        } else {
            ivGrade.setVisibility(View.VISIBLE);
            y_view.setVisibility(View.VISIBLE);
            if (orderSubmintDefaultEntity.intention_level.equals("A级")) {
                ivGrade.setImageResource(R.drawable.label_level_a);
            } else if (orderSubmintDefaultEntity.intention_level.equals("H级")) {
                ivGrade.setImageResource(R.drawable.label_level_h);
            } else if (orderSubmintDefaultEntity.intention_level.equals("B级")) {
                ivGrade.setImageResource(R.drawable.label_level_b);
            } else if (orderSubmintDefaultEntity.intention_level.equals("C级")) {
                ivGrade.setImageResource(R.drawable.label_level_c);
            }
        }
        phone = orderSubmintDefaultEntity.phone;
        tvName.setText(orderSubmintDefaultEntity.user_name);
        tvPhone.setText(orderSubmintDefaultEntity.phone);
        // Joins the car names with spaces: brand "X", series "Y" and an empty type give "X Y"; a
        // non-empty type "Z" gives "X Y Z".
        if (TextUtils.isEmpty(orderSubmintDefaultEntity.type_name)) {
            carType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name;
        } else {
            carType = orderSubmintDefaultEntity.brand_name + " " + orderSubmintDefaultEntity.series_name + " " + orderSubmintDefaultEntity.type_name;
        }
        tvSureCarType.setText(carType);
        // condition is the phone number, passed to FianceListFragment.
        condition = phone;
        // Must run last, because initView copies the fields set above into the page fragments.
        this.initView();
    }

    @Override
    public void getDefaultSubmintSureCustomerInfoError(String msg) {
        ToastUtil.showToast(msg);
        lv_loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (fragments.get(vpPager.getCurrentItem()) != null
                && fragments.get(vpPager.getCurrentItem()) instanceof FollowUpFragment) {
            FollowUpFragment followUpFragment = (FollowUpFragment) fragments.get(vpPager.getCurrentItem());
            followUpFragment.onLoadMore();
        }
    }

    /**
     * Serves the pages straight from the fragments list, so the list must be complete before the
     * adapter is attached in initView.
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
