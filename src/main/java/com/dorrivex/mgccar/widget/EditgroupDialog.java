/*
 * Shows an edit dialog for a group name, with a text field, cancel and OK views, sized to 80% of
 * the display width. The current name is shown only as a hint, so the field opens empty. Either
 * button passes the clicked view and the field's current text to the callback from setClicDialog,
 * which tells the buttons apart by view id. The dialog does not dismiss itself.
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

public class EditgroupDialog extends Dialog implements View.OnClickListener {
    Activity context;
    String groupName;
    TextView tv_update_cancel, tv_update_ok;
    /**
     * Public, and null until onCreate runs on the first show.
     */
    public EditText text_group_name;
    private ClickDialogWindow clickDialogWindow;
    private TextView btn_save;

    public EditgroupDialog(Activity context) {
        super(context);
        this.context=context;
    }

    public EditgroupDialog(Activity context, int theme, String groupName) {
        super(context, theme);
        this.context=context;
        this.groupName=groupName;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.update_group_layout);
        text_group_name = (EditText) findViewById(R.id.et_group_name);
        // Input rules come from Util.setFilter; the hint then shows the existing name, so an
        // untouched field yields an empty string.
        Util.setFilter(text_group_name);
        text_group_name .setHint(groupName);
        Window dialogWindow = this.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The same 80% rule as the other dialogs: a 720-pixel-wide display gives 576 pixels.
        p.width = (int)(d.getWidth()*0.8);
        dialogWindow.setAttributes(p);

        tv_update_cancel = findViewById(R.id.tv_update_cancel);
        tv_update_ok = findViewById(R.id.tv_update_ok);
        tv_update_ok.setOnClickListener(this);
        tv_update_cancel.setOnClickListener(this);
        this.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        String upxdateGroupName="";
        // Before onCreate the field is null and the callback receives an empty string; otherwise
        // it gets the raw text, which is empty if nothing was typed.
        if(text_group_name!=null){
            upxdateGroupName=text_group_name.getText().toString();
        }
        switch (v.getId()){
            case R.id.tv_update_cancel:
                if (clickDialogWindow != null) {
                    clickDialogWindow.clickDialogItem(v, upxdateGroupName);
                }
                break;
            // OK and cancel make the same call; only the view argument differs.
            case R.id.tv_update_ok:
                if (clickDialogWindow != null) {
                    clickDialogWindow.clickDialogItem(v,upxdateGroupName);
                }
                break;
            default:
                   break;
        }
    }

    public interface ClickDialogWindow {
        void clickDialogItem(View view, String groupName);
    }

    public void setClicDialog(ClickDialogWindow clickDialogWindow) {
        this.clickDialogWindow = clickDialogWindow;
    }
}
