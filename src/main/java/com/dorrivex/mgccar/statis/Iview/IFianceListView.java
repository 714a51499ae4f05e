/*
 * Callbacks delivering a FianceListenerInfo on success; the error callback takes the message first
 * and a useable flag last.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.FianceListenerInfo;

public interface IFianceListView extends BaseView {
    void fianceListSucceed(boolean sucessful, FianceListenerInfo customBean);
    void fianceListError(String error, int status, boolean useable);
}
