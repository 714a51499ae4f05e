/*
 * A string id/name pair that a picker can display, showing the name as the entry's label.
 */
package com.dorrivex.mgccar.model;

import com.contrarywind.interfaces.IPickerViewData;

public class DataCarTypeItem implements IPickerViewData {

    private String id;
    private String name;

    public DataCarTypeItem() {
    }

    public DataCarTypeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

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

    /**
     * Returns "" instead of null, so the picker never gets a null label, for example after the
     * no-argument constructor.
     */
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
