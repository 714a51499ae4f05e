/*
 * Binds the list, refresh layout and loading view of RefusedReasonListActivity by id, using the
 * window's decor view as root when none is given, and nulls them in unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefusedReasonListActivity_ViewBinding implements Unbinder {
    private RefusedReasonListActivity target;

    public RefusedReasonListActivity_ViewBinding(RefusedReasonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefusedReasonListActivity_ViewBinding(RefusedReasonListActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not the requested class.
        target.rylRefusedList = Utils.findRequiredViewAsType(source, R.id.ryl_refused_list, "field 'rylRefusedList'", RecyclerView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sc_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        RefusedReasonListActivity target = this.target;
        // A second unbind throws here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rylRefusedList = null;
        target.srRefresh = null;
        target.loadingView = null;
    }
}
