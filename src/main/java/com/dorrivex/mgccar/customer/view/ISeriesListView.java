/*
 * View callbacks that deliver a CarSeriesInfo on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CarSeriesInfo;

public interface ISeriesListView extends BaseView{
    void getSeriesListSuc(CarSeriesInfo data);
    void getSeriesListError(String msg);
}
