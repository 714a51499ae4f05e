/*
 * Connects CustomerFragment's @BindView fields to views in its layout. The constructor looks up
 * each id under the source view and assigns it to the matching field, and unbind clears the same
 * fields again. The order of calls matters: bind first, then unbind once, because a second unbind
 * throws.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerFragment_ViewBinding implements Unbinder {
    private CustomerFragment target;

    /**
     * Utils.findRequiredViewAsType fails with an exception naming the field when an id is missing
     * from the layout or the view is not of the expected class, so a layout change shows up when
     * the fragment binds.
     */
    public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
        this.target = target;

        target.rylCustomerList = Utils.findRequiredViewAsType(source, R.id.ryl_customer_list, "field 'rylCustomerList'", RecyclerView.class);
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_confirm, "field 'tvToolbarConfirm'", TextView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SmartRefreshLayout.class);
        // viewBg and viewTopLine are declared as plain View, so they are looked up without a type
        // cast.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
        target.ivImgSearch = Utils.findRequiredViewAsType(source, R.id.iv_img_search, "field 'ivImgSearch'", ImageView.class);
        target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
        target.tvCreatConfirm = Utils.findRequiredViewAsType(source, R.id.tv_creat_confirm, "field 'tvCreatConfirm'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rlCustomerList = Utils.findRequiredViewAsType(source, R.id.rl_customer_list, "field 'rlCustomerList'", FrameLayout.class);
    }

    /**
     * target is cleared before the fields so that a repeated call hits the "already cleared"
     * check. After this, every bound field is null until the fragment binds again.
     */
    @Override
    public void unbind() {
        CustomerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rylCustomerList = null;
        target.ivToolbarBack = null;
        target.tvToolbarTitle = null;
        target.tvToolbarConfirm = null;
        target.srRefresh = null;
        target.viewBg = null;
        target.rlToolBar = null;
        target.ivImgSearch = null;
        target.viewTopLine = null;
        target.tvCreatConfirm = null;
        target.llNoData = null;
        target.rlCustomerList = null;
    }
}
