/*
 * A picker dialog, placed at the bottom by default, offering photo, camera and optional video
 * choices plus a cancel row, set up through the nested Builder and shown by its create(). Setters
 * record listeners and flags. create() inflates the layout, binds each row to its listener and to
 * dismiss(), sets the window gravity and shows the dialog. A tap on a choice calls its listener
 * with the dialog and a DialogInterface button constant, then dismisses. setPositiveButton feeds
 * the photo row, setNegativeButton the camera row and setSelectCameraButton the video row.
 */
package com.dorrivex.mgccar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.util.Util;

public class CustomPhotoCameraDialog extends Dialog {

    public CustomPhotoCameraDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public static class Builder {
        private Context mContext;
        private OnClickListener mSelectPhotoClickListener;
        private OnClickListener mSelectCameraClickListener;
        private OnClickListener mSelectVideoClickListener;

        /**
         * By default the dialog sits at the bottom edge, the back key and outside taps cancel it,
         * and the video row starts hidden.
         */
        private int gravity = Gravity.BOTTOM;
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;
        private boolean isShowVideo = false;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.mSelectPhotoClickListener = listener;
            return this;
        }

        /**
         * The listener given here is called by the camera row (tv_camera) with BUTTON_NEGATIVE.
         */
        public Builder setNegativeButton(OnClickListener listener) {
            this.mSelectCameraClickListener = listener;
            return this;
        }
        /**
         * The listener given here is called by the video row (tv_video), which is reachable only
         * after setVideoEnable(true).
         */
        public Builder setSelectCameraButton(OnClickListener listener) {
            this.mSelectVideoClickListener = listener;
            return this;
        }
        public Builder setVideoEnable(boolean show) {
            this.isShowVideo = show;
            return this;
        }
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @SuppressLint("InflateParams")
        public void create() {
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_img, null);

            final CustomPhotoCameraDialog dialog = new CustomPhotoCameraDialog(mContext);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            TextView tvPhoto = layout.findViewById(R.id.tv_choose_img);
            if (mSelectPhotoClickListener != null) {
                // The inner null check re-reads the field at click time, so clearing the listener
                // on this Builder after create() leaves the row only dismissing.
                tvPhoto.setOnClickListener(v -> {
                    if(mSelectPhotoClickListener!=null)
                        mSelectPhotoClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                });
            } else {
                tvPhoto.setOnClickListener(v -> dialog.dismiss());
            }

            TextView tvCamera = layout.findViewById(R.id.tv_camera);
            if (mSelectCameraClickListener != null) {
                tvCamera.setOnClickListener(v -> {
                    if(mSelectCameraClickListener!=null)
                        mSelectCameraClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                });
            } else {
                tvCamera.setOnClickListener(v -> dialog.dismiss());
            }

            TextView tvVideo = layout.findViewById(R.id.tv_video);
            View lineVideo = layout.findViewById(R.id.line_video);
            if (isShowVideo) {
                tvVideo.setVisibility(View.VISIBLE);
                lineVideo.setVisibility(View.VISIBLE);
                if (mSelectVideoClickListener != null) {
                    // Reports BUTTON_NEGATIVE, the same constant as the camera row, so a listener
                    // shared by both rows cannot tell them apart by that argument.
                    tvVideo.setOnClickListener(v -> {
                        if(mSelectVideoClickListener!=null)
                            mSelectVideoClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                } else {
                    tvVideo.setOnClickListener(v -> dialog.dismiss());
                }
            }else {
                // The divider line_video is hidden together with the row so no lone separator
                // remains.
                tvVideo.setVisibility(View.GONE);
                lineVideo.setVisibility(View.GONE);
            }
            // The cancel row only dismisses and calls no listener.
            View tvCancel = layout.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(v -> dialog.dismiss());

            // Gravity is set on the window before show(), so the dialog first appears in its final
            // place.
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            dialog.show();
        }
    }
}
