/*
 * Sends two contract-related requests and reports each outcome through the same pair of view
 * callbacks. Both methods first check connectivity through NetworkUtil. They then hand the API
 * call to executeRequest and subscribe a BaseNetObserver whose three callbacks map to success, a
 * server error response and a transport error. Because both methods use postContractSuc and
 * postContractError, a view that starts both cannot tell from these callbacks which request
 * finished.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IApplyContractView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.Map;

public class ApplyContractPresenter extends BasePresenter<IApplyContractView> {
    public ApplyContractPresenter(IApplyContractView viewCallback) {
        super(viewCallback);
    }

    /**
     * Passes every argument unchanged, in this order, to postApplyContract, with paramMap last. A
     * successful response carries no data to the view, only the postContractSuc signal.
     */
    public void PosetApplyContract( int finance_id, int status
            , int install_type, int is_update, String remark
            , int organization_id
            , int car_type
            , int gps_count, String gps_install_time, String gps_install_address
            , int gps_install_province, int gps_install_city, int gps_install_country, String gps_install_area
            , int theft_insurance, int theftYear
            , Map<String, String> paramMap
    ){
        // Without a network the request still goes out when no view is attached
        if(!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null){
            // The text comes from the app's string resources, so both methods show the same
            // localized offline message.
            viewCallback.postContractError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Request code 222 is passed here and also by postModifyGPS.
        executeRequest(222, getHttpApi().postApplyContract(finance_id,status,install_type,is_update,remark,organization_id,car_type,gps_count,gps_install_time,gps_install_address,gps_install_province,gps_install_city
        ,gps_install_country, gps_install_area,theft_insurance,theftYear,paramMap)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                // Each callback rechecks viewCallback, so with no view the result is simply
                // dropped.
                if(viewCallback != null){
                    viewCallback.postContractSuc();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                // A server error whose code resetLogin accepts ends here with no view callback.
                // Only other codes show error_msg.
                boolean result = resetLogin(response.error_code);
                if(result) return;
                if(viewCallback != null){
                    viewCallback.postContractError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if(viewCallback != null){
                    viewCallback.postContractError(errorMes);
                }
            }
        });
    }

    /**
     * Sends only the given map through postModifyGPS and reuses the contract callbacks, so to the
     * view its success and failure look the same as for PosetApplyContract.
     */
    public void postModifyGPS(Map<String, String> paramMap) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postContractError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(222, getHttpApi().postModifyGPS(paramMap)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse response) {
                if (viewCallback != null) {
                    viewCallback.postContractSuc();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.postContractError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.postContractError(errorMes);
                }
            }
        });
    }
}
