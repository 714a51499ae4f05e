/*
 * Connects MessageFragment's list and refresh-layout fields to views found in the given source
 * view, and clears them on unbind.
 */
package com.dorrivex.mgccar.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id makes the lookup fail instead of leaving the field
    // null.
    target.rylMessageList = Utils.findRequiredViewAsType(source, R.id.ryl_message_list, "field 'rylMessageList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rylMessageList = null;
    target.srRefresh = null;
  }
}
