/*
 * Assigns the member/grade tab activity's TabLayout and ViewPager fields from views found by id,
 * and nulls them on unbind. With only the activity given, the search runs over its window decor
 * view. An instance may be unbound once.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;

public class ReportIntentPoolTabMemberActivity_ViewBinding implements Unbinder {
    private ReportIntentPoolTabMemberActivity target;

    public ReportIntentPoolTabMemberActivity_ViewBinding(ReportIntentPoolTabMemberActivity target) {
        // Uses the entire window view tree as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ReportIntentPoolTabMemberActivity_ViewBinding(ReportIntentPoolTabMemberActivity target, View source) {
        this.target = target;

        // Looks the view up by id and casts it, failing with an error naming the field when it is
        // missing or of another type.
        target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ReportIntentPoolTabMemberActivity target = this.target;
        // A repeated unbind fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to these views.
        target.tl_tabs = null;
        target.viewPager = null;
    }
}
