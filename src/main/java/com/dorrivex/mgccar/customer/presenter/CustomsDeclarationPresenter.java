/*
 * Submits a new declaration built from customer, loan and vehicle details and reports the outcome
 * to an ICustomsDeclarationView. CreateCustomsDeclaration forwards its nineteen arguments in the
 * same order to createCustomerDeclaration and runs the call under request code 44. On success the
 * parsed DeclarationCreateSuccess goes to the view. Both error overloads end at
 * createCustomerDeclarationError, and resetLogin is checked first only when a parsed response came
 * back.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ICustomsDeclarationView;
import com.dorrivex.mgccar.model.DeclarationCreateSuccess;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 类的用途:创建报件
 */

public class CustomsDeclarationPresenter extends BasePresenter<ICustomsDeclarationView>{


    public CustomsDeclarationPresenter(ICustomsDeclarationView viewCallback) {
        super(viewCallback);
    }

    /**
     * No argument is checked here: nulls, empty strings and zero amounts go to the API as given,
     * and car_price and loan_amount are sent as doubles with no rounding. Unlike some presenters
     * below, there is no connectivity check before the request.
     */
    public void CreateCustomsDeclaration(String user_name, String phone, int id_type, String id_num, String address, int loan_type,
                                            String business_license, String business_name, int car_type, int brand_id, String brand_name, int series_id, String series_name,
                                            double car_price, double loan_amount, int pay_periods, String remark, int typeId, String typeName) {
        executeRequest(44,
                getHttpApi().createCustomerDeclaration(user_name, phone, id_type, id_num, address, loan_type,
                        business_license, business_name, car_type, brand_id, brand_name, series_id, series_name,
                        car_price, loan_amount, pay_periods, remark, typeId, typeName))
                .subscribe(new BaseNetObserver<DeclarationCreateSuccess>() {
                    @Override
                    public void onRequestDataReady(int requestCode, DeclarationCreateSuccess response) {

                        if(viewCallback != null){
                            viewCallback.createCustomerDeclarationSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, DeclarationCreateSuccess response) {

                        // When resetLogin returns true the view gets no error callback at all, so
                        // the screen must not rely on one to leave a waiting state.
                        if(resetLogin(response.error_code)){
                            return;
                        }

                        if(viewCallback != null){
                            viewCallback.createCustomerDeclarationError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {

                        if(viewCallback != null){
                            viewCallback.createCustomerDeclarationError(message);
                        }
                    }
                });

    }

}
