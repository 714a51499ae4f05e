/*
 * Binds one member row with the member's name, a "finished/assigned" count and a completion
 * percentage, and shows a role badge for members whose role_id is 2.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.TaskFinishMemberResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportTaskMemberAdapter extends BaseQuickAdapter<TaskFinishMemberResponse.ListBean, BaseViewHolder> {

    private DecimalFormat decimalForma = new DecimalFormat("#0");


    public ReportTaskMemberAdapter( List<TaskFinishMemberResponse.ListBean> data) {
        super(R.layout.item_report_member_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskFinishMemberResponse.ListBean cluePoolInfo) {

        // With nothing finished, the rate stays "0%" without any division. A zero task_count is
        // also caught, so a non-zero finish count over zero tasks prints "0%" instead of dividing
        // by zero.
        String rate = "0%";
        if (cluePoolInfo.finish_count != 0) {
            if (cluePoolInfo.task_count == 0){
                rate = "0%";
            }else {
                rate = decimalForma.format(Util.get2ScaleDouble(cluePoolInfo.finish_count/(1.0f*cluePoolInfo.task_count))*100.0)+"%";
            }
        }

        // Both branches set visibility explicitly, because a recycled holder may still show the
        // badge from an earlier member.
        if (cluePoolInfo.role_id == 2){
            baseViewHolder.getView(R.id.iv_role).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.iv_role).setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_textname, cluePoolInfo.name).setText(R.id.num_tv, cluePoolInfo.finish_count + "/" + cluePoolInfo.task_count).setText(R.id.tv_rate_num, rate);

    }
}
