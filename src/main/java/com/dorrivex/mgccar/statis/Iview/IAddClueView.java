/*
 * Success and failure callbacks that hand an AddClueResponse, or a status code and error text, to
 * an implementing view.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddClueResponse;

public interface IAddClueView extends BaseView {
    void getAddClueSucceed(boolean sucessful, AddClueResponse response);
    void getAddClueError(boolean sucessful, int status, String error);
}
