/*
 * Shows a daily report screen with three pool counts, arrival and task figures drawn in a donut
 * chart, and a two-page pager of bar charts of counts. initData asks the presenter for all three
 * data sets, then the presenter calls back the matching get…Succeed methods, which cache counts in
 * fields and fill the views. Confirming a date in the picker sets chooseTime and requests all
 * three sets again. Selecting a pager page requests only the bar data for that page. Tapping a
 * panel opens a detail screen, passing the cached counts and chooseTime, so those values stay 0 or
 * empty until the callbacks and the picker have set them.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.DailyReportArriveTaskResponse;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.statis.Iview.IDailyReportStatisView;
import com.dorrivex.mgccar.statis.presenter.DailyReportStatisPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.dorrivex.mgccar.widget.chart.DountChartView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyReportStatisActivity extends BaseCompatActivity implements IDailyReportStatisView, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.ll_clue_pool)
    LinearLayout llCluePool;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.tv_clue_pool)
    TextView tvCluePool;
    @BindView(R.id.ll_intent_pool)
    LinearLayout llIntentPool;
    @BindView(R.id.tv_intent_pool)
    TextView tvIntentPool;
    @BindView(R.id.ll_order_pool)
    LinearLayout llOrderPool;
    @BindView(R.id.tv_order_pool)
    TextView tvOrderPool;
    @BindView(R.id.ll_dayarrive)
    LinearLayout llDayarrive;
    @BindView(R.id.tv_current_arrive)
    TextView tvCurrentArrive;
    @BindView(R.id.ll_montharrive)
    LinearLayout llMontharrive;
    @BindView(R.id.tv_month_arrive)
    TextView tvMonthArrive;
    @BindView(R.id.ll_dailly_arrive)
    LinearLayout ll_dailly_arrive;
    @BindView(R.id.doubarchar)
    DountChartView doubarchar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.ll_viewPgahe)
    LinearLayout ll_viewPgahe;
    LinearLayout linearLayout;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.iv_time_icon)
    ImageView ivTimeIcon;
    /**
     * 选中日期的格式
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    TextView tv_title;
    TextView tv_add_title;
    /**
     * Empty until a date is confirmed in the picker; until then the presenter and the detail
     * screens receive the empty string.
     */
    String chooseTime = "";
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * One-based index of the pager page in view (page position + 1), kept so a date change
     * refreshes the bar data of the visible page.
     */
    int type = 1;
    View v;
    View noNetworkView, errorView;
    DailyReportStatisPresenter presenter;
    private PagerAdapter adapter;
    /**
     * Cached from the presenter callbacks only to be put into the detail-screen bundles; each
     * stays 0 until its first successful response.
     */
    int cluePoolNum, intentPoolNum, orderPoolNum, taskFinishCount, taskCount;
    int arriveCurrent, arriveMonth;
    private TimePickerView pvTime;
    /**
     * Holds the committed date, which is updated only when the picker's confirm button is pressed.
     */
    private Calendar chooseCalendar;
    /**
     * Follows the picker wheels as they scroll and is copied into chooseCalendar only on confirm,
     * so cancelling leaves the committed date unchanged.
     */
    private Calendar chooseTempCalendar;
    long tempStartTime;
    /**
     * Maps a zero-based page position to the BarChart inflated for that page; getDailAddSucceed
     * looks charts up here by type - 1.
     */
    private Map<Integer, BarChart> viewMap = new HashMap<Integer, BarChart>();
    BarChart bar;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("日报");
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must be created and bound before the requests below, because each request
        // answers through this activity's callbacks.
        presenter = new DailyReportStatisPresenter(this);
        presenter.bindContext(this);
        addPresenter(presenter);
        presenter.dailyReportPool();
        // The first requests use the empty chooseTime and type 1, which matches page 0 that the
        // pager shows first.
        presenter.dailyReportArriveTask(chooseTime, 1);
        presenter.getdailyAdd(chooseTime, 1);
        initTimePicker();
        // Builds a zero-padded "MM月dd日" title for today; for month 3 and day 5 the padding gives
        // "03月05日".
        Calendar c = Calendar.getInstance();
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        String monthStr, dayStr;
        if (mMonth < 10) {
            monthStr = "0" + mMonth + "月";
        } else {
            monthStr = mMonth + "月";
        }
        if (mDay < 10) {
            dayStr = "0" + mDay + "日";
        } else {
            dayStr = mDay + "日";
        }
        tvTimeTitle.setText(monthStr + "" + dayStr);
        rlChooseDate.setOnClickListener(this);
        llCluePool.setOnClickListener(this);
        llIntentPool.setOnClickListener(this);
        llOrderPool.setOnClickListener(this);
        ll_dailly_arrive.setOnClickListener(this);
        ll_task.setOnClickListener(this);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        adapter = new UltraPagerAdapter(this);
        ultraViewPager.setAdapter(adapter);
        // Each page selection sets type and fetches that page's bar data again, so swiping back to
        // a page also refreshes it for the current chooseTime.
        ultraViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 becomes type 1 and position 1 becomes type 2, the same one-based
                // value getDailAddSucceed later turns back into a map key.
                type = position + 1;
                presenter.getdailyAdd(chooseTime, position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator is configured after the adapter is set, and build() must come last to
        // apply the orientation, colours, padding, radius and gravity set before it.
        ultraViewPager.initIndicator();
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#FFFF7C7B"))
                .setNormalColor(Color.parseColor("#FFDCDCDC"))
                .setIndicatorPadding(Util.dip2px(10))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();
    }

    /**
     * Builds a new picker whose range runs from January 1, 2016 up to the moment of the call, so
     * the latest selectable day is today.
     */
    private void initTimePicker() {
//控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        // Both calendars are reset to now on every build, so if the user confirms without
        // scrolling, today is chosen, not the previous choice.
        resetTimeSelect();
        pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.view_time_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The picker layout is custom, so cancel, the outer area and confirm each
                        // get their own click handling here.
                        v.findViewById(R.id.tv_zhi).setVisibility(View.GONE);
                        v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());
                        // Tapping the outer area dismisses the picker through this listener, even
                        // though setOutSideCancelable(false) is set further down.
                        v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());
                        v.findViewById(R.id.tv_add).setOnClickListener(view -> {
                            // Copies the wheel position into the committed calendar before
                            // formatting, so chooseTime reflects what the user last scrolled to.
                            chooseCalendar.setTime(chooseTempCalendar.getTime());
                            chooseTime = dateFormat.format(chooseCalendar.getTimeInMillis());
                            // Formats the date as "yyyy-MM-dd", takes the text from index 5 to get
                            // "MM-dd", and replaces the dash to give "MM月dd日", the same shape as
                            // the initial title.
                            String time = chooseTime.substring(5, chooseTime.length()).replace("-", "月") + "日";
                            tvTimeTitle.setText(time);
                            // The pool request takes no date. The bar request uses the current
                            // type so the visible page updates, and the arrival/task request
                            // always uses 1.
                            presenter.dailyReportPool();
                            presenter.getdailyAdd(chooseTime, type);
                            presenter.dailyReportArriveTask(chooseTime, 1);
                            tempStartTime = chooseCalendar.getTimeInMillis();
                            pvTime.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    chooseTempCalendar.setTime(date);
                })
                .build();
        // The back key dismisses the picker, while outside taps are handled by the view_out
        // listener.
        pvTime.setKeyBackCancelable(true);
    }


    private void resetTimeSelect() {
        chooseCalendar = Calendar.getInstance();
        chooseTempCalendar = Calendar.getInstance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_daily_report;
    }


    @Override
    protected void onSingleClick(View v) {
        // Each panel opens its own detail screen with a "tag" extra and either the cached count it
        // shows or the chosen time.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.ll_clue_pool:
                // 线索
                Intent intent = new Intent(this, ReportCluePoolTabActivity.class);
                Bundle bundle = new Bundle();
                // The pool screens get a status code: 10 for the clue pool, 20 for the intent pool
                // and 30 for the order pool.
                bundle.putInt("status", 10);
                bundle.putInt("num", cluePoolNum);
                bundle.putString("tag", "reportcluepool");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_dailly_arrive:
                Bundle bundle2 = new Bundle();
                bundle2.putString("tag", "arrive");
                Intent intent_arrive = new Intent(this, ReportArriveTabActivity.class);
                // The arrival screen receives chooseTime and both cached arrival totals, so it
                // sees an empty time before any date is confirmed.
                bundle2.putString("time", chooseTime);
                bundle2.putInt("arriveCurrent", arriveCurrent);
                bundle2.putInt("arriveMonth", arriveMonth);
                intent_arrive.putExtras(bundle2);
                startActivity(intent_arrive);
                //到店
                break;
            case R.id.ll_intent_pool:
                // 意向
                Intent intentIntent = new Intent(this, ReportIntentPoolTabActivity.class);
                Bundle bundl1e = new Bundle();
                bundl1e.putInt("status", 20);
                bundl1e.putString("tag", "reportintentpool");
                bundl1e.putInt("num", intentPoolNum);
                intentIntent.putExtras(bundl1e);
                startActivity(intentIntent);
                break;
            case R.id.ll_order_pool:
                // 订车
                Intent intent1 = new Intent(this, ReportOrderCarGroupActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", "order");
                bundle1.putInt("status", 30);
                bundle1.putInt("orderPoolNum", orderPoolNum);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            // The task screen receives the date with the cached finished and total task counts
            // that the donut chart shows.
            case R.id.ll_task:
                Intent intentTask = new Intent(this, ReportTaskActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("time", chooseTime);
                bundle3.putString("tag", "daily");
                bundle3.putInt("taskFinishCount", taskFinishCount);
                bundle3.putInt("taskCount", taskCount);
                intentTask.putExtras(bundle3);
                startActivity(intentTask);
                break;

            case R.id.rl_choose_date:
                // 选择日期
                hideInputMethodManager();
                chooseTime();
                break;
        }
    }

    private void chooseTime() {
        // Rebuilding the picker on each open moves the range end and default date to the current
        // moment and resets the temporary calendars.
        initTimePicker();
        pvTime.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    @Override
    public void getDailyPoolSucceed(DailyReportPoolResponse dailyReportPoolResponse) {
        // Expects the list to hold at least three entries in fixed order (clue, intent, order);
        // fewer entries would throw IndexOutOfBoundsException at these get calls.
        cluePoolNum = dailyReportPoolResponse.list.get(0).count;
        intentPoolNum = dailyReportPoolResponse.list.get(1).count;
        orderPoolNum = dailyReportPoolResponse.list.get(2).count;
        tvCluePool.setText(String.valueOf(dailyReportPoolResponse.list.get(0).count));
        tvIntentPool.setText(String.valueOf(dailyReportPoolResponse.list.get(1).count));
        tvOrderPool.setText(String.valueOf(dailyReportPoolResponse.list.get(2).count));
    }

    @Override
    public void getDailyPoolError(int errorCord, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getDailArriveTaskSucceed(DailyReportArriveTaskResponse dailyReportPoolResponse) {
        // The "#0" pattern formats the percentage with no decimal places for the chart's top text.
        DecimalFormat dfs = new DecimalFormat("#0");
        arriveCurrent = dailyReportPoolResponse.day_arrive;
        arriveMonth = dailyReportPoolResponse.month_arrive;
        taskFinishCount = dailyReportPoolResponse.finish_count;
        taskCount = dailyReportPoolResponse.task_count;
        tvCurrentArrive.setText(String.valueOf(dailyReportPoolResponse.day_arrive));
        tvMonthArrive.setText(String.valueOf(dailyReportPoolResponse.month_arrive));
        List<CharData> charData = new ArrayList<>();
        CharData a = new CharData(50, Color.parseColor("#7CBAFF"));
        // 当前百分比
        float precent = dailyReportPoolResponse.task_count == 0 ? 0 : dailyReportPoolResponse.finish_count / (1.0f * dailyReportPoolResponse.task_count);
        a.setPercent(precent);
        //剩余部分
        CharData b = new CharData(50, Color.parseColor("#f3f3f3"));
        // The remainder slice makes the two percents add up to 1, and it is added to the list
        // before the completed slice.
        b.setPercent(1f - precent);
        charData.add(b);
        charData.add(a);
        // The ratio passed through Util.get2ScaleDouble is multiplied by 100 and formatted without
        // decimals, and the bottom text shows the raw counts, e.g. "3/8".
        doubarchar.setTopInfo(dfs.format(Util.get2ScaleDouble(precent) * 100) + "%");
        doubarchar.setBottomInfo(dailyReportPoolResponse.finish_count + "/" + dailyReportPoolResponse.task_count);
        doubarchar.setDataList(charData);
    }

    @Override
    public void getDailyArriveTaskError(int errorCord, String errorMsg) {
    }

    /**
     * Chosen by (type - 1) % 2, so type 1 uses the first colour and type 2 the second, and any
     * higher type wraps around.
     */
    private int[] colors = {Color.parseColor("#FF6CB1FF"), Color.parseColor("#FFFFB762")};

    @Override
    public void getDailAddSucceed(AddCurrentResponse addCurrentResponse, int type) {
        // Every bar of one response gets the same colour, so the two pages differ by colour.
        int color = colors[(type - 1) % 2];
        List<CharData> charData = new ArrayList<>();
        // Builds five bars in a fixed order (clue, intent, order, delivery, defeat), each labelled
        // above with its count and below with its category.
        CharData data = new CharData(addCurrentResponse.clue_count, color);
        data.setBottomLable("线索");
        data.setLabe(String.valueOf(addCurrentResponse.clue_count));
        CharData data2 = new CharData(addCurrentResponse.customer_count, color);
        data2.setBottomLable("意向");
        data2.setLabe(String.valueOf(addCurrentResponse.customer_count));
        CharData data3 = new CharData(addCurrentResponse.reserve_count, color);
        data3.setBottomLable("订车");
        data3.setLabe(String.valueOf(addCurrentResponse.reserve_count));
        CharData data4 = new CharData(addCurrentResponse.get_count, color);
        data4.setBottomLable("交车");
        data4.setLabe(String.valueOf(addCurrentResponse.get_count));
        CharData data5 = new CharData(addCurrentResponse.defeat_count, color);
        data5.setBottomLable("战败");
        data5.setLabe(String.valueOf(addCurrentResponse.defeat_count));
        charData.add(data);
        charData.add(data2);
        charData.add(data3);
        charData.add(data4);
        charData.add(data5);
        // When the page for this type has not been instantiated yet, there is no chart in the map
        // and the response is dropped.
        if (viewMap.get(type - 1) != null) {
            BarChart chart = viewMap.get(type - 1);
            // The dashed grid-line effect is set again before new data, the same effect the
            // adapter sets when the page is created.
            chart.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            chart.setDataList(charData);
        }
    }

    @Override
    public void getDailyAddkError(int errorCord, String errorMsg, int type) {
        ToastUtil.showToast(errorMsg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared so later lifecycle code sees null rather than a
        // destroyed instance.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    /**
     * Provides exactly two pages, each inflated from the same bar-chart layout and told apart only
     * by its title and background.
     */
    public class UltraPagerAdapter extends PagerAdapter {

        private Context mContext;

        public UltraPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new layout is inflated on every call, and the shared fields linearLayout,
            // tv_add_title, v, tv_title and bar then point at the most recently instantiated page.
            linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.view_bar_char5, null);
            tv_add_title = (TextView) linearLayout.findViewById(R.id.tv_add_title);
            v = linearLayout.findViewById(R.id.vi);
            BarChart bar = (BarChart) linearLayout.findViewById(R.id.barchart);
            // Registering the chart under its position replaces any earlier chart for that page,
            // so later data callbacks reach the view that is currently attached.
            viewMap.put(position, bar);
            DailyReportStatisActivity.this.bar = bar;
            DailyReportStatisActivity.this.bar.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            tv_add_title.setText("当日新增");
            tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
            // Tapping a page's chart area opens the detail screen with the current chooseTime,
            // read when the tap happens and not when the page is created.
            linearLayout.findViewById(R.id.ll_group_charbar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentAdd = new Intent(mContext, AddCurrentDayActivity.class);
                    Bundle bundleAdd = new Bundle();
                    bundleAdd.putString("time", chooseTime);
                    bundleAdd.putInt("type", 1);
                    intentAdd.putExtras(bundleAdd);
                    startActivity(intentAdd);
                }
            });

            // Page 0 gets the "当日新增" title and one background, and page 1 gets "本月累计" and another.
            switch (position) {
                case 0:
                    tv_title.setText("当日新增");
                    v.setBackgroundResource(R.drawable.bg_4db1ffcircle_shape);
                    break;
                case 1:
                    tv_title.setText("本月累计");
                    v.setBackgroundResource(R.drawable.bg_circle_shape);
                    break;
            }
            // The view is added to the container and also returned as the page key, which
            // isViewFromObject checks with ==.
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view but leaves its chart in viewMap until the page is instantiated
            // again and replaces it.
            LinearLayout view = (LinearLayout) object;
            container.removeView(view);
        }
    }
}
