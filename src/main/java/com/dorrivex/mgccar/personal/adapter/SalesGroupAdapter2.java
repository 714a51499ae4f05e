/*
 * Shows a three-kind list of section titles, departments and members, registering one layout per
 * type code and filling only text in each row. Each branch casts the entity to the bean class tied
 * to its type, so type codes and classes must match. No dividers or click handling are set here.
 */
package com.dorrivex.mgccar.personal.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.personal.groupbean.DepartmentBean;
import com.dorrivex.mgccar.personal.groupbean.GroupBeanTitle;
import com.dorrivex.mgccar.personal.groupbean.MemberBean;

import java.util.List;

public class SalesGroupAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The numeric codes overlap with SalesGroupAdapter1's constants but name different kinds. Here
     * 100 is the title row, while there 100 is the team row.
     */
    public static final int GROUP_TITLE = 100;
    public static final int DEPARTMENT_TYPE = 101;
    public static final int MEMBER_TYPE = 102;

    public SalesGroupAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(DEPARTMENT_TYPE, R.layout.item_sale_group_name);
        addItemType(MEMBER_TYPE, R.layout.item_sale_group_member);
        addItemType(GROUP_TITLE, R.layout.item_sale_group_title);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity itemEntity) {
        if (baseViewHolder != null) {
            if (itemEntity.getItemType() == GROUP_TITLE) {
                baseViewHolder.setText(R.id.tv_item_titlle, ((GroupBeanTitle) itemEntity).getTitle());
            } else if (itemEntity.getItemType() == DEPARTMENT_TYPE) {
                final DepartmentBean departBean = (DepartmentBean) itemEntity;
                // For example, a department named "North" with team amount 4 is shown as
                // "North(4)".
                baseViewHolder.setText(R.id.tv_group_number, departBean.getName() + "(" + departBean.getTeamAmount() + ")");
            } else if (itemEntity.getItemType() == MEMBER_TYPE) {
                MemberBean memberBean = (MemberBean) itemEntity;
                // The member's name and role fill two separate text views on the member layout.
                baseViewHolder.setText(R.id.tv_member_name, memberBean.getName())
                        .setText(R.id.tv_name_position, memberBean.getRole_name());
            }
        }

    }
}
