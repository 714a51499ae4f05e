/*
 * Lists order or delivery records. Each row shows the lableTitle given at construction, the
 * record's time and name, and the brand, series and type names joined with no separator. The
 * divider under the last data row is hidden so the list ends without a trailing line.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddOrderSubmintResponse;

import java.util.List;

public class AddOrderSubmintStatisAdapter extends BaseQuickAdapter<AddOrderSubmintResponse.ListBean,BaseViewHolder> {
    int totalNum;
    String lableTitle = "";
    public AddOrderSubmintStatisAdapter( List<AddOrderSubmintResponse.ListBean> data, int totalNum, String lableTitle) {
        super(R.layout.item_adapter_defeat, data);
        this.totalNum = totalNum;
        this.lableTitle = lableTitle;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddOrderSubmintResponse.ListBean item) {
        // The adapter position counts header views, so subtracting getHeaderLayoutCount gives the
        // index into getData(). For example, with one header, adapter position 4 is data index 3,
        // which is the last row when the data holds 4 items.
        int pos = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        // INVISIBLE keeps the divider's space. Both branches set visibility, because recycled rows
        // keep the last state set on them.
        if(pos == getData().size()-1){
            baseViewHolder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        }else{
            baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_status_str,lableTitle);
        // String concatenation prints "null" for any brand, series or type name that is null.
        baseViewHolder.setText(R.id.tv_order_data,item.time)
                .setText(R.id.tv_item_name,item.name)
                .setText(R.id.tv_car_type,item.brand_name+item.series_name+item.type_name);
    }
}
