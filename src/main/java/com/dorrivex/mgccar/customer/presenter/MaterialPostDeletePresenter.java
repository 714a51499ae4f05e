/*
 * Uploads one material image as a multipart request and deletes uploaded images by id, reporting
 * both to an IMaterialPostDeleteView. The upload turns an Attachment's file path, finance id, file
 * name, object id and material type into okhttp RequestBody parts keyed by form field name and
 * sends them under request code 222. Every upload callback hands the same Attachment back, so the
 * view can match each result to its item. Deletion sends a string of file ids under request code
 * 223 and reports success with no data. Both methods report a localized message through their
 * error callback when offline.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IMaterialPostDeleteView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.MaterialPostSucceedResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaterialPostDeletePresenter extends BasePresenter<IMaterialPostDeleteView> {
    public MaterialPostDeletePresenter(IMaterialPostDeleteView iView) {
        super(iView);
    }

    /**
     * A null attachment returns at once with no callback, so the view never gets a result for it.
     */
    public void PosetMaterialImg(final Attachment attachment) {
        if (null == attachment) return;
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postMaterialImgError(MyApplication.getApplication()
                    .getString(R.string.str_please_check_your_network), attachment);
            return;
        }
        // The file is not opened or checked here; a body created from a File reads it only when
        // the request body is written, so a bad path shows up as an error while sending.
        File file = new File(attachment.getFilePath());
        // Every upload is labeled image/jpeg, whatever the file's real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        RequestBody finance_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attachment.getFinanceId()));
        RequestBody file_name = RequestBody.create(MediaType.parse("text/plain"), attachment.getFileName());
        // The file_type field carries the attachment's object id.
        RequestBody file_type = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attachment.getObjectId()));
        RequestBody material_types = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attachment.getMaterialType()));

        Map<String, RequestBody> params = new HashMap<>();
        params.put("finance_id", finance_id);
        params.put("file_name", file_name);
        params.put("file_type", file_type);
        params.put("material_type", material_types);
        // The key carries a filename attribute inside it. For a file at /sdcard/a.jpg it becomes
        // file"; filename="a.jpg, so when it is written inside a part's name="..." header, the
        // part is named file and also carries the file name.
        params.put("file\"; filename=\"" + file.getName(), requestFile);
        executeRequest(222,getHttpApi().postMaterialImg(params))
                   .subscribe(new BaseNetObserver<MaterialPostSucceedResponse>() {
                       @Override //成功的回调方法
                       public void onRequestDataReady(int requestCode, MaterialPostSucceedResponse response) {
                           if (viewCallback != null) {
                               viewCallback.postMaterialImgSuc(response, attachment);
                           }
                       }

                       @Override //请求失败的回调
                       public void onRequestDataError(int requestCode, MaterialPostSucceedResponse response) {
                           // When resetLogin returns true, no callback is made for this
                           // attachment's failed upload.
                           boolean result = resetLogin(response.error_code);
                           if (result) {
                               return;
                           }
                           if (viewCallback != null) {
                               viewCallback.postMaterialImgError(response.error_msg, attachment);
                           }
                       }

                       @Override //请求错误
                       public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                           if (viewCallback != null) {
                               viewCallback.postMaterialImgError(errorMessage, attachment);
                           }
                       }
                   });
    }

    /**
     * file_ids is sent exactly as given and is not parsed or checked here.
     */
    public void DeleteMaterialImg(String file_ids) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.deleteMaterialImgError(MyApplication.getApplication()
                    .getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(223,getHttpApi().deleteMaterialImg(file_ids))
                   .subscribe(new BaseNetObserver<BaseResponse>() {
                       @Override
                       public void onRequestDataReady(int requestCode, BaseResponse response) {
                           if (viewCallback != null) {
                               // Success reports nothing back, so the view must already know which
                               // ids it asked to delete.
                               viewCallback.deleteMaterialImgSuc();
                           }
                       }

                       @Override
                       public void onRequestDataError(int requestCode, BaseResponse response) {
                           boolean result = resetLogin(response.error_code);
                           if (result) {
                               return;
                           }
                           if (viewCallback != null) {
                               viewCallback.deleteMaterialImgError(response.error_msg);
                           }
                       }

                       @Override
                       public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                           if (viewCallback != null) {
                               viewCallback.deleteMaterialImgError(errorMessage);
                           }
                       }
                   });
    }
}
