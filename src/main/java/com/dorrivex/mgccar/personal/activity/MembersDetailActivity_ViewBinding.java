/*
 * Connects the members detail activity's view fields to views found by id, and later clears them.
 * A constructor takes a root view, or falls back to the window's decor view, and assigns each of
 * the eleven fields in turn. unbind nulls the held activity and every field, and can succeed only
 * once.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class MembersDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MembersDetailActivity target;

  public MembersDetailActivity_ViewBinding(MembersDetailActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout; the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MembersDetailActivity_ViewBinding(MembersDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.roleShow = Utils.findRequiredViewAsType(source, R.id.role_show, "field 'roleShow'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvCancellation = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.managerNoNetView = Utils.findRequiredViewAsType(source, R.id.manager_no_net_view, "field 'managerNoNetView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MembersDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object drops the activity and any later call fails at the
    // guard above.
    this.target = null;

    target.tvUserAccount = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvRole = null;
    target.tvSex = null;
    target.roleShow = null;
    target.tvEdit = null;
    target.tvCancellation = null;
    target.tvRefresh = null;
    target.llNoNet = null;
    target.managerNoNetView = null;
  }
}
