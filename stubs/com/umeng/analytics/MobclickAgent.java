// Stand-in for Umeng analytics (com.umeng.analytics), a remote statistics service that is not rebuilt: static no-ops.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
