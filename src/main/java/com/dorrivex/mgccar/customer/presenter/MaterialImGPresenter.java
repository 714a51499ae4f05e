/*
 * Fetches material image data of type IMaterialImGResponse for an IMaterialImGView.
 * gMaterialImgGInfo checks connectivity, sends getMaterialImge with seven int arguments under
 * request code 9889, and forwards the response to getMaterialTypeSucceed or getMaterialTypeError.
 * The error callback here takes only a message, with no code, so offline, server and transport
 * failures all look alike to the view.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.view.IMaterialImGView;
import com.dorrivex.mgccar.model.IMaterialImGResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class MaterialImGPresenter extends BasePresenter<IMaterialImGView> {
    public MaterialImGPresenter(IMaterialImGView iView) {
        super(iView);
    }

    /**
     * All seven ints go to getMaterialImge in declared order, and none of them is range-checked.
     */
    public void gMaterialImgGInfo(int material_type,
                                  int car_type,
                                  int product_policy_id,
                                  int organization_id,
                                  int type,
                                  int from, int loanType) {
        // With no view attached, the offline branch is skipped and the request is sent anyway.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getMaterialTypeError(MyApplication.getApplication().getString(
                    R.string.str_please_check_your_network));
            return;
        }
        executeRequest(9889, getHttpApi().getMaterialImge(
                material_type, car_type, product_policy_id, organization_id, type, from, loanType))
                .subscribe(new BaseNetObserver<IMaterialImGResponse>() {
                    @Override
                    public void onRequestDataReady(int requestCode, IMaterialImGResponse response) {
                        if (viewCallback != null) {
                            viewCallback.getMaterialTypeSucceed(response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, IMaterialImGResponse response) {
                        // If resetLogin returns true for the server's error_code, the failure
                        // counts as handled and the view hears nothing.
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
                        // requestCode and statusCode are both dropped here; only the message text
                        // reaches the view.
                        if (viewCallback != null) {
                            viewCallback.getMaterialTypeError(errorMessage);
                        }
                    }
                });
    }
}
