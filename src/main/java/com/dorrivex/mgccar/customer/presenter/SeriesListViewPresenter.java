/*
 * Loads car series data for a time stamp string under request code 10 and passes it to the view.
 * Success goes to getSeriesListSuc. A server error first goes through resetLogin; otherwise it
 * reaches getSeriesListError with its message alone, as a transport error also does. No
 * connectivity check runs before the request.
 */
package com.dorrivex.mgccar.customer.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.customer.view.ISeriesListView;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class SeriesListViewPresenter extends BasePresenter<ISeriesListView> {

    public SeriesListViewPresenter(ISeriesListView viewCallback) {
        super(viewCallback);
    }
    public void getSeriesList(String timeStamp){
        executeRequest(10,getHttpApi().getSeries(timeStamp)).subscribe(new BaseNetObserver<CarSeriesInfo>() {

            @Override
            public void onRequestDataReady(int requestCode, CarSeriesInfo response) {
                if(viewCallback!= null)(( ISeriesListView) viewCallback).getSeriesListSuc(response);
            }

            @Override
            public void onRequestDataError(int requestCode, CarSeriesInfo response) {
                // When resetLogin returns true, no error reaches the view.
                boolean result = resetLogin(response.error_code);
                if(result)return;
                if(viewCallback!= null)(( ISeriesListView) viewCallback).getSeriesListError(response.error_msg);
            }

            @Override
            public void onRequestDataError(int requestCode, int errorCode, String errorMsg) {
                if(viewCallback!= null)(( ISeriesListView) viewCallback).getSeriesListError(errorMsg);
            }
        });
    }

}
