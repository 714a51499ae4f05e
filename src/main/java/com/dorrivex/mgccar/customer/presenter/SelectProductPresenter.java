/*
 * Checks connectivity for the product selection screen and reports an offline error to the view.
 * When the device is connected, the method returns without any request or callback.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.statis.Iview.ISelectProduceView;
import com.dorrivex.mgccar.util.NetworkUtil;

/**
 * 选择产品
 */

public class SelectProductPresenter extends BasePresenter<ISelectProduceView> {


    public SelectProductPresenter(ISelectProduceView viewCallback) {
        super(viewCallback);
    }

    /**
     * 无网络时回调错误
     */
    public void getSelectProduct(final boolean IsFresh) {
        // Argument order here is isFresh, then code 100001, then the network-check message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            ((ISelectProduceView) viewCallback).getSelectProductError(IsFresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

    }
}
