package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CurrentMonthResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportCurrentMemberAdapter extends BaseQuickAdapter<CurrentMonthResponse.ListBean, BaseViewHolder> {

    private DecimalFormat decimalForma = new DecimalFormat( "#0");
    int countTotal;


    public ReportCurrentMemberAdapter(List<CurrentMonthResponse.ListBean> data, int countTotal) {
        super(R.layout.item_report_member_data, data);
        this.countTotal = countTotal;
    }

    public void setTotalNum(int totalNum){
        this.countTotal = totalNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CurrentMonthResponse.ListBean cluePoolInfo) {
        String rate;
        if (countTotal != 0) {
            rate = decimalForma.format(Util.get2ScaleDouble((float) cluePoolInfo.count / (countTotal * 1.0f) ) * 100 ) + "%";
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
                .setText(R.id.num_tv, cluePoolInfo.count+"")
                .setText(R.id.tv_rate_num, rate);
    }
}
