/*
 * Shows the current day's new figures per team as stacked cards, each holding a two-page swipeable
 * bar chart. The screen reads a time and a type from the launch extras, asks
 * AddCurrentDayPresenter for the team list, and gets the answer back through getCurrentDaySucceed
 * or getCurrentDayError. Page 0 of each card is filled from the team's own counts, and page 1
 * starts as an all-zero placeholder. Selecting a placeholder page asks the presenter for that
 * page's data, and getDailyListSuccess stores it and rebuilds that team's pager. Cards are matched
 * back to teams through teamidsList, whose order mirrors the child order of llContent.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddCurrentGroupResponse;
import com.dorrivex.mgccar.model.StaticsDailyListBean;
import com.dorrivex.mgccar.statis.Iview.IAddCurrentDayView;
import com.dorrivex.mgccar.statis.adapter.AddCurrentDailyAdapter;
import com.dorrivex.mgccar.statis.presenter.AddCurrentDayPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCurrentDayActivity extends BaseCompatActivity implements IAddCurrentDayView, AddCurrentDailyAdapter.IGetDailyList, OnRefreshListener, AddCurrentDailyAdapter.ClickItem {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.no_view)
    View noView;
    @BindView(R.id.errorNetwwork)
    View errorNetWork;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    AddCurrentDailyAdapter adapter;
    AddCurrentDayPresenter presenter;

    String tag;

    int type;
    int currentPage = 1;

    String time = "";

    //团队列表
    private List<Integer> teamidsList = new ArrayList<>();
    //存放ultrapagerAdapter
    private Map<Integer, PagerAdapter> adapterMap = new HashMap<>();
    /**
     * Bar and dot colours for the two pager pages: index 0 for the daily page, index 1 for the
     * monthly page.
     */
    private int[] colors = new int[]{Color.parseColor("#FF6CB1FF"),Color.parseColor("#FFFFB762")};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_month_daily;
    }

    @Override
    protected void initData() {
        super.initData();
        tvToolbarTitle.setText("当日新增");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            time = bundle.getString("time");
            type = bundle.getInt("type");
        }
        initView();
    }

    /**
     * Creates the presenter, wires the click listeners and starts the first load with the loading
     * view shown.
     */
    private void initView() {
        presenter = new AddCurrentDayPresenter(this);
        presenter.bindContext(this);
        adapter = new AddCurrentDailyAdapter(null, this, time);

        imageView.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        adapter.setClickItem(this);
        adapter.setGetDailyList(this);

        loadingView.setVisibility(View.VISIBLE);
        presenter.getAddCurrentDayInfo(true, time, type);
        // The retry button inside the network-error view repeats the same full request that the
        // first load made.
        errorNetWork.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            loadingView.setVisibility(View.VISIBLE);
            presenter.getAddCurrentDayInfo(true, time, type);
        });
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                finish();
                break;
            case R.id.rl_report:

                Intent intent = new Intent(AddCurrentDayActivity.this, AddNewAnalysisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("time", time);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingView.setVisibility(View.VISIBLE);
        presenter.getAddCurrentDayInfo(true, time, type);
    }

    @Override
    public void OnClickItem() {
        Intent intent = new Intent(this, ReportMonthDayAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "tag");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getCurrentDaySucceed(boolean isRefresh, AddCurrentGroupResponse addClueResponse) {
        loadingView.setVisibility(View.GONE);
        if (addClueResponse != null && addClueResponse.list != null && addClueResponse.list.size() > 0) {
            noView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            errorNetWork.setVisibility(View.GONE);
            // Old cards and ids are removed first so that repeated loads do not duplicate cards
            // and the index match between teamidsList and llContent stays valid.
            llContent.removeAllViews();
            teamidsList.clear();
            for (int i = 0; i < addClueResponse.list.size(); i++) {
                AddCurrentGroupResponse.ListBean lBean = addClueResponse.list.get(i);
                teamidsList.add(lBean.team_id);
                View view = getLayoutInflater().inflate(R.layout.item_bar_char, null);
                UltraViewPager ultraViewPager = (UltraViewPager) view.findViewById(R.id.ultra_viewpager);
                TextView tvTitle = view.findViewById(R.id.tv_add_title);
                tvTitle.setText(lBean.team_name);
                List<StaticsDailyListBean> dailyList = new ArrayList<>();

                // Page 0 copies the team's own counts from the response and is marked as loaded
                // (frist false), so selecting it never triggers a request.
                StaticsDailyListBean staticsDailyListBean = new StaticsDailyListBean();
                staticsDailyListBean.setClue_count(lBean.clue_count);
                staticsDailyListBean.setCustomer_count(lBean.customer_count);
                staticsDailyListBean.setDefeat_count(lBean.defeat_count);
                staticsDailyListBean.setGet_count(lBean.get_count);
                staticsDailyListBean.setReserve_count(lBean.reserve_count);
                staticsDailyListBean.setTeam_id(lBean.team_id);
                staticsDailyListBean.setFrist(false);
                dailyList.add(staticsDailyListBean);

                // Placeholder for the monthly page, loaded when the page is selected
                StaticsDailyListBean staticsDailyListBean2 = new StaticsDailyListBean();
                staticsDailyListBean2.setClue_count(0);
                staticsDailyListBean2.setCustomer_count(0);
                staticsDailyListBean2.setDefeat_count(0);
                staticsDailyListBean2.setGet_count(0);
                staticsDailyListBean2.setReserve_count(0);
                staticsDailyListBean2.setTeam_id(lBean.team_id);
                // The true flag marks this page as not yet loaded; onPageSelected reads it to
                // decide whether to fetch.
                staticsDailyListBean2.setFrist(true);
                dailyList.add(staticsDailyListBean2);
                // The list is stored on the response bean so the page listener and
                // getDailyListSuccess read and update the same list.
                lBean.dailyList = dailyList;
                initValue(lBean, ultraViewPager);
                llContent.addView(view);
            }
        } else {
            noView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            errorNetWork.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up one team's pager: builds an UltraPagerAdapter over the bean's dailyList, adds a
     * listener that loads placeholder pages when they are selected, attaches the adapter and
     * styles the dot indicator. Returns the adapter so getDailyListSuccess can set it again.
     */
    private PagerAdapter initValue(AddCurrentGroupResponse.ListBean listBean, UltraViewPager ultraViewPager) {

        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraPagerAdapter adapter = new UltraPagerAdapter(listBean.dailyList, listBean.team_id, listBean);
        ultraViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is 0-based while the request type is 1-based. Selecting page 1 (the
                // monthly placeholder) requests type 2, and getDailyListSuccess later writes the
                // result back at index type - 1 = 1.
                if (listBean.dailyList.get(position) == null || listBean.dailyList.get(position).isFrist()) {
                    presenter.getDailyList(time, position + 1, listBean.team_id, listBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.initIndicator();
        // Dots run horizontally, 10dp apart, with a radius of 3dp converted to pixels; the next
        // line centres them at the bottom.
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#FFFF7C7B"))
                .setNormalColor(Color.parseColor("#FFDCDCDC"))
                .setIndicatorPadding(Util.dip2px(10))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();

        return adapter;
    }

    @Override
    public void getCurrentDayError(boolean isRefresh, int errorCord, String errorMsg) {
        loadingView.setVisibility(View.GONE);
        if (errorCord == 100001) {
            noView.setVisibility(View.GONE);
            errorNetWork.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void getDailyListSuccess(int type, int teamid, StaticsDailyListBean dailyListData, AddCurrentGroupResponse.ListBean listBean) {
        dailyListData.setFrist(false);
        listBean.dailyList.set(type - 1, dailyListData);
        if (llContent != null) {

            // The card index comes from teamidsList. An unknown team id gives -1, for which
            // getChildAt returns null, so the null check skips the update.
            View view = llContent.getChildAt(teamidsList.indexOf(teamid));
            if (view != null) {
                UltraViewPager ul = (UltraViewPager) view.findViewById(R.id.ultra_viewpager);
                if (ul != null) {
                    // A new adapter makes the pager create fresh pages that draw the new counts;
                    // setCurrentItem without animation then keeps the user on the page that was
                    // just loaded.
                    ul.setAdapter(initValue(listBean, ul));
                    ul.setCurrentItem(type - 1, false);
                }
            }
        }
    }

    @Override
    public void getDailyListError(int type, int teamid, int errorCode, String errorMessage) {

    }

    @Override
    public void getDailyList(int type, int teamId) {

    }

    /**
     * Pages for one team's pager, one per list entry; the team id and bean are held only to fill
     * the extras for the page click.
     */
    private class UltraPagerAdapter extends PagerAdapter {
        private List<StaticsDailyListBean> list;
        private int teamId;
        private AddCurrentGroupResponse.ListBean bean;

        public UltraPagerAdapter(List<StaticsDailyListBean> list, int teamId, AddCurrentGroupResponse.ListBean bean) {
            this.list = list;
            this.teamId = teamId;
            this.bean = bean;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and added to the container here and removed in
            // destroyItem, so page views are not reused.
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_barchar_only, null);
            BarChart bar = contentView.findViewById(R.id.barchart);
            // Dashed pattern of 10px on and 10px off, with phase 5, for the chart's horizontal
            // lines.
            bar.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            // A null entry leaves the chart without data. Otherwise the colours alternate by
            // position: page 0 uses colors[0] and page 1 uses colors[1].
            if (list.get(position) != null) {
                bar.setDataList(getCharData(colors[position % 2], list.get(position)));
            }
            View view = contentView.findViewById(R.id.view_circle);

            // mutate() gives this view its own drawable state, so setting the dot colour does not
            // recolour other views that share the same background resource.
            Drawable drawable = view.getBackground().mutate();
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            TextView tvLable = contentView.findViewById(R.id.tv_lable);
            // Page 0 is labelled as today's new figures and every other page as the month's
            // running total, each with its matching dot colour.
            if (position == 0) {
                tvLable.setText("当日新增");
                gradientDrawable.setColor(colors[0]);
            } else {
                tvLable.setText("本月累计");
                gradientDrawable.setColor(colors[1]);
            }


            // Tapping a page opens ReportMonthDayAddActivity for this team, passing its name and
            // this screen's time.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddCurrentDayActivity.this, ReportMonthDayAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("team_id", teamId);
                    bundle.putString("group_name", bean.team_name);
                    bundle.putString("time", time);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds five bars in a fixed order: clues, intentions, orders, deliveries, defeats. Each
     * bar's height and top label come from the same count, so a team with 3 clues gets a first bar
     * of value 3 labelled "3".
     */
    private List<CharData> getCharData(int barColor, StaticsDailyListBean lBean) {
        List<CharData> charData = new ArrayList<>();
        CharData dataClue = new CharData(lBean.getClue_count(), barColor);
        dataClue.setBottomLable("线索");
        dataClue.setLabe(String.valueOf(lBean.getClue_count()));


        CharData dataintention = new CharData(lBean.getCustomer_count(), barColor);
        dataintention.setBottomLable("意向");
        dataintention.setLabe(String.valueOf(lBean.getCustomer_count()));

        CharData dataBook = new CharData(lBean.getReserve_count(), barColor);
        dataBook.setBottomLable("订车");
        dataBook.setLabe(String.valueOf(lBean.getReserve_count()));

        CharData dataMove = new CharData(lBean.getGet_count(), barColor);
        dataMove.setBottomLable("交车");
        dataMove.setLabe(String.valueOf(lBean.getGet_count()));

        CharData dataDefeat = new CharData(lBean.getDefeat_count(), barColor);
        dataDefeat.setBottomLable("战败");
        dataDefeat.setLabe(String.valueOf(lBean.getDefeat_count()));

        charData.add(dataClue);
        charData.add(dataintention);
        charData.add(dataBook);
        charData.add(dataMove);
        charData.add(dataDefeat);
        return charData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

    }
}
