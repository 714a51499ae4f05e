/*
 * Connects the portrait, name and email fields of ContactCustomerServiceActivity to views found by
 * id, by default inside the window's decor view. Each lookup is required and typed, so a missing
 * id fails during binding. unbind nulls the three fields and throws if it is called a second time.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.CircleImageView;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    private ContactCustomerServiceActivity target;

    @UiThread
    public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target, View source) {
        this.target = target;

        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerEmail = Utils.findRequiredViewAsType(source, R.id.tv_customer_email, "field 'tvCustomerEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactCustomerServiceActivity target = this.target;
        // A repeated unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so later calls hit the guard.
        this.target = null;

        target.ivUserIcon = null;
        target.tvCustomerName = null;
        target.tvCustomerEmail = null;
    }
}
