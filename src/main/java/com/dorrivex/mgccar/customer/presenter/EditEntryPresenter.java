/*
 * Sends edits to an existing entry and loads the second-level car type list, reporting each result
 * to an IEditEntryView. Each of the four methods builds one API call, runs it through
 * executeRequest with its own request code (11, 109, 888, 2021930) and subscribes an observer.
 * That observer forwards success and both kinds of failure to callbacks specific to the method.
 * Parsed error responses first pass through resetLogin, and the view hears nothing when it returns
 * true. EditEntryInfo and getCarType2 check connectivity before sending; EditCommintInfo and
 * edittImgeInfo do not.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IEditEntryView;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 类的用途:编辑进件
 */

public class EditEntryPresenter extends BasePresenter<IEditEntryView> {

    public EditEntryPresenter(IEditEntryView viewCallback) {
        super(viewCallback);
    }

    /**
     * Sends only the finance id and status to commintImge. On success the view gets a bare
     * callback with no response data.
     */
    public void EditCommintInfo(int finance_id, int status) {

        executeRequest(11,
                getHttpApi().commintImge(finance_id, status))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.commintImgeSucceed();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {

                        // When resetLogin returns true for the parsed error_code, this method
                        // makes no view callback, so any waiting state the view set up is not
                        // cleared here.
                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            // The request code, 11 for this call, is passed along with the
                            // server's message.
                            viewCallback.commintImgeError(requestCode,response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.commintImgeError(requestCode,message);
                        }
                    }
                });


    }

    /**
     * Takes 36 values describing the customer, loan, vehicle, product and organisation. In the
     * updateEntryLoad call below, marry moves ahead of modelId and modelName, so the two lists do
     * not share an order.
     */
    public void EditEntryInfo(int finance_id, String user_name, String phone, int id_type, String id_num, int brand_id, String brand_name,
                              int series_id, String series_name, int loan_type, double car_price, double loan_amount, int pay_periods,
                              double rate, int product_id, String product_name, String business_name, String business_license, String address,
                              String remark, int car_type, int product_policy_id, int organization_id, String organization_name, String organization_logo,
                              int status, int isInput,int isGroup,int carUse,long modelId,String modelName,int marry,
                              String carTypeFirstId,String carTypeSecondId,String carTypeFirstName,String carTypeSecondName) {
        // Offline with a view attached, the view gets getInputInformationError with 100001 and the
        // network string, and nothing is sent. With no view, the request goes out anyway.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())&&viewCallback!=null){
            viewCallback.getInputInformationError(100001,MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        // The order runs finance_id through status, then isInput, isGroup, carUse, marry, modelId,
        // modelName and the four car-type fields, and must match updateEntryLoad by position.
        // Several neighbouring int and String arguments share a type, so a swap among them would
        // still compile.
        executeRequest(109,
                getHttpApi().updateEntryLoad(finance_id, user_name, phone, id_type, id_num, brand_id, brand_name,
                        series_id, series_name, loan_type, car_price, loan_amount, pay_periods, rate, product_id, product_name,
                        business_name, business_license, address, remark, car_type, product_policy_id, organization_id,
                        organization_name, organization_logo, status,isInput,isGroup,carUse,marry,
                modelId,modelName,carTypeFirstId,carTypeSecondId,carTypeFirstName,carTypeSecondName))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getInputInformationSucceed();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {

                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            // Failures here go to the view's onRequestDataError, while the offline
                            // path above uses getInputInformationError. The view must handle both
                            // to cover every failure of this call.
                            viewCallback.onRequestDataError(requestCode,response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.onRequestDataError(requestCode,message);
                        }
                    }
                });



    }
    /**
     * Takes the same values as EditEntryInfo plus update_status after status, and sends them to
     * edittLoadDetailImge under request code 888 without a connectivity check.
     */
    public void edittImgeInfo(int finance_id, String user_name, String phone, int id_type, String id_num, int brand_id, String brand_name,
                              int series_id, String series_name, int loan_type, double car_price, double loan_amount, int pay_periods,
                              double rate, int product_id, String product_name, String business_name, String business_license, String address,
                              String remark, int car_type, int product_policy_id, int organization_id, String organization_name, String organization_logo,
                              int status, int update_status, int isInput,int isGroup,int carUse,long modelId, String modelName,
                              int marray, String carTypeFirstId, String carTypeSecondId,
                              String carTypeFirstName, String carTypeSecondName) {

        // Here marray is passed between modelId and modelName. That order matches neither this
        // method's parameters nor the updateEntryLoad call, so each API method's own signature is
        // the reference when editing.
        executeRequest(888,
                getHttpApi().edittLoadDetailImge(finance_id, user_name, phone, id_type, id_num, brand_id, brand_name,
                        series_id, series_name, loan_type, car_price, loan_amount, pay_periods, rate, product_id, product_name,
                        business_name, business_license, address, remark, car_type, product_policy_id, organization_id,
                        organization_name, organization_logo, status, update_status,isInput,isGroup,
                        carUse,modelId,marray,modelName, carTypeFirstId,carTypeSecondId,carTypeFirstName,carTypeSecondName))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            // As with EditCommintInfo, success is only a signal: no response data
                            // is forwarded.
                            viewCallback.edittImgeInfoSucceed();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {

                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.edittImgeInfoError(requestCode,response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.edittImgeInfoError(requestCode,message);
                        }
                    }
                });




    }

    /**
     * Takes no input. The category is fixed to the string "2" through String.valueOf(2), and the
     * result comes back as a CarType2Info.
     */
    public void getCarType2() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())&&viewCallback!=null){
            viewCallback.getCarType2ListError(100001,MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(2021930, getHttpApi().getCarType2(String.valueOf(2)))
                .subscribe(new BaseNetObserver<CarType2Info>() {
                    @Override
                    public void onRequestDataReady(int requestCode, CarType2Info list) {
                        if (viewCallback != null) {
                            viewCallback.getCarType2ListSucceed(list);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, CarType2Info list) {
                        if(resetLogin(list.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            // The offline case reports 100001, while request failures report
                            // 2021930, the request code, so the view can tell them apart by the
                            // first argument.
                            viewCallback.getCarType2ListError(requestCode, list.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.getCarType2ListError(requestCode, message);
                        }

                    }
                });



    }

}
