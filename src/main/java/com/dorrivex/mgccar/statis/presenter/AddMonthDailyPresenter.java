/*
 * Requests this month's group dates for a time string and type and passes them to an
 * IAddMonthDailyView. getMonthNewAddGroup checks connectivity, then subscribes with request code
 * 78. It forwards the MonthGroupNewAddResponse or an error message to the view, passing the
 * boolean flag back in each callback.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.MonthGroupNewAddResponse;
import com.dorrivex.mgccar.statis.Iview.IAddMonthDailyView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * @function 新增本月的每日分组的日期
 */

public class AddMonthDailyPresenter extends BasePresenter<IAddMonthDailyView> {
    public AddMonthDailyPresenter(IAddMonthDailyView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取新增本月的每日分组的日期列表
     */
    public void getMonthNewAddGroup(boolean str, String time, int type) {

        // When offline with a view attached, the view gets 100001 and the network-check text, and
        // the method returns before the request is built.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getAddMonthDatilyInfoError(str, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        executeRequest(78, getHttpApi().getAddMonthGroupDetail(time, type)).subscribe(new BaseNetObserver<MonthGroupNewAddResponse>() {


            @Override
            public void onRequestDataReady(int requestCode, MonthGroupNewAddResponse addCurrentGroupResponse) {
                // The response is delivered as received, and only while viewCallback is non-null.
                if (viewCallback != null) {
                    ((IAddMonthDailyView) viewCallback).getAddMonthDatilyInfoSucceed(str, addCurrentGroupResponse);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, MonthGroupNewAddResponse response) {

                // An error carrying a body goes through resetLogin; only a false result reaches
                // the view, with requestCode and error_msg.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddMonthDailyView) viewCallback).getAddMonthDatilyInfoError(str, requestCode, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    ((IAddMonthDailyView) viewCallback).getAddMonthDatilyInfoError(str, requestCode, message);
                }
            }
        });

    }
}
