/*
 * Binds the month and time text views and the content container of AddNewAnalysisActivity, looking
 * each up by id under a root view, and nulls them again in unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class AddNewAnalysisActivity_ViewBinding implements Unbinder {
    private AddNewAnalysisActivity target;

    public AddNewAnalysisActivity_ViewBinding(AddNewAnalysisActivity target) {
        // Uses the window's decor view as root, which needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewAnalysisActivity_ViewBinding(AddNewAnalysisActivity target, View source) {
        this.target = target;

        target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_Time, "field 'tvCurrentTime'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddNewAnalysisActivity target = this.target;
        // A second unbind call throws here, since the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentMonth = null;
        target.tvCurrentTime = null;
        target.flContent = null;
    }
}
