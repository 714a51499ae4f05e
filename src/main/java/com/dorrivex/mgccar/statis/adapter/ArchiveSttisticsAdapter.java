/*
 * Binds customer archive rows: a car-type tag, a coloured status tag, the customer and product
 * names, and up to two overdue or warning lines for the contract and the certificate. The table
 * index passed to the constructor picks which of those lines may appear. tv_time1 and tv_time2 are
 * filled in order, so the contract line moves up when no certificate line is shown. Clicks go to a
 * ClickCustom listener that can be set at any time.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.util.ColorPhrase;

import java.util.List;

public class ArchiveSttisticsAdapter extends BaseQuickAdapter<LoadCustomerResponse.ListBean, BaseViewHolder> {
    private ClickCustom clickCustom;
    /**
     * Selects which deadline lines a row may show: 2 and 4 allow certificate lines, 1 and 3 allow
     * contract lines, and any other value allows none.
     */
    private int tableIndex;

    public ArchiveSttisticsAdapter(List<LoadCustomerResponse.ListBean> data, int table_Index) {
        super(R.layout.item_archive_statistics, data);
        this.tableIndex = table_Index;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LoadCustomerResponse.ListBean item) {
        if (baseViewHolder == null || item == null) {
            return;
        }
        // The top divider is hidden only on the first data row; header views are subtracted so the
        // first item counts as zero whatever headers exist.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setVisible(R.id.view_frst, false);
        } else {
            baseViewHolder.setVisible(R.id.view_frst, true);
        }
        int car = item.car_type;
        TextView bussinessName_tv = baseViewHolder.getView(R.id.tv_bussiness_name);
        GradientDrawable gradientDrawable1 = (GradientDrawable) bussinessName_tv.getBackground();
        gradientDrawable1.setStroke(1, Color.parseColor("#FFFF7C7B"));
        bussinessName_tv.setBackground(gradientDrawable1);
        bussinessName_tv.setTextColor(Color.parseColor("#FFFF7C7B"));
        // car_type 0 gets the new-car label, and every other value, including unknown codes, gets
        // the used-car label.
        if (car == 0) {
            bussinessName_tv.setText("新车");
        } else {
            bussinessName_tv.setText("二手车");
        }
        TextView tv_laster_status = baseViewHolder.getView(R.id.tv_laster_status);
        // An empty status name clears the text but leaves the colours from a recycled row;
        // otherwise status_color must be a string Color.parseColor accepts, or binding throws.
        if (TextUtils.isEmpty(item.status_name)) {
            baseViewHolder.setText(R.id.tv_laster_status, "");
        } else {
            // mutate() lets this row's stroke colour stay on this row's drawable instead of
            // spreading through shared drawable state to other rows.
            GradientDrawable gradientDraw = (GradientDrawable) tv_laster_status.getBackground().mutate();
            gradientDraw.setStroke(1, Color.parseColor(item.status_color));
            tv_laster_status.setTextColor(Color.parseColor(item.status_color));
            tv_laster_status.setText(item.status_name);
        }
        LinearLayout ll_time = baseViewHolder.getView(R.id.ll_time);

        // The deadline area applies only to status 13, 14 or 15; any other status collapses it.
        if (!(item.status == 13 || item.status == 14 || item.status == 15)) {
            ll_time.setVisibility(View.GONE);
        } else {

            // Both lines start hidden so a recycled holder keeps no text or visibility from an
            // earlier item.
            TextView tv_time1 = baseViewHolder.getView(R.id.tv_time1);
            TextView tv_time2 = baseViewHolder.getView(R.id.tv_time2);
            tv_time1.setVisibility(View.GONE);
            tv_time2.setVisibility(View.GONE);
            // The container is shown when either deadline has a day count and a status from 1 to
            // 3, before the table filter decides which line is actually visible.
            if ((item.compact_pig_day != null && item.compact_pig_status >= 1 && item.compact_pig_status <= 3) || (item.certificate_pig_day != null && item.certificate_pig_status >= 1 && item.certificate_pig_status <= 3)) {
                ll_time.setVisibility(View.VISIBLE);
            } else {
                ll_time.setVisibility(View.GONE);
            }
            // On the certificate line, status 1 shows an overdue count only on table 4 and status
            // 3 shows a warning count only on table 2. Status 2 and every other pairing stay
            // hidden.
            if (tableIndex == 2 || tableIndex == 4) {
                if (item.certificate_pig_day != null && item.certificate_pig_status >= 1 && item.certificate_pig_status <= 3) {
                    tv_time1.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    tv_time1.setVisibility(View.VISIBLE);
                    if (item.certificate_pig_status == 1) {
                        if (tableIndex == 4) {
                            stringBuilder.append("产证超期");
                            stringBuilder.append("<");
                            // Math.abs makes the count positive: a certificate_pig_day of -5 is
                            // written as 5 between the < > markers, which ColorPhrase is given as
                            // the separator along with an inner colour.
                            stringBuilder.append(Math.abs(item.certificate_pig_day));
                            stringBuilder.append(">");
                            stringBuilder.append("天");
                            CharSequence date = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>").innerColor(Color.parseColor("#FFC5162B")).format();
                            tv_time1.setText(date);
                        } else {
                            tv_time1.setVisibility(View.GONE);
                        }


                    } else if (item.certificate_pig_status == 3) {
                        if (tableIndex == 2) {
                            stringBuilder.append("产证预警");
                            stringBuilder.append("<");
                            stringBuilder.append(Math.abs(item.certificate_pig_day));
                            stringBuilder.append(">");
                            stringBuilder.append("天");
                            CharSequence date = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>").innerColor(Color.parseColor("#FFA034")).format();
                            tv_time1.setText(date);
                        } else {
                            tv_time1.setVisibility(View.GONE);
                        }

                    } else {
                        tv_time1.setVisibility(View.GONE);
                    }


                } else {
                    tv_time1.setVisibility(View.GONE);
                }
            }

            TextView textView;
            // The contract line takes the second slot only when the certificate line already holds
            // the first; otherwise it uses tv_time1.
            if (tv_time1.getVisibility() == View.VISIBLE) {
                textView = tv_time2;
            } else {
                textView = tv_time1;
            }
            if (item.compact_pig_day != null && item.compact_pig_status >= 1 && item.compact_pig_status <= 3) {
                textView.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();

                // This mirrors the certificate rules for the contract: status 1 shows as overdue
                // on table 3, status 3 as a warning on table 1.
                if (tableIndex == 1 || tableIndex == 3) {
                    if (item.compact_pig_status == 1) {
                        if (tableIndex == 3) {
                            stringBuilder.append("合同超期");
                            stringBuilder.append("<");
                            stringBuilder.append(Math.abs(item.compact_pig_day));
                            stringBuilder.append(">");
                            stringBuilder.append("天");
                            CharSequence date = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>").innerColor(Color.parseColor("#FFC5162B")).format();
                            textView.setText(date);
                        } else {
                            textView.setVisibility(View.GONE);
                        }


                    } else if (item.compact_pig_status == 3) {
                        if (tableIndex == 1) {
                            stringBuilder.append("合同预警");
                            stringBuilder.append("<");
                            stringBuilder.append(Math.abs(item.compact_pig_day));
                            stringBuilder.append(">");
                            stringBuilder.append("天");
                            CharSequence date = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>").innerColor(Color.parseColor("#FFA034")).format();
                            textView.setText(date);
                        } else {
                            textView.setVisibility(View.GONE);
                        }

                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView.setVisibility(View.GONE);

                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        baseViewHolder.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_product_name, item.product_name);


        // The listener captures this row's item, so each rebind replaces it and a click reports
        // the item shown now. clickCustom is read at click time, so a listener set after binding
        // still receives clicks.
        baseViewHolder.getView(R.id.card_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCustom != null) {
                    clickCustom.clickItem(view, item);
                }
            }
        });
        baseViewHolder.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCustom != null) {
                    clickCustom.clickCutomByIvPhone(view, item.phone);
                }
            }
        });
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    /**
     * Receives taps on the whole card with its item, and taps on the call icon with only the
     * item's phone string.
     */
    public interface ClickCustom {
        void clickItem(View view, LoadCustomerResponse.ListBean item);

        void clickCutomByIvPhone(View view, String phone);
    }
}
