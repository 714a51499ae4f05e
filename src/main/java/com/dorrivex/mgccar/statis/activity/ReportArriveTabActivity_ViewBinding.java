/*
 * Finds the arrival tab screen's tab strip and pager by view id and stores them in its fields,
 * then sets them back to null on unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;

public class ReportArriveTabActivity_ViewBinding implements Unbinder {
    private ReportArriveTabActivity target;

    public ReportArriveTabActivity_ViewBinding(ReportArriveTabActivity target) {
        // Without an explicit root, the lookup runs over the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReportArriveTabActivity_ViewBinding(ReportArriveTabActivity target,
                                               View source) {
        this.target = target;

        // Fails straight away if the layout has no view with this id or the view is not a
        // TabLayout.
        target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ReportArriveTabActivity target = this.target;
        // target is cleared after the first unbind, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl_tabs = null;
        target.viewPager = null;
    }
}
