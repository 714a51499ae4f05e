/*
 * View callbacks that deliver a ClueDetailDetail on success, or only a message on failure.
 */
package com.dorrivex.mgccar.customer.view;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ClueDetailDetail;

public interface IClueDetailView extends BaseView {
    void getClueDetailSucceed(ClueDetailDetail clueDetail);

    void getClueDetailError(String msg);
}
