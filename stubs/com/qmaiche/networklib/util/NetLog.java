// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.util;

import android.util.Log;

public class NetLog {

    private static boolean debug;
    private static String tag = "NetLog";

    public static void init(boolean isDebug, String logTag) {
        debug = isDebug;
        if (logTag != null) {
            tag = logTag;
        }
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
