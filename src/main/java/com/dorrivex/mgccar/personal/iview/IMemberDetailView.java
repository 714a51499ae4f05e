/*
 * View callbacks for a member detail screen covering two requests, loading a MemberDetailInfo and
 * deleting the member; each failure gets an int code and a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.MemberDetailInfo;

public interface IMemberDetailView extends BaseView {

    void getMemberDetailSucceed(MemberDetailInfo memberDetailInfo);
    void getMemberDetailError(int code,String msg);

    void deleteMemberSucceed();
    void deleteMemberError(int code,String msg);
}
