/*
 * Creates a sales group from a category id and team name, and tells an ISaleCreateGroupView the
 * outcome. CreateSaleGroupName checks connectivity before making the request. Its observer routes
 * success to createGroupSucceed and both error overloads to createGroupError with a code and
 * message.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.personal.iview.ISaleCreateGroupView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 销售部 创建小组页面
 */

public class SaleCreateGroupPresenter extends BasePresenter<ISaleCreateGroupView> {

    public SaleCreateGroupPresenter(ISaleCreateGroupView viewCallback) {
        super(viewCallback);
    }

    // 创建销售小组
    public void CreateSaleGroupName(int category_id, String team_name) {
        // Offline with a view attached, the view receives 100001 and the localized network message
        // and the method returns. With a null view the request is made anyway.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) &&
                viewCallback != null) {
            viewCallback.createGroupError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(10, getHttpApi().SaleCreateGroup(category_id, team_name)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse result) {
                if (viewCallback != null) {
                    viewCallback.createGroupSucceed();
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse result) {
                // When resetLogin returns true for this error_code, handling ends here without a
                // view callback.
                boolean reset = resetLogin(result.error_code);
                if (reset) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.createGroupError(requestCode, result.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int error_code, String error_msg) {
                if (viewCallback != null) {
                    viewCallback.createGroupError(requestCode, error_msg);
                }
            }
        });
    }

}
