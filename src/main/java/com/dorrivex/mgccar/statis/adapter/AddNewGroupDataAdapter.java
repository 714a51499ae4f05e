/*
 * Binds one member row: the name, a type icon, and two groups of five counts taken from the plain
 * fields and their month_ counterparts. The icon is shown only when role_id equals 2. Each count
 * is passed through String.valueOf, so setText receives text rather than an int it would treat as
 * a string resource id.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddReportMemberResponse;

import java.util.List;

public class AddNewGroupDataAdapter extends BaseQuickAdapter<AddReportMemberResponse.ListBean,BaseViewHolder> {
    public AddNewGroupDataAdapter( List<AddReportMemberResponse.ListBean> data) {
        super(R.layout.item_activity_add_group_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AddReportMemberResponse.ListBean item) {
        baseViewHolder.setText(R.id.tv_cname,item.name);
        // Both branches set visibility, because a recycled view keeps whatever state the previous
        // item left. GONE also removes the icon's space from the layout.
        if(item.role_id == 2){
            baseViewHolder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.iv_type).setVisibility(View.GONE);
        }

        // Fills the _today views from the fields without a month_ prefix, in the order clue,
        // customer, reserve, get, defeat.
        baseViewHolder.setText(R.id.tv_clue_today,String.valueOf(item.clue_count))
                .setText(R.id.tv_intent_today,String.valueOf(item.customer_count))
                .setText(R.id.tv_order_today,String.valueOf(item.reserve_count))
                .setText(R.id.tv_submint_today,String.valueOf(item.get_count))
                .setText(R.id.tv_defeat_today,String.valueOf(item.defeat_count));

        // Fills the _tmonth views from the month_ fields, in the same five-count order as the row
        // above.
        baseViewHolder.setText(R.id.tv_clue_tmonth,String.valueOf(item.month_clue_count))
                .setText(R.id.tv_intent_tmonth,String.valueOf(item.month_customer_count))
                .setText(R.id.tv_order_tmonth,String.valueOf(item.month_reserve_count))
                .setText(R.id.tv_submint_tmonth,String.valueOf(item.month_get_count))
                .setText(R.id.tv_defeat_tmonth,String.valueOf(item.month_defeat_count));
    }
}
