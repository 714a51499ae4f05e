/*
 * Sends a new-member invitation with the given phone, name and numeric attributes, and reports
 * success or an error message to an IInviteMemberView. The only entry point checks connectivity
 * before building the request. It then subscribes a BaseNetObserver whose three callbacks each
 * guard against a null view.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.InviteMemberAdd;
import com.dorrivex.mgccar.personal.iview.IInviteMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 邀请新成员界面 presenter
 */

public class InviteMemberPresenter extends BasePresenter<IInviteMemberView> {

    public InviteMemberPresenter(IInviteMemberView viewCallback) {
        super(viewCallback);
    }

    // 邀请新成员
    public void commitInviteMember(String phone_num, String name, int organize_id, int category, int position, int sex, int attribute) {

        // Offline with a view present, the view gets only the localized network message and the
        // request is skipped. If the view is null the check fails and the request is still made.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.inviteMemberError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        // The seven arguments go unchanged, in the same order, to postInviteNewMember. No
        // validation happens here.
        executeRequest(0, getHttpApi().postInviteNewMember(phone_num, name, organize_id, category, position, sex, attribute)).subscribe(new BaseNetObserver<InviteMemberAdd>() {
            @Override
            public void onRequestDataReady(int requestCode, InviteMemberAdd result) {
                if (viewCallback != null) {
                    viewCallback.inviteMemberSuccess(result);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, InviteMemberAdd result) {
                // A body-carrying error first goes to resetLogin. A true result ends handling
                // without calling inviteMemberError.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.inviteMemberError(result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.inviteMemberError(error_msg);
                }
            }


        });
    }
}
