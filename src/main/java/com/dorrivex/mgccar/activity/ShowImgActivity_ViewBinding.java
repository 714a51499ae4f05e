/*
 * Binds ShowImgActivity's mRecyclerView field to the ViewPager with id viewPager, using the window
 * decor view as root by default. unbind clears the field and throws when called a second time.
 */
package com.dorrivex.mgccar.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class ShowImgActivity_ViewBinding implements Unbinder {
  private ShowImgActivity target;

  public ShowImgActivity_ViewBinding(ShowImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowImgActivity_ViewBinding(ShowImgActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mRecyclerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
