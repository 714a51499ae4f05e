/*
 * A picker entry built on MyBundle. It exposes the inherited id and name through accessors and
 * shows name as the picker label.
 */
package com.dorrivex.mgccar.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省市区选择器用的 MyBundle（id/name），带 getter/setter，选择器显示 name
 */
public class MyBundle1 extends MyBundle implements IPickerViewData {

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name as it is, so an unset name gives the picker null, unlike DataCarTypeItem, which
     * substitutes "".
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
