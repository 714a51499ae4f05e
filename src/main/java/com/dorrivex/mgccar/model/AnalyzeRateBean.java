/*
 * Response with two breakdowns. clue_list gives a count per clue origin plus that origin's colour
 * string, and customer_list gives a count per intent-level name. clue_count and customer_count are
 * carried as separate integer totals.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AnalyzeRateBean extends BaseResponse {

    public int clue_count;
    public List<ClueBean> clue_list;//线索来源
    public int customer_count;
    public List<CustomerBean> customer_list;//意向级别

    /**
     * The per-origin count is a float, unlike the integer totals on the enclosing response.
     */
    public static class ClueBean {
        private String origin_name;
        private String origin_color;
        private float count;

        public String getOrigin_name() {
            return origin_name;
        }

        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public String getOrigin_color() {
            return origin_color;
        }

        public void setOrigin_color(String origin_color) {
            this.origin_color = origin_color;
        }

        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }
    }

    /**
     * Pairs a name with a float count, with no colour field.
     */
    public static class CustomerBean {
        private String name;
        private float count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }
    }
}
