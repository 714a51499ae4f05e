/*
 * Loads basic info through a request built with CreateClueCustomerBasicInfo(0) and reports either
 * a UserRoleAndTeamBean or an error message to the view. Both flags passed in travel through the
 * observer callbacks, so the view can tell how the result was asked for.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.iview.IClueBasicInfoView;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ClueCustomerBasicInfoPresenter extends BasePresenter<IClueBasicInfoView> {
    public ClueCustomerBasicInfoPresenter(IClueBasicInfoView viewCallback) {
        super(viewCallback);
    }

    /**
     * isShowDialog and showDialogType are final so the anonymous observer can capture them;
     * showDialogType only reaches the success callback.
     */
    public void getClueCustomicInfo(final boolean isShowDialog, final int showDialogType) {
        // The offline shortcut needs all three conditions. With isShowDialog false, or with no
        // view attached, the request is sent even when NetworkUtil reports no connection.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null && isShowDialog) {
            viewCallback.getBasicInfoError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), isShowDialog);
            return;
        }
        executeRequest(1010, getHttpApi().CreateClueCustomerBasicInfo(0)).subscribe(new BaseNetObserver<UserRoleAndTeamBean>() {
            @Override
            public void onRequestDataReady(int tag, UserRoleAndTeamBean obj) {
                if (viewCallback != null) {
                    viewCallback.getBasiciInfoSucceed(obj, isShowDialog, showDialogType);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, UserRoleAndTeamBean obj) {
                // When resetLogin returns true for the body's error_code, getBasicInfoError is not
                // called.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.getBasicInfoError(obj.error_msg, isShowDialog);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getBasicInfoError(error, isShowDialog);
                }
            }
        });
    }
}
