/*
 * Wires thirteen views from the activity's layout into its fields, using ButterKnife's binding
 * contract. The constructors look up each view once, and unbind() later nulls those same fields.
 * The binding object keeps the activity in target until unbind() runs.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.chart.BarChart;

public class MonthlyReportStatisActivity_ViewBinding implements Unbinder {
  private MonthlyReportStatisActivity target;

  public MonthlyReportStatisActivity_ViewBinding(MonthlyReportStatisActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyReportStatisActivity_ViewBinding(MonthlyReportStatisActivity target, View source) {
    this.target = target;

    // Each lookup searches the subtree under source by id. It throws IllegalStateException if the
    // id is absent or the view is not of the given class. The quoted string only names the field
    // in that error.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", ImageView.class);
    target.rlChooseDate = Utils.findRequiredViewAsType(source, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    target.tvCluePool = Utils.findRequiredViewAsType(source, R.id.tv_clue_pool, "field 'tvCluePool'", TextView.class);
    target.llCluePool = Utils.findRequiredViewAsType(source, R.id.ll_clue_pool, "field 'llCluePool'", LinearLayout.class);
    target.tvIntentPool = Utils.findRequiredViewAsType(source, R.id.tv_intent_pool, "field 'tvIntentPool'", TextView.class);
    target.llIntentPool = Utils.findRequiredViewAsType(source, R.id.ll_intent_pool, "field 'llIntentPool'", LinearLayout.class);
    target.tvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'tvOrderPool'", TextView.class);
    target.llOrderPool = Utils.findRequiredViewAsType(source, R.id.ll_order_pool, "field 'llOrderPool'", LinearLayout.class);
    // Two separate BarChart views are bound here, one under R.id.barchart and one under
    // R.id.barchart_arrive.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    target.barchartArrive = Utils.findRequiredViewAsType(source, R.id.barchart_arrive, "field 'barchartArrive'", BarChart.class);
    target.llMonthAdd = Utils.findRequiredViewAsType(source, R.id.ll_month_add, "field 'llMonthAdd'", LinearLayout.class);
    target.ll_arrive = Utils.findRequiredViewAsType(source, R.id.ll_arrive, "field 'll_arrive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthlyReportStatisActivity target = this.target;
    // A second unbind() call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object lives
    // on.
    target.tvTimeTitle = null;
    target.ivTimeIcon = null;
    target.rlChooseDate = null;
    target.tvCluePool = null;
    target.llCluePool = null;
    target.tvIntentPool = null;
    target.llIntentPool = null;
    target.tvOrderPool = null;
    target.llOrderPool = null;
    target.barChart = null;
    target.barchartArrive = null;
    target.llMonthAdd = null;
    target.ll_arrive = null;
  }
}
