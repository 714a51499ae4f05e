/*
 * Connects the InviteMemberActivity view fields to views in its layout, and releases them again.
 * Each field is looked up by its resource id under a root view and cast to the field's type.
 * unbind clears the same fields so the activity no longer holds the views, and after that the
 * binding holds no target.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class InviteMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private InviteMemberActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's content.
   */
  public InviteMemberActivity_ViewBinding(InviteMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field in one pass; the lookup helper throws if a required id is missing or its
   * view has the wrong type, so a layout change that drops or retypes one of these views fails at
   * bind time.
   */
  public InviteMemberActivity_ViewBinding(InviteMemberActivity target, View source) {
    this.target = target;

    target.edtUserAccount = Utils.findRequiredViewAsType(source, R.id.edt_user_account, "field 'edtUserAccount'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.cbSetManager = Utils.findRequiredViewAsType(source, R.id.cb_set_manager, "field 'cbSetManager'", CheckBox.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    // viewLine is a plain View field, so it is fetched without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWomen'", RadioButton.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rlUserAccount = Utils.findRequiredViewAsType(source, R.id.rl_user_account, "field 'rlUserAccount'", RelativeLayout.class);
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStart1'", TextView.class);
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStart2'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.tvStart3 = Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStart3'", TextView.class);
    target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    target.tvStart4 = Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStart4'", TextView.class);
    target.rlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
    target.tvStart5 = Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'tvStart5'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  /**
   * Reads and clears target before touching the fields, so a second call hits the null check and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    InviteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.edtUserAccount = null;
    target.edtUserName = null;
    target.tvDepartment = null;
    target.tvRole = null;
    target.rgSex = null;
    target.cbSetManager = null;
    target.rlPassword = null;
    target.viewLine = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.tvStart = null;
    target.rlUserAccount = null;
    target.tvStart1 = null;
    target.tvStart2 = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvStart3 = null;
    target.rlDepartment = null;
    target.tvStart4 = null;
    target.rlRole = null;
    target.tvStart5 = null;
    target.rlSex = null;
    target.llList = null;
    target.tvCommit = null;
  }
}
