package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IAddFollowUpView  extends BaseView {

    /**
     * Add follow-up result: success, or failure with a message.
     */
    void AddFollowUpSucceed();

    void AddFollowUpError(String ErrorString);

}
