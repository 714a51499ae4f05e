/*
 * Binds the view fields of CustomerDetailActivity with ButterKnife. The two-argument constructor
 * finds each required id under the given root and stores it in the matching field, and unbind
 * drops the same set. The one-argument form uses the window's decor view as root, so the layout
 * must already be set and hold every listed id, or binding stops at the first one missing. Adding
 * a field means adding a line in both the constructor and unbind.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    private CustomerDetailActivity target;

    /**
     * Delegates to the full constructor with the whole window as the search root.
     */
    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
        this.target = target;

        // The quoted field names appear only in the error raised when a lookup fails.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
        // tvCartype and tvCarType are separate views bound to tv_cartype and tv_car_type; the
        // loan-amount and ticket-price pairs follow the same pattern.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvLoanamount = Utils.findRequiredViewAsType(source, R.id.tv_loanamount, "field 'tvLoanamount'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'tvLoanAmount'", TextView.class);
        target.tvTicketprice = Utils.findRequiredViewAsType(source, R.id.tv_ticketprice, "field 'tvTicketprice'", TextView.class);
        target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
        target.tvLasterStatus = Utils.findRequiredViewAsType(source, R.id.tv_laster_status, "field 'tvLasterStatus'", TextView.class);
        target.tvLasterContent = Utils.findRequiredViewAsType(source, R.id.tv_laster_content, "field 'tvLasterContent'", TextView.class);
        // A plain View field uses findRequiredView, which checks only that the view exists and
        // does no type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.rycJindu = Utils.findRequiredViewAsType(source, R.id.ryc_jindu, "field 'rycJindu'", RecyclerView.class);
        target.tvAddMaterInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_materInfo, "field 'tvAddMaterInfo'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomerDetailActivity target = this.target;
        // Nulling target first makes a repeated unbind fail with IllegalStateException rather than
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.textName = null;
        target.ivPhone = null;
        target.tvCartype = null;
        target.tvCarType = null;
        target.tvLoanamount = null;
        target.tvLoanAmount = null;
        target.tvTicketprice = null;
        target.tvTicketPrice = null;
        target.tvLasterStatus = null;
        target.tvLasterContent = null;
        target.line = null;
        target.info = null;
        target.rycJindu = null;
        target.tvAddMaterInfo = null;
        target.linearLayout = null;
        target.imageView = null;
        target.llTitle = null;
        target.relativeLayout = null;
    }
}
