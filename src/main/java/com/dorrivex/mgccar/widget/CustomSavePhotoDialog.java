/*
 * A small dialog with a save-photo action and a cancel action, set up through the nested Builder
 * and shown by its create(). create() inflates the layout, wires text_save_photo to the optional
 * listener and text_cancel to dismiss(), applies the window gravity and shows the dialog.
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

public class CustomSavePhotoDialog extends Dialog {

    public CustomSavePhotoDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public static class Builder {
        private Context mContext;
        private OnClickListener mSavePhotoClickListener;

        /**
         * Centred by default, and the back key and outside taps may cancel it.
         */
        private int gravity = Gravity.CENTER;
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;


        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }


        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * This listener is called with BUTTON_POSITIVE when the save row is tapped.
         */
        public Builder setSavePhotoButton(OnClickListener listener) {
            this.mSavePhotoClickListener = listener;
            return this;
        }


        @SuppressLint("InflateParams")
        public void create() {
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_save_photo, null);

            final CustomSavePhotoDialog dialog = new CustomSavePhotoDialog(mContext);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            TextView tvSavePhoto = layout.findViewById(R.id.text_save_photo);
            // The listener runs before dismiss(). The field is read at click time, so setting a
            // new listener on this Builder after create() changes what this dialog calls.
            if (mSavePhotoClickListener != null) {
                tvSavePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSavePhotoClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            } else {
                // Without a listener the save row just closes the dialog.
                tvSavePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // Cancel only dismisses and reports nothing.
            layout.findViewById(R.id.text_cancel).setOnClickListener(v ->  dialog.dismiss());
            // Gravity is set on the window before show(), so the dialog first appears in its final
            // place.
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            dialog.show();
        }
    }

}
