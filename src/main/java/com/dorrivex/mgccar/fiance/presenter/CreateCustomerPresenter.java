/*
 * Creates a customer record from twenty-three arguments and reports success or an error message to
 * the view. The arguments pass unchanged to createCustomer in the HTTP API, and the request goes
 * through executeRequest. The observer routes each outcome to createCustomerSucceed or
 * createCustomerError and skips the call when no view is attached.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ICreateCustomerView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class CreateCustomerPresenter extends BasePresenter<ICreateCustomerView> {
    public CreateCustomerPresenter(ICreateCustomerView viewCallback) {
        super(viewCallback);
    }

    /**
     * The argument order differs from CreateCluePresenter.createClue: brand and series come right
     * after origin here. intentiong_level and is_replace have no counterpart there, so the two
     * call sites cannot share an argument list.
     */
    public void CreateCustomer(int status, String name, String phone,
                               int origin, int brand_id, String brand_name,
                               int series_id, String series_name,
                               String intentiong_level, int gender,
                               int occupation_id, int province_id,
                               String province_name, int city_id,
                               String city_name, int county_id,
                               String county_name, int pay_type,
                               int buy_time, int is_replace,
                               String remark, int typeId, String typeName) {
        executeRequest(303, getHttpApi().createCustomer(status, name, phone,
                origin, brand_id, brand_name, series_id, series_name, intentiong_level,
                gender, occupation_id, province_id, province_name,
                city_id, city_name, county_id, county_name, pay_type, buy_time,
                is_replace, remark, typeId, typeName)).subscribe(new BaseNetObserver<BaseResponse>() {
            // BaseResponse carries nothing the view is given, so success is signalled without
            // arguments.
            @Override
            public void onRequestDataReady(int tag, BaseResponse obj) {
                if (viewCallback != null) {
                    viewCallback.createCustomerSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse obj) {
                // A true result from resetLogin suppresses createCustomerError for this body.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.createCustomerError(obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.createCustomerError(error);
                }
            }
        });
    }
}
