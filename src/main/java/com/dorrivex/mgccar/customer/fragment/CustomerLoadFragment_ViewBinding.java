/*
 * Connects CustomerLoadFragment's four @BindView fields to their layout ids, and sets them back to
 * null on unbind. Each lookup requires the view to exist and to have the expected class. The field
 * tvToolbarGps is bound to the tv_toolbar_manager id. Bind first, then unbind once.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerLoadFragment_ViewBinding implements Unbinder {
    private CustomerLoadFragment target;

    public CustomerLoadFragment_ViewBinding(CustomerLoadFragment target, View source) {
        this.target = target;

        target.rylCustomerList = Utils.findRequiredViewAsType(source, R.id.ryl_customer_list, "field 'rylCustomerList'", RecyclerView.class);
        target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SmartRefreshLayout.class);
        target.tvToolbarGps = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_manager, "field 'tvToolbarGps'", TextView.class);
    }

    /**
     * Clears target first, so that a second call throws the "already cleared" exception instead of
     * running again.
     */
    @Override
    public void unbind() {
        CustomerLoadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rylCustomerList = null;
        target.tvToolbarConfirm = null;
        target.srRefresh = null;
        target.tvToolbarGps = null;
    }
}
