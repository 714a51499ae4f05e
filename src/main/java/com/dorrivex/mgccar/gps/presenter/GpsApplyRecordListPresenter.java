/*
 * Backs a list of GPS application records: one method fetches a page of records, and the other
 * deletes a single record by id. Both check connectivity, send the call through executeRequest
 * with request code 2322, and turn each observer outcome into a view callback. Error codes are
 * 100001 for offline, 0 for server error bodies and the transport code otherwise. A successful
 * fetch hands the whole GpsApplyRecordBeanResponse to the view; a successful delete also returns
 * the position and record the caller passed in.
 */
package com.dorrivex.mgccar.gps.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.gps.iview.IApplyGpsListView;
import com.dorrivex.mgccar.model.GpsApplyRecordBeanResponse;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * @des APP申请GPS记录列表数据
 */
public class GpsApplyRecordListPresenter extends BasePresenter<IApplyGpsListView> {

    public GpsApplyRecordListPresenter(IApplyGpsListView viewCallback) {
        super(viewCallback);
    }

    /**
     * page is forwarded to getGpsApplyHis as given; the presenter keeps no paging state of its
     * own.
     */
    public void getGpsManagerList(int page) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getApplyGPSListBeanError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(2322, getHttpApi().getGpsApplyHis(page)).subscribe(new BaseNetObserver<GpsApplyRecordBeanResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, GpsApplyRecordBeanResponse data) {
                if (viewCallback != null) {
                    viewCallback.getGPSApplyListBeanSuccess(data);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, GpsApplyRecordBeanResponse response) {
                // An error body is first offered to resetLogin; a true result ends handling
                // without a view callback.
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.getApplyGPSListBeanError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.getApplyGPSListBeanError(errorCode, response);
                }
            }
        });
    }

    /**
     * position and recordBean are not sent to the server; the observer captures them and hands
     * them back unchanged in deleteApplyRecordSuccess, so the view receives them together with the
     * result.
     */
    public void deleteGpsApplyRecord(long gps_apply_id, int position,GpsApplyRecordBeanResponse.GpsApplyRecordBean recordBean) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.deleteApplyRecordError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // Uses the same request code 2322 as the page fetch.
        executeRequest(2322, getHttpApi().deletGpsApply(gps_apply_id)).subscribe(new BaseNetObserver<BaseResponse>() {
            @Override
            public void onRequestDataReady(int requestCode, BaseResponse data) {
                if (viewCallback != null) {
                    viewCallback.deleteApplyRecordSuccess(data,position,recordBean);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, BaseResponse response) {
                boolean resetLogin = resetLogin(response.error_code);
                if (resetLogin) return;
                if (viewCallback != null) {
                    viewCallback.deleteApplyRecordError(0, response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String response) {
                if (viewCallback != null) {
                    viewCallback.deleteApplyRecordError(errorCode, response);
                }
            }
        });
    }
}
