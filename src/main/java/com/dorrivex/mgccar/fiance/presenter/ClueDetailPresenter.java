/*
 * Fetches one clue's details by id through getClueDetail and hands the ClueDetailDetail result, or
 * an error message, to the attached IClueDetailView.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IClueDetailView;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ClueDetailPresenter extends BasePresenter<IClueDetailView> {
    public ClueDetailPresenter(IClueDetailView viewCallback) {
        super(viewCallback);
    }

    /**
     * ClueId is passed through unchecked, and no offline check runs before the request, unlike the
     * list presenters.
     */
    public void getClueDetail(int ClueId) {
        executeRequest(223, getHttpApi().getClueDetail(ClueId)).subscribe(new BaseNetObserver<ClueDetailDetail>() {
            @Override
            public void onRequestDataReady(int tag, ClueDetailDetail obj) {
                if (viewCallback != null) {
                    viewCallback.getClueDetailSucceed(obj);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ClueDetailDetail obj) {
                // An error body is first given to resetLogin; a true result stops here, so
                // getClueDetailError is called only for codes it declines.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.getClueDetailError(obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getClueDetailError(error);
                }
            }
        });
    }
}
