/*
 * Wires the view fields of a CustomerDetailInfoActivity to the views with matching ids in its
 * layout, and releases them again. Either constructor stores the target, then looks up each
 * required view under the source view, checks it against the field's class and assigns it.
 * unbind() reverses this by nulling the same fields and dropping the target reference, so it can
 * succeed only once per binding.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.MyScrollView;
import com.dorrivex.mgccar.widget.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private CustomerDetailInfoActivity target;

  /**
   * Uses the window's decor view as the search root so ids anywhere in the activity's window are
   * found; the content view must already be set, because each required lookup throws when its id
   * is absent.
   */
  public CustomerDetailInfoActivity_ViewBinding(CustomerDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all these ids. Each lookup fails with an exception naming
   * the field from its description string when the id is missing or the view is not of the
   * requested class.
   */
  public CustomerDetailInfoActivity_ViewBinding(CustomerDetailInfoActivity target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSubmitCar = Utils.findRequiredViewAsType(source, R.id.tv_submit_car, "field 'tvSubmitCar'", TextView.class);
    target.tv_common_time = Utils.findRequiredViewAsType(source, R.id.tv_common_time, "field 'tv_common_time'", TextView.class);
    target.tvDepositCar = Utils.findRequiredViewAsType(source, R.id.tv_deposit_car, "field 'tvDepositCar'", TextView.class);
    target.tvSureCar = Utils.findRequiredViewAsType(source, R.id.tv_sure_car, "field 'tvSureCar'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tvSureCarType = Utils.findRequiredViewAsType(source, R.id.tv_sure_car_type, "field 'tvSureCarType'", TextView.class);
    target.clickView = Utils.findRequiredViewAsType(source, R.id.click_view, "field 'clickView'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.tlTabs2 = Utils.findRequiredViewAsType(source, R.id.tl_tabs2, "field 'tlTabs2'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", MyViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.flFollowUpfragment = Utils.findRequiredViewAsType(source, R.id.fl_followupfragment, "field 'flFollowUpfragment'", RelativeLayout.class);
    // Typed as TextView, so any TextView subclass found under this id is accepted.
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'edtInfo'", TextView.class);
    // Uses the untyped lookup, so any View class is accepted for this field.
    target.y_view = Utils.findRequiredView(source, R.id.y_view, "field 'y_view'");
    target.tvCustomerNewPaper = Utils.findRequiredViewAsType(source, R.id.tv_customer_newspaper, "field 'tvCustomerNewPaper'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.sureCar = Utils.findRequiredViewAsType(source, R.id.sure_car, "field 'sureCar'", LinearLayout.class);
    target.defeatCar = Utils.findRequiredViewAsType(source, R.id.defeat_car, "field 'defeatCar'", LinearLayout.class);
    target.submintCar = Utils.findRequiredViewAsType(source, R.id.submint_car, "field 'submintCar'", LinearLayout.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and the clearing of this.target happen before the
    // fields are reset through the local reference.
    CustomerDetailInfoActivity target = this.target;
    // A second unbind() throws instead of passing silently, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity stops referencing its views; code that
    // reads these fields after unbind() gets null.
    target.ivToolbarBack = null;
    target.ivGrade = null;
    target.tvToolbarConfirm = null;
    target.srRefresh = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.tvSubmitCar = null;
    target.tv_common_time = null;
    target.tvDepositCar = null;
    target.tvSureCar = null;
    target.ll_ll = null;
    target.tvSureCarType = null;
    target.clickView = null;
    target.tlTabs = null;
    target.tlTabs2 = null;
    target.vpPager = null;
    target.scrollView = null;
    target.rlBottom = null;
    target.flFollowUpfragment = null;
    target.edtInfo = null;
    target.y_view = null;
    target.tvCustomerNewPaper = null;
    target.llTop = null;
    target.sureCar = null;
    target.defeatCar = null;
    target.submintCar = null;
    target.lv_loading = null;
  }
}
