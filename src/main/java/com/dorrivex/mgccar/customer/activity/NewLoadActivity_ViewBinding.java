/*
 * Binds the form views of NewLoadActivity with ButterKnife. The two-argument constructor finds
 * each required id under the given root and stores it in the matching activity field, and unbind
 * releases them. The one-argument form uses the window's decor view as root, so every listed id
 * must already be in the activity's content view, or binding fails at the first one missing. The
 * constructor and unbind cover the same fields, so a new field needs a line in each.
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

public class NewLoadActivity_ViewBinding implements Unbinder {
    private NewLoadActivity target;

    /**
     * Uses the whole window as the search root, so it must run after the content view is set.
     */
    public NewLoadActivity_ViewBinding(NewLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewLoadActivity_ViewBinding(NewLoadActivity target, View source) {
        this.target = target;

        // Picker buttons are bound as their container layouts or image views; the class named here
        // must match the widget in the layout or the type check fails.
        target.btnIdType = Utils.findRequiredViewAsType(source, R.id.btn_id_type, "field 'btnIdType'", LinearLayout.class);
        target.btnIdMarry = Utils.findRequiredViewAsType(source, R.id.btn_id_marry, "field 'btnIdMarry'", LinearLayout.class);
        target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", ImageView.class);
        target.btnSelectBrand = Utils.findRequiredViewAsType(source, R.id.btn_select_brand, "field 'btnSelectBrand'", LinearLayout.class);
        target.btnIdAddress = Utils.findRequiredViewAsType(source, R.id.btn_id_address, "field 'btnIdAddress'", RelativeLayout.class);
        target.btnCarUse = Utils.findRequiredViewAsType(source, R.id.btn_car_use, "field 'btnCarUse'", LinearLayout.class);
        target.btnSelectPeriods = Utils.findRequiredViewAsType(source, R.id.btn_select_periods, "field 'btnSelectPeriods'", LinearLayout.class);
        target.btnSelectRate = Utils.findRequiredViewAsType(source, R.id.btn_select_rate, "field 'btnSelectRate'", LinearLayout.class);
        target.btnSelectInput = Utils.findRequiredViewAsType(source, R.id.btn_select_input, "field 'btnSelectInput'", LinearLayout.class);
        target.btnSelectGroup = Utils.findRequiredViewAsType(source, R.id.btn_select_group, "field 'btnSelectGroup'", LinearLayout.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.textPeriods = Utils.findRequiredViewAsType(source, R.id.text_periods, "field 'textPeriods'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.textCarUse = Utils.findRequiredViewAsType(source, R.id.text_car_use, "field 'textCarUse'", TextView.class);
        target.textCarType2 = Utils.findRequiredViewAsType(source, R.id.text_car_type_2, "field 'textCarType2'", TextView.class);
        // Field names do not always follow their ids: llCarType2 is bound to btn_car_type_2,
        // homeAddress to address, and tvCompanyNo is an EditText on et_company_no.
        target.llCarType2 = Utils.findRequiredViewAsType(source, R.id.btn_car_type_2, "field 'llCarType2'", LinearLayout.class);
        // Divider views are bound with findRequiredView, which checks only that the view exists
        // and does no cast; the three view_line fields below use it too.
        target.viewCarType2 = Utils.findRequiredView(source, R.id.v_car_type_2, "field 'viewCarType2'");
        target.textIdMarry = Utils.findRequiredViewAsType(source, R.id.text_id_marry, "field 'textIdMarry'", TextView.class);
        target.homeAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'homeAddress'", TextView.class);
        target.editIdAddress = Utils.findRequiredViewAsType(source, R.id.edit_id_address, "field 'editIdAddress'", EditText.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
        target.editLoan = Utils.findRequiredViewAsType(source, R.id.edit_loan, "field 'editLoan'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.textIdType = Utils.findRequiredViewAsType(source, R.id.text_id_type, "field 'textIdType'", TextView.class);
        target.editIdCode = Utils.findRequiredViewAsType(source, R.id.edit_id_code, "field 'editIdCode'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
        target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
        target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'editCompanyName'", EditText.class);
        target.tvCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_company_no, "field 'tvCompanyNo'", EditText.class);
        target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", LinearLayout.class);
        // ll_conpany_info and company_info are separate layouts held in separate fields.
        target.ll_conpany_info = Utils.findRequiredViewAsType(source, R.id.ll_conpany_info, "field 'll_conpany_info'", LinearLayout.class);
        target.cbMain = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'cbMain'", CheckBox.class);
        target.cbAffiliated = Utils.findRequiredViewAsType(source, R.id.cb_affiliated, "field 'cbAffiliated'", CheckBox.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        // The loading indicator is bound as the app's own LoadingView class, so the layout must
        // use that class for this id.
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
        target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.viewLineGroup = Utils.findRequiredView(source, R.id.view_line_group, "field 'viewLineGroup'");
        target.viewLineInput = Utils.findRequiredView(source, R.id.view_line_input, "field 'viewLineInput'");
        target.viewLineRate = Utils.findRequiredView(source, R.id.view_line_rate, "field 'viewLineRate'");
        target.tvRe = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tvRe'", TextView.class);
    }

    @Override
    public void unbind() {
        NewLoadActivity target = this.target;
        // Nulling target before the fields makes a repeated unbind fail with IllegalStateException
        // rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field removes the activity's references to its views once unbinding is
        // requested.
        target.btnIdType = null;
        target.btnIdMarry = null;
        target.btnScan = null;
        target.btnSelectBrand = null;
        target.btnIdAddress = null;
        target.btnCarUse = null;
        target.btnSelectPeriods = null;
        target.btnSelectRate = null;
        target.btnSelectInput = null;
        target.btnSelectGroup = null;
        target.tvRate = null;
        target.textPeriods = null;
        target.scrollView = null;
        target.textCarUse = null;
        target.textCarType2 = null;
        target.llCarType2 = null;
        target.viewCarType2 = null;
        target.textIdMarry = null;
        target.homeAddress = null;
        target.editIdAddress = null;
        target.editPrice = null;
        target.editLoan = null;
        target.editName = null;
        target.editPhone = null;
        target.textIdType = null;
        target.editIdCode = null;
        target.btnNext = null;
        target.textBrand = null;
        target.editCompanyName = null;
        target.tvCompanyNo = null;
        target.companyInfo = null;
        target.ll_conpany_info = null;
        target.cbMain = null;
        target.cbAffiliated = null;
        target.llCompanyName = null;
        target.editRemark = null;
        target.rlRemark = null;
        target.lv_loading = null;
        target.tvInput = null;
        target.tvGroup = null;
        target.viewLineGroup = null;
        target.viewLineInput = null;
        target.viewLineRate = null;
        target.tvRe = null;
    }
}
