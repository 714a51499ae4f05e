/*
 * Fetches car brand data for the given time stamp string under request code 666 and reports it to
 * the view. Success hands the CarBrandInfo to getAllBrandSuc. Both error paths end in
 * getAllBrandError with a message only. A server error first goes through resetLogin, which can
 * stop the view from being told. No connectivity check precedes the request.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ISelectBrandView;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class SelectBrandPresenter extends BasePresenter<ISelectBrandView> {
    public SelectBrandPresenter(ISelectBrandView viewCallback) {
        super(viewCallback);
    }

    public void BrandList(String time_stamp) {
        executeRequest(666, getHttpApi().selcetCarBand(time_stamp)).subscribe(new BaseNetObserver<CarBrandInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, CarBrandInfo response) {
                if (viewCallback != null)
                    ((ISelectBrandView) viewCallback).getAllBrandSuc(response);
            }

            @Override
            public void onRequestDataError(int requestCode, CarBrandInfo response) {
                // Returns early without notifying the view when resetLogin returns true for the
                // response's error_code.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null)
                    ((ISelectBrandView) viewCallback).getAllBrandError(response.error_msg);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                if (viewCallback != null)
                    ((ISelectBrandView) viewCallback).getAllBrandError(errorMsg);
            }
        });
    }
}
