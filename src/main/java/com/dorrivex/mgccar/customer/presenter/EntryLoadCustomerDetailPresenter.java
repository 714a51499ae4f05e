/*
 * Loads the detail of an entry for display and passes it to an IEntryLoadCustomerDetailView.
 * getLoadDetail checks connectivity first. Offline with a view attached, it reports 100001 with
 * the localized network message and sends nothing. Otherwise it calls getLoadCustomerDetail with
 * the same three arguments under request code 70 and forwards the whole EntryLoadCustomerDetail on
 * success.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IEntryLoadCustomerDetailView;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * 类的用途:错误件
 */

public class EntryLoadCustomerDetailPresenter extends BasePresenter<IEntryLoadCustomerDetailView>{


    public EntryLoadCustomerDetailPresenter(IEntryLoadCustomerDetailView viewCallback) {
        super(viewCallback);
    }

    /**
     * Uses the same API call and response type as EditEntryDetailPresenter.editDetailInfo. Only
     * the request code differs: 70 here against 1110 there.
     */
    public void getLoadDetail(int finance_id, int status, int material_type) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())&&viewCallback!=null){
            viewCallback.getEntryLoadCustomerDetailError(100001,MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(70,
                getHttpApi().getLoadCustomerDetail(finance_id, status, material_type))
                .subscribe(new BaseNetObserver<EntryLoadCustomerDetail>() {
                    @Override
                    public void onRequestDataReady(int requestCode, EntryLoadCustomerDetail response) {
                        if (viewCallback != null) {
                            viewCallback.geEntryLoadCustomerDetailSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, EntryLoadCustomerDetail response) {

                        // A parsed error for which resetLogin returns true ends here, with no
                        // callback to the view.
                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getEntryLoadCustomerDetailError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            // serverCode is not passed on. The view sees only the request code 70
                            // and the message.
                            viewCallback.getEntryLoadCustomerDetailError(requestCode, message);
                        }
                    }
                });
    }

}
