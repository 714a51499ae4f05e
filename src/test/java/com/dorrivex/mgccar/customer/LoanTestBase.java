package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Backend;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.personal.SPUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.robolectric.Shadows.shadowOf;

/** What the loan job tests share: a KA login on the main screen, and reading and working the screens' dialogs. */
public abstract class LoanTestBase extends AppTest {
    /**
     * Left open on purpose: callers append their own fields and the closing brace, e.g. OK +
     * ",\"data\":[]}".
     */
    static final String OK = "{\"error_code\":0,\"error_msg\":\"success\"";
    static final String POLICY = "{\"product_policy_id\":11,\"product_id\":5,\"car_type\":0,\"downpayment_type\":1,"
            + "\"downpayment_value\":\"10,20\",\"financeamount_start\":1,\"financeamount_end\":50,\"interest_rate\":\"3.5,4\","
            + "\"organization_id\":9,\"organization_name\":\"工商银行\",\"product_name\":\"好车贷\",\"status\":1,\"term\":\"12,24\","
            + "\"apply_material\":[{\"id\":1,\"is_must\":1,\"name\":\"身份证\",\"parent_name\":\"身份资料\"}],"
            + "\"requestpayout_material\":[{\"id\":2,\"is_must\":1,\"name\":\"发票\",\"parent_name\":\"车辆资料\"}],"
            + "\"pigeonhole_material\":[{\"id\":3,\"is_must\":2,\"name\":\"合同\",\"parent_name\":\"归档资料\"}]}";
    /**
     * The product list response: POLICY is the only entry of data, after the opening OK fields.
     */
    static final String PRODUCTS = OK + ",\"time_stamp\":1700,\"data\":[" + POLICY + "]}";
    /** The products the server gives the main screen. */
    String products = PRODUCTS;

    /** A backend whose connections can drop. */
    @Before
    public void flakyBackend() throws Exception {
        // The backend set up by the base class is stopped and replaced; down() casts backend to
        // FlakyBackend, so it relies on this swap having run first.
        backend.stop();
        backend = new FlakyBackend().start();
    }

    /** The backend stand-in, whose connection drops for the URLs put in down. */
    static class FlakyBackend extends Backend {
        final Set<String> down = new HashSet<>();

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Matching is by substring of the whole request line, so one part drops every request
            // whose method, path or query contains it.
            for (String part : down) {
                if (request.getRequestLine().contains(part)) {
                    // The dropped request is still recorded, so it counts among the received
                    // requests although no response is sent.
                    requests.add(request);
                    // The socket closes before any response, so the client sees an I/O failure
                    // rather than an HTTP error code.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
            }
            // Requests matching nothing in down get the normal answers.
            return super.dispatch(request);
        }
    }

    /** Drops the connection of the requests whose URL contains urlPart. */
    void down(String urlPart) {
        ((FlakyBackend) backend).down.add(urlPart);
    }

    /** A KA login with the products answered, the main screen started (it stores the products). */
    MainActivity startMain() throws Exception {
        // The answers must be in place before start(), because the main screen asks for them while
        // starting.
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        backend.answer("api/user/getDetail", Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        backend.answer("api/v1.0/order/product/list", products);
        backend.answer("api/base/data/list", OK + ",\"data_idType\":[{\"id\":1,\"name\":\"身份证\"},{\"id\":2,\"name\":\"护照\"}]}");
        return start(MainActivity.class);
    }

    /** The latest toast's text, also for toasts shown with a view of their own (ToastUtils). */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // getTextOfLatestToast() is null for toasts given a view of their own; then every text in
        // that view is joined with no separator.
        return text != null ? text : String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static List<String> texts(android.app.Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first, parent before children; EditText and Button are TextViews too, so typed values
     * and button labels are included.
     */
    static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Chooses the item in the latest list dialog. */
    static void choose(String item) throws InterruptedException {
        // Every item whose String.valueOf equals item is clicked, not only the first, and no click
        // happens if none matches.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        }
        settle();
    }

    /** Picks the entry starting with text in the latest selection dialog. */
    static void pick(String text) throws InterruptedException {
        // The first view in depth-first order whose text starts with text wins, so a short prefix
        // can hit an earlier entry.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Clicks the view, or the nearest clickable view around it. */
    static void tap(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        // The walk above climbs from a label to its clickable row before clicking.
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        // Prefix match, depth-first; returns null when no TextView matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
