/*
 * Fetches resource-pool source clue counts for one team and delivers them to an
 * IAddNewAnalysisDataView. getReportPoosSource checks connectivity, builds an observer, then
 * subscribes it to request code 505. Success calls AddNewAnalysisDataSucceed and the failure paths
 * call AddNewAnalysisDataError, with the boolean srf passed back unchanged.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReportPoolSourceResponse;
import com.dorrivex.mgccar.statis.Iview.IAddNewAnalysisDataView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 新增统计分析，新增本月统计
 */
public class AddNewAnalysisDataPresenter extends BasePresenter<IAddNewAnalysisDataView> {


    public AddNewAnalysisDataPresenter(IAddNewAnalysisDataView viewCallback) {
        super(viewCallback);
    }

    /**
     *  获取资源池来源线索数量
     */
    public void getReportPoosSource(boolean srf, int team_id) {

        // When offline with a view attached, the error is sent with 100001 and no observer is
        // created.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.AddNewAnalysisDataError(srf, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        BaseNetObserver<ReportPoolSourceResponse> myObserver = new BaseNetObserver<ReportPoolSourceResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportPoolSourceResponse reportPoolSourceResponse) {

                if (viewCallback != null) {
                    ((IAddNewAnalysisDataView) viewCallback).AddNewAnalysisDataSucceed(srf, reportPoolSourceResponse);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportPoolSourceResponse reportPoolSourceResponse) {
                // When resetLogin returns true, the error body is not forwarded at all.
                boolean result = resetLogin(reportPoolSourceResponse.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddNewAnalysisDataView) viewCallback).AddNewAnalysisDataError(srf, requestCode, reportPoolSourceResponse.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // This overload has no response object, so only requestCode and the message reach
                // the view; serverCode is unused.
                if (viewCallback != null) {
                    ((IAddNewAnalysisDataView) viewCallback).AddNewAnalysisDataError(srf, requestCode, message);
                }
            }
        };

        // Only team_id is sent with the request; srf stays local and is captured by the observer's
        // callbacks.
        executeRequest(505, getHttpApi().getPoolSourceClueDetail(team_id)).subscribe(myObserver);

    }

}
