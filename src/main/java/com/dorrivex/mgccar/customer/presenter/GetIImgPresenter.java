/*
 * Fetches material image data for a finance case and passes it to an IGetImgView, using two
 * alternative queries that share the same view callbacks. Each method checks connectivity first.
 * It then sends its request through executeRequest with its own request code and subscribes a
 * BaseNetObserver, which routes the result to getMaterialImgSucceed or getMaterialImgError. Both
 * queries report success the same way, so the view can tell them apart only by the error code: 222
 * for the picture query, 9889 for the image query and 100001 when offline.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class GetIImgPresenter extends BasePresenter<IGetImgView> {
    public GetIImgPresenter(IGetImgView iView) {
        super(iView);
    }

    /**
     * Every id here is an int, and the values reach geMaterialPicture in declared order, with
     * finance_id between type and loanType.
     */
    public void PosetApplyContract(int material_type,
                                   int car_type,
                                   int product_policy_id,
                                   int organization_id,
                                   int type,
                                   int finance_id,
                                   int loanType, int fastLoan) {
        // The offline shortcut fires only when a view is attached; with viewCallback null, the
        // check falls through and the request is still sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getMaterialImgError(100001,
                    MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(222, getHttpApi().geMaterialPicture(
                material_type, car_type, product_policy_id, organization_id, type, finance_id, loanType, fastLoan))
                .subscribe(new BaseNetObserver<MaterialImgResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, MaterialImgResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getMaterialImgSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, MaterialImgResponse response) {
                        // resetLogin looks at the server's error_code, and when it returns true
                        // the failure counts as handled, so the view receives no error callback.
                        boolean result = resetLogin(response.error_code);
                        if (result) {
                            return;
                        }
                        if (viewCallback != null) {
                            // The view gets the request code (222 here) as its error code, not the
                            // server's error_code.
                            viewCallback.getMaterialImgError(requestCode, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                        if (viewCallback != null) {
                            viewCallback.getMaterialImgError(requestCode, errorMessage);
                        }
                    }
                });
    }
    /**
     * Same flow as PosetApplyContract, but it takes long finance and organization ids, has no
     * product policy id, and lists fastLoan before loanType.
     */
    public void gMaterialImgGInfo(long finance_id, int material_type, int car_type, long organization_id,
                                    int type, int fastLoan, int loanType){
    if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
        viewCallback.getMaterialImgError(100001,
                MyApplication.getApplication().getString(R.string.str_please_check_your_network));
        return;
    }
    // Request code 9889 comes back as requestCode in the error callbacks and is forwarded as the
    // view's error code.
    executeRequest(9889, getHttpApi().getMaterialImge(
            finance_id,
            material_type,
            car_type,
            organization_id, type, fastLoan, loanType))
            .subscribe(new BaseNetObserver<MaterialImgResponse>() {
                @Override
                public void onRequestDataReady(int requestCode, MaterialImgResponse response) {
                    if (viewCallback != null) {
                        viewCallback.getMaterialImgSucceed(response);
                    }
                }

                @Override
                public void onRequestDataError(int requestCode, MaterialImgResponse response) {
                    boolean result = resetLogin(response.error_code);
                    if (result) {
                        return;
                    }
                    if (viewCallback != null) {
                        viewCallback.getMaterialImgError(requestCode, response.error_msg);
                    }
                }

                @Override
                public void onRequestDataError(int requestCode, int statusCode, String errorMessage) {
                    if (viewCallback != null) {
                        viewCallback.getMaterialImgError(requestCode, errorMessage);
                    }
                }
            });
}
}
