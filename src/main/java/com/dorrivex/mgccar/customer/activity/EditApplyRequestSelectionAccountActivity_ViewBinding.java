/*
 * Fills the six view fields of EditApplyRequestSelectionAccountActivity from a view tree and
 * clears them again on unbind.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditApplyRequestSelectionAccountActivity_ViewBinding implements Unbinder {
  private EditApplyRequestSelectionAccountActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public EditApplyRequestSelectionAccountActivity_ViewBinding(
      EditApplyRequestSelectionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditApplyRequestSelectionAccountActivity_ViewBinding(
      EditApplyRequestSelectionAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error.
    target.lvLoading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lvLoading'", LoadingView.class);
    target.ll_account_choose = Utils.findRequiredViewAsType(source, R.id.ll_account_choose, "field 'll_account_choose'", LinearLayout.class);
    target.rylLoadList = Utils.findRequiredViewAsType(source, R.id.ryl_load_list, "field 'rylLoadList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
  }

  @Override
  public void unbind() {
    EditApplyRequestSelectionAccountActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these fields after unbind, since each is set to null.
    target.lvLoading = null;
    target.ll_account_choose = null;
    target.rylLoadList = null;
    target.srRefresh = null;
    target.tv_title = null;
    target.tvComplain = null;
  }
}
