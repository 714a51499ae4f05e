/*
 * Names the event-bus actions that screens post and listen for, each constant carrying the action
 * string that identifies its event; callers read that string through getAction().
 */
package com.dorrivex.mgccar.model.event;

/**
 * Constants are grouped by the screen or feature whose completed action they announce, and each
 * passes its action string to the constructor.
 */
public enum EventBusAction {
    INVITE_MEMBERS_ACTION("InviteMemberActivity.InviteMemberSuccess.Action"),
    EDIT_PEOPLE_SUCCESS_ACTION("InviteMemberActivity.EditPeopleSuccess.Action"),
    EDIT_USER_INFO_SUCCESS_ACTION("InviteMemberActivity.EditUserInfoSuccess.Action"),

    ADD_PHOTO_CUSTOMS_DECLARATION_ACTION("AddPhotoActivity.AddCustomsDeclarationSuccess.Action"),
    ADD_CUSTOMS_DECLAR_INFO_SUCCESS_ACTION("CustomsDeclarationActivity.AddInfoSuccess.Action"),

    CUSTOMER_INFO_CHANGE_ACTION("AddFollowUpActivity.ChangeSuccess.Action"),
    PRODUCT_POLICY_UPDATE_SUCCESS("com.dorrivex.mgccar.MainActivity.Policy.Update.Success.Action"),
    NEED_UPDATE_PRODUCT_POLICY("com.dorrivex.mgccar.MainActivity.Update.Policy.Action"),
    NEED_UPDATE_CITY("com.dorrivex.mgccar.MainActivity.Update.City.Action"),

    ADD_PHOTO_LOAD_ACTION("AddLoadPhotoActivity.AddLoadImgSuccess.Action"),

    //销售人员
    UPDATE_SALE_GROUP_ACTION("StaffListActivity.SalesGroupActivity.Action"),

    GPS_ACTIVATE_SUCCESS(" com.dorrivex.mgccar.gps.activity.ActivateGpsActivity.Success"),
    GPS_APPLY_SUCCESS("com.dorrivex.mgccar.gps.activity.ApplyGpsActivity.Success"),

    REQUEST_FUNDS_ACTION("com.dorrivex.mgccar.customer.activity.RequestFundsActivity.funds"),
    APPLY_CONTRACT_ACTION("com.dorrivex.mgccar.customer.activity.ApplyContractActivity.success"),
    EDIT_ENTRY_ACTION("com.dorrivex.mgccar.customer.activity.EditEntryActivity.success"),

    COMMIT_ARCHIVING_LIST_SUCCESS("com.dorrivex.financer.customermanager.activity.ApplyForArchivingActivity.Success"),
    MORTAGE_PROGRESS_COMMIT_SUCCESS("com.dorrivex.financer.customermanager.activity.MortgageProgressActivity.Commit.Success"),

    REFRESH_CONTRACT_INFOMATION_INFO("com.dorrivex.mgccar.customer.fragment.ContractInformationFragment.info.refresh");
    /**
     * Starts empty but is overwritten by the constructor, since every constant passes a string.
     */
    private String action = "";

    EventBusAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Changes the string on the shared enum constant itself, so the new value is seen by every
     * later getAction() call in the process.
     */
    public void setAction(String action) {
        this.action = action;
    }
}
