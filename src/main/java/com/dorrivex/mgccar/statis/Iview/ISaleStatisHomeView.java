/*
 * Three callback pairs for one view, none with a sucessful flag: sale statistics and sale pool
 * results arrive as list entries, other statistics as a SaleHomeOtherResponse.
 */
package com.dorrivex.mgccar.statis.Iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleHomeOtherResponse;
import com.dorrivex.mgccar.model.SalePoolInfo;

import java.util.List;

public interface ISaleStatisHomeView extends BaseView {
    void saleStatisSucceed(List<SaleAddHomeInfo.ListBean> response);
    void saleStatisError(int status, String error);

    void otherStatisSucceed(SaleHomeOtherResponse response);
    void otherStatisError(int status, String error);

    void getSalePoolInfoSucceed(List<SalePoolInfo.ListBean> response);
    void getSalePoolInfoError(int status, String error);
}
