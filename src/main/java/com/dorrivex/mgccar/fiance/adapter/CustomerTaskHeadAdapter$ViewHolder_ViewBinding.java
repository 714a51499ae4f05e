/*
 * Connects the three view fields of a CustomerTaskHeadAdapter.ViewHolder to views found in an item
 * layout, and clears them again on unbind.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class CustomerTaskHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerTaskHeadAdapter.ViewHolder target;

    public CustomerTaskHeadAdapter$ViewHolder_ViewBinding(CustomerTaskHeadAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or its view has another
        // type; the quoted field name appears in that error.
        target.tvExceedTime = Utils.findRequiredViewAsType(source, R.id.tv_exceed_time, "field 'tvExceedTime'", TextView.class);
        target.tvNumNum = Utils.findRequiredViewAsType(source, R.id.tv_num_num, "field 'tvNumNum'", TextView.class);
        target.llClickItem = Utils.findRequiredViewAsType(source, R.id.ll_click_item, "field 'llClickItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomerTaskHeadAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExceedTime = null;
        target.tvNumNum = null;
        target.llClickItem = null;
    }
}
