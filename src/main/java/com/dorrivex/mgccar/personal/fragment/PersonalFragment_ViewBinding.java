/*
 * Binds nine views of PersonalFragment's layout, including the CircleImageView avatar, the name
 * and exit TextViews, and several LinearLayout rows; unbind clears them. Unlike the activity
 * bindings, there is no constructor taking only the target. The caller must pass the fragment's
 * root view as the search source.
 */
package com.dorrivex.mgccar.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        // Each typed lookup throws IllegalStateException naming the field when an id is missing or
        // the view's class differs.
        target.ivMineUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_user_icon, "field 'ivMineUserIcon'", CircleImageView.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.rlMinePic = Utils.findRequiredViewAsType(source, R.id.rl_mine_pic, "field 'rlMinePic'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llHumanRights = Utils.findRequiredViewAsType(source, R.id.ll_human_rights, "field 'llHumanRights'", LinearLayout.class);
        // findRequiredView checks only that the view exists, so a view of any class is accepted
        // for viewLine.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.accountChangePassword = Utils.findRequiredViewAsType(source, R.id.account_change_password, "field 'accountChangePassword'", LinearLayout.class);
        target.accountUpdate = Utils.findRequiredViewAsType(source, R.id.account_update, "field 'accountUpdate'", LinearLayout.class);
        target.accountFeedback = Utils.findRequiredViewAsType(source, R.id.account_feedback, "field 'accountFeedback'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, which marks this binding as used up.
        this.target = null;

        target.ivMineUserIcon = null;
        target.tvExit = null;
        target.rlMinePic = null;
        target.tvName = null;
        target.llHumanRights = null;
        target.viewLine = null;
        target.accountChangePassword = null;
        target.accountUpdate = null;
        target.accountFeedback = null;
    }
}
