/*
 * A dialog with a name field and two buttons, sized to 80 percent of the screen width. Both
 * buttons pass themselves and the current text to one ClickDialogWindow callback, set with
 * setClicDialog. The dialog does not dismiss itself. The callback therefore picks its action and
 * decides whether to close by the view's id.
 */
package com.dorrivex.mgccar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.util.Util;

public class CreateGroupDialog extends Dialog implements View.OnClickListener {

    Activity context;

    private TextView btn_save;
    private TextView create_cancel;
    public EditText text_group_name;

    private ClickDialogWindow clickDialogWindow;


    /**
     * Takes an Activity rather than a plain Context because onCreate reads the window manager from
     * it to size the window.
     */
    public CreateGroupDialog(Activity context,int theme) {
        super(context, theme);
        this.context = context;

    }

    public CreateGroupDialog(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_group_layout);

        text_group_name = (EditText) findViewById(R.id.et_group_name);
        Util.setFilter(text_group_name);
        // For example, on a display 1080 pixels wide the dialog becomes 864 pixels wide; the
        // height keeps its current attribute value.
        Window dialogWindow = this.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        btn_save = (TextView) findViewById(R.id.tv_create_name);
        create_cancel = (TextView) findViewById(R.id.tv_create_cancel);
        btn_save.setOnClickListener(this);
        create_cancel.setOnClickListener(this);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // The text is read on every click, so the callback gets what is typed at that moment,
        // possibly an empty string.
        String sendString = "";
        if (text_group_name != null) {
            sendString = text_group_name.getText().toString();
        }

        int id = v.getId();
        // Both branches make the same call; only the id of v tells the callback which button was
        // pressed.
        if (id == R.id.tv_create_cancel) {
            if (clickDialogWindow != null) {
                clickDialogWindow.clickDialogItem(v, sendString);
            }
        } else if (id == R.id.tv_create_name) {
            if (clickDialogWindow != null) {
                clickDialogWindow.clickDialogItem(v, sendString);
            }
        }
    }

    /**
     * With no listener set, both buttons do nothing.
     */
    public void setClicDialog(ClickDialogWindow clickDialogWindow) {
        this.clickDialogWindow = (ClickDialogWindow) clickDialogWindow;
    }

    public interface ClickDialogWindow {
        public void clickDialogItem(View v, String string);
    }

}
