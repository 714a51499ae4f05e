/*
 * Shows groups of attachments, one row per SelectPhotoBean, each with its title above a
 * three-column grid of photo and video tiles. Each row bind builds a fresh PhotoAdapter over that
 * bean's attachment list. The inner adapter loads thumbnails, opens a video preview or an image
 * viewer on tap, and in edit mode shows upload status and forwards delete and failure taps. Tiles
 * read the outer isEdit, allList, context and clickListener fields, so setEdit, setAllList and
 * setClickListener apply to every grid.
 */
package com.dorrivex.mgccar.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.PreVideoActivity;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoAdapter extends BaseQuickAdapter<SelectPhotoBean, BaseViewHolder> {
    /**
     * Defaults to true, so tiles show edit controls until setEdit(false) is called.
     */
    private boolean isEdit = true;

    public SelectPhotoAdapter(List<SelectPhotoBean> data, Context context) {
        super(R.layout.item_select_photo_view, data);
        // Field initializers run before this body, so dataList ends up as the list passed to super
        // rather than the empty ArrayList.
        this.dataList = data;
        this.context = context;
    }

    public List<SelectPhotoBean> dataList = new ArrayList<>();
    /**
     * This list is handed to the image viewer, and a tapped image's position is found in it with
     * indexOf.
     */
    public ArrayList<String> allList = new ArrayList<>();

    public void setAllList(ArrayList<String> allImageList) {
        this.allList = allImageList;
    }

    // true可编辑，false不可编辑
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // notifyDataSetChanged rebinds every row, and each rebind builds a new PhotoAdapter that
        // reads the updated isEdit.
        notifyDataSetChanged();
    }

    public Context context;
    private ISelectPhotoClickListener clickListener;

    public void setClickListener(ISelectPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectPhotoBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        RecyclerView rcyImage = holder.getView(R.id.rcy_image);
        // A new layout manager and PhotoAdapter are created on each bind, so no grid state is
        // carried from one bind to the next.
        rcyImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        PhotoAdapter adapter = new PhotoAdapter(item.getAttachmentList());
        adapter.setPhotoBean(item);
        rcyImage.setAdapter(adapter);
    }

    public interface ISelectPhotoClickListener {
        void onDeleteClick(Attachment attachment);

        void onFaileClick(Attachment attachment);
    }

    /**
     * This is an inner, non-static class, so tiles can read isEdit, allList, context and
     * clickListener from the enclosing adapter.
     */
    class PhotoAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {
        public SelectPhotoBean photoBean;

        public PhotoAdapter(List<Attachment> data) {
            super(R.layout.item_select_photo, data);
        }

        public void setPhotoBean(SelectPhotoBean photoBean) {
            this.photoBean = photoBean;
        }

        @Override
        protected void convert(BaseViewHolder holder, Attachment attachment) {

            ImageView iv_content = holder.getView(R.id.iv_content);
            TextView tv_faile = holder.getView(R.id.tv_faile);
            ImageView iv_delete = holder.getView(R.id.iv_delete);
            ProgressBar progressBar = holder.getView(R.id.content_upload_pro);

            holder.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An uploadType of 2 opens PreVideoActivity, with filePath preferred over url
                    // as the video path. Any other uploadType opens ShowImgActivity.
                    if (attachment.getUploadType() == 2) {

                        Intent intent = new Intent(context, PreVideoActivity.class);
                        intent.putExtra("key_activity_title", attachment.getFileName());
                        if (TextUtils.isEmpty(attachment.getFilePath())) {
                            intent.putExtra("key_video_path", attachment.getUrl());
                        } else {
                            intent.putExtra("key_video_path", attachment.getFilePath());
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShowImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("data", allList);
                        // The lookup key is the url, falling back to filePath when the url is
                        // empty. For example, with allList [a, b, c] and url b the viewer opens at
                        // 1, while a key that is absent gives -1, which is reset to 0.
                        String key = attachment.getUrl();
                        if (TextUtils.isEmpty(key)) {
                            key = attachment.getFilePath();
                        }
                        int position = allList.indexOf(key);
                        if (position < 0 || position >= allList.size()) {
                            position = 0;
                        }
                        bundle.putInt("posotion", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            if (attachment != null) {
                // Video tiles show tv_video_time and take their cover from filePath, or from url
                // when filePath is empty.
                if (attachment.getUploadType() == 2) {
                    holder.setVisible(R.id.tv_video_time, true);

                    if (TextUtils.isEmpty(attachment.getFilePath())) {
                        setImageVideoView(iv_content, attachment.getUrl());
                    } else {
                        setImageVideoView(iv_content, attachment.getFilePath());
                    }
                } else {
                    holder.setVisible(R.id.tv_video_time, false);
                    // Image tiles try filePath, then thumbnail, then url, and load at 256x256. If
                    // all three are empty, nothing is loaded.
                    if (!TextUtils.isEmpty(attachment.getFilePath())) {
                        GlideLoader.loadImage(attachment.getFilePath(), iv_content, 0, 256, 256);
                    } else if (!TextUtils.isEmpty(attachment.getThumbnail())) {
                        GlideLoader.loadImage(attachment.getThumbnail(), iv_content, 0, 256, 256);
                    } else if (!TextUtils.isEmpty(attachment.getUrl())) {
                        GlideLoader.loadImage(attachment.getUrl(), iv_content, 0, 256, 256);
                    }
                }

                // In edit mode both taps are forwarded with the tile's attachment. clickListener
                // is read at tap time, so a listener set after binding still receives the taps.
                if (isEdit) {
                    iv_delete.setOnClickListener(view -> {
                        if (clickListener != null) {
                            clickListener.onDeleteClick(attachment);
                        }
                    });
                    tv_faile.setOnClickListener(view -> {
                        if (clickListener != null) {
                            clickListener.onFaileClick(attachment);
                        }
                    });
                    // The status chooses the overlay. 200 hides the failure text and progress; 0
                    // and 101 show progress and hide delete; 404 shows the failure text; anything
                    // else hides both. Only the 0 and 101 case changes the delete icon's
                    // visibility.
                    switch (attachment.getStatus()) {
                        case 200:
                            tv_faile.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            break;
                        case 0:
                        case 101:
                            tv_faile.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            iv_delete.setVisibility(View.GONE);
                            break;
                        case 404:
                            tv_faile.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            break;
                        default:
                            tv_faile.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // Read-only mode hides the failure text, the progress bar and the delete icon,
                    // whatever the status.
                    tv_faile.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.GONE);
                }
            }
        }


        // 加载视频封面
        private void setImageVideoView(ImageView ivTemp, String imgUrl) {
            // Lets Glide's AUTOMATIC strategy choose disk caching, keeps the memory cache on,
            // fixes the decoded size at 256x256 to match the image tiles, and turns off animation.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    .override(256, 256)
                    .dontAnimate();

            // Glide is bound to the ImageView's context, so the load follows that context's
            // lifecycle.
            Glide.with(ivTemp.getContext()).load(imgUrl).apply(options).into(ivTemp);
        }
    }
}
