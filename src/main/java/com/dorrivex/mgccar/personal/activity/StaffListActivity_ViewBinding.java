/*
 * Binds the eight @BindView fields of StaffListActivity to views looked up by id under a root
 * view, and nulls them again on unbind. Each lookup goes through findRequiredViewAsType, so
 * binding fails if the layout lacks one of these ids or has it on a different view type.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffListActivity_ViewBinding(StaffListActivity target, View source) {
    this.target = target;

    target.rylStaffList = Utils.findRequiredViewAsType(source, R.id.ryl_staff_list, "field 'rylStaffList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.ivToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_confirm, "field 'ivToolbarConfirm'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.llTitleMember = Utils.findRequiredViewAsType(source, R.id.ll_title_member, "field 'llTitleMember'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.iv_iv = Utils.findRequiredViewAsType(source, R.id.iv_iv, "field 'iv_iv'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffListActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylStaffList = null;
    target.srRefresh = null;
    target.ivToolbarConfirm = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.llTitleMember = null;
    target.llList = null;
    target.iv_iv = null;
  }
}
