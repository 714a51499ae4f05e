/*
 * Binds the loading, refresh, list, toolbar and report views of IAddMonthDailyActivity into its
 * fields, and unbind nulls the same seven fields. Each lookup throws when the view is absent or of
 * another class, so the layout must contain every id referenced here.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IAddMonthDailyActivity_ViewBinding implements Unbinder {
    private IAddMonthDailyActivity target;

    public IAddMonthDailyActivity_ViewBinding(IAddMonthDailyActivity target) {
        // Searches under the window's decor view, so call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public IAddMonthDailyActivity_ViewBinding(IAddMonthDailyActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, 2131296980, "field 'loadingView'", LoadingView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, 2131297276, "field 'srRefresh'", SmartRefreshLayout.class);
        target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        IAddMonthDailyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call fail at the check above.
        this.target = null;

        // Fields are cleared in the order they were bound; a new field belongs in both lists.
        target.loadingView = null;
        target.srRefresh = null;
        target.rylStatis = null;
        target.tvToolbar = null;
        target.tvToolbarTitle = null;
        target.rlReport = null;
        target.imageView = null;
    }
}
