/*
 * Submits, edits, fast-creates and fast-edits funding requests, and reports results to an
 * IRequestFundsView. Each of the four public methods follows the same path. A connectivity check
 * returns early with the fixed code 100001, then a call goes through executeRequest under that
 * method's own request code. An observer maps success, server errors and transport errors onto a
 * pair of view callbacks. Server errors first go to resetLogin and are dropped when it returns
 * true. The error callbacks here take the message first and the code second.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IRequestFundsView;
import com.dorrivex.mgccar.model.RequestFundsSucceedResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.Map;

/**
 * 请款
 */

public class RequestFundsPresenter extends BasePresenter<IRequestFundsView> {

    public RequestFundsPresenter(IRequestFundsView viewCallback) {
        super(viewCallback);
    }

    /**
     * Builds a new request from twenty-two positional values and forwards them unchanged and in
     * order to commintapply_account. Adding or reordering a parameter here must be mirrored in
     * that API method. The amounts are doubles passed as they are, with no rounding in this code.
     */
    public void addRequestFunds(int finance_id, int status, int car_type, double car_loan_charge,
                                int pledge_province_id, int pledge_city_id, int pledge_county_id,
                                String pledge_province, String pledge_city, String pledge_county,
                                int account_type, String account_use, String pay_account, String pay_name,
                                String pay_open_bank, double gps_rebate, double insurance, double purchase_tax,
                                String request_payout_remark,
                                int organization_id, String receiptCity, int bankType) {
        // The offline return needs an attached view. The code 100001 goes in the second argument
        // because postRequestFundsErrors takes the message first.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postRequestFundsErrors(MyApplication.getApplication().getString(R.string.str_please_check_your_network),
                    100001);
            return;
        }
        // Request code 18181 tags this submission. The success response is typed
        // RequestFundsSucceedResponse and is passed whole to the view.
        executeRequest(18181, getHttpApi().commintapply_account(finance_id, status, car_type, car_loan_charge,
                pledge_province_id, pledge_city_id, pledge_county_id, pledge_province, pledge_city, pledge_county,
                account_type, account_use, pay_account, pay_name, pay_open_bank, gps_rebate, insurance, purchase_tax,
                request_payout_remark, organization_id, receiptCity, bankType))
                .subscribe(new BaseNetObserver<RequestFundsSucceedResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, RequestFundsSucceedResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postRequestFundsSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, RequestFundsSucceedResponse response) {
                        // A true result from resetLogin ends handling, so postRequestFundsErrors
                        // is not called for that response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.postRequestFundsErrors(response.error_msg, requestCode);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.postRequestFundsErrors(error_msg, requestCode);
                        }
                    }
                });
    }

    /**
     * Takes the same values as addRequestFunds plus advance_id in second position. All
     * twenty-three are forwarded in this order to editCommint on the API, so the two signatures
     * must change together.
     */
    public void editCommint(int finance_id, int advance_id, int status, int car_type, double car_loan_charge,
                            int pledge_province_id, int pledge_city_id, int pledge_county_id,
                            String pledge_province, String pledge_city, String pledge_county,
                            int account_type, String account_use, String pay_account,
                            String pay_name, String pay_open_bank, double gps_rebate, double insurance, double purchase_tax,
                            String request_payout_remark,
                            int organization_id, String receiptCity, int bankType) {
        // The offline case is reported through postRequestFundsErrors, the same callback
        // addRequestFunds uses. Server and transport errors below go to
        // postAgainRequestFundsErrors instead.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postRequestFundsErrors(MyApplication.getApplication().getString(R.string.str_please_check_your_network),
                    100001);
            return;
        }
        // This method uses request code 1099 and a plain BaseResponse. Success is signalled
        // through postAgainRequestFundsSuccess with no payload.
        executeRequest(1099, getHttpApi().editCommint(finance_id, advance_id, status, car_type, car_loan_charge,
                pledge_province_id, pledge_city_id, pledge_county_id, pledge_province, pledge_city, pledge_county,
                account_type, account_use, pay_account, pay_name, pay_open_bank, gps_rebate, insurance, purchase_tax,
                request_payout_remark, organization_id, receiptCity, bankType))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postAgainRequestFundsSuccess();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {
                        // When resetLogin returns true, postAgainRequestFundsErrors is skipped for
                        // this response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.postAgainRequestFundsErrors(response.error_msg, requestCode);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.postAgainRequestFundsErrors(error_msg, requestCode);
                        }
                    }
                });

    }

    /**
     * Sends a caller-built parameter map unchanged to postFastLoadCreate. Which keys must be
     * present is left to the caller and the API, and nothing is checked here.
     */
    public void postFastCreate(Map<String, Object> params) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postFastCreateError(MyApplication.getApplication().getString(R.string.str_please_check_your_network),
                    100001);
            return;
        }
        // Request code 111 tags the call. On success the raw BaseResponse goes to
        // postFastCreateSuccess.
        executeRequest(111, getHttpApi().postFastLoadCreate(params))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postFastCreateSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {
                        // A true result from resetLogin stops postFastCreateError from firing for
                        // this response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.postFastCreateError(response.error_msg, requestCode);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.postFastCreateError(error_msg, requestCode);
                        }
                    }
                });
    }

    /**
     * Same flow as postFastCreate, but against postFastLoadEdit under request code 1201, and it
     * reports through the postFastEdit callbacks, including for the offline case.
     */
    public void postFastEdit(Map<String, Object> params) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.postFastEditError(MyApplication.getApplication().getString(R.string.str_please_check_your_network),
                    100001);
            return;
        }
        executeRequest(1201, getHttpApi().postFastLoadEdit(params))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse response) {
                        if (viewCallback != null) {
                            viewCallback.postFastEditSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse response) {
                        // When resetLogin returns true, the view gets no postFastEditError for
                        // this response.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.postFastEditError(response.error_msg, requestCode);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error_msg) {
                        if (viewCallback != null) {
                            viewCallback.postFastEditError(error_msg, requestCode);
                        }
                    }
                });
    }
}
