/*
 * Adds vehicle purchase information for a customer and reports success or an error message to an
 * ITrafficView. TrafficInformation forwards its 18 arguments, in order, to
 * getHttpApi().addTrafficInformation under tag 7979. Both error paths end in
 * trafficInformationError, which receives only a message.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ITrafficView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * Description  添加车辆信息接口
 */
public class TrafficInformationPresenter extends BasePresenter<ITrafficView> {
    public TrafficInformationPresenter(ITrafficView iView) {
        super(iView);
    }

    /**
     * subscription, car_price and reduced_price are doubles and go out as given, with no rounding
     * or range check here. is_insure and insure_deadline are passed independently, so this method
     * does not tie one to the other.
     */
    public void TrafficInformation(int customer_id, int status, String car_time, String color, int pay_type, int brand_id, String brand_name, int series_id, String series_name, double subscription, double car_price, double reduced_price, int is_insure, String insure_deadline, String remark, int type,int typeId,String typeName) {
        executeRequest(7979, getHttpApi().addTrafficInformation(customer_id, status, car_time, color, pay_type, brand_id, brand_name, series_id, series_name, subscription, car_price, reduced_price, is_insure, insure_deadline, remark, type,typeId,typeName)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                if (viewCallback != null) {
                    viewCallback.trafficInformationSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // When resetLogin returns true, the handler stops before trafficInformationError
                // is called.
                boolean result =  resetLogin(response.error_code);
                if(result){
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.trafficInformationError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // requestCode and serverCode are not passed on, so the view cannot tell which
                // request or status failed.
                if (viewCallback != null) {
                    viewCallback.trafficInformationError(message);
                }
            }

        });
    }
}
