/*
 * Builds and shows a themed one-button message dialog from the dialog_custom_single_button layout.
 * Callers chain the Builder setters to store the title, message, button text, click listener and
 * cancel flags, then call create. create inflates the layout, copies each stored value into its
 * view and shows the dialog at once. The button runs the stored listener, if any, with
 * BUTTON_POSITIVE and then dismisses the dialog, so a tap closes it after the listener returns.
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

@SuppressLint("ResourceType")
public class CustomSinglerButtonDialog extends Dialog {

    /**
     * Every instance gets the BaseDialogTheme style, and the Builder is the only place in this
     * file that constructs one.
     */
    public CustomSinglerButtonDialog(Context context) {
        super(context, R.style.BaseDialogTheme);//指定dialog使用的样式
    }


    /**
     * Holds settings until create runs; the setters only write fields, so values set after create
     * have no effect on a dialog already shown.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContent;
        private String mConfirmBtnText;
        private boolean isCancelable = false;//控制可不可以用返回键取消dialog
        private boolean isCancelOutside = false;//控制可不可以点击外面dialog消失
        /**
         * These three view references are filled by create and replaced on each call, so they
         * point at the most recently built dialog.
         */
        private TextView tvTitle;
        private TextView tvContent;
        private TextView btnConfirm;
        private DialogInterface.OnClickListener mConfirmBtnClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /*
        * 设置Dialog是否可以点击返回键取消
        * */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /*
        * 设置dialog是否可以点击外部关闭
        * */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /*
        * 设置标题（依传入的字符串ID）
        * */
        public Builder setDialogTitle(int titleId) {
            // Resolves the string resource with the builder's context and delegates to the String
            // overload; an unknown id throws Resources.NotFoundException.
            return this.setDialogTitle(mContext.getText(titleId).toString());
        }

        /*
        * 设置标题（依传入的字符串）
        * */
        public Builder setDialogTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /*
        * 设置内容（依传入的字符串ID）
        * */
        public Builder setDialogContent(int contentId) {
            return this.setDialogContent(mContext.getText(contentId).toString());
        }

        /*
        * 设置内容（依传入的字符串）
        * */
        public Builder setDialogContent(String content) {
            this.mContent = content;
            return this;
        }

        /*
        * 设置确认按钮（依传入的字符串ID）
        * */
        public Builder setPositiveButton(int confirmBtnTextId, DialogInterface.OnClickListener listener) {
            return this.setPositiveButton(mContext.getText(confirmBtnTextId).toString(), listener);
        }

        /*
        * 设置确认按钮（依传入的字符串）
        * */
        public Builder setPositiveButton(String confirmBtnText, DialogInterface.OnClickListener listener) {
            this.mConfirmBtnText = confirmBtnText;
            this.mConfirmBtnClickListener = listener;
            return this;
        }

        /**
         * Sets only the listener, so the button keeps its layout text unless another overload
         * supplied text earlier.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mConfirmBtnClickListener = listener;
            return this;
        }

        /*
        * 调用dialog_custom_single_button.xml的布局，创建并显示dialog
        * */
        public void create() {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.dialog_custom_single_button, null);
            final CustomSinglerButtonDialog dialog = new CustomSinglerButtonDialog(mContext);
            // The root view is as wide as Util.getScreenWidth reports and only as tall as its
            // content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));//设置根view的宽高参数
            //可取消
            dialog.setCancelable(isCancelable);
            //可点击外部取消
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = ((TextView) layout.findViewById(R.id.dialog_custom_title));
            // An empty or null title keeps whatever text the layout defines rather than blanking
            // it.
            if (!TextUtils.isEmpty(mTitle)) {
                tvTitle.setText(mTitle);
            }

            tvContent = ((TextView) layout.findViewById(R.id.dialog_custom_message));
            // Unlike the title, an empty message removes the message view from layout with GONE,
            // so the dialog shrinks instead of leaving a blank gap.
            if (TextUtils.isEmpty(mContent)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mContent);
            }

            //确认
            btnConfirm = ((TextView) layout.findViewById(R.id.dialog_custom_confirm));
            if (!TextUtils.isEmpty(mConfirmBtnText)) {
                btnConfirm.setText(mConfirmBtnText);
            }
            // The listener is called before dismiss, so it receives a dialog that is still
            // showing; with no listener the button only closes the dialog.
            if (mConfirmBtnClickListener != null) {
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            } else {
                btnConfirm.setOnClickListener(new View.OnClickListener() {//取消监听事件
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // create returns nothing, so callers keep no handle to this dialog; it closes by the
            // button, or by back and outside taps if those flags were enabled.
            dialog.show();
        }
    }
}
