/*
 * Shows a grid of attachment thumbnails, each with an upload state (in progress, failed or done)
 * and, in edit mode, a check mark. The selected state lives in selectIds as file ids, not
 * positions, so it stays attached to each file when rows move. Taps, long presses and check-mark
 * taps go to OnClickFaCustom. The caller decides what a tap means, usually by calling
 * addOrRemoveList, which toggles the id and rebinds every row.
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

public class PhotoAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    private OnClickFaCustom mOnClickFaCustom;
    /**
     * Only assigned by setEdit, which does not rebind. Rows show or hide check marks only on their
     * next bind.
     */
    private boolean isEdit = false;

    /**
     * Ids of checked attachments. getSelectIds returns this same list, not a copy, so changes by
     * the caller affect the check marks.
     */
    private List<String> selectIds = new ArrayList<>();

    public PhotoAdapter(List<Attachment> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attachment attachment) {
        // A null item returns early and leaves the holder showing whatever it was last bound to.
        if (attachment == null)
            return;

        int status = attachment.getStatus();
        // Status 0 and 101 show the progress view, 404 the failure view and 200 the done view. Any
        // other value changes no visibility, so the previous bind's state remains.
        switch (status) {
            case 0:
            case 101://上传中
                helper.setVisible(R.id.content_uploaded, false)
                        .setVisible(R.id.content_upload_failure, false)
                        .setVisible(R.id.content_upload_pro, true);
                break;

            case 404://上传失败
                helper.setVisible(R.id.content_upload_pro, false)
                        .setVisible(R.id.content_uploaded, false)
                        .setVisible(R.id.content_upload_failure, true);
                break;

            case 200://上传成功
                helper.setVisible(R.id.content_upload_pro, false)
                        .setVisible(R.id.content_upload_failure, false)
                        .setVisible(R.id.content_uploaded, true);
                break;
        }
        ImageView imageView = helper.getView(R.id.content_img);
        // The image source is chosen in a fixed order: local file path first, then thumbnail, then
        // remote url. Each is loaded at 256 by 256. If all three are empty, the image view keeps
        // its earlier image.
        if (!TextUtils.isEmpty(attachment.getFilePath())) {
            GlideLoader.loadImage(attachment.getFilePath(), imageView, 0, 256, 256);
        } else if (!TextUtils.isEmpty(attachment.getThumbnail())) {
            GlideLoader.loadImage(attachment.getThumbnail(), imageView, 0, 256, 256);
        } else if (!TextUtils.isEmpty(attachment.getUrl())) {
            GlideLoader.loadImage(attachment.getUrl(), imageView, 0, 256, 256);
        }

        if (isEdit) {
            helper.setVisible(R.id.item_img_check, true);
            // The check state is looked up by file id, so two attachments with the same id are
            // checked or unchecked together.
            if (selectIds.contains(attachment.getFileId())) {
                helper.getView(R.id.item_img_check).setSelected(true);
            } else {
                helper.getView(R.id.item_img_check).setSelected(false);
            }
        } else {
            helper.setVisible(R.id.item_img_check, false);
        }

        helper.getView(R.id.click_view).setOnClickListener((view) -> {
            if (mOnClickFaCustom != null)
                mOnClickFaCustom.onCustomItemClick(view, helper.getAdapterPosition() - getHeaderLayoutCount(), attachment);
        });
        // A tap on the check mark is reported as a long click, the same as a long press on the
        // image, so both reach the same selection handling.
        helper.getView(R.id.item_img_check).setOnClickListener((view) -> {
            if (mOnClickFaCustom != null)
                mOnClickFaCustom.onCustomItemLongClick(view, helper.getAdapterPosition() - getHeaderLayoutCount(),
                        attachment);
        });
        helper.getView(R.id.click_view).setOnLongClickListener((view) -> {
            if (mOnClickFaCustom != null)
                mOnClickFaCustom.onCustomItemLongClick(view, helper.getAdapterPosition() - getHeaderLayoutCount(), attachment);
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            return true;
        });

    }

    /**
     * Toggles one id, so an id is never stored twice. For example, on a list of "a", calling this
     * with "a" empties it and a second call adds "a" back. notifyDataSetChanged rebinds every row,
     * not just the one that changed.
     */
    public void addOrRemoveList(String fileId) {
        if (selectIds.contains(fileId)) {
            selectIds.remove(fileId);
        } else {
            selectIds.add(fileId);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectIds() {
        return selectIds;
    }

    public interface OnClickFaCustom {
        void onCustomItemClick(View view, int position, Attachment attachment);

        void onCustomItemLongClick(View view, int position, Attachment attachment);
    }

    //设置item点击事件
    public void setOnClickCustom(OnClickFaCustom mOnClickFaCustom) {
        this.mOnClickFaCustom = mOnClickFaCustom;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean getEdit() {
        return isEdit;
    }
}
