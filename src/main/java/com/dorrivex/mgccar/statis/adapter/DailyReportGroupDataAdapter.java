/*
 * Binds one row per report member, showing today's and this month's clue, intent, order, submitted
 * and defeat counts. A type icon marks members whose role_id is 2.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddReportMemberResponse;

import java.util.List;

public class DailyReportGroupDataAdapter extends BaseQuickAdapter<AddReportMemberResponse.ListBean, BaseViewHolder> {
    public DailyReportGroupDataAdapter(List<AddReportMemberResponse.ListBean> data) {
        super(R.layout.item_activity_add_group_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddReportMemberResponse.ListBean addNewGroupDataResponse) {

        // Both branches set visibility. Because holders are recycled, setting it only for role 2
        // would leave the icon showing on other members' rows.
        if (addNewGroupDataResponse.role_id == 2) {
            baseViewHolder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_type).setVisibility(View.GONE);
        }
        // Today's counts go through String.valueOf, so they are set as text. A raw int would match
        // BaseViewHolder's string-resource overload of setText.
        baseViewHolder
                .setText(R.id.tv_clue_today, String.valueOf(addNewGroupDataResponse.clue_count))
                .setText(R.id.tv_intent_today, String.valueOf(addNewGroupDataResponse.customer_count))
                .setText(R.id.tv_order_today, String.valueOf(addNewGroupDataResponse.reserve_count))
                .setText(R.id.tv_submint_today, String.valueOf(addNewGroupDataResponse.get_count))
                .setText(R.id.tv_defeat_today, String.valueOf(addNewGroupDataResponse.defeat_count));

        // The month counts fill the matching tmonth views in the same order as today's row: clue,
        // intent, order, submitted, defeat.
        baseViewHolder
                .setText(R.id.tv_clue_tmonth, String.valueOf(addNewGroupDataResponse.month_clue_count))
                .setText(R.id.tv_intent_tmonth, String.valueOf(addNewGroupDataResponse.month_customer_count))
                .setText(R.id.tv_order_tmonth, String.valueOf(addNewGroupDataResponse.month_reserve_count))
                .setText(R.id.tv_submint_tmonth, String.valueOf(addNewGroupDataResponse.month_get_count))
                .setText(R.id.tv_defeat_tmonth, String.valueOf(addNewGroupDataResponse.month_defeat_count));

    }
}
