package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19, J20: the declarations tab and the declaration search. */
public class DeclarationListTest extends AppTest {

    static String item(int financeId, String name, String phone, String status) {
        return "{\"finance_id\":" + financeId + ",\"user_name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"brand_name\":\"大众\","
                + "\"series_name\":\"朗逸\",\"car_price\":15.5,\"loan_amount\":10,\"status\":2,\"status_name\":\"" + status + "\","
                + "\"status_color\":\"#FF7C7B\",\"product_name\":\"直租\"}";
    }

    static String page(String... items) {
        return "{\"error_code\":0,\"error_msg\":\"success\",\"current_page\":1,\"total_page\":2,\"data\":[" + String.join(",", items) + "]}";
    }

    /** Bodies of all requests whose URL contains the fragment, in order. */
    List<String> bodies(String urlPart) {
        List<String> bodies = new ArrayList<>();
        synchronized (backend.requests) {
            for (RecordedRequest r : backend.requests) {
                if (r.getRequestLine().contains(urlPart)) bodies.add(r.getBody().clone().readUtf8());
            }
        }
        return bodies;
    }

    /** The next started intent that is not the system's permission request. */
    Intent nextOwn() {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    static void swipeUp(View view) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, bottom = view.getHeight() - 5f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, bottom / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x, 5, 0));
        settle();
    }

    @Test
    public void j19_listsPageByPageAndCallsTheCustomer() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/finance/list", page(item(11, "张三", "13900000001", "审核中")));
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(main).contains("张三"));
        assertTrue(bodies("api/finance/list").get(0).contains("current_page=1"));

        backend.answer("api/finance/list", page(item(12, "李四", "13900000002", "已放款")));
        swipeUp(main.findViewById(R.id.srRefresh)); // to the list's end
        swipeUp(main.findViewById(R.id.srRefresh)); // and past it: load more
        assertTrue(bodies("api/finance/list").get(1).contains("current_page=2"));
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        settle();
        assertTrue(texts(main).contains("李四"));
        list.scrollToPosition(0);
        settle();

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(0).findViewById(R.id.iv_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_custom_confirm));
        Intent call = nextOwn();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }
}
