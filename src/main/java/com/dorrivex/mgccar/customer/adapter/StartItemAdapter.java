/*
 * Binds a list of strings into item_start_item rows and sets each string as the text of
 * text_start. When the adapter is built with the loan flag, it also styles each row by its
 * position and the selected index. Row 0 uses normal weight and every later row is bold, and the
 * colour follows the selection. Callers change the selection through setSelectPos, which redraws
 * the list.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;

import java.util.List;

public class StartItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isLoan = false;
    /**
     * Data index of the highlighted row, counted after any header views; it starts at 0.
     */
    private int selectPos = 0;


    public StartItemAdapter(List<String> data) {
        super(R.layout.item_start_item, data);
    }


    public StartItemAdapter(List<String> data, boolean isLoan) {
        super(R.layout.item_start_item, data);
        this.isLoan = isLoan;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;

        // Redraws every row, not just two. When the selection moves away from 0, every bold row
        // changes from black_6B6B6B to gray_A0A0A0.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        helper.setText(R.id.text_start, item);
        if (isLoan){
            // Subtracting the header count puts the holder's position on the same scale as
            // selectPos.
            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
            TextView holderView = helper.getView(R.id.text_start);
            if (pos == 0){
                //普通字体
                holderView.getPaint().setFakeBoldText(false);
                if (pos == selectPos){
                    helper.setTextColor(R.id.text_start, getContext().getResources().getColor(R.color.cyan_1DC6BC));
                }else{
                    helper.setTextColor(R.id.text_start, getContext().getResources().getColor(R.color.black_6B6B6B));
                }
            }else{
                //加粗字体
                holderView.getPaint().setFakeBoldText(true);
                // Example: with selectPos 2, row 0 is black_6B6B6B, row 2 is cyan_1DC6BC, and rows
                // 1 and 3 are gray_A0A0A0. With selectPos 0, row 0 is cyan and every bold row
                // stays black_6B6B6B.
                if (selectPos == 0){
                    helper.setTextColor(R.id.text_start,getContext().getResources().getColor(R.color.black_6B6B6B));
                }else {
                    if (pos == selectPos){
                        helper.setTextColor(R.id.text_start, getContext().getResources().getColor(R.color.cyan_1DC6BC));
                    }else{
                        helper.setTextColor(R.id.text_start, getContext().getResources().getColor(R.color.gray_A0A0A0));
                    }
                }
            }

        }
    }

}
