/*
 * Success and failure callbacks that carry no data, only the outcome.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IAddNeGroupDataView extends BaseView {
    void getAddGroupSucceed();
    void getAddGroupError();
}
