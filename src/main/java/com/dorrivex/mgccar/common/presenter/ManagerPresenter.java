/*
 * Fetches the manager email from the server and hands the ManagerModel or an error to an
 * IManagerView. The offline check and the three observer callbacks follow the same pattern as the
 * email edit presenter.
 */
package com.dorrivex.mgccar.common.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.common.iview.IManagerView;
import com.dorrivex.mgccar.model.ManagerModel;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ManagerPresenter extends BasePresenter<IManagerView> {
    public ManagerPresenter(IManagerView usercenterIView) {
        super(usercenterIView);
    }

    public void getManagerEmail() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // Code 100001 marks the offline case, and no request is sent then; without a view
            // attached the request still goes out.
            viewCallback.getManagerEmailError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(65541, getHttpApi().getManagerEmail(0))
                .subscribe(new BaseNetObserver<ManagerModel>() {
                    @Override
                    public void onRequestDataReady(int requestCode, ManagerModel response) {
                        if (viewCallback != null) {
                            viewCallback.getManagerEmailSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, ManagerModel response) {
                        // The model's own error_code goes to resetLogin; when it returns true, no
                        // error reaches the view.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            // The code is passed as 0 and the server message kept, which separates
                            // this case from the serverCode overload below.
                            viewCallback.getManagerEmailError(0, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.getManagerEmailError(serverCode, message);
                        }
                    }
                });
    }

}
