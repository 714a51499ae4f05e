package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MonthReportArriveResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 本月全网到店
 */
public class ReportArriverGroupAdapter extends BaseQuickAdapter<MonthReportArriveResponse.ListBean, BaseViewHolder> {

    private OnClickCustom mOnClickItem;

    private DecimalFormat decimalForma = new DecimalFormat( "#0" );
    int tv_total_num;

    public ReportArriverGroupAdapter(List<MonthReportArriveResponse.ListBean> data, int tv_total_num) {
        super(R.layout.item_add_new_report_data, data);
        this.tv_total_num = tv_total_num;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthReportArriveResponse.ListBean clueDetailDetail) {

        String aNum;
        if (clueDetailDetail.count != 0) {
            aNum = decimalForma.format( Util.get2ScaleDouble((float) clueDetailDetail.count / (tv_total_num * 1.0f)) * 100 ) + "%";
        } else {
            aNum = "0%";
        }
        baseViewHolder.setText(R.id.tv_rate_num, "" + clueDetailDetail.count)
                .setText(R.id.tv_textname, clueDetailDetail.name)
                .setText(R.id.num_tv, aNum);
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(v -> {
            if (mOnClickItem != null) {
                mOnClickItem.onCustomItemClick(v, clueDetailDetail.team_id, clueDetailDetail.count, clueDetailDetail.name );
            }
        });
    }

    public interface OnClickCustom {
        void onCustomItemClick(View view, int id, int count, String name);
    }

    public void setOnClickCustom(OnClickCustom onClickCustom) {
        this.mOnClickItem = onClickCustom;
    }


}
