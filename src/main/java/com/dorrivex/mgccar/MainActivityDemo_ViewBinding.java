/*
 * Binds the views of MainActivityDemo's layout into its fields and clears them again. Creating the
 * binding looks up every id under a root view and assigns each result to the matching field on the
 * activity. The activity's code can use those fields only between this construction and unbind().
 * unbind() nulls the same fields and may run only once per binding.
 */
package com.dorrivex.mgccar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.util.NoScrollViewPager;

public class MainActivityDemo_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
     * call is detected.
     */
    private MainActivityDemo target;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window. The content view must already be set when this runs.
     */
    public MainActivityDemo_ViewBinding(MainActivityDemo target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the requested
     * class, naming the quoted field in the message. The layout must therefore hold all nineteen
     * ids for construction to succeed.
     */
    public MainActivityDemo_ViewBinding(MainActivityDemo target, View source) {
        this.target = target;

        // The view with this id must be a NoScrollViewPager or a subclass of it, or the lookup
        // throws.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
        // The rest come in groups of three per tab: the LinearLayout container, its ImageView icon
        // and its TextView label. There are six such groups.
        target.llMainCustomer = Utils.findRequiredViewAsType(source, R.id.ll_main_customer, "field 'llMainCustomer'", LinearLayout.class);
        target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
        target.tvMainCustomerText = Utils.findRequiredViewAsType(source, R.id.tv_main_customer_text, "field 'tvMainCustomerText'", TextView.class);
        target.llMainLoad = Utils.findRequiredViewAsType(source, R.id.ll_main_load, "field 'llMainLoad'", LinearLayout.class);
        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
        target.tvMainLoadText = Utils.findRequiredViewAsType(source, R.id.tv_main_load_text, "field 'tvMainLoadText'", TextView.class);
        target.llMainMessgge = Utils.findRequiredViewAsType(source, R.id.ll_main_messgge, "field 'llMainMessgge'", LinearLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvMainMessageText = Utils.findRequiredViewAsType(source, R.id.tv_main_message_text, "field 'tvMainMessageText'", TextView.class);
        target.llMainMine = Utils.findRequiredViewAsType(source, R.id.ll_main_mine, "field 'llMainMine'", LinearLayout.class);
        target.ivPersional = Utils.findRequiredViewAsType(source, R.id.iv_persional, "field 'ivPersional'", ImageView.class);
        target.tvMainMineText = Utils.findRequiredViewAsType(source, R.id.tv_main_mine_text, "field 'tvMainMineText'", TextView.class);
        target.llMainReportForm = Utils.findRequiredViewAsType(source, R.id.ll_main_report_form, "field 'llMainReportForm'", LinearLayout.class);
        target.ivReportForm = Utils.findRequiredViewAsType(source, R.id.iv_report_form, "field 'ivReportForm'", ImageView.class);
        target.tvMainReportForm = Utils.findRequiredViewAsType(source, R.id.tv_main_report_form, "field 'tvMainReportForm'", TextView.class);
        target.llMainFiance = Utils.findRequiredViewAsType(source, R.id.ll_main_fiance, "field 'llMainFiance'", LinearLayout.class);
        target.ivFiance = Utils.findRequiredViewAsType(source, R.id.iv_fiance, "field 'ivFiance'", ImageView.class);
        target.tvMainFianceText = Utils.findRequiredViewAsType(source, R.id.tv_main_fiance_text, "field 'tvMainFianceText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field first, so a repeat call sees null and
        // throws instead of silently running again.
        MainActivityDemo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no reference to any bound view.
        target.vpMain = null;
        target.llMainCustomer = null;
        target.ivCustomer = null;
        target.tvMainCustomerText = null;
        target.llMainLoad = null;
        target.ivLoad = null;
        target.tvMainLoadText = null;
        target.llMainMessgge = null;
        target.ivMessage = null;
        target.tvMainMessageText = null;
        target.llMainMine = null;
        target.ivPersional = null;
        target.tvMainMineText = null;
        target.llMainReportForm = null;
        target.ivReportForm = null;
        target.tvMainReportForm = null;
        target.llMainFiance = null;
        target.ivFiance = null;
        target.tvMainFianceText = null;
    }
}
