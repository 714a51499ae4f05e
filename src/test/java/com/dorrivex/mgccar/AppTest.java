package com.dorrivex.mgccar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrivex.mgccar.personal.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the backend stand-in, a stored login, starting a screen and reading what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own server and proxy settings; stopBackend clears them.
        backend = new Backend().start();
        // One process has one Application; Robolectric makes one a test, and the app's statics would outlive it:
        // SPUtil's preferences of the first test's Application, EventBus's screens of earlier tests.
        setStatic(SPUtil.class, "context", app);
        setStatic(SPUtil.class, "sp", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // Throws if the field is renamed, so every test in this base class fails.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Stores a login as LoginActivity does. */
    protected void login(String json) {
        // The same file and key the app reads, committed synchronously before any screen starts.
        app.getSharedPreferences("MgcCar", Context.MODE_PRIVATE).edit().putString("login_account", json).commit();
    }

    protected String stored(String key) {
        return app.getSharedPreferences("MgcCar", Context.MODE_PRIVATE).getString(key, null);
    }

    protected <T extends Activity> T start(Class<T> cls) throws InterruptedException {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        // setClass keeps the caller's extras but points the intent at cls.
        T activity = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        settle();
        return activity;
    }

    /** Clicks the view and lets the work it starts finish. */
    protected void click(View view) throws InterruptedException {
        // performClick runs the listener at once, and settle then lets any request it starts, and
        // its callback, complete.
        view.performClick();
        settle();
    }

    /** The next activity the app started (null if none). */
    protected Intent nextStarted() {
        // Each call takes one intent off the queue, so repeated calls walk the started activities
        // in order.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets animations, posted work and the background requests finish. */
    protected static void settle() throws InterruptedException {
        AppStart.settle();
    }

    /** The texts the activity shows, in view order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
