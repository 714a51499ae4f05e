/*
 * Shows each StringKeyValue as a labelled row. The key gets a full-width colon appended. The value
 * loses its last character and is then shown with each asterisk in the inner color and all other
 * text in the outer color.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.StringKeyValue;
import com.dorrivex.mgccar.util.ColorPhrase;

import java.util.List;

//申请材料
public class ApplicationMaterialsAdapter extends BaseQuickAdapter<StringKeyValue, BaseViewHolder> {
    public ApplicationMaterialsAdapter(List<StringKeyValue> data) {
        super(R.layout.item_materials, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, StringKeyValue stringKeyValue) {
        baseViewHolder.setText(R.id.tv_parent, stringKeyValue.getKey() + "：");
        // The value must hold at least one character, because substring removes the last one. Each
        // * is then wrapped in braces so ColorPhrase treats it as an inner span; e.g. "Name*;"
        // becomes "Name{*}".
        String value = stringKeyValue.getValue().substring(0, stringKeyValue.getValue().length() - 1).replace("*", "{*}");
        baseViewHolder.setText(R.id.stv_identity_type,
                ColorPhrase.from(value)
                        .withSeparator("{}")
                        .innerColor(Color.parseColor("#FFFF3104"))
                        .outerColor(Color.parseColor("#FF4C4C4C"))
                        .format());
    }
}
