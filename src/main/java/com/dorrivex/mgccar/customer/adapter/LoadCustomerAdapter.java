/*
 * Binds customer loan rows to the item_load_customer_list layout. Each row shows a car-type badge,
 * a status badge colored from the data, the customer and product names, and, for statuses 13 to
 * 15, up to two day-count lines for the certificate and the contract. convert runs on every bind,
 * and most views get their visibility set in both directions so that a recycled holder does not
 * keep the previous row's state. Taps on the card and on the call icon go to the ClickCustom
 * listener; the listener is read at click time and may be null.
 */
package com.dorrivex.mgccar.customer.adapter;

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

/**
 * Rows are LoadCustomerResponse.ListBean items. Header views shift adapter positions, so positions
 * are compared after subtracting getHeaderLayoutCount().
 */
public class LoadCustomerAdapter extends BaseQuickAdapter<LoadCustomerResponse.ListBean, BaseViewHolder> {
    /**
     * Receiver for row and phone taps. While it is null, both taps are ignored.
     */
    private ClickCustom clickCustom;

    public LoadCustomerAdapter(List<LoadCustomerResponse.ListBean> data) {
        super(R.layout.item_load_customer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LoadCustomerResponse.ListBean item) {
        // Only the first data row, at position 0 after the header offset, hides the view_frst
        // divider. The else branch is needed because a holder that once showed the first row can
        // be reused lower in the list.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {//如果是第一个就不要显示线
            baseViewHolder.setVisible(R.id.view_frst, false);
        } else {
            baseViewHolder.setVisible(R.id.view_frst, true);
        }
        // A car_type of 0 gets the "新车" label, and every other value, negative ones included, gets
        // "二手车".
        int car = item.car_type;

        TextView bussinessName = baseViewHolder.getView(R.id.tv_bussiness_name);
        // The stroke is 1 px wide, and both stroke and text use one fixed color for every row,
        // whatever the car type.
        GradientDrawable gradientDrawable1 = (GradientDrawable) bussinessName.getBackground(); //获取drawble
        gradientDrawable1.setStroke(1, Color.parseColor("#FFFF7C7B"));
        bussinessName.setBackground(gradientDrawable1);
        bussinessName.setTextColor(Color.parseColor("#FFFF7C7B"));
        if (car == 0) {
            bussinessName.setText("新车");
        } else {
            bussinessName.setText("二手车");
        }
        TextView tvLasterStatus = baseViewHolder.getView(R.id.tv_laster_status);
        // A null or empty status_name only clears the text. Otherwise mutate() gives this view its
        // own background state before recoloring. Color.parseColor throws IllegalArgumentException
        // if status_color cannot be parsed as a color.
        if (TextUtils.isEmpty(item.status_name)) {
            baseViewHolder.setText(R.id.tv_laster_status, "");
        } else {
            GradientDrawable gradientDraw = (GradientDrawable) tvLasterStatus.getBackground().mutate(); //获取drawble
            gradientDraw.setStroke(1, Color.parseColor(item.status_color));
            tvLasterStatus.setTextColor(Color.parseColor(item.status_color));
            tvLasterStatus.setText(item.status_name);
        }
        /**13、14、15 的时候显示 产证日长 合同日长  */
        LinearLayout llTime = baseViewHolder.getView(R.id.ll_time);
        // Both time lines are hidden first and then shown again one by one, so a recycled row
        // starts with no stale lines.
        if (item.status == 13 || item.status == 14 || item.status == 15) {
            TextView tvTime1 = baseViewHolder.getView(R.id.tv_time1);
            TextView tvTime2 = baseViewHolder.getView(R.id.tv_time2);
            tvTime1.setVisibility(View.GONE);
            tvTime2.setVisibility(View.GONE);
            // The panel is shown when at least one of the two documents has a non-null day count
            // and a status from 1 to 3. Other statuses, such as 0 or 4, count as nothing to show.
            if ((item.compact_pig_day != null && (item.compact_pig_status >= 1 && item.compact_pig_status <= 3)) || (item.certificate_pig_day != null && (item.certificate_pig_status >= 1 && item.certificate_pig_status <= 3))) {
                llTime.setVisibility(View.VISIBLE);
                // The certificate line always takes the first slot. Status 2 reads as days
                // remaining, 1 as days overdue and 3 as a warning, and each uses its own highlight
                // color.
                if (item.certificate_pig_day != null && (item.certificate_pig_status >= 1 && item.certificate_pig_status <= 3)) {
                    tvTime1.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    tvTime1.setVisibility(View.VISIBLE);
                    if (item.certificate_pig_status == 2) {
                        stringBuilder.append("产证剩余");
                        stringBuilder.append("<");
                        // Math.abs drops the sign, so a day count of -5 with status 1 builds
                        // "产证超期<5>天". ColorPhrase then uses the "<>" separator to color only "5".
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FF3AC196"))
                                .format();
                        tvTime1.setText(colorPhrase);


                    } else if (item.certificate_pig_status == 1) {
                        stringBuilder.append("产证超期");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FFC5162B"))
                                .format();
                        tvTime1.setText(colorPhrase);
                    } else if (item.certificate_pig_status == 3) {
                        stringBuilder.append("产证预警");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FFA034"))
                                .format();
                        tvTime1.setText(colorPhrase);
                    }

                } else {
                    tvTime1.setVisibility(View.GONE);
                }

                // The contract line uses whichever slot is free. When there is no certificate line
                // it moves up into tvTime1 instead of leaving a gap above it.
                TextView tv;
                if (tvTime1.getVisibility() == View.VISIBLE) {
                    tv = tvTime2;
                } else {
                    tv = tvTime1;
                }
                // This uses the same test and status-to-wording mapping as the certificate line,
                // but with the contract's day count and status.
                if (item.compact_pig_day != null && (item.compact_pig_status >= 1 && item.compact_pig_status <= 3)) {
                    tv.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (item.compact_pig_status == 2) {
                        stringBuilder.append("合同剩余");
                        stringBuilder.append("<");
                        // For example, a contract day count of 12 with status 2 shows "合同剩余<12>天"
                        // with 12 highlighted.
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FF3AC196"))
                                .format();
                        tv.setText(colorPhrase);
                    } else if (item.compact_pig_status == 1) {
                        stringBuilder.append("合同超期");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FFC5162B"))
                                .format();
                        tv.setText(colorPhrase);
                    } else if (item.compact_pig_status == 3) {
                        stringBuilder.append("合同预警");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence colorPhrase = ColorPhrase.from(stringBuilder.toString())
                                .withSeparator("<>")
                                .innerColor(Color.parseColor("#FFA034"))
                                .format();
                        tv.setText(colorPhrase);
                    }
                } else {
                    // When only the certificate qualifies, this hides tvTime2. When neither
                    // qualifies the panel is already hidden, so this branch is not reached.
                    tv.setVisibility(View.GONE);
                }
            } else {
                llTime.setVisibility(View.GONE);
            }
        } else {
            llTime.setVisibility(View.GONE);
        }
        // The name and product text are set on every bind, whatever the status.
        baseViewHolder.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_product_name, item.product_name);

        // Listeners are set again on each bind so that they capture the item currently in this
        // holder, not the one it showed before recycling.
        baseViewHolder.getView(R.id.card_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCustom != null) {
                    clickCustom.clickItem(v, item);
                }
            }
        });
        //点击拨打电话
        baseViewHolder.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCustom != null) {
                    // Only the phone string is passed on, without the item, and it is forwarded as
                    // stored on the item.
                    clickCustom.clickCutomByIvPhone(v, item.phone);
                }
            }
        });
    }


    /**
     * This can be called before or after rows are bound, because the listeners read the field when
     * clicked.
     */
    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    /**
     * Callback pair for row taps: a tap on the card gets the whole item, and a tap on the call
     * icon gets only the phone value.
     */
    public interface ClickCustom {
        void clickItem(View v, LoadCustomerResponse.ListBean item);

        void clickCutomByIvPhone(View v, String phone);
    }
}
