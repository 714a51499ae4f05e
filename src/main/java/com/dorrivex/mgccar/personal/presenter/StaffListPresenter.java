/*
 * Loads the members of a department and the members of a team, and passes the results to an
 * IStaffListView. Each method first checks connectivity. If the device is offline and a view is
 * attached, it reports an error with code 100001 and the network-check string, then returns
 * without sending a request. Otherwise the request goes through executeRequest with its own id
 * (303 or 909). The observer maps success to the view's succeed callback and both error overloads
 * to its error callback.
 */
package com.dorrivex.mgccar.personal.presenter;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.model.TeamMemberInfo;
import com.dorrivex.mgccar.personal.iview.IStaffListView;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.qmaiche.networklib.entity.BaseNetObserver;

public class StaffListPresenter extends BasePresenter<IStaffListView> {

    public StaffListPresenter(IStaffListView viewCallback) {
        super(viewCallback);
    }


    /**
     * department_id and is_team go straight into getDepartmentMember. isRefresh is final because
     * the anonymous observer captures it and hands it back unchanged with the result.
     */
    public void getStaffListData(final boolean isRefresh, int department_id, int is_team) {

        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            // The number 100001 takes the place of a request id here, so the view can receive
            // either this value or 303 as the first argument.
            viewCallback.GetStaffListError(100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        executeRequest(303, getHttpApi().getDepartmentMember(department_id, is_team))
                .subscribe(new BaseNetObserver<GroudInformation>() {
                    @Override
                    public void onRequestDataReady(int reqId, GroudInformation response) {
                        if (viewCallback != null) {
                            viewCallback.GetStaffListSucceed(isRefresh, response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, GroudInformation response) {
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            // Server-side errors report reqId (303 here) as the code rather than
                            // the response's error_code.
                            viewCallback.GetStaffListError(reqId, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {
                        if (viewCallback != null) {
                            viewCallback.GetStaffListError(reqId, msg);
                        }
                    }
                });
    }

    //获取分组内成员信息
    public void getGroupMemberInfo(final boolean isRefresh, int team_id) {
        // Same offline shortcut as the staff list, except that this error callback also carries
        // isRefresh.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication()) && viewCallback != null) {
            viewCallback.getGroupMemberError(isRefresh,100001, MyApplication.getApplication().getString(R.string.str_please_check_your_network));
            return;
        }
        // team_id is the only request argument, and 909 tags the call so that error callbacks
        // report it as reqId.
        executeRequest(909, getHttpApi().getGroupMemberInfo(team_id))
                .subscribe(new BaseNetObserver<TeamMemberInfo>() {
                    @Override
                    public void onRequestDataReady(int reqId, TeamMemberInfo response) {
                        if (viewCallback != null) {
                            viewCallback.getGroupMemberSucceed(isRefresh,response);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, TeamMemberInfo response) {
                        // If resetLogin returns true for error_code, the view is not told about
                        // the failure.
                        boolean isrelogin = resetLogin(response.error_code);
                        if (isrelogin) {
                            return;
                        }
                        if (viewCallback != null) {
                            viewCallback.getGroupMemberError(isRefresh,reqId, response.error_msg);
                        }
                    }

                    @Override
                    public void onRequestDataError(int reqId, int code, String msg) {
                        if (viewCallback != null) {
                            viewCallback.getGroupMemberError(isRefresh,reqId, msg);
                        }
                    }
                });
    }
}
