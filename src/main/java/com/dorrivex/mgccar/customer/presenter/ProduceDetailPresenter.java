/*
 * Fetches details keyed by a long time_stamp and hands the OrganizationLoadDetailResponse to an
 * IProductDetailView. getProductDetail runs without a connectivity check under request code 2.
 * Server errors pass through resetLogin first, and getProductDetailError receives the message only
 * when that returns false.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IProductDetailView;
import com.dorrivex.mgccar.model.OrganizationLoadDetailResponse;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 产品详情
 */

public class ProduceDetailPresenter extends BasePresenter<IProductDetailView> {
    public ProduceDetailPresenter(IProductDetailView viewCallback) {
        super(viewCallback);
    }

    /**
     * time_stamp is forwarded unchanged as the only request argument; no range or format is
     * checked here.
     */
    public void getProductDetail(long time_stamp) {
        executeRequest(2, getHttpApi().getProductDetail(time_stamp))
                .subscribe(new BaseNetObserver<OrganizationLoadDetailResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, OrganizationLoadDetailResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getProductDetailSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, OrganizationLoadDetailResponse response) {
                        boolean result = resetLogin(response.error_code);
                        if (result) {//重新登陆成功
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getProductDetailError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.getProductDetailError(requestCode, error_msg);
                        }
                    }
                });
    }
}
