/*
 * View callbacks for a user role-and-team request; each call is told whether a dialog should show.
 * The three constants are implicitly public static final ints 100 to 102.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;

public interface IChooseRoleAndTeamView extends BaseView {
    int NoShowDialog = 100;
    int ShowSlectRole = 101;
    int ShowSlectDepartment = 102;

    void userAndRoleRequestSuccess(UserRoleAndTeamBean userRoleAndTeamBean, boolean isShow, int noShowDialog);

    void userAndRoleRequestError(String errorMsg, boolean isShow);
}
