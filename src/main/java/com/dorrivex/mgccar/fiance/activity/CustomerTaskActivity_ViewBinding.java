/*
 * Wires five view fields of CustomerTaskActivity to views looked up by id, checking each against
 * its field's class, and nulls them again in unbind(). The stored target marks whether the
 * bindings are still live.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerTaskActivity_ViewBinding implements Unbinder {
  private CustomerTaskActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first; each lookup throws
   * when its id is missing.
   */
  public CustomerTaskActivity_ViewBinding(CustomerTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTaskActivity_ViewBinding(CustomerTaskActivity target, View source) {
    this.target = target;

    target.rycv_list = Utils.findRequiredViewAsType(source, R.id.rycv_list, "field 'rycv_list'", RecyclerView.class);
    target.rylRefusedList = Utils.findRequiredViewAsType(source, R.id.ryl_refused_list, "field 'rylRefusedList'", RecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomerTaskActivity target = this.target;
    // unbind() succeeds once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rycv_list = null;
    target.rylRefusedList = null;
    target.rl_top = null;
    target.loading = null;
    target.srRefresh = null;
  }
}
