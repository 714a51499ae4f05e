/*
 * Submits a customer's edited contact, region and car-choice fields under tag 30300 and reports
 * the outcome to an IEditSureCarInfoView. editSureCarInfo hands its 25 arguments, in order, to
 * getHttpApi().getSureCarEditInfo. The subscribed BaseNetObserver sends success, errors that carry
 * a body, and errors without a body to three different view methods.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.IEditSureCarInfoView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class EditSureCarInforPresenter extends BasePresenter<IEditSureCarInfoView> {
    public EditSureCarInforPresenter(IEditSureCarInfoView iView) {
        super(iView);
    }

    public void editSureCarInfo(int customer_id, int status, String user_name, String phone, int origin,
                                int brand_id, String brand_name, int series_id, String series_name, String intention_level,
                                int gender, int occupation_id, int province_id, String province_name, int city_id,
                                String city_name, int county_id, String county_name, int pay_type, int buy_time,
                                int is_replace, String remark, int typeId, String typeName, int change_type) {
        executeRequest(30300, getHttpApi().getSureCarEditInfo(customer_id, status, user_name, phone, origin,
                    brand_id, brand_name, series_id, series_name, intention_level, gender, occupation_id, province_id,
                    province_name, city_id, city_name, county_id, county_name, pay_type, buy_time, is_replace,
                    remark, typeId, typeName, change_type)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                // viewCallback can be null, so each view call in this observer is guarded and is
                // dropped when no view is attached.
                if (viewCallback != null) {
                    viewCallback.editSureCarInfoSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // When resetLogin returns true for the error_code, the handler returns early and
                // editSureCarInfoError is not called. Otherwise requestCode travels to the view
                // together with error_msg.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.editSureCarInfoError(requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // Unlike the case with a body, this one reports through the view's general
                // onRequestDataError rather than editSureCarInfoError. A view must handle both
                // methods to see every failure here, and serverCode is dropped.
                if (viewCallback != null) {
                    viewCallback.onRequestDataError(requestCode, message);
                }
            }
        });
    }
}
