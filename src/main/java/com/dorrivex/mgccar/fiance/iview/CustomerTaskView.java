/*
 * Callbacks through which a presenter reports a customer task list and a separate header list from
 * TimeNumResponse, each with success and error paths; isLoadMore flags which request a task result
 * answers.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.CustomerTaskInfo;
import com.dorrivex.mgccar.model.TimeNumResponse;

import java.util.List;

public interface CustomerTaskView extends BaseView {


    void getCustomerTaskSucceed(boolean isLoadMore , List<CustomerTaskInfo.DataBean> list);

    void getCustomerTaskErroe(boolean isLoadMore , int type,String Error);


    void getCustomerTaskHeadSucceed(List<TimeNumResponse.DataBean> list);

    void getCustomerTaskHeadError(int type,String Error);
}
