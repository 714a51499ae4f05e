/*
 * Five success/error callback pairs for one view: report info and clue-source results come with
 * response objects, while the intent, submint and order pairs report only the outcome.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddNewReportAnalysisResponse;
import com.dorrivex.mgccar.model.ClueSourcerAnalysisResponse;

public interface IAddNewReportAnalysisView extends BaseView {
    /**
     * Unlike the other four pairs, this one takes no sucessful flag.
     */
    void getReportAddInfoSucceed(AddNewReportAnalysisResponse response);
    void getReportAddInfoError(int status, String error);

    void getClueSourceSucceed(boolean sucessful, ClueSourcerAnalysisResponse response);
    void getClueSourceError(boolean sucessful, int status, String error);

    void getIntentSucceed(boolean sucessful);
    void getIntentError(boolean sucessful, int status, String error);

    void getSubmintSucceed(boolean sucessful);
    void getSubmintError(boolean sucessful, int status, String error);

    void getOrderSucceed(boolean sucessful);
    void getOrderError(boolean sucessful, int status, String error);
}
