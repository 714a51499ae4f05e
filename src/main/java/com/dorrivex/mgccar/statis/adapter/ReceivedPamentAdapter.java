package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReturnDetailRespond;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.util.List;

public class ReceivedPamentAdapter extends BaseQuickAdapter<ReturnDetailRespond.DataBean, BaseViewHolder> {
    public ReceivedPamentAdapter(List<ReturnDetailRespond.DataBean> dataBeans) {
        super(R.layout.item_refused_list, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnDetailRespond.DataBean dataBean) {
        int pos = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        CornerTextView cornerTextView = baseViewHolder.getView(R.id.tv_laster_status);
        cornerTextView.setTextColor(Color.parseColor(dataBean.status_color));
        cornerTextView.setBgColor(Color.parseColor(dataBean.status_color));
        cornerTextView.setText(dataBean.status_name);
        baseViewHolder.setText(R.id.tv_name, dataBean.user_name)
                .setText(R.id.tv_price, dataBean.car_price+"万")
                .setText(R.id.tv_daikuane, dataBean.loan_amount+"万")
                .setText(R.id.tv_chexi, dataBean.series_name);
        if (TextUtils.isEmpty(dataBean.product_name)) {
            baseViewHolder.setText(R.id.tv_laster_content, "--");
        } else {
            baseViewHolder.setText(R.id.tv_laster_content, dataBean.product_name+dataBean.brand_name);
        }

    }
}
