/*
 * Shows a strip of time buckets, each with a label and a count, and lets the user pick one.
 * Selection lives in each item's status field (0 unselected, 1 unselected overdue, 2 selected). A
 * tap rewrites these statuses across the shared list, refreshes every row, then reports the tapped
 * position to the clickHeadItem listener. The list given to the constructor is stored as passed,
 * so these status changes show in the caller's list too.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.TimeNumResponse;

import java.util.List;

public class CustomerTaskHeadAdapter extends RecyclerView.Adapter<CustomerTaskHeadAdapter.ViewHolder> {
    public Context context;
    private List<TimeNumResponse.DataBean> data;

    public CustomerTaskHeadAdapter(Context mContext, List<TimeNumResponse.DataBean> data) {
        this.context = mContext;
        this.data = data;

    }

    public List<TimeNumResponse.DataBean> getData() {
        return data;
    }

    /**
     * Holds whichever item was bound last and is overwritten on every bind, so the click handler
     * reads its item from the view tag instead.
     */
    private TimeNumResponse.DataBean addDiv = new TimeNumResponse.DataBean();

    @Override
    public CustomerTaskHeadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_task_head, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //0 未选中 1选中超时 2正常时间选中
        addDiv = data.get(position);

        // Status picks the styling: 0 uses color_ffffff with color_333333 and color_999999 text, 1
        // the overdue background with home_FFFF7C7B text, and 2 the bg_usually_time background
        // with color_ffffff text. Any other value leaves the recycled view's styling.
        if (addDiv.status == 0) {
            holder.llClickItem.setBackgroundResource(R.color.color_ffffff);
            holder.tvNumNum.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvExceedTime.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (addDiv.status == 1) {
            holder.llClickItem.setBackgroundResource(R.drawable.bg_usually_overdue_time);
            holder.tvNumNum.setTextColor(context.getResources().getColor(R.color.home_FFFF7C7B));
            holder.tvExceedTime.setTextColor(context.getResources().getColor(R.color.home_FFFF7C7B));
        } else if (addDiv.status == 2) {
            holder.llClickItem.setBackgroundResource(R.drawable.bg_usually_time);
            holder.tvNumNum.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            holder.tvExceedTime.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        }

        // A time of exactly "0" marks the overdue bucket and shows 逾期; any other time must be at
        // least two characters long or substring throws.
        if (addDiv.time.equals("0")) {
            holder.tvExceedTime.setText("逾期");
        } else {
            // Keeps the last two characters and drops a leading zero, so a time ending in "07"
            // shows 7号 and one ending in "15" shows 15号.
            String time = addDiv.time.substring(addDiv.time.length() - 2); // 倒数两位

            String showTime;
            if (time.substring(0, 1).equals("0")) {
                showTime = time.substring(time.length() - 1);
            } else {
                showTime = time;
            }
            holder.tvExceedTime.setText(showTime + "号");

        }
        holder.tvNumNum.setText(String.valueOf(addDiv.count));

        // The tag holds the same object as data.get(position), so the click handler edits the list
        // entry itself.
        holder.llClickItem.setTag(addDiv);

        holder.llClickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object dif = v.getTag();
                if (dif != null) {
                    TimeNumResponse.DataBean divAdd = (TimeNumResponse.DataBean) dif;
                    // Tapping the overdue entry resets every status to 0 and then selects only
                    // that entry.
                    if (divAdd.status == 1) {// 未选中的逾期变为选中的超时 其他的变为未选中
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).status = 0;
                        }
                        divAdd.status = 2;
                        notifyDataSetChanged();
                    } else if (divAdd.status == 0) {
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).status != 1) { //选择非当月的超时
                                data.get(j).status = 0;
                            }
                            if (data.get(0) != divAdd) { //当前点击的不为超时
                                data.get(0).status = 1;
                            }
                            divAdd.status = 2;  //将所选中的背景修改
                            notifyDataSetChanged();
                        }
                    } else if (divAdd.status == 2) {
                        // Tapping the entry that is already selected returns early, so the
                        // listener is not called again.
                        return;
                    }
                }
                if (clickItem != null) {
                    // The bound position's entry is the tapped entry, now carrying its updated
                    // status.
                    clickItem.clickHeadItem(v, data.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always reports six rows whatever the list size, so data must hold at least six entries
        // or data.get in onBindViewHolder throws.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exceed_time)
        TextView tvExceedTime;
        @BindView(R.id.tv_num_num)
        TextView tvNumNum;
        @BindView(R.id.ll_click_item)
        LinearLayout llClickItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private clickHeadItem clickItem;

    /**
     * Called after the statuses are rewritten and the strip is refreshed, with the tapped view,
     * its entry and its position.
     */
    public interface clickHeadItem {
        void clickHeadItem(View view, TimeNumResponse.DataBean dataBean, int position);
    }

    public void setClickHeadItem(clickHeadItem clickItem) {
        this.clickItem = clickItem;
    }
}
