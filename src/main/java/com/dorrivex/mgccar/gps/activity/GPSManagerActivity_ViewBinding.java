/*
 * Connects the three views GPSManagerActivity needs from its layout to its fields, and clears
 * those fields again on unbind.
 */
package com.dorrivex.mgccar.gps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

public class GPSManagerActivity_ViewBinding implements Unbinder {
    private GPSManagerActivity target;

    public GPSManagerActivity_ViewBinding(GPSManagerActivity target) {
        // Without an explicit root, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GPSManagerActivity_ViewBinding(GPSManagerActivity target, View source) {
        this.target = target;

        // The quoted field name identifies the field in the error raised when a view is missing or
        // has another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvSubscribeGps = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_gps, "field 'tvSubscribeGps'", TextView.class);
        target.errorview = Utils.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", ErrorView.class);
    }

    @Override
    public void unbind() {
        GPSManagerActivity target = this.target;
        // A second unbind fails at once, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvSubscribeGps = null;
        target.errorview = null;
    }
}
