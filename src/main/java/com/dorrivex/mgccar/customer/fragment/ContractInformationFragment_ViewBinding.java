/*
 * Connects a ContractInformationFragment's view fields to the views of its inflated layout, then
 * clears them again. The constructor looks up each field by id under the given root view and casts
 * it to the declared type. unbind sets every field to null, so the fragment no longer holds the
 * views. The constructor must run first and unbind only once; after that, the fields stay null
 * until a new binding is made.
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

public class ContractInformationFragment_ViewBinding implements Unbinder {
    private ContractInformationFragment target;

    /**
     * source must be the root view the fragment inflated. Every id here is required, so a layout
     * missing one of them makes the lookup throw, and the error message names the quoted field.
     */
    public ContractInformationFragment_ViewBinding(ContractInformationFragment target, View source) {
        this.target = target;

        target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
        // erroView is bound to contract_errorview, not to an id that matches its name.
        target.erroView = Utils.findRequiredViewAsType(source, R.id.contract_errorview, "field 'erroView'", ErrorView.class);
        target.tv_install_way = Utils.findRequiredViewAsType(source, R.id.tv_install_way, "field 'tv_install_way'", TextView.class);
        // ed_remark_content and ed_address_content are looked up as plain TextView, so any
        // TextView subclass with that id passes the cast.
        target.ed_remark_content = Utils.findRequiredViewAsType(source, R.id.ed_remark_content, "field 'ed_remark_content'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.text_loss_shou = Utils.findRequiredViewAsType(source, R.id.text_loss_shou, "field 'text_loss_shou'", TextView.class);
        // The installation views are bound in pairs by id, such as rl_installation_num with
        // tv_install_num and rl_installation_time with tv_install_time. Only the ids link the
        // members of each pair here.
        target.ll_install = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'll_install'", LinearLayout.class);
        target.rlInstallationMethod = Utils.findRequiredViewAsType(source, R.id.rl_installation_method, "field 'rlInstallationMethod'", RelativeLayout.class);
        target.tvInstallNum = Utils.findRequiredViewAsType(source, R.id.tv_install_num, "field 'tvInstallNum'", TextView.class);
        target.rlInstallationNum = Utils.findRequiredViewAsType(source, R.id.rl_installation_num, "field 'rlInstallationNum'", RelativeLayout.class);
        target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
        target.rlInstallationTime = Utils.findRequiredViewAsType(source, R.id.rl_installation_time, "field 'rlInstallationTime'", RelativeLayout.class);
        target.tvInstallPlace = Utils.findRequiredViewAsType(source, R.id.tv_install_place, "field 'tvInstallPlace'", TextView.class);
        target.rlInstallationPlace = Utils.findRequiredViewAsType(source, R.id.rl_installation_place, "field 'rlInstallationPlace'", RelativeLayout.class);
        target.ed_address_content = Utils.findRequiredViewAsType(source, R.id.ed_address_content, "field 'ed_address_content'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tvTheft = Utils.findRequiredViewAsType(source, R.id.tv_theft, "field 'tvTheft'", TextView.class);
        target.rlTheft = Utils.findRequiredViewAsType(source, R.id.rl_theft, "field 'rlTheft'", RelativeLayout.class);
        target.rlTheftYear = Utils.findRequiredViewAsType(source, R.id.rl_theft_year, "field 'rlTheftYear'", RelativeLayout.class);
        target.tvTheftYear = Utils.findRequiredViewAsType(source, R.id.tv_theft_year, "field 'tvTheftYear'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tv_materials, "field 'tvMaterials'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared first, so a second unbind
        // finds null and throws instead of clearing twice.
        ContractInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set to null here, so a field added to one list
        // must also be added to the other.
        target.tvComplain = null;
        target.erroView = null;
        target.tv_install_way = null;
        target.ed_remark_content = null;
        target.tv_remark = null;
        target.text_loss_shou = null;
        target.ll_install = null;
        target.rlInstallationMethod = null;
        target.tvInstallNum = null;
        target.rlInstallationNum = null;
        target.tvInstallTime = null;
        target.rlInstallationTime = null;
        target.tvInstallPlace = null;
        target.rlInstallationPlace = null;
        target.ed_address_content = null;
        target.tv_address = null;
        target.tvTheft = null;
        target.rlTheft = null;
        target.rlTheftYear = null;
        target.tvTheftYear = null;
        target.llContent = null;
        target.tvMaterials = null;
    }
}
