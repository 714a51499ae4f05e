/*
 * Reports whether creating a clue succeeded, or failed with a message.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ICreateClueView extends BaseView {

    void createClueSucceed();

    void CreateClueError(String ErrorString);
}
