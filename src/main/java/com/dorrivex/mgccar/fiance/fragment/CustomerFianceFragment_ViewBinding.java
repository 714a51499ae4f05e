/*
 * Connects CustomerFianceFragment's list and button fields to views found by id, and clears them
 * on unbind. The button field tvSaveClue is bound to the tv_detail_clue view.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class CustomerFianceFragment_ViewBinding implements Unbinder {
  private CustomerFianceFragment target;

  public CustomerFianceFragment_ViewBinding(CustomerFianceFragment target, View source) {
    this.target = target;

    target.rycFianceDetail = Utils.findRequiredViewAsType(source, R.id.ryc_fiance_detail, "field 'rycFianceDetail'", RecyclerView.class);
    target.tvSaveClue = Utils.findRequiredViewAsType(source, R.id.tv_detail_clue, "field 'tvSaveClue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerFianceFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rycFianceDetail = null;
    target.tvSaveClue = null;
  }
}
