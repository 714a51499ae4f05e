/*
 * Presenter for a sales and finance statistics home screen: each public method sends one request
 * through executeRequest with its own request code, subscribes a BaseNetObserver and turns the
 * result into a success or error callback on the attached view. Every observer handles three
 * cases. A parsed reply goes to the success callback. A server-side error reply first goes through
 * resetLogin and reaches the view only when that returns false. A transport failure forwards only
 * its message. The four methods after getdailyAdd first check connectivity and report offline
 * through the same error callback.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.ArchiveAddHomeInfoResponse;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleOrderStatisticaListResponse;
import com.dorrivex.mgccar.statis.Iview.IStatisHomeSaleFianceView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

import java.util.Map;

/**
 * The view type parameter fixes which callbacks exist; the viewCallback field read by every
 * observer below comes from BasePresenter.
 */
public class StatisHomeSaleFiancePresenter extends BasePresenter<IStatisHomeSaleFianceView>{

    /**
     * Hands the view to BasePresenter, which keeps it as viewCallback for all later callbacks.
     */
    public StatisHomeSaleFiancePresenter(IStatisHomeSaleFianceView viewCallback) {
        super(viewCallback);
    }

    /**
     * Uses request code 40 and has no connectivity pre-check, unlike the methods after
     * getdailyAdd, so every failure arrives through the observer.
     */
    public void monthReport(String date,int type){
        executeRequest(40, getHttpApi().getMonthReportAddDetail(date,type)).subscribe(new BaseNetObserver<ReportMonthResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportMonthResponse response) {
                if(viewCallback != null){
                    viewCallback.geMonthNewAddSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportMonthResponse response) {
                // When resetLogin returns true, this handler stops and the view gets no error
                // callback for this reply.
                boolean result =resetLogin(response.error_code);
                if(result){
                    return ;
                }
                if(viewCallback != null ){
                    viewCallback.geMonthNewAddError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                if(viewCallback != null ){
                    viewCallback.geMonthNewAddError(requestCode,httpErrorMsg);
                }
            }
        });
    }

    /**
     * Request code 30; type is captured by the observer and handed back with the success and both
     * error callbacks, so a reply can be matched to the type it was requested for.
     */
    public void getdailyAdd(String date,int type){
        executeRequest(30, getHttpApi().getDailyAddDetail(date,type))
                .subscribe(new BaseNetObserver<AddCurrentResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, AddCurrentResponse response) {
                        if(viewCallback != null){
                            viewCallback.getDailAddSucceed(response,type);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, AddCurrentResponse response) {
                        boolean result =resetLogin(response.error_code);
                        if(result){
                            return ;
                        }
                        if(viewCallback != null ){
                            viewCallback.getDailyAddkError(requestCode,response.error_msg,type);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                        if(viewCallback != null ){
                            viewCallback.getDailyAddkError(requestCode,httpErrorMsg,type);
                        }
                    }
                });
    }

    /**
     * srf is not sent to the server; it is passed back unchanged with the success result, while
     * query_type and the two dates go straight into postOrderStatisData under request code 101000.
     */
    public void getFianceStatitis7Info(final boolean srf,final int query_type,final String start_date,final String end_date) {
        // The offline branch runs only when a view is attached: it reports code 100001, not
        // 101000, with the localized network message, and returns before any request is built;
        // with no view the check is skipped and the request is sent.
        if(!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null){
            viewCallback.getFianceStatisError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(101000, getHttpApi().postOrderStatisData(query_type,start_date,end_date)).subscribe(new BaseNetObserver<OrderStatisResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, OrderStatisResponse response) {
                if(viewCallback != null){
                    viewCallback.getFianceStatisSucceed(srf,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, OrderStatisResponse response) {
                boolean result =resetLogin(response.error_code);
                if(result){
                    return ;
                }
                if(viewCallback != null ){
                    viewCallback.getFianceStatisError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                if(viewCallback != null ){
                    viewCallback.getFianceStatisError(requestCode,httpErrorMsg);
                }
            }
        });
    }

    /**
     * Same shape as the method above, with request code 11 and only type forwarded to
     * getAddSaleStatisInfo; srf is echoed back on success.
     */
    public void getSaleStatitisCurrentInfo(final boolean srf,int type) {
        if(!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null){
            viewCallback.getSaleStatisError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(11, getHttpApi().getAddSaleStatisInfo(type)).subscribe(new BaseNetObserver<SaleAddHomeInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, SaleAddHomeInfo response) {
                if(viewCallback != null){
                    viewCallback.getSaleStatisSucceed(srf,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, SaleAddHomeInfo response) {
                boolean result =resetLogin(response.error_code);
                if(result){
                    return ;
                }
                if(viewCallback != null ){
                    viewCallback.getSaleStatisError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                if(viewCallback != null ){
                    viewCallback.getSaleStatisError(requestCode,httpErrorMsg);
                }
            }
        });
    }

    /**
     * Request code 15; note the success callback takes (response, srf), the reverse of
     * getSaleStatisSucceed's (srf, response).
     */
    public void getArchiveInfo(final boolean srf,int type) {
        if(!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null){
            viewCallback.getArchiveError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(15, getHttpApi().getArchiveStatisInfo(type)).subscribe(new BaseNetObserver<ArchiveAddHomeInfoResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ArchiveAddHomeInfoResponse response) {
                if(viewCallback != null){
                    viewCallback.getArchiveSucceed(response,srf);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ArchiveAddHomeInfoResponse response) {
                boolean result =resetLogin(response.error_code);
                if(result){
                    return ;
                }
                if(viewCallback != null ){
                    viewCallback.getArchiveError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                if(viewCallback != null ){
                    viewCallback.getArchiveError(requestCode,httpErrorMsg);
                }
            }
        });
    }

    /**
     * The query map is forwarded to getSaleOrderInfo as given under request code 108, so the
     * caller decides every parameter name and value.
     */
    public void getSaleOrderInfo(final boolean srf,Map<String, Object> map) {
        if(!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null){
            viewCallback.getOrderSaleError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(108, getHttpApi().getSaleOrderInfo(map)).subscribe(new BaseNetObserver<SaleOrderStatisticaListResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, SaleOrderStatisticaListResponse response) {
                if(viewCallback != null){
                    viewCallback.getOrderSaleSucceed(response,srf);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, SaleOrderStatisticaListResponse response) {
                boolean result =resetLogin(response.error_code);
                if(result){
                    return ;
                }
                if(viewCallback != null ){
                    viewCallback.getOrderSaleError(requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int httpResultCode, String httpErrorMsg) {
                if(viewCallback != null ){
                    viewCallback.getOrderSaleError(requestCode,httpErrorMsg);
                }
            }
        });
    }
}
