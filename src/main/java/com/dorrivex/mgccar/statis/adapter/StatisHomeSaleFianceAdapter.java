/*
 * Binds the sales and finance statistics home list, registering six layouts by entity item type
 * and letting convert send each holder to the binder for its type. Each binder reads its own
 * response field from StatisticalMutiEntity, writes numbers into fixed text views and wires one or
 * more views to the single OnClickItemView listener. That listener is read when a tap happens, so
 * it can be set after binding, and while it is null taps do nothing. None of the callbacks take
 * arguments, so the adapter only reports which area was tapped.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.ArchiveAddHomeInfoResponse;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleOrderStatisticaListResponse;
import com.dorrivex.mgccar.model.StatisticalMutiEntity;

import java.util.Calendar;
import java.util.List;

public class StatisHomeSaleFianceAdapter extends BaseMultiItemQuickAdapter<StatisticalMutiEntity, BaseViewHolder> {
    private OnClickItemView mOnClickCustom;

    public StatisHomeSaleFianceAdapter(List<StatisticalMutiEntity> data) {
        super(data);
        // Type 1 shares its number with the order card of StatisHomeAdapter but maps to the
        // finance layout here; types 2 to 4 are not registered in this adapter.
        addItemType(1, R.layout.item_statis_fiance);
        addItemType(5, R.layout.item_statis_sale);
        addItemType(6, R.layout.item_statis_daily);
        addItemType(7, R.layout.item_statis_month_report);
        addItemType(8, R.layout.item_statis_archive);
        addItemType(9, R.layout.item_statis_sale_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalMutiEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                initFianceView(helper, item);
                break;
            case 5:
                iniSaleView(helper, item);
                break;
            case 6:
                iniDailyView(helper, item);
                break;
            case 7:
                iniMonthView(helper, item);
                break;
            case 8:
                initArchive(helper, item);
                break;
            case 9:
                initOrderSale(helper, item);
                break;
        }
    }

    /**
     * Skips binding entirely on a null holder or entity. When a response exists, each entry's
     * count goes to the TextView whose tag equals its status as a string, so status 4 with count
     * 12 writes "12" into the view tagged "4"; entries with no matching TextView are skipped.
     */
    private void initOrderSale(BaseViewHolder helper, StatisticalMutiEntity item) {
        if (helper == null || item == null) {
            return;
        }
        if (item.saleOrderResponse != null) {
            if (item.saleOrderResponse.data != null) {
                for (SaleOrderStatisticaListResponse.ListBean listBean : item.saleOrderResponse.data) {
                    if (listBean != null) {
                        View view = helper.itemView.findViewWithTag(String.valueOf(listBean.status));
                        if (view != null && view instanceof TextView) {
                            ((TextView) view).setText(String.valueOf(listBean.count));
                        }
                    }
                }
            }
            // The date labels come straight from the response strings. Without a response, these
            // labels and the counts keep their previous text, but the three click handlers below
            // are still set.
            helper.setText(R.id.tv_start_time, item.saleOrderResponse.startTime)
                    .setText(R.id.tv_end_time, item.saleOrderResponse.endTime);
        }
        // The start and end date cells only signal the tap; choosing a date is up to the listener.
        helper.getView(R.id.cl_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCustom != null) {
                    mOnClickCustom.onSelectStartTime();
                }
            }
        });
        helper.getView(R.id.cl_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCustom != null) {
                    mOnClickCustom.onSelectEndTime();
                }
            }
        });
        helper.getView(R.id.click_view).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onSaleOrderClick();
            }
        });
    }

    /**
     * A missing response shows zero in all three counts rather than leaving numbers from a
     * recycled view.
     */
    private void initArchive(BaseViewHolder helper, StatisticalMutiEntity item) {
        if (helper == null || item == null) {
            return;
        }
        if (item.archiveAddHomeInfoResponse != null) {
            ArchiveAddHomeInfoResponse response = item.archiveAddHomeInfoResponse;
            helper.setText(R.id.tv_warning_count, String.valueOf(response.getWarning_count()))
                    .setText(R.id.tv_exceed_count, String.valueOf(response.getExceed_count()))
                    .setText(R.id.tv_unarchive, String.valueOf(response.getWait_count()));
        } else {
            helper.setText(R.id.tv_warning_count, "0")
                    .setText(R.id.tv_exceed_count, "0")
                    .setText(R.id.tv_unarchive, "0");
        }
        helper.getView(R.id.click_view).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onArchiveClick();
            }
        });

    }

    /**
     * Calendar.MONTH is zero-based, so printing it unchanged names the previous calendar month: in
     * March it is 2 and the label reads 02, and in November it is 10 and the label reads 10.
     */
    private void iniMonthView(BaseViewHolder helper, StatisticalMutiEntity item) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);//获得月份
        String time = "";
        if (mMonth > 9) {
            time = "统计范围：" + String.valueOf(mYear) + "年" + String.valueOf(mMonth) + "月";
        } else if (mMonth == 0) {
            mYear = mYear - 1;
            time = "统计范围：" + String.valueOf(mYear) + "年" + "12" + "月";
        } else {
            // Values 1 to 9 get a leading zero so the month always shows two digits.
            time = "统计范围：" + String.valueOf(mYear) + "年" + "0" + mMonth + "月";
        }
        // The response is used without a null check, so every type-7 entity must carry
        // reportMonthResponse. Concatenating with an empty string turns each count into text.
        ReportMonthResponse item1 = item.reportMonthResponse;
        helper.setText(R.id.tv_clue_month_report, "" + item1.clue_count);
        helper.setText(R.id.tv_intent_month, "" + item1.customer_count);
        helper.setText(R.id.tv_order_month_report, "" + item1.reserve_count);
        helper.setText(R.id.tv_submint_month_report, "" + item1.get_count);
        helper.setText(R.id.tv_defeat_month_report, "" + item1.defeat_count);
        helper.setText(R.id.tv_title_rangez, time);
        helper.getView(R.id.click_view_month).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onClickMonthReport();
            }
        });
    }

    /**
     * Shows the same five counters as the monthly card, but from addCurrentResponse, which
     * likewise must be non-null for type-6 entities.
     */
    private void iniDailyView(BaseViewHolder helper, StatisticalMutiEntity item) {
        AddCurrentResponse item1 = item.addCurrentResponse;
        helper.setText(R.id.tv_clue_daily, "" + item1.clue_count);
        helper.setText(R.id.tv_intent_daily, "" + item1.customer_count);
        helper.setText(R.id.tv_order_daily, "" + item1.reserve_count);
        helper.setText(R.id.tv_submint_daily, "" + item1.get_count);
        helper.setText(R.id.tv_defeat_daily, "" + item1.defeat_count);
        helper.getView(R.id.click_view_daily).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onClickByDaily();
            }
        });
    }

    /**
     * Needs at least five list entries, mapped by index 0 to 4 onto the clue, intent, order,
     * submit and defeat counts. With fewer entries the counts stay as they were, yet the card is
     * still made clickable.
     */
    private void iniSaleView(BaseViewHolder helper, StatisticalMutiEntity item) {
        SaleAddHomeInfo saleAddHomeInfo = item.saleRespons;
        if (saleAddHomeInfo != null && saleAddHomeInfo.list != null
                && saleAddHomeInfo.list.size() >= 5) {
            int[] arr = new int[saleAddHomeInfo.list.size()];
            int[] countArr = new int[saleAddHomeInfo.list.size()];
            helper.setText(R.id.tv_current_clue, String.valueOf(saleAddHomeInfo.list.get(0).count));
            helper.setText(R.id.tv_current_intent, String.valueOf(saleAddHomeInfo.list.get(1).count));
            helper.setText(R.id.tv_current_order, String.valueOf(saleAddHomeInfo.list.get(2).count));
            helper.setText(R.id.tv_current_submint, String.valueOf(saleAddHomeInfo.list.get(3).count));
            helper.setText(R.id.tv_current_defeat, String.valueOf(saleAddHomeInfo.list.get(4).count));
            for (int i = 0; i < saleAddHomeInfo.list.size(); i++) {
                arr[i] = saleAddHomeInfo.list.get(i).status;
                countArr[i] = saleAddHomeInfo.list.get(i).count;
            }
        }
        helper.getView(R.id.ll_sale_clicke).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onCustomClickBySale();

            }
        });
    }

    /**
     * Uses the same order response and four-entry minimum as the order card in StatisHomeAdapter,
     * writing to this layout's suffixed views. The single click_view handler is set whether or not
     * the counts were written.
     */
    private void initFianceView(BaseViewHolder helper, StatisticalMutiEntity item) {
        OrderStatisResponse orderStatisResponse = item.orderStatisResponse;
        if (orderStatisResponse != null && orderStatisResponse.data != null
                && orderStatisResponse.data.size() >= 4) {
            int[] arr = new int[orderStatisResponse.data.size()];
            int[] countArr = new int[orderStatisResponse.data.size()];
            helper.setText(R.id.tv_tongguo7, String.valueOf(orderStatisResponse.data.get(0).count));
            helper.setText(R.id.tv_shenhez7, String.valueOf(orderStatisResponse.data.get(1).count));
            helper.setText(R.id.tv_al_passed7, String.valueOf(orderStatisResponse.data.get(2).count));
            helper.setText(R.id.tv_error_pass7, String.valueOf(orderStatisResponse.data.get(3).count));
            for (int i = 0; i < orderStatisResponse.data.size(); i++) {
                arr[i] = orderStatisResponse.data.get(i).status;
                countArr[i] = orderStatisResponse.data.get(i).count;
            }
        }
        helper.getView(R.id.click_view).setOnClickListener(v -> {
            if (mOnClickCustom != null) {
                mOnClickCustom.onCustomClickByFiance();
            }
        });
    }

    /**
     * Replaces any earlier listener; null makes every tap in every card a no-op.
     */
    public void setOnClickView(OnClickItemView onClickItemView) {
        mOnClickCustom = onClickItemView;
    }

    /**
     * Has one callback per clickable area, and none carries data, so the listener learns only
     * which area was tapped.
     */
    public interface OnClickItemView {
        void onCustomClickByFiance();

        void onCustomClickBySale();

        void onClickByDaily();

        void onClickMonthReport();

        void onSaleOrderClick();

        void onSelectStartTime();

        void onSelectEndTime();

        void onArchiveClick();
    }
}
