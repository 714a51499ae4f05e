package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.service.TaskService;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** AppTest plus what the declaration and GPS job tests share. */
public abstract class JobTest extends AppTest {

    /** Bodies of all requests whose URL contains the fragment, in order. */
    protected List<String> bodies(String urlPart) {
        List<String> bodies = new ArrayList<>();
        // The server records requests on its own threads; the list is locked while read.
        synchronized (backend.requests) {
            for (RecordedRequest r : backend.requests) {
                // The body is read from a clone so it stays unread: later calls can read the same
                // request again.
                if (r.getRequestLine().contains(urlPart)) bodies.add(r.getBody().clone().readUtf8());
            }
        }
        return bodies;
    }

    /** The next started intent that is not the system's permission request. */
    protected Intent nextOwn() {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The latest toast's text, also of a toast with its own view (as utilcode's ToastUtils shows them). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast shown yet gives null, not an exception.
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no text of its own; its first visible text stands
        // in.
        if (text == null && toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** The texts a part of a screen shows, in view order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so list positions count only shown words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Clicks the view showing the text (or the nearest ancestor that listens for clicks); fails if none shows it. */
    protected static void clickText(View root, String text) throws InterruptedException {
        View view = showing(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** The view showing the text (null if none). */
    protected static View showing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must be equal; a part of a longer text does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog's window. */
    protected static View dialog() {
        // The decor view, so that texts() and findViewById reach the dialog's content.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Answers the system picker that GalleryFinal's screen opens with one picture. */
    protected void pickFromGallery() throws Exception {
        Intent gallery = nextOwn();
        // The GalleryFinal screen must in turn ask the system picker for content.
        Activity select = start(PhotoSelectActivity.class, gallery);
        Intent pick = nextOwn();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registers the stream so the picked URI can be opened; three bytes suffice as file
        // content.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The result goes to the select screen, which started the picker.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        settle();
    }

    /** The camera app writes its picture where the capture intent says, and returns. */
    static void takePicture(Activity screen, Intent capture) throws Exception {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Assumes a file URI whose path is a plain filesystem path.
        File file = new File(output.getPath());
        // The directory may not exist yet; writing would fail without it.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** Runs the upload service the screen started, as Android would. */
    protected void runUploads() throws Exception {
        // Each call consumes one started service, so every upload start needs its own runUploads.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TaskService.class.getName(), className(service));
        // Flags 0, start id 1.
        Robolectric.buildService(TaskService.class, service).create().startCommand(0, 1);
        settle();
    }
    /** A finger drawn up the view (scrolls a list; past its end, loads more). */
    protected static void swipeUp(View view) throws InterruptedException {
        // Points are 5 px inside the edges so the gesture starts and ends within the view.
        swipe(view, view.getHeight() - 5f, 5f);
    }

    /** A finger drawn down the view (pull to refresh). */
    protected static void swipeDown(View view) throws InterruptedException {
        swipe(view, 5f, view.getHeight() - 5f);
    }

    private static void swipe(View view, float fromY, float toY) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // One gesture: down, a move to the midpoint at +50 ms, a move to the end at +60 ms, up at
        // +70 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }
}
