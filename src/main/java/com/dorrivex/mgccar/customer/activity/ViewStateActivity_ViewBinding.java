/*
 * Binds the list, refresh layout and loading view of ViewStateActivity from a source view by id,
 * and clears them in unbind. Binding must come before initData uses these fields, and a second
 * unbind throws IllegalStateException.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ViewStateActivity_ViewBinding implements Unbinder {
  private ViewStateActivity target;

  public ViewStateActivity_ViewBinding(ViewStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has a different type.
   */
  public ViewStateActivity_ViewBinding(ViewStateActivity target, View source) {
    this.target = target;

    target.rylLoadList = Utils.findRequiredViewAsType(source, R.id.ryl_load_list, "field 'rylLoadList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ViewStateActivity target = this.target;
    // Throws on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylLoadList = null;
    target.srRefresh = null;
    target.loadingView = null;
  }
}
