/*
 * Fetches two report-analysis datasets for a period, the new-additions detail and the clue source
 * with intent grade, and forwards each result to IAddNewReportAnalysisView. Each method sends one
 * request through executeRequest and subscribes an observer that calls the view's success or error
 * method after a null check on viewCallback. No connectivity check is made, so a request is always
 * issued.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.AddNewReportAnalysisResponse;
import com.dorrivex.mgccar.model.ClueSourcerAnalysisResponse;
import com.dorrivex.mgccar.statis.Iview.IAddNewReportAnalysisView;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class AddNewReportPresenter extends BasePresenter<IAddNewReportAnalysisView> {

    public AddNewReportPresenter(IAddNewReportAnalysisView view) {
        super(view);
    }

    // type     0表示手动选择区间日期 1表示周 2表示月 3表示季度(周月季度是默认的日期的)(进入页面是默认的当月1号)
    public void getAdd(String time, int type) {
        // Request code 92 tags this call; time and type go to getAddReportDetail unchanged, with
        // type 0 a manual range and 1 to 3 the default week, month and quarter.
        executeRequest(92, getHttpApi().getAddReportDetail(time, type)).subscribe(new BaseNetObserver<AddNewReportAnalysisResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddNewReportAnalysisResponse response) {
                if (viewCallback != null) {
                    viewCallback.getReportAddInfoSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddNewReportAnalysisResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // When resetLogin returns true, the view is not notified; otherwise error_msg is
                // forwarded with the request code.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getReportAddInfoError(requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    // Both failure paths report requestCode (92), so the view cannot tell an error
                    // body from a transport failure by code alone.
                    viewCallback.getReportAddInfoError(requestCode, message);
                }
            }
        });
    }

    // type 0代表时间区间统计，1代表周，2代表月
    public void ClueSourceIntentGrade(boolean isRefresh, String time, int type) {
        // Request code 93 tags this call; isRefresh does not affect the request and is only passed
        // back to the view.
        executeRequest(93, getHttpApi().getSourceGrsdeDetail(time, type)).subscribe(new BaseNetObserver<ClueSourcerAnalysisResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ClueSourcerAnalysisResponse response) {
                if (viewCallback != null) {
                    // Echoing isRefresh lets the view decide whether to replace or extend its data
                    // without keeping its own state.
                    viewCallback.getClueSourceSucceed(isRefresh, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ClueSourcerAnalysisResponse response) {
                //在此处进行错误判断
                boolean result = resetLogin(response.error_code);
                // A true result from resetLogin ends handling before the view's error method is
                // called.
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getClueSourceError(isRefresh, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getClueSourceError(isRefresh, requestCode, message);
                }
            }
        });
    }
}
