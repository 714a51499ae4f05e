/*
 * Connects CustomerInfoFragment's annotated view fields to the views of its layout, then clears
 * them again. The constructor looks up each id in the given root view and assigns the view to the
 * matching field, and unbind sets those same fields back to null. editInfo is not in this set, so
 * it is neither assigned nor cleared here.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are gone.
   */
  private CustomerInfoFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view is not of the
   * requested class, and the description string names the field. So the layout must contain all
   * nineteen ids.
   */
  public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
    this.target = target;

    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.rr_sex = Utils.findRequiredViewAsType(source, R.id.rr_sex, "field 'rr_sex'", RelativeLayout.class);
    target.rl_profe = Utils.findRequiredViewAsType(source, R.id.rl_profe, "field 'rl_profe'", RelativeLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
    target.ll_is_repl = Utils.findRequiredViewAsType(source, R.id.ll_is_repl, "field 'll_is_repl'", RelativeLayout.class);
    target.ll_pauy = Utils.findRequiredViewAsType(source, R.id.ll_pauy, "field 'll_pauy'", RelativeLayout.class);
    target.rl_j = Utils.findRequiredViewAsType(source, R.id.rl_j, "field 'rl_j'", RelativeLayout.class);
    target.rl_time_q = Utils.findRequiredViewAsType(source, R.id.rl_time_q, "field 'rl_time_q'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerInfoFragment target = this.target;
    // A second unbind call throws IllegalStateException because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the fragment no longer refers to these
    // views after unbinding.
    target.tvCarName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvProfession = null;
    target.tvAddress = null;
    target.tvCarIntent = null;
    target.tvCarType = null;
    target.tvSource = null;
    target.tvUpdate = null;
    target.tvOrderPayWay = null;
    target.tvOrderPayTime = null;
    target.tvOrderRemark = null;
    target.rr_sex = null;
    target.rl_profe = null;
    target.ll_address = null;
    target.ll_is_repl = null;
    target.ll_pauy = null;
    target.rl_j = null;
    target.rl_time_q = null;
  }
}
