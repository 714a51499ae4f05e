/*
 * Requests the role and team list and returns it to an IUserRoleAndTeamView, together with the
 * isShowDialog and showDialogType values the caller passed in. The offline shortcut applies only
 * when isShowDialog is true. In every other case the request is sent whatever the connectivity,
 * and any failure comes back through the observer's error callbacks.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.personal.iview.IUserRoleAndTeamView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class UserRoleAndTeamPresenter extends BasePresenter<IUserRoleAndTeamView> {
    public UserRoleAndTeamPresenter(IUserRoleAndTeamView viewCallback) {
        super(viewCallback);
    }

    /**
     * Both parameters are effectively final and are captured by the observer. isShowDialog is
     * echoed back in every callback, but showDialogType is returned only on success.
     */
    public void getUserRoleAndTeam(boolean isShowDialog, int showDialogType) {
        // All three conditions must hold for the early return: offline, a view attached, and
        // isShowDialog true.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null && isShowDialog) {
            viewCallback.userAndRoleRequestError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), isShowDialog);
            return;
        }
        // The list request always uses argument 0 and request id 0.
        executeRequest(0, getHttpApi().getRoleAndTeamList(0))
                .subscribe(new BaseNetObserver<UserRoleAndTeamBean>() {
                    @Override
                    public void onRequestDataReady(int reqId, UserRoleAndTeamBean response) {
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestSuccess(response, isShowDialog, showDialogType);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, UserRoleAndTeamBean response) {
                        // If resetLogin returns true for error_code, userAndRoleRequestError is
                        // skipped.
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestError(response.error_msg, isShowDialog);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestError(msg, isShowDialog);
                        }
                    }
                });
    }
}
