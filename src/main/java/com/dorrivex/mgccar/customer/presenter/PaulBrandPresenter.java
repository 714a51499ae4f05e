/*
 * Fetches a list for a given series id and routes the outcome to an IPaulBrandView.
 * getBrandPresenter checks connectivity first, then issues the request through the base
 * presenter's executeRequest. It subscribes an observer whose three callbacks map success,
 * server-reported errors and transport errors onto the view. Each callback checks viewCallback for
 * null, so a detached view receives nothing.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IPaulBrandView;
import com.dorrivex.mgccar.model.PaulBrandBean;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 车型请求接口
 */
public class PaulBrandPresenter extends BasePresenter<IPaulBrandView> {
    public PaulBrandPresenter(IPaulBrandView viewCallback) {
        super(viewCallback);
    }

    public void getBrandPresenter(int seriesId) {
        // The early return happens only when a view is attached; with viewCallback null the
        // request is still issued. Offline is reported with the fixed code 100001 and a localized
        // message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getPaulBrandListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(1000, getHttpApi().getPaulBrandList(seriesId))
                .subscribe(new BaseNetObserver<PaulBrandBean>() {
                    @Override
                    public void onRequestDataReady(int requestCode, PaulBrandBean response) {
                        if (viewCallback != null) {
                            viewCallback.getPaulBrandListSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, PaulBrandBean response) {

                        // A server error first goes to resetLogin with its error_code. A true
                        // result ends handling here, so the view sees no error for that response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {//重新登陆成功
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getPaulBrandListError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.getPaulBrandListError(errorCode, error_msg);
                        }
                    }
                });
    }
}
