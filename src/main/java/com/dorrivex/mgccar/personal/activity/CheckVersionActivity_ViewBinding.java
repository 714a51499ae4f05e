/*
 * Binds CheckVersionActivity's views and click handler by id in the constructor, filling the
 * activity's fields, and clears those fields and the listener again in unbind.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class CheckVersionActivity_ViewBinding implements Unbinder {
    private CheckVersionActivity target;

    private View viewFunctionIntroduction;

    public CheckVersionActivity_ViewBinding(CheckVersionActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CheckVersionActivity_ViewBinding(CheckVersionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.tvUpInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'tvUpInfo'", TextView.class);
        target.tvUpBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'tvUpBtn'", TextView.class);

        viewFunctionIntroduction = Utils.findRequiredView(source, R.id.tv_function_introduction, "method 'functionIntroductionClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens the
        // details screen once.
        viewFunctionIntroduction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.functionIntroductionClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckVersionActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUpInfo = null;
        target.tvUpBtn = null;

        viewFunctionIntroduction.setOnClickListener(null);
        viewFunctionIntroduction = null;
    }
}
