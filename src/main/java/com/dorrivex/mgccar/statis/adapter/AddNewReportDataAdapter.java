/*
 * Lists teams with their counts and each count's share of totalNum. A tap on a row is reported to
 * an OnClickCustom listener with the clicked view, team id, count and name. totalNum comes from
 * the constructor or setTotalNum and is read on every bind. In these rows, tv_rate_num holds the
 * raw count and num_tv holds the percentage.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class AddNewReportDataAdapter extends BaseQuickAdapter<ReportPoolPoolResponse.ListBean,BaseViewHolder> {
     private  DecimalFormat decimalForma = new DecimalFormat("#0");
    int totalNum;
    /**
     * Null until setOnClickCustom is called; taps are dropped while it is null.
     */
    private OnClickCustom mOnClickItem;
    public AddNewReportDataAdapter( List<ReportPoolPoolResponse.ListBean> data, int totalNum) {
        super(R.layout.item_add_new_report_data, data);
        this.totalNum = totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ReportPoolPoolResponse.ListBean item) {
        String aNum;
        // A zero total shows "0%" instead of dividing by zero. Count 5 of total 20 gives a ratio
        // of 0.25, which passes through Util.get2ScaleDouble, is scaled by 100 and is printed with
        // no decimals.
        if(totalNum !=0) {
            aNum = decimalForma.format(Util.get2ScaleDouble((item.count / (totalNum * 1.0f))) * 100) + "%";
        }else{
            aNum ="0%";
        }
        baseViewHolder.setText(R.id.tv_rate_num,String.valueOf(item.count))
                .setText(R.id.tv_textname,item.name)
                .setText(R.id.num_tv,aNum);
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickItem!=null){
                    mOnClickItem.onCustomItemClick(v,item.team_id,item.count,item.name);
                }
            }
        });
    }

    public void setOnClickCustom(OnClickCustom onClickItem){
        this.mOnClickItem = onClickItem;
    }

    public interface OnClickCustom{
        void onCustomItemClick(View view,int teamId,int num,String name);
    }
}
