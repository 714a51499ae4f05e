/*
 * Finds the grade tab activity's TabLayout and ViewPager by id and assigns them to its fields,
 * then nulls them on unbind. The constructor that takes only the activity searches the activity's
 * window decor view. unbind is allowed only once per instance.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;

public class ReportIntentPoolTabActivity_ViewBinding implements Unbinder {
    private ReportIntentPoolTabActivity target;

    public ReportIntentPoolTabActivity_ViewBinding(ReportIntentPoolTabActivity target) {
        // Searches the whole window view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ReportIntentPoolTabActivity_ViewBinding(ReportIntentPoolTabActivity target, View source) {
        this.target = target;

        // Finds the view by id and casts it, failing with an error naming the field if it is
        // absent or of the wrong type.
        target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ReportIntentPoolTabActivity target = this.target;
        // A second unbind hits this check, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Stops the activity from keeping these views after unbinding.
        target.tl_tabs = null;
        target.viewPager = null;
    }
}
