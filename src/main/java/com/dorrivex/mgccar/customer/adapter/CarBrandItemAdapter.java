/*
 * Shows car-library brands grouped under titles. Type 1 rows show a section title, and type 2 rows
 * show a brand name and logo taken from CarLibraryBrandResponse.DataBean. In multi mode a check
 * mark is selected when the brand_id is in selectList. In single mode the row background is
 * selected when its adapter position equals selectPos. Neither setter refreshes the list, so new
 * values appear only on the next bind.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.financer.model.CarLibraryBrandResponse;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.CarBrandEntity;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class CarBrandItemAdapter extends BaseMultiItemQuickAdapter<CarBrandEntity, BaseViewHolder> {
    //获取选择的实体
    private boolean isMulti = false;
    private int selectPos = -1;
    private int id = 0;
    /**
     * Brand ids checked in multi mode; the four-argument constructor replaces it with the caller's
     * list object.
     */
    private ArrayList<Integer> selectList = new ArrayList<>();


    public CarBrandItemAdapter(Context context, List<CarBrandEntity> data) {
        super(data);
        addItemType(1, R.layout.item_brand_title);
        addItemType(2, R.layout.item_brand_item);
    }

    public CarBrandItemAdapter(Context context, List<CarBrandEntity> data, boolean isMulti, ArrayList<Integer> selectList) {
        super(data);
        this.isMulti = isMulti;
        this.selectList = selectList;
        addItemType(1, R.layout.item_brand_title);
        addItemType(2, R.layout.item_brand_item);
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

    /**
     * Adds the id to the end of selectList even if it is already there.
     */
    public void setSelectList(int id) {
        selectList.add(id);
    }

    public ArrayList<Integer> getSelectList() {
        return selectList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarBrandEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.text_title, item.getTitle());
                break;
            case 2:
                final int pos = helper.getAdapterPosition();
                final CarLibraryBrandResponse.DataBean info = item.getItem();
                // Only a null brand is skipped here; every non-null brand is bound.
                if (info == null) return;

                final View view = helper.getView(R.id.item_brand_item);
                ImageView check = helper.getView(R.id.check_select);
                check.setVisibility(isMulti ? View.VISIBLE : View.GONE);
                if (isMulti) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    // Matching uses brand_id, so the same brand stays checked wherever it sits in
                    // the list.
                    check.setSelected(selectList.contains(info.getBrand_id()));
                } else {
                    view.setBackgroundResource(R.drawable.brand_select);
                    //根据位置比对选中
                    view.setSelected(pos == selectPos);
                }
                helper.setText(R.id.text_brand, info.getBrand_name());

                try {
                    // A missing or failed logo falls back to icon_default, and any exception is
                    // logged and swallowed.
                    GlideLoader.loadImage(info.getUrl(), helper.getView(R.id.img_brand), R.drawable.icon_default);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
