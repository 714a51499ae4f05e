/*
 * Lists intent counts per name in the same row layout as the clue statistics, with each count's
 * share of a total fixed at construction shown as a whole percentage.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddIntentResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class AddIntentStatisAdapter extends BaseQuickAdapter<AddIntentResponse.ListBean, BaseViewHolder> {


    int totalNum;
    private DecimalFormat decimalForma = new DecimalFormat("#0");
    private ClickItem clickItem;

    public AddIntentStatisAdapter(List<AddIntentResponse.ListBean> data, int totalNum) {
        super(R.layout.item_add_clue, data);
        this.totalNum = totalNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddIntentResponse.ListBean clueDetailInfo) {
        // A zero count or a zero total shows "0%" directly, so there is no division by zero.
        // Otherwise the count is divided as a float by the total, passed through
        // Util.get2ScaleDouble, multiplied by 100 and formatted with "#0" to a whole number.
        if (clueDetailInfo.count != 0 && totalNum != 0) {
            double b = Util.get2ScaleDouble(clueDetailInfo.count / (totalNum * 1.0f));
            String rate = decimalForma.format(b * 100) + "%";
            helper.setText(R.id.tv_rate, rate);
        } else {
            helper.setText(R.id.tv_rate, "0%");
        }

        helper.setVisible(R.id.rl_clue_add, true);
        helper.getView(R.id.rl_clue_add).setVisibility(View.VISIBLE);


        // Appending "" makes the count a String, since BaseViewHolder also has a setText overload
        // that would take a raw int as a string resource id.
        helper.setText(R.id.tv_add_name, clueDetailInfo.name).setText(R.id.tv_num, clueDetailInfo.count + "");

    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Callback type for row taps; this class only stores the instance given to setClickItem().
     */
    public interface ClickItem {
        void OnClickItem();
    }
}
