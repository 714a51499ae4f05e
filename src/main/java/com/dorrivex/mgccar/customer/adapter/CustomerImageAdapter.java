/*
 * Shows each attachment item as an image loaded from its url into img_attachment, using the row
 * layout item_customer_adapter.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.List;

public class CustomerImageAdapter extends BaseQuickAdapter<AttachmentInfo.AttachmentData.AttachmentItem, BaseViewHolder> {
    /**
     * Held from the constructor.
     */
    private Context context;


    public CustomerImageAdapter(Context context, List<AttachmentInfo.AttachmentData.AttachmentItem> data) {
        super(R.layout.item_customer_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttachmentInfo.AttachmentData.AttachmentItem attachmentItem) {
        ImageView view = baseViewHolder.getView(R.id.img_attachment);
        // A placeholder id of 0 is passed for the image load.
        GlideLoader.loadImage(attachmentItem.url, view, 0);
        baseViewHolder.getView(R.id.ll_img_iv).setOnClickListener(v -> {
        });

    }

    private PhotoAdapter.OnClickFaCustom mOnClickFaCustom;

}
