/*
 * Binds RefusedReasonActivity's refresh layout, list and loading view by view id, and nulls all
 * three on unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefusedReasonActivity_ViewBinding implements Unbinder {
  private RefusedReasonActivity target;

  public RefusedReasonActivity_ViewBinding(RefusedReasonActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefusedReasonActivity_ViewBinding(RefusedReasonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all three.
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sc_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.rylRefusedList = Utils.findRequiredViewAsType(source, R.id.ryl_refused_list, "field 'rylRefusedList'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RefusedReasonActivity target = this.target;
    // The target is cleared before the fields, so unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srRefresh = null;
    target.rylRefusedList = null;
    target.loadingView = null;
  }
}
