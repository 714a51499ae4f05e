/*
 * Finds the edit-entry screen's views by resource ID and stores them in the activity's fields,
 * then clears those fields again on unbind, following ButterKnife's Unbinder contract. The
 * one-argument constructor passes the window's decor view to the two-argument one, so all lookups
 * happen once, at construction. The target field is the state both halves share: the constructor
 * sets it, and unbind reads it and sets it to null. Because of that, unbind can succeed only once
 * per binding object.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

public class EditEntryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until the first
   * unbind call, and unbind uses null to detect a repeated call.
   */
  private EditEntryActivity target;

  /**
   * Searches the whole window from its decor view. The activity's content view must already be
   * set, or the required lookups below find nothing and fail.
   */
  public EditEntryActivity_ViewBinding(EditEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the ID and writes the result into the activity field named in
   * the message string. A required lookup throws if the view is absent or cannot be cast to the
   * given class, so a layout lacking any of these IDs fails here rather than later.
   */
  public EditEntryActivity_ViewBinding(EditEntryActivity target, View source) {
    this.target = target;

    // Assignment order is irrelevant to the result because each lookup is independent, but a
    // failure stops binding at that point and leaves later fields unset.
    target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.textIdType = Utils.findRequiredViewAsType(source, R.id.text_id_type, "field 'textIdType'", TextView.class);
    target.btnIdType = Utils.findRequiredViewAsType(source, R.id.btn_id_type, "field 'btnIdType'", LinearLayout.class);
    target.editIdCode = Utils.findRequiredViewAsType(source, R.id.edit_id_code, "field 'editIdCode'", EditText.class);
    target.textIdMarry = Utils.findRequiredViewAsType(source, R.id.text_id_marry, "field 'textIdMarry'", TextView.class);
    target.btnIdMarry = Utils.findRequiredViewAsType(source, R.id.btn_id_marry, "field 'btnIdMarry'", LinearLayout.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.editIdAddress = Utils.findRequiredViewAsType(source, R.id.edit_id_address, "field 'editIdAddress'", EditText.class);
    target.btnIdAddress = Utils.findRequiredViewAsType(source, R.id.btn_id_address, "field 'btnIdAddress'", RelativeLayout.class);
    target.textCarType = Utils.findRequiredViewAsType(source, R.id.text_car_type, "field 'textCarType'", TextView.class);
    target.btnCarType = Utils.findRequiredViewAsType(source, R.id.btn_car_type, "field 'btnCarType'", LinearLayout.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.btnSelectBrand = Utils.findRequiredViewAsType(source, R.id.btn_select_brand, "field 'btnSelectBrand'", LinearLayout.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editLoan = Utils.findRequiredViewAsType(source, R.id.edit_loan, "field 'editLoan'", EditText.class);
    target.textPeriods = Utils.findRequiredViewAsType(source, R.id.text_periods, "field 'textPeriods'", TextView.class);
    target.btnSelectPeriods = Utils.findRequiredViewAsType(source, R.id.btn_select_periods, "field 'btnSelectPeriods'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.btnSelectProduct = Utils.findRequiredViewAsType(source, R.id.btn_select_product, "field 'btnSelectProduct'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.btnSelectRate = Utils.findRequiredViewAsType(source, R.id.btn_select_rate, "field 'btnSelectRate'", LinearLayout.class);
    target.tvRe = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tvRe'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", CheckBox.class);
    target.cbAffiliated = Utils.findRequiredViewAsType(source, R.id.cb_affiliated, "field 'cbAffiliated'", CheckBox.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", LinearLayout.class);
    target.llConpanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_conpany_info, "field 'llConpanyInfo'", LinearLayout.class);
    target.tvAddMaterInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_materInfo, "field 'tvAddMaterInfo'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_company_no, "field 'etCompanyNo'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Uses the untyped lookup, so the field receives the view as a plain View with no cast check.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.textCarUse = Utils.findRequiredViewAsType(source, R.id.text_car_use, "field 'textCarUse'", TextView.class);
    target.btnCarUse = Utils.findRequiredViewAsType(source, R.id.btn_car_use, "field 'btnCarUse'", LinearLayout.class);
    // The field name and the layout ID differ here (btn_car_type_2). Renaming either one needs a
    // matching change in this line and in unbind.
    target.llCarType2 = Utils.findRequiredViewAsType(source, R.id.btn_car_type_2, "field 'llCarType2'", LinearLayout.class);
    target.textCarType2 = Utils.findRequiredViewAsType(source, R.id.text_car_type_2, "field 'textCarType2'", TextView.class);
    // Like v_line, this is bound without a type, so any view class in the layout satisfies it.
    target.viewCarType2 = Utils.findRequiredView(source, R.id.v_car_type_2, "field 'viewCarType2'");
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.btnSelectInput = Utils.findRequiredViewAsType(source, R.id.btn_select_input, "field 'btnSelectInput'", LinearLayout.class);
    target.btnSelectGroup = Utils.findRequiredViewAsType(source, R.id.btn_select_group, "field 'btnSelectGroup'", LinearLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds the view hierarchy once the
   * screen is torn down.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the field can be cleared before the activity's
    // fields are nulled through the local.
    EditEntryActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding itself no longer keeps the activity reachable after
    // unbind returns.
    this.target = null;

    // After this point, any activity code that touches these fields gets null, so view access must
    // not happen after unbind.
    target.llBasicInfo = null;
    target.editName = null;
    target.editPhone = null;
    target.textIdType = null;
    target.btnIdType = null;
    target.editIdCode = null;
    target.textIdMarry = null;
    target.btnIdMarry = null;
    target.btnScan = null;
    target.address = null;
    target.editIdAddress = null;
    target.btnIdAddress = null;
    target.textCarType = null;
    target.btnCarType = null;
    target.textBrand = null;
    target.btnSelectBrand = null;
    target.editPrice = null;
    target.editLoan = null;
    target.textPeriods = null;
    target.btnSelectPeriods = null;
    target.tvProduct = null;
    target.btnSelectProduct = null;
    target.tvRate = null;
    target.btnSelectRate = null;
    target.tvRe = null;
    target.editRemark = null;
    target.cbMain = null;
    target.cbAffiliated = null;
    target.llCompanyName = null;
    target.companyInfo = null;
    target.llConpanyInfo = null;
    target.tvAddMaterInfo = null;
    target.etCompanyName = null;
    target.etCompanyNo = null;
    target.scrollView = null;
    // Plain View fields are cleared the same way as the typed ones.
    target.v_line = null;
    target.lv_loading = null;
    target.textCarUse = null;
    target.btnCarUse = null;
    target.llCarType2 = null;
    target.textCarType2 = null;
    target.viewCarType2 = null;
    target.tvInput = null;
    target.tvGroup = null;
    target.btnSelectInput = null;
    // Each field assigned in the constructor has a matching null assignment here. A field added to
    // the constructor must also be added here, or its view stays referenced after unbind.
    target.btnSelectGroup = null;
  }
}
