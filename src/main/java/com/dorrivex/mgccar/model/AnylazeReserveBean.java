/*
 * Response with two lists: get_list entries pair a name with a float count, while reserve_list
 * entries give brand and series names with an integer count.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AnylazeReserveBean extends BaseResponse {

    public List<GetBean> get_list;//交车
    public List<ReserveBean> reserve_list;//订车

    /**
     * count is a float here but an int in ReserveBean, so code summing both lists needs a
     * conversion.
     */
    public static class GetBean {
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

    /**
     * Entries identify a car by brand and series name only, with no type name.
     */
    public static class ReserveBean {
        private String brand_name;
        private String series_name;
        private int count;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
