/*
 * Binds each Attachment to a row that shows its object name above a nested three-column grid. The
 * grid gets its own DetailImgAdapterAdapter built over a one-element list holding that same
 * attachment. The stored context is reused to build each nested layout manager and adapter.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.Attachment;

import java.util.Collections;
import java.util.List;

public class EntryLoadDetailImgAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public Context context;
    public List<Attachment> data;

    public EntryLoadDetailImgAdapter(Context context, List<Attachment> data) {
        super(R.layout.item_load_detail_img, data);
        this.context = context;
        // Holds the same list reference that was handed to the base adapter.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attachment item) {
        RecyclerView viewImg = baseViewHolder.getView(R.id.rcy_view_img);
        TextView textView = baseViewHolder.getView(R.id.tv_class_type);
        // Runs on every bind, so a recycled row gets a fresh grid manager rather than keeping the
        // old one.
        viewImg.setLayoutManager(new GridLayoutManager(context, 3));
        textView.setText(item.getObjectName());
        // Collections.singletonList is immutable, and a new nested adapter is created on each
        // bind.
        DetailImgAdapterAdapter imgAdapter = new DetailImgAdapterAdapter(context, Collections.singletonList(item));
        viewImg.setAdapter(imgAdapter);
    }
}
