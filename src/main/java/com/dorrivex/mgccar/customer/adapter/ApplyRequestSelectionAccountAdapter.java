/*
 * Lists payment accounts, showing pay name, opening bank and account number, in one of two modes
 * set by fromType. With fromType 1 the checkbox is hidden, and a row tap passes that row's bean to
 * the ClickCustom listener. Otherwise the checkbox is shown and tracks a single selection. The
 * selected position is one field shared by all rows, and each checkbox tap rebinds the whole list,
 * so at most one box shows selected. Callers read the choice through getSelected.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;

import java.util.List;

public class ApplyRequestSelectionAccountAdapter extends BaseQuickAdapter<ApplyRequestSelectionAccountResponse.ListBean, BaseViewHolder> {
    private ClickCustom clickCustom;
    /**
     * Adapter position of the chosen account, or -1 when nothing is chosen.
     */
    private int selected = -1;
    /**
     * The value 1 switches to tap-to-pick mode; any other value shows the checkbox.
     */
    private int fromType = 0;

    public ApplyRequestSelectionAccountAdapter(List<ApplyRequestSelectionAccountResponse.ListBean> data, int fromType) {
        super(R.layout.item_select_account, data);
        this.fromType = fromType;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ApplyRequestSelectionAccountResponse.ListBean listBean) {
        // The last row hides its divider line so the list ends without a trailing separator.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        }

        if (fromType == 1) {
            baseViewHolder.getView(R.id.ck_account).setVisibility(View.GONE);

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCustom != null) {
                        clickCustom.clickItem(v, listBean);
                    }
                }
            });
        } else {
            baseViewHolder.getView(R.id.ck_account).setVisibility(View.VISIBLE);
        }


        // The position is captured at bind time so the checkbox lambda records the row it was
        // bound for.
        final int postion = baseViewHolder.getAdapterPosition();
        final ImageView checkBox = baseViewHolder.getView(R.id.ck_account);

        if (selected == postion) {
            checkBox.setSelected(true);
        } else {
            checkBox.setSelected(false);
        }

        baseViewHolder.setText(R.id.tv_account_company, listBean.pay_name)
                .setText(R.id.tv_account_band, listBean.pay_open_bank)
                .setText(R.id.tv_account_id, listBean.pay_account);

        // Toggling and then calling notifyDataSetChanged rebinds every row, which clears any other
        // box. E.g. tapping row 2 while row 0 is chosen sets selected to 2, and row 0 redraws
        // unselected. Tapping the chosen box again resets selected to -1.
        baseViewHolder.getView(R.id.ck_account).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                selected = postion;
            } else {
                selected = -1;
            }
            notifyDataSetChanged();
        });
    }

    public int getSelected() {
        return selected;
    }

    public void setClickCustom(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public interface ClickCustom {
        void clickItem(View v, ApplyRequestSelectionAccountResponse.ListBean listBean);
    }
}
