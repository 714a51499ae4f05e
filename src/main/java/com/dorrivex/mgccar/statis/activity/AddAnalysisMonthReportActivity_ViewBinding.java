/*
 * Connects AddAnalysisMonthReportActivity's flMonth field to the fl_month view in a layout, and
 * clears it again on unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class AddAnalysisMonthReportActivity_ViewBinding implements Unbinder {
  private AddAnalysisMonthReportActivity target;

  public AddAnalysisMonthReportActivity_ViewBinding(AddAnalysisMonthReportActivity target) {
    // Window-only constructor: it searches from the decor view, so the bound view may be anywhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddAnalysisMonthReportActivity_ViewBinding(AddAnalysisMonthReportActivity target,
      View source) {
    this.target = target;

    target.flMonth = Utils.findRequiredViewAsType(source, R.id.fl_month, "field 'flMonth'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddAnalysisMonthReportActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMonth = null;
  }
}
