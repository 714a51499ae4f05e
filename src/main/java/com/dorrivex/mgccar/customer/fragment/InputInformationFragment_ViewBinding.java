/*
 * Connects an InputInformationFragment to the views of an inflated layout and later disconnects
 * it. The constructor looks up each view under source by its resource id, checks that it has the
 * expected class, and stores it in a field of the target. unbind then clears the same fields and
 * forgets the target. The calls must come in order: construct once per inflated view tree, then
 * call unbind once, because a second call throws.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.ErrorView;

/**
 * Implements Unbinder, so whoever holds this object can release every view field through one
 * unbind call without knowing which fields exist.
 */
public class InputInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, and its
   * null value is what marks the bindings as already cleared.
   */
  private InputInformationFragment target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. A missing view
   * or a view of another class throws IllegalStateException, and the quoted string names the field
   * in that message. So one wrong id in the layout makes construction fail before any later field
   * is set.
   */
  public InputInformationFragment_ViewBinding(InputInformationFragment target, View source) {
    this.target = target;

    // The declared class only needs to be a supertype of the real view. An EditText in the layout
    // satisfies TextView.class because EditText extends TextView, and the fragment then reads it
    // through the TextView API.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.textIdType = Utils.findRequiredViewAsType(source, R.id.text_id_type, "field 'textIdType'", TextView.class);
    target.btnIdType = Utils.findRequiredViewAsType(source, R.id.btn_id_type, "field 'btnIdType'", LinearLayout.class);
    target.editIdCode = Utils.findRequiredViewAsType(source, R.id.edit_id_code, "field 'editIdCode'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.editIdAddress = Utils.findRequiredViewAsType(source, R.id.edit_id_address, "field 'editIdAddress'", TextView.class);
    target.btnIdAddress = Utils.findRequiredViewAsType(source, R.id.btn_id_address, "field 'btnIdAddress'", RelativeLayout.class);
    target.textCarType = Utils.findRequiredViewAsType(source, R.id.text_car_type, "field 'textCarType'", TextView.class);
    target.btnCarType = Utils.findRequiredViewAsType(source, R.id.btn_car_type, "field 'btnCarType'", LinearLayout.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.textCarUse = Utils.findRequiredViewAsType(source, R.id.text_car_use, "field 'textCarUse'", TextView.class);
    // Field and id names differ here: llCarType2 takes the view with id btn_car_type_2, just as
    // llInput and llGroup below take btn_select_input and btn_group. Renaming any of these ids
    // needs the matching change on these lines.
    target.llCarType2 = Utils.findRequiredViewAsType(source, R.id.btn_car_type_2, "field 'llCarType2'", LinearLayout.class);
    target.textCarType2 = Utils.findRequiredViewAsType(source, R.id.text_car_type_2, "field 'textCarType2'", TextView.class);
    target.btnSelectBrand = Utils.findRequiredViewAsType(source, R.id.btn_select_brand, "field 'btnSelectBrand'", LinearLayout.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", TextView.class);
    target.editLoan = Utils.findRequiredViewAsType(source, R.id.edit_loan, "field 'editLoan'", TextView.class);
    target.textPeriods = Utils.findRequiredViewAsType(source, R.id.text_periods, "field 'textPeriods'", TextView.class);
    target.btnSelectPeriods = Utils.findRequiredViewAsType(source, R.id.btn_select_periods, "field 'btnSelectPeriods'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.btnSelectRate = Utils.findRequiredViewAsType(source, R.id.btn_select_rate, "field 'btnSelectRate'", LinearLayout.class);
    target.tvRe = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tvRe'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", TextView.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", CheckBox.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyNo = Utils.findRequiredViewAsType(source, R.id.tv_company_no, "field 'tvCompanyNo'", TextView.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", LinearLayout.class);
    target.llConpanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_conpany_info, "field 'llConpanyInfo'", LinearLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // This is the only custom widget bound here. It is matched as ErrorView, so the layout must
    // use that class or a subclass of it.
    target.erroView = Utils.findRequiredViewAsType(source, R.id.erro_view, "field 'erroView'", ErrorView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.btn_select_product = Utils.findRequiredViewAsType(source, R.id.btn_select_product, "field 'btn_select_product'", LinearLayout.class);
    target.rl_company_title = Utils.findRequiredViewAsType(source, R.id.rl_company_title, "field 'rl_company_title'", RelativeLayout.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.btn_select_input, "field 'llInput'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'llGroup'", LinearLayout.class);
    target.llMarry = Utils.findRequiredViewAsType(source, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
    target.tvMarray = Utils.findRequiredViewAsType(source, R.id.tv_marray, "field 'tvMarray'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the method null this.target before clearing the
    // fields, while still reaching the fragment through the local.
    InputInformationFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the fragment keeps no
    // reference to any of these views after unbind. A field added to one list must also be added
    // to the other.
    target.edit_name = null;
    target.editPhone = null;
    target.textIdType = null;
    target.btnIdType = null;
    target.editIdCode = null;
    target.address = null;
    target.rl_remark = null;
    target.editIdAddress = null;
    target.btnIdAddress = null;
    target.textCarType = null;
    target.btnCarType = null;
    target.textBrand = null;
    target.textCarUse = null;
    target.llCarType2 = null;
    target.textCarType2 = null;
    target.btnSelectBrand = null;
    target.editPrice = null;
    target.editLoan = null;
    target.textPeriods = null;
    target.btnSelectPeriods = null;
    target.tvProduct = null;
    target.tvRate = null;
    target.btnSelectRate = null;
    target.tvRe = null;
    target.editRemark = null;
    target.cbMain = null;
    target.editCompanyName = null;
    target.llCompanyName = null;
    target.tvCompanyNo = null;
    target.companyInfo = null;
    target.llConpanyInfo = null;
    target.tvInput = null;
    target.tvGroup = null;
    target.erroView = null;
    target.btnNext = null;
    target.btn_select_product = null;
    target.rl_company_title = null;
    target.llMaterial = null;
    target.llInput = null;
    target.llGroup = null;
    target.llMarry = null;
    target.tvMarray = null;
  }
}
