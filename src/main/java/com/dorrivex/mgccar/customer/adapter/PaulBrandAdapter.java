/*
 * Lists PaulBrandBean.PaulBrandEntity items using the item_paul_brand layout. Each row shows the
 * entity's name in tv_title, and binding needs no other state.
 */
package com.dorrivex.mgccar.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.PaulBrandBean;

import java.util.List;

public class PaulBrandAdapter extends BaseQuickAdapter<PaulBrandBean.PaulBrandEntity, BaseViewHolder> {

    public PaulBrandAdapter(List<PaulBrandBean.PaulBrandEntity> data) {
        super(R.layout.item_paul_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaulBrandBean.PaulBrandEntity paulBrandEntity) {
        // The name is set as stored; any other views in the layout keep whatever the layout
        // defines.
        baseViewHolder.setText(R.id.tv_title, paulBrandEntity.name);

    }
}
