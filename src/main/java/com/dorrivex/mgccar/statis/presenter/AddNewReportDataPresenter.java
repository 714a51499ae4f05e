/*
 * Presenter bound to IAddNewReportDataView that defines no requests of its own and only passes the
 * view to BasePresenter.
 */
package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.statis.Iview.IAddNewReportDataView;

public class AddNewReportDataPresenter extends BasePresenter<IAddNewReportDataView> {

    public AddNewReportDataPresenter(IAddNewReportDataView view) {
        super(view);
    }
}
