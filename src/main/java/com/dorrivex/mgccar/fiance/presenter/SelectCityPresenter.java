/*
 * Fetches the province and city list for a time_stamp and hands it to an ISelectCityView.
 * getSelsctCityList sends the request under tag 202 and reports either the ProvinceCityInfo or an
 * error message, with no connectivity check or extra flag.
 */
package com.dorrivex.mgccar.fiance.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.fiance.iview.ISelectCityView;
import com.dorrivex.mgccar.model.ProvinceCityInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

/**
 * Description 选择城市的接口
 */
public class SelectCityPresenter extends BasePresenter<ISelectCityView> {
    public SelectCityPresenter(ISelectCityView iView) {
        super(iView);
    }
    public void getSelsctCityList(String time_stamp) {
        executeRequest(202, getHttpApi().getProvinceCityList(time_stamp)).subscribe(new BaseNetObserver<ProvinceCityInfo>() {
            @Override
            public void onRequestDataReady(int requestCode, ProvinceCityInfo response) {
                if (viewCallback != null) {
                    viewCallback.getAllCitySuc(response);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, ProvinceCityInfo response) {
                // An error that carries a body first goes to resetLogin. A true result means the
                // view hears nothing; otherwise getAllCityError receives error_msg.
                boolean result =  resetLogin(response.error_code);
                if(result){
                    return;
                }
                if (viewCallback != null) {
                    viewCallback.getAllCityError(response.error_msg);
                }
            }

            @Override
            public void onRequestDataError(int requestCode, int serverCode, String message) {
                // The bodyless error passes its message to the same getAllCityError, so the view
                // sees one error method for both paths.
                if (viewCallback != null) {
                    viewCallback.getAllCityError(message);
                }
            }

        });
    }
}
