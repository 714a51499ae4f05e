/*
 * Flat row for a sectioned list: either a header that carries a title, or an item that wraps one
 * pass-record child bean.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class GpsPassRecordSectionBean extends JSectionEntity {

    public String header;

    public boolean isHeader = false;

    public GpsPassRecordBean.GpsPassRecordSonBean gpsPassRecordSonBean;


    /**
     * Item row: isHeader stays false and header stays null.
     */
    public GpsPassRecordSectionBean(GpsPassRecordBean.GpsPassRecordSonBean gpsPassRecordSonBean) {
        this.gpsPassRecordSonBean = gpsPassRecordSonBean;
    }

    /**
     * Header row; the flag passed in is what isHeader reports.
     */
    public GpsPassRecordSectionBean(boolean isHeader, String header) {
        this.header = header;
        this.isHeader = isHeader;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
