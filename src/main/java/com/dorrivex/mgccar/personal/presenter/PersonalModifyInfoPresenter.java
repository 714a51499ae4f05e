/*
 * Sends a new real name for the current user and tells an IPersonalModifyInfoView whether the
 * update succeeded. modifyName does no network pre-check. Failures therefore arrive only through
 * the observer's error callbacks, and each callback checks that the view is present.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.personal.iview.IPersonalModifyInfoView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 个人中心修改姓名 presenter
 */

public class PersonalModifyInfoPresenter extends BasePresenter<IPersonalModifyInfoView> {

    public PersonalModifyInfoPresenter(IPersonalModifyInfoView viewCallback) {
        super(viewCallback);
    }

    // 修改个人信息
    public void modifyName(String user_real_name) {
        // user_real_name is passed to updateInfo unchanged. Empty or null names are not filtered
        // here.
        executeRequest(1, getHttpApi().updateInfo(user_real_name)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.modifyInfoSuc();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // resetLogin is consulted first. When it returns true, modifyInfoError is skipped
                // for this response.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.modifyInfoError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.modifyInfoError(error_msg);
                }
            }
        });
    }
}
