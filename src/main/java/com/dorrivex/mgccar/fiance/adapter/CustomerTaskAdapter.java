/*
 * Renders customer task rows with a status tag, an intention-level badge, name and phone, and two
 * buttons that report to a ClickAddFollowUp listener set by the host. The divider under the last
 * row is hidden, so the list ends without a trailing line.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CustomerTaskInfo;

import java.util.List;

public class CustomerTaskAdapter extends BaseQuickAdapter<CustomerTaskInfo.DataBean, BaseViewHolder> {

    public CustomerTaskAdapter(List<CustomerTaskInfo.DataBean> data, Context context) {
        super(R.layout.item_customer_task, data);
        this.context = context;
    }

    /**
     * Stored by the constructor; convert does not read it.
     */
    public Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerTaskInfo.DataBean dataBean) {

        // Compares the layout position with the item count, so only the final row makes v_view
        // INVISIBLE, which keeps its space. Every other row sets it VISIBLE again because holders
        // are recycled.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.getView(R.id.v_view).setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.getView(R.id.v_view).setVisibility(View.VISIBLE);
        }


        ImageView ivGradeCustomer = baseViewHolder.getView(R.id.iv_grade_customer);
        TextView state_str = baseViewHolder.getView(R.id.iv_customer_state);
        // status_color is parsed before the status check, so every item needs a valid color string
        // or Color.parseColor throws.
        state_str.setTextColor(Color.parseColor(dataBean.status_color));

        //客户状态标签
        if (dataBean.status == 30) {
            state_str.setText("订");
            state_str.setBackgroundResource(R.drawable.bg_task_corner_order);
        } else if (dataBean.status == 20) {
            state_str.setBackgroundResource(R.drawable.bg_task_corner_intent);
            state_str.setText("意");
        }

        //意向等级
        if ("A级".equals(dataBean.intention_level)) {
            ivGradeCustomer.setImageResource(R.drawable.label_level_a);
        } else if ("H级".equals(dataBean.intention_level)) {
            ivGradeCustomer.setImageResource(R.drawable.label_level_h);
        } else if ("B级".equals(dataBean.intention_level)) {
            ivGradeCustomer.setImageResource(R.drawable.label_level_b);
        } else if ("C级".equals(dataBean.intention_level)) {
            ivGradeCustomer.setImageResource(R.drawable.label_level_c);
        } else {
            // Clearing the drawable for an unknown or missing level stops a recycled row from
            // keeping the previous item's badge. Comparing from the literal side lets a null level
            // fall through to here.
            ivGradeCustomer.setImageDrawable(null);
        }

        //立即拨打
        baseViewHolder.getView(R.id.tv_phone_call).setOnClickListener(v -> {
            // The listener is read at tap time; while it is null the tap is ignored.
            if (clickAddFollowUp != null) {
                clickAddFollowUp.clickCutomByIvPhone(v, dataBean.phone);
            }
        });

        //添加跟进
        baseViewHolder.getView(R.id.tv_add_followup).setOnClickListener(v -> {
            if (clickAddFollowUp != null) {
                clickAddFollowUp.clickItemAddFollowUp(v, dataBean);
            }
        });

        //姓名
        baseViewHolder.setText(R.id.tv_customer_name, dataBean.user_name)
                .setText(R.id.tv_customer_phone, dataBean.phone);
    }

    private ClickAddFollowUp clickAddFollowUp;

    public interface ClickAddFollowUp {
        void clickCutomByIvPhone(View view, String phone);

        void clickItemAddFollowUp(View view, CustomerTaskInfo.DataBean dataBean);
    }

    /**
     * Stores the single listener that both buttons report to, replacing any earlier one.
     */
    public void setClickCustom(ClickAddFollowUp clickAddFollowUp) {
        this.clickAddFollowUp = clickAddFollowUp;
    }
}
