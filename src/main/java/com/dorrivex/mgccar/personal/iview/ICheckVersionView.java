/*
 * View callbacks for a version check: checkSuc carries the CheckVersionDetailResponse, and
 * checkError a message string.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;

public interface ICheckVersionView extends BaseView {

    void checkSuc(CheckVersionDetailResponse checkVersionDetail);

    void checkError(String errorMsg);
}
