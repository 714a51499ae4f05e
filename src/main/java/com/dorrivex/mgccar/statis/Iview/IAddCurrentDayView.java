/*
 * Two callback pairs for an implementing view: one delivers an AddCurrentGroupResponse or a
 * failure status, the other delivers a StaticsDailyListBean.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddCurrentGroupResponse;
import com.dorrivex.mgccar.model.StaticsDailyListBean;

public interface IAddCurrentDayView extends BaseView {
    void getCurrentDaySucceed(boolean sucessful, AddCurrentGroupResponse response);
    void getCurrentDayError(boolean sucessful, int status, String error);
    /**
     * The list position and the AddCurrentGroupResponse.ListBean are passed alongside the result;
     * the error variant keeps the position and takes both a status and a code.
     */
    void getDailyListSuccess(int status, int position, StaticsDailyListBean clueDetailResponse, AddCurrentGroupResponse.ListBean bean);
    void getDailyListError(int status, int position, int code, String error);
}
