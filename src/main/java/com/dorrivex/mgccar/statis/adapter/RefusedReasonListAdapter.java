package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.RefusedReasonDetailResponse;
import com.dorrivex.mgccar.widget.CornerTextView;

import java.util.List;

public class RefusedReasonListAdapter extends BaseQuickAdapter<RefusedReasonDetailResponse.DataBean, BaseViewHolder> {
    public RefusedReasonListAdapter(List<RefusedReasonDetailResponse.DataBean> mData) {
        super(R.layout.item_refused_list,mData);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefusedReasonDetailResponse.DataBean dataBean) {
        if(baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0){
            baseViewHolder.setVisible(R.id.v_lin,false);
        }else {
            baseViewHolder.setVisible(R.id.v_lin,true);
        }
        baseViewHolder.setText(R.id.tv_name,dataBean.user_name)
                .setText(R.id.tv_price,dataBean.car_price+"万")
                .setText(R.id.tv_daikuane,dataBean.loan_amount+"万")
                .setText(R.id.tv_chexi,dataBean.series_name)
                .setText(R.id.tv_laster_content,dataBean.product_name+dataBean.brand_name);

        CornerTextView cornerTextView = baseViewHolder.getView(R.id.tv_laster_status);
        cornerTextView.setTextColor(Color.parseColor(dataBean.status_color));
        cornerTextView.setBgColor(Color.parseColor(dataBean.status_color));
        cornerTextView.setText(dataBean.status_name);

    }
}
