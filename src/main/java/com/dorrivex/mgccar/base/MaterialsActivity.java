/*
 * An abstract activity base that lets subclasses open a remote file by its URL. openDownLoad asks
 * isNeedDownload whether the DownloadManager already holds a usable copy, and then either opens
 * FileDetailsActivity at once or enqueues a download into the app's external Downloads folder.
 * After the enqueue, getDownLoadStatus posts a message to mHandler, which calls getDownloadFile.
 * getDownloadFile reposts itself every second until the downloaded bytes reach the total size,
 * then closes the loading dialog and opens or shares the file according to clickType. Local paths
 * are always found by matching the URL against DownloadManager rows, and onDestroy drops any
 * pending poll.
 */
package com.dorrivex.mgccar.base;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrivex.mgccar.activity.FileDetailsActivity;
import com.dorrivex.mgccar.util.Util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 请客材料，查看材料界面
 * @param <P>
 */
public abstract class MaterialsActivity<P extends IBasePresenter> extends BaseCompatActivity<P> {

    private String downLoadUrl;
    /**
     * clickType picks what getDownloadFile does once a download completes: it shares only for
     * CLICK_TYPE_SHARE and opens the file for anything else; openDownLoad sets it to
     * CLICK_TYPE_OPEN before each download.
     */
    private final int CLICK_TYPE_OPEN = 1;
    private final int CLICK_TYPE_SHARE = 2;
    int clickType = CLICK_TYPE_OPEN;
    /**
     * Both message codes lead to the same getDownloadFile poll. TAG_START_DOWNLOAD is also reused
     * as the request code for the storage permission request in downLoad.
     */
    private static final int TAG_START_DOWNLOAD = 100;
    private static final int TAG_CHECK_DOWNLOAD = 101;
    /**
     * The Handler is created while the activity is constructed, so messages run on that thread's
     * looper, where calling dialog and toast methods is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both senders store a long download id in obj, which autoboxes to Long, so this cast
            // unboxes it back; any other obj type would throw here.
            long downloadID = (long) msg.obj;
            switch (msg.what) {
                case TAG_START_DOWNLOAD:
                    getDownloadFile(downloadID);
                    break;
                case TAG_CHECK_DOWNLOAD:
                    getDownloadFile(downloadID);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Formats the progress percentage for the log with two decimals, so 37.5 becomes "37.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected void onDestroy() {
        // Dropping queued TAG_CHECK_DOWNLOAD messages stops the one-second poll, so
        // getDownloadFile cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * TODO：分享
     */
    private void share(String downloadUrl) {
        // If no download record matches, this returns "", and shareFile then shows its "file does
        // not exist" toast because new File("") does not exist.
        String filePath = getDownLoadFileString(downloadUrl);
        shareFile(this, new File(filePath));

    }

