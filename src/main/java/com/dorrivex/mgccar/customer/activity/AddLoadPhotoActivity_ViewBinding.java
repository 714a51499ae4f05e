/*
 * Copies AddLoadPhotoActivity's tv_complain and lv_loading views from a root view into its fields,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as that
 * root, and findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class AddLoadPhotoActivity_ViewBinding implements Unbinder {
  private AddLoadPhotoActivity target;

  public AddLoadPhotoActivity_ViewBinding(AddLoadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLoadPhotoActivity_ViewBinding(AddLoadPhotoActivity target, View source) {
    this.target = target;

    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    AddLoadPhotoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplain = null;
    target.lv_loading = null;
  }
}
