/*
 * Fetches the base-data list for the category named by ctype and hands the whole BaseDataList to
 * the view. getType sends request code 77 through executeRequest. Both error overloads report to
 * baseDataErroe, but only the one given a parsed response checks resetLogin first, and it stays
 * silent when that returns true.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.IcustomsBaseListView;
import com.dorrivex.mgccar.model.BaseDataList;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class CustomsBaseListPresenter extends BasePresenter<IcustomsBaseListView> {

    public CustomsBaseListPresenter(IcustomsBaseListView viewCall) {
        super(viewCall);
    }

    /**
     * ctype goes to baseDataList as given. Nothing here checks it or keeps track of earlier calls.
     */
    public void getType(String ctype) {

        executeRequest(77, getHttpApi().baseDataList(ctype))
                .subscribe(new BaseNetObserver<BaseDataList>() {

                    @Override
                    public void onRequestDataReady(int requestCode, BaseDataList response) {
                        if (viewCallback != null) {
                            // The whole response object is forwarded rather than one field of it.
                            viewCallback.baseDataSucc(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseDataList response) {

                        if(resetLogin(response.error_code)){
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.baseDataErroe(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String message) {
                        if (viewCallback != null) {
                            viewCallback.baseDataErroe(message);
                        }
                    }
                });
    }
}
