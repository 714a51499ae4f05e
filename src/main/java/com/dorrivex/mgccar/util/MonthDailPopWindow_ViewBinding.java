/*
 * Sets MonthDailPopWindow.lsvMore to the RecyclerView with that id found under a source view, and
 * unbind nulls the field again. The target is cleared on the first unbind, so a repeat call throws
 * IllegalStateException.
 */
package com.dorrivex.mgccar.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class MonthDailPopWindow_ViewBinding implements Unbinder {
  private MonthDailPopWindow target;

  public MonthDailPopWindow_ViewBinding(MonthDailPopWindow target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or the view is not a RecyclerView.
    target.lsvMore = Utils.findRequiredViewAsType(source, R.id.lsvMore, "field 'lsvMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthDailPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsvMore = null;
  }
}
