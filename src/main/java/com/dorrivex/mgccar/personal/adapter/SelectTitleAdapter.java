/*
 * Lists items of any type that supplies a title, showing either its own title or a string from an
 * optional formatter. Row clicks are reported, with position and item, to an optional listener.
 */
package com.dorrivex.mgccar.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.personal.interfaces.ISelectTitle;

import java.util.List;

public class SelectTitleAdapter<T extends ISelectTitle> extends BaseQuickAdapter<T, BaseViewHolder> {
    private SelectTitleItemClickListener itemClickListener;
    /**
     * When this is null, convert falls back to the item's own getTitle.
     */
    private SelectTitleFormat<T> format;

    /**
     * Because it takes the raw interface type, the compiler does not check that the formatter's
     * type argument matches T.
     */
    public void setFormat(SelectTitleFormat format) {
        this.format = format;
    }

    public SelectTitleAdapter(List<T> data) {
        super(R.layout.item_select_title, data);
    }

    public void setOnItemClickListener(SelectTitleItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {
        // The formatter is consulted on each bind, so setting it only affects rows bound
        // afterwards. Rows already on screen keep their text until they are rebound.
        if (format == null) {
            baseViewHolder.setText(R.id.tv_title, t.getTitle());
        } else {
            baseViewHolder.setText(R.id.tv_title, format.formatTitle(t));
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects any moves since binding.
                    itemClickListener.onItemClickListener(baseViewHolder.getAdapterPosition(), t);
                }
            }
        });
    }

    public interface SelectTitleItemClickListener<T extends ISelectTitle> {
        void onItemClickListener(int position, T item);
    }

    public interface SelectTitleFormat<T extends ISelectTitle> {
        String formatTitle(T t);
    }
}
