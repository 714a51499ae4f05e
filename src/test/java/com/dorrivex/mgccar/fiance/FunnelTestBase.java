package com.dorrivex.mgccar.fiance;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.personal.SPUtil;

import org.junit.Before;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.RecordedRequest;

/** AppTest for the funnel tests: SPUtil keeps the first test's application and preferences in statics. */
abstract class FunnelTestBase extends AppTest {

    @Before
    public void freshPreferences() throws Exception {
        for (String name : new String[]{"context", "sp"}) {
            Field field = SPUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("context") ? app : null);
        }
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
