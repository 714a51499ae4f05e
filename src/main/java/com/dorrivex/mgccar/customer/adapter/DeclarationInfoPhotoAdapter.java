/*
 * Shows report attachments as thumbnails, each with an upload-state overlay and, in edit mode, a
 * check mark. Selected file ids are kept in selectIds, which addOrRemoveList toggles before
 * redrawing. setEdit only flips the flag, so the caller has to refresh the list for the change to
 * show. A plain tap on click_view reports onCustomItemClick, while a long press on click_view and
 * a tap on the check mark both report onCustomItemLongClick. The position passed in both cases is
 * counted from the first data row.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述:报备图片列表
 * <p>
 */

public class DeclarationInfoPhotoAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public DeclarationInfoPhotoAdapter(List<Attachment> data) {
        super(R.layout.item_declaration_photo, data);
    }

    private boolean isEdit = false;

    private List<String> selectIds = new ArrayList<>();

    @Override
    protected void convert(final BaseViewHolder helper, final Attachment item) {
        if (item == null) return;
        // Status 0 and 101 show the progress overlay, 200 the uploaded overlay, and 404 the
        // failure overlay. Any other value leaves the overlays as the recycled holder had them.
        switch (item.getStatus()) {
            case 0:
            case 101:
                helper.setVisible(R.id.content_uploaded, false)
                        .setVisible(R.id.content_upload_failure, false)
                        .setVisible(R.id.content_upload_pro, true);
                break;
            case 200:
                helper.setVisible(R.id.content_upload_pro, false)
                        .setVisible(R.id.content_upload_failure, false)
                        .setVisible(R.id.content_uploaded, true);
                break;
            case 404:
                helper.setVisible(R.id.content_upload_pro, false)
                        .setVisible(R.id.content_uploaded, false)
                        .setVisible(R.id.content_upload_failure, true);
                break;
        }

        ImageView imgHolder = helper.getView(R.id.content_img);
        // The image source is the first non-empty value among local file path, thumbnail and
        // remote url, loaded at 256 by 256. If all three are empty, nothing is loaded.
        if (!TextUtils.isEmpty(item.getFilePath())) {
            GlideLoader.loadImage(item.getFilePath(), imgHolder, 0, 256, 256);
        } else if (!TextUtils.isEmpty(item.getThumbnail())) {
            GlideLoader.loadImage(item.getThumbnail(), imgHolder, 0, 256, 256);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            GlideLoader.loadImage(item.getUrl(), imgHolder, 0, 256, 256);
        }

        if (isEdit) {
            helper.setVisible(R.id.item_img_check, true);
            // Selection is matched by file id, so attachments that share an id are checked
            // together.
            if (selectIds.contains(item.getFileId())) {
                helper.getView(R.id.item_img_check).setSelected(true);
            } else {
                helper.getView(R.id.item_img_check).setSelected(false);
            }
        } else {
            helper.setVisible(R.id.item_img_check, false);
        }

        helper.getView(R.id.click_view).setOnClickListener(v -> {
            if (mOnClickFaCustom != null) {
                mOnClickFaCustom.onCustomItemClick(v, helper.getAdapterPosition() - getHeaderLayoutCount(), item);
            }
        });

        helper.getView(R.id.item_img_check).setOnClickListener(v -> {
            if (mOnClickFaCustom != null) {
                mOnClickFaCustom.onCustomItemLongClick(v, helper.getAdapterPosition() - getHeaderLayoutCount(), item);
            }
        });

        helper.getView(R.id.click_view).setOnLongClickListener(v -> {
            if (mOnClickFaCustom != null) {
                mOnClickFaCustom.onCustomItemLongClick(v, helper.getAdapterPosition() - getHeaderLayoutCount(), item);
            }
            // Returning true consumes the long press.
            return true;
        });
    }

    /**
     * Removes the id if it is present and adds it if it is absent, so two calls with the same id
     * restore the earlier state. The full redraw refreshes every check mark.
     */
    public void addOrRemoveList(String id) {
        if (selectIds.contains(id)) {
            selectIds.remove(id);
        } else {
            selectIds.add(id);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself rather than a copy, so the caller's changes alter what convert
     * marks as selected.
     */
    public List<String> getSelectIds() {
        return selectIds;
    }

    private OnClickFaCustom mOnClickFaCustom;

    public void setOnClickCustom(OnClickFaCustom mOnClickFaCustom) {
        this.mOnClickFaCustom = mOnClickFaCustom;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean getEdit() {
        return isEdit;
    }

    public interface OnClickFaCustom {
        void onCustomItemLongClick(View view, int position, Attachment attachment);

        void onCustomItemClick(View view, int position, Attachment attachment);
    }
}
