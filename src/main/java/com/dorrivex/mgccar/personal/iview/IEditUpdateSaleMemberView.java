/*
 * View callbacks for editing and deleting a sale member; all four methods, the success ones
 * included, take a single String.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IEditUpdateSaleMemberView extends BaseView {
    void editUpdateSuccess(String errorMsg);
    void editUpdateError(String errorMsg);
    void deleteError(String errorMsg);
    void deleteSuccess(String errorMsg);
}
