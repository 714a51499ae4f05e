/*
 * Outcome callbacks: success carries nothing, and failure carries only the error text.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IPredetermineView extends BaseView {

    void addPredetermineSucceed();

    void addPredetermineError(String error);
}
