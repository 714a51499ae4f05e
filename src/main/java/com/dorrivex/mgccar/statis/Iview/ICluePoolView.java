/*
 * Callbacks that hand an implementing view the CluePoolInfo list entries on success, or a status
 * code and error text on failure.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CluePoolInfo;

import java.util.List;

public interface ICluePoolView extends BaseView {
    void getCluePoolSucceed(boolean sucessful, List<CluePoolInfo.ListBean> response);
    void getCluePoolError(boolean sucessful, int status, String error);
}
