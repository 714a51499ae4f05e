/*
 * Fetches one page of defeat statistics, filtered by type and status, for an IAddDefeatView.
 * getAddDefeat returns early when offline with a view attached. Otherwise it subscribes to request
 * code 1 and sends the response or the error message to the view, passing the boolean flag back
 * unchanged each time.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddDefeatResponse;
import com.dorrivex.mgccar.statis.Iview.IAddDefeatView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 战败统计
 */
public class AddDefeatStatisPresenter extends BasePresenter<IAddDefeatView> {
    public AddDefeatStatisPresenter(IAddDefeatView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取战败统计详情
     */
    public void getAddDefeat(boolean str, int type, int status, int current_page) {

        // current_page goes straight into the request; this presenter keeps no paging state, so
        // the caller has to supply each page number.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getDefeatClueError(str, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(1, getHttpApi().getAddCDefeatDetail(type, status, current_page)).subscribe(new BaseNetObserver<AddDefeatResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddDefeatResponse response) {
                if (viewCallback != null) {
                    ((IAddDefeatView) viewCallback).getDefeatClueSucceed(str, response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddDefeatResponse response) {
                // An error body reaches the view only when resetLogin returns false.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddDefeatView) viewCallback).getDefeatClueError(str, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // The serverCode argument is ignored; the view sees only requestCode and the
                // message.
                if (viewCallback != null) {
                    ((IAddDefeatView) viewCallback).getDefeatClueError(str, requestCode, message);
                }
            }
        });

    }
}
