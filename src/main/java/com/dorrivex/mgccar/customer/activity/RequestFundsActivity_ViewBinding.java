/*
 * Looks up the request-funds screen's views by id and stores them in the fields of a
 * RequestFundsActivity, then clears those fields again in unbind. Each lookup uses a findRequired
 * helper, which fails with the quoted field description when the id is missing. Typed lookups also
 * fail when the view has the wrong class. A binding object serves one target, and after unbind it
 * refuses a second call.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class RequestFundsActivity_ViewBinding implements Unbinder {
    private RequestFundsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public RequestFundsActivity_ViewBinding(RequestFundsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RequestFundsActivity_ViewBinding(RequestFundsActivity target, View source) {
        this.target = target;

        // The GPS, purchase and insurance amounts each have an EditText, and each has a matching
        // unit TextView bound further down.
        target.et_gps_money = Utils.findRequiredViewAsType(source, R.id.et_gps_money, "field 'et_gps_money'", EditText.class);
        // findRequiredView does no cast, so only presence is checked here under view_id, and
        // likewise for line_thirdparty.
        target.view_id = Utils.findRequiredView(source, R.id.view_id, "field 'view_id'");
        // The remark field maps to request_payout_remark, an id that does not follow the field's
        // name.
        target.remark = Utils.findRequiredViewAsType(source, R.id.request_payout_remark, "field 'remark'", EditText.class);
        target.llThirdParty = Utils.findRequiredViewAsType(source, R.id.ll_thirdparty, "field 'llThirdParty'", LinearLayout.class);
        target.lineThirdParty = Utils.findRequiredView(source, R.id.line_thirdparty, "field 'lineThirdParty'");
        target.edtThirdpartyAccount = Utils.findRequiredViewAsType(source, R.id.edt_thirdparty_account, "field 'edtThirdpartyAccount'", EditText.class);
        target.rl_load_view = Utils.findRequiredViewAsType(source, R.id.rl_load_view, "field 'rl_load_view'", RelativeLayout.class);
        target.tvPledgedLand = Utils.findRequiredViewAsType(source, R.id.tv_pledged_land, "field 'tvPledgedLand'", TextView.class);
        // The view under tv_car_price must be an EditText for this typed lookup to pass.
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
        target.etBuyPrice = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'etBuyPrice'", EditText.class);
        target.etInsPrice = Utils.findRequiredViewAsType(source, R.id.et_ins_price, "field 'etInsPrice'", EditText.class);
        target.tvGpsUnit = Utils.findRequiredViewAsType(source, R.id.tv_gps_unit, "field 'tvGpsUnit'", TextView.class);
        target.tvBuyUnit = Utils.findRequiredViewAsType(source, R.id.tv_buy_unit, "field 'tvBuyUnit'", TextView.class);
        target.tvInsUnit = Utils.findRequiredViewAsType(source, R.id.tv_ins_unit, "field 'tvInsUnit'", TextView.class);
        target.rl_account_name = Utils.findRequiredViewAsType(source, R.id.rl_account_name, "field 'rl_account_name'", RelativeLayout.class);
        target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
        // rl_place is looked up as a LinearLayout, so the layout must declare that id as one.
        target.rl_place = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'rl_place'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the view fields are nulled,
        // so a repeat call fails fast on the null check.
        RequestFundsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be collected once the activity lets go of them.
        target.et_gps_money = null;
        target.view_id = null;
        target.remark = null;
        target.llThirdParty = null;
        target.lineThirdParty = null;
        target.edtThirdpartyAccount = null;
        target.rl_load_view = null;
        target.tvPledgedLand = null;
        target.tvCarPrice = null;
        target.tvUnit = null;
        target.tvComplain = null;
        target.etBuyPrice = null;
        target.etInsPrice = null;
        target.tvGpsUnit = null;
        target.tvBuyUnit = null;
        target.tvInsUnit = null;
        target.rl_account_name = null;
        target.tv_account_name = null;
        target.rl_place = null;
    }
}
