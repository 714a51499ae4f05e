/*
 * Connects LoadCustomerActiviy's three @BindView fields to their layout views and clears them
 * again. The constructor looks up each id under a root view, throwing if a view is missing or of
 * the wrong class. unbind nulls the fields once and throws if it is called again.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadCustomerActiviy_ViewBinding implements Unbinder {
  private LoadCustomerActiviy target;

  public LoadCustomerActiviy_ViewBinding(LoadCustomerActiviy target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadCustomerActiviy_ViewBinding(LoadCustomerActiviy target, View source) {
    this.target = target;

    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", LoadingView.class);
    target.rylLoadList = Utils.findRequiredViewAsType(source, R.id.ryl_load_list, "field 'rylLoadList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoadCustomerActiviy target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLoading = null;
    target.rylLoadList = null;
    target.srRefresh = null;
  }
}
