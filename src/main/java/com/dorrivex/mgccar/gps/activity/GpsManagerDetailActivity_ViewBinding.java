/*
 * Connects the recycler and error view of GpsManagerDetailActivity to its fields from the layout,
 * and clears them again on unbind.
 */
package com.dorrivex.mgccar.gps.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

public class GpsManagerDetailActivity_ViewBinding implements Unbinder {
    private GpsManagerDetailActivity target;

    public GpsManagerDetailActivity_ViewBinding(GpsManagerDetailActivity target) {
        // Without an explicit root, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GpsManagerDetailActivity_ViewBinding(GpsManagerDetailActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.errorview = Utils.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", ErrorView.class);
    }

    @Override
    public void unbind() {
        GpsManagerDetailActivity target = this.target;
        // A second unbind fails at once, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.errorview = null;
    }
}