    /**
     * 通过 file:// 返回 实际文件路径
     *
     * @param context
     * @param fileUri
     * @return
     */
    public static String getRealFilePath(final Context context, final Uri fileUri) {
        if (null == fileUri) return null;
        final String scheme = fileUri.getScheme();
        String data = null;
        // A URI with no scheme is treated as a bare path, so "/sdcard/a.pdf" comes back unchanged.
        if (scheme == null)
            data = fileUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = fileUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs, the path is read from the DATA column of the first row. It stays
            // null when there is no cursor, no row or no such column.
            Cursor cursor = context.getContentResolver().query(fileUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * TODO ：返回本地 文件路径 -----通过 downloadUrl 来判断
     */
    private String getDownLoadFileString(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return "";
        }
        //获得下载管理器
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //实例化查询条件
        DownloadManager.Query query = new DownloadManager.Query();
        //条件查询
        Cursor cursor = downloadManager.query(query);
        //循环遍历查询的结果
        while (cursor.moveToNext()) {
            String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            if (downloadUrl.equals(url)) {
                String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // The row stores its location as a URI string, so getRealFilePath turns it into a
                // filesystem path.
                return getRealFilePath(this, Uri.parse(filePath));
            }
        }
        return "";
    }

    /**
     * downLoadUrl  文件下载地址
     * title  文件title
     * fileName  文件名称
     *
     * @param downLoadUrl
     */
    private void downLoad(String downLoadUrl, String title, String fileName) {

        // Without write permission, the permission is requested and this call returns without
        // enqueuing anything.
        boolean isStorageEnable = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        if (!isStorageEnable) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, TAG_START_DOWNLOAD);
            return;
        }

        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        // The loading dialog stays up until getDownLoadStatus or getDownloadFile closes it.
        showLoadingDialog();
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downLoadUrl));
        //获得下载管理器
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        //设置在手机的“通知栏”中可以看到下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置文件存放目录
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);

        request.setTitle("title");
        request.setDescription("description");

        request.setMimeType("application/vnd.android.package-archive");
        //通知栏的描述
        request.setDescription(title);


        //开始下载
        long downloadId = downloadManager.enqueue(request);
        // The new id starts the polling loop that opens the file once it finishes.
        getDownLoadStatus(downloadId);
    }


    /**
     * 获得文件下载状态
     *
     * @param downloadId
     */
    private void getDownLoadStatus(final long downloadId) {
        // The immediate TAG_START_DOWNLOAD message starts the getDownloadFile poll. The status
        // query below runs only once, right after the enqueue.
        Message message = new Message();
        message.obj = downloadId;
        message.what = TAG_START_DOWNLOAD;
        mHandler.sendMessage(message);

        //获得下载管理器
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // Only a failed or paused state ends things here, with a toast and a closed dialog.
        // Pending, running and successful states are left to the poll.
        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED://下载失败
                    ToastUtils.showShort("文件下载失败！");
                    closeLoadingDialog();
                    break;
                case DownloadManager.STATUS_PAUSED: //检测到下载暂停
                    ToastUtils.showShort("下载已暂停！");
                    closeLoadingDialog();
                    break;
                case DownloadManager.STATUS_PENDING://正在下载
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载成功
                    break;
            }
            cursor.close();
        }
    }


    /**
     * 获得已下载的文件路径
     *
     * @return
     */
    private String getDownloadFile(long downloadId) {
        // Stays "" when no row exists for downloadId.
        String filePath = "";
        //获得下载管理器
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            //下载文件总大小
            long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long currentSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            String des = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
            // The percentage is computed only when the size is known. For example, 512 of 2048
            // bytes gives 25.0, logged as "25.00%".
            float percent = 0;
            if (totalSize > 0) {
                percent = currentSize / (totalSize * 1.0f) * 100;
            }

            Log.e("testtest", "  download size :   currentSize :" + currentSize + "    totalSize :" + totalSize + " 百分比 ： " + decimalFormat.format(percent) + "%" + "     status:" + status);

            // The download counts as unfinished while the total size is unknown (<= 0) or more
            // than the bytes received so far. In that case it is polled again in 1000 ms, except
            // for the dead end handled next.
            if (totalSize <= 0 || totalSize > currentSize) {
                // A finished or failed download that never reported a size is treated as a bad
                // file. The dialog closes, a toast is shown, any local file is marked for deletion
                // when the VM exits, and polling stops.
                if (totalSize <= 0 && (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED)) {
                    closeLoadingDialog();
                    ToastUtils.showShort("文件错误，请联系管理员！");
                    if (TextUtils.isEmpty(filePath)) {
                        return "";
                    }
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.deleteOnExit();
                    }
                    return "";
                }

                Message message = new Message();
                message.what = TAG_CHECK_DOWNLOAD;
                message.obj = downloadId;
                mHandler.sendMessageDelayed(message, 1000);
            } else {
                closeLoadingDialog();
                //判断是否分享
                if (clickType == CLICK_TYPE_SHARE) {
                    // The URL read from the row is passed on, not the id, so share and openFile
                    // find the local path again by URL match.
                    share(downloadUrl);
                } else {
                    openFile(downloadUrl, des);
                }
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * 判断之前是否下载过，  true 需要下载  false  不需要下载
     *
     * @param context
     * @param downloadUrl
     * @return
     */
    private boolean isNeedDownload(Context context, String downloadUrl) {
        // An empty URL returns false, so openDownLoad goes straight to openFile.
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        //获得下载管理器
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        //条件查询
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            //循环遍历查询的结果
            while (cursor.moveToNext()) {
                String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                if (downloadUrl.equals(url)) {
                    String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    long fileSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    // A matching row with no local URI means nothing is stored yet, so a download
                    // is needed.
                    if (TextUtils.isEmpty(filePath)) {
                        return true;
                    }

                    File file = new File(getRealFilePath(this, Uri.parse(filePath)));
                    if (file.exists()) {
                        //判断大小
                        switch (status) {
                            // On success, the recorded size must equal the file length. For
                            // example, 2048 recorded against 1000 on disk skips this row, and if
                            // no later row decides, the final return gives true.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                if (fileSize != file.length()) {
                                    continue;
                                } else {
                                    return false;
                                }
                            // A download already queued or in progress is not started again.
                            case DownloadManager.STATUS_PENDING:
                            case DownloadManager.STATUS_RUNNING:
                                return false;
                            case DownloadManager.STATUS_PAUSED:
                                return true;
                            // A failed download marks its file for deletion at VM exit and asks
                            // for a fresh download.
                            case DownloadManager.STATUS_FAILED:

                                file.deleteOnExit();
                                return true;
                            // Any other status skips the row and keeps scanning.
                            default:
                                continue;
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 分享文件
     *
     * @param context
     * @param file
     */
    public void shareFile(Context context, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType(Util.getMimeType(file.getAbsolutePath()));
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在！", Toast.LENGTH_SHORT).show();
        }
    }

    private void openFile(String downloadUrl, String title) {
        Intent intent = new Intent(this, FileDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The "fileName" extra carries the local path resolved by URL, which is "" when no record
        // matches.
        bundle.putString("fileName", getDownLoadFileString(downloadUrl));
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * TODO： 查看 文件
     * @param downLoadUrl 下载地址
     */
    public void openDownLoad(String downLoadUrl) {
        // Entry point for subclasses. The last URL segment serves as the download file name, the
        // notification description and the title passed to openFile.
        boolean isNeed = isNeedDownload(this, downLoadUrl);
        if (isNeed) {
            clickType = CLICK_TYPE_OPEN;
            downLoad(downLoadUrl, getFileNameByUrl(downLoadUrl), getFileNameByUrl(downLoadUrl));
        } else {
            openFile(downLoadUrl,getFileNameByUrl(downLoadUrl));
        }
    }

    /**
     * Returns the text after the last '/': "a/b/c.pdf" gives "c.pdf". Because split drops trailing
     * empty strings, "a/b/" gives "b". An empty URL, or one like "/" that splits to an empty
     * array, gives the current time in milliseconds as a string.
     */
    private String getFileNameByUrl(String downLoadUrl) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return "" + System.currentTimeMillis();
        }
        String[] arr = downLoadUrl.split("/");
        if (arr.length == 0) {
            return "" + System.currentTimeMillis();
        }
        return arr[arr.length - 1];
    }

}
