/*
 * Looks up the activity's views under a root view and stores them in its fields, then clears those
 * fields on unbind, following the Butter Knife Unbinder contract. The constructor fills every
 * field at once. Unbind may run only once, because a second call throws.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FianceStatisHomeActivity_ViewBinding implements Unbinder {
    private FianceStatisHomeActivity target;

    public FianceStatisHomeActivity_ViewBinding(FianceStatisHomeActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FianceStatisHomeActivity_ViewBinding(FianceStatisHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view is not of the given
        // class, and the quoted text names the field in that error. This field is looked up by a
        // raw numeric id rather than an R constant.
        target.srRefresh = Utils.findRequiredViewAsType(source, 2131297276, "field 'srRefresh'", SmartRefreshLayout.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tv7Day = Utils.findRequiredViewAsType(source, R.id.tv_7_day, "field 'tv7Day'", TextView.class);
        target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
        target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
        // tvChooseTime is bound with Button.class, so the view under this id must be a Button or a
        // subclass of it, or binding fails.
        target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", Button.class);
        target.ryl_message_list = Utils.findRequiredViewAsType(source, R.id.ryl_statis_list, "field 'ryl_message_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FianceStatisHomeActivity target = this.target;
        // A second unbind finds target already null and throws here, so each binding can be
        // cleared just once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srRefresh = null;
        target.tvCurrentTime = null;
        target.tv7Day = null;
        target.tvCurrentMonth = null;
        target.rlChooseTime = null;
        target.tvChooseTime = null;
        target.ryl_message_list = null;


    }
}
