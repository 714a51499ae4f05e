/*
 * Binds FollowUpFragment's list and refresh layout from the fragment's view by id, failing at once
 * if a view is missing or has the wrong type. unbind clears both fields again.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowUpFragment_ViewBinding implements Unbinder {
  private FollowUpFragment target;

  public FollowUpFragment_ViewBinding(FollowUpFragment target, View source) {
    this.target = target;

    target.rycFollowUp = Utils.findRequiredViewAsType(source, R.id.ryc_follow_up, "field 'rycFollowUp'", MaxRecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rycFollowUp = null;
    target.srRefresh = null;
  }
}
