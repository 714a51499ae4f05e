/*
 * Assigns the fragment's list, refresh layout and loading view fields from views looked up by id
 * in the inflated layout, and nulls them on unbind. The binding must exist before initData touches
 * those fields.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubmitCarFragment_ViewBinding implements Unbinder {
  private SubmitCarFragment target;

  @UiThread
  public SubmitCarFragment_ViewBinding(SubmitCarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.rylRefusedList = Utils.findRequiredViewAsType(source, R.id.ryl_refused_list, "field 'rylRefusedList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCarFragment target = this.target;
    // Clearing target first makes a second unbind throw. The fields are nulled so the fragment
    // does not keep views after they are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylRefusedList = null;
    target.srRefresh = null;
    target.lv_loading = null;
  }
}
