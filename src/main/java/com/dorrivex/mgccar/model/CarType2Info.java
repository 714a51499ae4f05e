/*
 * Response body with a list of groups, each with a string id, a name and a list of DataCarTypeItem
 * entries. The data therefore nests two levels deep: group, then item.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class CarType2Info extends BaseResponse {

    private List<DataCartypeDTO> data_cartype;

    public List<DataCartypeDTO> getData_cartype() {
        return data_cartype;
    }

    public void setData_cartype(List<DataCartypeDTO> data_cartype) {
        this.data_cartype = data_cartype;
    }

    /**
     * Nothing here initializes data, so getData returns null when the response omits the list.
     */
    public static class DataCartypeDTO {
        private String id;
        private String name;
        private List<DataCarTypeItem> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataCarTypeItem> getData() {
            return data;
        }

        public void setData(List<DataCarTypeItem> data) {
            this.data = data;
        }
    }
}
