package com.dorrivex.mgccar.statis.presenter;

import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.statis.Iview.IOrderCarReportView;

/**
 * Holds only the view callback and defines no requests of its own.
 */
public class OrderCarReportPresenter extends BasePresenter<IOrderCarReportView> {
    public OrderCarReportPresenter(IOrderCarReportView viewCallback) {
        super(viewCallback);
    }
}
