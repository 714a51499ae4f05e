/*
 * Wraps android.util.Log at info, debug and error levels under one fixed tag, and writes nothing
 * unless BuildConfig.isDebug is true.
 */
package com.dorrivex.mgccar.util;

import android.util.Log;

import com.dorrivex.mgccar.BuildConfig;

public class LogUtil {

    public static final String LOG_TAG = "Dorrivex_mgccar";

    public static void logI(String msg) {
        if (BuildConfig.isDebug) {
            Log.i(LOG_TAG, msg);
        }
    }
    public static void logD(String msg) {
        if (BuildConfig.isDebug) {
            Log.d(LOG_TAG, msg);
        }
    }
    public static void logE(String msg) {
        if (BuildConfig.isDebug) {
            Log.e(LOG_TAG, msg);
        }
    }

}
