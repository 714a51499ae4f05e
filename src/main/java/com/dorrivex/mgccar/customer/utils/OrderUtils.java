/*
 * Opens the right detail screen when a row in the loan-customer list is tapped. The choice of
 * screen depends on the row's status. Every target screen gets the same Bundle, built from the
 * row's fields, plus the whole row as a Parcelable. The two-argument overload passes
 * FROM_TYPE_NORMAL. Callers coming from statistics pass FROM_TYPE_STATIS, which targets read back
 * under "key_from_type". If the activity or the row is null, the click does nothing.
 */
package com.dorrivex.mgccar.customer.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivex.mgccar.customer.activity.ContractLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.EditEntryActivity;
import com.dorrivex.mgccar.customer.activity.EntryLoadCustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.model.LoadCustomerResponse;

public class OrderUtils {

    public static final int FROM_TYPE_NORMAL = 0;
    /**
     * Value stored under "key_from_type" when the screen is opened from the data statistics page.
     * FROM_TYPE_NORMAL (0) marks every other entry.
     */
    public static final int FROM_TYPE_STATIS = 1;//数据统计跳转进入

    public static void customerListItemClick(Activity activity, LoadCustomerResponse.ListBean listBean) {
        customerListItemClick(activity, listBean, FROM_TYPE_NORMAL);
    }

    public static void customerListItemClick(Activity activity, LoadCustomerResponse.ListBean listBean, int fromtType) {
        // Returns before building anything, so a null row never reaches the field reads below.
        if (activity == null || listBean == null) return;

        Bundle bundle = new Bundle();
        bundle.putInt("status", listBean.status);
        bundle.putInt("finance_id", listBean.finance_id);
        bundle.putInt("organization_id", listBean.organization_id);
        bundle.putInt("product_policy_id", listBean.product_policy_id);
        bundle.putInt("key_from_type", fromtType);
        bundle.putInt("car_type", listBean.car_type);
        bundle.putString("userName", listBean.user_name);
        bundle.putLong("order_no", listBean.order_no);
        bundle.putInt("key_loan_type", listBean.loan_type);
        bundle.putInt("key_loan_fast", listBean.fast_loan);
        bundle.putString("key_product_name", listBean.product_name);
        // The full row also travels as a Parcelable, so targets can read fields beyond the
        // individual keys above.
        bundle.putParcelable("key_load_customer_list_bean", listBean);
        bundle.putString("key_risk_name", listBean.customer_risk_name);

        Intent intent;
        // Status 1 opens the edit screen, and "isRevoke" is never added on this path.
        if (listBean.status == 1) {
            intent = new Intent(activity, EditEntryActivity.class);
            intent.putExtras(bundle);
        } else if (listBean.status > 1 && listBean.status < 8) {
            // This branch covers statuses 2 to 7. Only status 2 with is_revoke 1 adds "isRevoke";
            // for example, status 5 with is_revoke 1 opens the same screen without it.
            if (listBean.status == 2) {
                if (listBean.is_revoke == 1) {
                    bundle.putInt("isRevoke", 1);
                }
            }
            intent = new Intent(activity, EntryLoadCustomerDetailActivity.class);
            intent.putExtras(bundle);
        } else if (listBean.status > 7 && listBean.status < 11) {
            // This branch covers statuses 8 to 10, and only status 8 can add "isRevoke". For
            // example, status 9 opens the contract tabs with no revoke flag.
            if (listBean.status == 8) {
                if (listBean.is_revoke == 1) {
                    bundle.putInt("isRevoke", 1);
                }
            }
            intent = new Intent(activity, ContractLoadCustomerDetailTabActivity.class);
            intent.putExtras(bundle);
        } else {
            // Within this fallback, only status 11 with is_revoke 1 adds "isRevoke".
            if (listBean.status == 11) {
                if (listBean.is_revoke == 1) {
                    bundle.putInt("isRevoke", 1);
                }
            }
            intent = new Intent(activity, RequestFundsLoadCustomerDetailTabActivity.class);
            intent.putExtras(bundle);
        }
        // Each branch above assigns intent, so exactly one screen is started per click.
        activity.startActivity(intent);
    }
}
