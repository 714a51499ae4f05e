/*
 * Binds received-payment rows onto the same row layout the order adapter uses. It shows a status
 * tag coloured from the item, then the name, price, loan amount and series. Unlike the order
 * adapter, it changes no dividers, corner size or name length.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReceivedPaymentResponse;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.util.List;

public class ReceivedFragmentAdapter extends BaseQuickAdapter<ReceivedPaymentResponse.DataBean, BaseViewHolder> {
    public ReceivedFragmentAdapter(List<ReceivedPaymentResponse.DataBean> data) {
        super(R.layout.item_refused_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReceivedPaymentResponse.DataBean receivedPaymentResponse) {

        CornerTextView cornerTextView = baseViewHolder.getView(R.id.tv_laster_status);
        // status_color colours both the text and the background. A string Color.parseColor rejects
        // makes binding throw.
        cornerTextView.setTextColor(Color.parseColor(receivedPaymentResponse.status_color));
        cornerTextView.setBgColor(Color.parseColor(receivedPaymentResponse.status_color));
        cornerTextView.setText(receivedPaymentResponse.status_name);
        // tv_laster_content receives series_name, the same value as tv_chexi. car_price and
        // loan_amount are set as they are, with no unit suffix.
        baseViewHolder
                .setText(R.id.tv_name, receivedPaymentResponse.user_name)
                .setText(R.id.tv_price, receivedPaymentResponse.car_price)
                .setText(R.id.tv_daikuane, receivedPaymentResponse.loan_amount)
                .setText(R.id.tv_chexi, receivedPaymentResponse.series_name)
                .setText(R.id.tv_laster_content, receivedPaymentResponse.series_name);


    }
}
