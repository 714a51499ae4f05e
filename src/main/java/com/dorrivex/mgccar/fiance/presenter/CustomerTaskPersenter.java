/*
 * Serves two independent requests to the same CustomerTaskView: a paged task list for a given day
 * and a header value set. Both methods have the same shape. First an offline check reports code
 * 100001 at once. Otherwise executeRequest runs, and its observer unwraps obj.data on success or
 * forwards requestCode and a message on failure.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.iview.CustomerTaskView;
import com.dorrivex.mgccar.model.CustomerTaskInfo;
import com.dorrivex.mgccar.model.TimeNumResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomerTaskPersenter extends BasePresenter<CustomerTaskView> {
    public CustomerTaskPersenter(CustomerTaskView viewCallback) {
        super(viewCallback);
    }

    /**
     * today is passed to getCustomerTaskInfo as a string without parsing, together with
     * current_page.
     */
    public void getCusTaskList(final boolean isRefresh,int current_page, String today) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getCustomerTaskErroe(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(891, getHttpApi().getCustomerTaskInfo(current_page, today)).subscribe(new BaseNetObserver<CustomerTaskInfo>() {
            @Override
            public void onRequestDataReady(int tag, CustomerTaskInfo obj) {
                if (viewCallback != null) {
                    // Only obj.data reaches the view, not the wrapper, so the view never sees the
                    // response's own fields such as error_code.
                    viewCallback.getCustomerTaskSucceed(isRefresh,obj.data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CustomerTaskInfo obj) {
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.getCustomerTaskErroe(isRefresh,requestCode, obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getCustomerTaskErroe(isRefresh,requestCode, error);
                }
            }
        });
    }


    /**
     * Unlike getCusTaskList, no refresh flag is involved; the request always sends getTaskHead(0),
     * and the success callback receives TimeNumResponse.data.
     */
    public void getCusTaskHead() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // Offline errors put 100001 where the observer paths pass requestCode, so the view
            // sees the same two-argument shape either way.
            viewCallback.getCustomerTaskHeadError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(9010, getHttpApi().getTaskHead(0)).subscribe(new BaseNetObserver<TimeNumResponse>() {
            @Override
            public void onRequestDataReady(int tag, TimeNumResponse obj) {
                if (viewCallback != null) {
                    viewCallback.getCustomerTaskHeadSucceed(obj.data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, TimeNumResponse obj) {
                // A true result from resetLogin ends handling without calling
                // getCustomerTaskHeadError.
                boolean result = resetLogin(obj.error_code);
                if (result) return;

                if (viewCallback != null) {
                    viewCallback.getCustomerTaskHeadError(requestCode, obj.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String error) {
                if (viewCallback != null) {
                    viewCallback.getCustomerTaskHeadError(requestCode, error);
                }
            }
        });
    }
}
