/*
 * Fetches two things for a contract information screen. One is the loan customer detail for a
 * finance record; the other is the data needed to apply for a contract for an organization and car
 * type. Each method checks connectivity first and reports an offline state with code 100001. It
 * then runs its request through executeRequest and maps the observer's three outcomes onto its own
 * success and error callbacks. The two methods use separate callback pairs and request codes, so
 * their results reach the view through different methods.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IContractInformationView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.ToApplyCompactBean;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ContractInformationPresenter extends BasePresenter<IContractInformationView> {
    public ContractInformationPresenter(IContractInformationView viewCallback) {
        super(viewCallback);
    }

    /**
     * finance_id, status and material_type go unchanged to getLoadCustomerDetail. The view
     * receives the whole EntryLoadCustomerDetail response, not a field of it.
     */
    public void ContractInformation(final int finance_id, int status, int material_type) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getContractInformationError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(323, getHttpApi().getLoadCustomerDetail(finance_id, status, material_type)).subscribe(new BaseNetObserver<EntryLoadCustomerDetail>() {

            @Override
            public void onRequestDataReady(int requestCode, EntryLoadCustomerDetail response) {
                if (viewCallback != null) {
                    viewCallback.getContractInformationSucceed(response);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, EntryLoadCustomerDetail response) {
                // A code that resetLogin accepts ends the callback with no view error. Other codes
                // show the server's error_msg.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.getContractInformationError(requestCode, response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getContractInformationError(requestCode, errorMes);
                }

            }
        });
    }

    /**
     * organizationId is a long here. The view gets the ToApplyCompactBean exactly as returned.
     */
    public void toApplyContract(long organizationId, int carType) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getToApplyCompactError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // 1323 is used only by this method, separate from the 323 used above.
        executeRequest(1323, getHttpApi().getToApplyCompact(organizationId, carType)).subscribe(new BaseNetObserver<ToApplyCompactBean>() {

            @Override
            public void onRequestDataReady(int requestCode, ToApplyCompactBean response) {
                if (viewCallback != null) {
                    viewCallback.getToApplyCompactSucced(response);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, ToApplyCompactBean response) {
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null) {
                    viewCallback.getToApplyCompactError(requestCode, response.error_msg);
                }

            }

            @Override
            public void onRequestDataError(int requestCode, int errorType, String errorMes) {
                if (viewCallback != null) {
                    viewCallback.getToApplyCompactError(requestCode, errorMes);
                }

            }
        });
    }
}
