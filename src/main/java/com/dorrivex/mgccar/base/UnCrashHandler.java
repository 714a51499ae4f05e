/*
 * Process-wide uncaught-exception handler that logs each crash with the thread name and then hands
 * the exception to the handler that was installed before it. getInstance keeps one instance, and
 * init() installs it.
 */
package com.dorrivex.mgccar.base;

import android.util.Log;

/**
 * 全局未捕获异常处理：记录日志后交给原来的处理器
 */
public class UnCrashHandler implements Thread.UncaughtExceptionHandler {

    private static UnCrashHandler instance;
    private final MyApplication application;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private UnCrashHandler(MyApplication application) {
        this.application = application;
    }

    /**
     * Later calls return the first instance and ignore their argument.
     */
    public static synchronized UnCrashHandler getInstance(MyApplication application) {
        if (instance == null) {
            instance = new UnCrashHandler(application);
        }
        return instance;
    }

    public void init() {
        // The previous handler is saved before this one is installed, so the normal crash handling
        // still runs after logging.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("UnCrashHandler", application.getPackageName() + " crashed in thread " + t.getName(), e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
