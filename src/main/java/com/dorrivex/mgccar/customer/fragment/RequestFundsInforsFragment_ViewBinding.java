/*
 * Binds the views of a RequestFundsInforsFragment from an inflated layout into its fields, and
 * releases them again. The constructor looks up each layout id under the source view and stores
 * the result on the target. unbind later nulls every one of those fields and drops the stored
 * target, so the constructor must run first and unbind may run only once. The field lists in both
 * methods must stay matched: a field added to only one is either never bound or still held after
 * unbind.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

public class RequestFundsInforsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. The constructor sets it and unbind clears it, which is
   * how a second unbind call is detected.
   */
  private RequestFundsInforsFragment target;

  public RequestFundsInforsFragment_ViewBinding(RequestFundsInforsFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the view to the given class.
    // ButterKnife's Utils throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change fails here instead of leaving a null for
    // later.
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tv_gps_free = Utils.findRequiredViewAsType(source, R.id.tv_gps_free, "field 'tv_gps_free'", TextView.class);
    target.etInsPrice = Utils.findRequiredViewAsType(source, R.id.et_ins_price, "field 'etInsPrice'", TextView.class);
    target.tvInsUnit = Utils.findRequiredViewAsType(source, R.id.tv_ins_unit, "field 'tvInsUnit'", TextView.class);
    target.etBuyPrice = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'etBuyPrice'", TextView.class);
    target.tvBuyUnit = Utils.findRequiredViewAsType(source, R.id.tv_buy_unit, "field 'tvBuyUnit'", TextView.class);
    target.tvPledgedLand = Utils.findRequiredViewAsType(source, R.id.tv_pledged_land, "field 'tvPledgedLand'", TextView.class);
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    target.remark_con = Utils.findRequiredViewAsType(source, R.id.remark_con, "field 'remark_con'", TextView.class);
    target.titl = Utils.findRequiredViewAsType(source, R.id.tv_titl, "field 'titl'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rl_gps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rl_gps'", RelativeLayout.class);
    target.rl_ins_free = Utils.findRequiredViewAsType(source, R.id.rl_ins_free, "field 'rl_ins_free'", RelativeLayout.class);
    target.rl_tax_free = Utils.findRequiredViewAsType(source, R.id.rl_tax_free, "field 'rl_tax_free'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // This is the one custom widget type bound here, ErrorView, found under the id error_request.
    target.erroView = Utils.findRequiredViewAsType(source, R.id.error_request, "field 'erroView'", ErrorView.class);
    target.llThirdParty = Utils.findRequiredViewAsType(source, R.id.ll_thirdparty, "field 'llThirdParty'", LinearLayout.class);
    target.tvThirdParty = Utils.findRequiredViewAsType(source, R.id.tv_thirdparty, "field 'tvThirdParty'", TextView.class);
    target.tvSupplementary = Utils.findRequiredViewAsType(source, R.id.tv_supplementary, "field 'tvSupplementary'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestFundsInforsFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the fragment reachable, and
    // it arms the check above for any repeat call.
    this.target = null;

    // Nulling the view fields lets the view hierarchy be collected while the fragment instance
    // lives on. Any fragment code that reads these fields after unbind sees null.
    target.tvCarPrice = null;
    target.tvUnit = null;
    target.tv_gps_free = null;
    target.etInsPrice = null;
    target.tvInsUnit = null;
    target.etBuyPrice = null;
    target.tvBuyUnit = null;
    target.tvPledgedLand = null;
    target.tvComplain = null;
    target.remark_con = null;
    target.titl = null;
    target.tv_account_name = null;
    target.tv_account = null;
    target.rl_gps = null;
    target.rl_ins_free = null;
    target.rl_tax_free = null;
    target.tv_remark = null;
    target.erroView = null;
    target.llThirdParty = null;
    target.tvThirdParty = null;
    target.tvSupplementary = null;
  }
}
