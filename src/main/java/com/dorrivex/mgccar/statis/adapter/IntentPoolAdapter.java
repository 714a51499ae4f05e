/*
 * Lists intent-pool entries by name and count, with each entry's share of a total passed in at
 * construction. It reuses the clue-pool row layout and, unlike the clue-pool adapter, keeps
 * zero-count rows.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.IntentPoolResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class IntentPoolAdapter extends BaseQuickAdapter<IntentPoolResponse.ListBean, BaseViewHolder> {
    int totalIntentNuml;
    private DecimalFormat decimalForma = new DecimalFormat("#0");
    public IntentPoolAdapter(List<IntentPoolResponse.ListBean> data,int totalIntentNuml) {
        super(R.layout.item_clue_pool, data);
        this.totalIntentNuml =totalIntentNuml;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntentPoolResponse.ListBean cluePoolInfo) {
        String rate;
        // The share is count / total as a float, passed through Util.get2ScaleDouble, multiplied
        // by 100 and printed with no decimals. A zero total gives "0%" instead of dividing.
        if(totalIntentNuml != 0) {
            rate= decimalForma.format(Util.get2ScaleDouble(cluePoolInfo.count / (totalIntentNuml * 1.0F))*100) + "%";
        }else {
            rate = "0%";
        }
        baseViewHolder.setText(R.id.tv_pool_name, cluePoolInfo.name)
                .setText(R.id.tv_num, cluePoolInfo.count + "")
                .setText(R.id.tv_rate,rate);
    }

}
