/*
 * Binds the pop-up menu rows from plain title strings. It picks an icon for the monthly and daily
 * report titles, hides the divider on the first row, and passes the tapped title to a ClickItem
 * listener.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;

import java.util.List;

public class PopWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    /**
     * The field has the same name as the ClickItem interface. Inside this class, ClickItem in
     * expressions refers to this field.
     */
    private ClickItem ClickItem;

    public PopWindowAdapter(Context context, List<String> data) {
        super(R.layout.item_pop_window, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {

        // Header views are subtracted so only the first data row drops its divider.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.getView(R.id.view_i).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.view_i).setVisibility(View.VISIBLE);
        }

        ImageView iv = baseViewHolder.getView(R.id.tv_pop_icon);
        // Only the exact titles 月报 (monthly report) and 日报 (daily report) set an icon. Any other
        // title leaves the image view unchanged here.
        if (s.equals("月报")) {
            iv.setImageResource(R.drawable.monthreport);
        } else if (s.equals("日报")) {
            iv.setImageResource(R.drawable.dailyreport);
        }
        baseViewHolder.setText(R.id.tv_pop_title, s);


        // The title string, not a position, identifies the choice. The listener is read when the
        // click happens, so it can be set after binding.
        baseViewHolder.getView(R.id.ll_pop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickItem != null) {
                    ClickItem.OnClickItem(view, s);
                }
            }
        });
    }


    public void setClickItem(ClickItem clickItem) {
        this.ClickItem = clickItem;
    }

    public interface ClickItem {
        void OnClickItem(View view, String s);
    }


}
