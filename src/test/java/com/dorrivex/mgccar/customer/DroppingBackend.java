package com.dorrivex.mgccar.customer;

import com.dorrivex.mgccar.Backend;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The backend stand-in that drops the connection (a transport failure) for the URLs containing the given fragments. */
public class DroppingBackend extends Backend {
    private final List<String> dropped;

    /**
     * Fragments are matched as substrings of the request line, so one fragment drops every URL
     * containing it.
     */
    public DroppingBackend(String... urlParts) {
        dropped = Arrays.asList(urlParts);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        for (String part : dropped) {
            if (request.getRequestLine().contains(part)) {
                // Recorded before dropping, so tests can prove the request was sent.
                requests.add(request);
                // The connection closes before any response is written, so the client sees an I/O
                // failure rather than an HTTP error.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        }
        return super.dispatch(request);
    }
}
