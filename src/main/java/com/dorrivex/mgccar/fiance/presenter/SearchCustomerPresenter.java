/*
 * Runs a keyword search for customers and returns the results or an error to an
 * ISearchCustomerView. getSearchCustomer checks connectivity, then sends key under tag 8090 to
 * getHttpApi().getFiancelSearchInfo. The fresh flag is captured by the observer and handed back
 * unchanged with every outcome.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.fiance.iview.ISearchCustomerView;
import com.dorrivex.mgccar.model.SearchCustomerResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class SearchCustomerPresenter extends BasePresenter<ISearchCustomerView> {
    public SearchCustomerPresenter(ISearchCustomerView iView) {
        super(iView);
    }
    /**
     * 搜所客户列表
     *
     * @param fresh 是否刷新
     * @param key   搜索关键字
     */
    public void getSearchCustomer(final boolean fresh, String key) {
        // Offline is reported only when a view is attached, with 100001 in the position the other
        // error calls fill with requestCode. The argument order here is message, code, flag,
        // unlike the follow-up view's flag, code, message.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getSearchCustomerError(MyApplication.getApplication().getString(R.string.str_please_check_your_network), 100001, fresh);
            return;
        }
        // fresh is declared final so the anonymous observer below can read it once the response
        // arrives.
        executeRequest(8090, getHttpApi().getFiancelSearchInfo(key)).subscribe(new BaseNetObserver<SearchCustomerResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, SearchCustomerResponse response) {
                if (viewCallback != null) {
                    viewCallback.getSearchCustomerSuccess(fresh, response);
                }
            }


            @Override
            public void onRequestDataError(int requestCode, SearchCustomerResponse response) {
                // A true resetLogin result suppresses getSearchCustomerError.
                boolean result = resetLogin(response.error_code);
                if (result) {
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getSearchCustomerError(response.error_msg, requestCode, fresh);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                if (viewCallback != null) {
                    // serverCode is ignored; the view receives the message, requestCode and fresh.
                    viewCallback.getSearchCustomerError(message, requestCode, fresh);
                }
            }

        });
    }


}
