/*
 * Builds and shows a two-button dialog with a progress bar from the dialog_layout_update layout.
 * Builder setters store the texts, the listeners, the cancel flags and the bar maximum. create
 * inflates the layout, fills the views, wires both buttons and shows the dialog. The bar is
 * reachable only through getProgressBar after create, so code that reports progress has to call
 * create first and then update the returned bar. Each button calls its own listener, if set, with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE and then dismisses the dialog.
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
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.util.Util;

public class CustomUpdateVersionDialog extends Dialog
{

    public CustomUpdateVersionDialog(Context context)
    {
        // Each dialog built by the Builder below gets this theme.
        super(context, R.style.BaseDialogTheme);//指定dialog使用的样式
    }

    public static class Builder
    {
        private Context mContext;
        private String mTitle;
        private String mContent;
        private int force_update = 1;
        /**
         * Maximum handed to the progress bar in create; it stays 0 unless setProgressBarMax is
         * called before create.
         */
        private int max = 0;
        private boolean isCancelable = false;//控制可不可以用返回键取消dialog
        private boolean isCancelOutside = false;//控制可不可以点击外面dialog消失
        private boolean isRemindLater = false;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView btnConfirm;//确认按钮
        private TextView btnCancel;//取消按钮
        private CheckBox ckRemindLater;

        private DialogInterface.OnClickListener mConfirmBtnClickListener;
        private DialogInterface.OnClickListener mCancelBtnClickListener;

        private ProgressBar progressBar;

        public Builder(Context context)
        {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable)
        {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside)
        {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public Builder setDialogTitle(int titleId)
        {
            return this.setDialogTitle(mContext.getText(titleId).toString());
        }

        public Builder setDialogTitle(String title)
        {
            this.mTitle = title;
            return this;
        }

        public Builder setDialogContent(int contentId)
        {
            return this.setDialogContent(mContext.getText(contentId).toString());
        }

        public Builder setDialogContent(String content)
        {
            this.mContent = content;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener)
        {
            this.mConfirmBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener)
        {
            this.mCancelBtnClickListener = listener;
            return this;
        }

        /**
         * Only affects dialogs created after this call, because create copies the value into the
         * bar once.
         */
        public Builder setProgressBarMax(int max)
        {
            this.max = max;
            return this;
        }

        /**
         * Returns null until create has run; after a second create it returns the newer dialog's
         * bar.
         */
        public ProgressBar getProgressBar()
        {
            return progressBar;
        }

        /*
         * 调用dialog_layout_update.xml的布局，
         * */
        @SuppressLint("ResourceType")
        public void create()
        {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.dialog_layout_update, null);
            final CustomUpdateVersionDialog dialog = new CustomUpdateVersionDialog(mContext);
            // Width comes from Util.getScreenWidth, and height wraps the content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));//设置根view的宽高参数
            //可取消
            dialog.setCancelable(isCancelable);
            //可点击外部取消
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = layout.findViewById(R.id.dialog_self_update_title);
            // An empty or null title leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(mTitle))
            {
                tvTitle.setText(mTitle);
            }

            ckRemindLater = layout.findViewById(R.id.cb_no_remain);

            tvContent = ((TextView) layout.findViewById(R.id.dialog_update_message));
            // An empty message hides the message view with GONE rather than showing a blank line.
            if (TextUtils.isEmpty(mContent))
            {
                tvContent.setVisibility(View.GONE);
            } else
            {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mContent);
            }

            //确认按钮
            btnConfirm = ((TextView) layout.findViewById(R.id.dialog_update_ok));
            //取消按钮
            btnCancel = (TextView) layout.findViewById(R.id.dialog_update_cancel);

            // The listener runs first and dismiss second, so the listener can still use the
            // showing dialog it receives.
            if (mConfirmBtnClickListener != null)
            {
                btnConfirm.setOnClickListener(v ->
                {
                    mConfirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                });
            } else
            {
                btnConfirm.setOnClickListener(v -> dialog.dismiss());
            }

            // Without a negative listener the cancel button simply closes the dialog.
            if (mCancelBtnClickListener != null)
            {
                btnCancel.setOnClickListener(v ->
                {
                    mCancelBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                });
            } else
            {
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }

            progressBar = (ProgressBar) layout.findViewById(R.id.number_progress_bar);
            // The bar starts at 0 with the stored maximum; for example, after
            // setProgressBarMax(100), a later setProgress(50) on the bar from getProgressBar shows
            // it half full.
            progressBar.setProgress(0);
            progressBar.setMax(max);

            dialog.show();
        }
    }
}
