/*
 * View callbacks for two list loads, staff as GroudInformation and group members as
 * TeamMemberInfo. Both success calls and the member failure carry the refresh flag, but the staff
 * failure does not.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.model.TeamMemberInfo;

public interface IStaffListView extends BaseView{

    void GetStaffListSucceed(boolean IsRefresh, GroudInformation groudInformation);
    void GetStaffListError(int code,String msg);
    void getGroupMemberSucceed(boolean IsRefresh, TeamMemberInfo groupMemberInfo);
    void getGroupMemberError(boolean IsRefresh,int code,String msg);
}
