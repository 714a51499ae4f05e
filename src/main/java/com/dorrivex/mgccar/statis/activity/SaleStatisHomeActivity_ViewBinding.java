/*
 * Wires the views of a sale statistics screen into fields of SaleStatisHomeActivity and later
 * clears them. A constructor looks up each view by resource id under a root view and stores it,
 * cast to the expected widget type, in the matching activity field. unbind() sets the same 21
 * fields back to null and detaches the activity, so it may run only once per binding. Most views
 * come in pairs: a TextView for a number and the LinearLayout or RelativeLayout that holds it.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class SaleStatisHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind() is detected.
   */
  private SaleStatisHomeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SaleStatisHomeActivity_ViewBinding(SaleStatisHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line writes straight into an activity field from another class, so those fields must not
   * be private and must accept the widget type named here.
   */
  public SaleStatisHomeActivity_ViewBinding(SaleStatisHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the quoted text names the field in that error; renaming an id or field means changing
    // the layout XML and this line together.
    target.tvPoolClue = Utils.findRequiredViewAsType(source, R.id.tv_pool_clue, "field 'tvPoolClue'", TextView.class);
    target.llPoolClue = Utils.findRequiredViewAsType(source, R.id.ll_pool_clue, "field 'llPoolClue'", LinearLayout.class);
    target.tvPoolIntent = Utils.findRequiredViewAsType(source, R.id.tv_pool_intent, "field 'tvPoolIntent'", TextView.class);
    target.llPoolIntent = Utils.findRequiredViewAsType(source, R.id.ll_pool_intent, "field 'llPoolIntent'", LinearLayout.class);

    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_Time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);

    target.tvCurrentClue = Utils.findRequiredViewAsType(source, R.id.tv_current_clue, "field 'tvCurrentClue'", TextView.class);
    target.llAddClue = Utils.findRequiredViewAsType(source, R.id.ll_add_clue, "field 'llAddClue'", LinearLayout.class);
    target.tvCurrentIntent = Utils.findRequiredViewAsType(source, R.id.tv_current_intent, "field 'tvCurrentIntent'", TextView.class);
    target.llAddIntent = Utils.findRequiredViewAsType(source, R.id.ll_add_intent, "field 'llAddIntent'", LinearLayout.class);
    target.tvCurrentOrder = Utils.findRequiredViewAsType(source, R.id.tv_current_order, "field 'tvCurrentOrder'", TextView.class);
    target.llAddOrder = Utils.findRequiredViewAsType(source, R.id.ll_add_order, "field 'llAddOrder'", LinearLayout.class);
    target.tvCurrentSubmint = Utils.findRequiredViewAsType(source, R.id.tv_current_submint, "field 'tvCurrentSubmint'", TextView.class);
    target.llAddSubmint = Utils.findRequiredViewAsType(source, R.id.ll_add_submint, "field 'llAddSubmint'", LinearLayout.class);
    target.tvCurrentDefeat = Utils.findRequiredViewAsType(source, R.id.tv_current_defeat, "field 'tvCurrentDefeat'", TextView.class);
    target.llAddDefeat = Utils.findRequiredViewAsType(source, R.id.ll_add_defeat, "field 'llAddDefeat'", LinearLayout.class);
    target.llSaleClick = Utils.findRequiredViewAsType(source, R.id.ll_sale_click, "field 'llSaleClick'", LinearLayout.class);
    target.tvTaskComplanRate = Utils.findRequiredViewAsType(source, R.id.tv_task_complan_rate, "field 'tvTaskComplanRate'", TextView.class);
    target.rlTaskComplanRate = Utils.findRequiredViewAsType(source, R.id.rl_task_complan_rate, "field 'rlTaskComplanRate'", RelativeLayout.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.rlArrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'rlArrive'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SaleStatisHomeActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of passing
    // silently; the field is cleared before the views so this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set in the constructor, so a field added there must also be
    // cleared here.
    target.tvPoolClue = null;
    target.llPoolClue = null;
    target.tvPoolIntent = null;
    target.llPoolIntent = null;
    target.tvCurrentTime = null;
    target.tvCurrentMonth = null;
    target.tvCurrentClue = null;
    target.llAddClue = null;
    target.tvCurrentIntent = null;
    target.llAddIntent = null;
    target.tvCurrentOrder = null;
    target.llAddOrder = null;
    target.tvCurrentSubmint = null;
    target.llAddSubmint = null;
    target.tvCurrentDefeat = null;
    target.llAddDefeat = null;
    target.llSaleClick = null;
    target.tvTaskComplanRate = null;
    target.rlTaskComplanRate = null;
    target.tvArrive = null;
    target.rlArrive = null;
  }
}
