/*
 * Uploads the loan material files recorded as Realm Attachment rows, one request at a time. The
 * first start intent sets the finance id and material type and opens Realm; starts that come while
 * a run is active are queued as pairs. Every outcome goes through finishUpload, which passes the
 * row to TaskService.markUploaded and then looks for the next file. The service stops itself when
 * both the current pair and the queue are used up.
 */
package com.dorrivex.mgccar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrivex.mgccar.api.ApiRequest;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.MaterialPostSucceedResponse;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.qmaiche.networklib.entity.BaseNetObserver;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 贷款资料（图片、视频）后台上传：逐个上传本地 status 为 0 的 Attachment
 */
public class UploadPhotoService extends Service {

    /**
     * Shared across instances, this is true from the first accepted start until onDestroy.
     */
    public static boolean isStart = false;

    private Realm realm;
    private long financeId;
    private int materialType;
    /**
     * Queued pairs of finance id and material type; the int type is widened to long so both fit in
     * one array.
     */
    private final ArrayDeque<long[]> pending = new ArrayDeque<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without extras are ignored in both branches.
        if (!isStart && intent != null && intent.getExtras() != null) {
            isStart = true;
            financeId = intent.getExtras().getLong(SelectPhotoFragment.KEY_FINANCE_ID);
            materialType = intent.getExtras().getInt(SelectPhotoFragment.KEY_MATERIAL_TYPE);
            realm = Realm.getDefaultInstance();
            uploadNext();
        } else if (intent != null && intent.getExtras() != null) {
            pending.add(new long[]{intent.getExtras().getLong(SelectPhotoFragment.KEY_FINANCE_ID),
                    intent.getExtras().getInt(SelectPhotoFragment.KEY_MATERIAL_TYPE)});
        }
        return START_NOT_STICKY;
    }

    private void uploadNext() {
        Attachment attachment = realm.where(Attachment.class).equalTo("financeId", financeId)
                .equalTo("materialType", materialType).equalTo("status", 0).findFirst();
        if (attachment == null) {
            // Nothing is left for this pair, so the next queued pair becomes current and is
            // searched the same way.
            long[] next = pending.poll();
            if (next != null) {
                financeId = next[0];
                materialType = (int) next[1];
                uploadNext();
                return;
            }
            stopSelf();
            return;
        }
        int id = attachment.getId();
        File file = new File(attachment.getFilePath());
        // A missing file is passed on without a request, so the run does not stop on it.
        if (!file.exists()) {
            finishUpload(id, null);
            return;
        }
        // Status 101 keeps the status-0 query from returning this row again while its request
        // runs.
        realm.executeTransaction(r -> attachment.setStatus(101));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("finance_id", text(String.valueOf(financeId)));
        params.put("file_name", text(attachment.getFileName()));
        params.put("file_type", text(String.valueOf(attachment.getObjectId())));
        params.put("material_type", text(String.valueOf(materialType)));
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(
                MediaType.parse(attachment.getUploadType() == 2 ? "video/mp4" : "image/jpeg"), file));
        ApiRequest.getRetrofit().getObservable(0, ApiRequest.getHttpApi().postMaterialImg(params))
                .subscribe(new BaseNetObserver<MaterialPostSucceedResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, MaterialPostSucceedResponse response) {
                        // Success and both kinds of error all move on to the next file; only
                        // success passes the server's file id.
                        finishUpload(id, response.file_id);
                    }

                    @Override
                    public void onRequestDataError(int requestCode, MaterialPostSucceedResponse response) {
                        finishUpload(id, null);
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        finishUpload(id, null);
                    }
                });
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private void finishUpload(int id, String fileId) {
        // Realm is null once the service is destroyed, so a response that arrives later changes
        // nothing and starts no further upload.
        if (realm == null) {
            return;
        }
        TaskService.markUploaded(realm, id, fileId);
        uploadNext();
    }

    @Override
    public void onDestroy() {
        isStart = false;
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
