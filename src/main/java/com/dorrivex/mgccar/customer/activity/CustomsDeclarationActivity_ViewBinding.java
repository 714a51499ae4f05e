/*
 * Attaches the views of the customs declaration screen to the matching fields of a
 * CustomsDeclarationActivity, and later detaches them. The constructors look up each view by
 * resource id under a root view and assign it to a field of the activity. unbind sets those same
 * fields back to null. One instance serves one activity and may be unbound once; after that it
 * holds nothing.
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

public class CustomsDeclarationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null once unbind has run, and that null
     * is how a second unbind call is detected.
     */
    private CustomsDeclarationActivity target;

    public CustomsDeclarationActivity_ViewBinding(CustomsDeclarationActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the first lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Sets target first so unbind can later reach the activity. The lookups then run in order and
     * stop at the first one that throws, leaving the fields after it unset.
     */
    public CustomsDeclarationActivity_ViewBinding(CustomsDeclarationActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // view, or one of another type, throws an IllegalStateException whose message includes the
        // quoted field text, so a layout change that drops or retypes any of these ids stops the
        // screen from opening.
        target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.textIdType = Utils.findRequiredViewAsType(source, R.id.text_id_type, "field 'textIdType'", TextView.class);
        target.btnIdType = Utils.findRequiredViewAsType(source, R.id.btn_id_type, "field 'btnIdType'", LinearLayout.class);
        target.editIdCode = Utils.findRequiredViewAsType(source, R.id.edit_id_code, "field 'editIdCode'", EditText.class);
        target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", ImageView.class);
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
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        // The field homeAddress is filled from the view with id address, so renaming either side
        // requires updating this line to keep them paired.
        target.homeAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'homeAddress'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
        target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", CheckBox.class);
        target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        // tvCompanyNo is bound as an EditText, so the layout must declare an editable view under
        // tv_company_no.
        target.tvCompanyNo = Utils.findRequiredViewAsType(source, R.id.tv_company_no, "field 'tvCompanyNo'", EditText.class);
        target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", LinearLayout.class);
        target.ll_conpany_info = Utils.findRequiredViewAsType(source, R.id.ll_conpany_info, "field 'll_conpany_info'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the instance field can be cleared before the activity's
        // fields are released.
        CustomsDeclarationActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity keeps no view references
        // after this call. A field added to the constructor needs a matching line here.
        target.llBasicInfo = null;
        target.tvName = null;
        target.editName = null;
        target.editPhone = null;
        target.textIdType = null;
        target.btnIdType = null;
        target.editIdCode = null;
        target.btnScan = null;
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
        target.editRemark = null;
        target.homeAddress = null;
        target.btnNext = null;
        target.cbMain = null;
        target.editCompanyName = null;
        target.llCompanyName = null;
        target.tvCompanyNo = null;
        target.companyInfo = null;
        target.ll_conpany_info = null;
        target.scrollView = null;
    }
}
