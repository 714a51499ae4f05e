/*
 * Shows one row per clue origin with its name, its count and its share of a total fixed at
 * construction, as a whole percentage.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddClueResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class AddClueStatisAdapter extends BaseQuickAdapter<AddClueResponse.ListBean, BaseViewHolder> {


    /**
     * Denominator for every row's share; it is not recomputed when the list data changes.
     */
    int totalNum;
    private DecimalFormat decimalForma = new DecimalFormat("#0");

    public AddClueStatisAdapter(List<AddClueResponse.ListBean> data, int totalNum) {
        super(R.layout.item_add_clue, data);
        this.totalNum=totalNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddClueResponse.ListBean clueDetailInfo) {
        String rate;
        // A zero total shows "0%" instead of dividing by zero, which in floating point gives
        // Infinity or NaN. Otherwise 1.0f forces floating-point division, and the ratio goes
        // through Util.get2ScaleDouble, is scaled by 100 and formatted with "#0", so no decimals
        // appear.
        if (totalNum != 0) {
            double b = Util.get2ScaleDouble(clueDetailInfo.count / (totalNum * 1.0f));
            rate = decimalForma.format(b * 100) + "%";
        } else {
            rate = "0%";
        }


        helper.setVisible(R.id.rl_clue_add, true);
        helper.getView(R.id.tv_add_name).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_add_name, clueDetailInfo.origin_name);


        // The count is turned into a String because BaseViewHolder also has a setText overload
        // taking an int string resource id, which a raw int would select.
        helper.setText(R.id.tv_num, String.valueOf(clueDetailInfo.count)).setText(R.id.tv_rate, rate);

    }


}
