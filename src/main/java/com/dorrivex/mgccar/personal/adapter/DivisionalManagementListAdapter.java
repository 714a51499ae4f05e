/*
 * Binds a list of division items into rows that show each item's name with its employee count in
 * parentheses, and hides the divider under the final row. A row click is passed to an optional
 * listener held in a field, along with the row's current adapter position and its item.
 */
package com.dorrivex.mgccar.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.DivisionalManagement;

import java.util.List;

public class DivisionalManagementListAdapter extends BaseQuickAdapter<DivisionalManagement.DivisionalManagementItem, BaseViewHolder> {
    public DivisionalManagementItemClickListener itemClickListener;

    public DivisionalManagementListAdapter(List<DivisionalManagement.DivisionalManagementItem> data) {
        super(R.layout.item_divisional_managerment_list, data);
    }

    public void setItemClickListener(DivisionalManagementItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DivisionalManagement.DivisionalManagementItem item) {
        // For example, name "Sales" with empAmount 12 is shown as "Sales(12)".
        baseViewHolder.setText(R.id.tv_name, item.name + "(" + item.empAmount + ")");
        // A row counts as last when its adapter position equals the data size minus one. Every
        // other row sets the divider visible again, because a recycled view keeps the visibility
        // from its previous binding.
        if (getData() != null && getData().size() > 0 && getData().size() - 1 == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);

        } else {
            baseViewHolder.itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives clicks. With no listener set, the click does nothing.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
    }

    public interface DivisionalManagementItemClickListener {
        void onItemClickListener(int position, DivisionalManagement.DivisionalManagementItem item);
    }
}
