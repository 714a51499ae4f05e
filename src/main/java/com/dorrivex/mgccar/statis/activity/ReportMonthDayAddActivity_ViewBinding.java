/*
 * Looks up the three @BindView views of ReportMonthDayAddActivity, stores them in its fields, and
 * clears them when unbind is called.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportMonthDayAddActivity_ViewBinding implements Unbinder {
  private ReportMonthDayAddActivity target;

  public ReportMonthDayAddActivity_ViewBinding(ReportMonthDayAddActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ReportMonthDayAddActivity_ViewBinding(ReportMonthDayAddActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or its view has another type; the string names the
    // field in that failure.
    target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ReportMonthDayAddActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylStatis = null;
    target.srRefresh = null;
    target.loadingView = null;
  }
}
