/*
 * Binds the view fields of ContractLoadCustomerDetailTabActivity with ButterKnife. The
 * two-argument constructor looks up each id under the given root and assigns the matching field,
 * and unbind clears them again. The one-argument form uses the window's decor view as the root, so
 * the activity's content view must already hold every listed id.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.google.android.material.tabs.TabLayout;

public class ContractLoadCustomerDetailTabActivity_ViewBinding implements Unbinder {
    private ContractLoadCustomerDetailTabActivity target;

    public ContractLoadCustomerDetailTabActivity_ViewBinding(ContractLoadCustomerDetailTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractLoadCustomerDetailTabActivity_ViewBinding(ContractLoadCustomerDetailTabActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.tvRiskGrage = Utils.findRequiredViewAsType(source, R.id.tv_risk_grade, "field 'tvRiskGrage'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractLoadCustomerDetailTabActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tlTabs = null;
        target.viewpager = null;
        target.rlReport = null;
        target.tvToolbarTitle = null;
        target.tvToolbar = null;
        target.tvRiskGrage = null;
    }
}
