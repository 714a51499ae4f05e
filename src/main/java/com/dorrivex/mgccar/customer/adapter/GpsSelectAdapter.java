/*
 * Shows a list of GPS serial codes, each with a delete button that removes that entry from the
 * adapter's data and updates the list.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;

import java.util.List;

public class GpsSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GpsSelectAdapter(List<String> data) {
        super(R.layout.item_select_gps_sn_code, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String listBean) {
        baseViewHolder.setText(R.id.tv_code, listBean);
        baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so it follows the row
                // after earlier rows have been removed.
                remove(baseViewHolder.getAdapterPosition());
            }
        });
    }
}
