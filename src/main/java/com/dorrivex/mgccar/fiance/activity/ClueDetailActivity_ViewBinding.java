/*
 * Connects ClueDetailActivity to its layout. The constructor finds each view by id under a root
 * view, checks that it has the expected widget type and stores it in the matching activity field.
 * unbind reverses this by setting each of those fields to null and dropping the reference to the
 * activity, so a binding can be cleared only once.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class ClueDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ClueDetailActivity target;

  /**
   * Uses the window's decor view as root, so it finds the views only once the activity's content
   * view is set.
   */
  public ClueDetailActivity_ViewBinding(ClueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the 26 lookups throws when its id is missing under source or the view has a different
   * type, and the quoted field name goes into the message; one bad id stops the whole binding.
   */
  public ClueDetailActivity_ViewBinding(ClueDetailActivity target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
    target.rlCarIntent = Utils.findRequiredViewAsType(source, R.id.rl_car_intent, "field 'rlCarIntent'", RelativeLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.rlBuyTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // rlRemarks is looked up as a LinearLayout, unlike the other rl rows, which matches the type
    // the activity declares for that field.
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", LinearLayout.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the view fields below can still be
    // reached.
    ClueDetailActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same 26 fields the constructor set; after this any view field the activity reads
    // is null, and a field added above needs a matching line here.
    target.ivToolbarBack = null;
    target.tvToolbarConfirm = null;
    target.rlToolBar = null;
    target.tvName = null;
    target.textName = null;
    target.tvPhone = null;
    target.textPhone = null;
    target.tvSource = null;
    target.rlSource = null;
    target.textSex = null;
    target.rlSex = null;
    target.tvProfession = null;
    target.rlProfession = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvCarIntent = null;
    target.rlCarIntent = null;
    target.tvPayWay = null;
    target.rlPayWay = null;
    target.tvBuyTime = null;
    target.rlBuyTime = null;
    target.tvRemarks = null;
    target.rlRemarks = null;
    target.tvDefeat = null;
    target.tvConversion = null;
    target.lv_loading = null;
  }
}
