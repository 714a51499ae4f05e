package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MonthReportArriveMemberResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportMonthArriveMemberAdapter  extends BaseQuickAdapter<MonthReportArriveMemberResponse.ListBean, BaseViewHolder> {

    private DecimalFormat decimalForma = new DecimalFormat( "#0");
    int poolGroupNmu;


    public ReportMonthArriveMemberAdapter(List<MonthReportArriveMemberResponse.ListBean> data, int poolGroupNmu) {
        super(R.layout.item_report_member_data, data);
        this.poolGroupNmu = poolGroupNmu;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthReportArriveMemberResponse.ListBean cluePoolInfo) {
        String rate;
        if (poolGroupNmu != 0) {
            rate = decimalForma.format(Util.get2ScaleDouble((float) cluePoolInfo.count / (poolGroupNmu *1.0f) ) * 100 ) + "%";
        } else {
            rate = "0%";
        }

        if(cluePoolInfo.role_id==2){
            baseViewHolder.getView(R.id.iv_role).setVisibility( View.VISIBLE );
        }else {
            baseViewHolder.getView(R.id.iv_role).setVisibility( View.GONE );
        }

        baseViewHolder
                .setText(R.id.tv_textname, cluePoolInfo.name)
                .setText(R.id.num_tv, String.valueOf(cluePoolInfo.count))
                .setText(R.id.tv_rate_num, rate);
    }
}
