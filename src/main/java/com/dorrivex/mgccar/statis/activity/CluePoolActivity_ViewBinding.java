/*
 * Assigns the activity's six view fields from views looked up by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument form accepts any root. The label string in each lookup names the
 * field in the error Butter Knife raises when a required view is missing or has a different type.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CluePoolActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private CluePoolActivity target;

  @UiThread
  public CluePoolActivity_ViewBinding(CluePoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CluePoolActivity_ViewBinding(CluePoolActivity target, View source) {
    this.target = target;

    target.rylStatis = Utils.findRequiredViewAsType(source, R.id.ryl_statis, "field 'rylStatis'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.llTitleClue = Utils.findRequiredViewAsType(source, R.id.ll_title_clue, "field 'llTitleClue'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CluePoolActivity target = this.target;
    // A second unbind call throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before nulling the fields, so the cleared state holds from this
    // point on.
    this.target = null;

    target.rylStatis = null;
    target.srRefresh = null;
    target.loadingView = null;
    target.llTitleClue = null;
    target.llList = null;
    target.tvTitle = null;
  }
}
