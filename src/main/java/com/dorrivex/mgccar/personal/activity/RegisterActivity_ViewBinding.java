/*
 * Connects RegisterActivity's annotated view fields to the views with matching ids inside a root
 * view, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the layout is set. findRequiredViewAsType fails when an
 * id is missing or has the wrong type, so all ten views must exist in the layout.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view holds the whole content layout, so lookups by id search every view on the
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'editCaptcha'", EditText.class);
    target.btnCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btnCaptcha'", TextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    target.editPhoneClear = Utils.findRequiredViewAsType(source, R.id.edit_phone_clear, "field 'editPhoneClear'", ImageView.class);
    target.editPwdClear = Utils.findRequiredViewAsType(source, R.id.edit_pwd_clear, "field 'editPwdClear'", ImageView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    target.ivReferCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_refer_captcha, "field 'ivReferCaptcha'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references after unbinding.
    target.editPhone = null;
    target.editCaptcha = null;
    target.btnCaptcha = null;
    target.editPwd = null;
    target.btnRegister = null;
    target.editPhoneClear = null;
    target.editPwdClear = null;
    target.etCaptcha = null;
    target.ivCaptcha = null;
    target.ivReferCaptcha = null;
  }
}
