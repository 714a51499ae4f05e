/*
 * Static request helpers on the shared CarRestClient Retrofit. Each helper builds an
 * ApiRestService proxy, enqueues the call asynchronously and returns it so the caller can cancel
 * it. Video calls tag the request with the Android client type, and OCR uploads an image file as a
 * multipart body together with a type code.
 */
package com.dorrivex.mgccar.api;

import android.content.Context;

import com.dorrivex.mgccar.model.OCRResponse;
import com.dorrivex.mgccar.model.ResponseInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class CarRestService {

    /**
     * 发送视频素材事件
     *
     * @param finance_id     融资id
     * @param file_type      文件类型
     * @param file_user_name 视频名称
     * @param file_url       视频url地址
     * @param material_type  素材type
     * @param callback       回调
     */
    public static Call financeUploadVideo(Context context, long finance_id, int file_type, String file_user_name, String file_url, int material_type, Callback<ResponseInfo> callback) {
        Retrofit retrofit = CarRestClient.getInstance(context);
        // A new service proxy is created on every call, while the underlying Retrofit and OkHttp
        // client are shared.
        ApiRestService restService = retrofit.create(ApiRestService.class);
        // C_TYPE_ANDROID, which is 2, is appended as the last argument after the caller's own
        // fields.
        Call<ResponseInfo> call = restService.postMaterialVideo(finance_id, file_type, file_user_name, file_url, material_type, CarRestClient.Values.C_TYPE_ANDROID);
        call.enqueue(callback);
        return call;
    }

    /**
     * 视频上传公共接口
     *
     * @param file_url 视频url地址
     * @param callback 回调
     */
    public static Call postVideoCommon(Context context, String file_url, Callback<ResponseInfo> callback) {
        Retrofit retrofit = CarRestClient.getInstance(context);
        ApiRestService restService = retrofit.create(ApiRestService.class);
        // Only the video URL and the client type are sent; no finance id is attached here.
        Call<ResponseInfo> call = restService.postVideoCommon(file_url, CarRestClient.Values.C_TYPE_ANDROID);
        call.enqueue(callback);
        return call;
    }

    // 上传图片做OCR识别
    public static Call OCR(Context context, final File file, final int type, Callback<OCRResponse> callback) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Same quoted-key pattern as ApiRestClient.uploadFile, so the part is named file and
        // carries the file's own name as its filename.
        requestBodyMap.put("file\"; filename=\"" + file.getName(), fileBody);

        Retrofit retrofit = CarRestClient.getInstance(context);
        ApiRestService restService = retrofit.create(ApiRestService.class);


        // type is forwarded unchanged next to the image part.
        Call<OCRResponse> ocr = restService.OCRDetail(requestBodyMap, type);
        ocr.enqueue(callback);
        return ocr;
    }

}
