/*
 * Binds one row per grade bucket, showing its name, its raw count and its share of the pool total
 * held in poolNum. The constructor sets that total and setPoolNum replaces it.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportPoolGradeResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportPoolGradeAdapter extends BaseQuickAdapter<ReportPoolGradeResponse.ListBean, BaseViewHolder> {

    private DecimalFormat decimalForma = new DecimalFormat("#0");
    //线索池总数
    int poolNum;

    public ReportPoolGradeAdapter( List<ReportPoolGradeResponse.ListBean> data, int poolNum) {
        super(R.layout.item_report_member_data, data);
        this.poolNum = poolNum;
    }

    public void setPoolNum( int count) {
        this.poolNum = count;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportPoolGradeResponse.ListBean clueDetailInfo) {

        // The rate stays "0%" when poolNum is zero, so no division by zero is attempted.
        String aNum = "0%" ;
        if (poolNum != 0){
            // Multiplying by 1.0f forces float division, since integer 1/4 would give 0. The "#0"
            // format then drops all decimals, so a count of 1 in a pool of 4 comes out as 25%.
            aNum = decimalForma.format(Util.get2ScaleDouble(clueDetailInfo.count/(1.0f*poolNum))*100.0)+"%";
        }

       baseViewHolder.setText(R.id.tv_rate_num, aNum)
               .setText(R.id.tv_textname, clueDetailInfo.name)
                .setText(R.id.num_tv, clueDetailInfo.count + "");

    }
}
