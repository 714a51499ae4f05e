/*
 * Butter Knife binding for DivisionalManagementActivity: it fills the four @BindView fields by
 * view id and nulls them again in unbind.
 */
package com.dorrivex.mgccar.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DivisionalManagementActivity_ViewBinding implements Unbinder {
    private DivisionalManagementActivity target;

    @UiThread
    public DivisionalManagementActivity_ViewBinding(DivisionalManagementActivity target) {
        // With no root given, the window's decor view is used, so any view in the activity layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DivisionalManagementActivity_ViewBinding(DivisionalManagementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given type.
        // The quoted field name is used in that failure message.
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
        target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
        target.tvInviteNewMember = Utils.findRequiredViewAsType(source, R.id.tv_invite_new_member, "field 'tvInviteNewMember'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DivisionalManagementActivity target = this.target;
        // unbind works once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srRefresh = null;
        target.rvDepartment = null;
        target.tvInviteNewMember = null;
        target.rlContent = null;
    }
}
