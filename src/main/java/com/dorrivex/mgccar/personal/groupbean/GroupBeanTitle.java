/*
 * A title row for a sales group list. Its fixed type, SalesGroupAdapter1.SALEMEMBERTITLE, makes
 * that adapter use the layout for that type. The title is final and cannot change after
 * construction.
 */
package com.dorrivex.mgccar.personal.groupbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrivex.mgccar.personal.adapter.SalesGroupAdapter1;

/**
 * 销售分组列表中的分组标题
 */
public class GroupBeanTitle implements MultiItemEntity {

    private final String title;

    public GroupBeanTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return SalesGroupAdapter1.SALEMEMBERTITLE;
    }
}
