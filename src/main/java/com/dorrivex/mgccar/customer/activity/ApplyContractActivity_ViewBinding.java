/*
 * Connects each view field of ApplyContractActivity to the view with the matching id inside a
 * source view, then clears those fields on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so every lookup searches the whole screen. Each lookup is a
 * required one: through Butterknife's Utils it fails at bind time if an id is missing from the
 * layout or the view cannot be cast to the expected type. The instance holds the activity only
 * between construction and the first unbind call.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class ApplyContractActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private ApplyContractActivity target;

    @UiThread
    public ApplyContractActivity_ViewBinding(ApplyContractActivity target) {
        // Delegates with the decor view so ids anywhere in the activity's window can be found, not
        // only in one subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyContractActivity_ViewBinding(ApplyContractActivity target, View source) {
        // Stored before any lookup so unbind can later reach the same activity whose fields were
        // set here.
        this.target = target;

        // Each string argument names the target field and is used only to describe a failed
        // lookup; the class argument is the type the found view is cast to.
        target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
        target.ed_remark_content = Utils.findRequiredViewAsType(source, R.id.ed_remark_content, "field 'ed_remark_content'", TextView.class);
        target.tv_install_way = Utils.findRequiredViewAsType(source, R.id.tv_install_way, "field 'tv_install_way'", TextView.class);
        // Plain findRequiredView performs no cast, so view_line, lv_loading, viewTheftYear,
        // viewLineGps and lineFast stay typed as View.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.lv_loading = Utils.findRequiredView(source, R.id.lv_loading, "field 'lv_loading'");
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.edAddressContent = Utils.findRequiredViewAsType(source, R.id.ed_address_content, "field 'edAddressContent'", EditText.class);
        target.llInstall = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'llInstall'", LinearLayout.class);
        target.rl_installation_method = Utils.findRequiredViewAsType(source, R.id.rl_installation_method, "field 'rl_installation_method'", RelativeLayout.class);
        target.tvInstallNum = Utils.findRequiredViewAsType(source, R.id.tv_install_num, "field 'tvInstallNum'", TextView.class);
        target.rlInstallationNum = Utils.findRequiredViewAsType(source, R.id.rl_installation_num, "field 'rlInstallationNum'", RelativeLayout.class);
        target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
        target.rlInstallationTime = Utils.findRequiredViewAsType(source, R.id.rl_installation_time, "field 'rlInstallationTime'", RelativeLayout.class);
        target.tvInstallPlace = Utils.findRequiredViewAsType(source, R.id.tv_install_place, "field 'tvInstallPlace'", TextView.class);
        target.rlInstallationPlace = Utils.findRequiredViewAsType(source, R.id.rl_installation_place, "field 'rlInstallationPlace'", RelativeLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tv_materials, "field 'tvMaterials'", TextView.class);
        target.tvTheft = Utils.findRequiredViewAsType(source, R.id.tv_theft, "field 'tvTheft'", TextView.class);
        target.rlTheft = Utils.findRequiredViewAsType(source, R.id.rl_theft, "field 'rlTheft'", RelativeLayout.class);
        target.rlTheftYear = Utils.findRequiredViewAsType(source, R.id.rl_theft_year, "field 'rlTheftYear'", RelativeLayout.class);
        target.tvTheftYear = Utils.findRequiredViewAsType(source, R.id.tv_theft_year, "field 'tvTheftYear'", TextView.class);
        target.viewTheftYear = Utils.findRequiredView(source, R.id.view_theft_year, "field 'viewTheftYear'");
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.rcvSn = Utils.findRequiredViewAsType(source, R.id.rcv_sn, "field 'rcvSn'", RecyclerView.class);
        target.viewLineGps = Utils.findRequiredView(source, R.id.view_line_gps, "field 'viewLineGps'");
        target.rlFastInstallationNum = Utils.findRequiredViewAsType(source, R.id.rl_fast_installation_num, "field 'rlFastInstallationNum'", RelativeLayout.class);
        // Field lineFast is bound to the id view_line_fast, so the field name and the id differ
        // here.
        target.lineFast = Utils.findRequiredView(source, R.id.view_line_fast, "field 'lineFast'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyContractActivity target = this.target;
        // A second unbind on the same instance throws here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above already applies to any
        // later call.
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer refers to views
        // after unbind.
        target.tvComplain = null;
        target.ed_remark_content = null;
        target.tv_install_way = null;
        target.view_line = null;
        target.lv_loading = null;
        target.tvDetailAddress = null;
        target.edAddressContent = null;
        target.llInstall = null;
        target.rl_installation_method = null;
        target.tvInstallNum = null;
        target.rlInstallationNum = null;
        target.tvInstallTime = null;
        target.rlInstallationTime = null;
        target.tvInstallPlace = null;
        target.rlInstallationPlace = null;
        target.tvRemark = null;
        target.tvMaterials = null;
        target.tvTheft = null;
        target.rlTheft = null;
        target.rlTheftYear = null;
        target.tvTheftYear = null;
        target.viewTheftYear = null;
        target.llRemark = null;
        target.rcvSn = null;
        target.viewLineGps = null;
        target.rlFastInstallationNum = null;
        target.lineFast = null;
    }
}
