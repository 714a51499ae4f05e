/*
 * Generated ButterKnife binding for the today group fragment. The constructor finds the two
 * required views in the root view and stores them in the fragment. unbind nulls them and the
 * fragment reference.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailyReportTodayGroupFragment_ViewBinding implements Unbinder {
  private DailyReportTodayGroupFragment target;

  public DailyReportTodayGroupFragment_ViewBinding(DailyReportTodayGroupFragment target,
      View source) {
    this.target = target;

    // Throws if ryl_statis is absent or is not a RecyclerView, and the message names the rylStatis
    // field.
    target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyReportTodayGroupFragment target = this.target;
    // Calling unbind twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylStatis = null;
    target.srRefresh = null;
  }
}
