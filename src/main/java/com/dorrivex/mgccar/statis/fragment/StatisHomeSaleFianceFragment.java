/*
 * Shows a scrolling list of statistic cards, each a StatisticalMutiEntity tagged with an item
 * type, whose set and order depend on the login flag is_ka and on permission codes checked through
 * SPUtil. initData sets the sale order date range to the first of the current month through today,
 * fills dataList with zero-valued placeholder cards and then calls onRefresh, which asks the
 * presenter for the data behind every card it added. Each success callback swaps the entry of the
 * matching item type in dataList for a fresh entity and notifies the adapter, which holds that
 * same list. Adapter callbacks open detail activities or a date picker; picking a new start or end
 * date updates the sale order card and fetches it again.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerviewchoosetime.builder.TimePickerBuilder;
import com.bigkoo.pickerviewchoosetime.listener.CustomListener;
import com.bigkoo.pickerviewchoosetime.view.TimePickerView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.ArchiveAddHomeInfoResponse;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleOrderStatisticaListResponse;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.statis.Iview.IStatisHomeSaleFianceView;
import com.dorrivex.mgccar.statis.activity.ArchiveStatisticsActivity;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.FianceStatisHomeActivity;
import com.dorrivex.mgccar.statis.activity.MonthlyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.SaleOrderStaticsActivity;
import com.dorrivex.mgccar.statis.activity.SaleStatisHomeActivity;
import com.dorrivex.mgccar.statis.adapter.StatisHomeSaleFianceAdapter;
import com.dorrivex.mgccar.statis.presenter.StatisHomeSaleFiancePresenter;
import com.dorrivex.mgccar.util.MonthDailPopWindow;
import com.dorrivex.mgccar.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisHomeSaleFianceFragment extends BaseFragment implements OnRefreshListener,
        IStatisHomeSaleFianceView, StatisHomeSaleFianceAdapter.OnClickItemView {
    /**
     * Created in initData and registered with addPresenter; every data request goes through it and
     * its results come back through the IStatisHomeSaleFianceView callbacks below.
     */
    StatisHomeSaleFiancePresenter statisHomeSaleFiancePresenter;
    @BindView(R.id.ryl_statis)
    RecyclerView rylStatis;
    StatisHomeSaleFianceAdapter adapter;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    /**
     * Scratch holder that every success callback overwrites before writing it into dataList, so it
     * only reflects the latest response of any type.
     */
    private StatisticalMutiEntity entity;
    View noNetworkView;
    View popView;
    View errorView;
    RecyclerView lsvMore;
    MonthDailPopWindow mPopupWindow;
    /**
     * Stays 0 when there is no login info, which selects the non-1 branch in both initNullData and
     * onRefresh.
     */
    int is_ka;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    private LoginInfo loginInfo;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * The adapter is built over this same list, so callbacks replace entries in place with set()
     * and only need notifyDataSetChanged, never a new adapter.
     */
    private List<StatisticalMutiEntity> dataList = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Both range strings must keep the yyyy-MM-dd pattern of dateFormat, because initTimePicker
     * parses them back into dates.
     */
    private String saleOrderStartTime = "";
    private String saleOrderEndTime = "";

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void initData() {
        super.initData();
        // When there is no login info, is_ka keeps its default of 0.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            is_ka = loginInfo.is_ka;
        }
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, hence the +1, and %02d pads it, so month index 2 becomes
        // "03" and the start reads year-03-01.
        saleOrderStartTime = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-01";
        saleOrderEndTime = dateFormat.format(calendar.getTime());

        statisHomeSaleFiancePresenter = new StatisHomeSaleFiancePresenter(this);
        addPresenter(statisHomeSaleFiancePresenter);
        rylStatis.setLayoutManager(new LinearLayoutManager(getActivity()));
        noNetworkView = getActivity().getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.manager_empty_view, null);

        srRefresh.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both disabled, so onRefresh only runs when the code
        // calls it directly.
        srRefresh.setEnableRefresh(false);
        srRefresh.setEnableLoadMore(false);
        noNetworkView = getLayoutInflater().inflate(R.layout.manager_no_net_view, null);
        errorView = getLayoutInflater().inflate(R.layout.manager_empy_view, null);
        // Tapping retry on the no-network view starts the same full reload as the first load.
        noNetworkView.findViewById(R.id.tv_refresh).setOnClickListener(v -> onRefresh(srRefresh));
        popView = getLayoutInflater().inflate(R.layout.pop_window_monthly_date, null);
        mPopupWindow = new MonthDailPopWindow(getActivity());
        // The fragment itself is the listener; onSingleClick matches tv_toolbar and toggles the
        // popup.
        tvToolbar.setOnClickListener(this);

        // Order matters: the placeholders must be in dataList before any response arrives, since
        // success callbacks only replace entries of their type and never add one.
        initNullData();
        onRefresh(srRefresh);
    }

    /**
     * Callers check adapter for null first, because it only exists after initNullData has run.
     */
    private void updateAdapter() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds one zero-valued placeholder per card type (1 order, 5 sale, 6 daily, 7 month, 8
     * archive, 9 sale order), then adds only the ones the flag and permissions allow. The order of
     * the add calls is the on-screen order.
     */
    private void initNullData() {
        OrderStatisResponse orderStatisResponse = new OrderStatisResponse();
        List<OrderStatisResponse.DataBean> data = new ArrayList<>();
        // Four empty rows, so the order card has a fixed shape before its data loads.
        for (int i = 0; i < 4; i++) {
            OrderStatisResponse.DataBean dataBean = new OrderStatisResponse.DataBean();
            dataBean.status = 0;
            dataBean.count = 0;
            dataBean.status_name = "";
            data.add(dataBean);
        }
        orderStatisResponse.data = data;
        StatisticalMutiEntity orderStatis = new StatisticalMutiEntity(1, orderStatisResponse);


        SaleAddHomeInfo saleResponse = new SaleAddHomeInfo();

        List<SaleAddHomeInfo.ListBean> dataSale = new ArrayList<>();
        // Five empty rows for the sale card.
        for (int i = 0; i < 5; i++) {
            SaleAddHomeInfo.ListBean dataBean = new SaleAddHomeInfo.ListBean();
            dataBean.count = 0;
            dataBean.status = 0;
            dataBean.name = "";
            dataSale.add(dataBean);
        }
        saleResponse.list = dataSale;
        StatisticalMutiEntity saleStatis = new StatisticalMutiEntity(5, saleResponse);

        AddCurrentResponse addCurrentResponse = new AddCurrentResponse();
        addCurrentResponse.clue_count = 0;
        addCurrentResponse.customer_count = 0;
        addCurrentResponse.reserve_count = 0;
        addCurrentResponse.get_count = 0;
        addCurrentResponse.defeat_count = 0;
        StatisticalMutiEntity dailyStatis = new StatisticalMutiEntity(6, addCurrentResponse);

        ReportMonthResponse reportMonthResponse = new ReportMonthResponse();
        reportMonthResponse.clue_count = 0;
        reportMonthResponse.customer_count = 0;
        reportMonthResponse.reserve_count = 0;
        reportMonthResponse.get_count = 0;
        reportMonthResponse.defeat_count = 0;
        StatisticalMutiEntity monthStatis = new StatisticalMutiEntity(7, reportMonthResponse);


        // The archive placeholder keeps the response object's field defaults.
        ArchiveAddHomeInfoResponse archiveResponse = new ArchiveAddHomeInfoResponse();
        StatisticalMutiEntity archiveStatis = new StatisticalMutiEntity(8, archiveResponse);


        SaleOrderStatisticaListResponse saleOrderStatisticaListResponse = new SaleOrderStatisticaListResponse();
        // The sale order card carries the current range, so it can show the dates before any
        // response arrives.
        saleOrderStatisticaListResponse.startTime = saleOrderStartTime;
        saleOrderStatisticaListResponse.endTime = saleOrderEndTime;
        StatisticalMutiEntity saleOrder = new StatisticalMutiEntity(9, saleOrderStatisticaListResponse);

        // Clearing first means running this again rebuilds the list rather than adding duplicates.
        dataList.clear();

        // With is_ka 1 the type 1 order card is never added, and the archive and sale order cards
        // appear only here. For example, holding just 1044 and 1053 yields [sale, daily] in either
        // branch.
        if (is_ka == 1) {
            if (SPUtil.checkHavePermission("1044")) {
                dataList.add(saleStatis);
            }
            if (SPUtil.checkHavePermission("1121")) {
                dataList.add(archiveStatis);
            }
            if (SPUtil.checkHavePermission("1130")) {
                dataList.add(saleOrder);
            }
            if (SPUtil.checkHavePermission("1053")) {
                dataList.add(dailyStatis);
            }
            if (SPUtil.checkHavePermission("1068")) {
                dataList.add(monthStatis);
            }

        } else {
            if (SPUtil.checkHavePermission("1022")) {
                dataList.add(orderStatis);
            }
            if (SPUtil.checkHavePermission("1044")) {
                dataList.add(saleStatis);
            }
            if (SPUtil.checkHavePermission("1053")) {
                dataList.add(dailyStatis);
            }
            if (SPUtil.checkHavePermission("1068")) {
                dataList.add(monthStatis);
            }
        }
        // The adapter is created and wired once; later calls only notify it of the rebuilt list.
        if (adapter == null) {
            adapter = new StatisHomeSaleFianceAdapter(dataList);
            rylStatis.setAdapter(adapter);
            adapter.setOnClickView(this);
            rylStatis.scrollToPosition(0);
        } else {
            updateAdapter();
        }
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_sale_fiance_home;
    }

    @Override
    protected void onSingleClick(View v) {
        // tv_toolbar is the only id handled; other views do nothing here.
        switch (v.getId()) {
            case R.id.tv_toolbar:
                showPop();
                break;
        }
    }

    /**
     * Toggles the popup, so a second tap on the toolbar closes it; the -10 y offset pulls it 10
     * pixels up over the anchor.
     */
    public void showPop() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(tvToolbar, 0, -10);
        }
    }

    /**
     * Like the daily, monthly, archive and sale callbacks, this one opens its activity with no
     * extras.
     */
    @Override
    public void onCustomClickByFiance() {
        Intent intent = new Intent(getActivity(), FianceStatisHomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCustomClickBySale() {
        Intent intent = new Intent(getActivity(), SaleStatisHomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickByDaily() {
        Intent intent = new Intent(getActivity(), DailyReportStatisActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickMonthReport() {
        Intent intent = new Intent(getActivity(), MonthlyReportStatisActivity.class);
        startActivity(intent);
    }

    @Override
    public void onArchiveClick() {
        Intent intent = new Intent(getActivity(), ArchiveStatisticsActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the range the card currently shows, so the detail screen opens on the same start and
     * end dates.
     */
    @Override
    public void onSaleOrderClick() {
        Intent intent = new Intent(getActivity(), SaleOrderStaticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_start_date", saleOrderStartTime);
        bundle.putString("key_end_date", saleOrderEndTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSelectStartTime() {
        // Type 1 edits the start date and type 2 the end date; initTimePicker and its finish
        // handler both branch on this value.
        initTimePicker(1);
    }

    @Override
    public void onSelectEndTime() {
        initTimePicker(2);
    }

    /**
     * Sets up the picker bounds so the range cannot invert. For the start date the lower bound is
     * fixed, with month index 0 meaning January, and the upper bound is the current end. For the
     * end date the lower bound is the current start and the upper bound stays at now. selectedDate
     * opens on the value being edited.
     */
    private void initTimePicker(int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if (type == 1) {
            startDate.set(2016, 0, 1);

            // If a range string fails to parse, the affected calendars keep the current time from
            // getInstance().
            try {
                Date date = dateFormat.parse(saleOrderEndTime);
                endDate.setTime(date);

                Date starParsetDate = dateFormat.parse(saleOrderStartTime);
                selectedDate.setTime(starParsetDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (type == 2) {

            try {
                Date date = dateFormat.parse(saleOrderStartTime);
                startDate.setTime(date);

                Date endParseDate = dateFormat.parse(saleOrderEndTime);
                selectedDate.setTime(endParseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The builder gets no select listener; the wheel position is tracked in selectedDate
        // through setTimeSelectChangeListener and read when finish is tapped. setType shows only
        // the year, month and day wheels.
        pvTime = new TimePickerBuilder(getContext(), null)
                .setLayoutRes(R.layout.view_time_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_zhi).setVisibility(View.GONE);
                        v.findViewById(R.id.rl_choose).setVisibility(View.GONE);
                        // Cancel and taps on view_out both close the picker without touching the
                        // range.
                        v.findViewById(R.id.tv_cancle).setOnClickListener(view -> pvTime.dismiss());
                        v.findViewById(R.id.view_out).setOnClickListener(view -> pvTime.dismiss());
                        // On finish, picking the same date as before just closes the picker.
                        // Otherwise the new value is stored, the type 9 card gets the new range
                        // and the sale order data is fetched again.
                        v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                            if (type == 1) {
                                String tempStartTime = dateFormat.format(selectedDate.getTime());
                                if (saleOrderStartTime.equals(tempStartTime)) {
                                    pvTime.dismiss();
                                    return;
                                }

                                saleOrderStartTime = tempStartTime;
                            } else if (type == 2) {
                                String tempEndTime = dateFormat.format(selectedDate.getTime());
                                if (saleOrderEndTime.equals(tempEndTime)) {
                                    pvTime.dismiss();
                                    return;
                                }

                                saleOrderEndTime = tempEndTime;
                            }

                            if (type == 1 || type == 2) {
                                // Without permission 1130 the new date is still stored in the
                                // field but nothing is fetched.
                                if (SPUtil.checkHavePermission("1130")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("start_date", saleOrderStartTime);
                                    map.put("end_date", saleOrderEndTime);
                                    // The type 9 card is updated in place so it shows the new
                                    // dates right away, before the request returns.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getItemType() == 9) {
                                            SaleOrderStatisticaListResponse saleOrderStatisticaListResponse = dataList.get(i).saleOrderResponse;
                                            if (saleOrderStatisticaListResponse != null) {
                                                saleOrderStatisticaListResponse.startTime = saleOrderStartTime;
                                                saleOrderStatisticaListResponse.endTime = saleOrderEndTime;
                                            }
                                        }
                                    }

                                    if (adapter != null) {
                                        updateAdapter();
                                    }
                                    // getOrderSaleSucceed later stamps the fragment's range onto
                                    // the response again, so the card keeps these dates.
                                    statisHomeSaleFiancePresenter.getSaleOrderInfo(true, map);
                                }
                            }



                            // Reached only after a real change; unchanged picks already returned
                            // above.
                            pvTime.dismiss();

                        });
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.parseColor("#ffe6e6e6"))
                .setContentTextSize(18)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    // Copies each wheel change into selectedDate, the same object the finish
                    // handler formats, so a tap on finish uses the last scroll.
                    selectedDate.setTime(date);
                })
                .build();

        // Outside taps are disabled in the builder, so the back key, cancel and view_out are the
        // ways to close without picking.
        pvTime.setKeyBackCancelable(true);
        pvTime.show();
    }

    /**
     * Sends one request for each card that initNullData adds under the same conditions: daily
     * (1053) and monthly (1068) for everyone, then sale, archive and sale order for is_ka 1, or
     * sale and order otherwise. Results come back through the callbacks below.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (SPUtil.checkHavePermission("1053")) {
            statisHomeSaleFiancePresenter.getdailyAdd("", 1);
        }
        if (SPUtil.checkHavePermission("1068")) {
            statisHomeSaleFiancePresenter.monthReport("", 2);
        }

        if (is_ka == 1) {
            if (SPUtil.checkHavePermission("1044")) {
                statisHomeSaleFiancePresenter.getSaleStatitisCurrentInfo(true, 1);
            }
            if (SPUtil.checkHavePermission("1121")) {
                statisHomeSaleFiancePresenter.getArchiveInfo(true, 2);
            }
            if (SPUtil.checkHavePermission("1130")) {
                // Sends the same start_date and end_date keys that the picker's finish handler
                // uses.
                Map<String, Object> map = new HashMap<>();
                map.put("start_date", saleOrderStartTime);
                map.put("end_date", saleOrderEndTime);
                statisHomeSaleFiancePresenter.getSaleOrderInfo(true, map);
            }
        } else {
            if (SPUtil.checkHavePermission("1044")) {
                statisHomeSaleFiancePresenter.getSaleStatitisCurrentInfo(true, 1);
            }
            if (SPUtil.checkHavePermission("1022")) {
                statisHomeSaleFiancePresenter.getFianceStatitis7Info(true, 2, "", "");
            }
        }
    }

    /**
     * Replaces every type 1 entry with the new response. If permission 1022 left that card out,
     * the loop finds nothing and the response is dropped.
     */
    @Override
    public void getFianceStatisSucceed(boolean isRrefresh, OrderStatisResponse fianceResponse) {
        // Every success callback repeats this, so load-more stays off.
        srRefresh.setEnableLoadMore(false);
        entity = new StatisticalMutiEntity(1, fianceResponse);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 1) {
                dataList.set(i,entity);
            }
        }
        if (adapter != null) {
            updateAdapter();
        }

    }

    /**
     * Does nothing, so the card keeps its placeholder or its last loaded data; the other empty
     * error callbacks below behave the same way.
     */
    @Override
    public void getFianceStatisError(int requestCode, String msg) {

    }

    @Override
    public void getSaleStatisSucceed(boolean isRrefresh, SaleAddHomeInfo saleResponse) {
        srRefresh.setEnableLoadMore(false);
        // Writes to the type 5 sale card, which exists in both branches when permission 1044 is
        // held.
        entity = new StatisticalMutiEntity(5, saleResponse);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 5) {
                dataList.set(i,entity);
            }
        }
        if (adapter != null) {
            updateAdapter();
        }
    }
    /**
     * Only reloads every card; it does not reset saleOrderStartTime or saleOrderEndTime.
     */
    public void setDefaultTime() {

        onRefresh(srRefresh);
    }
    @Override
    public void getSaleStatisError(int requestCode, String msg) {
    }

    @Override
    public void geMonthNewAddSucceed(ReportMonthResponse reportMonthResponse) {
        srRefresh.setEnableLoadMore(false);

        // Writes to the type 7 monthly card, added under permission 1068.
        entity = new StatisticalMutiEntity(7, reportMonthResponse);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 7) {
                dataList.set(i,entity);
            }
        }

        if (adapter != null) {
            updateAdapter();
        }
    }

    @Override
    public void geMonthNewAddError(int errorCord, String errorMsg) {

    }

    @Override
    public void getDailAddSucceed(AddCurrentResponse addCurrentResponse, int type) {
        srRefresh.setEnableLoadMore(false);

        // Writes to the type 6 daily card; the type argument is not used here.
        entity = new StatisticalMutiEntity(6, addCurrentResponse);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 6) {
                dataList.set(i,entity);
            }
        }

        if (adapter != null) {
            updateAdapter();
        }
    }

    @Override
    public void getDailyAddkError(int errorCord, String errorMsg, int type) {

    }

    @Override
    public void getArchiveSucceed(ArchiveAddHomeInfoResponse archiveResponse, boolean isRrefresh) {
        srRefresh.setEnableLoadMore(false);

        // Writes to the type 8 archive card, which only exists when is_ka is 1.
        entity = new StatisticalMutiEntity(8, archiveResponse);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 8) {
                dataList.set(i,entity);
            }
        }

        if (adapter != null) {
            updateAdapter();
        }
    }

    @Override
    public void getArchiveError(int errorCord, String errorMsg) {

    }

    @Override
    public void getOrderSaleSucceed(SaleOrderStatisticaListResponse response, boolean isRefresh) {
        srRefresh.setEnableLoadMore(false);

        // A null response is swapped for an empty one, so the card still shows the selected range
        // instead of losing its dates.
        if (response == null) {
            response = new SaleOrderStatisticaListResponse();
        }
        // The fragment's range overrides whatever dates the response carries, so the card always
        // shows what the user picked.
        response.startTime = saleOrderStartTime;
        response.endTime = saleOrderEndTime;
        entity = new StatisticalMutiEntity(9, response);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItemType() == 9) {
                dataList.set(i,entity);
            }
        }

        if (adapter != null) {
            updateAdapter();
        }
    }

    /**
     * Unlike the other error callbacks, this one shows the message as a toast and leaves the type
     * 9 card unchanged.
     */
    @Override
    public void getOrderSaleError(int errorCord, String errorMsg) {
        srRefresh.setEnableLoadMore(false);
        ToastUtil.showToast(errorMsg);
    }
}
