/*
 * Binds the activity's views into its fields and clears them again. A constructor finds each view
 * by id under a root view and assigns it to the target, and unbind nulls the same fields, so both
 * lists must change together when a field is added or removed.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class AddCurrentDayActivity_ViewBinding implements Unbinder {
    private AddCurrentDayActivity target;

    public AddCurrentDayActivity_ViewBinding(AddCurrentDayActivity target) {
        // Without a root, the search runs under the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddCurrentDayActivity_ViewBinding(AddCurrentDayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class; the quoted text
        // names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
        // These two are looked up without a class, so no type check is applied to them.
        target.noView = Utils.findRequiredView(source, R.id.no_view, "field 'noView'");
        target.errorNetWork = Utils.findRequiredView(source, R.id.errorNetwwork, "field 'errorNetWork'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AddCurrentDayActivity target = this.target;
        // The reference is cleared first, so a second unbind call fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvToolbar = null;
        target.tvToolbarTitle = null;
        target.loadingView = null;
        target.rlReport = null;
        target.noView = null;
        target.errorNetWork = null;
        target.llContent = null;
        target.scrollView = null;
    }
}
