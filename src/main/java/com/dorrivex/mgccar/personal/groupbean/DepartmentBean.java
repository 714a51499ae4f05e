/*
 * A department list row with a public name and team count. getItemType always returns
 * SalesGroupAdapter2.DEPARTMENT_TYPE. That lets the adapter tell it apart from MemberBean rows in
 * the same list.
 */
package com.dorrivex.mgccar.personal.groupbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.personal.adapter.SalesGroupAdapter2;

public class DepartmentBean implements MultiItemEntity {

    public String name;
    public int teamAmount;

    public String getName() {
        return name;
    }

    public int getTeamAmount() {
        return teamAmount;
    }

    @Override
    public int getItemType() {
        return SalesGroupAdapter2.DEPARTMENT_TYPE;
    }
}
