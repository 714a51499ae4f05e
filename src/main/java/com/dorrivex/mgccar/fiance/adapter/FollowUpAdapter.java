/*
 * Builds a timeline of follow-up records. Each row splits create_time into a date and a clock
 * time, shows the remark and the type name, and loads the type's icon. A connecting line is drawn
 * under every row except the last.
 */
package com.dorrivex.mgccar.fiance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.FollowUpRecordInfo;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowUpAdapter extends BaseQuickAdapter<FollowUpRecordInfo.DataBean, BaseViewHolder> {

    public FollowUpAdapter(Context context, List<FollowUpRecordInfo.DataBean> data) {
        super(R.layout.item_follow_up_online, data);
        this.context = context;
    }

    public Context context;

    //item_follow_up_online
    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowUpRecordInfo.DataBean dataBean) {
        int follow_type = dataBean.follow_type;  //跟进状态ID

        View vLine = baseViewHolder.getView(R.id.iv_online_state_line);
        ImageView iv = baseViewHolder.getView(R.id.iv_online_state);

        //yyyy-MM-dd HH:mm:ss

        String[] arr = dataBean.create_time.split("\\s+");

        List<String> ahaha = new ArrayList<String>();

        ahaha.addAll(Arrays.asList(arr));

        String data1 = ahaha.get(0);
        // Dropping the first five characters removes the year and its dash, leaving MM-dd.
        String result = data1.substring(5, data1.length());
        String time1 = ahaha.get(1);

        baseViewHolder.setText(R.id.tv_onlline_data, result)
                .setText(R.id.tv_onlline_time, time1);


        TextView tv_type = baseViewHolder.getView(R.id.tv_type);
        // The last row makes the line INVISIBLE, which keeps its space, so the timeline stops at
        // the final record; other rows show the line again after recycling.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            vLine.setVisibility(View.INVISIBLE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_online_content, dataBean.remark);  //跟进内容

        tv_type.setText(dataBean.follow_name);   //Type

        // follow_color is passed to GlideLoader.loadCircleImage as the source for this row's icon.
        GlideLoader.loadCircleImage(dataBean.follow_color, iv);

    }
}
