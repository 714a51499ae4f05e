package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MonthReportAddMemberResponse;

import java.util.List;

public class ReportMonthMbmberAddAdapter extends BaseQuickAdapter<MonthReportAddMemberResponse.ListBean, BaseViewHolder> {
    public ReportMonthMbmberAddAdapter(List<MonthReportAddMemberResponse.ListBean> data) {
        super(R.layout.item_activity_add_group_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthReportAddMemberResponse.ListBean addNewGroupDataResponse) {
        if(addNewGroupDataResponse.role_id ==2){
            baseViewHolder.getView(R.id.iv_type).setVisibility( View.VISIBLE );
        }else {
            baseViewHolder.getView(R.id.iv_type).setVisibility( View.GONE );
        }

        baseViewHolder.setText(R.id.tv_cname,addNewGroupDataResponse.name);
        baseViewHolder.setText( R.id.tv_e,"本月");

        baseViewHolder.setText(R.id.tv_clue_today,""+ addNewGroupDataResponse.clue_count)
                .setText(R.id.tv_intent_today,""+ addNewGroupDataResponse.customer_count)
                .setText(R.id.tv_order_today,""+addNewGroupDataResponse.reserve_count)
                .setText(R.id.tv_submint_today,""+addNewGroupDataResponse.get_count)
                .setText(R.id.tv_defeat_today,""+addNewGroupDataResponse.defeat_count);

        baseViewHolder.getView( R.id.ll_month ).setVisibility( View.GONE );


    }
}
