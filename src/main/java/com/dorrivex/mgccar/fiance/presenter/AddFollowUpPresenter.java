/*
 * Sends one follow-up record for a customer to the server and reports the outcome to the attached
 * view. AddFollowUpInfo builds the request from its eight arguments and hands it to
 * executeRequest. It then subscribes an observer with three callbacks, and each one checks
 * viewCallback for null before calling it, so a detached view receives nothing.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.IAddFollowUpView;
import com.dorrivex.mgccar.model.ReturnDetailRespond;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class AddFollowUpPresenter extends BasePresenter<IAddFollowUpView> {

    public AddFollowUpPresenter(IAddFollowUpView viewCallback) {
        super(viewCallback);
    }

    /**
     * Arguments are forwarded unchanged and in the same order to getAddFollowUpDetail; no value is
     * checked or converted here.
     */
    public void AddFollowUpInfo(int customer_id, int follow_type, String arriveTime,
                                String leaveTime, String intention_level,
                                String remark, int change_type, int status) {
        executeRequest(5959, getHttpApi().getAddFollowUpDetail(customer_id, follow_type, arriveTime, leaveTime, intention_level, remark,change_type,status)).subscribe(new BaseNetObserver<ReturnDetailRespond>() {
            @Override
            public void onRequestDataReady(int tag, ReturnDetailRespond obj) {
                if (viewCallback != null) {
                    viewCallback.AddFollowUpSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReturnDetailRespond obj) {
                // An error body whose code makes resetLogin return true ends here, and the view
                // hears nothing.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.AddFollowUpError(obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.AddFollowUpError(error);
                }
            }
        });
    }
}
