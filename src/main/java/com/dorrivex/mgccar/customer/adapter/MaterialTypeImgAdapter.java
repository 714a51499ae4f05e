/*
 * Supplies Attachment rows inflated from the type_material_img layout to a BaseQuickAdapter; it
 * sets no per-item data on the views.
 */
package com.dorrivex.mgccar.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.Attachment;

import java.util.List;

public class MaterialTypeImgAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public MaterialTypeImgAdapter(List<Attachment> data) {
        super(R.layout.type_material_img, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attachment attachment) {

    }
}
