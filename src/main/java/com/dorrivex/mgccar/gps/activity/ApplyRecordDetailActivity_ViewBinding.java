/*
 * Connects ApplyRecordDetailActivity's view fields to the views found by id under a root view, and
 * releases them again. Each lookup uses Utils.findRequiredViewAsType, which throws an exception
 * naming the field if the id is not found or the view has another type. unbind clears every field
 * and the stored activity, and a second call throws IllegalStateException.
 */
package com.dorrivex.mgccar.gps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

public class ApplyRecordDetailActivity_ViewBinding implements Unbinder {
  private ApplyRecordDetailActivity target;

  public ApplyRecordDetailActivity_ViewBinding(ApplyRecordDetailActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRecordDetailActivity_ViewBinding(ApplyRecordDetailActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails stops binding, and later fields stay
    // unset.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemarkLable = Utils.findRequiredViewAsType(source, R.id.tv_remark_lable, "field 'tvRemarkLable'", TextView.class);
    target.tvRemart = Utils.findRequiredViewAsType(source, R.id.tv_remart, "field 'tvRemart'", TextView.class);
    target.tvApplyRecord = Utils.findRequiredViewAsType(source, R.id.tv_apply_record, "field 'tvApplyRecord'", TextView.class);
    target.rvApplyRecordList = Utils.findRequiredViewAsType(source, R.id.rv_apply_record_list, "field 'rvApplyRecordList'", RecyclerView.class);
    target.tvPassRecord = Utils.findRequiredViewAsType(source, R.id.tv_pass_record, "field 'tvPassRecord'", TextView.class);
    target.rvPassRecordList = Utils.findRequiredViewAsType(source, R.id.rv_pass_record_list, "field 'rvPassRecordList'", RecyclerView.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.rvReceiveTypeList = Utils.findRequiredViewAsType(source, R.id.rv_receive_type_list, "field 'rvReceiveTypeList'", RecyclerView.class);
    target.errorview = Utils.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", ErrorView.class);
  }

  @Override
  public void unbind() {
    ApplyRecordDetailActivity target = this.target;
    // target is nulled just below, before the fields, so this check is what rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity no longer refers to the views after unbind.
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvRemarkLable = null;
    target.tvRemart = null;
    target.tvApplyRecord = null;
    target.rvApplyRecordList = null;
    target.tvPassRecord = null;
    target.rvPassRecordList = null;
    target.tvReceiveType = null;
    target.rvReceiveTypeList = null;
    target.errorview = null;
  }
}
