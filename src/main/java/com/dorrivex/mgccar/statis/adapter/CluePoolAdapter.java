/*
 * Lists clue-pool sources with each source's count and its share of a total given at construction.
 * The item count is taken only after zero-count entries are removed from the adapter's own data
 * list.
 */
package com.dorrivex.mgccar.statis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CluePoolInfo;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CluePoolAdapter extends BaseQuickAdapter<CluePoolInfo.ListBean, BaseViewHolder> {
    /**
     * This is the denominator for every row's percentage. It is fixed at construction and is not
     * recomputed from the list.
     */
    int totalClueNum;
    private DecimalFormat decimalForma = new DecimalFormat("#0");

    public CluePoolAdapter(List<CluePoolInfo.ListBean> data,int totalClueNum) {
        super(R.layout.item_clue_pool, data);
        this.totalClueNum =totalClueNum;
    }


    @Override
    public int getItemCount() {
        List<CluePoolInfo.ListBean> list = getData();
        List<CluePoolInfo.ListBean> tempList =new ArrayList<>();
        if(list!=null){
            // drop entries with a zero count from the data before counting
            for (CluePoolInfo.ListBean li:list){
                if(li!=null){
                    if(li.count==0){
                        tempList.add(li);
                    }
                }
            }
            // removeAll changes the adapter's backing list itself, so the zero-count rows are gone
            // from getData() as well, not just from the count.
            list.removeAll(tempList);
            return list.size();
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CluePoolInfo.ListBean cluePoolInfo) {
        String rate ;
        // The count is divided as a float, passed through Util.get2ScaleDouble, multiplied by 100
        // and formatted with "#0" to no decimals. With a total of 0 the division is skipped and
        // "0%" is shown.
        if (totalClueNum != 0){
            rate= decimalForma.format(Util.get2ScaleDouble(cluePoolInfo.count / (totalClueNum * 1.0F))*100) + "%";
        }else{
            rate = "0%";
        }
        baseViewHolder.setText(R.id.tv_pool_name, cluePoolInfo.origin_name)
                .setText(R.id.tv_num, cluePoolInfo.count + "")
                .setText(R.id.tv_rate,rate);
    }
}
