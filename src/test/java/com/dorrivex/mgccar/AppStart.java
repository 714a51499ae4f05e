/*
 * Drives the app as a user starting it would, under Robolectric with native graphics, so screens
 * render real pixels. run takes each activity through its full lifecycle, waits with settle, and
 * records the activity's texts and a picture. It then follows the next activity the app started,
 * and stops at a screen count or when nothing new starts. The tests reuse settle and collectTexts,
 * and a Backend must be running during run.
 */
package com.dorrivex.mgccar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test: the default test run leaves it out).
 * Creates MyApplication, starts the manifest's MAIN/LAUNCHER activity, then each activity the app starts in turn;
 * for each screen prints its name and texts and saves a picture under target/start/.
 * -Dstart.login='{...}' stores a login first (SharedPreferences login_account, as LoginActivity stores it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend is started before the app so the first requests reach it, and it is stopped
        // in finally even when run throws.
        Backend backend = new Backend().start();
        try {
            List<Class<? extends Activity>> screens = run(System.getProperty("start.login"), 6);
            System.out.println("screens: " + screens);
        } finally {
            backend.stop();
        }
    }

    /** Starts the launcher activity and follows the app; returns the screens shown, in order. */
    @SuppressWarnings("unchecked")
    public static List<Class<? extends Activity>> run(String storedLogin, int maxScreens) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (storedLogin != null) {
            // commit writes synchronously, so the login is stored before the launcher activity
            // reads it.
            app.getSharedPreferences("MgcCar", Context.MODE_PRIVATE).edit().putString("login_account", storedLogin).commit();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers MAIN/LAUNCHER for this package; get(0) throws if
        // the manifest declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent intent = launch.setClassName(app, info.activityInfo.name);
        List<Class<? extends Activity>> shown = new ArrayList<>();
        File dir = new File("target/start");
        dir.mkdirs();
        // Stops after maxScreens, 6 in start, which also ends a loop of screens that keep starting
        // each other.
        while (intent != null && shown.size() < maxScreens) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume and makes the window visible, so the decor view
            // gets laid out.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            shown.add(cls);
            View decor = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("== " + cls.getName() + " " + texts);
            // Pictures are numbered by position, for example 1-WelcomeActivity.png.
            save(decor, new File(dir, shown.size() + "-" + cls.getSimpleName() + ".png"));
            intent = shadowOf(app).getNextStartedActivity();
            // Starts with no component, such as implicit intents for other apps, are printed and
            // skipped.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("   (started outside the app: " + intent + ")");
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return shown;
    }

    /** Lets animations, posted work and the background requests finish. */
    public static void settle() throws InterruptedException {
        // Ten rounds each move the main looper's clock on by 500 ms and then sleep 50 ms of real
        // time so background threads can post their results. That makes 5 s of app time and at
        // least 0.5 s of waiting.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // A last idle runs whatever the final sleep let in.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collectTexts(View view, List<String> texts) {
        // A view that is not visible drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void save(View view, File file) throws Exception {
        // A view that was never laid out is skipped, because a bitmap cannot be created with zero
        // width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
