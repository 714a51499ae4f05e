/*
 * Deletes a sale group or renames it on the server and reports back to an
 * IEditUpdateSaleMemberView. deleteSaleMember and editSaleName follow the same shape. When offline
 * with a view attached, each skips the request and reports the network string. Otherwise each
 * sends one request with its own request code (1011 for delete, 1111 for edit) and lets a
 * BaseNetObserver route the reply. The two methods keep separate success and error callbacks, so a
 * delete failure never reaches editUpdateError.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.personal.iview.IEditUpdateSaleMemberView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class EditUpdateSaleMemberPresenter extends BasePresenter<IEditUpdateSaleMemberView> {

    public EditUpdateSaleMemberPresenter(IEditUpdateSaleMemberView viewCallback) {
        super(viewCallback);
    }

    public void deleteSaleMember(int id) {
        // Only an attached view short-circuits the offline case; without one the delete is still
        // sent.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.deleteError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(1011, getHttpApi().SaleDeleteGroup(id))
                .subscribe(new BaseNetObserver<BaseResponse>() {

                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse t) {
                        if (viewCallback != null) {
                            // On success the view gets the response's error_msg field as its
                            // message text, not a separate success field.
                            viewCallback.deleteSuccess(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse t) {

                        // A true resetLogin ends handling, so deleteError is not called.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.deleteError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.deleteError(errorMsg);
                        }
                    }
                });
    }

    public void editSaleName(int id, String groupName) {
        // Same offline rule as deleteSaleMember, but reported through editUpdateError.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.editUpdateError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        // id and groupName are passed to SaleEditateGroup unchanged; groupName is not checked for
        // null or empty text.
        executeRequest(1111, getHttpApi().SaleEditateGroup(id, groupName))
                .subscribe(new BaseNetObserver<BaseResponse>() {

                    @Override
                    public void onRequestDataReady(int requestCode, BaseResponse t) {
                        if (viewCallback != null) {
                            // As with delete, success forwards error_msg as the message.
                            viewCallback.editUpdateSuccess(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse t) {

                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.editUpdateError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        // serverCode is dropped; only errorMsg reaches the view.
                        if (viewCallback != null) {
                            viewCallback.editUpdateError(errorMsg);
                        }
                    }
                });

    }

}
