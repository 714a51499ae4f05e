/*
 * Looks up PopWindowReport's month and daily rows under a given root view and clears both on
 * unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class PopWindowReport_ViewBinding implements Unbinder {
  private PopWindowReport target;

  /**
   * There is only this two-argument form, so the caller must supply the root view that holds both
   * rows.
   */
  public PopWindowReport_ViewBinding(PopWindowReport target, View source) {
    this.target = target;

    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    target.rlDaily = Utils.findRequiredViewAsType(source, R.id.rl_daily, "field 'rlDaily'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PopWindowReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of nulling fields twice.
    this.target = null;

    target.rlMonth = null;
    target.rlDaily = null;
  }
}
