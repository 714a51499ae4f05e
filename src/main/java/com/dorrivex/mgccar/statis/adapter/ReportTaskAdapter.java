/*
 * Lists one row per team with finished versus assigned tasks and the completion percentage. A tap
 * on the row forwards the team's id, name, both counts and that same percentage string to the
 * listener set via setOnClickCustom.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.TaskFinishResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportTaskAdapter extends BaseQuickAdapter<TaskFinishResponse.ListBean, BaseViewHolder> {

    private DecimalFormat decimalForma = new DecimalFormat("#0");
    private OnClickCustom mOnClickItem;


    public ReportTaskAdapter( List<TaskFinishResponse.ListBean> data) {
        super(R.layout.item_add_new_report_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskFinishResponse.ListBean clueDetailInfo) {

        // The rate stays "0%" when no tasks are assigned, which avoids dividing by zero.
        String taskRate = "0%" ;
        if (clueDetailInfo.task_count != 0){
            // Float division through 1.0f keeps the fraction: 3 finished of 4 gives 0.75, which
            // prints as 75% because "#0" shows no decimals.
            taskRate = decimalForma.format(Util.get2ScaleDouble(clueDetailInfo.finish_count/(1.0f*clueDetailInfo.task_count))*100.0)+"%";
        }

       // In this layout tv_rate_num holds the "3/4" fraction and num_tv holds the percentage.
       baseViewHolder.setText(R.id.tv_rate_num, clueDetailInfo.finish_count + "/" + clueDetailInfo.task_count)
               .setText(R.id.tv_textname, clueDetailInfo.name)
                .setText(R.id.num_tv, taskRate);

        // taskRate is reassigned above, so the lambda captures this unchanging copy instead.
        String rate = taskRate;
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(view -> {
            if (mOnClickItem != null){
                mOnClickItem.onCustomItemClick(view, clueDetailInfo.team_id, clueDetailInfo.name, clueDetailInfo.task_count, clueDetailInfo.finish_count, rate);
            }
        });

    }

    public void setOnClickCustom(OnClickCustom onClickCustom){
        this.mOnClickItem = onClickCustom;
    }

    public interface OnClickCustom{

        void onCustomItemClick(View view, int teamId, String teamName, int allTask, int finishTask, String rate);
    }
}
