/*
 * Serves the application state screen with two independent requests that share one view. One
 * fetches the state detail for a finance id under request code 20; the other fetches customer
 * service info for the same kind of id under request code 11. Each method first checks
 * connectivity. When offline and a view is attached, it reports code 100001 with the network-check
 * message instead of sending anything. Callbacks map to matching success and error methods on the
 * view. Server errors are first offered to resetLogin, which can suppress the view callback. The
 * detail request also passes isFresh back unchanged.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IViewStateView;
import com.dorrivex.mgccar.model.CustomerServiceInfo;
import com.dorrivex.mgccar.model.ViewStateResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 申请单状态查看
 */

public class ViewStatePresenter extends BasePresenter<IViewStateView> {

    public ViewStatePresenter(IViewStateView viewCallback) {
        super(viewCallback);
    }

    /**
     * @param finance_id 申请单id
     */
    public void getViewStateDetail(final boolean IsFresh, int finance_id) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            ((IViewStateView) viewCallback).getViewStateError(IsFresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(20,getHttpApi().getViewStates(finance_id)).subscribe(new BaseNetObserver<ViewStateResponse>() {

            @Override
            public void onRequestDataReady(int requestCode, ViewStateResponse response) {
                if (viewCallback != null) {
                    ((IViewStateView) viewCallback).getViewStateSucceed(IsFresh,response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ViewStateResponse response) {
                boolean result = resetLogin(response.error_code);
                if (result) return;
                // Error calls put the code before the message: offline sends 100001, while request
                // failures send requestCode.
                if (viewCallback != null)
                    ((IViewStateView) viewCallback).getViewStateError(IsFresh,requestCode,response.error_msg);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                // The transport errorCode is not forwarded; the view gets requestCode instead.
                if (viewCallback != null)
                    ((IViewStateView) viewCallback).getViewStateError(IsFresh,requestCode,errorMsg);
            }

        });
    }

    /**
     * 获取专员信息
     */
    public void getCustomerServiceInfo(int finance_id){
        // Same offline rule as the detail request: it returns early only when a view is attached.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            ((IViewStateView) viewCallback).getCustomerServiceInfoError(100001,MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(11,getHttpApi().getCustomerService(finance_id)).subscribe(new BaseNetObserver<CustomerServiceInfo>() {

            @Override
            public void onRequestDataReady(int requestCode, CustomerServiceInfo response) {
                if (viewCallback != null) {
                    ((IViewStateView) viewCallback).getCustomerServiceInfoSucceed(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, CustomerServiceInfo response) {
                // Error callbacks for this request carry no isFresh flag, only the code and
                // message.
                boolean result = resetLogin(response.error_code);
                if (result) return;
                if (viewCallback != null)
                    ((IViewStateView) viewCallback).getCustomerServiceInfoError(requestCode,response.error_msg);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                if (viewCallback != null)
                    ((IViewStateView) viewCallback).getCustomerServiceInfoError(requestCode,errorMsg);
            }

        });
    }
}
