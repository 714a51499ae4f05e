/*
 * With no network, getCluePoolInfo reports error code 100001 and the localized check-network
 * message to the view, along with the isRefresh flag it was given.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.ICustomerDetailListView;
import com.dorrivex.mgccar.util.NetworkUtil;

public class CustomerDetailListPresenter extends BasePresenter<ICustomerDetailListView> {

    public CustomerDetailListPresenter(ICustomerDetailListView viewCallback) {
        super(viewCallback);
    }

    public void getCluePoolInfo(final boolean isRefresh) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())) {
            if (viewCallback != null) {
                // Here the null check on the view sits inside the offline branch, so the early
                // return happens offline even when no view is set.
                viewCallback.getLoadCustomerDetaolError(isRefresh, 100001
                        , MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            }
            return;
        }
    }
}
