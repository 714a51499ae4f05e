/*
 * Connects a daily-report activity's fields to the views in its layout, and later disconnects
 * them. The constructor looks up each view by resource id under a root view and stores it in the
 * matching activity field. unbind() later sets every one of those fields back to null.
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
import com.dorrivex.mgccar.widget.chart.DountChartView;
import com.tmall.ultraviewpager.UltraViewPager;

public class DailyReportStatisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; a null value means unbind() has already run.
   */
  private DailyReportStatisActivity target;

  public DailyReportStatisActivity_ViewBinding(DailyReportStatisActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one; if an id is absent or its view has another type, binding fails
   * here instead of with a later null dereference.
   */
  public DailyReportStatisActivity_ViewBinding(DailyReportStatisActivity target, View source) {
    this.target = target;

    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", ImageView.class);
    target.rlChooseDate = Utils.findRequiredViewAsType(source, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    target.tvCluePool = Utils.findRequiredViewAsType(source, R.id.tv_clue_pool, "field 'tvCluePool'", TextView.class);
    target.llCluePool = Utils.findRequiredViewAsType(source, R.id.ll_clue_pool, "field 'llCluePool'", LinearLayout.class);
    target.tvIntentPool = Utils.findRequiredViewAsType(source, R.id.tv_intent_pool, "field 'tvIntentPool'", TextView.class);
    target.llIntentPool = Utils.findRequiredViewAsType(source, R.id.ll_intent_pool, "field 'llIntentPool'", LinearLayout.class);
    target.tvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'tvOrderPool'", TextView.class);
    target.llOrderPool = Utils.findRequiredViewAsType(source, R.id.ll_order_pool, "field 'llOrderPool'", LinearLayout.class);
    // The field name and the id string are spelled the same way, so the "field '…'" label in any
    // error message matches the id.
    target.ll_viewPgahe = Utils.findRequiredViewAsType(source, R.id.ll_viewPgahe, "field 'll_viewPgahe'", LinearLayout.class);
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
    target.tvCurrentArrive = Utils.findRequiredViewAsType(source, R.id.tv_current_arrive, "field 'tvCurrentArrive'", TextView.class);
    target.llDayarrive = Utils.findRequiredViewAsType(source, R.id.ll_dayarrive, "field 'llDayarrive'", LinearLayout.class);
    target.tvMonthArrive = Utils.findRequiredViewAsType(source, R.id.tv_month_arrive, "field 'tvMonthArrive'", TextView.class);
    target.llMontharrive = Utils.findRequiredViewAsType(source, R.id.ll_montharrive, "field 'llMontharrive'", LinearLayout.class);
    target.ll_dailly_arrive = Utils.findRequiredViewAsType(source, R.id.ll_dailly_arrive, "field 'll_dailly_arrive'", LinearLayout.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    // The last field is a custom chart widget, so it is looked up and cast like the standard
    // views.
    target.doubarchar = Utils.findRequiredViewAsType(source, R.id.doubarchar, "field 'doubarchar'", DountChartView.class);
  }

  @Override
  public void unbind() {
    DailyReportStatisActivity target = this.target;
    // A second call to unbind() throws, which makes double-unbinding easy to spot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binder holds no reference to the
    // activity after it returns.
    this.target = null;

    // Nulling each view field drops the activity's references to its views once they are unbound.
    target.tvTimeTitle = null;
    target.ivTimeIcon = null;
    target.rlChooseDate = null;
    target.tvCluePool = null;
    target.llCluePool = null;
    target.tvIntentPool = null;
    target.llIntentPool = null;
    target.tvOrderPool = null;
    target.llOrderPool = null;
    target.ll_viewPgahe = null;
    target.ultraViewPager = null;
    target.tvCurrentArrive = null;
    target.llDayarrive = null;
    target.tvMonthArrive = null;
    target.llMontharrive = null;
    target.ll_dailly_arrive = null;
    target.ll_task = null;
    target.doubarchar = null;
  }
}
