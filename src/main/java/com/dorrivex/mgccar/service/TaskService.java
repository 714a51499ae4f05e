/*
 * Uploads locally queued Attachment rows one at a time, and offers static helpers that clean up,
 * delete or re-flag rows. onStartCommand opens a Realm kept for the service's lifetime and starts
 * uploadNext unless a chain is already running. uploadNext takes one pending row and uploads its
 * file. finishUpload records the result through markUploaded and then calls uploadNext again. The
 * chain ends with stopSelf once no pending row is left.
 */
package com.dorrivex.mgccar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.dorrivex.mgccar.api.ApiRestClient;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.ResponseInfo;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 报单图片的上传、删除与重传（本地 Realm Attachment 表，status 0 待上传 / 200 成功 / 404 失败）
 */
public class TaskService extends Service {

    /**
     * Opened in onStartCommand and shared by uploadNext and finishUpload. onDestroy closes it and
     * sets it to null, and finishUpload checks for that null.
     */
    private Realm realm;
    /**
     * True while a chain is in flight, so a repeated start does not launch a second parallel
     * chain. Rows queued in the meantime are still picked up, because each step queries again.
     */
    private boolean uploading;

    public static void startUploadTask(Context context) {
        context.startService(new Intent(context, TaskService.class));
    }

    /**
     * 报单提交后清理已上传的本地报单图片
     */
    public static void startInitTask(Context context) {
        // Uses its own Realm instance on the calling thread and closes it afterwards, independent
        // of the service's instance.
        Realm realm = Realm.getDefaultInstance();
        // Deletes only uploaded rows (status 200) with materialType and uploadType 0, the same
        // kind uploadNext handles. Pending and failed rows stay.
        realm.executeTransaction(r -> r.where(Attachment.class).equalTo("status", 200)
                .equalTo("materialType", 0).equalTo("uploadType", 0).findAll().deleteAllFromRealm());
        realm.close();
    }

    public static void changeAttachmentStatus(int id, int status) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Does nothing when no row has this id. Setting a 404 row back to 0 makes uploadNext
            // pick it up on the next startUploadTask.
            Attachment attachment = r.where(Attachment.class).equalTo("id", id).findFirst();
            if (attachment != null) {
                attachment.setStatus(status);
            }
        });
        realm.close();
    }

    public static void deleteAttachments(int financeId, List<String> fileIds) {
        // Both callbacks are empty, so the outcome of the server request is ignored. The local
        // rows below are removed either way. File ids a and b are sent as "a,b".
        ApiRestClient.deleteUpload(TextUtils.join(",", fileIds), new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
            }
        });
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (String fileId : fileIds) {
                // Matches on both financeId and fileId, so a row with the same fileId under
                // another financeId is kept.
                r.where(Attachment.class).equalTo("financeId", financeId)
                        .equalTo("fileId", fileId).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The Realm is opened on the first start, and later starts reuse it.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        if (!uploading) {
            uploadNext();
        }
        // With START_NOT_STICKY the system does not recreate a killed service. Pending rows stay
        // at status 0 until startUploadTask runs again.
        return START_NOT_STICKY;
    }

    private void uploadNext() {
        // No sort is applied, so which pending row comes first depends on Realm's own order.
        Attachment attachment = realm.where(Attachment.class).equalTo("status", 0)
                .equalTo("uploadType", 0).equalTo("materialType", 0).findFirst();
        if (attachment == null) {
            uploading = false;
            stopSelf();
            return;
        }
        uploading = true;
        // Only the id is kept, and markUploaded looks the row up again inside its own transaction.
        int id = attachment.getId();
        File file = TextUtils.isEmpty(attachment.getFilePath()) ? null : new File(attachment.getFilePath());
        // A missing file or an empty path is treated as a failed upload. The row becomes 404 and
        // the chain moves on instead of stopping on it.
        if (file == null || !file.exists()) {
            finishUpload(id, null);
            return;
        }
        ApiRestClient.uploadFile(attachment.getFinanceId(), attachment.getFileName(), file, new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo body = response.body();
                // Success needs a body with error_code 0, and then body.file_id is passed on. A
                // null body, a non-zero error_code or a null file_id leads to 404, and so does
                // onFailure.
                finishUpload(id, body != null && body.error_code == 0 ? body.file_id : null);
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                finishUpload(id, null);
            }
        });
    }

    private void finishUpload(int id, String fileId) {
        // After onDestroy the realm is null, so a late callback stops here and the chain does not
        // continue.
        if (realm == null) {
            return;
        }
        markUploaded(realm, id, fileId);
        // The row is marked before the next query, so it is no longer at status 0 and cannot be
        // returned again. This is what lets the loop end.
        uploadNext();
    }

    /** 上传结束：成功 200 并记下 fileId，失败 404（可重试） */
    static void markUploaded(Realm realm, int id, String fileId) {
        // Runs a synchronous transaction on the given Realm, so call it on that Realm's thread and
        // not inside another transaction. A null fileId sets 404 and leaves any stored fileId
        // unchanged.
        realm.executeTransaction(r -> {
            Attachment attachment = r.where(Attachment.class).equalTo("id", id).findFirst();
            if (attachment != null) {
                attachment.setStatus(fileId != null ? 200 : 404);
                if (fileId != null) {
                    attachment.setFileId(fileId);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means components can only start this service, not bind to it.
        return null;
    }
}
