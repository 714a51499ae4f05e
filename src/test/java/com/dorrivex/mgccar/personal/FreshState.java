package com.dorrivex.mgccar.personal;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application, but static state of the app outlives it: EventBus.getDefault()
 * (screens left from earlier tests would answer this test's events) and SPUtil's SharedPreferences (kept from the
 * first test's Application, so the app would not see this test's stored login). A real process has one Application.
 */
public final class FreshState {
    public static void reset() throws Exception {
        set(EventBus.class, "defaultInstance", null);
        set(SPUtil.class, "sp", null);
        set(SPUtil.class, "context", com.dorrivex.mgccar.base.MyApplication.getApplication());
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private FreshState() {
    }
}
