/*
 * Binds each customer entry row: a car-type tag, an optional status badge tinted with the colour
 * string the item carries, the product name, and, only for status 13, 14 or 15, up to two
 * day-count lines for the certificate and the contract. The certificate line is placed in tv_time1
 * first. The contract line then takes tv_time1 if that slot is hidden, otherwise tv_time2, so the
 * two never overwrite each other. Row taps go to a listener set through setClickCustom, which may
 * be null.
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
import com.dorrivex.mgccar.model.CustomerMoreEntry;
import com.dorrivex.mgccar.util.ColorPhrase;

import java.util.List;

public class CustomerMoreEntryAdapter extends BaseQuickAdapter<CustomerMoreEntry.ListBean, BaseViewHolder> {

    public CustomerMoreEntryAdapter(List<CustomerMoreEntry.ListBean> data) {
        super(R.layout.item_monre_entry, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CustomerMoreEntry.ListBean item) {
        // The position is adjusted by the header count, so view_first is hidden only on the first
        // data row. Both branches set visibility because view holders are recycled and keep the
        // last row's state.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setVisible(R.id.view_first, false);
        } else {
            baseViewHolder.setVisible(R.id.view_first, true);
        }
        // car_type 0 shows the new-car label, and any other value, including unexpected ones,
        // shows the used-car label.
        int car = item.car_type;
        TextView bussinessName = baseViewHolder.getView(R.id.tv_bussiness_name);
        // The cast requires the tag's background to be a GradientDrawable. A 1px stroke and text
        // in the same fixed colour are applied on every bind.
        GradientDrawable gradientDrawable1 = (GradientDrawable) bussinessName.getBackground();      //获取TextView的Background
        gradientDrawable1.setStroke(1, Color.parseColor("#FFFF7C7B"));
        bussinessName.setBackground(gradientDrawable1);
        bussinessName.setTextColor(Color.parseColor("#FFFF7C7B"));

        if (car == 0) {
            bussinessName.setText("新车");
        } else {
            bussinessName.setText("二手车");
        }

        TextView tvLasterStatus = baseViewHolder.getView(R.id.tv_laster_status);

        // A null or empty status_name only clears the text. Otherwise status_color must be a
        // string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or the bind throws
        // IllegalArgumentException. mutate() gives this view its own drawable state before the
        // stroke is changed.
        if (TextUtils.isEmpty(item.status_name)) {
            baseViewHolder.setText(R.id.tv_laster_status, "");
        } else {
            GradientDrawable gradientDraw = (GradientDrawable) tvLasterStatus.getBackground().mutate();      //获取TextView的Background
            gradientDraw.setStroke(1, Color.parseColor(item.status_color));
            tvLasterStatus.setBackground(gradientDraw);
            tvLasterStatus.setTextColor(Color.parseColor(item.status_color));
            tvLasterStatus.setText(item.status_name);
        }

        LinearLayout llTime = baseViewHolder.getView(R.id.ll_time);
        // The time block is shown only for these three status codes; every other status hides
        // ll_time as a whole.
        if ((item.status == 13) || (item.status == 14) || (item.status == 15)) {
            TextView tvTime1 = baseViewHolder.getView(R.id.tv_time1);
            TextView tvTime2 = baseViewHolder.getView(R.id.tv_time2);
            // Both day lines start hidden, so a recycled holder shows only what this item
            // qualifies for.
            tvTime1.setVisibility(View.GONE);
            tvTime2.setVisibility(View.GONE);
            // A day line qualifies only when its day count is non-null and its pig_status is 1, 2
            // or 3. If neither the certificate nor the contract qualifies, ll_time is hidden.
            if (((item.compact_pig_day == null || item.compact_pig_status < 1 || item.compact_pig_status > 3) && (item.certificate_pig_day == null || item.certificate_pig_status < 1 || item.certificate_pig_status > 3))) {
                llTime.setVisibility(View.GONE);
            } else {
                llTime.setVisibility(View.VISIBLE);
                if (item.certificate_pig_day != null && (item.certificate_pig_status >= 1 && item.certificate_pig_status <= 3)) {
                    tvTime1.setVisibility(View.VISIBLE);
                    // By their labels, status 2 reads remaining, 1 overdue and 3 warning. Each
                    // branch builds label<days>天 and passes "<>" to ColorPhrase as the separator
                    // pair, so innerColor applies to the number. Math.abs drops the sign: a day
                    // value of -5 with status 1 gives 产证超期<5>天.
                    StringBuilder stringBuilder = new StringBuilder();
                    tvTime1.setVisibility(View.VISIBLE);
                    if (item.certificate_pig_status == 2) {
                        stringBuilder.append("产证剩余");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FF3AC196")).format();
                        tvTime1.setText(charSequence);
                    } else if (item.certificate_pig_status == 1) {
                        stringBuilder.append("产证超期");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FFC5162B")).format();
                        tvTime1.setText(charSequence);
                    } else if (item.certificate_pig_status == 3) {
                        stringBuilder.append("产证预警");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.certificate_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FFA034")).format();
                        tvTime1.setText(charSequence);
                    }
                } else {
                    tvTime1.setVisibility(View.GONE);
                }
                // Picks the slot for the contract line: tv_time2 if the certificate took tv_time1,
                // otherwise tv_time1, so a lone contract line sits in the first slot.
                TextView tv = null;
                if (tvTime1.getVisibility() == View.VISIBLE) {
                    tv = tvTime2;
                } else {
                    tv = tvTime1;
                }
                // Uses the same qualification and formatting as the certificate line, with
                // contract labels. If the contract does not qualify, only the chosen slot is
                // hidden.
                if (item.compact_pig_day != null && item.compact_pig_status >= 1 && item.compact_pig_status <= 3) {
                    tv.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (item.compact_pig_status == 2) {
                        stringBuilder.append("合同剩余");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FF3AC196")).format();
                        tv.setText(charSequence);
                    } else if (item.compact_pig_status == 1) {
                        stringBuilder.append("合同超期");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FFC5162B")).format();
                        tv.setText(charSequence);
                    } else if (item.compact_pig_status == 3) {
                        stringBuilder.append("合同预警");
                        stringBuilder.append("<");
                        stringBuilder.append(Math.abs(item.compact_pig_day));
                        stringBuilder.append(">");
                        stringBuilder.append("天");
                        CharSequence charSequence = ColorPhrase.from(stringBuilder.toString()).withSeparator("<>")
                                .innerColor(Color.parseColor("#FFA034")).format();
                        tv.setText(charSequence);
                    }
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        } else {
            llTime.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_name_product, item.product_name);
        // The listener is re-attached on every bind so it captures this row's item. clickCustom is
        // read at click time, so setting it after binding still takes effect.
        baseViewHolder.getView(R.id.card_click).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickItem(v, item);
            }
        });
    }

    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    private ClickCustom clickCustom;

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom {
        //自定义点击事件
        void clickItem(View view, CustomerMoreEntry.ListBean listBean);
    }
}
