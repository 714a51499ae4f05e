/*
 * Fetches clue statistics detail for a given type and status and hands the outcome to an
 * IAddClueView. AddClueStatis checks connectivity first, then subscribes to request code 1 through
 * executeRequest. Success goes to getAddClueSucceed and both failure overloads go to
 * getAddClueError, with the boolean flag passed back unchanged each time.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.AddClueResponse;
import com.dorrivex.mgccar.statis.Iview.IAddClueView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 线索统计详情
 */
public class AddCluePresenter extends BasePresenter<IAddClueView> {
    public AddCluePresenter(IAddClueView viewCallback) {
        super(viewCallback);
    }

    /**
     * 线索统计详情
     */
    public void AddClueStatis(boolean str, int type, int status) {

        // When offline with a view attached, the view gets the fixed code 100001 and the
        // network-check message, and no request is made; with a null view this check does not stop
        // the request.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getAddClueError(str, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(1, getHttpApi().getAddClueDetail(type, status)).subscribe(new BaseNetObserver<AddClueResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddClueResponse addClueResponse) {
                if (viewCallback != null) {
                    ((IAddClueView) viewCallback).getAddClueSucceed(str, addClueResponse);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddClueResponse addClueResponse) {

                // A server error body goes through resetLogin first; when that returns true the
                // view is not told.
                boolean result = resetLogin(addClueResponse.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddClueView) viewCallback).getAddClueError(str, requestCode, addClueResponse.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    ((IAddClueView) viewCallback).getAddClueError(str, requestCode, message);
                }
            }
        });

    }
}
