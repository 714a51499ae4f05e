/*
 * View callbacks for editing a person: an EditPeople result or an error message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.EditPeople;

public interface IEditPeopleView extends BaseView {

    void editPeopleSuccess(EditPeople editPeople);

    void editPeopleError(String errorMsg);
}
