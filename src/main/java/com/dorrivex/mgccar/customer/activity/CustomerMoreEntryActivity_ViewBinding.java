/*
 * Connects CustomerMoreEntryActivity's lvLoading, rylLoadList and srRefresh fields to the views
 * with ids rcl_refresh, ryl_load_list and sr_refresh. Utils.findRequiredViewAsType raises an error
 * naming the field when a view is absent or of the wrong type. unbind sets the three fields back
 * to null.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerMoreEntryActivity_ViewBinding implements Unbinder {
    private CustomerMoreEntryActivity target;

    @UiThread
    public CustomerMoreEntryActivity_ViewBinding(CustomerMoreEntryActivity target) {
        // With no view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerMoreEntryActivity_ViewBinding(CustomerMoreEntryActivity target, View source) {
        this.target = target;

        target.lvLoading = Utils.findRequiredViewAsType(source, R.id.rcl_refresh, "field 'lvLoading'", LoadingView.class);
        target.rylLoadList = Utils.findRequiredViewAsType(source, R.id.ryl_load_list, "field 'rylLoadList'", RecyclerView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerMoreEntryActivity target = this.target;
        // target is cleared on the first unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvLoading = null;
        target.rylLoadList = null;
        target.srRefresh = null;
    }
}
