/*
 * Finds the views of the create-clue screen by id and stores them in the fields of a
 * CreateClueActivity; unbind later sets those fields back to null. The lookups cover the toolbar
 * and its AppBarLayout, the sex radio group with its two buttons, the rl_ rows and their tv_ text
 * views, the name, phone and remark inputs, and the save button. A missing id, or a view of a
 * different class than the one named, fails the lookup with the quoted field description.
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

import com.dorrivex.mgccar.R;
import com.google.android.material.appbar.AppBarLayout;

public class CreateClueActivity_ViewBinding implements Unbinder {
    private CreateClueActivity target;

    /**
     * Searches from the window's decor view, so it can only run after the activity has set its
     * content view.
     */
    public CreateClueActivity_ViewBinding(CreateClueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, which lets the same bindings run against any view that holds these
     * ids.
     */
    public CreateClueActivity_ViewBinding(CreateClueActivity target, View source) {
        this.target = target;

        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", AppBarLayout.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        // rb_man and rb_woman are bound as RadioButtons in addition to their RadioGroup, so both
        // the group and each button can be reached.
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.tvSaveClue = Utils.findRequiredViewAsType(source, R.id.tv_save_clue, "field 'tvSaveClue'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each rl_ row is bound as a RelativeLayout; the tv_ views with matching names are bound
        // separately below.
        target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
        target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
        target.rlBuyTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_time, "field 'rlBuyTime'", RelativeLayout.class);
        target.rlCarIntent = Utils.findRequiredViewAsType(source, R.id.rl_car_intent, "field 'rlCarIntent'", RelativeLayout.class);
        target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        // The field editRemaekContent reads from et_remark_content, an id that does not match the
        // field name.
        target.editRemaekContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'editRemaekContent'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.tvCarIntent = Utils.findRequiredViewAsType(source, R.id.tv_car_intent, "field 'tvCarIntent'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and clearing the field first makes a second unbind throw instead of
        // nulling an activity that is already cleared.
        CreateClueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the activity holds no view references from this binding, and any of these
        // fields reads as null.
        target.toolbarLayout = null;
        target.rgSex = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.tvSaveClue = null;
        target.toolbar = null;
        target.rlPayWay = null;
        target.rlProfession = null;
        target.rlBuyTime = null;
        target.rlCarIntent = null;
        target.rlSource = null;
        target.rlSex = null;
        target.rlAddress = null;
        target.tvBuyTime = null;
        target.tvPayWay = null;
        target.editRemaekContent = null;
        target.editName = null;
        target.editPhone = null;
        target.tvCarIntent = null;
        target.tvProfession = null;
        target.tvSource = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvPhone = null;
    }
}
