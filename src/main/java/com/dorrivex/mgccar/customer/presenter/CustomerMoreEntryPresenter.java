/*
 * Looks up further entries for a customer by ID number and hands the resulting list to a view
 * along with the caller's fresh flag. Offline, the view receives code 100001 and a resource
 * message. Online, the request's three outcomes map to one success callback and one error
 * callback.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.ICustomerMoreEntryView;
import com.dorrivex.mgccar.model.CustomerMoreEntry;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomerMoreEntryPresenter extends BasePresenter<ICustomerMoreEntryView> {
    public CustomerMoreEntryPresenter(ICustomerMoreEntryView viewCallback) {
        super(viewCallback);
    }

    /**
     * fresh is final so the anonymous observer can capture it and pass it back in every callback.
     */
    public void getCustomerMoreEntry(final boolean fresh, String id_num) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getCustomerMoreEntryError(fresh, 100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(39, getHttpApi().getCustomerMoreEntry(id_num)).subscribe(new BaseNetObserver<CustomerMoreEntry>() {

            @Override
            public void onRequestDataReady(int requestCode, CustomerMoreEntry response) {
                if (viewCallback != null) {
                    // Only response.list reaches the view, not the whole CustomerMoreEntry object.
                    viewCallback.getCustomerMoreEntrySucceed(fresh, response.list);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, CustomerMoreEntry response) {
                // Server errors that resetLogin accepts stop here. Others reach the view with the
                // request code and error_msg.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.getCustomerMoreEntryError(fresh, requestCode, response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getCustomerMoreEntryError(fresh, requestCode, errorMes);
                }

            }
        });
    }
}
