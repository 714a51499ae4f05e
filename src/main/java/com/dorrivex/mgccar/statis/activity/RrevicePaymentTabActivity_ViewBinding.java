/*
 * Implements ButterKnife's Unbinder for RrevicePaymentTabActivity. It finds the tab strip and the
 * ViewPager by id and stores them in the activity's fields, then clears them on unbind.
 */
package com.dorrivex.mgccar.statis.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.pagerslidingtab.PagerSlidingTab;

public class RrevicePaymentTabActivity_ViewBinding implements Unbinder {
  private RrevicePaymentTabActivity target;

  public RrevicePaymentTabActivity_ViewBinding(RrevicePaymentTabActivity target) {
    // Looks up the views in the window's decor view, so both ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RrevicePaymentTabActivity_ViewBinding(RrevicePaymentTabActivity target, View source) {
    this.target = target;

    target.pagerSlidingTab = Utils.findRequiredViewAsType(source, R.id.table, "field 'pagerSlidingTab'", PagerSlidingTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RrevicePaymentTabActivity target = this.target;
    // Unbinding twice throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerSlidingTab = null;
    target.viewPager = null;
  }
}
