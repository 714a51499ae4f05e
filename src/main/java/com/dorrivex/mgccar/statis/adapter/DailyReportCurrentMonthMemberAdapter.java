/*
 * Binds report member rows on the same layout as the daily-report member adapter. The role icon
 * ends up visible and origin_name fills all three text views.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CluePoolInfo;

import java.util.List;

public class DailyReportCurrentMonthMemberAdapter extends BaseQuickAdapter<CluePoolInfo, BaseViewHolder> {
    public DailyReportCurrentMonthMemberAdapter(List<CluePoolInfo> data) {
        super(R.layout.item_report_member_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CluePoolInfo cluePoolInfo) {
        // Hiding and then showing the icon leaves it visible on every row.
        baseViewHolder.getView(R.id.iv_role).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.iv_role).setVisibility(View.VISIBLE);
        // The same origin_name string goes into the name, number and rate views.
        baseViewHolder.setText(R.id.tv_textname, cluePoolInfo.origin_name)
                .setText(R.id.num_tv, cluePoolInfo.origin_name)
                .setText(R.id.tv_rate_num, cluePoolInfo.origin_name);
    }
}
