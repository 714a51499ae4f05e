/*
 * Binds message list entries into item_fragment_message rows, filling in title, time and
 * description, a read-state label with its color, and a type icon. Row clicks go to an optional
 * ClickCustom listener set through setClickMess.
 */
package com.dorrivex.mgccar.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MessageListResponse;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListResponse.MessageList, BaseViewHolder> {
    private ClickCustom clickCustom;

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    public void setClickMess(ClickCustom clickCustom) {
        this.clickCustom = clickCustom;
    }

    public MessageAdapter(List<MessageListResponse.MessageList> data) {
        super(R.layout.item_fragment_message, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageListResponse.MessageList item) {
        helper.setText(R.id.tv_customer_name, item.title)
                .setText(R.id.message_time, item.create_time)
                .setText(R.id.msg_context, item.description);
        // A new listener is attached on each bind, replacing the one left on a recycled row, so
        // clicks report the current item.
        helper.getView(R.id.ll_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(clickCustom!=null){
                   clickCustom.clickItem(v,item);
               }
            }
        });
        TextView textView = helper.getView(R.id.tv_state);
        // Only status 1 shows as read in gray; any other value, such as 0, shows as unread in red.
        if (item.status == 1) {
            helper.setText(R.id.tv_state, "已读");
            textView.setTextColor(Color.parseColor("#ff999999"));
        } else {
            helper.setText(R.id.tv_state, "未读");
            textView.setTextColor(Color.parseColor("#ffff7c7b"));
        }
        ImageView iv_imgTag = helper.getView(R.id.iv_type_img);
        //客户消息，任务消息，财务消息，其余为系统消息
        if (item.push_type== 2) {
            iv_imgTag.setImageResource(R.drawable.icon_news_client_message);
        } else if (item.push_type== 4) {
            iv_imgTag.setImageResource(R.drawable.task_icon);
        }else if (item.push_type== 5 || item.push_type== 6 || item.push_type== 7 ) {
            iv_imgTag.setImageResource(R.drawable.finance);
        }
        else {
            iv_imgTag.setImageResource(R.drawable.icon_system_msg);
        }
    }

    /**
     * Callback that receives the clicked view and the bound message entry.
     */
    public interface ClickCustom {
      void  clickItem(View v, MessageListResponse.MessageList item);
    }
}
