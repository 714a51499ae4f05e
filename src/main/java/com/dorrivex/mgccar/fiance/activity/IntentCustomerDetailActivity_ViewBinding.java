/*
 * Finds the intent-customer detail screen's views by id and stores them in an
 * IntentCustomerDetailActivity's fields; unbind clears them. Besides plain text and image views,
 * it binds two TabLayouts, a custom pager and scroll view, a SmartRefreshLayout and a LoadingView,
 * each checked against its class. A missing id or a wrong class fails with the quoted field
 * description, and one binding can be unbound only once.
 */
package com.dorrivex.mgccar.fiance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.widget.LoadingView;
import com.dorrivex.mgccar.widget.MyScrollView;
import com.dorrivex.mgccar.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntentCustomerDetailActivity_ViewBinding implements Unbinder {
    private IntentCustomerDetailActivity target;

    /**
     * Uses the decor view as the root, so the content view must be set first.
     */
    public IntentCustomerDetailActivity_ViewBinding(IntentCustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntentCustomerDetailActivity_ViewBinding(IntentCustomerDetailActivity target, View source) {
        this.target = target;

        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // fl_followupfragment is typed as a RelativeLayout here, so the layout must declare that
        // id as one.
        target.flFollowUpfragment = Utils.findRequiredViewAsType(source, R.id.fl_followupfragment, "field 'flFollowUpfragment'", RelativeLayout.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.iv_customer_grade = Utils.findRequiredViewAsType(source, R.id.iv_customer_grade, "field 'iv_customer_grade'", ImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.rlCustomerInfofragment = Utils.findRequiredViewAsType(source, R.id.rl_customerinfofragment, "field 'rlCustomerInfofragment'", RelativeLayout.class);
        // Two separate TabLayouts are bound, tl_tabs and tl_tabs2, and each must exist for binding
        // to succeed.
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.tlTabs2 = Utils.findRequiredViewAsType(source, R.id.tl_tabs2, "field 'tlTabs2'", TabLayout.class);
        // This id comes from another module's R class rather than the app's, so the layout must
        // use that module's vp_pager id.
        target.vpPager = Utils.findRequiredViewAsType(source, com.qmaiche.networklib.R.id.vp_pager, "field 'vpPager'", MyViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", MyScrollView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
        target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.clickView = Utils.findRequiredViewAsType(source, R.id.click_view, "field 'clickView'", LinearLayout.class);
        // The lookup fails if the view under srRefresh is of any class other than
        // SmartRefreshLayout.
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SmartRefreshLayout.class);
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        // Clearing the binding's own reference first makes a repeat unbind throw
        // IllegalStateException.
        IntentCustomerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views, including the pager,
        // the tabs and the refresh layout.
        target.tvCreateTime = null;
        target.tvName = null;
        target.tvPhone = null;
        target.flFollowUpfragment = null;
        target.ivPhone = null;
        target.iv_customer_grade = null;
        target.tvCarType = null;
        target.rlCustomerInfofragment = null;
        target.tlTabs = null;
        target.tlTabs2 = null;
        target.vpPager = null;
        target.mScrollView = null;
        target.llTop = null;
        target.llHead = null;
        target.ivToolbarBack = null;
        target.rlToolBar = null;
        target.tvToolbarConfirm = null;
        target.rlBottom = null;
        target.clickView = null;
        target.srRefresh = null;
        target.lv_loading = null;
    }
}
