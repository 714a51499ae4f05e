/*
 * Binds each string to a popup row. It hides the divider on the first data row, picks an icon for
 * the edit and delete labels, shows the text, and forwards row taps to the ClickItem listener.
 */
package com.dorrivex.mgccar.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;

import java.util.List;

public class MemberStaffPopWindowAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public Context context;
    public MemberStaffPopWindowAdapter(Context context,List<String> data) {
        super(R.layout.item_pop_window, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Subtracting the header count gives the index within the data. With one header, the first
        // data row sits at adapter position 1 but still counts as 0 and loses its divider.
        if (baseViewHolder.getAdapterPosition()  - getHeaderLayoutCount() == 0) {
            baseViewHolder.getView(R.id.view_i).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.view_i).setVisibility(View.VISIBLE);
        }
        ImageView iv = baseViewHolder.getView(R.id.tv_pop_icon);
        // A label other than these two sets no icon, so its row keeps whatever image the reused
        // view held before.
        if (s.equals("修改")) {
            iv.setImageResource(R.drawable.update);
        } else if (s.equals("删除")) {
            iv.setImageResource(R.drawable.delete);
        }

        baseViewHolder.setText(R.id.tv_pop_title, s);
        baseViewHolder.getView(R.id.ll_pop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener is read at tap time, so calling setClickItem after rows are bound
               // still takes effect.
               if(clickItem!=null){
                   clickItem.OnClickItem(v,s);

               }
            }
        });
    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;


    }

    private ClickItem clickItem;

    public interface ClickItem{

        public void OnClickItem(View v,String s);

    }



}
