/*
 * Shows one local file, named by the "fileName" extra, either as a zoomable image or inside a
 * TbsReaderView, and lets the user share it from the toolbar. initBaseView checks the extras and
 * the file, then picks the view by extension through isImage and parseFormat. The confirm button
 * passes the same filePath field to shareFile. onDestroy stops the reader view.
 */
package com.dorrivex.mgccar.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.util.ZoomImageView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class FileDetailsActivity extends BaseCompatActivity {

    /**
     * Set once in initBaseView and read again by the share branch of onSingleClick; while it is
     * still the empty default, the activity has already finished before any UI setup.
     */
    private String filePath = "";
    private String title = "";

    private TbsReaderView tbsReaderView;

    @Override
    protected void initBaseView() {
        super.initBaseView();

        // Created before the extras are checked, so onDestroy finds it even when the activity
        // finishes early or shows an image and never adds it to the layout; the callback ignores
        // every reader action.
        tbsReaderView = new TbsReaderView(FileDetailsActivity.this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        // A missing bundle, an empty path or a file that does not exist each finish the activity
        // and return before the toolbar or content is set up.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle == null) {
            finish();
            return;
        }
        filePath = mBundle.getString("fileName", "");
        title = mBundle.getString("title", "");
        LogUtils.eTag("testtest", "   filePath =   " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            ToastUtils.showShort("文件不存在！");
            finish();
            return;
        }

        // ivToolbarConfirm comes from the base class and is reused here as the share button
        // handled in onSingleClick.
        setToolbar(title);
        ivToolbarConfirm.setImageResource(R.drawable.icon_file_detail_share);
        ivToolbarConfirm.setVisibility(View.VISIBLE);

        LinearLayout Layout = findViewById(R.id.ll_parent);

        // Both branches fill ll_parent with a view whose width and height are -1 (MATCH_PARENT).
        if (isImage(filePath)) {
            ZoomImageView imageView = new ZoomImageView(FileDetailsActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(FileDetailsActivity.this).asBitmap().load(mFile).into(imageView);
            Layout.addView(imageView, new LinearLayout.LayoutParams(-1, -1));
        } else {
            Layout.addView(tbsReaderView, new LinearLayout.LayoutParams(-1, -1));

            Bundle bundle = new Bundle();
            bundle.putString("filePath", mFile.getPath());
            // The reader gets the file path plus the external storage root as its tempPath.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            // preOpen gets the extension from parseFormat, so "/sdcard/a.docx" is checked as
            // "docx". When it returns false, only a toast with the file path is shown and the
            // reader view stays empty.
            boolean result = tbsReaderView.preOpen(parseFormat(mFile.getAbsolutePath()), false);
            if (result) {
                tbsReaderView.openFile(bundle);
            } else {
                ToastUtils.showShort("文件保存至：" + mFile.getPath());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_detail;
    }

    @Override
    protected void onSingleClick(View viewId) {
        // Back closes the screen; confirm builds a fresh File from filePath, and shareFile checks
        // again that it still exists.
        switch (viewId.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_confirm:
                File file = new File(filePath);
                shareFile(this, file);
                break;
        }
    }

    /**
     * 判断是否为图片
     */
    private boolean isImage(String fielPath) {
        // Case-insensitive match on three extensions: "photo.Jpeg" gives "Jpeg", then "JPEG", so
        // true; "gif" or a dotless path gives false.
        String fileType = parseFormat(fielPath).toUpperCase();
        if (fileType.equals("JPG") || fileType.equals("PNG") || fileType.equals("JPEG")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据文件路径解析文件类型
     */
    private String parseFormat(String fileName) {
        try {
            // lastIndexOf returns -1 when there is no dot, so +1 gives 0 and the whole string
            // comes back; the "txt" fallback is reached only when substring throws, for example on
            // a null fileName.
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return "txt";
        }
    }

    public void shareFile(Context context, File file) {

        // A null or missing file produces a toast instead of a share intent.
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The MIME type comes from Util.getMimeType on the absolute path and sets the intent
            // type that the chooser uses to filter target apps.
            String mimeType = Util.getMimeType(file.getAbsolutePath());
            intent.setType(mimeType);
            Uri contentUri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from any Context passed in, not only
            // an Activity; the read-grant flag is added on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped and the reference cleared, so a second call does nothing.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
            tbsReaderView = null;
        }
    }
}
