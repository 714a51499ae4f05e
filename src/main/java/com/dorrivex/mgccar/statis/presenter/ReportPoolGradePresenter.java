/*
 * Fetches a grade breakdown for one team. It passes the ReportPoolGradeResponse or an error
 * message to the view's getPoolGrade callbacks, passing the srf flag back. A network check guards
 * the request, and errors accepted by resetLogin stop before reaching the view.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.ReportPoolGradeResponse;
import com.dorrivex.mgccar.statis.Iview.IReportPoolGradeView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ReportPoolGradePresenter extends BasePresenter<IReportPoolGradeView>{
    public ReportPoolGradePresenter(IReportPoolGradeView viewCallback) {
        super(viewCallback);
    }
    /**
     * team_id is the only query parameter. srf is captured by the observer and returned in every
     * callback.
     */
    public void getReportPoosGrade(final boolean srf,int team_id){
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {//请检查网络
            // Offline: the view gets code 100001 with a localized message, and the method returns
            // without a request.
            viewCallback.getPoolGradeError(srf,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(505, getHttpApi().getPoolGradeDetail(team_id)).subscribe(new BaseNetObserver<ReportPoolGradeResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, ReportPoolGradeResponse response) {
                if (viewCallback != null) {
                    viewCallback.getPoolGradeSucceed(srf,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ReportPoolGradeResponse response) {
                // If resetLogin returns true, handling ends with no view callback.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getPoolGradeError(srf,requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    viewCallback.getPoolGradeError(srf,requestCode, message);
                }
            }
        });
    }

}
