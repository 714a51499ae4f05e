/*
 * Submits edits to a person's record and returns the server's EditPeople reply to an
 * IEditPeopleView. commitEditorPeople checks connectivity, then sends one request with all eight
 * fields. Success reaches editPeopleSuccess and every failure reaches editPeopleError. Business
 * errors are first given to resetLogin and are not shown when it returns true.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.EditPeople;
import com.dorrivex.mgccar.personal.iview.IEditPeopleView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class EditorPeoplePresenter extends BasePresenter<IEditPeopleView> {

    public EditorPeoplePresenter(IEditPeopleView viewCallback) {
        super(viewCallback);
    }

    public void commitEditorPeople(int id, String name, int departmentId, int teamId, int oldRoleId, int roleId, int sex, int isAdministrator) {

        // When offline with a view attached, the network string is reported and nothing is sent;
        // with no view the request still goes out.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.editPeopleError(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }

        // Eight values go to postEditPeople in this order. Six of them are adjacent ints, so a
        // swapped argument still compiles.
        executeRequest(0, getHttpApi().postEditPeople(id, name, departmentId, teamId, oldRoleId, roleId, sex, isAdministrator))
                .subscribe(new BaseNetObserver<EditPeople>() {

                    @Override
                    public void onRequestDataReady(int requestCode, EditPeople t) {
                        if (viewCallback != null) {
                            viewCallback.editPeopleSuccess(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, EditPeople t) {

                        // Returning on a true resetLogin keeps editPeopleError from also running.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }

                        if (viewCallback != null) {
                            viewCallback.editPeopleError(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {
                        if (viewCallback != null) {
                            viewCallback.editPeopleError(errorMsg);
                        }
                    }
                });

    }
}
