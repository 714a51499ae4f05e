/*
 * Loads two kinds of daily grouped statistics for an IAddCurrentDayView. getDailyList fetches one
 * group's daily list with request code 100, and getAddCurrentDayInfo fetches the day's group
 * detail with request code 2. Both follow the same shape: a connectivity check on the inherited
 * context, then an observer whose success and two error overloads forward to the view only while
 * viewCallback is non-null. getDailyList carries type, teamid and the caller's listBean through to
 * its callbacks untouched, so the view receives them alongside the result.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.model.AddCurrentGroupResponse;
import com.dorrivex.mgccar.model.StaticsDailyListBean;
import com.dorrivex.mgccar.statis.Iview.IAddCurrentDayView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 新增当日
 */
public class AddCurrentDayPresenter extends BasePresenter<IAddCurrentDayView> {
    public AddCurrentDayPresenter(IAddCurrentDayView viewCallback) {
        super(viewCallback);
    }

    /**
     * 获取每日分组列表
     */
    public void getDailyList(String time, int type, int teamid, AddCurrentGroupResponse.ListBean listBean) {

        // When offline with a view attached, it reports 100001 together with type and teamid, and
        // returns before any request is built.
        if (!NetworkUtil.isNetworkConnected(context) && viewCallback != null) {
            viewCallback.getDailyListError(type, teamid, 100001, context.getString(R.string.str_please_check_your_network));
            return;
        }
        BaseNetObserver<StaticsDailyListBean> dailyListBeanMyObserver = new BaseNetObserver<StaticsDailyListBean>() {
            @Override
            public void onRequestDataReady(int requestCode, StaticsDailyListBean staticsDailyListBean) {
                // listBean plays no part in the request; it is handed back to the view together
                // with the response.
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getDailyListSuccess(type, teamid, staticsDailyListBean, listBean);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, StaticsDailyListBean staticsDailyListBean) {
                // If resetLogin returns true the error is dropped; otherwise the view gets code 0
                // here, not requestCode, along with the server's error_msg.
                boolean result = resetLogin(staticsDailyListBean.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getDailyListError(type, teamid, 0, staticsDailyListBean.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // Failures that carry only a message pass requestCode instead, and serverCode is
                // ignored.
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getDailyListError(type, teamid, requestCode, message);
                }
            }
        };
        // The observer is built first and only subscribed here, so nothing is sent until this line
        // runs.
        executeRequest(100, getHttpApi().getStaticsDailyList(time, type, teamid)).subscribe(dailyListBeanMyObserver);

    }

    /**
     * 新增日分组
     */
    public void getAddCurrentDayInfo(boolean str, String time, int type) {

        if (!NetworkUtil.isNetworkConnected(context) && viewCallback != null) {
            viewCallback.getCurrentDayError(str, 100001, context.getString(R.string.str_please_check_your_network));
            return;
        }

        BaseNetObserver<AddCurrentGroupResponse> addCurrentGroupResponseMyObserver = new BaseNetObserver<AddCurrentGroupResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, AddCurrentGroupResponse addCurrentResponse) {
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getCurrentDaySucceed(str, addCurrentResponse);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, AddCurrentGroupResponse addCurrentResponse) {
                // Unlike getDailyList, this error path passes requestCode to the view rather than
                // 0.
                boolean result = resetLogin(addCurrentResponse.error_code);
                if (result) return;
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getCurrentDayError(str, requestCode, addCurrentResponse.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    ((IAddCurrentDayView) viewCallback).getCurrentDayError(str, requestCode, message);
                }
            }
        };

        executeRequest(2, getHttpApi().getDailyDailyTeamDetail(time, type)).subscribe(addCurrentGroupResponseMyObserver);

    }

}
