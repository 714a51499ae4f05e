/*
 * Holds a parsed response listing organizations, each with its products, and each product carries
 * wired and wireless strings. Both nested types define equals on their id alone, so list lookups
 * match an organization or product whatever its names or nested data. Null lists come back as
 * fresh empty lists that are not stored. getName is the only string getter here that passes null
 * through; the others return an empty string.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GpsSubsidiaryOrgResponse extends BaseResponse {

    private List<GpsOrgItem> data;

    public List<GpsOrgItem> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<GpsOrgItem> data) {
        this.data = data;
    }

    public static class GpsOrgItem {

        private List<GpsProductItem> label_data;

        private long organization_id;

        private String organization_name;

        /**
         * While label_data is null, adding to the returned list does not change this item.
         */
        public List<GpsProductItem> getLabel_data() {
            return label_data == null ? new ArrayList<>() : label_data;
        }

        /**
         * Organizations with id 12 compare equal even if their names or label lists differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (obj instanceof GpsOrgItem) {
                GpsOrgItem orgItem = (GpsOrgItem) obj;
                return orgItem.getOrganization_id() == organization_id;
            }

            return false;
        }

        public void setLabel_data(List<GpsProductItem> label_data) {
            this.label_data = label_data;
        }

        public long getOrganization_id() {
            return organization_id;
        }

        public void setOrganization_id(long organization_id) {
            this.organization_id = organization_id;
        }

        public String getOrganization_name() {
            return organization_name == null ? "" : organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }
    }


    public static class GpsProductItem {

        private int id;

        private String name;

        private String wired;

        private String wireless;

        /**
         * Matches on id only, so two products with id 5 are equal even if their wired and wireless
         * values differ.
         */
        @Override
        public boolean equals(Object obj) {

            if (obj == null) {
                return false;
            }

            if (obj instanceof GpsProductItem) {
                GpsProductItem productItem = (GpsProductItem) obj;
                return productItem.getId() == id;
            }


            return false;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Unlike the other string getters here, this may return null.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWired() {
            return wired == null ? "" : wired;
        }

        public void setWired(String wired) {
            this.wired = wired;
        }

        public String getWireless() {
            return wireless == null ? "" : wireless;
        }

        public void setWireless(String wireless) {
            this.wireless = wireless;
        }
    }
}
