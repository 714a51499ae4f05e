package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;

import java.util.List;

public class ReportOrderCarGroupAdapter extends BaseQuickAdapter<ReportPoolPoolResponse.ListBean, BaseViewHolder> {

    private OnClickCustom mOnClickItem;

    public ReportOrderCarGroupAdapter(List<ReportPoolPoolResponse.ListBean> data, int tv_total_num) {
        super(R.layout.item_add_new_report_data, data);
        this.tv_total_num = tv_total_num;
    }
    int tv_total_num;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportPoolPoolResponse.ListBean clueDetailDetail) {
        String aNum = tv_total_num != 0 ? Math.round(clueDetailDetail.count * 100 / tv_total_num) + "%" : "0%";
        baseViewHolder.setText(R.id.tv_rate_num, clueDetailDetail.name)
                .setText(R.id.tv_textname, clueDetailDetail.count + "")
                .setText(R.id.num_tv, aNum);
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(v -> {
            if (mOnClickItem != null) {
                mOnClickItem.onCustomItemClick(v, clueDetailDetail.team_id , clueDetailDetail.count);
            }
        });
    }

    public interface OnClickCustom {
        void onCustomItemClick(View view, int id,int count);
    }

    public void setOnClickCustom(OnClickCustom onClickCustom) {
        this.mOnClickItem = onClickCustom;
    }


}
