/*
 * A member list row with public name and role_name fields. getItemType always returns
 * SalesGroupAdapter2.MEMBER_TYPE, which separates it from DepartmentBean rows in the same adapter.
 */
package com.dorrivex.mgccar.personal.groupbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.personal.adapter.SalesGroupAdapter2;

public class MemberBean implements MultiItemEntity {

    public String name;
    public String role_name;

    public String getName() {
        return name;
    }

    public String getRole_name() {
        return role_name;
    }

    @Override
    public int getItemType() {
        return SalesGroupAdapter2.MEMBER_TYPE;
    }
}
