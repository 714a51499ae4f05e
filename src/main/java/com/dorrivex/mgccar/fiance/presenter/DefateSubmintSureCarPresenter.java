/*
 * Fetches one customer's details by id with getDetailInfo and gives the view either the whole
 * OderSubmitDefaultEntity or an error message.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.IDefateSubmintSureCarView;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class DefateSubmintSureCarPresenter extends BasePresenter<IDefateSubmintSureCarView> {
    public DefateSubmintSureCarPresenter(IDefateSubmintSureCarView viewCallback) {
        super(viewCallback);
    }

    /**
     * No network check runs here; customerId is sent as given, and the outcome arrives only
     * through the observer below.
     */
    public void getDetailCustomer(int customerId) {
        executeRequest(2020, getHttpApi().getDetailInfo(customerId)).subscribe(new BaseNetObserver<OderSubmitDefaultEntity>() {
            @Override
            public void onRequestDataReady(int tag, OderSubmitDefaultEntity obj) {
                if (viewCallback != null) {
                    // The whole response object is handed over, unlike CustomerTaskPersenter,
                    // which passes only obj.data.
                    viewCallback.getDefaultSubmintSureCustomerInfoSucceed(obj);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, OderSubmitDefaultEntity obj) {
                // When resetLogin returns true for error_code, the view gets no error callback.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.getDefaultSubmintSureCustomerInfoError(obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getDefaultSubmintSureCustomerInfoError(error);
                }
            }
        });
    }
}
