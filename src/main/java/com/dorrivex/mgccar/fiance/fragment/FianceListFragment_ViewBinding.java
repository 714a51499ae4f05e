/*
 * Binds FianceListFragment's list and refresh-layout fields to views found by id, failing at
 * construction if either is missing, and nulls them on unbind. tvCustomerNewspaper is not bound
 * here; initBaseView finds it in the bottom view.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FianceListFragment_ViewBinding implements Unbinder {
    private FianceListFragment target;

    public FianceListFragment_ViewBinding(FianceListFragment target, View source) {
        this.target = target;

        target.rycFollowUp = Utils.findRequiredViewAsType(source, R.id.ryc_follow_up, "field 'rycFollowUp'", RecyclerView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh_id, "field 'srRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FianceListFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rycFollowUp = null;
        target.srRefresh = null;
    }
}
