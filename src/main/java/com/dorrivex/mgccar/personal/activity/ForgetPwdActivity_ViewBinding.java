/*
 * Butter Knife binding for ForgetPwdActivity: it fills the nine @BindView fields by view id when
 * constructed and nulls them all in unbind. Those fields must be set before initData in the
 * activity registers listeners and text watchers on them.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // With no root given, the window's decor view is the search root, covering the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type. The quoted field
        // name identifies the binding in that failure. The three clear icons are bound as
        // ImageView, and both buttons as TextView.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'editCaptcha'", EditText.class);
        target.btnCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btnCaptcha'", TextView.class);
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
        target.editPwdClear = Utils.findRequiredViewAsType(source, R.id.edit_pwd_clear, "field 'editPwdClear'", ImageView.class);
        target.editNewPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd1, "field 'editNewPwd1'", EditText.class);
        target.editPwdClear1 = Utils.findRequiredViewAsType(source, R.id.edit_pwd_clear1, "field 'editPwdClear1'", ImageView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
        target.editPhoneclear = Utils.findRequiredViewAsType(source, R.id.edit_phoneclear, "field 'editPhoneclear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Bindings can be cleared only once. A repeated unbind throws because target was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so later code that touches them, such as
        // a watcher or countdown tick, would hit null views.
        target.editPhone = null;
        target.editCaptcha = null;
        target.btnCaptcha = null;
        target.editNewPwd = null;
        target.editPwdClear = null;
        target.editNewPwd1 = null;
        target.editPwdClear1 = null;
        target.btnComplete = null;
        target.editPhoneclear = null;
    }
}
