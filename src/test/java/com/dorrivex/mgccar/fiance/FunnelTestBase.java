package com.dorrivex.mgccar.fiance;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.personal.SPUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppTest for the funnel tests: SPUtil keeps the first test's application and preferences in statics, EventBus its subscribers. */
abstract class FunnelTestBase extends AppTest {

    /**
     * One page of one customer, 31: current_page and total_page are both 1.
     */
    static final String LIST = "{\"error_code\":0,\"error_msg\":\"success\",\"current_page\":1,\"total_page\":1,\"data\":["
            + "{\"customer_id\":31,\"user_name\":\"李四\",\"phone\":\"13900000001\",\"create_time\":\"2024-05-01\","
            + "\"brand_id\":1,\"brand_name\":\"大众\",\"series_id\":2,\"series_name\":\"帕萨特\",\"intention_level\":\"A级\",\"pay_type\":2}]}";

    static final String BASIC = "{\"error_code\":0,\"error_msg\":\"success\","
            + "\"origin\":[{\"id\":3,\"name\":\"展厅\"}],\"occupation\":[{\"id\":4,\"name\":\"教师\"}],"
            + "\"buy_time\":[{\"id\":5,\"name\":\"一个月内\"}],\"intention_level\":[{\"id\":6,\"name\":\"A级\"},{\"id\":7,\"name\":\"B级\"}]}";

    static final String REGIONS = "{\"error_code\":0,\"error_msg\":\"success\",\"time_stamp\":\"1\",\"data\":[{\"id\":11,\"name\":\"湖北省\","
            + "\"city_list\":[{\"id\":12,\"name\":\"武汉市\",\"county_list\":[{\"id\":13,\"name\":\"洪山区\"}]}]}]}";

    static final String CLUE = "{\"error_code\":0,\"error_msg\":\"success\",\"customer_id\":31,\"user_name\":\"李四\","
            + "\"phone\":\"13900000001\",\"origin\":3,\"origin_name\":\"展厅\",\"gender\":1,\"occupation_id\":4,"
            + "\"occupation_name\":\"教师\",\"province_id\":11,\"province_name\":\"湖北省\",\"city_id\":12,\"city_name\":\"武汉市\","
            + "\"brand_id\":1,\"brand_name\":\"大众\",\"series_id\":2,\"series_name\":\"帕萨特\",\"pay_type\":1,"
            + "\"buy_time\":5,\"buy_time_name\":\"一个月内\",\"remark\":\"周末来店\"}";

    /**
     * CLUE plus intention_level, is_replace and create_time, spliced in just before the "remark"
     * key, which CLUE holds once.
     */
    static final String INTENT_CUSTOMER = CLUE.replace("\"remark\"", "\"intention_level\":\"A级\",\"is_replace\":1,"
            + "\"create_time\":\"2024-05-01\",\"remark\"");


    /** Settles until the condition holds (the backend answers on other threads), ten seconds at most. */
    static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is taken before the first settle, so that settle counts against the ten
        // seconds. At least one settle always runs, even when the condition already holds.
        long end = System.currentTimeMillis() + 10_000;
        settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Asserts that the screen comes to show all these texts. */
    static void shows(Activity activity, String... expected) throws InterruptedException {
        settleUntil(() -> texts(activity).containsAll(Arrays.asList(expected)));
        // settleUntil returns quietly on timeout; this assert is what fails, with the screen's
        // texts as its message.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList(expected)));
    }

    /** Asserts that this toast comes up. */
    static void toastShows(String expected) throws InterruptedException {
        settleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // The wait may time out silently, and this check reports it.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the entry with this title in the shown SelectTitleDialog. */
    static void choose(String title) throws InterruptedException {
        settleUntil(() -> entry(title) != null);
        View entry = entry(title);
        // The entry is looked up again because settleUntil does not fail when time runs out.
        if (entry == null) throw new AssertionError("no " + title + " in the dialog");
        entry.performClick();
        settle();
    }

    private static View entry(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing; a dismissed one gives null,
        // so choose keeps waiting.
        RecyclerView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recycler);
        // Only rows laid out as children are searched, so an entry scrolled out of the list is not
        // found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_title);
            if (item.getText().toString().equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    /** Clicks the visible view showing this text. */
    static void clickText(View root, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive containment, so several views can match.
        // The last match is clicked, and no match throws IndexOutOfBoundsException.
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        settle();
    }

    /** Waits for the next screen the app starts (skipping the system's permission requests) and returns it. */
    Intent nextScreen() throws InterruptedException {
        // pending() drops permission requests, so the wait ends on the first other screen.
        settleUntil(() -> pending() != null);
        pending();
        return nextStarted();
    }

    /** The screen the activity started for a result (taken off the app's list of started screens too). */
    Intent startedForResult(Activity from) {
        // This takes the start off the activity's own list. The app-wide list records it too, so
        // it is removed there when it matches.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        Intent queued = pending();
        // filterEquals compares action, data, type, class and categories, but not extras.
        if (queued != null && queued.filterEquals(intent)) {
            nextStarted();
        }
        return intent;
    }

    /** Whether nothing more was started (the system's permission requests aside). */
    boolean nothingStarted() {
        return pending() == null;
    }

    private Intent pending() {
        Intent intent;
        // Component-less intents whose action ends in REQUEST_PERMISSIONS are consumed. The first
        // other intent is only peeked, so it stays queued.
        while ((intent = shadowOf(app).peekNextStartedActivity()) != null && intent.getComponent() == null
                && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            nextStarted();
        }
        return intent;
    }

    /** Points the proxy at a closed port on this machine: every request fails in transport. */
    static void cutTransport() throws Exception {
        // Port 0 lets the system pick a free port. Closing the socket before use leaves nothing
        // listening there.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    /**
     * A single settle with no waiting, so this may return an earlier toast or null.
     */
    static String toast() throws InterruptedException {
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The decoded form bodies of the requests to the URL, joined (waits for the first). */
    String bodies(String urlPart) throws InterruptedException {
        backend.request(urlPart);
        return sent(urlPart);
    }

    /** The decoded form bodies the backend got so far for the URL, joined. */
    String sent(String urlPart) {
        StringBuilder all = new StringBuilder();
        // Locked because the backend records requests from its own threads.
        synchronized (backend.requests) {
            for (RecordedRequest r : backend.requests) {
                if (r.getRequestLine().contains(urlPart)) {
                    // The body is read from a clone so it is not drained, and later calls see it
                    // again. Each body ends in ';', so two requests give "a;b;" and none gives "".
                    all.append(URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8)).append(';');
                }
            }
        }
        return all.toString();
    }
}
