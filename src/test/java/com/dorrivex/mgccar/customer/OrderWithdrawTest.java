/*
 * Withdraws a submitted order from its detail screen and checks which editor opens next for each
 * status and for a fast loan, plus the refusals along the way. withdraw() answers the detail and
 * opens it, then picks withdraw from the more menu and expects the check request. It accepts the
 * confirm dialog, expects the revoke request and returns the intent started after it.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.EditEntryActivity;
import com.dorrivex.mgccar.customer.activity.NewLoadActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Withdraw a submitted order, then edit what its status calls for. */
public class OrderWithdrawTest extends OrderBaseTest {

    Intent withdraw(int status, int fastLoan) throws Exception {
        backend.answer("api/v1.0/order/detail", detail(status, ",\"fast_loan\":" + fastLoan)).answer("api/v1.0/order/material", MATERIAL);
        Activity detail = open(status, 0, fastLoan);
        more(detail, R.id.tv_recall);
        // The check request is read before the confirm and the revoke request after it, so the two
        // calls are known to happen in that order.
        assertEquals("31", form("api/v1.0/order/revoke/check").get("finance_id"));
        settle();
        assertEquals("您当前订单已排队审核，确定撤回？", confirm());
        assertEquals("31", form("api/v1.0/order/revoke HTTP").get("finance_id"));
        settle();
        return nextStarted();
    }

    @Test
    public void withdrawnEntryIsEditedAgain() throws Exception {
        // Status 2 reopens the entry editor with isClose 1.
        Intent next = withdraw(2, 0);
        assertEquals(EditEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("finance_id", 0));
        assertEquals(1, next.getIntExtra("isClose", 0));
    }

    @Test
    public void editorFollowsTheStatus() throws Exception {
        Intent next = withdraw(8, 0);
        assertEquals(ApplyContractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isRevoke", 0));

        // Requests are cleared between calls so form() in withdraw() reads this withdrawal's
        // requests, not the earlier ones.
        backend.requests.clear();
        next = withdraw(11, 0);
        assertEquals(RequestFundsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isRevoke", 0));

        // a fast loan is re-requested from its full detail, in the loan editor
        backend.requests.clear();
        // The fast-loan path needs this detail answer before withdraw(). Status 11 with fast_loan
        // 1 then opens the loan editor in edit mode instead of the payout form.
        backend.answer("api/v1.0/requestpayout/all/detail", OK + ",\"order\":{\"finance_id\":31,\"product_id\":5,\"product_name\":\"极速贷\"}}");
        next = withdraw(11, 1);
        assertEquals(NewLoadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("key_fast_is_edit", false));
    }

    @Test
    public void refusedCheckFailedRevokeAndNoNetwork() throws Exception {
        backend.answer("api/v1.0/order/detail", detail(2, "")).answer("api/v1.0/order/material", MATERIAL)
                .answer("api/v1.0/order/revoke/check", "{\"error_code\":6001,\"error_msg\":\"订单已进入审核，无法撤回\"}");
        Activity detail = open(2, 0, 0);
        more(detail, R.id.tv_recall);
        // A refused check is shown in a confirm dialog with the server's message, and no revoke
        // request goes out.
        backend.request("api/v1.0/order/revoke/check");
        settle();
        assertEquals("订单已进入审核，无法撤回", confirm());
        assertNull(backend.request("api/v1.0/order/revoke HTTP"));

        // With the check passing and the revoke failing, the error appears as a toast and no
        // screen is started.
        backend.answer("api/v1.0/order/revoke/check", com.dorrivex.mgccar.Backend.OK)
                .answer("api/v1.0/order/revoke HTTP", "{\"error_code\":6002,\"error_msg\":\"撤回失败\"}");
        more(detail, R.id.tv_recall);
        settle();
        confirm();
        backend.request("api/v1.0/order/revoke HTTP");
        settle();
        assertEquals("撤回失败", toast());
        assertNull(nextStarted());

        // Without network, the withdraw attempt stops at a connection toast.
        noNetwork();
        more(detail, R.id.tv_recall);
        assertEquals("网络连接失败，请检查您的网络", toast());
    }
}
