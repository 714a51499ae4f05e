/*
 * Butter Knife binding that finds the tv_ok TextView, the elv ExpandableListView and the errorview
 * ErrorView and assigns them to SubsidiaryOrganActivity's fields; unbind nulls them again.
 */
package com.dorrivex.mgccar.gps.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

public class SubsidiaryOrganActivity_ViewBinding implements Unbinder {
    private SubsidiaryOrganActivity target;

    public SubsidiaryOrganActivity_ViewBinding(SubsidiaryOrganActivity target) {
        // The window's decor view is the root, so the lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SubsidiaryOrganActivity_ViewBinding(SubsidiaryOrganActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the
        // field in the message.
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
        target.errorview = Utils.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", ErrorView.class);
    }

    @Override
    public void unbind() {
        SubsidiaryOrganActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields.
        this.target = null;

        target.tvOk = null;
        target.elv = null;
        target.errorview = null;
    }
}
