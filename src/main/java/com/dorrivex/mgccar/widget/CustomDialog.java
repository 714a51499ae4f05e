/*
 * A themed two-button dialog assembled by its nested Builder. The setters only store text,
 * listeners and flags; create inflates the layout, applies them, wires the buttons and shows the
 * dialog in one call. create returns nothing, so outside code reaches the dialog only through the
 * DialogInterface passed to the button listeners. Each button runs its listener, if one is set,
 * and then dismisses the dialog.
 */
package com.dorrivex.mgccar.widget;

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

public class CustomDialog extends Dialog {

    /**
     * Always applies the BaseDialogTheme style; no other theme can be passed in.
     */
    public CustomDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * Collects settings, with every setter returning the builder for chaining; when two calls set
     * the same text or listener, the later call wins.
     */
    public static class Builder {
        private Context mContext;

        private String mTitle;
        private String mContent;

        private DialogInterface.OnClickListener mConfirmBtnClickListener;
        private DialogInterface.OnClickListener mCancelBtnClickListener;

        private String mConfirmBtnText;
        private String mCancelBtnText;

        private boolean isCancelable = false; //点击可取消
        private boolean isCancelOutside = false; //可在外部点击取消
        /**
         * The cancel button and the divider beside it are shown unless setIsShowCancel(false) is
         * called.
         */
        private boolean isShowCancel = true;

        /**
         * These view fields are filled anew by every create call, so one builder can build several
         * dialogs from the same settings.
         */
        private TextView tvTitle;
        private TextView tvContent;
        private TextView btnConfirm;
        private TextView btnCancel;
        private View centerLine;

        private int mConfirmBtnColor;
        private int mCancelBtnColor;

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
         * The int overloads resolve a string resource id through the context and delegate to the
         * String version.
         */
        public Builder setDialogTitle(int title) {
            return setDialogTitle(mContext.getText(title).toString());
        }

        public Builder setDialogTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setDialogContent(int content) {
            return setDialogContent(mContext.getText(content).toString());
        }

        public Builder setDialogContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setIsShowCancel(boolean show) {
            isShowCancel = show;
            return this;
        }

        public Builder setPositiveButton(int confirmBtnText, DialogInterface.OnClickListener confirmBtnClickListener) {
            return setPositiveButton(mContext.getText(confirmBtnText).toString(), confirmBtnClickListener);
        }

        public Builder setPositiveButton(String confirmBtnText, DialogInterface.OnClickListener confirmBtnClickListener) {
            this.mConfirmBtnText = confirmBtnText;
            this.mConfirmBtnClickListener = confirmBtnClickListener;
            return this;
        }

        /**
         * Sets only the listener and keeps any button text already set, or the layout's own text
         * if none was set.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener confirmBtnClickListener) {
            this.mConfirmBtnClickListener = confirmBtnClickListener;
            return this;
        }

        /**
         * Inside this Dialog subclass, OnClickListener resolves to
         * DialogInterface.OnClickListener, the same type the positive-button setters take.
         */
        public Builder setNegativeButton(int cancelBtnText, OnClickListener cancelBtnClickListener) {
            return setNegativeButton(mContext.getText(cancelBtnText).toString(), cancelBtnClickListener);
        }

        public Builder setNegativeButton(String cancelBtnText, OnClickListener cancelBtnClickListener) {
            this.mCancelBtnText = cancelBtnText;
            this.mCancelBtnClickListener = cancelBtnClickListener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener cancelBtnClickListener) {
            this.mCancelBtnClickListener = cancelBtnClickListener;
            return this;
        }

        public Builder setConfirmBtnColor(int confirmBtnColor) {
            this.mConfirmBtnColor = confirmBtnColor;
            return this;
        }

        public Builder setCancelBtnColor(int cancelBtnColor) {
            this.mCancelBtnColor = cancelBtnColor;
            return this;
        }

        /**
         * 设置按钮文字：为true时使用确认/取消，否则使用是/否
         * @param isSure 是否使用确认/取消
         */
        public Builder chooseConfirmOrYes(boolean isSure) {
            // Overwrites button texts from earlier setPositiveButton or setNegativeButton calls; a
            // text setter called later overwrites these in turn.
            if (isSure) {
                mConfirmBtnText = mContext.getText(R.string.dialog_tonfirm).toString();
                mCancelBtnText = mContext.getText(R.string.dialog_text_cancel).toString();
            } else {
                mConfirmBtnText = mContext.getText(R.string.dialog_text_yes).toString();
                mCancelBtnText = mContext.getText(R.string.dialog_text_no).toString();
            }
            return this;
        }

        public void create() {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            final View layout = inflater.inflate(R.layout.dialog_custom_2, null);
            final CustomDialog dialog = new CustomDialog(mContext);
            // The content width is the value returned by Util.getScreenWidth, and the height wraps
            // the content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = (TextView)layout.findViewById(R.id.dialog_custom_title);
            // An empty or null title keeps whatever text the layout gives the title view, while
            // empty content hides the message view entirely.
            if (!TextUtils.isEmpty(mTitle)) {
                tvTitle.setText(mTitle);
            }
            tvContent = (TextView)layout.findViewById(R.id.dialog_custom_message);
            if (TextUtils.isEmpty(mContent)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mContent);
            }

            btnConfirm = (TextView)layout.findViewById(R.id.dialog_custom_confirm);
            btnCancel = (TextView)layout.findViewById(R.id.dialog_custom_cancel);
            centerLine = layout.findViewById(R.id.center_line);
            // Hides the cancel button together with the divider so that only the confirm button
            // remains.
            if (!isShowCancel) {
                btnCancel.setVisibility(View.GONE);
                centerLine.setVisibility(View.GONE);
            }
            //button.1
            if (!TextUtils.isEmpty(mConfirmBtnText)) {
                btnConfirm.setText(mConfirmBtnText);
            }

            // The listener runs before dismiss, so it receives the dialog while it is still
            // showing, with BUTTON_POSITIVE as the which argument.
            if (mConfirmBtnClickListener != null) {
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mConfirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });

            } else {
                btnConfirm.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            //button.2
            if (!TextUtils.isEmpty(mCancelBtnText)) {
                btnCancel.setText(mCancelBtnText);
            }
            // Same order as the confirm button: the listener gets BUTTON_NEGATIVE first, then the
            // dialog closes.
            if (mCancelBtnClickListener != null) {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mCancelBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    }
                });
            } else {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // Shown immediately; the builder keeps no reference to the dialog afterwards.
            dialog.show();
        }
    }
}
