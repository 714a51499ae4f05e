/*
 * Loads the GPS warehouses of one organization in one city and delivers them to an
 * IGpsManagerDetailView as a GpsManagerDetailInfo, echoing the caller's isRefresh flag. It shares
 * the view interface and result type with the switch-detail presenter, so both reach the view
 * through handleGpsManageListSucceed. There is no connectivity check, and failures carry only a
 * message.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.gps.iview.IGpsManagerDetailView;
import com.dorrivex.mgccar.model.GpsManagerDetailInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class GpsManagerOrganListPresenter extends BasePresenter<IGpsManagerDetailView> {

    public GpsManagerOrganListPresenter(IGpsManagerDetailView viewCallback) {
        super(viewCallback);
    }

    /**
     * @des 拉取机构GPS仓库列表
     */
    public void getGpsManagerDetailById(boolean isRefresh, int organization_id, int city_id) {
        // Sent under request code 65537 with no connectivity check beforehand; both ids go to the
        // server as given.
        executeRequest(65537, getHttpApi().getGpsOrgWarehouseList(organization_id, city_id)).subscribe(new BaseNetObserver<GpsManagerDetailInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, GpsManagerDetailInfo data) {
                if (viewCallback != null) {
                    viewCallback.handleGpsManageListSucceed(isRefresh, data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GpsManagerDetailInfo response) {
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.handlerGpsManageListFailure(response.error_msg);
                }
            }

            // Only the message is forwarded; errorCode is dropped.
            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.handlerGpsManageListFailure(response);
                }
            }
        });
    }
}
