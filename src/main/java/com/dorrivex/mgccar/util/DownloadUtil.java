/*
 * Downloads an apk from a URL into the app's external downloads folder, then opens it with the
 * package installer. OkHttp runs the request asynchronously and calls back off the main thread, so
 * toasts and the install intent are posted to a main-thread Handler. A failed request, a
 * non-success status and a write error all end in the same failure toast.
 */
package com.dorrivex.mgccar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本 apk，完成后调起安装
 */
public class DownloadUtil {

    public static void saveApk(Context context, String url) {
        // The application context is what the callbacks keep and what later starts the installer,
        // so the caller's context is not held.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ToastUtil.showToast("开始下载新版本");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> ToastUtil.showToast("下载失败，请稍后再试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The timestamp makes each download a new file rather than overwriting an earlier
                // one.
                File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mgccar_" + System.currentTimeMillis() + ".apk");
                // The file is opened before the status check, so a non-success response becomes an
                // IOException, letting the catch delete the partial file and reuse onFailure.
                try (Response res = response; InputStream in = res.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!res.isSuccessful()) {
                        throw new IOException("HTTP " + res.code());
                    }
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // Needed because the activity is started from an application context, not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                });
            }
        });
    }
}
