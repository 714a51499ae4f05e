package com.dorrivex.mgccar.statis;

import com.dorrivex.mgccar.AppTest;

import okhttp3.mockwebserver.RecordedRequest;

/** AppTest for the statistics jobs. */
public abstract class StatisTest extends AppTest {

    /** Stores the login and lets the server answer MainActivity's user-detail request with the same user, as it does. */
    @Override
    protected void login(String json) {
        super.login(json);
        backend.answer("api/user/getDetail", json);
    }

    /** Waits for a request whose request line contains urlPart and whose form body contains every part; its body. */
    protected String sent(String urlPart, String... parts) throws InterruptedException {
        // Polls 100 times, 50 ms apart, so a request has about 5 seconds to arrive before null is
        // returned.
        for (int i = 0; i < 100; i++) {
            synchronized (backend.requests) {
                for (RecordedRequest r : backend.requests) {
                    // Reads a clone because readUtf8 drains the buffer, and a later call would
                    // then see an empty body.
                    String body = r.getBody().clone().readUtf8();
                    boolean all = r.getRequestLine().contains(urlPart);
                    // With no parts, a match on the request line is enough.
                    for (String part : parts) all &= body.contains(part);
                    if (all) return body;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }
}
