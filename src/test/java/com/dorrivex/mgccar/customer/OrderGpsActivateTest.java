/*
 * Reaches the GPS activation screen from a contract-status order whose GPS is not yet activated,
 * with the organization's GPS list answered. The tests tick rows in the list and confirm, then
 * check the activate request's form fields, the toast, and whether both the activation screen and
 * the detail close. They also cover nothing picked, a server error and an empty list.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Activate the GPS the dealer installed himself. */
public class OrderGpsActivateTest extends OrderBaseTest {

    /**
     * Two devices with the same label name, one of type 1 and one of type 2; the screen shows them
     * as wired and wireless, as the first test asserts.
     */
    static final String GPS_LIST = OK + ",\"data\":[{\"sn_code\":\"SN1001\",\"label_id\":1,\"label_name\":\"途强\",\"type\":1},"
            + "{\"sn_code\":\"SN1002\",\"label_id\":2,\"label_name\":\"途强\",\"type\":2}]}";

    /**
     * The detail screen is handed back through the one-element array, so callers can check it as
     * well as the returned activation screen.
     */
    ActivateGpsActivity fromContractDetail(Activity[] detail) throws Exception {
        backend.answer("api/v1.0/order/detail", detail(9, ",\"gps_activate_status\":0"))
                .answer("api/v1.0/order/material", MATERIAL).answer("api/v1.0/org/gps/list", GPS_LIST);
        detail[0] = open(9, 0, 0);
        click(detail[0].findViewById(R.id.tv_complain));                 // 确认GPS
        return (ActivateGpsActivity) startNext();
    }

    /**
     * Clicks the row's item view; the row must already be laid out, or
     * findViewHolderForAdapterPosition gives null.
     */
    static void select(Activity a, int position) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.rv_gps);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void pickedSerialNumbersAreActivated() throws Exception {
        Activity[] detail = new Activity[1];
        ActivateGpsActivity a = fromContractDetail(detail);
        // The GPS list is asked for with the order's organization id 4 from ORDER.
        assertEquals("4", form("api/v1.0/org/gps/list").get("organization_id"));
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("SN1001", "途强 有线", "SN1002", "途强 无线")));

        select(a, 1);
        RecyclerView rv = a.findViewById(R.id.rv_gps);
        assertTrue(((CheckBox) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select)).isChecked());
        click(a.findViewById(R.id.tv_toolbar_confirm));

        Map<String, String> form = form("api/v1.0/gps/activate");
        // Only the ticked row at position 1 is sent, so sn_codes holds a single serial number.
        assertEquals("SN1002", form.get("sn_codes"));
        assertEquals("31", form.get("finance_id"));
        assertEquals("张三", form.get("user_name"));
        assertEquals("1", form.get("type"));
        settle();
        assertEquals("激活成功", toast());
        assertTrue(a.isFinishing());
        assertTrue(detail[0].isFinishing());                               // the detail closes on GPS_ACTIVATE_SUCCESS
    }

    @Test
    public void nothingPickedEmptyStockAndServerError() throws Exception {
        ActivateGpsActivity a = fromContractDetail(new Activity[1]);
        // With no row ticked, confirming only toasts and sends no activate request.
        click(a.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("请选择GPS设备", toast());

        select(a, 0);
        // A nonzero error_code toasts the server's message and the screen stays open.
        backend.answer("api/v1.0/gps/activate", "{\"error_code\":3001,\"error_msg\":\"设备已被使用\"}");
        click(a.findViewById(R.id.tv_toolbar_confirm));
        backend.request("api/v1.0/gps/activate");
        settle();
        assertEquals("设备已被使用", toast());
        assertTrue(!a.isFinishing());

        backend.answer("api/v1.0/org/gps/list", OK + ",\"data\":[]}");
        // A new screen started from the same intent reads the empty list answer and shows the
        // empty-list text.
        Activity empty = start(ActivateGpsActivity.class, a.getIntent());
        assertTrue(texts(empty).contains("暂无可激活的GPS"));
    }
}
