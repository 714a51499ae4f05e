/*
 * Drives an order's GPS change with Robolectric against a stubbed backend, starting from the
 * "more" pop-up of the order detail. The records helper registers answers for the detail, material
 * and record-list requests, opens the detail, taps tv_modify_gps and starts the record screen from
 * the intent that tap produced, so each test begins on the record list. From there the tests apply
 * a change through ApplyContractActivity, start activation from a record row, or check the dialog,
 * toast and confirm shown when a change is refused.
 */
package com.dorrivex.mgccar.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.common.activity.GPSModificationRecordActivity;
import com.dorrivex.mgccar.customer.OrderBaseTest;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change an order's GPS from the detail's "more" pop-up. */
public class OrderGpsChangeTest extends OrderBaseTest {

    /**
     * One record whose old and new values differ in install type, GPS count and theft-insurance
     * years; the first test expects the new count and years to show, and both install types, old
     * and new, to appear on the row.
     */
    static final String RECORDS = OK + ",\"data\":[{\"create_time\":\"2024-06-01 10:00\",\"gps_install_type_old\":2,"
            + "\"gps_install_type_new\":1,\"status\":2,\"status_value\":\"审批通过\",\"status_color\":\"#35C094\","
            + "\"gps_activate_status\":0,\"theft_insurance_old\":0,\"theft_insurance_new\":1,\"theft_insurance_year_old\":-1,"
            + "\"theft_insurance_year_new\":2,\"gps_count_old\":1,\"gps_count_new\":2,\"current_name\":\"赵审批\"}]}";

    Activity detail;

    /**
     * Opens the record list for an order in the given status. The assertion pins that the list
     * request sent finance_id 31.
     */
    GPSModificationRecordActivity records(int status) throws Exception {
        // Answers are registered before open, so the requests made as the detail and record
        // screens start get these bodies; gps_activate_status 1 is appended to the detail answer.
        backend.answer("api/v1.0/order/detail", detail(status, ",\"gps_activate_status\":1"))
                .answer("api/v1.0/order/material", MATERIAL).answer("api/v1.0/order/modify/gps/list", RECORDS);
        detail = open(status, 0, 0);
        more(detail, R.id.tv_modify_gps);
        Intent intent = nextStarted();
        GPSModificationRecordActivity a = (GPSModificationRecordActivity) start(GPSModificationRecordActivity.class, intent);
        assertEquals("31", form("api/v1.0/order/modify/gps/list").get("finance_id"));
        return a;
    }

    @Test
    public void recordsListedAndAChangeApplied() throws Exception {
        GPSModificationRecordActivity a = records(12);
        // The assertion message is the whole text list, so a failure shows what the screen
        // actually showed.
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("GPS修改记录", "2024-06-01 10:00", "审批通过", "审批人：赵审批",
                "安装方式：厂家安装", "安装方式：自行安装", "GPS数量：2个", "盗抢险年限：2年")));

        // This answer carries the order in status 12. The click on tv_modificated must start a
        // form flagged with key_is_gps_modification, which then shows the order's current install
        // type, count, date, area and address.
        backend.answer("api/v1.0/order/to/modify/gps", OK + ",\"data\":{" + ORDER + ",\"status\":12}}");
        click(a.findViewById(R.id.tv_modificated));
        Intent change = nextStarted();
        assertTrue(change.getBooleanExtra("key_is_gps_modification", false));
        ApplyContractActivity form = (ApplyContractActivity) start(ApplyContractActivity.class, change);
        assertTrue(texts(form).toString(), texts(form).containsAll(List.of("修改GPS", "自行安装", "2个", "2024-05-01", "浙江 杭州", "文一路1号")));
        click(form.findViewById(R.id.rl_installation_num));
        pick(2);                                                    // 3个
        ((EditText) form.findViewById(R.id.ed_address_content)).setText("文二路2号");
        click(form.findViewById(R.id.tv_complain));

        // The trailing " HTTP" keeps this key distinct from the earlier modify/gps/list request.
        // The sent form keeps the unchanged install type 1, date and area, and carries the new
        // count 3 and the edited address.
        Map<String, String> sent = form("api/v1.0/order/modify/gps HTTP");
        assertEquals("31", sent.get("finance_id"));
        assertEquals("1", sent.get("gps_install_type"));
        assertEquals("3", sent.get("gps_count"));
        assertEquals("文二路2号", sent.get("gps_install_address"));
        assertEquals("浙江 杭州", sent.get("gps_install_area"));
        assertEquals("2024-05-01", sent.get("gps_install_time"));
        // Once the submit settles, the form has set RESULT_OK; feeding that result back to the
        // record list makes it finish.
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recordIsActivated() throws Exception {
        GPSModificationRecordActivity a = records(9);
        RecyclerView list = a.findViewById(R.id.recycler);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_active_gps));
        Intent activate = nextStarted();
        // The extras are read with getLongExtra, so financeId 31 and organizationId 4 must have
        // been put as long values; an int extra would read back as the default 0.
        assertEquals(ActivateGpsActivity.class.getName(), activate.getComponent().getClassName());
        assertEquals(2, activate.getIntExtra("type", 0));
        assertEquals(31L, activate.getLongExtra("financeId", 0));
        assertEquals(4L, activate.getLongExtra("organizationId", 0));
    }

    @Test
    public void refusedChangesAndFastLoans() throws Exception {
        GPSModificationRecordActivity a = records(12);
        // Error code 1002 is shown as a dialog with a fixed message, not the server's error_msg.
        // The later code 1005 is shown as a toast carrying the server's own error_msg.
        backend.answer("api/v1.0/order/to/modify/gps", "{\"error_code\":1002,\"error_msg\":\"不可修改\"}");
        click(a.findViewById(R.id.tv_modificated));
        backend.request("api/v1.0/order/to/modify/gps");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前订单不可修改GPS信息。", ((TextView) dialog.findViewById(R.id.dialog_custom_message)).getText().toString());

        backend.answer("api/v1.0/order/to/modify/gps", "{\"error_code\":1005,\"error_msg\":\"GPS审批中\"}");
        click(a.findViewById(R.id.tv_modificated));
        settle();
        assertEquals("GPS审批中", toast());

        // fast loans may not change their GPS
        backend.answer("api/v1.0/order/detail", detail(12, ",\"fast_loan\":1"));
        Activity fast = open(12, 0, 1);
        more(fast, R.id.tv_modify_gps);
        assertEquals("当前订单不可修改GPS信息", confirm());
        assertNull(nextStarted());
    }
}
