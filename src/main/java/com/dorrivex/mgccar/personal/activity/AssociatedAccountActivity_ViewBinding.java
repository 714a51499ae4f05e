/*
 * Finds AssociatedAccountActivity's two TextViews by id and assigns them to its fields; unbind
 * clears them again. findRequiredViewAsType throws an IllegalStateException naming the quoted
 * field when a view is missing or is not a TextView.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class AssociatedAccountActivity_ViewBinding implements Unbinder {
    private AssociatedAccountActivity target;

    public AssociatedAccountActivity_ViewBinding(AssociatedAccountActivity target) {
        // Searches from the window's decor view, so construct this only after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AssociatedAccountActivity_ViewBinding(AssociatedAccountActivity target, View source) {
        this.target = target;

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvAssociatier = Utils.findRequiredViewAsType(source, R.id.tv_associatier, "field 'tvAssociatier'", TextView.class);
    }

    @Override
    public void unbind() {
        AssociatedAccountActivity target = this.target;
        // Guards against a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyName = null;
        target.tvAssociatier = null;
    }
}
