/*
 * Copies AddPhotoActivity's ryc_required_materials grid and tv_complain button from a root view
 * into its fields, and clears both on unbind. The one-argument constructor takes the window's
 * decor view as the root, and findRequiredViewAsType fails when a view is missing or has the wrong
 * type.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class AddPhotoActivity_ViewBinding implements Unbinder {
  private AddPhotoActivity target;

  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPhotoActivity_ViewBinding(AddPhotoActivity target, View source) {
    this.target = target;

    target.rycRequiredMaterials = Utils.findRequiredViewAsType(source, R.id.ryc_required_materials, "field 'rycRequiredMaterials'", RecyclerView.class);
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPhotoActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rycRequiredMaterials = null;
    target.tvComplain = null;
  }
}
