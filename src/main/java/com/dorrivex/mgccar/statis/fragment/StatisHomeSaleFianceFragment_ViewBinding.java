/*
 * Binds the list, refresh layout and toolbar text views of StatisHomeSaleFianceFragment and clears
 * them in unbind. Only the two-argument constructor exists, so the caller supplies the fragment's
 * root view; lookups throw if an id is missing there.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisHomeSaleFianceFragment_ViewBinding implements Unbinder {
    private StatisHomeSaleFianceFragment target;

    public StatisHomeSaleFianceFragment_ViewBinding(StatisHomeSaleFianceFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error thrown for a missing or mistyped view.
        target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisHomeSaleFianceFragment target = this.target;
        // Clearing the target before the fields means a repeated unbind fails fast at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rylStatis = null;
        target.srRefresh = null;
        target.tvToolbar = null;
        target.tvToolbarTitle = null;
    }
}
