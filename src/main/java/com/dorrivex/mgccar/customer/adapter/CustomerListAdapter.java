/*
 * Shows customer loan cases, one row per customer. Each row gives the name, product (or "  --"
 * when empty), car price and loan amount in units of 万 with four decimals, brand and series, and a
 * colored status badge. Taps on the phone icon and on the row go to the ClickCustom listener when
 * one is set.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.text.DecimalFormat;
import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerListResponse.CustomerList, BaseViewHolder> {

    public CustomerListAdapter(List<CustomerListResponse.CustomerList> data) {
        super(R.layout.item_fragment_customer_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CustomerListResponse.CustomerList item) {
        // Prints exactly four decimals; e.g. a scaled value of 12.5 prints as "12.5000万".
        DecimalFormat df = new DecimalFormat("#0.0000");
        TextView product_name = holder.getView(R.id.tv_laster_content);
        // Both branches make the product view visible, so only the text differs.
        if (TextUtils.isEmpty(item.product_name)) {
            holder.setText(R.id.tv_laster_content, "  --");
            product_name.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_laster_content, item.product_name);
            product_name.setVisibility(View.VISIBLE);
        }
        String name = "";
        if (TextUtils.isEmpty(item.type_name)) {
            name = item.brand_name + "  " + item.series_name;
        } else {
            name = item.brand_name + "  " + item.series_name + " " + item.type_name;
        }

        // The car type label shows brand and series only, separated by two spaces.
        holder.setText(R.id.text_name, item.user_name)
                .setText(R.id.tv_ticket_price, df.format(Util.getScaleFloat(item.car_price, 4)) + "万")
                .setText(R.id.tv_loanamount, df.format(Util.getScaleFloat(item.loan_amount, 4)) + "万")
                .setText(R.id.tv_car_type, item.brand_name + "  " + item.series_name);
        // A phone tap passes only the phone string, not the whole item.
        holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCustom != null) {
                    clickCustom.clickCutomByIvPhone(v, item.phone);
                }
            }
        });
        holder.getView(R.id.click_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCustom != null) {
                    clickCustom.clickItem(v, item);
                }
            }
        });

        // The badge always gets 4f corners before its text and colors are set.
        CornerTextView tv_laster_status = holder.getView(R.id.tv_laster_status);
        tv_laster_status.setCornerSize(4f);

        // An empty status name clears the text. Otherwise status_color must be a color string
        // Color.parseColor accepts, or it throws; it sets both the text and the badge color.
        if (TextUtils.isEmpty(item.status_name)) {
            holder.setText(R.id.tv_laster_status, "");
        } else {
            tv_laster_status.setTextColor(Color.parseColor(item.status_color));
            tv_laster_status.setText(item.status_name);
            tv_laster_status.setBgColor(Color.parseColor(item.status_color));
        }
    }

    /**
     * While null, both row and phone taps are ignored.
     */
    private ClickCustom clickCustom;

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom {
        void clickItem(View v, CustomerListResponse.CustomerList policyListBean);

        // 拨打电话
        void clickCutomByIvPhone(View v, String policyListBean);

    }
}
