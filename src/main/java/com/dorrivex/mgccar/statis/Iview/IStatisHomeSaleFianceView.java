/*
 * Six success/error callback pairs for one view, covering finance, sale, archive and order-sale
 * statistics plus daily-add and month new-add results; every error callback receives a status and
 * message.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.ArchiveAddHomeInfoResponse;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleOrderStatisticaListResponse;

public interface IStatisHomeSaleFianceView extends BaseView {
    void getFianceStatisSucceed(boolean sucessful, OrderStatisResponse response);
    void getFianceStatisError(int status, String error);

    void getSaleStatisSucceed(boolean sucessful, SaleAddHomeInfo response);
    void getSaleStatisError(int status, String error);

    /**
     * Here the sucessful flag comes after the response, the reverse of getFianceStatisSucceed and
     * getSaleStatisSucceed.
     */
    void getArchiveSucceed(ArchiveAddHomeInfoResponse response, boolean sucessful);
    void getArchiveError(int status, String error);

    void getOrderSaleSucceed(SaleOrderStatisticaListResponse response,boolean sucessful);
    void getOrderSaleError(int status, String error);

    /**
     * This pair and the month new-add pair below match signatures in IDailyReportStatisView and
     * IMonthlyReportStatisView, so one class implementing several of them can share these methods.
     */
    void getDailAddSucceed(AddCurrentResponse response, int position);
    void getDailyAddkError(int status, String error, int position);

    void geMonthNewAddSucceed(ReportMonthResponse response);
    void geMonthNewAddError(int status, String error);

}
