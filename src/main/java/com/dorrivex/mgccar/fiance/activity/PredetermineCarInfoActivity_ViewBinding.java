/*
 * Binds each view field of PredetermineCarInfoActivity to its layout view by id, and clears those
 * fields again, following ButterKnife's Unbinder contract. The constructors assign all fourteen
 * fields from a root view. unbind nulls the same fields and works only once; a second call throws.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class PredetermineCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is nulled on unbind, which marks the binding as
   * cleared.
   */
  private PredetermineCarInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public PredetermineCarInfoActivity_ViewBinding(PredetermineCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field's name if the id is missing or the view has a different
   * type, so the layout and the field types must match.
   */
  public PredetermineCarInfoActivity_ViewBinding(PredetermineCarInfoActivity target, View source) {
    this.target = target;

    target.tvSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'tvSubmitData'", TextView.class);
    target.rlSubmitData = Utils.findRequiredViewAsType(source, R.id.rl_submit_data, "field 'rlSubmitData'", RelativeLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.rlCarColor = Utils.findRequiredViewAsType(source, R.id.rl_car_color, "field 'rlCarColor'", RelativeLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.rlA = Utils.findRequiredViewAsType(source, R.id.rl_a, "field 'rlA'", RelativeLayout.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", AppBarLayout.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    PredetermineCarInfoActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields the constructor assigned, so the activity no longer refers to
    // the old views.
    target.tvSubmitData = null;
    target.rlSubmitData = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.tvCarColor = null;
    target.rlCarColor = null;
    target.tvPayWay = null;
    target.rlPayWay = null;
    target.editPrice = null;
    target.rlA = null;
    target.etRemarkContent = null;
    target.tv_save = null;
    target.toolbarLayout = null;
    target.lv_loading = null;
  }
}
