/*
 * Binds SelectBrandActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. unbind
 * can succeed only once: it nulls target, so a second call throws.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class SelectBrandActivity_ViewBinding implements Unbinder {
    private SelectBrandActivity target;

    public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBrandActivity_ViewBinding(SelectBrandActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id under source and casts the view to the field's
        // type.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.startRecyclerView = Utils.findRequiredViewAsType(source, R.id.start_list, "field 'startRecyclerView'", RecyclerView.class);
        target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'brandRecyclerView'", RecyclerView.class);
        target.seriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.series_list, "field 'seriesRecyclerView'", RecyclerView.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeRecyclerView'", RecyclerView.class);
        target.typeListLayout = Utils.findRequiredViewAsType(source, R.id.type_list_layout, "field 'typeListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectBrandActivity target = this.target;
        // target doubles as the already-unbound flag, so it is checked and cleared before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.mSwipeRefreshLayout = null;
        target.startRecyclerView = null;
        target.brandRecyclerView = null;
        target.seriesRecyclerView = null;
        target.loading_view = null;
        target.typeRecyclerView = null;
        target.typeListLayout = null;
    }
}
