/*
 * Tests the supplementary materials screen of a status-11 order: reaching it from the detail, the
 * rule that one material must be chosen, and a server refusal. It ends with a successful submit
 * whose OK result makes the detail screen finish.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.SupplementaryMaterialsActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supplementary payout materials. */
public class OrderSupplementTest extends OrderBaseTest {

    /**
     * One optional material, id 9 with is_must 0; the screen still refuses an empty submit.
     */
    static final String SUPPLEMENT = OK + ",\"list\":[{\"id\":9,\"name\":\"补充发票\",\"is_must\":0}],\"file_list\":[],\"supplement_list\":[]}";

    @Test
    public void supplementaryMaterialsAreSubmitted() throws Exception {
        backend.answer("api/v1.0/order/detail", detail(11, "")).answer("api/v1.0/order/material", SUPPLEMENT);
        Activity detail = open(11, 0, 0);
        detail.findViewById(R.id.tv_supplementary_materials).performClick();
        settle();
        Intent intent = nextStarted();
        SupplementaryMaterialsActivity a = (SupplementaryMaterialsActivity) start(SupplementaryMaterialsActivity.class, intent);
        settle();
        assertTrue(texts(a).toString(), texts(a).toString().contains("补充发票"));

        a.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("必须选择一个补充材料！", toast());

        // uploaded(3, 9, "s1") adds a file for material 9, and the submitted file_data later
        // carries it as file_id s1.
        uploaded(3, 9, "s1");
        backend.answer("supplement/file/submit", "{\"error_code\":5001,\"error_msg\":\"订单状态已变化\"}");
        a.findViewById(R.id.tv_ok).performClick();
        backend.request("supplement/file/submit");
        settle();
        assertEquals("订单状态已变化", toast());

        // Recorded requests are cleared so form() reads the successful submit rather than the
        // refused one.
        backend.requests.clear();
        backend.answer("supplement/file/submit", Backend_OK);
        a.findViewById(R.id.tv_ok).performClick();
        Map<String, String> form = form("supplement/file/submit");
        assertEquals("31", form.get("finance_id"));
        assertTrue(form.get("file_data"), form.get("file_data").contains("\"file_id\":\"s1\""));
        settle();
        assertEquals("提交成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is passed to the detail by hand, and on RESULT_OK the detail finishes.
        shadowOf(detail).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    /**
     * The full success body from Backend, used where a reply needs no data. OK in this class is
     * only a prefix that the other answers extend.
     */
    static final String Backend_OK = com.dorrivex.mgccar.Backend.OK;
}
