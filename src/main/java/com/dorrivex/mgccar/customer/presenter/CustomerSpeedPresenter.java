/*
 * Loads a customer's progress for one finance record and reports it to an ICustomerSpeedView.
 * getCustomerSpeed hands request code 66 and the customerSpeed call to executeRequest, then
 * subscribes an observer. Each of its three callbacks checks the view callback for null before
 * forwarding. A parsed error response first goes through resetLogin and reaches the view only when
 * that returns false.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ICustomerSpeedView;
import com.dorrivex.mgccar.model.ScheDetail;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 客户进度
 */
public class CustomerSpeedPresenter extends BasePresenter<ICustomerSpeedView> {

    public CustomerSpeedPresenter(ICustomerSpeedView viewCall) {
        super(viewCall);
    }

    /**
     * 获取客户进度数据
     * @param finance_id 客户id
     */
    public void getCustomerSpeed(int finance_id) {
        executeRequest(66, getHttpApi().customerSpeed(finance_id))
                .subscribe(new BaseNetObserver<ScheDetail>() {
                    @Override
                    public void onRequestDataReady(int requestCode, ScheDetail response) {
                        if(viewCallback != null){
                            // Only the data field of ScheDetail goes to the view, not the wrapper
                            // with its error fields.
                            viewCallback.getCustomerSpeedSuccess(response.data);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, ScheDetail response) {
                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if(viewCallback != null){
                            viewCallback.getCustomerSpeedError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        // Unlike the parsed-response overload above, this path skips resetLogin
                        // and passes the message straight on. serverCode is not forwarded.
                        if(viewCallback != null){
                            viewCallback.getCustomerSpeedError(message);
                        }
                    }
                });

    }
}
