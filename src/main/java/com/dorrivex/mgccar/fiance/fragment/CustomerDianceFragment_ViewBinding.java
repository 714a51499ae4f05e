/*
 * Connects CustomerDianceFragment's seven bound view fields to views found by id in the inflated
 * layout, and clears them on unbind. The pager id comes from com.qmaiche.networklib.R rather than
 * the app's R, matching the id in the fragment's annotation, so the layout must contain that id.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and puts the field
 * name in its message.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;

public class CustomerDianceFragment_ViewBinding implements Unbinder {
  private CustomerDianceFragment target;

  public CustomerDianceFragment_ViewBinding(CustomerDianceFragment target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
    target.rl_iv_search = Utils.findRequiredViewAsType(source, R.id.rl_iv_search, "field 'rl_iv_search'", RelativeLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, com.qmaiche.networklib.R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CustomerDianceFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tv_task = null;
    target.tvToolbarConfirm = null;
    target.rl_iv_search = null;
    target.rlToolBar = null;
    target.tlTabs = null;
    target.vpPager = null;
  }
}
