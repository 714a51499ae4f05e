/*
 * Covers the payout request of an order: choosing a receiving account, filling the payout form and
 * passing its checks, the fields it posts, and re-requesting a refused payout with another
 * account. firstRequestForm() leads from a status-9 order detail through the account list to the
 * form. pickPlace() and item() reach views inside the region picker and the lists. Each reply
 * comes from answers set on the backend before the step that needs them.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.EditApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.LoadCustomerActiviy;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Request the payout, and request it again. */
public class OrderPayoutTest extends OrderBaseTest {

    /**
     * Two accounts. The first-request tests pick position 0 and the re-request switches to
     * position 1, so pay_name and pay_account in each sent form show which account was picked.
     */
    static final String ACCOUNTS = OK + ",\"list\":[{\"receipt_id\":1,\"account_type\":1,\"account_use\":\"车款\",\"bank_type\":1,"
            + "\"pay_account\":\"6222000011112222\",\"pay_name\":\"杭州车行\",\"pay_open_bank\":\"工商银行\",\"receipt_city\":\"杭州\"},"
            + "{\"receipt_id\":2,\"account_type\":2,\"account_use\":\"GPS款\",\"bank_type\":2,\"pay_account\":\"6228000033334444\","
            + "\"pay_name\":\"宁波车行\",\"pay_open_bank\":\"农业银行\",\"receipt_city\":\"宁波\"}]}";
    /**
     * One material, id 8, made required by is_must 1 and with no files yet. The form refuses to
     * submit until something is uploaded for id 8.
     */
    static final String PAYOUT_MATERIAL = OK + ",\"list\":[{\"id\":8,\"name\":\"发票\",\"is_must\":1}],\"file_list\":[],\"supplement_list\":[]}";

    /**
     * Finds a view by id inside the row at the given position of ryl_load_list; the row must be
     * laid out or this throws.
     */
    static View item(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.ryl_load_list);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Picks the first province and city and the given district on the region picker, then confirms. */
    static void pickPlace(Activity a, int district) throws InterruptedException {
        click(a, R.id.rl_place);
        // The picker opens inside the activity's content, so its wheels and its confirm label are
        // found by walking that view tree.
        List<View> views = new ArrayList<>();
        all(a.findViewById(android.R.id.content), views);
        List<WheelView> wheels = new ArrayList<>();
        for (View v : views) if (v instanceof WheelView) wheels.add((WheelView) v);
        // Index 2 is the third wheel found, the district; the province and city wheels stay on
        // their first items.
        wheels.get(2).setCurrentItem(district);
        // Every TextView whose text is the confirm label is clicked, which closes the picker and
        // writes the chosen place into the form.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        settle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle();
    }

    RequestFundsActivity firstRequestForm() throws Exception {
        // regions() prepares the region data the picker reads; it must run before the form is
        // opened.
        regions();
        backend.answer("api/v1.0/order/detail", detail(9, ",\"gps_activate_status\":1"))
                .answer("api/v1.0/order/requestpayout/bank", ACCOUNTS).answer("api/v1.0/order/material", PAYOUT_MATERIAL);
        Activity detail = open(9, 0, 0);
        click(detail, R.id.tv_complain);                                  // 请款
        Activity accounts = startNext();
        assertTrue(accounts instanceof ApplyRequestSelectionAccountActivity);
        assertTrue(texts(accounts).containsAll(List.of("杭州车行", "6222000011112222", "宁波车行")));
        // Submitting before a row is ticked is refused with a toast. Ticking row 0's checkbox then
        // lets the same button open the payout form.
        click(accounts, R.id.tv_complain);
        assertEquals("请选择请款账号", toast());
        item(accounts, 0, R.id.ck_account).performClick();
        settle();
        click(accounts, R.id.tv_complain);
        RequestFundsActivity a = (RequestFundsActivity) startNext();
        // The form loads its materials after it starts, so settle() runs before the caller reads
        // it.
        settle();
        return a;
    }

