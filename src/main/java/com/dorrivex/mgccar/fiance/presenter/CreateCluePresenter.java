/*
 * Submits a new clue record built from the arguments of createClue and tells the view whether
 * creation succeeded. All twenty-one arguments pass straight into the createClue HTTP call. The
 * observer then maps its three outcomes onto createClueSucceed or CreateClueError.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ICreateClueView;
import com.qmaiche.networklib.entity.BaseNetObserver;
import com.qmaiche.networklib.entity.BaseResponse;

public class CreateCluePresenter extends BasePresenter<ICreateClueView> {
    public CreateCluePresenter(ICreateClueView viewCallback) {
        super(viewCallback);
    }

    /**
     * Each region, brand, series and type is sent as an id paired with its display name, for
     * example city_id with city_name. Nothing here keeps a pair consistent, so callers must supply
     * matching values.
     */
    public void createClue(int status, String user_name, String phone,
                           int origin, int gender, int occupation_id,
                           int province_id, String province_name,
                           int city_id, String city_name,
                           int county_id, String county_name,
                           int brand_id, String brand_name,
                           int series_id, String series_name,
                           int pay_type, int buy_time,
                           String remark, int typeId, String typeName) {
        // The fixed value 10 given to executeRequest is also used by CustomerFragmentsPresenter
        // for its list request.
        executeRequest(10, getHttpApi().createClue(status, user_name, phone, origin,
                gender, occupation_id,
                province_id, province_name,
                city_id, city_name,
                county_id, county_name,
                brand_id, brand_name,
                series_id, series_name,
                pay_type, buy_time, remark, typeId, typeName))
                .subscribe(new BaseNetObserver<BaseResponse>() {
                    // The successful response's body is ignored; only the fact of success reaches
                    // the view.
                    @Override
                    public void onRequestDataReady(int tag, BaseResponse obj) {
                        if (viewCallback != null) {
                            viewCallback.createClueSucceed();
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, BaseResponse obj) {
                        boolean result = resetLogin(obj.error_code);
                        if (result) return;

                        if (viewCallback != null) {
                            viewCallback.CreateClueError(obj.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int requestCode, int errorCode, String error) {
                        if (viewCallback != null) {
                            viewCallback.CreateClueError(error);
                        }
                    }
                });
    }
}
