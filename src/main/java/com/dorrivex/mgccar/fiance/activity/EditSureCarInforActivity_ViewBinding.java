/*
 * Looks up every view that EditSureCarInforActivity reads from its layout, casts each one to the
 * expected widget type and stores it in the activity's matching field. Creating the binding fills
 * all fields at once, and unbind() later sets the same fields back to null. The binding keeps its
 * only state, the target activity, between those two calls. Each view id is paired with one field,
 * and the field lists in the constructor and in unbind() must stay in step.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;

/**
 * Binds the activity's view fields and can release them once. A single instance should see the
 * constructor run once and unbind() run at most once.
 */
public class EditSureCarInforActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It is non-null from construction until
     * unbind(), and unbind() uses null to detect a second call.
     */
    private EditSureCarInforActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the lookups below find nothing and fail.
     */
    public EditSureCarInforActivity_ViewBinding(EditSureCarInforActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each ButterKnife lookup throws IllegalStateException if its id has no view under source or
     * the view has the wrong type. The quoted field name in that message identifies which binding
     * broke. One missing view stops the constructor part-way, leaving the earlier fields set and
     * the later ones unset.
     */
    public EditSureCarInforActivity_ViewBinding(EditSureCarInforActivity target, View source) {
        this.target = target;

        // Toolbar and AppBarLayout come from the AndroidX and Material libraries, so the layout
        // must use those classes and not the platform widgets.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", AppBarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.tvStart3 = Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStart3'", TextView.class);
        target.tvRankIntent = Utils.findRequiredViewAsType(source, R.id.tv_rank_intent, "field 'tvRankIntent'", TextView.class);
        target.rlRankIntent = Utils.findRequiredViewAsType(source, R.id.rl_rank_intent, "field 'rlRankIntent'", RelativeLayout.class);
        target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
        target.rl1Source = Utils.findRequiredViewAsType(source, R.id.rl_1_source, "field 'rl1Source'", RelativeLayout.class);
        target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rgUpdate = Utils.findRequiredViewAsType(source, R.id.rg_update, "field 'rgUpdate'", RadioGroup.class);
        target.rlS = Utils.findRequiredViewAsType(source, R.id.rl_s, "field 'rlS'", RelativeLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'tvSubmitData'", TextView.class);
        target.rlSubmitData = Utils.findRequiredViewAsType(source, R.id.rl_submit_data, "field 'rlSubmitData'", RelativeLayout.class);
        target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStart1'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
        target.tvStart11 = Utils.findRequiredViewAsType(source, R.id.tv_start11, "field 'tvStart11'", TextView.class);
        // This row's value view is cast to EditText, so the activity field must be declared as
        // EditText or one of its supertypes.
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", EditText.class);
        target.rlCarColor = Utils.findRequiredViewAsType(source, R.id.rl_car_color, "field 'rlCarColor'", RelativeLayout.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
        target.rlA = Utils.findRequiredViewAsType(source, R.id.rl_a, "field 'rlA'", RelativeLayout.class);
        target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
        target.tvSaveInfo = Utils.findRequiredViewAsType(source, R.id.tv_save_info, "field 'tvSaveInfo'", TextView.class);
        // The last two bindings use underscore names; the field description string must match the
        // field name exactly so error messages point to the right member.
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the fields below can still be nulled
        // through the local copy.
        EditSureCarInforActivity target = this.target;
        // A second unbind() call fails here instead of silently doing nothing, because the first
        // call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference first, so this object no longer keeps the activity
        // reachable even if a later line throws.
        this.target = null;

        // Sets every bound field to null so the activity stops holding view references after
        // teardown. Any field added to the constructor needs a matching line here.
        target.toolbar = null;
        target.toolbarLayout = null;
        target.tvName = null;
        target.editName = null;
        target.tvPhone = null;
        target.editPhone = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgSex = null;
        target.rlSex = null;
        target.tvProfession = null;
        target.rlProfession = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvStart3 = null;
        target.tvRankIntent = null;
        target.rlRankIntent = null;
        target.tvCustomerSource = null;
        target.rl1Source = null;
        target.rbOk = null;
        target.rbNo = null;
        target.rgUpdate = null;
        target.rlS = null;
        target.tvStart = null;
        target.tvSubmitData = null;
        target.rlSubmitData = null;
        target.tvStart1 = null;
        target.tvCarType = null;
        target.rlCarType = null;
        target.tvStart11 = null;
        target.tvCarColor = null;
        target.rlCarColor = null;
        target.tvPayWay = null;
        target.rlPayWay = null;
        target.editPrice = null;
        target.rlA = null;
        target.etRemarkContent = null;
        target.tvSaveInfo = null;
        target.tv_info = null;
        target.lv_loading = null;
    }
}
