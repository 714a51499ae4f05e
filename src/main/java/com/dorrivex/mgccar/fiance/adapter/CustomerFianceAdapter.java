/*
 * Fills the status badge of each customer row from the status name and color the item carries;
 * convert sets nothing else on the row.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.util.List;

public class CustomerFianceAdapter extends BaseQuickAdapter<CustomerListResponse.CustomerList, BaseViewHolder> {

    public CustomerFianceAdapter(List<CustomerListResponse.CustomerList> data) {
        super(R.layout.item_customer_fiance, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerListResponse.CustomerList customerList) {

        CornerTextView tvLasterStatus = baseViewHolder.getView(R.id.tv_laster_status);

        tvLasterStatus.setCornerSize(4f);

        // An empty or null status_name only blanks the text, so the text and background colors
        // left on a recycled view stay as they were.
        if (TextUtils.isEmpty(customerList.status_name)) {
            baseViewHolder.setText(R.id.tv_laster_status, "");
        } else {
            // The same parsed status_color tints both text and background; Color.parseColor throws
            // on a malformed value, so status_color must be a valid color string whenever
            // status_name is set.
            tvLasterStatus.setTextColor(Color.parseColor(customerList.status_color));
            tvLasterStatus.setText(customerList.status_name);
            tvLasterStatus.setBgColor(Color.parseColor(customerList.status_color));
        }
    }
}
