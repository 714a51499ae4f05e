/*
 * Loads the user's role and team list for an IChooseRoleAndTeamView and carries the caller's
 * isShowDialog and showDialogType flags through to the view. getUserRoleAndTeam may stop early
 * when offline; otherwise it sends one request, and a BaseNetObserver routes the reply to
 * userAndRoleRequestSuccess or userAndRoleRequestError. Business errors pass through resetLogin
 * first and are dropped when it returns true.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.personal.iview.IChooseRoleAndTeamView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ChooseRoleAndTeamPresenter extends BasePresenter<IChooseRoleAndTeamView> {

    public ChooseRoleAndTeamPresenter(IChooseRoleAndTeamView viewCallback) {
        super(viewCallback);
    }

    public void getUserRoleAndTeam(final boolean isShowDialog, final int showDialogType) {
        // The offline short-circuit needs all three conditions. With isShowDialog false or no view
        // attached, the request is still sent while offline, and any failure comes back through
        // the observer instead.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null && isShowDialog) {
            viewCallback.userAndRoleRequestError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), isShowDialog);
            return;
        }
        // Both parameters are final so the anonymous observer can read them when the reply
        // arrives.
        executeRequest(0, getHttpApi().chooseRoleAndTeamList(0))
                .subscribe(new BaseNetObserver<UserRoleAndTeamBean>() {

                    @Override
                    public void onRequestDataReady(int requestCode, UserRoleAndTeamBean t) {
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestSuccess(t, isShowDialog, showDialogType);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, UserRoleAndTeamBean t) {
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestError(t.error_msg, isShowDialog);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.userAndRoleRequestError(errorMsg, isShowDialog);
                        }
                    }

                });
    }
}
