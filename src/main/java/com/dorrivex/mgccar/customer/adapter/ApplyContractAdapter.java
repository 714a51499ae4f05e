/*
 * Gives each Attachment in the list passed to the constructor an item_load_detail_img row, and the
 * base adapter takes its row count from that list.
 */
package com.dorrivex.mgccar.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.Attachment;

import java.util.List;

public class ApplyContractAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {
    public ApplyContractAdapter(List<Attachment> data) {
        super(R.layout.item_load_detail_img, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attachment attachment) {
    }
}
