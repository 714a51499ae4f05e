/*
 * Fetches divisional management data and delivers it to an IDivisionalManagementView.
 * requestNumber checks connectivity, then issues one request. Success goes to requestSuccess, and
 * every failure goes to requestError along with a numeric code. Business errors are offered to
 * resetLogin before the view hears of them.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.DivisionalManagement;
import com.dorrivex.mgccar.personal.iview.IDivisionalManagementView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class DivisionalmanagementPresenter extends BasePresenter<IDivisionalManagementView> {

    public DivisionalmanagementPresenter(IDivisionalManagementView iDivisionalView) {
        super(iDivisionalView);
    }

    public void requestNumber() {
        // The offline case reports the fixed code 100001 together with the network string
        // resource, whereas failures from the observer pass its requestCode. With no view
        // attached, the request is sent anyway.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.requestError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The string "200" is passed unchanged as the only argument to
        // getDivisionalManagementList, with request code 0.
        executeRequest(0, getHttpApi().getDivisionalManagementList("200"))
                .subscribe(new BaseNetObserver<DivisionalManagement>() {

                    @Override
                    public void onRequestDataReady(int requestCode, DivisionalManagement t) {
                        if (viewCallback != null) {
                            viewCallback.requestSuccess(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, DivisionalManagement t) {
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.requestError(requestCode, t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            // The code handed to requestError here is requestCode, not serverCode.
                            viewCallback.requestError(requestCode, errorMsg);
                        }
                    }
                });
    }


}
