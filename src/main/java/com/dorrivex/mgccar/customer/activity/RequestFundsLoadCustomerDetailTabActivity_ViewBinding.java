/*
 * Connects the activity's annotated view fields to views in a layout and later releases them. The
 * constructor looks up each id under a root view, using the window's decor view when none is
 * given, and fails if a view is missing or has the wrong type. unbind clears the same fields and
 * may run only once.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;

public class RequestFundsLoadCustomerDetailTabActivity_ViewBinding implements Unbinder {
  private RequestFundsLoadCustomerDetailTabActivity target;

  public RequestFundsLoadCustomerDetailTabActivity_ViewBinding(
      RequestFundsLoadCustomerDetailTabActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RequestFundsLoadCustomerDetailTabActivity_ViewBinding(
      RequestFundsLoadCustomerDetailTabActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class, and names
    // the field in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvSupplementaryMaterials = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_materials, "field 'tvSupplementaryMaterials'", TextView.class);
    target.tvSupplementaryMaterials1 = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_materials1, "field 'tvSupplementaryMaterials1'", TextView.class);
    target.tvRiskGrage = Utils.findRequiredViewAsType(source, R.id.tv_risk_grade, "field 'tvRiskGrage'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestFundsLoadCustomerDetailTabActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvToolbarTitle = null;
    target.tvToolbar = null;
    target.rlReport = null;
    target.tlTabs = null;
    target.viewpager = null;
    target.llButton = null;
    target.tvSupplementaryMaterials = null;
    target.tvSupplementaryMaterials1 = null;
    target.tvRiskGrage = null;
  }
}
