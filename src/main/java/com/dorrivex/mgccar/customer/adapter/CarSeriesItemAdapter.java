/*
 * Shows car series grouped under titles. View type 1 rows show a title, and type 2 rows show the
 * series name from the item's series data. The selection position and id are only stored and
 * returned through their getters and setters.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CarSeriesEntity;

import java.util.List;

public class CarSeriesItemAdapter extends BaseMultiItemQuickAdapter<CarSeriesEntity, BaseViewHolder> {
    //获取选择的实体
    private int selectPos = -1;
    private int id = 0;

    public CarSeriesItemAdapter(Context context, List<CarSeriesEntity> data) {
        super(data);
        addItemType(1, R.layout.item_series_title);
        addItemType(2, R.layout.item_series_item);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.text_title, item.getTitle());
                break;
            case 2:
                helper.getAdapterPosition();
                // Type 2 items must carry series data, because getItem() is dereferenced directly.
                helper.setText(R.id.text_series, item.getItem().getSeries_name());
                break;
        }
    }
}
