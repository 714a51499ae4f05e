/*
 * Lists payment accounts, showing the name, opening bank and account number on each row, with the
 * check box hidden. Tapping a row hands its bean to the listener set through setClickCustom, if
 * one is set.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;

import java.util.List;

public class EditApplyRequestSelectionAccountAdapter extends BaseQuickAdapter<ApplyRequestSelectionAccountResponse.ListBean, BaseViewHolder> {

    public Context context;

    public EditApplyRequestSelectionAccountAdapter(List<ApplyRequestSelectionAccountResponse.ListBean> data) {
        super(R.layout.item_select_account, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplyRequestSelectionAccountResponse.ListBean listBean) {
        int position = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        // Hides the divider on the row whose layout position equals the last data index.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        }
        // The check box is hidden on every bind, so rows are display and tap only.
        baseViewHolder.setVisible(R.id.ck_account, false);
        baseViewHolder.setText(R.id.tv_account_company, listBean.pay_name)
                .setText(R.id.tv_account_band, listBean.pay_open_bank)
                .setText(R.id.tv_account_id, listBean.pay_account);
        // A new listener is attached on each bind so it captures that row's bean.
        baseViewHolder.getView(R.id.rlaccount).setOnClickListener(v -> {
            if (clickCustom != null) {
                clickCustom.clickItem(v, listBean);
            }
        });

    }

    private ClickCustom clickCustom;

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom {
        //自定义点击事件
        void clickItem(View view, ApplyRequestSelectionAccountResponse.ListBean listBean);
    }
}
