/*
 * Renders a mixed list of three row kinds: section titles, sales teams and team members. The
 * constructor maps each type code to its own layout. convert picks a branch by item type and casts
 * the entity to the matching bean class, so each item's type code must agree with its class or the
 * cast fails. Team and member rows hide their divider when they are last or when the next item is
 * of another type. Clicks on a specific child view are forwarded to an optional ClickItemList
 * callback.
 */
package com.dorrivex.mgccar.personal.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.personal.groupbean.GroupBeanTitle;

import java.util.List;

public class SalesGroupAdapter1 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context context;
    public ClickItemList clickItemList;
    /**
     * These type codes are what items return from getItemType. They only need to be distinct from
     * one another within this adapter.
     */
    public static final int SALEGROUP = 100;
    public static final int SALEMEMBER = 101;
    public static final int SALEMEMBERTITLE = 102;

    public SalesGroupAdapter1(Context contxt, List<MultiItemEntity> data) {
        super(data);
        context = contxt;
        // This must run before any row is bound, because the base adapter looks up the layout for
        // each type code among these registrations.
        addItemLayout();
    }

    private void addItemLayout() {
        addItemType(SALEGROUP, R.layout.item_sale_group_name);
        addItemType(SALEMEMBER, R.layout.item_sale_group_member);
        addItemType(SALEMEMBERTITLE, R.layout.item_sale_group_title);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity itemEntity) {

        if (baseViewHolder != null) {
            if (itemEntity.getItemType() == SALEMEMBERTITLE) {
                baseViewHolder.setText(R.id.tv_item_titlle, ((GroupBeanTitle) itemEntity).getTitle());
            } else if (itemEntity.getItemType() == SALEGROUP) {
                final GroudInformation.TeamDataBean teamDataBean = (GroudInformation.TeamDataBean) itemEntity;
                // For example, team "East" with teamAmount 3 is shown as "East(3)".
                baseViewHolder.setText(R.id.tv_group_number, teamDataBean.name + "(" + teamDataBean.teamAmount + ")");
                // The divider rules are checked in order, and the first is that the last row hides
                // it.
                if (getData() != null && getData().size() - 1 == baseViewHolder.getAdapterPosition()) {
                    baseViewHolder.getView(R.id.view_line_group).setVisibility(View.GONE);
                } else if (getData() != null && baseViewHolder.getAdapterPosition() + 1 < getData().size() - 1 && getData().get(baseViewHolder.getAdapterPosition()).getItemType() != getData().get(baseViewHolder.getAdapterPosition() + 1).getItemType()) {
                    baseViewHolder.getView(R.id.view_line_group).setVisibility(View.GONE);
                } else {
                    // Setting the divider visible here resets whatever state a recycled view
                    // carried.
                    baseViewHolder.getView(R.id.view_line_group).setVisibility(View.VISIBLE);
                }
                // Only the account_feedback child reacts, not the whole row. The team bean is
                // captured at bind time, while the callback field is read at click time.
                baseViewHolder.getView(R.id.account_feedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemList != null) {
                            clickItemList.clickGroupItem(v, teamDataBean);
                        }

                    }
                });
            } else if (itemEntity.getItemType() == SALEMEMBER) {
                final GroudInformation.EmployeeDataBean employeeDataBean = (GroudInformation.EmployeeDataBean) itemEntity;
                baseViewHolder.setText(R.id.tv_member_name, employeeDataBean.name)
                        .setText(R.id.tv_name_position, employeeDataBean.role_name);
                // Member rows use the same three divider rules as team rows, applied to
                // view_line_member.
                if (getData() != null && getData().size() - 1 == baseViewHolder.getAdapterPosition()) {
                    baseViewHolder.getView(R.id.view_line_member).setVisibility(View.GONE);
                } else if (getData() != null && baseViewHolder.getAdapterPosition() + 1 < getData().size() - 1 && getData().get(baseViewHolder.getAdapterPosition()).getItemType() != getData().get(baseViewHolder.getAdapterPosition() + 1).getItemType()) {
                    baseViewHolder.getView(R.id.view_line_member).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.view_line_member).setVisibility(View.VISIBLE);
                }
                // Only the value 1 shows the administrator icon. Any other value hides it, which
                // also clears the icon on a recycled row.
                if (employeeDataBean.is_administrator == 1) {
                    baseViewHolder.setVisible(R.id.iv_position, true);
                } else {
                    baseViewHolder.setVisible(R.id.iv_position, false);
                }
                // Clicks on the ll_group_member container go to clickMemberItem with the employee
                // bean captured at bind time.
                baseViewHolder.getView(R.id.ll_group_member).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemList != null) {
                            clickItemList.clickMemberItem(v, employeeDataBean);
                        }

                    }
                });
            }
        }

    }

    public void setClickCustom(ClickItemList clickItemList) {
        this.clickItemList = clickItemList;
    }

    /**
     * Both callbacks receive the view that was clicked, whatever the parameter name says, plus the
     * bean bound to that row.
     */
    public interface ClickItemList {
        void clickGroupItem(View imageView, GroudInformation.TeamDataBean teamDataBean);

        void clickMemberItem(View imageView, GroudInformation.EmployeeDataBean employeeDataBean);
    }
}
