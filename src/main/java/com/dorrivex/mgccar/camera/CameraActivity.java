/*
 * Takes a photo of an ID card and returns recognition results to the caller. onCreate reserves a
 * MediaStore entry and launches the camera to write into it. onActivityResult reads and shrinks
 * the photo, deletes the entry, and posts the image as Base64 to scanIdCard. A successful response
 * is returned as the "idCardInfo" extra with result code RESULT_ID_CARD. Any failure toasts or
 * just finishes, leaving the default result.
 */
package com.dorrivex.mgccar.camera;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.dorrivex.mgccar.api.ApiRequest;
import com.dorrivex.mgccar.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拍摄身份证人像面并识别（阿里云 ocr_idcard），以 resultCode 2234 返回 idCardInfo（识别结果 JSON：name、num、address）
 */
public class CameraActivity extends AppCompatActivity {
    public static final int RESULT_ID_CARD = 2234;
    private static final int REQUEST_CAPTURE = 1;
    // 阿里云市场身份证识别服务的 AppCode
    private static final String APP_CODE = "";

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare progress bar is the only content, shown while the camera and upload run.
        setContentView(new ProgressBar(this));
        // On re-creation the camera was already launched, so only the saved Uri is restored and
        // the result arrives later in onActivityResult.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard_" + System.currentTimeMillis() + ".jpg");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Finishes without a result when no entry could be created or no camera app can handle the
        // intent.
        if (imageUri == null || intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast("无法打开相机");
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        // A cancelled capture or an unreadable image gives null. The entry is deleted either way,
        // so no photo is left in the gallery.
        String image = resultCode == RESULT_OK ? readImageBase64() : null;
        getContentResolver().delete(imageUri, null, null);
        if (image == null) {
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("image", image);
        // Asks the service to read the face side of the card.
        params.put("configure", "{\"side\":\"face\"}");
        ApiRequest.getHttpApi().scanIdCard("APPCODE " + APP_CODE, "application/json; charset=UTF-8", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body != null && body.getBooleanValue("success")) {
                            // The whole response body is passed back as a JSON string.
                            setResult(RESULT_ID_CARD, new Intent().putExtra("idCardInfo", body.toJSONString()));
                        } else {
                            ToastUtil.showToast("身份证识别失败，请重新拍摄");
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        ToastUtil.showToast("身份证识别失败，请重新拍摄");
                        finish();
                    }
                });
    }

    /**
     * 读取拍摄的照片，缩放到长边不超过 1280 后转为 Base64
     */
    private String readImageBase64() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits 1280 pixels. For example,
            // 4000x3000 goes 4000 → 2000 → 1000 at size 4, decoding about 1000x750. If the bounds
            // could not be read, outWidth is negative, the loop never runs, and the second decode
            // returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            bitmap.recycle();
            // NO_WRAP keeps line breaks out of the string placed in the JSON body.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any read or decode error yields null, which makes the caller finish without a
            // result.
            return null;
        }
    }
}
