/*
 * Binds UpdatePwdActivity's @BindView fields to the views of its layout and clears them again. The
 * constructors look up each view by ID inside a source view and assign it to the matching field.
 * unbind sets those fields back to null and may run only once per binding.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // With no source given, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is of another class, and the
    // quoted field name appears in that error.
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    target.editNewPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd1, "field 'editNewPwd1'", EditText.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.editOldPasswordClear = Utils.findRequiredViewAsType(source, R.id.edit_old_password_clear, "field 'editOldPasswordClear'", ImageView.class);
    target.editNewPasswordClear = Utils.findRequiredViewAsType(source, R.id.edit_new_password_clear, "field 'editNewPasswordClear'", ImageView.class);
    target.editNewPassword1Clear = Utils.findRequiredViewAsType(source, R.id.edit_new_password1_clear, "field 'editNewPassword1Clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editNewPwd1 = null;
    target.btnComplete = null;
    target.editOldPasswordClear = null;
    target.editNewPasswordClear = null;
    target.editNewPassword1Clear = null;
  }
}
