/*
 * Shows a customer-service dialog with a fixed layout, a title, a message and one confirm view,
 * sized to 80% of the display width. The texts are given to the constructor and placed on the
 * views in onCreate, which runs when the dialog is first shown. A confirm tap is forwarded to the
 * callback set by setClicDialog. The dialog does not dismiss itself, so the callback has to close
 * it if needed.
 */
package com.dorrivex.mgccar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivex.mgccar.R;

public class CustomerServiceDialog extends Dialog implements View.OnClickListener {




    Activity context;
    String dialogTitle;
    String dialogContent;
    TextView dialog_title, dialog_custom_message;
    TextView dialog_custom_confirm;
    private ClickDialogWindow clickDialogWindow;

    /**
     * This constructor leaves the title and message fields null; only the four-argument
     * constructor supplies them.
     */
    public CustomerServiceDialog(Activity context) {
        super(context);
        this.context=context;
    }

    public CustomerServiceDialog(Activity context, int theme, String dialogTitle, String dialogContent) {
        super(context, theme);
        this.context=context;
        this.dialogTitle=dialogTitle;
        this.dialogContent=dialogContent;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customer_service_layout);
        dialog_title= (TextView) this.findViewById(R.id.dialog_custom_title);
        dialog_custom_message = (TextView) this.findViewById(R.id.dialog_custom_message);
        dialog_title.setText(dialogTitle);
        dialog_custom_message.setText(dialogContent);
        Window dialogWindow = this.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width comes from the activity's default display; a 1080-pixel-wide screen gives
        // (int)(1080*0.8) = 864 pixels.
        p.width = (int)(d.getWidth()*0.8);
        dialogWindow.setAttributes(p);
        dialog_custom_confirm = (TextView) this.findViewById(R.id.dialog_custom_confirm);
        dialog_custom_confirm.setOnClickListener(this);
        // onCreate runs during the first show, so back-key cancelling is turned on here even if
        // setCancelable(false) was called before show.
        this.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_custom_confirm:
                // The callback is read at click time, so setClicDialog may be called before or
                // after show; without it the tap does nothing.
                if (clickDialogWindow != null) {
                    clickDialogWindow.clickDialogItem(v);
                }
                break;
        }
    }

    public interface ClickDialogWindow {
        void clickDialogItem(View view);
    }

    public void setClicDialog(ClickDialogWindow clickDialogWindow) {
        this.clickDialogWindow = clickDialogWindow;
    }
}
