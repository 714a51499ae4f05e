/*
 * Connects the fragment's annotated view fields to views in its inflated layout and later releases
 * them. The constructor finds each id in source and casts it to the field's declared type. The
 * text such as "field 'rrSex'" names that field if the lookup fails. unbind sets those same fields
 * back to null. Every @BindView field in the fragment needs a matching line in both places.
 */
package com.dorrivex.mgccar.fiance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

/**
 * Holds the one fragment it bound. unbind clears this link.
 */
public class DefateSubmintSureCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value shows that unbinding has already
   * happened.
   */
  private DefateSubmintSureCarFragment target;

  /**
   * source must be the inflated fragment layout, and each id below has to exist in it with the
   * expected view type. The edit button is not listed, because the fragment finds it in the
   * activity's bottom bar.
   */
  public DefateSubmintSureCarFragment_ViewBinding(DefateSubmintSureCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails here at bind time rather than later in a setText
    // call.
    target.rrSex = Utils.findRequiredViewAsType(source, R.id.rr_sex, "field 'rrSex'", RelativeLayout.class);
    target.rl_profe = Utils.findRequiredViewAsType(source, R.id.rl_profe, "field 'rl_profe'", RelativeLayout.class);
    target.rl_is_place = Utils.findRequiredViewAsType(source, R.id.rl_is_place, "field 'rl_is_place'", RelativeLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
    target.rl_inten = Utils.findRequiredViewAsType(source, R.id.rl_inten, "field 'rl_inten'", RelativeLayout.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_car_intent_type = Utils.findRequiredViewAsType(source, R.id.tv_car_intent_type, "field 'tv_car_intent_type'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_submo = Utils.findRequiredViewAsType(source, R.id.tv_submo, "field 'tv_submo'", TextView.class);
    target.tvCarSubmintTime = Utils.findRequiredViewAsType(source, R.id.tv_car_submint_time, "field 'tvCarSubmintTime'", TextView.class);
    target.tvPhoneCarType = Utils.findRequiredViewAsType(source, R.id.tv_phone_car_type, "field 'tvPhoneCarType'", TextView.class);
    target.tv_pdefeat_car_type = Utils.findRequiredViewAsType(source, R.id.tv_pdefeat_car_type, "field 'tv_pdefeat_car_type'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rrSexColor = Utils.findRequiredViewAsType(source, R.id.rr_sex_color, "field 'rrSexColor'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rlProfePayWay = Utils.findRequiredViewAsType(source, R.id.rl_profe_pay_way, "field 'rlProfePayWay'", RelativeLayout.class);
    target.tv_sex_color = Utils.findRequiredViewAsType(source, R.id.tv_sex_color, "field 'tv_sex_color'", TextView.class);
    target.tvAddressDingjin = Utils.findRequiredViewAsType(source, R.id.tv_address_dingjin, "field 'tvAddressDingjin'", TextView.class);
    target.rl_defeat_car = Utils.findRequiredViewAsType(source, R.id.rl_defeat_car, "field 'rl_defeat_car'", RelativeLayout.class);
    target.llAddressDingjin = Utils.findRequiredViewAsType(source, R.id.ll_address_dingjin, "field 'llAddressDingjin'", RelativeLayout.class);
    target.tvAddressPrice = Utils.findRequiredViewAsType(source, R.id.tv_address_price, "field 'tvAddressPrice'", TextView.class);
    target.llAddressPrice = Utils.findRequiredViewAsType(source, R.id.ll_address_price, "field 'llAddressPrice'", RelativeLayout.class);
    target.tvAddressYouhui = Utils.findRequiredViewAsType(source, R.id.tv_address_youhui, "field 'tvAddressYouhui'", TextView.class);
    target.llAddressYouhui = Utils.findRequiredViewAsType(source, R.id.ll_address_youhui, "field 'llAddressYouhui'", RelativeLayout.class);
    target.tvAddreui = Utils.findRequiredViewAsType(source, R.id.tv_addreui, "field 'tvAddreui'", TextView.class);
    target.llAddreuhui = Utils.findRequiredViewAsType(source, R.id.ll_addreuhui, "field 'llAddreuhui'", RelativeLayout.class);
    target.tvAlaterReui = Utils.findRequiredViewAsType(source, R.id.tv_alater_reui, "field 'tvAlaterReui'", TextView.class);
    // This container is a LinearLayout, unlike most row containers here, so its cast type has to
    // match the fragment field's type.
    target.ll_aa_ll = Utils.findRequiredViewAsType(source, R.id.ll_aa_ll, "field 'll_aa_ll'", LinearLayout.class);
    target.llLaterUhui = Utils.findRequiredViewAsType(source, R.id.ll_later_uhui, "field 'llLaterUhui'", RelativeLayout.class);
    target.tvAddressRemark = Utils.findRequiredViewAsType(source, R.id.tv_address_remark, "field 'tvAddressRemark'", TextView.class);
    target.tv_professio_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_professio_pay_way, "field 'tv_professio_pay_way'", TextView.class);
    target.llAddressRemark = Utils.findRequiredViewAsType(source, R.id.ll_address_remark, "field 'llAddressRemark'", RelativeLayout.class);
    target.scAa = Utils.findRequiredViewAsType(source, R.id.sc_aa, "field 'scAa'", ScrollView.class);
    // Bound for the fragment, though the fragment's own code in the document never reads this row.
    target.rlIntenCar = Utils.findRequiredViewAsType(source, R.id.rl_inten_car, "field 'rlIntenCar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    DefateSubmintSureCarFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from a layout that is being torn
    // down. Any fragment code that touches these fields after this point would see null.
    target.rrSex = null;
    target.rl_profe = null;
    target.rl_is_place = null;
    target.ll_address = null;
    target.rl_inten = null;
    target.tvCarName = null;
    target.tvPhone = null;
    target.tv_car_intent_type = null;
    target.tvAddress = null;
    target.tvCarIntent = null;
    target.tvSource = null;
    target.tvUpdate = null;
    target.tv_info = null;
    target.tv_submo = null;
    target.tvCarSubmintTime = null;
    target.tvPhoneCarType = null;
    target.tv_pdefeat_car_type = null;
    target.tvSex = null;
    target.rrSexColor = null;
    target.tvProfession = null;
    target.rlProfePayWay = null;
    target.tv_sex_color = null;
    target.tvAddressDingjin = null;
    target.rl_defeat_car = null;
    target.llAddressDingjin = null;
    target.tvAddressPrice = null;
    target.llAddressPrice = null;
    target.tvAddressYouhui = null;
    target.llAddressYouhui = null;
    target.tvAddreui = null;
    target.llAddreuhui = null;
    target.tvAlaterReui = null;
    target.ll_aa_ll = null;
    target.llLaterUhui = null;
    target.tvAddressRemark = null;
    target.tv_professio_pay_way = null;
    target.llAddressRemark = null;
    target.scAa = null;
    target.rlIntenCar = null;
  }
}
