/*
 * Binds six views of SalesGroupActivity: a header image, a title text, a RelativeLayout title bar,
 * a create-group TextView, a SmartRefreshLayout and the group RecyclerView. unbind drops the
 * activity reference and then nulls each field. Every lookup throws IllegalStateException when the
 * id is missing or the class differs.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesGroupActivity_ViewBinding implements Unbinder {
    private SalesGroupActivity target;

    public SalesGroupActivity_ViewBinding(SalesGroupActivity target) {
        // Uses the window's decor view as the root, so call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SalesGroupActivity_ViewBinding(SalesGroupActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.tvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'tvCreateGroup'", TextView.class);
        // The field srRefresh is bound to id srl_swipeLayout, so renaming either the field or the
        // id means updating this line.
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeLayout, "field 'srRefresh'", SmartRefreshLayout.class);
        target.rylGroupList = Utils.findRequiredViewAsType(source, R.id.ryl_group_list, "field 'rylGroupList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesGroupActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.title = null;
        target.llTitle = null;
        target.tvCreateGroup = null;
        target.srRefresh = null;
        target.rylGroupList = null;
    }
}
