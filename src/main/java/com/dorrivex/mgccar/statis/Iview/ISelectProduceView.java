/*
 * Callbacks delivering a SelectProductResponse on success or a status code and error text on
 * failure, each with a sucessful flag.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.SelectProductResponse;

public interface ISelectProduceView extends BaseView {
    void getSelectProductSucceed(boolean sucessful, SelectProductResponse response);
    void getSelectProductError(boolean sucessful, int status, String error);
}
