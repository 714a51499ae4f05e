/*
 * Creates a new loan entry and loads car type data for an INewLoadView. addNewLoadInfo forwards
 * its thirty-five arguments unchanged to addEntryLoad under request code 29 and reports the
 * CreateNewLoadSucceed result through createLoadInfoSuccess or createLoadInfoError. getCarType2
 * requests car type data under request code 2021930 and reports through the getCarType2List
 * callbacks. Both methods check connectivity first and report code 100001 with a localized message
 * when offline, and both let resetLogin absorb server errors before the view is told.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.INewLoadView;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.model.CreateNewLoadSucceed;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class NewLoadPresenter extends BasePresenter<INewLoadView> {
    public NewLoadPresenter(INewLoadView iView) {
        super(iView);
    }

    /**
     * No value is validated or converted here, and every value reaches addEntryLoad in declared
     * order. Many neighbours share a type (the int ids, the three doubles, the name strings), so a
     * caller that swaps two of them still compiles and sends the wrong data. organizationName and
     * organization_name are separate parameters, and both are sent.
     */
    public void addNewLoadInfo(String name,
                               String mobile,
                               int idType,
                               String idNumber,
                               int brandId,
                               String brandName,
                               int seriesId,
                               String seriesName,
                               int loanType,
                               double carPrice,
                               double financeAmount,
                               int year,
                               double rate,
                               int productId,
                               String productName,
                               String organizationCode,
                               String organizationLicense,
                               String organizationName,
                               String remark,
                               int car_type,
                               int product_policy_id,
                               int organization_id,
                               String organization_name,
                               String organization_logo,
                               int status,
                               int isInput,
                               int isGroup, int carUse,long car_ids,
                               String car_names, int isFirstLoan, String over_owner_id, String over_owner_second_id, String over_first_car_name, String over_second_car_name) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.createLoadInfoError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The argument list mirrors the parameter list one for one, so adding or reordering a
        // field means changing this call and the API method together.
        executeRequest(29, getHttpApi().addEntryLoad(name, mobile, idType, idNumber, brandId,
                brandName, seriesId, seriesName, loanType, carPrice, financeAmount, year, rate,productId,
                productName, organizationCode, organizationLicense, organizationName, remark, car_type, product_policy_id, organization_id, organization_name, organization_logo, status, isInput, isGroup, carUse,car_ids,
                car_names, isFirstLoan, over_owner_id, over_owner_second_id, over_first_car_name, over_second_car_name))
                .subscribe(new BaseNetObserver<CreateNewLoadSucceed>() {
                    @Override
                    public void onRequestDataReady(int requestCode, CreateNewLoadSucceed response) {
                        if (viewCallback != null) {
                            viewCallback.createLoadInfoSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, CreateNewLoadSucceed response) {
                        // The server's error_code goes to resetLogin first, and when it returns
                        // true the view gets no createLoadInfoError.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            // The view sees 29, the request code, as the error code, which keeps
                            // server failures apart from the offline code 100001.
                            viewCallback.createLoadInfoError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                        if (viewCallback != null) {
                            viewCallback.createLoadInfoError(requestCode, errorMessage);
                        }
                    }
                });
    }
    /**
     * Takes no input; the request always asks getCarType2 for the string "2", built from
     * String.valueOf(2).
     */
    public void getCarType2(){
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getCarType2ListError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 2021930 is what the view receives as the error code for this request's
        // server and transport failures.
        executeRequest(2021930, getHttpApi().getCarType2(String.valueOf(2)))
                .subscribe(new BaseNetObserver<CarType2Info>() {
                    @Override
                    public void onRequestDataReady(int requestCode, CarType2Info response) {
                        if (viewCallback != null) {
                            viewCallback.getCarType2ListSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, CarType2Info response) {
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getCarType2ListError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                        // statusCode is dropped; only requestCode and the message reach the view.
                        if (viewCallback != null) {
                            viewCallback.getCarType2ListError(requestCode, errorMessage);
                        }
                    }
                });
    }
}
