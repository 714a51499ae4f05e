package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.statis.Iview.IPredetermineView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * Presenter that submits a predetermined car record. The view only learns of success or gets the
 * error message.
 */
public class PredetermineCarInfoPresenter extends BasePresenter<IPredetermineView> {

    public PredetermineCarInfoPresenter(IPredetermineView viewCallback) {
        super(viewCallback);
    }

    /**
     * Every argument goes to createPetermineCar in the same order. No network check or validation
     * happens here.
     */
    public void addPredetermine(int customer_id, int status, String car_time, String color, int pay_type, int brand_id, String brand_name,
                                int series_id, String series_name, int subscription, String remark, int type, int type_id, String type_name) {
        executeRequest(8080, getHttpApi().createPetermineCar(customer_id,
                status, car_time, color, pay_type, brand_id, brand_name, series_id, series_name,
                subscription, remark, type, type_id, type_name)).subscribe(new BaseNetObserver<BaseResponse>() {
            // The response body is not read, so success carries no data to the view.
            @Override
            public void onRequestDataReady(int code, BaseResponse data) {
                if (null != viewCallback) {
                    viewCallback.addPredetermineSucceed();
                }
            }

            @Override
            public void onRequestDataError(int code, BaseResponse errorResponse) {
                // When resetLogin returns true, no error reaches the view.
                boolean result = resetLogin(errorResponse.error_code);
                if (result) {
                    return;
                }
                if (null != viewCallback) {
                    viewCallback.addPredetermineError(errorResponse.error_msg);
                }
            }

            // Neither code nor errorCode is passed on, only errorMsg.
            @Override
            public void onRequestDataError(int code, int errorCode, String errorMsg) {
                if (null != viewCallback) {
                    viewCallback.addPredetermineError(errorMsg);
                }
            }
        });
    }
}
