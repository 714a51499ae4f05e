/*
 * Binds employee rows with an avatar, name, role and administrator badge, and hides the top
 * divider line on the first data row. Each row's container forwards clicks, with the bound
 * employee, to an optional ClickStaffList callback.
 */
package com.dorrivex.mgccar.personal.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.widget.CircleImageView;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<GroudInformation.EmployeeDataBean, BaseViewHolder> {

    private ClickStaffList clickStaffList;

    public StaffListAdapter(List<GroudInformation.EmployeeDataBean> data) {
        super(R.layout.item_staff_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GroudInformation.EmployeeDataBean staffList) {
        // Subtracting the header count turns the adapter position into an index in the data. This
        // lets the first employee hide its divider even when headers sit above it; for example,
        // with one header, adapter position 1 is data index 0.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setVisible(R.id.line_view, false);
        } else {
            baseViewHolder.setVisible(R.id.line_view, true);
        }

        CircleImageView ivImage = baseViewHolder.getView(R.id.iv_top_img);
        // TextUtils.isEmpty treats both null and "" as empty, and either case shows the bundled
        // default icon instead of loading a URL.
        if (!TextUtils.isEmpty(staffList.image_url)) {
            GlideLoader.loadCircleImage(staffList.image_url, ivImage);
        } else {
            ivImage.setImageResource(R.drawable.icon_default);
        }

        baseViewHolder.setText(R.id.tv_username, staffList.name)
                .setText(R.id.tv_role, staffList.role_name);

        // Only the value 1 shows the badge; every other value hides it.
        if (staffList.is_administrator == 1) {
            baseViewHolder.setVisible(R.id.iv_position, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_position, false);
        }

        // The employee is captured at bind time, while the callback field is read at click time,
        // so a callback set later still applies.
        baseViewHolder.getView(R.id.ll_memberList_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickStaffList != null) {
                    clickStaffList.clickItem(v, staffList);
                }

            }
        });
    }


    /**
     * This replaces any earlier callback, and passing null stops click forwarding.
     */
    public void setClickCustom(ClickStaffList clickCustom) {
        this.clickStaffList = clickCustom;
    }

    public interface ClickStaffList {
        void clickItem(View imageView, GroudInformation.EmployeeDataBean employeeDataBean);
    }
}
