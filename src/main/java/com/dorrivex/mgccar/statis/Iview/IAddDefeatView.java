/*
 * Success and failure callbacks for an implementing view: the first delivers an AddDefeatResponse,
 * the second a status code with error text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddDefeatResponse;

public interface IAddDefeatView extends BaseView {
    void getDefeatClueSucceed(boolean sucessful, AddDefeatResponse response);

    void getDefeatClueError(boolean sucessful, int status, String error);
}
