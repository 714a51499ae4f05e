/*
 * View callbacks for four request-funds operations. The first submission returns a
 * RequestFundsSucceedResponse, and a repeat submission carries no payload. Fast create and fast
 * edit return the network library's BaseResponse. Every error callback takes the message first,
 * then the code.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.RequestFundsSucceedResponse;
import com.qmaiche.networklib.entity.BaseResponse;

public interface IRequestFundsView extends BaseView{
    void postRequestFundsSuccess(RequestFundsSucceedResponse requestFundsSucceedResponse);
    void postRequestFundsErrors(String msg,int code);
    void postAgainRequestFundsSuccess();
    void postAgainRequestFundsErrors(String msg,int code);
    void postFastCreateSuccess(BaseResponse baseresponse);
    void postFastCreateError(String msg,int code);
    void postFastEditSuccess(BaseResponse baseResponse);
    void postFastEditError(String msg,int code);
}
