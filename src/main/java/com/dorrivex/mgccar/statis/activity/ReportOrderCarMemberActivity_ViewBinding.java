/*
 * Connects ReportOrderCarMemberActivity's list, refresh layout and loading view fields to views
 * looked up by id, and clears them on unbind. The one-argument constructor searches the activity's
 * decor view, so the layout must already be set. A missing id or a mismatched view type makes
 * Utils.findRequiredViewAsType throw.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportOrderCarMemberActivity_ViewBinding implements Unbinder {
  private ReportOrderCarMemberActivity target;

  @UiThread
  public ReportOrderCarMemberActivity_ViewBinding(ReportOrderCarMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportOrderCarMemberActivity_ViewBinding(ReportOrderCarMemberActivity target, View source) {
    this.target = target;

    target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_statis, "field 'srRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportOrderCarMemberActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so later view calls through them throw
    // NullPointerException.
    target.rylStatis = null;
    target.srRefresh = null;
    target.loadingView = null;
  }
}
