/*
 * View callbacks for inviting a member: an InviteMemberAdd result or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.InviteMemberAdd;

public interface IInviteMemberView extends BaseView {

    void inviteMemberSuccess(InviteMemberAdd inviteMemberAdd);

    void inviteMemberError(String erroMsg);
}
