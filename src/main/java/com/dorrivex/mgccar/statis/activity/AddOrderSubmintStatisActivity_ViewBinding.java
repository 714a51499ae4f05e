/*
 * Binds the activity's list, refresh layout and loading view fields from a root view by id, and
 * sets them back to null when unbind is called.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddOrderSubmintStatisActivity_ViewBinding implements Unbinder {
  private AddOrderSubmintStatisActivity target;

  public AddOrderSubmintStatisActivity_ViewBinding(AddOrderSubmintStatisActivity target) {
    // This constructor takes the window's decor view as the root, so lookups only succeed after
    // the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderSubmintStatisActivity_ViewBinding(AddOrderSubmintStatisActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.rylClueResource = Utils.findRequiredViewAsType(source, R.id.ryl_clue_resource, "field 'rylClueResource'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    AddOrderSubmintStatisActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylClueResource = null;
    target.srRefresh = null;
    target.loadingView = null;
  }
}
