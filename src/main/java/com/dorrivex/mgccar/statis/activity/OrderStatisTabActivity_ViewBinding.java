/*
 * Binds OrderStatisTabActivity's tab strip and ViewPager by view id when it is created, and nulls
 * them again on unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTab;

public class OrderStatisTabActivity_ViewBinding implements Unbinder {
  private OrderStatisTabActivity target;

  /**
   * With no root given, views are looked up from the activity window's decor view.
   */
  public OrderStatisTabActivity_ViewBinding(OrderStatisTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatisTabActivity_ViewBinding(OrderStatisTabActivity target, View source) {
    this.target = target;

    // Required lookups fail with an exception if the id is missing from the layout or the view has
    // another type.
    target.pagerSlidingTab = Utils.findRequiredViewAsType(source, R.id.table, "field 'pagerSlidingTab'", PagerSlidingTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_report_process, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderStatisTabActivity target = this.target;
    // Unbinding works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerSlidingTab = null;
    target.viewPager = null;
  }
}