    @Test
    public void payoutIsRequested() throws Exception {
        RequestFundsActivity a = firstRequestForm();
        assertTrue(texts(a).contains("请款"));
        ((EditText) a.findViewById(R.id.tv_car_price)).setText("80000");
        ((EditText) a.findViewById(R.id.et_gps_money)).setText("500");
        ((EditText) a.findViewById(R.id.request_payout_remark)).setText("加急");
        // District 1 shows the second district of the first city. In the sent form it becomes
        // province 11, city 1101 and county 110101, alongside the county name.
        pickPlace(a, 1);
        assertEquals("浙江 杭州 西湖区", ((TextView) a.findViewById(R.id.tv_pledged_land)).getText().toString());
        // uploaded(2, 8, "p1") satisfies required material 8, the last check before the form is
        // sent.
        uploaded(2, 8, "p1");
        click(a, R.id.tv_complain);

        Map<String, String> form = form("api/v1.0/order/requestpayout/apply");
        assertEquals("31", form.get("finance_id"));
        assertEquals("9", form.get("status"));
        // The typed 80000 and 500 come back as 80000.0 and 500.0, so the amounts are sent as
        // decimal numbers, not as the raw text.
        assertEquals("80000.0", form.get("car_loan_charge"));
        assertEquals("500.0", form.get("gps_rebate"));
        assertEquals("11", form.get("pledge_province_id"));
        assertEquals("1101", form.get("pledge_city_id"));
        assertEquals("110101", form.get("pledge_county_id"));
        assertEquals("西湖区", form.get("pledge_county"));
        // The account fields come from row 0 of ACCOUNTS, the row ticked in firstRequestForm().
        assertEquals("杭州车行", form.get("pay_name"));
        assertEquals("6222000011112222", form.get("pay_account"));
        assertEquals("车款", form.get("account_use"));
        assertEquals("加急", form.get("request_payout_remark"));
        // settle() lets the reply arrive. Success shows a toast, opens the customer list screen
        // and finishes the form.
        settle();
        assertEquals("提交成功", toast());
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void requiredEntriesAndServerError() throws Exception {
        RequestFundsActivity a = firstRequestForm();
        // The checks run in a fixed order: car price, then pledge place, then the required
        // material. Each stops at its own toast, so the test fills one field per step.
        click(a, R.id.tv_complain);
        assertEquals("请输入车价贷款额", toast());
        ((EditText) a.findViewById(R.id.tv_car_price)).setText("80000");
        click(a, R.id.tv_complain);
        assertEquals("请选择上牌抵押地", toast());
        pickPlace(a, 0);
        click(a, R.id.tv_complain);
        assertEquals("请提交发票！", toast());
        uploaded(2, 8, "p1");
        backend.answer("api/v1.0/order/requestpayout/apply", "{\"error_code\":4001,\"error_msg\":\"请款金额超限\"}");
        click(a, R.id.tv_complain);
        // Looking up the apply request ties the error toast to a submit that did go out. The form
        // stays open after a server error.
        backend.request("api/v1.0/order/requestpayout/apply");
        settle();
        assertEquals("请款金额超限", toast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void refusedPayoutIsRequestedAgainWithAnotherAccount() throws Exception {
        backend.answer("api/v1.0/order/detail", detail(12, "")).answer("api/v1.0/order/material", MATERIAL)
                .answer("api/v1.0/order/requestpayout/bank", ACCOUNTS);
        Activity detail = open(12, 0, 0);
        ((View) detail.findViewById(R.id.fl_content_request).getParent()).findViewById(R.id.tv_complain).performClick();
        settle();
        // The material answer is changed before the form starts, so its material request returns
        // an existing file for material 8. That file fills the required item without an upload.
        backend.answer("api/v1.0/order/material", PAYOUT_MATERIAL.replace("\"file_list\":[]",
                "\"file_list\":[{\"id\":801,\"file_type\":8,\"material_type\":2,\"file_id\":\"p8\",\"file_name\":\"f.jpg\"}]"));
        RequestFundsActivity a = (RequestFundsActivity) startNext();
        backend.request("api/v1.0/order/material");
        settle();
        // The re-request form opens prefilled with the earlier account, amount and place, under a
        // title that differs from a first request.
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("重新请款", "杭州车行", "80000.0", "浙江 杭州 ")));

        click(a, R.id.rl_account_name);
        Intent edit = nextStarted();
        Activity accounts = start(EditApplyRequestSelectionAccountActivity.class, edit);
        item(accounts, 1, R.id.rlaccount).performClick();
        settle();
        // The account picker was started on its own, so its result is handed back by hand to run
        // the form's result handling.
        shadowOf(a).receiveResult(edit, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("宁波车行", ((TextView) a.findViewById(R.id.tv_account_name)).getText().toString());
        click(a, R.id.tv_complain);

        // A re-request posts to the update path with advance_id and status 12. It carries the
        // newly picked account together with the prefilled amount and province.
        Map<String, String> form = form("api/v1.0/order/requestpayout/update");
        assertEquals("77", form.get("advance_id"));
        assertEquals("12", form.get("status"));
        assertEquals("宁波车行", form.get("pay_name"));
        assertEquals("6228000033334444", form.get("pay_account"));
        assertEquals("80000.0", form.get("car_loan_charge"));
        assertEquals("浙江", form.get("pledge_province"));
        settle();
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
    }
}
