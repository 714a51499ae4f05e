/*
 * View callbacks for a personal-info change: success, or an error string.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IPersonalModifyInfoView extends BaseView {

    void modifyInfoSuc();

    void modifyInfoError(String string);
}
