/*
 * Static helpers that build requests on the ApiRequest service proxy, enqueue them asynchronously
 * and return the Call so callers can cancel them. ApiRequest must be initialised first, or
 * getHttpApi throws IllegalStateException. Results reach the caller's callback as ResponseInfo or
 * BaseResponse.
 */
package com.dorrivex.mgccar.api;

import android.text.TextUtils;

import com.dorrivex.mgccar.model.ResponseInfo;
import com.qmaiche.networklib.entity.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ApiRestClient {
    public static final String APP_URL = "http://api.carloan.example/";

    public static Call uploadFile(long finance_id, String title, File file, Callback<ResponseInfo> callback) {

        // finance_id travels as a plain-text part holding its decimal string; for example, 42
        // becomes "42".
        RequestBody order_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(finance_id));
        RequestBody file_name = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The image key carries quote characters so that, when written as a multipart part name,
        // it also adds a filename attribute. For photo.jpg the header reads name="file";
        // filename="photo.jpg".
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("finance_id", order_id);
        requestBodyMap.put("file_name", file_name);
        // 上传图片文件
        requestBodyMap.put("file\"; filename=\"" + file.getName(), fileBody);

        Call<ResponseInfo> addCall = ApiRequest.getHttpApi().uploadFile(requestBodyMap);
        addCall.enqueue(callback);
        return addCall;
    }

    public static Call deleteUpload(String deleteData, Callback<ResponseInfo> callback) {
        // When deleteData is null or empty, no request is made and null is returned, so callers
        // must null-check before cancelling.
        if (!TextUtils.isEmpty(deleteData)) {
            Call<ResponseInfo> call = ApiRequest.getHttpApi().deleteUpload(deleteData);
            call.enqueue(callback);
            return call;
        }

        return null;
    }

    /**
     * 检查订单能否撤销
     */
    public static Call orderRevokeCheck(long order_id, final Callback<BaseResponse> callback) {
        Call<BaseResponse> baseResponseCall = ApiRequest.getHttpApi().orderRevokeCheck(order_id);
        baseResponseCall.enqueue(callback);
        return baseResponseCall;
    }

    /**
     * 撤销订单
     */
    public static Call orderRevoke(long order_id, final Callback<BaseResponse> callback) {
        Call<BaseResponse> baseResponseCall = ApiRequest.getHttpApi().orderRevoke(order_id);
        baseResponseCall.enqueue(callback);
        return baseResponseCall;

    }
}
