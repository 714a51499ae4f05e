package com.dorrivex.mgccar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend at http://api.carloan.example/ is not part of this project: okhttp's MockWebServer on this machine
 * stands in for it, reached through the JVM's standard http.proxyHost/http.proxyPort settings (no app code changes).
 * It answers each request whose URL contains a registered fragment with that JSON, others with a plain success.
 */
public class Backend extends Dispatcher {
    public static final String OK = "{\"error_code\":0,\"error_msg\":\"success\"}";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new LinkedHashMap<>();
    public final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());

    public Backend start() throws IOException {
        server.setDispatcher(this);
        server.start();
        // The proxy settings are JVM-wide, so only one Backend may run at a time; stop clears
        // them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return this;
    }

    /**
     * When several fragments match one URL, dispatch uses the last one in insertion order.
     * Registering the same fragment again replaces its JSON.
     */
    public Backend answer(String urlPart, String json) {
        answers.put(urlPart, json);
        return this;
    }

    /** The request whose URL contains urlPart, waiting up to five seconds for it; null if none came. */
    public RecordedRequest request(String urlPart) throws InterruptedException {
        // 100 tries of 50 ms make the five seconds.
        for (int i = 0; i < 100; i++) {
            // Iterating a synchronized list needs its lock, since dispatch adds to it from the
            // server's thread.
            synchronized (requests) {
                for (RecordedRequest r : requests) {
                    if (r.getRequestLine().contains(urlPart)) return r;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        // Unmatched requests get OK, so screens that need no data still load.
        String body = OK;
        for (Map.Entry<String, String> e : answers.entrySet()) {
            if (request.getRequestLine().contains(e.getKey())) body = e.getValue();
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body);
    }

    public void stop() throws IOException {
        server.shutdown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
