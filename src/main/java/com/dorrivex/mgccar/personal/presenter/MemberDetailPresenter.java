/*
 * Loads and deletes a member by user id for an IMemberDetailView. Both methods share one pattern:
 * a connectivity check that can end the call early, then executeRequest with a BaseNetObserver.
 * Each observer maps success and the two error overloads to the view. The two operations are
 * independent, and nothing here orders them or tracks state between them. Their error handling
 * differs: only the delete path consults resetLogin.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.MemberDetailInfo;
import com.dorrivex.mgccar.personal.iview.IMemberDetailView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 成员详情界面 presenter
 */

public class MemberDetailPresenter extends BasePresenter<IMemberDetailView> {

    public MemberDetailPresenter(IMemberDetailView viewCallback) {
        super(viewCallback);
    }

    // 获取成员详情
    public void getMemberDetail(int userId) {
        // The early exit needs both no network and a non-null view. It reports code 100001 with
        // the localized network message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.getMemberDetailError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(20, getHttpApi().getDetailUserInfo(userId)).subscribe(new BaseNetObserver<MemberDetailInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, MemberDetailInfo result) {
                if (viewCallback != null) {
                    viewCallback.getMemberDetailSucceed(result);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MemberDetailInfo result) {
                // Unlike the delete path, this error handler does not call resetLogin. Every
                // body-carrying failure reaches getMemberDetailError with the callback's
                // requestCode.
                if (viewCallback != null) {
                    viewCallback.getMemberDetailError(requestCode, result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.getMemberDetailError(requestCode, error_msg);
                }
            }
        });
    }

    // 删除成员
    public void deleteMemberDetail(int userId) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.deleteMemberError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // On success the view gets no payload, only deleteMemberSucceed.
        executeRequest(1011, getHttpApi().deleteDetail(userId)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.deleteMemberSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // If resetLogin returns true for this error code, the handler returns and
                // deleteMemberError is not called.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.deleteMemberError(requestCode, result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.deleteMemberError(requestCode, error_msg);
                }
            }
        });
    }
}
