/*
 * Fetches material type data for a given material, car type, product policy, organization, type
 * and loan type, and passes it to an IMaterialTypeView. getMaterialType checks connectivity, then
 * sends geMaterialType under request code 12. The MaterialTypeResponse goes to
 * getMaterialTypeSucceed, and failures go to getMaterialTypeError, which takes only a message.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IMaterialTypeView;
import com.dorrivex.mgccar.model.MaterialTypeResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class MaterialTypePresenter extends BasePresenter<IMaterialTypeView> {
    public MaterialTypePresenter(IMaterialTypeView iView) {
        super(iView);
    }

    public void getMaterialType(int material_type,
                                int car_type,
                                int product_policy_id,
                                int organization_id,
                                int type,
                                int loanType) {
        // Offline is reported only when a view is attached; without one, the request still goes
        // out.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getMaterialTypeError(MyApplication.getApplication().getString(
                    R.string.str_please_check_your_network));
            return;
        }
        // The argument order differs from the signature: loanType is sent fifth and type last.
        // Both are int, so swapping them would compile without notice.
        executeRequest(12, getHttpApi().geMaterialType(
                material_type, car_type, product_policy_id, organization_id, loanType, type))
                .subscribe(new BaseNetObserver<MaterialTypeResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, MaterialTypeResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getMaterialTypeSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, MaterialTypeResponse response) {
                        // A true result from resetLogin for the server's error_code suppresses the
                        // view's error callback.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getMaterialTypeError(response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                        // statusCode and requestCode are unused here; the view gets just the
                        // message.
                        if (viewCallback != null) {
                            viewCallback.getMaterialTypeError(errorMessage);
                        }
                    }
                });
    }
}
