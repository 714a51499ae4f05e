/*
 * Outcome callbacks: success carries only a sucessful flag, and failure adds status and error
 * text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IReportCluePoolView extends BaseView {
    void getReportCluePoolSucceed(boolean sucessful );
    void getCluePoolError(boolean sucessful, int status, String error);
}
