/*
 * Callbacks for loading a clue's basic information, where dialogType names which selection dialog
 * should follow a successful load.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;

public interface IClueBasicInfoView extends BaseView {

    /**
     * Starts at 0x064, which is 100, and counts up by one: 100 means no dialog, then 101 to 104
     * for the four selection dialogs.
     */
    int NoShowDialog = 0x064;
    int ShowSlectBuyTime = NoShowDialog+1;
    int ShowSlectOccupationData = NoShowDialog+2;
    int ShowSlectOriginData = NoShowDialog+3;
    int ShowSlectIntentGrade = NoShowDialog +4;

    void getBasiciInfoSucceed(UserRoleAndTeamBean bean,boolean changeCity,int dialogType);

    void getBasicInfoError(String ErrorString,boolean changeCity);
}
