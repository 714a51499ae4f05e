/*
 * Fills each bound view field of a DeclarationInfoActivity by finding its view by id under a root
 * view, and clears them all again in unbind. The single-argument constructor uses the activity's
 * decor view as that root. An instance binds one activity once and refuses a second unbind.
 */
package com.dorrivex.mgccar.customer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class DeclarationInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null marks the binding as
     * cleared.
     */
    private DeclarationInfoActivity target;

    public DeclarationInfoActivity_ViewBinding(DeclarationInfoActivity target) {
        // The content view must be set before this runs, because every lookup searches the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public DeclarationInfoActivity_ViewBinding(DeclarationInfoActivity target, View source) {
        // Stored before the lookups. If a lookup throws, the fields assigned before it stay filled
        // and the rest remain unset.
        this.target = target;

        // Each call finds the view by id and casts it to the named class. A missing id or a view
        // of another type throws an IllegalStateException naming the quoted field, so any layout
        // edit that removes or retypes one of these ids breaks the screen on open.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
        target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
        target.tvIdTag = Utils.findRequiredViewAsType(source, R.id.tv_id_tag, "field 'tvIdTag'", TextView.class);
        target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
        target.tvNoTag = Utils.findRequiredViewAsType(source, R.id.tv_no_tag, "field 'tvNoTag'", TextView.class);
        target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
        target.tvResidenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_residence_address, "field 'tvResidenceAddress'", TextView.class);
        target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvBrandCarTag = Utils.findRequiredViewAsType(source, R.id.tv_brand_car_tag, "field 'tvBrandCarTag'", TextView.class);
        target.tvBrandCar = Utils.findRequiredViewAsType(source, R.id.tv_brand_car, "field 'tvBrandCar'", TextView.class);
        target.tvTicketPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price_tag, "field 'tvTicketPriceTag'", TextView.class);
        // The field and id keep the spelling pricr, and the activity writes the car price into
        // this view under that name.
        target.tvTicketPricr = Utils.findRequiredViewAsType(source, R.id.tv_ticket_pricr, "field 'tvTicketPricr'", TextView.class);
        target.tvApplyLoanTag = Utils.findRequiredViewAsType(source, R.id.tv_apply_loan_tag, "field 'tvApplyLoanTag'", TextView.class);
        target.tvApplyLoan = Utils.findRequiredViewAsType(source, R.id.tv_apply_loan, "field 'tvApplyLoan'", TextView.class);
        target.tvRepaymentTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time_tag, "field 'tvRepaymentTimeTag'", TextView.class);
        target.tvRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvRemarkContext = Utils.findRequiredViewAsType(source, R.id.tv_remark_context, "field 'tvRemarkContext'", TextView.class);
        target.rycImgMaterial = Utils.findRequiredViewAsType(source, R.id.ryc_img_material, "field 'rycImgMaterial'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
        target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
        // These two dividers are bound as plain View with no cast, so the layout may use any view
        // type for them.
        target.lineProduct = Utils.findRequiredView(source, R.id.line_product, "field 'lineProduct'");
        target.product_line = Utils.findRequiredView(source, R.id.product_line, "field 'product_line'");
    }

    @Override
    public void unbind() {
        // Takes a local copy so the instance field can be cleared before the activity's fields are
        // nulled.
        DeclarationInfoActivity target = this.target;
        // Calling unbind twice throws here rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view the constructor assigned. Keep this list in step with the
        // constructor when fields are added or removed.
        target.toolbar = null;
        target.tvNameTag = null;
        target.tvName = null;
        target.tvPhoneTag = null;
        target.tvPhoneNo = null;
        target.tvIdTag = null;
        target.tvIdType = null;
        target.tvNoTag = null;
        target.tvIdNo = null;
        target.tvResidenceAddress = null;
        target.tvCarTypeTag = null;
        target.tvCarType = null;
        target.tvBrandCarTag = null;
        target.tvBrandCar = null;
        target.tvTicketPriceTag = null;
        target.tvTicketPricr = null;
        target.tvApplyLoanTag = null;
        target.tvApplyLoan = null;
        target.tvRepaymentTimeTag = null;
        target.tvRepaymentTime = null;
        target.tvRemark = null;
        target.tvRemarkContext = null;
        target.rycImgMaterial = null;
        target.tvAddress = null;
        target.tvProduct = null;
        target.rlProduct = null;
        target.lineProduct = null;
        target.product_line = null;
    }
}
