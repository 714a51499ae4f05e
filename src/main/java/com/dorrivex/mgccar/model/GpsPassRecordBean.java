/*
 * Builds a two-level tree for pass records. An organization bean holds child beans, and each child
 * is keyed by organization id, label id and type and holds its list of GPS items. Both levels
 * override equals on those ids alone, so list lookups can find an existing node before new items
 * are merged into it. Getters turn null strings into empty strings and null lists into fresh empty
 * lists, and those lists are not stored back.
 */
package com.dorrivex.mgccar.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class GpsPassRecordBean {

    private long organizationId;

    private String organizationName;

    private List<GpsPassRecordSonBean> sonBeanList;

    /**
     * Child node: it extends a section entity but always reports itself as a non-header row.
     */
    public static class GpsPassRecordSonBean extends JSectionEntity {
        private long organization_id;

        private long label_id;

        private int type;

        private String lable;

        private List<GpsItemBean> dataList;

        public GpsPassRecordSonBean(long organization_id, long label_id, int type) {
            this.organization_id = organization_id;
            this.label_id = label_id;
            this.type = type;
        }

        /**
         * Matches on all three keys. For example, organization 3, label 9, type 1 differs from
         * organization 3, label 9, type 2, while the label text and data list are ignored.
         */
        @Override
        public boolean equals(Object obj) {

            if (obj == null) {
                return false;
            }
            if (obj instanceof GpsPassRecordSonBean) {
                GpsPassRecordSonBean sonBean = (GpsPassRecordSonBean) obj;
                return organization_id == sonBean.getOrganization_id()
                        && label_id == sonBean.getLabel_id()
                        && type == sonBean.getType();
            }
            return false;
        }

        public long getOrganization_id() {
            return organization_id;
        }

        public void setOrganization_id(long organization_id) {
            this.organization_id = organization_id;
        }

        public long getLabel_id() {
            return label_id;
        }

        public void setLabel_id(long label_id) {
            this.label_id = label_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLable() {
            return lable == null ? "" : lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        /**
         * While dataList is null, items added to the returned list are lost; setDataList must be
         * called to keep them.
         */
        public List<GpsItemBean> getDataList() {
            return dataList == null ? new ArrayList<>() : dataList;
        }

        public void setDataList(List<GpsItemBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public boolean isHeader() {
            return false;
        }
    }


    public GpsPassRecordBean(long organizationId, String organizationName) {
        this.organizationId = organizationId;
        this.organizationName = organizationName;
    }

    /**
     * Equality uses only organizationId, so two beans with id 4 but different names or child lists
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GpsPassRecordBean) {
            GpsPassRecordBean recordBean = (GpsPassRecordBean) obj;

            return organizationId == recordBean.getOrganizationId();
        }
        return false;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName == null ? "" : organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public List<GpsPassRecordSonBean> getSonBeanList() {
        return sonBeanList == null ? new ArrayList<>() : sonBeanList;
    }

    public void setSonBeanList(List<GpsPassRecordSonBean> sonBeanList) {
        this.sonBeanList = sonBeanList;
    }

}
