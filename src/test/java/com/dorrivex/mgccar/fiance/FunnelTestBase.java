package com.dorrivex.mgccar.fiance;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.personal.SPUtil;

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
import java.util.List;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.RecordedRequest;

/** AppTest for the funnel tests: SPUtil keeps the first test's application and preferences in statics, EventBus its subscribers. */
abstract class FunnelTestBase extends AppTest {

    @Before
    public void freshPreferences() throws Exception {
        for (String name : new String[]{"context", "sp"}) {
            Field field = SPUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("context") ? app : null);
        }
        // and EventBus keeps the earlier tests' screens registered
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Picks the entry with this title in the shown SelectTitleDialog. */
    static void choose(String title) throws InterruptedException {
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_title);
            if (item.getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the dialog");
    }

    /** Clicks the visible view showing this text. */
    static void clickText(View root, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        settle();
    }

    /** The next screen of the app started (skipping the system's permission requests); null if none. */
    Intent nextScreen() {
        Intent intent = nextStarted();
        while (intent != null && intent.getComponent() == null && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            intent = nextStarted();
        }
        return intent;
    }

    /** Points the proxy at a closed port on this machine: every request fails in transport. */
    static void cutTransport() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The decoded form bodies of the requests to the URL, joined (waits for the first). */
    String bodies(String urlPart) throws InterruptedException {
        backend.request(urlPart);
        StringBuilder all = new StringBuilder();
        synchronized (backend.requests) {
            for (RecordedRequest r : backend.requests) {
                if (r.getRequestLine().contains(urlPart)) {
                    all.append(URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8)).append(';');
                }
            }
        }
        return all.toString();
    }
}
