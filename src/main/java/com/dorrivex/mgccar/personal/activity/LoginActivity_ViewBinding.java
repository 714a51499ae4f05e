/*
 * Connects LoginActivity's eight view fields to views looked up by id, and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root of the lookup.
 * findRequiredViewAsType throws if a view is absent or of the wrong type, naming the field from
 * its description string. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so the lookup searches the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.btnRegistered = Utils.findRequiredViewAsType(source, R.id.btn_registered, "field 'btnRegistered'", TextView.class);
    target.editPhoneClear = Utils.findRequiredViewAsType(source, R.id.edit_phone_clear, "field 'editPhoneClear'", ImageView.class);
    target.editPasswordClear = Utils.findRequiredViewAsType(source, R.id.edit_password_clear, "field 'editPasswordClear'", ImageView.class);
    target.textAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'textAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the views are still nulled
    // through the copy.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editPassword = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.btnRegistered = null;
    target.editPhoneClear = null;
    target.editPasswordClear = null;
    target.textAgreement = null;
  }
}
