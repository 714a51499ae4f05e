/*
 * Lists defeated customers, one row each, with a fixed date caption, the date, the customer name
 * and the car brand, series and type joined without separators.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddDefeatResponse;

import java.util.List;

public class AddDefeatStatisAdapter extends BaseQuickAdapter<AddDefeatResponse.ListBean, BaseViewHolder> {


    public AddDefeatStatisAdapter(List<AddDefeatResponse.ListBean> data) {
        super(R.layout.item_adapter_defeat, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddDefeatResponse.ListBean clueDetailInfo) {
        // Subtracting the header count gives an index into the data list, so the divider under the
        // last data row is hidden even when headers exist. Every other row sets it visible again,
        // since a recycled holder may arrive with it hidden.
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_status_str, "战败日期");
        if (pos == getData().size() - 1) {
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        helper
                .setText(R.id.tv_order_data, clueDetailInfo.time)
                .setText(R.id.tv_item_name, clueDetailInfo.name)
                .setText(R.id.tv_car_type, clueDetailInfo.brand_name + clueDetailInfo.series_name + clueDetailInfo.type_name);

    }


}
