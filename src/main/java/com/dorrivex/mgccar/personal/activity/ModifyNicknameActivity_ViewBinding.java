/*
 * Binds the et_name EditText to ModifyNicknameActivity.etName and fails with IllegalStateException
 * if the view is missing or not an EditText. unbind clears the field.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
    private ModifyNicknameActivity target;

    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyNicknameActivity target = this.target;
        // Each binding can be unbound only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
    }
}
