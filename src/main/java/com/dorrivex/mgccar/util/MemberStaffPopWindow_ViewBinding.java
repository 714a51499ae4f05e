/*
 * Connects MemberStaffPopWindow.lsvMore to the RecyclerView with that id under a source view, and
 * unbind clears the field again. Because unbind nulls target the first time, a second unbind
 * throws IllegalStateException.
 */
package com.dorrivex.mgccar.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class MemberStaffPopWindow_ViewBinding implements Unbinder {
  private MemberStaffPopWindow target;

  public MemberStaffPopWindow_ViewBinding(MemberStaffPopWindow target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent under source or the view found is not a RecyclerView.
    target.lsvMore = Utils.findRequiredViewAsType(source, R.id.lsvMore, "field 'lsvMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberStaffPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsvMore = null;
  }
}
