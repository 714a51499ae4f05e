/*
 * Sends a default-creation request for a customer, with a pledge flag and brand, series and type
 * names, and passes the outcome to ICreateDefualtView.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ICreateDefualtView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class CreateDefualtPresenter extends BasePresenter<ICreateDefualtView> {
    public CreateDefualtPresenter(ICreateDefualtView viewCallback) {
        super(viewCallback);
    }

    /**
     * Vehicle fields here are names only, unlike the id-and-name pairs sent by
     * CreateCluePresenter; is_with_pledge is an int passed as given.
     */
    public void defaultCreate(int customer_id, int is_with_pledge, String brand_name, String series_name, String type_name) {
        executeRequest(5050, getHttpApi().getCreateDefault(customer_id, is_with_pledge, brand_name, series_name, type_name)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int tag, BaseResponse obj) {
                if (viewCallback != null) {
                    viewCallback.createDefualtSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse obj) {
                // Body errors go through resetLogin first; createDefualtErroe gets error_msg only
                // when it returns false.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.createDefualtErroe(obj.error_msg);
                }
            }

            // This overload has no body, so resetLogin is never consulted and the raw error string
            // goes to the view.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.createDefualtErroe(error);
                }
            }
        });
    }
}
