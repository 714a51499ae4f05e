/*
 * Shows each source entry's name, its count, and its share of poolNum as a whole-number
 * percentage. poolNum comes from the constructor or setPoolNum and is read on every bind, so rows
 * already bound keep their old text until they are rebound.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportPoolSourceResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class AddNewAnalysisDataAdapter extends BaseQuickAdapter<ReportPoolSourceResponse.ListBean,BaseViewHolder> {
     /**
      * The pattern "#0" prints no fraction digits and rounds with DecimalFormat's default
      * HALF_EVEN mode.
      */
     private  DecimalFormat decimalForma = new DecimalFormat("#0");
    int poolNum;
    public AddNewAnalysisDataAdapter(List<ReportPoolSourceResponse.ListBean> data,int poolNum) {
        super(R.layout.item_report_member_data, data);
        this.poolNum = poolNum;
    }

    public void setPoolNum(int pool_num) {
        this.poolNum = pool_num;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportPoolSourceResponse.ListBean item) {

        String aNum;
        // With count 3 and poolNum 8, the ratio 0.375 goes through Util.get2ScaleDouble, is
        // multiplied by 100 and is then formatted. The zero check avoids a float division that
        // would yield Infinity or NaN.
        if(poolNum !=0) {
            aNum = decimalForma.format(Util.get2ScaleDouble((item.count / (poolNum * 1.0f))) * 100) + "%";
        }else{
            aNum ="0%";
        }
        baseViewHolder.setText(R.id.tv_rate_num,aNum)
                .setText(R.id.tv_textname,item.origin_name)
                .setText(R.id.num_tv,String.valueOf(item.count));
    }
}
