/*
 * Builds an update prompt on CustomUpdateVersionNoRemindDialog, with a title, a message and a
 * "don't remind" checkbox, and hides its progress bar. The constructor does all the setup. Every
 * click on the checkbox, confirm or cancel goes to the single listener passed in, which must tell
 * them apart by view id.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.util.Util;

/**
 * 可“不再提醒”的升级弹框（构造即可用的 CustomUpdateVersionNoRemindDialog），
 * 确定/取消/不再提醒 的点击交给调用方的 listener 按 id 处理
 */
public class UpdateVersionNoRemindDialog extends CustomUpdateVersionNoRemindDialog {

    /**
     * @param themeResId 调用方传 R.style.BaseDialogTheme，即父类固定使用的样式
     */
    public UpdateVersionNoRemindDialog(Context context, int themeResId, String title, String content,
                                       boolean noRemind, View.OnClickListener listener) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout_update_no_remind, null);
        setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither the back key nor a touch outside closes the prompt, so it ends only through the
        // listener's buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) layout.findViewById(R.id.dialog_self_update_title)).setText(title);
        ((TextView) layout.findViewById(R.id.dialog_update_message)).setText(content);
        CheckBox checkBox = layout.findViewById(R.id.cb_no_remain);
        // The box starts from the caller's choice. No checked-change listener is set, so the click
        // listener must read the new state itself.
        checkBox.setChecked(noRemind);
        checkBox.setOnClickListener(listener);
        layout.findViewById(R.id.dialog_update_ok).setOnClickListener(listener);
        layout.findViewById(R.id.dialog_update_cancel).setOnClickListener(listener);
        // This prompt shows no progress, so the bar in the layout is hidden.
        layout.findViewById(R.id.number_progress_bar).setVisibility(View.GONE);
    }
}
