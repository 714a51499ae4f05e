/*
 * Binds the activity's view fields by looking up each id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root, and each
 * required lookup throws if the id is missing or the view type does not match. unbind works only
 * once, because it nulls target and a second call throws IllegalStateException.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectProductActivity_ViewBinding implements Unbinder {
  private SelectProductActivity target;

  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProductActivity_ViewBinding(SelectProductActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.rylLoadList = Utils.findRequiredViewAsType(source, R.id.ryl_loadList, "field 'rylLoadList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    // errorView is bound as a plain View, so no type check happens for it.
    target.errorView = Utils.findRequiredView(source, R.id.view_no_data, "field 'errorView'");
  }

  @Override
  public void unbind() {
    SelectProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rylLoadList = null;
    target.srRefresh = null;
    target.errorView = null;
  }
}
