/*
 * Hosts a full-screen X5 WebView page. The target URL and toolbar title come from intent extras,
 * with built-in defaults. initData configures the view, sets the toolbar and loads the page.
 * JavaScript, DOM storage, and file and content access are switched on, and a custom chrome client
 * answers the page's file-chooser and geolocation requests. The hardware back key walks the page
 * history before closing, while the toolbar back icon and onDestroy both tear the WebView down. A
 * helper can also start the system camera, which writes to a timestamped JPEG under external
 * storage.
 */
package com.dorrivex.mgccar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.Constant;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class WebViewActivity extends BaseCompatActivity {

    @BindView(R.id.web_view)
    WebView webview;
    /**
     * Fallback page address, kept when the intent carries no extras or no key_web_url entry.
     */
    private String mUrl = "http://dev.carloan.example/";
    private String title = "H5";

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_GALLERY = 2;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        Bundle extras = getIntent().getExtras();
        // Defaults apply per key, so a bundle holding only key_activity_title still loads the
        // fallback URL.
        if (extras != null) {
            title = extras.getString("key_activity_title", "H5");
            mUrl = extras.getString("key_web_url", "http://dev.carloan.example/");
        }
    }

    @Override
    protected void initData() {
        // The view is configured before loadUrl so that the settings and the chrome client apply
        // to the very first page load.
        initWebview();
        setToolbar(title);
        webview.loadUrl(mUrl);

    }

    private void initWebview() {

// 清除缓存
        webview.clearCache(true);
        // View state is not saved with the activity, so a recreated screen starts again from mUrl
        // instead of restoring its page history.
        webview.setSaveEnabled(false);
// 启用垂直滚动条
        webview.setVerticalScrollBarEnabled(true);

        // 低版本使用软件渲染
        if (Build.VERSION.SDK_INT < 21) {
            webview.setLayerType(1,null);
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);// 是否可访问Content Provide的资源
        webSettings.setAllowFileAccess(true);// 是否可访问本地文件
        webSettings.setBuiltInZoomControls(false);// 是否使用内置缩放机制
        webSettings.setSupportZoom(false);
// 开启应用程序缓存 H5存储
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // On API 19 and above this replaces the LOAD_DEFAULT cache mode set earlier, so cached
        // copies are used even when expired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //LOAD_CACHE_ELSE_NETWORK，只要本地有，不管是否存在过期，都使用本地的
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Colour 0 is fully transparent, so the window background shows through until the page
        // paints.
        webview.setBackgroundColor(0);

        webview.setWebChromeClient(new MyWebChromeClient());
    }

    class MyWebChromeClient extends WebChromeClient {

        /**
         * The one- and three-argument overloads both funnel into the two-argument form, which
         * takes no action.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            // Grants location access to the requesting origin; the false retain flag means the
            // grant is not remembered, so the page is asked again next time.
            geolocationPermissionsCallback.invoke(s, true, false);

            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    }


    @Override
    protected void onSingleClick(View v) {
        // The toolbar back icon ignores page history and closes the screen through onBackPressed.
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview.setVisibility(View.GONE);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is never called, so the default onBackPressed path does not run
        // from the hardware key; the activity finishes only when the page has no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a file Uri shaped like <external storage>/<PHOTO_DIRECTORY>/<current millis>.jpg when
     * storage is mounted; the millisecond stamp gives successive photos distinct names.
     */
    private static Uri getOutputMediaFileUri() {
        String mediaStorageDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mediaStorageDir = Environment.getExternalStorageDirectory()
                    + File.separator + Constant.PHOTO_DIRECTORY;
            String imageFilePath = mediaStorageDir + File.separator + System.currentTimeMillis() + ".jpg";
            return Uri.fromFile(new File(imageFilePath));
        }

        return Uri.fromFile(new File(mediaStorageDir));
    }

    public void toCamera() {
        // The camera app writes the full-size picture to the EXTRA_OUTPUT Uri, and the result
        // comes back tagged with request code TYPE_CAMERA.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = getOutputMediaFileUri();
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, TYPE_CAMERA);
    }
}
