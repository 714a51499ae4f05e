/*
 * Callbacks delivering a RefusedReasonDetailResponse on success, or a status code and error text
 * on failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.RefusedReasonDetailResponse;

public interface IRefusedReasonListView extends BaseView {
    void getRefuseReasonSucceed(boolean sucessful, RefusedReasonDetailResponse response);
    void getRefuseReasonError(boolean sucessful, int status, String error);
}
