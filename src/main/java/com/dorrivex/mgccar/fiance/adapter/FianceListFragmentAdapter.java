/*
 * Binds finance rows: a colored status badge, car price and loan amount as 万 values, the creation
 * time, and the product name, with "--" when that name is absent.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.FianceListenerInfo;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.text.DecimalFormat;
import java.util.List;

public class FianceListFragmentAdapter extends BaseQuickAdapter<FianceListenerInfo.DataBean, BaseViewHolder> {

    public FianceListFragmentAdapter(List<FianceListenerInfo.DataBean> data) {
        super(R.layout.item_fragment_fiance, data);
    }

    /**
     * Pattern 0.## prints at most two decimals and drops trailing zeros, so 12.50 becomes 12.5 and
     * 8.0 becomes 8; every bind in this adapter shares the one instance.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.##");

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FianceListenerInfo.DataBean customerList) {

        CornerTextView tvLasterStatus = baseViewHolder.getView(R.id.tv_laster_status);

        tvLasterStatus.setCornerSize(4f);

        // An empty status_name only blanks the text; otherwise status_color must parse, and it
        // tints both text and background.
        if (TextUtils.isEmpty(customerList.status_name)) {
            baseViewHolder.setText(R.id.tv_laster_status, "");
        } else {
            tvLasterStatus.setTextColor(Color.parseColor(customerList.status_color));
            tvLasterStatus.setText(customerList.status_name);
            tvLasterStatus.setBgColor(Color.parseColor(customerList.status_color));
        }
        baseViewHolder.setText(R.id.tv_ticket_price, decimalFormat.format(customerList.car_price) + "万");
        baseViewHolder.setText(R.id.tv_time, customerList.create_time);
        baseViewHolder.setText(R.id.tv_loanamount, decimalFormat.format(customerList.loan_amount) + "万");
        // An empty or null product name shows "--" so the field is never left blank.
        if (TextUtils.isEmpty(customerList.product_name)) {
            baseViewHolder.setText(R.id.tv_laster_content, "--");
        } else {
            baseViewHolder.setText(R.id.tv_laster_content, customerList.product_name);
        }

    }
}
