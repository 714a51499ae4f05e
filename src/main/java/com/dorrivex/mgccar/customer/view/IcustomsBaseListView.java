/*
 * View callbacks that deliver a BaseDataList on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.BaseDataList;

public interface IcustomsBaseListView extends BaseView {
    void baseDataSucc(BaseDataList data);
    void baseDataErroe(String msg);

}
