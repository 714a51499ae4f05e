/*
 * Groups GPS devices under one label and splits them into a wireless list and a wired list.
 * Identity rests only on the label id, so contains or indexOf on a list matches a group by label
 * id alone. Getters never return null: a missing name comes back as an empty string and a missing
 * list as a fresh empty list.
 */
package com.dorrivex.mgccar.model;

import java.util.ArrayList;
import java.util.List;

public class GpsManagerDetailsBean {

    private long lableId;

    private String lableName;

    private List<GPSListBean.GpsBean> wirelessData;

    private List<GPSListBean.GpsBean> wiredData;

    public GpsManagerDetailsBean(long lableId) {
        this.lableId = lableId;
    }

    /**
     * Two beans with label id 7 are equal even if their names or device lists differ.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj instanceof GpsManagerDetailsBean) {
            GpsManagerDetailsBean detailsBean = (GpsManagerDetailsBean) obj;

            return detailsBean.lableId == lableId;
        }

        return false;
    }

    public long getLableId() {
        return lableId;
    }

    public void setLableId(long lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName == null ? "" : lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    /**
     * The fresh list returned for a null field is not stored, so adding to it leaves this bean
     * unchanged; call setWirelessData to keep the items.
     */
    public List<GPSListBean.GpsBean> getWirelessData() {
        return wirelessData == null ? new ArrayList<>() : wirelessData;
    }

    public void setWirelessData(List<GPSListBean.GpsBean> wirelessData) {
        this.wirelessData = wirelessData;
    }

    public List<GPSListBean.GpsBean> getWiredData() {
        return wiredData == null ? new ArrayList<>() : wiredData;
    }

    public void setWiredData(List<GPSListBean.GpsBean> wiredData) {
        this.wiredData = wiredData;
    }

}
