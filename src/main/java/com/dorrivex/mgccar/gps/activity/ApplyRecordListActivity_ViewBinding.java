/*
 * Binds ApplyRecordListActivity's list, error view and refresh layout by id under a root view.
 * Binding throws an exception if a view is not found or has another type. unbind clears them
 * again, and a second unbind throws IllegalStateException because the stored activity is already
 * null.
 */
package com.dorrivex.mgccar.gps.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyRecordListActivity_ViewBinding implements Unbinder {
  private ApplyRecordListActivity target;

  public ApplyRecordListActivity_ViewBinding(ApplyRecordListActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRecordListActivity_ViewBinding(ApplyRecordListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.errorview = Utils.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", ErrorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.recycler = null;
    target.errorview = null;
    target.refreshLayout = null;
  }
}
