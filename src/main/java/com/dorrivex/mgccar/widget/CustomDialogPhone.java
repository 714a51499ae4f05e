/*
 * A confirmation dialog with a title, an optional message and two buttons, set up through the
 * nested Builder and shown by its create(). Setters only record values on the Builder. create()
 * inflates the layout, copies the recorded text into its views, wires both buttons and shows the
 * dialog without returning it, so the caller keeps no handle. Each button first calls its
 * listener, if one was given, with the dialog and a DialogInterface button constant, then
 * dismisses. chooseConfirmOrYes and the text-taking button setters both write the labels, so
 * whichever runs last decides them.
 */
package com.dorrivex.mgccar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.util.Util;

public class CustomDialogPhone extends Dialog {

    public CustomDialogPhone(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * Collects settings and builds a fresh dialog on every create() call; the view fields below
     * are overwritten by each call.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle, mContent;
        private String mConfirmBtnText, mCancelBtnText;
        private TextView tvTitle, tvContent;
        private TextView btnConfirm, btnCancel;

        private int mConfirmBtnColor, mCancelBtnColor;
        private OnClickListener mConfirmBtnClickListener;
        private OnClickListener mCancelBtnClickListener;
        /**
         * Both flags default to false, unlike the other builders here, so by default the back key
         * and taps outside leave the dialog open and only the two buttons close it.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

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

        /**
         * Context.getText resolves the resource and toString flattens it, dropping any styling
         * spans; an unknown id throws Resources.NotFoundException.
         */
        public Builder setDialogTitle(int titleId) {
            setDialogTitle(mContext.getText(titleId).toString());
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setDialogContent(int contentId) {
            setDialogContent(mContext.getText(contentId).toString());
            return this;
        }

        public Builder setDialogContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setPositiveButton(int confirmBtnTextId, OnClickListener listener) {
            setPositiveButton(mContext.getText(confirmBtnTextId).toString(), listener);
            return this;
        }

        public Builder setPositiveButton(String confirmBtnText, OnClickListener listener) {
            this.mConfirmBtnText = confirmBtnText;
            this.mConfirmBtnClickListener = listener;
            return this;
        }

        /**
         * Sets only the listener and keeps any label already recorded, so the layout's own text
         * shows if no label was set.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            this.mConfirmBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int cancelBtnTextId, OnClickListener listener) {
            setNegativeButton(mContext.getText(cancelBtnTextId).toString(), listener);
            return this;
        }

        public Builder setNegativeButton(String cancelBtnText, OnClickListener listener) {
            this.mCancelBtnText = cancelBtnText;
            this.mCancelBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.mCancelBtnClickListener = listener;
            return this;
        }

        public Builder setConfirmBtnColor(int confirmBtnColor){
            this.mConfirmBtnColor = confirmBtnColor;
            return this;
        }

        public Builder setCancelBtnColor(int cancelBtnColor) {
            this.mCancelBtnColor = cancelBtnColor;
            return this;
        }

        /**
         * true picks dialog_call_confirm and dialog_text_cancel, false picks dialog_text_yes and
         * dialog_text_no; both labels are overwritten either way, e.g. chooseConfirmOrYes(true)
         * after setPositiveButton("OK", l) replaces "OK" but keeps l.
         */
        public Builder chooseConfirmOrYes(boolean result){
            if(result){
                this.mConfirmBtnText = mContext.getText(R.string.dialog_call_confirm).toString();
                this.mCancelBtnText = mContext.getText(R.string.dialog_text_cancel).toString();
            }else{
                this.mConfirmBtnText = mContext.getText(R.string.dialog_text_yes).toString();
                this.mCancelBtnText = mContext.getText(R.string.dialog_text_no).toString();
            }
            return this;
        }

        @SuppressLint("InflateParams")
        public void create() {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_phone, null);

            final CustomDialogPhone dialog = new CustomDialogPhone(mContext);
            // The content view takes the width Util.getScreenWidth() returns and wraps its height
            // to the inflated content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = layout.findViewById(R.id.dialog_custom_title);
            // TextUtils.isEmpty is true for null and "", so an unset title leaves whatever text
            // the layout defines.
            if (!TextUtils.isEmpty(mTitle))
                tvTitle.setText(mTitle);

            tvContent = layout.findViewById(R.id.dialog_custom_message);
            // GONE rather than a blank text, so an empty message takes no space in the layout.
            if (TextUtils.isEmpty(mContent)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mContent);
            }

            btnConfirm = layout.findViewById(R.id.dialog_custom_confirm);
            btnCancel = layout.findViewById(R.id.dialog_custom_cancel);
            if (!TextUtils.isEmpty(mConfirmBtnText))
                btnConfirm.setText(mConfirmBtnText);
            // The listener field is read when the click happens, not when create() runs, so a
            // later setter call on this Builder changes which listener this dialog calls; it runs
            // while the dialog is still showing.
            if (mConfirmBtnClickListener != null) {
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // BUTTON_POSITIVE as the which argument lets one listener shared by both
                        // buttons tell them apart.
                        mConfirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            } else {
                // Without a listener the button still closes the dialog.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

            if (!TextUtils.isEmpty(mCancelBtnText))
                btnCancel.setText(mCancelBtnText);
            if (mCancelBtnClickListener != null) {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same as the confirm button, but reports BUTTON_NEGATIVE.
                        mCancelBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    }
                });
            } else {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

            // Builds and shows in one step; the new dialog is not returned.
            dialog.show();
        }
    }
}
