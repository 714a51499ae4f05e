/*
 * Binds each attachment to a single image view, loading its remote url through GlideLoader; no
 * other field is shown and no clicks are handled. EntryLoadDetailImgAdapter uses it as its inner
 * grid adapter.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.List;

public class DetailImgAdapterAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public Context context;

    public DetailImgAdapterAdapter(Context context, List<Attachment> data) {
        super(R.layout.item_image_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attachment item) {
        ImageView imgView = baseViewHolder.getView(R.id.tv_img_materials);
        GlideLoader.loadImage(item.getUrl(), imgView, 0);
    }
}
