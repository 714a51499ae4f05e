/*
 * Adapter item of type 2 that carries the return statistics list. Unlike RefuseDataBean, it
 * extends BaseResponse and is not Parcelable.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class ReturnDataBean extends BaseResponse implements MultiItemEntity {
    public static final int RETURN = 2;
    public List<StatisHomeResponse.ReturnDataBean> return_data;

    public List<StatisHomeResponse.ReturnDataBean> getReturn_data() {
        return return_data;
    }

    public void setReturn_data(List<StatisHomeResponse.ReturnDataBean> return_data) {
        this.return_data = return_data;
    }

    @Override
    public int getItemType() {
        // Must stay distinct from the other adapter item types, such as 3 in RefuseDataBean.
        return RETURN;
    }


}
