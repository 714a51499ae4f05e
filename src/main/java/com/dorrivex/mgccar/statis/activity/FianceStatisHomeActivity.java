/*
 * Shows financial statistics as a three-row list (order counts, return counts, refused statistics)
 * under a header that shows a pass rate. The filter is held in query_type, start_date and
 * end_date. The preset buttons and the date-range picker set that filter, and onRefresh sends
 * three presenter requests that all use it. Each success callback swaps its own fixed slot in
 * dataList and redraws the list. Placeholder entries fill all three slots at startup so that these
 * index-based updates and the rate calculation always have data to work with.
 */
package com.dorrivex.mgccar.statis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.model.ReturnStatisResponse;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;
import com.dorrivex.mgccar.statis.Iview.IStatisHomeView;
import com.dorrivex.mgccar.statis.adapter.StatisHomeAdapter;
import com.dorrivex.mgccar.statis.presenter.StatisHomePresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FianceStatisHomeActivity extends BaseCompatActivity implements IStatisHomeView, OnRefreshListener,
        StatisHomeAdapter.OnClickCustom {

    @BindView(R.id.tv_choose_time)
    Button tvChooseTime;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_7_day)
    TextView tv7Day;
    @BindView(R.id.srRefresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.ryl_statis_list)
    RecyclerView ryl_message_list;

    private StatisHomePresenter presenter;

    private StatisHomeAdapter adapter;

    View noNetworkView;

    View errorView;

    /**
     * Has exactly three slots: index 0 is orders, 1 is returns, 2 is refused. The callbacks call
     * set(), not add(), so initNullData must fill the list first.
     */
    private List<StatisticalMutiEntity> dataList = new ArrayList<>();

    /**
     * Header view that holds the pass-rate text. It is inflated once and added to the adapter only
     * while it has no parent.
     */
    View view;

    TextView tvStartTime, tvEndTime;


    View viewStart, viewEnd;

    private TimePickerView pvTime;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Says which end of the range the picker wheel is editing; the wheel's change listener reads
     * it.
     */
    private boolean isStartTime = true;

    /**
     * The temporary calendars hold in-dialog edits; they are copied into startCalendar and
     * endCalendar only when Finish passes its check.
     */
    private Calendar startTempCalendar;
    private Calendar endTempCalendar;
    String rate_total;
    TextView tv_rate_total_num;
    /**
     * The dates stay empty for the preset ranges; only the custom range (query_type 0) fills them
     * in "yyyy-MM-dd" form.
     */
    String start_date = "";
    String end_date = "";
    int query_type = 2;

    /**
     * Always prints two decimals, for example 66.666 becomes "66.67".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private StatisticalMutiEntity entity;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("金融统计");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_report_form;
    }

    /**
     * The order of steps matters: the header and its rate TextView (183-184) must exist before
     * initNullData calls setRateTotal, and the picker must be built before any click on
     * rl_choose_time uses pvTime.
     */
    @Override
    protected void initData() {
        super.initData();
        presenter = new StatisHomePresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);
        ryl_message_list.setLayoutManager(new LinearLayoutManager(this));
        view = getLayoutInflater().inflate(R.layout.item_rate_pass, null);
        tv_rate_total_num = view.findViewById(R.id.tv_rate_total_num);
        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both turned off, so data is loaded only through direct
        // onRefresh calls.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // The retry button re-runs all three requests with the current filter.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        bindListener();
        initNullData();
        initTimePicker();
        // The first load uses the default query_type of 2, the same value the tv_7_day button
        // sets.
        onRefresh(srRefresh);
    }

    /**
     * 数据兼容
     */
    private void initNullData() {
        // The order list needs four entries because setRateTotal reads indexes 2 and 3; here all
        // counts are zero, so the header starts at "0%".
        OrderStatisResponse orderStatisResponse = new OrderStatisResponse();
        List<OrderStatisResponse.DataBean> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            OrderStatisResponse.DataBean dataBean = new OrderStatisResponse.DataBean();
            dataBean.status = 0;
            dataBean.count = 0;
            dataBean.status_name = "";
            data.add(dataBean);
        }
        orderStatisResponse.data = data;
        StatisticalMutiEntity orderStatis = new StatisticalMutiEntity(1, orderStatisResponse);
        ReturnStatisResponse returnStatisResponse = new ReturnStatisResponse();
        List<ReturnStatisResponse.DataBean> dataReturn = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ReturnStatisResponse.DataBean dataBean = new ReturnStatisResponse.DataBean();
            dataBean.count = 0;
            dataBean.status = 0;
            dataBean.status_name = "";
            dataReturn.add(dataBean);
        }
        returnStatisResponse.data = dataReturn;
        StatisticalMutiEntity returnStatis = new StatisticalMutiEntity(2, returnStatisResponse);
        RefusedStatisResponse refusedStatisResponse = new RefusedStatisResponse();
        refusedStatisResponse.data = null;
        // The refused slot starts with null data.
        StatisticalMutiEntity refusedStatis = new StatisticalMutiEntity(3, refusedStatisResponse);
        dataList.clear();
        dataList.add(orderStatis);
        dataList.add(returnStatis);
        dataList.add(refusedStatis);
        // Only the first call creates the adapter and registers the click callback; later calls
        // just redraw.
        if (adapter == null) {
            adapter = new StatisHomeAdapter(dataList);
            ryl_message_list.setAdapter(adapter);
            adapter.setOnClickCityCustom(this);
        } else {
            updateAdapter();
        }
        if (view.getParent() == null) {
            adapter.addHeaderView(view);
        }
        setRateTotal(orderStatisResponse);
    }

    /**
     * Each preset button resets every button's styling, highlights itself, sets its query_type,
     * clears the custom dates and reloads.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.rl_choose_time:
                // The wheel reopens on whichever end was edited last.
                if (isStartTime) {
                    pvTime.setDate(startCalendar);
                } else {
                    pvTime.setDate(endCalendar);
                }
                tvStartTime.setText(dateFormat.format(startCalendar.getTime()));
                tvEndTime.setText(dateFormat.format(endCalendar.getTime()));
                // Resets the pending edits to the committed range, so closing the dialog without
                // Finish throws away any wheel changes.
                startTempCalendar.setTime(startCalendar.getTime());
                endTempCalendar.setTime(endCalendar.getTime());
                pvTime.show();
                break;
            case R.id.tv_7_day:
                clesnState();
                tv7Day.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                tv7Day.setTextColor(getResources().getColor(R.color.color_ffffff));
                query_type = 2;
                start_date = "";
                end_date = "";
                onRefresh(srRefresh);
                break;
            case R.id.tv_current_month:
                clesnState();
                query_type = 3;
                start_date = "";
                end_date = "";
                tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                tvCurrentMonth.setTextColor(getResources().getColor(R.color.color_ffffff));
                onRefresh(srRefresh);
                break;
            case R.id.tv_current_time:
                clesnState();
                tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                tvCurrentTime.setTextColor(getResources().getColor(R.color.color_ffffff));
                query_type = 1;
                start_date = "";
                end_date = "";
                onRefresh(srRefresh);
                break;
        }
    }

    /**
     * 选中默认值
     */
    public void setDefaultTime() {
        // Resets the committed range to the current moment, removes every highlight, darkens the
        // 7-day text and reloads with query_type 2.
        resetTimeSelect();
        clesnState();
        tv7Day.setTextColor(getResources().getColor(R.color.color_333333));
        query_type = 2;
        start_date = "";
        end_date = "";
        onRefresh(srRefresh);
    }

    /**
     * Puts the three preset buttons and the calendar button back to their unselected look; callers
     * then highlight the one they chose.
     */
    public void clesnState() {
        tvChooseTime.setBackground(getResources().getDrawable(R.drawable.icon_top_calendar_normal));
        tvCurrentMonth.setTextColor(getResources().getColor(R.color.color_999999));
        tvCurrentMonth.setBackgroundColor(getResources().getColor(R.color.white));
        tv7Day.setTextColor(getResources().getColor(R.color.color_999999));
        tv7Day.setBackgroundColor(getResources().getColor(R.color.white));
        tvCurrentTime.setTextColor(getResources().getColor(R.color.color_999999));
        tvCurrentTime.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void bindListener() {
        tvCurrentMonth.setOnClickListener(this);
        tvCurrentTime.setOnClickListener(this);
        tv7Day.setOnClickListener(this);
        rlChooseTime.setOnClickListener(this);
    }


    /**
     * The wheels show year, month and day only. The range runs from startDate (month index 0 is
     * January) to the current date, and the dialog opens on the current date.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        resetTimeSelect();
        (pvTime = new TimePickerBuilder(this, null).setLayoutRes(R.layout.view_time_pick, new CustomListener() {
            @Override
            public void customLayout(View v) {
                tvStartTime = v.findViewById(R.id.tv_start_time);
                tvEndTime = v.findViewById(R.id.tv_end_time);
                viewStart = v.findViewById(R.id.view_start);
                viewEnd = v.findViewById(R.id.view_end);
                tvStartTime.setText(dateFormat.format(startCalendar.getTimeInMillis()));
                tvEndTime.setText(dateFormat.format(selectedDate.getTimeInMillis()));
                // Cancel and tapping outside the dialog both just dismiss it, leaving the
                // committed range and the filter unchanged.
                v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());
                v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());
                v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                    // If the pending start is later than the pending end, only a toast is shown
                    // and the dialog stays open; otherwise the range is committed.
                    if (startTempCalendar.getTimeInMillis() > endTempCalendar.getTimeInMillis()) {
                        ToastUtil.showToast("结束时间早于开始时间。");
                    } else {
                        endCalendar.setTime(endTempCalendar.getTime());
                        startCalendar.setTime(startTempCalendar.getTime());
                        start_date = dateFormat.format(startCalendar.getTimeInMillis());
                        end_date = dateFormat.format(endCalendar.getTimeInMillis());
                        clesnState();
                        // query_type 0 marks a custom range that is sent together with start_date
                        // and end_date.
                        query_type = 0;
                        tvChooseTime.setBackground(getResources().getDrawable(R.drawable.icon_top_calendar_press));
                        onRefresh(srRefresh);
                        pvTime.dismiss();
                    }
                });
                //开始时间
                tvStartTime.setOnClickListener(view -> pvTimeStartClickListener());
                // Tapping either the label or its underline switches the wheel to that end of the
                // range.
                v.findViewById(R.id.view_start).setOnClickListener(view -> pvTimeStartClickListener());
                //结束时间
                tvEndTime.setOnClickListener(view -> pvTimeEndClickListener());
                v.findViewById(R.id.view_end).setOnClickListener(view -> pvTimeEndClickListener());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    // Each wheel change goes into the pending calendar for the active end and is
                    // shown in that end's label right away.
                    if (isStartTime) {
                        startTempCalendar.setTime(date);
                        tvStartTime.setText(dateFormat.format(date));
                    } else {
                        endTempCalendar.setTime(date);
                        tvEndTime.setText(dateFormat.format(date));
                    }
                }).build()).setKeyBackCancelable(true);
    }

    private void resetTimeSelect() {
        // All four calendars are set to the current instant.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startTempCalendar = Calendar.getInstance();
        endTempCalendar = Calendar.getInstance();
    }

    /***
     * 时间选择-开始
     *
     */
    private void pvTimeStartClickListener() {
        // Acts only when switching from the end to the start. It moves the wheel to the pending
        // start and swaps the highlight colours on the labels and underlines.
        if (!isStartTime) {
            pvTime.setDate(startTempCalendar);
            tvStartTime.setTextColor(getResources().getColor(R.color.time_pick_select_color));
            viewStart.setBackgroundResource(R.color.time_pick_select_color);

            tvEndTime.setTextColor(getResources().getColor(R.color.color_333333));
            viewEnd.setBackgroundResource(R.color.time_pick_no_select_driver_line_color);
            isStartTime = true;
        }
    }

    /***
     * 时间选择-结束
     *
     */
    private void pvTimeEndClickListener() {
        // The mirror of pvTimeStartClickListener: it acts only when switching from the start to
        // the end.
        if (isStartTime) {
            isStartTime = false;
            pvTime.setDate(endTempCalendar);
            tvEndTime.setTextColor(getResources().getColor(R.color.time_pick_select_color));
            viewEnd.setBackgroundResource(R.color.time_pick_select_color);

            tvStartTime.setTextColor(getResources().getColor(R.color.color_333333));
            viewStart.setBackgroundResource(R.color.time_pick_no_select_driver_line_color);
            isStartTime = false;
        }
    }

    public View getHeaderView() {
        return view;
    }

    @Override
    public void getOrderError(int requestCode, String msg) {
    }

    @Override
    public void getOrderSucceed(boolean isRrefresh, OrderStatisResponse orderStatisResponse) {
        // Replaces slot 0 and recalculates the header rate from the new order counts.
        srRefresh.setEnableLoadMore(false);
        setRateTotal(orderStatisResponse);
        entity = new StatisticalMutiEntity(1, orderStatisResponse);
        dataList.set(0, entity);
        if (adapter != null)
            updateAdapter();
    }

    @Override
    public void getReceiverError(String msg, int requestCode) {
    }

    /**
     * 通过率赋值
     *
     * @param orderStatisResponse
     */
    private void setRateTotal(OrderStatisResponse orderStatisResponse) {
        int aa;
        int bb;
        // Entries at indexes 2 and 3 must exist; data with fewer than four entries makes get()
        // throw.
        bb = orderStatisResponse.data.get(2).count;
        aa = orderStatisResponse.data.get(3).count;
        if (bb == 0) {
            rate_total = "0%";
        } else {
            // rate = bb / (aa + bb) × 100, with the multiply by 1.0 forcing floating-point
            // division. For example, bb=3 and aa=1 gives 3/4×100 = "75.00%"; when bb is 0 the
            // method returns "0%" and does no division.
            rate_total = decimalFormat.format(bb / (aa + bb * 1.0) * 100) + "%";
        }
        tv_rate_total_num.setText(rate_total);
    }

    @Override
    public void getReceiverSucceed(boolean isRrefresh, ReturnStatisResponse receiverResponse) {
        srRefresh.setEnableLoadMore(false);
        entity = new StatisticalMutiEntity(2, receiverResponse);
        // Replaces the return-count slot.
        dataList.set(1, entity);
        if (adapter != null)
            updateAdapter();
    }

    @Override
    public void getRefusedError(int requestCode, String msg) {
    }

    @Override
    public void getRefusedSucceed(boolean isRrefresh, RefusedStatisResponse refusedReasonResponse) {
        // Unlike the other two callbacks, this one can also create the adapter and add the header
        // if that has not happened yet.
        srRefresh.setEnableLoadMore(false);
        entity = new StatisticalMutiEntity(3, refusedReasonResponse);
        dataList.set(2, entity);
        if (adapter == null) {
            adapter = new StatisHomeAdapter(dataList);
            ryl_message_list.setAdapter(adapter);
            adapter.setOnClickCityCustom(this);
        } else {
            updateAdapter();
        }
        if (view.getParent() == null) {
            adapter.addHeaderView(view);
        }
    }

    private void updateAdapter() {
        // Scrolls to the top, then redraws every row, because a whole entity was replaced.
        ryl_message_list.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomClickByRefused() {
        // The detail screen gets the same filter that produced the numbers on this screen.
        Intent intent = new Intent(this, RefusedReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("start_date", start_date);
        bundle.putString("end_date", end_date);
        bundle.putInt("query_type", query_type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCustomClickReturnNum(ReturnStatisResponse.DataBean returnDataBean, int pos, int[] arr, int[] countArr) {
        Intent intent = new Intent(this, RrevicePaymentTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("count", returnDataBean.count);
        bundle.putString("start_date", start_date);
        bundle.putString("end_date", end_date);
        bundle.putInt("query_type", query_type);
        bundle.putInt("status", returnDataBean.status);

        bundle.putInt("position", pos);
        bundle.putIntArray("status_arr", arr);
        bundle.putIntArray("count_arr", countArr);

        bundle.putIntArray("status_arr", arr);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCustomClickOrder(OrderStatisResponse.DataBean dataBean, int postion, int[] arr, int[] countArr) {
        Intent intent = new Intent(this, OrderStatisTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("count", dataBean.count);
        bundle.putInt("status", dataBean.status);
        bundle.putString("start_date", start_date);
        bundle.putString("end_date", end_date);
        bundle.putInt("query_type", query_type);

        bundle.putInt("position", postion);
        bundle.putIntArray("status_arr", arr);
        bundle.putIntArray("count_arr", countArr);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getOrderData(true, query_type, start_date, end_date);
        presenter.getReturnData(true, query_type, start_date, end_date);
        // The refused request alone takes two more int arguments, here 1 and 5.
        presenter.getRefusedStatisDara(true, query_type, start_date, end_date, 1, 5);
    }

}
