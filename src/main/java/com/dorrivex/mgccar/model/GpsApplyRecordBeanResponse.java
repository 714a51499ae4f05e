/*
 * Paged response: current_page reports which page this is, and data holds that page's records.
 * Each GpsApplyRecordBean carries an apply id, a creation time and an organization name. It also
 * carries a numeric status together with status_value, a text sent alongside it.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class GpsApplyRecordBeanResponse extends BaseResponse {

    private int current_page;
    private List<GpsApplyRecordBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<GpsApplyRecordBean> getData() {
        return data;
    }

    public void setData(List<GpsApplyRecordBean> data) {
        this.data = data;
    }

    public static class GpsApplyRecordBean {
        /**
         * apply_id is a long, so ids beyond the int range are kept intact here, unlike
         * Attachment's int ids.
         */
        private long apply_id;
        /**
         * The time is kept as the server's string; nothing here parses it into a date.
         */
        private String create_time;
        private String organization_name;
        /**
         * status and status_value are separate fields and nothing here keeps them in step, so
         * branch on status and display status_value.
         */
        private int status;
        private String status_value;

        public long getApply_id() {
            return apply_id;
        }

        public void setApply_id(long apply_id) {
            this.apply_id = apply_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_value() {
            return status_value;
        }

        public void setStatus_value(String status_value) {
            this.status_value = status_value;
        }
    }
}
