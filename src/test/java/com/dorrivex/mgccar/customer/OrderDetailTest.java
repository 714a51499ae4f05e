/*
 * Opens orders of several statuses through open(), which repeats the list's item click, and checks
 * which detail screen each status starts. The tests also check what that screen shows from the
 * detail and material answers, and where its tv_complain button leads next. Status 5 gives the
 * entry detail, 9 the contract tabs, 13 the payout screen with four pages.
 * nextStepFollowsTheStatus follows 9, 10, 12 and 6 to their next screens. Server errors and a lost
 * network end in toasts.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.ApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.ContractLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.EditEntryActivity;
import com.dorrivex.mgccar.customer.activity.EntryLoadCustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity;
import com.dorrivex.mgccar.model.Attachment;

import org.junit.Test;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An order's details, by status, and where its next-step button leads. */
public class OrderDetailTest extends OrderBaseTest {

    @Test
    public void entryDetailShowsTheOrderAndAppliesForTheContract() throws Exception {
        // MATERIAL's file_list carries attachment 501, which the detail stores in Realm (checked
        // at the end of this block).
        backend.answer("api/v1.0/order/detail", detail(5, "")).answer("api/v1.0/order/material", MATERIAL);
        Activity a = open(5, 0, 0);
        assertTrue(a instanceof EntryLoadCustomerDetailActivity);
        backend.request("api/v1.0/order/material");
        settle();
        List<String> texts = texts(a);
        // The car line joins ORDER's brand, series and model names with spaces, and the rate 5.5
        // is shown with a percent sign.
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", "13900000000", "大众 朗逸 1.5L", "36", "5.5%", "申请合同")));
        assertNotNull(Realm.getDefaultInstance().where(Attachment.class).equalTo("id", 501L).findFirst());

        click(a.findViewById(R.id.tv_complain));
        Intent next = nextStarted();
        assertEquals(ApplyContractActivity.class.getName(), next.getComponent().getClassName());
        // The contract form gets the order's finance id and current status as int extras.
        assertEquals(31, next.getIntExtra("finance_id", 0));
        assertEquals(5, next.getIntExtra("status", 0));
    }

    @Test
    public void contractDetailShowsBothTabsAndConfirmsTheGps() throws Exception {
        // gps_activate_status 0 makes the next step the GPS confirmation. With 1, as in
        // nextStepFollowsTheStatus, it goes to the payee account.
        backend.answer("api/v1.0/order/detail", detail(9, ",\"gps_activate_status\":0"))
                .answer("api/v1.0/order/material", MATERIAL);
        Activity a = open(9, 0, 0);
        assertTrue(a instanceof ContractLoadCustomerDetailTabActivity);
        backend.request("api/v1.0/order/material");
        settle();
        List<String> texts = texts(a);
        // Both tab titles and contract values from ORDER are expected, such as the install type
        // shown as a label and the theft insurance years with a suffix.
        assertTrue(texts.toString(), texts.containsAll(List.of("进件信息", "合同信息", "张三", "自行安装", "文一路1号",
                "2024-05-01", "浙江 杭州", "2年", "LSVAB123", "确认GPS")));

        click(a.findViewById(R.id.tv_complain));
        Intent next = nextStarted();
        assertEquals(ActivateGpsActivity.class.getName(), next.getComponent().getClassName());
        // The GPS screen gets the organization and finance ids from ORDER as long extras, not
        // ints.
        assertEquals(4L, next.getLongExtra("organizationId", 0));
        assertEquals(31L, next.getLongExtra("financeId", 0));
    }

    @Test
    public void payoutDetailShowsThePayoutAndArchiveTabs() throws Exception {
        backend.answer("api/v1.0/order/detail", detail(13, "")).answer("api/v1.0/order/material", MATERIAL)
                .answer("api/v1.0/pigeonhole/file/list", OK + ",\"material_compact\":[{\"id\":3,\"name\":\"借款合同\",\"flag\":4}],\"data\":[]}");
        Activity a = open(13, 0, 0);
        assertTrue(a instanceof RequestFundsLoadCustomerDetailTabActivity);
        // The archive list is read before settling, so its answer is shown when the texts are
        // collected.
        backend.request("api/v1.0/pigeonhole/file/list");
        settle();
        // The payout screen's pager holds four pages; texts from its payout and archive tabs are
        // asserted next.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
        List<String> texts = texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("请款信息", "归档信息", "杭州车行", "6222000011112222",
                "80000.0", "浙江 杭州 ", "借款合同", "已归档")));
    }

    @Test
    public void nextStepFollowsTheStatus() throws Exception {
        // status 9 with the GPS activated: the payout, starting with the payee account
        backend.answer("api/v1.0/order/detail", detail(9, ",\"gps_activate_status\":1"));
        Activity a = open(9, 0, 0);
        click(a.findViewById(R.id.tv_complain));
        assertEquals(ApplyRequestSelectionAccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        // status 10 (contract refused): apply again
        backend.answer("api/v1.0/order/detail", detail(10, ""));
        a = open(10, 0, 0);
        assertTrue(texts(a).contains("重新申请合同"));
        click(a.findViewById(R.id.tv_complain));
        assertEquals(ApplyContractActivity.class.getName(), nextStarted().getComponent().getClassName());

        // status 12 (payout refused): request again, from the payout tab
        backend.answer("api/v1.0/order/detail", detail(12, ""));
        a = open(12, 0, 0);
        // This screen has more than one tv_complain, so the button is looked up under the parent
        // of the payout tab's content to reach the payout one.
        View again = ((View) a.findViewById(R.id.fl_content_request).getParent()).findViewById(R.id.tv_complain);
        click(again);
        Intent next = nextStarted();
        assertEquals(RequestFundsActivity.class.getName(), next.getComponent().getClassName());
        // The payout form gets status 12, so it knows the request is a repeat.
        assertEquals(12, next.getIntExtra("status", 0));

        // status 6 (entry refused): enter again
        backend.answer("api/v1.0/order/detail", detail(6, ",\"update_status\":0"));
        a = open(6, 0, 0);
        click(a.findViewById(R.id.tv_complain));
        assertEquals(EditEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailErrorsAreShown() throws Exception {
        // A nonzero error_code toasts the server's message and leaves the detail showing its
        // empty-data text.
        backend.answer("api/v1.0/order/detail", "{\"error_code\":1001,\"error_msg\":\"订单不存在\"}");
        Activity a = open(5, 0, 0);
        assertEquals("订单不存在", toast());
        assertTrue(texts(a).contains("暂无数据"));

        // With no active network the detail request is not answered, and the screen toasts the
        // connection failure instead.
        noNetwork();
        open(9, 0, 0);
        assertEquals("网络连接失败，请检查您的网络", toast());
    }
}
