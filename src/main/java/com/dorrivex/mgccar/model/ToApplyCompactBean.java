/*
 * Response with a list of bank strings and a list of material entries. Both list getters never
 * return null: when a field is null they hand back a new empty ArrayList. Material entries
 * likewise turn null names and type values into empty strings, so callers can read them without
 * null checks.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ToApplyCompactBean extends BaseResponse {
    private List<String> data_bank;
    private List<ApplyCompactBean> material_list;

    public List<String> getData_bank() {
        // The empty list is fresh and not stored, so items a caller adds to it are lost; use the
        // setter to attach a list.
        if (data_bank == null) {
            return new ArrayList<>();
        }
        return data_bank;
    }

    public void setData_bank(List<String> data_bank) {
        this.data_bank = data_bank;
    }

    public List<ApplyCompactBean> getMaterial_list() {
        if (material_list == null) {
            return new ArrayList<>();
        }
        return material_list;
    }

    public void setMaterial_list(List<ApplyCompactBean> material_list) {
        this.material_list = material_list;
    }

    /**
     * One material item: id, name and type value; string getters map null to "".
     */
    public static class ApplyCompactBean{
        private int material_id;
        private String material_name;
        private String type_value;

        public int getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public String getMaterial_name() {
            // Null becomes "" so text views and string comparisons never see null.
            return material_name == null ? "" :material_name;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public String getType_value() {
            return type_value == null ? "" : type_value;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }
    }
}
