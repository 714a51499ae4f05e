/*
 * Connects each @BindView field of TrafficInformationActivity to its view in a root view, and
 * clears the fields again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup goes through the ButterKnife Utils helpers, which fail at once if an id
 * is missing or has the wrong type, and the description string names the field in that error.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class TrafficInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks that the bindings are already
   * released.
   */
  private TrafficInformationActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set.
   */
  public TrafficInformationActivity_ViewBinding(TrafficInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrafficInformationActivity_ViewBinding(TrafficInformationActivity target, View source) {
    this.target = target;

    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.rlSubmitTime = Utils.findRequiredViewAsType(source, R.id.rl_submit_time, "field 'rlSubmitTime'", RelativeLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'etCarColor'", EditText.class);
    target.rlCarColor = Utils.findRequiredViewAsType(source, R.id.rl_car_color, "field 'rlCarColor'", RelativeLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.rlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'rlPaymentMethod'", RelativeLayout.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editPriceDeal = Utils.findRequiredViewAsType(source, R.id.edit_price_deal, "field 'editPriceDeal'", EditText.class);
    target.editPriceDiscount = Utils.findRequiredViewAsType(source, R.id.edit_price_discount, "field 'editPriceDiscount'", EditText.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tvInsuranceMaturity = Utils.findRequiredViewAsType(source, R.id.tv_insurance_maturity, "field 'tvInsuranceMaturity'", TextView.class);
    target.tv_is = Utils.findRequiredViewAsType(source, R.id.tv_is, "field 'tv_is'", TextView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.rlInsuranceMaturity = Utils.findRequiredViewAsType(source, R.id.rl_insurance_maturity, "field 'rlInsuranceMaturity'", RelativeLayout.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.rl_market, "field 'rlMarket'", RelativeLayout.class);
    // view_order is declared as a plain View, so it needs no type cast and uses findRequiredView.
    target.view_order = Utils.findRequiredView(source, R.id.view_order, "field 'view_order'");
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
  }

  /**
   * Unbind works only once: a second call finds target null and throws. Nulling every field
   * releases the view references held by the activity.
   */
  @Override
  public void unbind() {
    TrafficInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitTime = null;
    target.rlSubmitTime = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.tvStart = null;
    target.etCarColor = null;
    target.rlCarColor = null;
    target.tvPaymentMethod = null;
    target.rlPaymentMethod = null;
    target.editPrice = null;
    target.editPriceDeal = null;
    target.editPriceDiscount = null;
    target.rlSex = null;
    target.tv_save = null;
    target.tvInsuranceMaturity = null;
    target.tv_is = null;
    target.lv_loading = null;
    target.rlInsuranceMaturity = null;
    target.tvMarket = null;
    target.rlMarket = null;
    target.view_order = null;
    target.ll_order = null;
  }
}
