/*
 * Shows one row per group in item_add_new_report_data with its count, its name and that count's
 * share of a total passed in by the host. Taps on a row go to an OnClickCustom listener together
 * with the group's team_id, count and name.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportOrderCarGroupAdapter extends BaseQuickAdapter<ReportPoolPoolResponse.ListBean, BaseViewHolder> {
   private DecimalFormat decimalForma=new DecimalFormat("#0");
    private OnClickCustom mOnClickItem;//条目点击事件
    /**
     * When this is zero, every row shows 0% instead of dividing.
     */
    int orderPoolNum;//总数，用于计算占比

    public ReportOrderCarGroupAdapter(List<ReportPoolPoolResponse.ListBean> data, int orderPoolNum) {
        super(R.layout.item_add_new_report_data, data);
        this.orderPoolNum = orderPoolNum;
    }
    /**
     * Only changes the field, so rows already bound keep their old percentage until they are bound
     * again.
     */
    public void setPoolNUm(int orderPoolNum){
        this.orderPoolNum = orderPoolNum;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ReportPoolPoolResponse.ListBean cluePoolInfo) {
        //计算占比
        String orderNum;
        if (orderPoolNum != 0) {
            // Converting the total to float makes the division fractional: count 3 over total 8
            // gives 0.375 rather than integer 0.
            float allluePoolSum = orderPoolNum * 1F;
            float temp = (cluePoolInfo.count / allluePoolSum);
            double rate = Util.get2ScaleDouble(temp);

            // The "#0" pattern drops decimals, so if get2ScaleDouble returned 0.38 the product is
            // about 38 and the row reads 38%.
            double num = rate * 100.0;
            orderNum = decimalForma.format(num) + "%";
        } else {
            orderNum = "0%";
        }
        baseViewHolder.setText(R.id.tv_rate_num, String.valueOf(cluePoolInfo.count))
                .setText(R.id.tv_textname, cluePoolInfo.name)
                .setText(R.id.num_tv, orderNum);
        //设置点击监听
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItem != null) {
                    mOnClickItem.onCustomItemClick(view, cluePoolInfo.team_id, cluePoolInfo.count, cluePoolInfo.name);
                }
            }
        });

    }

    public void setOnClickCustom(OnClickCustom onClickCustom) {
        mOnClickItem = onClickCustom;
    }

    public interface OnClickCustom {
        void onCustomItemClick(View view, int team_id, int count, String name);
    }
}
