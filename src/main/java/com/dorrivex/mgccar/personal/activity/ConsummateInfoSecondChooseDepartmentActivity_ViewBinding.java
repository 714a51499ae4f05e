/*
 * Assigns five views of ConsummateInfoSecondChooseDepartmentActivity: the department and role
 * TextViews, their two LinearLayout containers and the tvSucced TextView. unbind releases them.
 * Each lookup throws IllegalStateException if the id is absent or the view's class does not match.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class ConsummateInfoSecondChooseDepartmentActivity_ViewBinding implements Unbinder {
    private ConsummateInfoSecondChooseDepartmentActivity target;

    public ConsummateInfoSecondChooseDepartmentActivity_ViewBinding(ConsummateInfoSecondChooseDepartmentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConsummateInfoSecondChooseDepartmentActivity_ViewBinding(ConsummateInfoSecondChooseDepartmentActivity target, View source) {
        this.target = target;

        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        // rlDepartment and rlRole are cast to LinearLayout, so the views with these ids must be
        // LinearLayouts or binding fails.
        target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", LinearLayout.class);
        target.rlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'rlRole'", LinearLayout.class);
        target.tvSucced = Utils.findRequiredViewAsType(source, R.id.tv_succed, "field 'tvSucced'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsummateInfoSecondChooseDepartmentActivity target = this.target;
        // A repeated unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so the binding no longer references the
        // activity.
        this.target = null;

        target.tvDepartment = null;
        target.rlDepartment = null;
        target.rlRole = null;
        target.tvSucced = null;
        target.tvRole = null;
    }
}
