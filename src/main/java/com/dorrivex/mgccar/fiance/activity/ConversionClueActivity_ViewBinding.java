/*
 * Binds the views of ConversionClueActivity's layout into that activity's fields and clears them
 * again. The constructor looks up each id under a root view, checks the widget type and assigns
 * the result. unbind sets each field it assigned back to null and forgets the activity, after
 * which a further unbind throws. The bound set covers text and edit fields, radio buttons with
 * their groups, and several row layouts.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class ConversionClueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, null afterwards; that null marks the binding as
   * cleared.
   */
  private ConversionClueActivity target;

  /**
   * Root is the window's decor view, so this constructor works only after the content view exists.
   */
  public ConversionClueActivity_ViewBinding(ConversionClueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the 30 lookups throws if its id is absent under source or the view is not of the named
   * class, with the quoted field text naming the failing field.
   */
  public ConversionClueActivity_ViewBinding(ConversionClueActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // editName and editPhone are EditTexts on their own ids, separate from the tvName and tvPhone
    // TextViews.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Each radio button and its group are bound separately, so the activity holds references to
    // both.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvRankIntent = Utils.findRequiredViewAsType(source, R.id.tv_rank_intent, "field 'tvRankIntent'", TextView.class);
    target.rlRankIntent = Utils.findRequiredViewAsType(source, R.id.rl_rank_intent, "field 'rlRankIntent'", RelativeLayout.class);
    target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
    target.rlCarIntent = Utils.findRequiredViewAsType(source, R.id.rl_car_intent, "field 'rlCarIntent'", RelativeLayout.class);
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgUpdate = Utils.findRequiredViewAsType(source, R.id.rg_update, "field 'rgUpdate'", RadioGroup.class);
    target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
    target.tvBuyWay = Utils.findRequiredViewAsType(source, R.id.tv_buy_way, "field 'tvBuyWay'", TextView.class);
    target.rlBuyWay = Utils.findRequiredViewAsType(source, R.id.rl_buy_way, "field 'rlBuyWay'", RelativeLayout.class);
    target.tvSaveClue = Utils.findRequiredViewAsType(source, R.id.tv_save_clue, "field 'tvSaveClue'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    // Field and id names differ here: rlSource reads rl_1_source and, further down, tvSource reads
    // tv_customer_source, so renaming either id means changing these lines as well.
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_1_source, "field 'rlSource'", RelativeLayout.class);
    target.rlBuyTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
    // tvRemarks is looked up as an EditText despite its tv prefix, so the activity's field must
    // accept an EditText.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", EditText.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", LinearLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvSource'", TextView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be cleared after target itself is set to null.
    ConversionClueActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same 30 fields the constructor set; a field added above needs a matching line
    // here.
    target.tvName = null;
    target.editName = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.rlSex = null;
    target.tvProfession = null;
    target.rlProfession = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvRankIntent = null;
    target.rlRankIntent = null;
    target.tvCarIntent = null;
    target.rlCarIntent = null;
    target.rbOk = null;
    target.rbNo = null;
    target.rgUpdate = null;
    target.rlS = null;
    target.tvBuyWay = null;
    target.rlBuyWay = null;
    target.tvSaveClue = null;
    target.tvBuyTime = null;
    target.rlSource = null;
    target.rlBuyTime = null;
    target.tvRemarks = null;
    target.rlRemarks = null;
    target.tvSource = null;
    target.lv_loading = null;
  }
}
