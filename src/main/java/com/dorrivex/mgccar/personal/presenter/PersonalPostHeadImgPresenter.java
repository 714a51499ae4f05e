/*
 * Uploads a profile image file as a multipart part and returns both the caller's Bitmap and the
 * server's PersonalHeadingResponse to an IPersonalPostHeadImg view. The file is wrapped into a
 * request body before the request starts. The observer then maps success and both error overloads
 * to the view.
 */
package com.dorrivex.mgccar.personal.presenter;

import android.graphics.Bitmap;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.PersonalHeadingResponse;
import com.dorrivex.mgccar.personal.iview.IPersonalPostHeadImg;
import com.qmaiche.networklib.entity.BaseNetObserver;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传个人头像 presenter
 */

public class PersonalPostHeadImgPresenter extends BasePresenter<IPersonalPostHeadImg> {

    public PersonalPostHeadImgPresenter(IPersonalPostHeadImg viewCallback) {
        super(viewCallback);
    }

    // 上传个人头像
    public void postHeadImg(Bitmap bitmap, File hotoFile) {
        // The body is always labelled image/png whatever the file's real format, and the file
        // contents are read from hotoFile.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), hotoFile);
        // The form field is named "file", and the uploaded filename is taken from
        // hotoFile.getName().
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", hotoFile.getName(), photoRequestBody);
        executeRequest(1, getHttpApi().postHeaderImg(photo)).subscribe(new BaseNetObserver<PersonalHeadingResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, PersonalHeadingResponse result) {
                if (viewCallback != null) {
                    // bitmap is not part of the request; the lambda keeps it only to hand back
                    // with the response on success.
                    viewCallback.postHeadImgSuc(bitmap, result);
                }
            }


            @Override
            public void onRequestDataError(int requestCode, PersonalHeadingResponse result) {
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.postHeadImgError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.postHeadImgError(error_msg);
                }
            }
        });
    }
}
