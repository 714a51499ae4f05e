/*
 * Backs a sales statistics home screen with three independent requests to an ISaleStatisHomeView:
 * pool counts, add-sale statistics by type, and other statistics by type. Each request has its own
 * success and error callback pair on the view. getSalePoolInfo is the only one that checks
 * connectivity before sending. The first two unwrap response.list before passing it to the view,
 * and the third passes the whole response object.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleHomeOtherResponse;
import com.dorrivex.mgccar.model.SalePoolInfo;
import com.dorrivex.mgccar.statis.Iview.ISaleStatisHomeView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class SaleStatisHomePresenter extends BasePresenter<ISaleStatisHomeView> {

    public SaleStatisHomePresenter(ISaleStatisHomeView viewCallback) {
        super(viewCallback);
    }


    /**
     * Takes no arguments. With no network and a view attached, getSalePoolInfoError receives code
     * 100001 and the request is skipped.
     */
    public void getSalePoolInfo() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getSalePoolInfoError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The literal 2 is always the argument sent to getSaleHomePoolNum, and 101 is the request
        // code.
        executeRequest(101, getHttpApi().getSaleHomePoolNum(2))
                .subscribe(new BaseNetObserver<SalePoolInfo>() {
                    @Override
                    public void onRequestDataReady(int requestCode, SalePoolInfo response) {
                        // Only the list field reaches the view, and any other fields of
                        // SalePoolInfo are discarded here.
                        if (viewCallback != null)
                            viewCallback.getSalePoolInfoSucceed(response.list);

                    }

                    @Override
                    public void onRequestDataError(int requestCode, SalePoolInfo baseResponse) {
                        // If resetLogin returns true for error_code, the view is not notified.
                        boolean result = resetLogin(baseResponse.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.getSalePoolInfoError(requestCode, baseResponse.error_msg);
                    }

                    // requestCode, not errorCode, goes to the view along with the message.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.getSalePoolInfoError(requestCode, errorMsg);
                    }
                });
    }


    /**
     * No connectivity check happens here, so an offline device reports failure only through the
     * observer's error callbacks. type is passed to the API unchanged under request code 11.
     */
    public void getAddSaleStatisInfo(int type) {
        executeRequest(11, getHttpApi().getAddSaleStatisInfo(type))
                .subscribe(new BaseNetObserver<SaleAddHomeInfo>() {
                    @Override
                    public void onRequestDataReady(int requestCode, SaleAddHomeInfo response) {

                        // As in getSalePoolInfo, only response.list is handed to
                        // saleStatisSucceed.
                        if (viewCallback != null)
                            viewCallback.saleStatisSucceed(response.list);
                    }

                    @Override
                    public void onRequestDataError(int requestCode, SaleAddHomeInfo response) {

                        // A true result from resetLogin stops handling before saleStatisError.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.saleStatisError(requestCode, response.error_msg);
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.saleStatisError(requestCode, errorMsg);
                    }
                });
    }


    /**
     * Like getAddSaleStatisInfo, it sends type directly with code 910 and does not check the
     * network first.
     */
    public void getOtherStatisInfo(int type) {
        executeRequest(910, getHttpApi().getOtherStatisInfo(type))
                .subscribe(new BaseNetObserver<SaleHomeOtherResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, SaleHomeOtherResponse response) {

                        // Unlike the other two requests, this one passes the entire
                        // SaleHomeOtherResponse to the view.
                        if (viewCallback != null)
                            viewCallback.otherStatisSucceed(response);
                    }

                    @Override
                    public void onRequestDataError(int requestCode, SaleHomeOtherResponse response) {

                        // When resetLogin returns true, otherStatisError is not called.
                        boolean result = resetLogin(response.error_code);
                        if (result) return;
                        if (viewCallback != null)
                            viewCallback.otherStatisError(requestCode, response.error_msg);
                    }

                    // errorCode is not forwarded, and the view gets requestCode and errorMsg.
                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                        if (viewCallback != null)
                            viewCallback.otherStatisError(requestCode, errorMsg);
                    }
                });
    }
}
