/*
 * Sends the chosen department, team and role ids and returns the resulting LoginInfo to an
 * IConsuummateInfoSecondChooseDepartementView. consumentInfoDepartment first checks connectivity,
 * then issues one request tagged 90. A BaseNetObserver sends success to commintDepartmentSucceed
 * and every failure path to commintDepartmentErroe. Each callback checks viewCallback for null,
 * and business errors go through resetLogin first.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.iview.IConsuummateInfoSecondChooseDepartementView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class ConsummateInfoSecondChooseDepartmentPresenter extends BasePresenter<IConsuummateInfoSecondChooseDepartementView> {


    public ConsummateInfoSecondChooseDepartmentPresenter(IConsuummateInfoSecondChooseDepartementView viewCallback) {
        super(viewCallback);
    }


    public void consumentInfoDepartment(int departmentId, int teamId, int roleId) {
        // When the device is offline and a view is attached, the network string resource is
        // reported and no request is made; with no view attached the request goes out regardless.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.commintDepartmentErroe(MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // The three ids go to commentRoleAndTeamList as received, in the order department, team,
        // role.
        executeRequest(90, getHttpApi().commentRoleAndTeamList(departmentId, teamId, roleId))
                .subscribe(new BaseNetObserver<LoginInfo>() {

                    @Override
                    public void onRequestDataReady(int requestCode, LoginInfo t) {    //请求成功
                        if (viewCallback != null) {
                            viewCallback.commintDepartmentSucceed(t);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, LoginInfo t) {  //业务错误
                        // Returning on a true resetLogin keeps commintDepartmentErroe from also
                        // firing.
                        boolean isReLogin = resetLogin(t.error_code);
                        if (isReLogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.commintDepartmentErroe(t.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int serverCode, String errorMsg) {   //网络错误
                        if (viewCallback != null) {
                            viewCallback.commintDepartmentErroe(errorMsg);
                        }
                    }
                });

    }
}
