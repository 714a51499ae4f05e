/*
 * Binds a mixed list of TypeEntity rows. View type 1 is a year title and view type 2 is an item
 * entry, and the constructor registers a separate layout for each.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.TypeCarItem;
import com.dorrivex.mgccar.model.TypeEntity;

import java.util.List;

public class TypeItemAdapter extends BaseMultiItemQuickAdapter<TypeEntity, BaseViewHolder> {

    private int id  = 0;

    public TypeItemAdapter(Context context, List data) {
        super(data);
        addItemType(1, R.layout.item_type_title);
        addItemType(2, R.layout.item_type_item);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeEntity item) {

        switch (helper.getItemViewType()) {
            case 1:
                String st;
                // A year of 0 is shown as the text_other string instead of a number, so 2019 shows
                // "2019" but 0 shows the other label.
                if(item.getYear() != 0){
                    st = String.valueOf(item.getYear());
                }else{
                    st = getContext().getString(R.string.text_other);
                }
                helper.setText(R.id.text_title, st);
                break;
            case 2:
                TypeCarItem typeCarItem = item.getItem();
                // A null or invalid item leaves text_type as it was instead of setting blank text.
                if (typeCarItem != null && typeCarItem.isValid()) {
                    helper.setText(R.id.text_type, typeCarItem.getName());
                }
                break;
        }
    }
}
