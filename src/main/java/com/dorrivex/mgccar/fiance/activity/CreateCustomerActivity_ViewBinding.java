/*
 * Binds the widgets of a customer-entry screen to fields on a CreateCustomerActivity and later
 * releases them. The constructor looks up each resource id under a root view, checks the widget's
 * type and stores it in the matching activity field. unbind() then sets the same fields back to
 * null, in the same order. The binding object keeps the activity reference between the two calls,
 * and that reference is what lets unbind() run only once.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.R;

public class CreateCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings have already been cleared.
   */
  private CreateCustomerActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * activity's content should already be set, or the required lookups fail.
   */
  public CreateCustomerActivity_ViewBinding(CreateCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view is not of the given
   * class, Utils throws an exception whose message carries the quoted field description.
   */
  public CreateCustomerActivity_ViewBinding(CreateCustomerActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_1_source, "field 'rlSource'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvRankIntent = Utils.findRequiredViewAsType(source, R.id.tv_rank_intent, "field 'tvRankIntent'", TextView.class);
    target.rlRankIntent = Utils.findRequiredViewAsType(source, R.id.rl_rank_intent, "field 'rlRankIntent'", RelativeLayout.class);
    target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
    target.rlCarIntent = Utils.findRequiredViewAsType(source, R.id.rl_car_intent, "field 'rlCarIntent'", RelativeLayout.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvBuyWay = Utils.findRequiredViewAsType(source, R.id.tv_buy_way, "field 'tvBuyWay'", TextView.class);
    target.rlBuyWay = Utils.findRequiredViewAsType(source, R.id.rl_buy_way, "field 'rlBuyWay'", RelativeLayout.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.rlBuyTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
    // The snake_case fields are bound the same way as the others; only the names differ.
    target.tv_save_info = Utils.findRequiredViewAsType(source, R.id.tv_save_info, "field 'tv_save_info'", TextView.class);
    target.tv_customer_source = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tv_customer_source'", TextView.class);
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgUpdate = Utils.findRequiredViewAsType(source, R.id.rg_update, "field 'rgUpdate'", RadioGroup.class);
    target.tvStart4 = Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStart4'", TextView.class);
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStart2'", TextView.class);
    // The remarks view is looked up as an EditText, so the tvRemarks field must have a type an
    // EditText can be assigned to, whatever its prefix suggests.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so it can be cleared at once while the local is still used to
    // null the views.
    CreateCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so the binding no longer points at the activity once
    // this returns.
    this.target = null;

    // Nulling each view field drops the activity's references to the old view tree, so those
    // widgets are not kept reachable through the activity.
    target.toolbarLayout = null;
    target.tvName = null;
    target.editName = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.rlSource = null;
    target.tvProfession = null;
    target.rlProfession = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvRankIntent = null;
    target.rlRankIntent = null;
    target.tvCarIntent = null;
    target.rlCarIntent = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.rlSex = null;
    target.tvBuyWay = null;
    target.rlBuyWay = null;
    target.tvBuyTime = null;
    target.rlBuyTime = null;
    target.tv_save_info = null;
    target.tv_customer_source = null;
    target.rbOk = null;
    target.rbNo = null;
    target.rgUpdate = null;
    target.tvStart4 = null;
    target.tvStart2 = null;
    target.tvRemarks = null;
  }
}
