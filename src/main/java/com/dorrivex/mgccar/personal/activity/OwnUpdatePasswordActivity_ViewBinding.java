/*
 * Connects the five password screen fields to their views by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and a second unbind throws because
 * the held activity is already null.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class OwnUpdatePasswordActivity_ViewBinding implements Unbinder {
  private OwnUpdatePasswordActivity target;

  public OwnUpdatePasswordActivity_ViewBinding(OwnUpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnUpdatePasswordActivity_ViewBinding(OwnUpdatePasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the field name in the
    // message.
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    target.editOldPasswordClear = Utils.findRequiredViewAsType(source, R.id.edit_old_password_clear, "field 'editOldPasswordClear'", ImageView.class);
    target.editAgainPwd = Utils.findRequiredViewAsType(source, R.id.edit_again_pwd, "field 'editAgainPwd'", EditText.class);
    target.editNewPasswordClear = Utils.findRequiredViewAsType(source, R.id.edit_new_password_clear, "field 'editNewPasswordClear'", ImageView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnUpdatePasswordActivity target = this.target;
    // The activity reference doubles as the bound flag, which is why it is checked before anything
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views from this binding.
    target.editNewPwd = null;
    target.editOldPasswordClear = null;
    target.editAgainPwd = null;
    target.editNewPasswordClear = null;
    target.btnComplete = null;
  }
}
