/*
 * Reports a page of follow-up records or a failure with code and message; isLoadMore marks whether
 * the request was a load-more.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.FollowUpRecordInfo;

public interface IFollowUpView extends BaseView {


    void getFollowUpSucceed(boolean isLoadMore, FollowUpRecordInfo mDetailFollowListBean);

    void getFollowUpError(boolean isLoadMore,int str,String ErrorString);

}
