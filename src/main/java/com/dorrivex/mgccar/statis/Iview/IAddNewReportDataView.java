/*
 * Outcome callbacks: success carries only a sucessful flag, and failure adds a status code and
 * error text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IAddNewReportDataView extends BaseView {
    void getAddGroupSucceed(boolean sucessful );
    void getAddGroupError(boolean sucessful, int status, String error);
}
