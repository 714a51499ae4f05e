/*
 * Loads one page of follow-up records for a customer and passes them to an IFollowUpView. Every
 * outcome carries isRefresh, so the view knows which kind of load a result belongs to.
 * folloeUpInfo checks connectivity first, then requests the page under tag 9012. It maps the three
 * observer callbacks to getFollowUpSucceed or getFollowUpError.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.iview.IFollowUpView;
import com.dorrivex.mgccar.model.FollowUpRecordInfo;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Description  请求资方系统跟进记录详情
 */
public class FollowUpRecordPresenter extends BasePresenter<IFollowUpView> {
    public FollowUpRecordPresenter(IFollowUpView iView) {
        super(iView);
    }

    public void folloeUpInfo(final boolean isRefresh, int customer_id, int current_page) {
        // The offline short-cut fires only when a view is attached. When offline with viewCallback
        // null, the condition is false and the request is still sent. Here 100001 sits where
        // requestCode goes in the other getFollowUpError calls.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getFollowUpError(isRefresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // customer_id and current_page go straight to getFollowUpDetailInfo. isRefresh is final so
        // the anonymous observer can read it when the response arrives.
        executeRequest(9012,getHttpApi().getFollowUpDetailInfo(customer_id, current_page)).subscribe(new BaseNetObserver<FollowUpRecordInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, FollowUpRecordInfo response) {
                if (viewCallback != null) {
                    viewCallback.getFollowUpSucceed(isRefresh, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, FollowUpRecordInfo response) {
                // A true resetLogin result ends the handler before getFollowUpError is called.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getFollowUpError(isRefresh,requestCode,response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    // serverCode is ignored; only requestCode and the message reach the view.
                    viewCallback.getFollowUpError(isRefresh,requestCode,message);
                }
            }

        });
    }
}
