/*
 * Looks up every view EditDeclarationActivity uses by id in a given view tree, stores each in the
 * matching activity field, and nulls all those fields when unbind is called. Most lookups also
 * check the view's class, so the layout and the activity's field types must agree or construction
 * throws.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

/**
 * Holds the activity until unbind; null afterwards.
 */
public class EditDeclarationActivity_ViewBinding implements Unbinder {
  private EditDeclarationActivity target;

  /**
   * Binds against the decor view, so it must run after the activity's content view is set.
   */
  public EditDeclarationActivity_ViewBinding(EditDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A caller can pass another root view instead; every id below must be found under it or
   * construction throws.
   */
  public EditDeclarationActivity_ViewBinding(EditDeclarationActivity target, View source) {
    this.target = target;

    // Several fields with tv-prefixed names are bound as EditText, so the activity must declare
    // them as EditText or a supertype.
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", EditText.class);
    target.tvIdTag = Utils.findRequiredViewAsType(source, R.id.tv_id_tag, "field 'tvIdTag'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    // llChooseCardType is checked as a RelativeLayout despite its prefix; turning it into a
    // LinearLayout in the layout would make this lookup throw.
    target.llChooseCardType = Utils.findRequiredViewAsType(source, R.id.ll_choose_card_type, "field 'llChooseCardType'", RelativeLayout.class);
    target.tvNoTag = Utils.findRequiredViewAsType(source, R.id.tv_no_tag, "field 'tvNoTag'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", EditText.class);
    // btnScan is looked up as an ImageView, not a Button.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", ImageView.class);
    target.tvResidenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_residence_address, "field 'tvResidenceAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Each rl field is checked as a RelativeLayout; the rows for car type, brand, time, remark and
    // company follow the same rule.
    target.rlAddressA = Utils.findRequiredViewAsType(source, R.id.rl_address_a, "field 'rlAddressA'", RelativeLayout.class);
    target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    target.tvBrandCarTag = Utils.findRequiredViewAsType(source, R.id.tv_brand_car_tag, "field 'tvBrandCarTag'", TextView.class);
    target.tvBrandCar = Utils.findRequiredViewAsType(source, R.id.tv_brand_car, "field 'tvBrandCar'", TextView.class);
    target.rlCarNameType = Utils.findRequiredViewAsType(source, R.id.rl_car_name_type, "field 'rlCarNameType'", RelativeLayout.class);
    target.tvTicketPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price_tag, "field 'tvTicketPriceTag'", TextView.class);
    // Names such as tvTicketPricr and compamnyNo must match the activity's fields exactly, since
    // the binding assigns them by name.
    target.tvTicketPricr = Utils.findRequiredViewAsType(source, R.id.tv_ticket_pricr, "field 'tvTicketPricr'", EditText.class);
    target.tvApplyLoanTag = Utils.findRequiredViewAsType(source, R.id.tv_apply_loan_tag, "field 'tvApplyLoanTag'", TextView.class);
    target.tvApplyLoan = Utils.findRequiredViewAsType(source, R.id.tv_apply_loan, "field 'tvApplyLoan'", EditText.class);
    target.tvRepaymentTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time_tag, "field 'tvRepaymentTimeTag'", TextView.class);
    // tvRepaymentTime is bound as a TextView, not an EditText, unlike the price and loan fields
    // before it.
    target.tvRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'", TextView.class);
    target.ivChooseTime = Utils.findRequiredViewAsType(source, R.id.iv_choose_time, "field 'ivChooseTime'", ImageView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemarkContext = Utils.findRequiredViewAsType(source, R.id.tv_remark_context, "field 'tvRemarkContext'", EditText.class);
    target.rlRe = Utils.findRequiredViewAsType(source, R.id.rl_re, "field 'rlRe'", RelativeLayout.class);
    // v_lin uses findRequiredView without a class, so any view type is accepted for this id.
    target.v_lin = Utils.findRequiredView(source, R.id.v_lin, "field 'v_lin'");
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
    target.tvCompanyTag = Utils.findRequiredViewAsType(source, R.id.tv_company_tag, "field 'tvCompanyTag'", TextView.class);
    target.compamnyNo = Utils.findRequiredViewAsType(source, R.id.compamny_no, "field 'compamnyNo'", EditText.class);
    target.rlCompanyNo = Utils.findRequiredViewAsType(source, R.id.rl_company_no, "field 'rlCompanyNo'", RelativeLayout.class);
    // rycImgMaterial must be a RecyclerView; its adapter and layout manager are not set here.
    target.rycImgMaterial = Utils.findRequiredViewAsType(source, R.id.ryc_img_material, "field 'rycImgMaterial'", RecyclerView.class);
    // tvSubmit is the last lookup; a failure at any earlier id leaves the later fields unassigned.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    EditDeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, including v_lin; a field
    // added to one list must be added to the other.
    target.tvNameTag = null;
    target.tvName = null;
    target.tvPhoneTag = null;
    target.tvPhoneNo = null;
    target.tvIdTag = null;
    target.tvIdType = null;
    target.ivIdCard = null;
    target.llChooseCardType = null;
    target.tvNoTag = null;
    target.tvIdNo = null;
    target.btnScan = null;
    target.tvResidenceAddress = null;
    target.etAddress = null;
    target.rlAddressA = null;
    target.tvCarTypeTag = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.tvBrandCarTag = null;
    target.tvBrandCar = null;
    target.rlCarNameType = null;
    target.tvTicketPriceTag = null;
    target.tvTicketPricr = null;
    target.tvApplyLoanTag = null;
    target.tvApplyLoan = null;
    target.tvRepaymentTimeTag = null;
    target.tvRepaymentTime = null;
    target.ivChooseTime = null;
    target.rlTime = null;
    target.tvRemark = null;
    target.tvRemarkContext = null;
    target.rlRe = null;
    target.v_lin = null;
    target.tvNameCompany = null;
    target.companyName = null;
    target.rlCompanyName = null;
    target.tvCompanyTag = null;
    target.compamnyNo = null;
    target.rlCompanyNo = null;
    target.rycImgMaterial = null;
    target.tvSubmit = null;
  }
}
