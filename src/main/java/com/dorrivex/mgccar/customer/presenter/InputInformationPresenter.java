/*
 * Loads the entered customer detail for one finance case and passes it to an
 * IInputInformationView. InputInformation checks connectivity and reports code 100001 with a
 * localized message when offline. Otherwise it sends getLoadCustomerDetail under request code 333
 * and routes the EntryLoadCustomerDetail result to the view's success or error callback.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IInputInformationView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class InputInformationPresenter extends BasePresenter<IInputInformationView> {
    public InputInformationPresenter(IInputInformationView iView) {
        super(iView);
    }

    /**
     * All three arguments go to the request unchanged; nothing is validated here.
     */
    public void InputInformation(int finance_id, int from, int material_type){
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getInputInformationError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(333,getHttpApi().getLoadCustomerDetail(finance_id, from, material_type))
                   .subscribe(new BaseNetObserver<EntryLoadCustomerDetail>() {
                       @Override
                       public void onRequestDataReady(int requestCode, EntryLoadCustomerDetail response) {
                           if (viewCallback != null) {
                               viewCallback.getInputInformationSucceed(response);
                           }
                       }

                       @Override
                       public void onRequestDataError(int requestCode, EntryLoadCustomerDetail response) {
                           // When resetLogin returns true for the server's error_code, handling
                           // ends here and the view is not told of the failure.
                           boolean result = resetLogin(response.error_code);
                           if (result) {
                               return;
                           }
                           if (viewCallback != null) {
                               // The view receives 333, the request code, as the error code, which
                               // keeps server failures apart from the offline code 100001.
                               viewCallback.getInputInformationError(requestCode, response.error_msg);
                           }
                       }

                       @Override
                       public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                           if (viewCallback != null) {
                               viewCallback.getInputInformationError(requestCode, errorMessage);
                           }
                       }
                   });
    }
}
