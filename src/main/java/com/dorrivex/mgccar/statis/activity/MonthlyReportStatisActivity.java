package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.model.ReportMonthArriveResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.statis.Iview.IMonthlyReportStatisView;
import com.dorrivex.mgccar.statis.adapter.ReportStatisAdapter;
import com.dorrivex.mgccar.statis.presenter.MonthlyReportStatisPresenter;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Monthly report screen. It shows the three pool counts, a five-bar chart of new additions for the
 * chosen month and a six-bar arrival chart, and each block opens a detail screen. Bound fields are
 * filled by the generated MonthlyReportStatisActivity_ViewBinding.
 */
public class MonthlyReportStatisActivity extends BaseCompatActivity implements IMonthlyReportStatisView,
        ReportStatisAdapter.OnClickItemView {
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.iv_time_icon)
    ImageView ivTimeIcon;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_clue_pool)
    TextView tvCluePool;
    @BindView(R.id.ll_clue_pool)
    LinearLayout llCluePool;
    @BindView(R.id.tv_intent_pool)
    TextView tvIntentPool;
    @BindView(R.id.ll_intent_pool)
    LinearLayout llIntentPool;
    @BindView(R.id.tv_order_pool)
    TextView tvOrderPool;
    @BindView(R.id.ll_order_pool)
    LinearLayout llOrderPool;
    @BindView(R.id.barchart)
    BarChart barChart;
    @BindView(R.id.barchart_arrive)
    BarChart barchartArrive;
    @BindView(R.id.ll_month_add)
    LinearLayout llMonthAdd;
    @BindView(R.id.ll_arrive)
    LinearLayout ll_arrive;
    /**
     * chooseCalendar holds the confirmed month. chooseTempCalendar follows the picker wheels and
     * is copied into chooseCalendar only when OK is pressed, so cancelling leaves the confirmed
     * month unchanged.
     */
    private Calendar chooseCalendar;
    private Calendar chooseTempCalendar;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    MonthlyReportStatisPresenter presenter;
    View noNetworkView;
    View errorView;
    /**
     * In "yyyy-MM" form. It is sent to the presenter and to the add and arrive screens, and only
     * the picker's OK button sets it.
     */
    String chooseTime;
    long tempStartTime;
    int cluePoolNum;
    int intentPoolNum;
    int orderPoolNum;
    int arriveNum;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        super.setToolbar("月报");
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份


        // The title defaults to the previous month. Calendar.MONTH is zero-based, so its raw value
        // is already last month's one-based number: 4 (May) shows "04月". January (0) wraps to
        // December of the year before, and 10 and 11 need no leading zero.
        if (mMonth > 9) {
            tvTimeTitle.setText(String.valueOf(mYear) + "年" + String.valueOf(mMonth ) + "月");
        }else if(mMonth==0){
            tvTimeTitle.setText(String.valueOf(mYear-1)+"年12月");

        }else{
            tvTimeTitle.setText(String.valueOf(mYear)+"年"+"0"+mMonth+"月");

        }


        presenter = new MonthlyReportStatisPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        presenter.dailyReportPool();

        presenter.monthReport(chooseTime, 2);
        presenter.getMonthArrive(chooseTime, 2);
        initTimePicker();
        rlChooseDate.setOnClickListener(this);
        llMonthAdd.setOnClickListener(this);
        llIntentPool.setOnClickListener(this);
        llCluePool.setOnClickListener(this);
        llOrderPool.setOnClickListener(this);
        ll_arrive.setOnClickListener(this);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view,null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empty_persion_view,null);

    }

    private TimePickerView pvTime;

    private void initTimePicker() {
        //确定当前选中的时间
        Calendar selectedDate = Calendar.getInstance();

        //设置时间的选择范围
        Calendar startDate = Calendar.getInstance();
        // Lenient Calendar rolls day 0 of month 1 (February) back to the last day of January, so
        // the lower bound of the range falls in January of that year.
        startDate.set(2016, 1, 0);

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar c = Calendar.getInstance();
        // Month minus one gives last month. In January this is -1, which Calendar rolls back to
        // December of the previous year.
        selectedDate.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) - 1,
                1);

        // Each call resets both calendars to the first of last month, so reopening the picker
        // through chooseMonth drops any unconfirmed wheel position.
        resetTimeSelect();


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, null);
        pvTime = timePickerBuilder.setLayoutRes(R.layout.view_time_pick, new CustomListener() {

            @Override
            public void customLayout(View v) {

                View tvZhi = v.findViewById(R.id.tv_zhi);
                tvZhi.setVisibility(View.GONE);

                View tvCancel = v.findViewById(R.id.tv_cancle);

                tvCancel.setOnClickListener(view -> {
                    pvTime.dismiss();
                });

                View viewOut = v.findViewById(R.id.view_out);
                // Tapping view_out closes the picker here, because setOutSideCancelable(false) is
                // set below.
                viewOut.setOnClickListener(view -> {
                    pvTime.dismiss();
                });

                View tv_ok = v.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(view -> {

                    chooseCalendar.setTime(chooseTempCalendar.getTime());
                    // dateFormat yields "yyyy-MM-dd". Dropping the last 3 characters ("-dd")
                    // leaves the 7-character "yyyy-MM" used as chooseTime, and the title becomes
                    // "yyyy年MM月".
                    String ahaChooseTime = dateFormat.format(chooseCalendar.getTimeInMillis());
                    chooseTime = ahaChooseTime.substring(0, ahaChooseTime.length() - 3);
                    String data = chooseTime.substring(0, 7);
                    data = data.replace("-", "年");
                    data = data + "月";

                    tvTimeTitle.setText(data);
                    //在此请求接口
                    presenter.monthReport(chooseTime, 2);
                    presenter.getMonthArrive(chooseTime, 2);
                    tempStartTime = chooseCalendar.getTimeInMillis();

                    //选中后点击确定关闭PV
                    pvTime.dismiss();
                });
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false}) //分别对应年月日时分秒
                .setLabel("年", "月", "", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setDate(selectedDate)
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {

                    //时间选择之后
                    chooseTempCalendar.setTime(date);
                }).build();

        pvTime.setKeyBackCancelable(true);
    }

    /**
     * Both calendars start on the first day of last month; initTimePicker describes the January
     * wrap.
     */
    private void resetTimeSelect() {
        chooseCalendar = Calendar.getInstance();
        chooseTempCalendar = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        chooseCalendar.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) - 1,
                1);
        chooseTempCalendar.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) - 1,
                1);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_report;
    }

    @Override
    protected void onSingleClick(View v) {
        // Extras keys must match what each target screen reads. The order and arrive screens both
        // take their count under "orderPoolNum", while the clue and intent screens use "num".
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.rl_choose_date:
                chooseMonth();
                break;
            case R.id.ll_clue_pool:
                Intent intent = new Intent(this, ReportCluePoolTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 10);
                bundle.putInt("num", cluePoolNum);
                bundle.putString("tag", "reportcluepool");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_intent_pool:
                Intent intentIntent = new Intent(this, ReportIntentPoolTabActivity.class);
                Bundle bundl1e = new Bundle();
                bundl1e.putInt("status", 20);

                bundl1e.putString("tag", "reportintentpool");
                bundl1e.putInt("num", intentPoolNum);

                intentIntent.putExtras(bundl1e);
                startActivity(intentIntent);
                break;
            case R.id.ll_order_pool:
                Intent intent1 = new Intent(this, ReportOrderCarGroupActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", "order");
                bundle1.putInt("status", 30);

                bundle1.putInt("orderPoolNum", orderPoolNum);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.ll_month_add:
                Intent intent_add = new Intent(this, IAddMonthDailyActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("tag", "month");
                bundle2.putString("time", chooseTime);
                bundle2.putInt("type", 2);
                intent_add.putExtras(bundle2);
                startActivity(intent_add);
                break;
            case R.id.ll_arrive:
                Bundle bundleArrive = new Bundle();
                bundleArrive.putString("tag", "arrive");
                Intent intent_arrive = new Intent(this, ReportArriverGroupActivity.class);

                bundleArrive.putString("time", chooseTime);
                bundleArrive.putInt("type", 2);
                bundleArrive.putInt("orderPoolNum", arriveNum);
                intent_arrive.putExtras(bundleArrive);
                startActivity(intent_arrive);
                break;

            default:
                break;
        }
    }

    private void chooseMonth() {
        // Rebuilding resets the picker to last month on every open, while chooseTime and the title
        // keep the last confirmed month.
        initTimePicker();
        pvTime.show();
    }

    @Override
    public void onCustomClickByCluePool() {
        Intent intent = new Intent(this, ReportCluePoolTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "dailyReport");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCustomClickByIntentPool() {
    }

    @Override
    public void onCustomClickByOrderPool() {

    }

    @Override
    public void onCustomClickTime() {
        // Relies on pvTime having been built in initData.
        hideInputMethodManager();
        pvTime.show();
    }

    @Override
    public void getDailyPoolSucceed(DailyReportPoolResponse dailyReportPoolResponse) {


        // The list must hold at least three entries in the order clue, intent, order. A shorter
        // list throws IndexOutOfBoundsException here.
        cluePoolNum = dailyReportPoolResponse.list.get(0).count;
        intentPoolNum = dailyReportPoolResponse.list.get(1).count;
        orderPoolNum = dailyReportPoolResponse.list.get(2).count;

        tvCluePool.setText(String.valueOf(dailyReportPoolResponse.list.get(0).count));
        tvIntentPool.setText(String.valueOf(dailyReportPoolResponse.list.get(1).count));
        tvOrderPool.setText(String.valueOf(dailyReportPoolResponse.list.get(2).count));

    }

    @Override
    public void getDailyPoolError(int errorCord, String errorMsg) {

    }

    @Override
    public void geMonthNewAddSucceed(ReportMonthResponse dailyReportPoolResponse) {
        // Five bars in a fixed order, all the same color, each with its count as the top label.
        List<CharData> charData = new ArrayList<>();
        CharData data = new CharData(dailyReportPoolResponse.clue_count, Color.parseColor("#8692F3"));
        data.setBottomLable("线索");
        data.setLabe(dailyReportPoolResponse.clue_count + "");
        CharData data2 = new CharData(dailyReportPoolResponse.customer_count, Color.parseColor("#8692F3"));
        data2.setBottomLable("意向");
        data2.setLabe(dailyReportPoolResponse.customer_count + "");
        CharData data3 = new CharData(dailyReportPoolResponse.reserve_count, Color.parseColor("#8692F3"));
        data3.setBottomLable("订车");
        data3.setLabe(dailyReportPoolResponse.reserve_count + "");
        CharData data4 = new CharData(dailyReportPoolResponse.get_count, Color.parseColor("#8692F3"));
        data4.setBottomLable("交车");
        data4.setLabe(dailyReportPoolResponse.get_count + "");
        CharData data5 = new CharData(dailyReportPoolResponse.defeat_count, Color.parseColor("#8692F3"));
        data5.setBottomLable("战败");
        data5.setLabe(dailyReportPoolResponse.defeat_count + "");
        charData.add(data);
        charData.add(data2);
        charData.add(data3);
        charData.add(data4);
        charData.add(data5);
        // Dashed horizontal lines: 10 px dash, 10 px gap, with the pattern starting 5 px in.
        barChart.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 5f));
        barChart.setDataList(charData);

    }

    @Override
    public void geMonthNewAddError(int errorCord, String errorMsg) {

    }

    @Override
    public void geMonthArriveSucceed(ReportMonthArriveResponse dailyReportPoolResponse) {
        // The list needs at least six entries. arriveNum, the count passed to the arrive screen,
        // comes from the first entry.
        arriveNum = dailyReportPoolResponse.list.get(0).count;

        List<CharData> charData = new ArrayList<>();
        CharData data = new CharData(dailyReportPoolResponse.list.get(0).count, Color.parseColor("#FD9491"));
        data.setLabe(dailyReportPoolResponse.list.get(0).count + "");
        // The bottom label is the last two characters of time plus 月, so time must end in a
        // two-digit month: "…-04" gives "04月".
        data.setBottomLable(dailyReportPoolResponse.list.get(0).time.substring(dailyReportPoolResponse.list.get(0).time.length() - 2) + "月");
        CharData data2 = new CharData(dailyReportPoolResponse.list.get(1).count, Color.parseColor("#FD9491"));
        data2.setLabe(dailyReportPoolResponse.list.get(1).count + "");
        data2.setBottomLable(dailyReportPoolResponse.list.get(1).time.substring(dailyReportPoolResponse.list.get(1).time.length() - 2) + "月");
        CharData data3 = new CharData(dailyReportPoolResponse.list.get(2).count, Color.parseColor("#FD9491"));
        data3.setLabe(dailyReportPoolResponse.list.get(2).count + "");
        data3.setBottomLable(dailyReportPoolResponse.list.get(2).time.substring(dailyReportPoolResponse.list.get(2).time.length() - 2) + "月");
        CharData data4 = new CharData(dailyReportPoolResponse.list.get(3).count, Color.parseColor("#FD9491"));
        data4.setLabe(dailyReportPoolResponse.list.get(3).count + "");
        data4.setBottomLable(dailyReportPoolResponse.list.get(3).time.substring(dailyReportPoolResponse.list.get(3).time.length() - 2) + "月");
        CharData data5 = new CharData(dailyReportPoolResponse.list.get(4).count, Color.parseColor("#FD9491"));
        data5.setLabe(dailyReportPoolResponse.list.get(4).count + "");
        data5.setBottomLable(dailyReportPoolResponse.list.get(4).time.substring(dailyReportPoolResponse.list.get(4).time.length() - 2) + "月");
        CharData data6 = new CharData(dailyReportPoolResponse.list.get(5).count, Color.parseColor("#FD9491"));
        data6.setLabe(dailyReportPoolResponse.list.get(5).count + "");
        data6.setBottomLable(dailyReportPoolResponse.list.get(5).time.substring(dailyReportPoolResponse.list.get(5).time.length() - 2) + "月");

        // Added in reverse, so entry 5 is the first bar and entry 0 the last.
        charData.add(data6);
        charData.add(data5);
        charData.add(data4);
        charData.add(data3);
        charData.add(data2);
        charData.add(data);

        barchartArrive.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 5f));
        barchartArrive.setDataList(charData);

    }

    @Override
    public void geMonthArriveError(int errorCord, String errorMsg) {

    }
}
