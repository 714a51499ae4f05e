/*
 * Asks the server for version details and reports the outcome to an ICheckVersionView.
 * checkVersion sends one request through executeRequest, and a BaseNetObserver routes the reply: a
 * successful body goes to checkSuc, while a business error (after resetLogin gets the first say)
 * or a message-only error goes to checkError. Every callback checks viewCallback for null first,
 * so a cleared view receives nothing.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.personal.iview.ICheckVersionView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CheckVersionPresenter extends BasePresenter<ICheckVersionView> {

    public CheckVersionPresenter(ICheckVersionView viewCallback) {
        super(viewCallback);
    }

    public void checkVersion() {
        // Request code 0 and the literal argument 2 are passed through unchanged; nothing in this
        // class interprets them.
        executeRequest(0, getHttpApi().checkVersion(2))
                .subscribe(new BaseNetObserver<CheckVersionDetailResponse>() {

                    @Override
                    public void onRequestDataReady(int requestCode, CheckVersionDetailResponse t) {
                        if (viewCallback != null) {
                            viewCallback.checkSuc(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, CheckVersionDetailResponse t) {

                        // When resetLogin returns true the handler stops, so the view never sees
                        // this error message.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.checkError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.checkError(errorMsg);
                        }
                    }
                });
    }
}
