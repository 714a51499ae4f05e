/*
 * Sends the full sure-car detail for a customer under tag 9021 and reports the outcome to an
 * IEditSureCarPresenterView. EditSureCarInfo forwards its 28 arguments, in order, to
 * getHttpApi().editSureCarDetail. Compared with the clue edit it adds car_time, color and
 * subscription, and it places pay_type after them, so callers must keep that order.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.IEditSureCarPresenterView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class EditSureCarPresenter extends BasePresenter<IEditSureCarPresenterView> {
    public EditSureCarPresenter(IEditSureCarPresenterView iView) {
        super(iView);
    }

    public void EditSureCarInfo(int customer_id, int status, String user_name, String phone, int origin, int brand_id, String brand_name, int series_id, String series_name, String intention_level, int gender, int occupation_id, int province_id, String province_name, int city_id, String city_name, int county_id, String county_name,  int buy_time, int is_replace,String remark, String car_time, String color, int pay_type, int subscription,int typeId,String typeName,int change_type) {
        // Every parameter is positional and many share a type. Swapping two int or String
        // arguments still compiles but sends the wrong field, so this call keeps the parameter
        // order exactly.
        executeRequest(9021, getHttpApi().editSureCarDetail(customer_id, status, user_name, phone, origin, brand_id, brand_name, series_id, series_name, intention_level, gender, occupation_id, province_id, province_name, city_id, city_name, county_id, county_name, buy_time, is_replace, remark, car_time, color, pay_type, subscription, typeId, typeName, change_type)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                if (viewCallback != null) {
                    viewCallback.editSureSureCarSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // A true result from resetLogin ends the handler without telling the view.
                // Otherwise the view gets requestCode and error_msg.
                boolean result =  resetLogin(response.error_code);
                if(result){
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.editSureSureCarError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // Both error paths end in editSureSureCarError with the same shape, so the view
                // cannot tell an error with a body from one without. serverCode is discarded.
                if (viewCallback != null) {
                    viewCallback.editSureSureCarError(requestCode,message);
                }
            }
        });
    }

}
