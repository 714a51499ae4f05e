/*
 * Binds order rows: a status tag coloured from the server's colour string, a customer name cut to
 * 8 characters, car price and loan amount in units of 万, the series, and the product plus brand
 * text.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.OrderDetailResponse;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.util.List;

public class OrderFragmentAdapter extends BaseQuickAdapter<OrderDetailResponse.DataBean, BaseViewHolder> {
    public OrderFragmentAdapter(List<OrderDetailResponse.DataBean> data) {
        super(R.layout.item_refused_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailResponse.DataBean orderStatisResponse) {
        // The first data row shows v_lan and hides v_lin. Later rows show v_lin but never set
        // v_lan, so v_lan keeps whatever the layout or a recycled holder left.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setVisible(R.id.v_lan, true);
            baseViewHolder.setVisible(R.id.v_lin, false);
        } else {
            baseViewHolder.setVisible(R.id.v_lin, true);
        }
        CornerTextView cornerTextView = baseViewHolder.getView(R.id.tv_laster_status);
        cornerTextView.setCornerSize(4f);
        // Text and background both take status_color, which must parse with Color.parseColor or
        // binding throws.
        cornerTextView.setTextColor(Color.parseColor(orderStatisResponse.status_color));
        cornerTextView.setBgColor(Color.parseColor(orderStatisResponse.status_color));
        cornerTextView.setText(orderStatisResponse.status_name);
        String userNanme = orderStatisResponse.user_name;
        // Names longer than 8 characters are cut: "ABCDEFGHIJ" becomes "ABCDEFGH...". A null
        // user_name would throw here.
        if (userNanme.length() > 8) {
            userNanme = userNanme.substring(0, 8) + "...";
        }
        // Both amounts have 万 (ten thousand) appended after the value, so a car_price of 12.5
        // shows as "12.5万".
        baseViewHolder
                .setText(R.id.tv_name, userNanme)
                .setText(R.id.tv_price, orderStatisResponse.car_price + "万")
                .setText(R.id.tv_daikuane, orderStatisResponse.loan_amount + "万")
                .setText(R.id.tv_chexi, orderStatisResponse.series_name);
        // An empty or null product shows "--". Otherwise product_name and brand_name are joined
        // with no separator.
        if (TextUtils.isEmpty(orderStatisResponse.product_name)) {
            baseViewHolder.setText(R.id.tv_laster_content, "--");
        } else {
            baseViewHolder
                    .setText(R.id.tv_laster_content,
                            orderStatisResponse.product_name + orderStatisResponse.brand_name);
        }
    }
}
