/*
 * Shows short toasts through the application context stored by init; until init has run, every
 * call is silently dropped.
 */
package com.dorrivex.mgccar.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrivex.mgccar.base.MyApplication;

public class ToastUtil {

    private static Context context;

    public static void init(MyApplication application) {
        context = application.getApplicationContext();
    }

    public static void showToast(String msg) {
        // Null or empty messages are ignored rather than shown as an empty toast.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        if (context != null) {
            showToast(context.getString(resId));
        }
    }
}
