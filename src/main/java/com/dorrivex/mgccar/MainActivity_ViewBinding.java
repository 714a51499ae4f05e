/*
 * Binds the views of MainActivity's layout into its fields and clears them again. The constructor
 * finds each id under a root view, checks its class, and stores it on the activity. unbind() nulls
 * every one of those fields and marks the binding as used, so it works once. The activity must not
 * touch these fields after unbind().
 */
package com.dorrivex.mgccar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null here means the bindings were already cleared.
     */
    private MainActivity target;

    /**
     * Searches from the window's decor view, which covers the whole activity window. This only
     * finds the layout's views once the content view has been set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A lookup throws when its id is absent under source or the view has another class, and the
     * quoted field name appears in the error. All nineteen ids must exist in the layout.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Five tab groups are bound in the same pattern: icon ImageView, label TextView, then the
        // LinearLayout that holds them.
        target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
        target.tvMainCustomerText = Utils.findRequiredViewAsType(source, R.id.tv_main_customer_text, "field 'tvMainCustomerText'", TextView.class);
        target.llMainCustomer = Utils.findRequiredViewAsType(source, R.id.ll_main_customer, "field 'llMainCustomer'", LinearLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvMainMessageText = Utils.findRequiredViewAsType(source, R.id.tv_main_message_text, "field 'tvMainMessageText'", TextView.class);
        target.llMainMessgge = Utils.findRequiredViewAsType(source, R.id.ll_main_messgge, "field 'llMainMessgge'", LinearLayout.class);
        target.ivPersional = Utils.findRequiredViewAsType(source, R.id.iv_persional, "field 'ivPersional'", ImageView.class);
        target.tvMainMineText = Utils.findRequiredViewAsType(source, R.id.tv_main_mine_text, "field 'tvMainMineText'", TextView.class);
        target.llMainMine = Utils.findRequiredViewAsType(source, R.id.ll_main_mine, "field 'llMainMine'", LinearLayout.class);
        target.ivReportForm = Utils.findRequiredViewAsType(source, R.id.iv_report_form, "field 'ivReportForm'", ImageView.class);
        target.tvMainReportForm = Utils.findRequiredViewAsType(source, R.id.tv_main_report_form, "field 'tvMainReportForm'", TextView.class);
        target.llMainReportForm = Utils.findRequiredViewAsType(source, R.id.ll_main_report_form, "field 'llMainReportForm'", LinearLayout.class);
        target.ivFiance = Utils.findRequiredViewAsType(source, R.id.iv_fiance, "field 'ivFiance'", ImageView.class);
        target.tvMainFianceText = Utils.findRequiredViewAsType(source, R.id.tv_main_fiance_text, "field 'tvMainFianceText'", TextView.class);
        target.llMainFiance = Utils.findRequiredViewAsType(source, R.id.ll_main_fiance, "field 'llMainFiance'", LinearLayout.class);
        // The FrameLayout with this id is bound to its own field and is not part of any tab group.
        target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mainFrameLayout'", FrameLayout.class);
        // The load tab's three views go into snake_case fields, so code in the activity refers to
        // them by these exact names.
        target.ll_main_load = Utils.findRequiredViewAsType(source, R.id.ll_main_load, "field 'll_main_load'", LinearLayout.class);
        target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);
        target.tv_main_load_text = Utils.findRequiredViewAsType(source, R.id.tv_main_load_text, "field 'tv_main_load_text'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking the target into a local and nulling the field before clearing views makes a
        // second call fail with IllegalStateException.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset, so the activity keeps no view references after unbinding.
        target.ivCustomer = null;
        target.tvMainCustomerText = null;
        target.llMainCustomer = null;
        target.ivMessage = null;
        target.tvMainMessageText = null;
        target.llMainMessgge = null;
        target.ivPersional = null;
        target.tvMainMineText = null;
        target.llMainMine = null;
        target.ivReportForm = null;
        target.tvMainReportForm = null;
        target.llMainReportForm = null;
        target.ivFiance = null;
        target.tvMainFianceText = null;
        target.llMainFiance = null;
        target.mainFrameLayout = null;
        target.ll_main_load = null;
        target.iv_load = null;
        target.tv_main_load_text = null;
    }
}
