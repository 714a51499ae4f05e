/*
 * A dialog styled with BaseDialogTheme and assembled through the nested Builder. onCreateDialog
 * inflates the recognizer layout, keeps its close, finish, message and icon views, and sizes the
 * window to screen width and full height with bottom gravity. builder then hands back that same
 * dialog. setTextView and setRecongnizerListener only store their arguments on the Builder and
 * return it for chaining.
 */
package com.dorrivex.mgccar.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivex.mgccar.R;

public class MyRecognizerDialog extends Dialog {


    public MyRecognizerDialog(Context con) {
        super(con, R.style.BaseDialogTheme);
        this.context = con;


    }
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        super.show();

    }

    public interface RecongnizerListener {
        void onResult(String name, boolean isOver);
    }

    public static class Builder {
        Context mContext;
        RecongnizerListener recongnizerListener;
        TextView tv;

        MyRecognizerDialog recognizerDialog;


        TextView tvMessage,tvFinish;

        ImageView ivIcon;
        ImageView ivColose;


        public Builder setTextView(TextView textView) {
            this.tv = textView;
            return this;
        }


        public Builder setRecongnizerListener(RecongnizerListener recongnizerListener) {
            this.recongnizerListener = recongnizerListener;
            return this;
        }



        /**
         * This must be called before builder(), because recognizerDialog is assigned only here and
         * builder() returns null until then.
         */
        public Builder onCreateDialog(Context context) {
            this.mContext = context;

            recognizerDialog = new MyRecognizerDialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.dialog_myrecoginzer, null);
             tvFinish = layout.findViewById(R.id.tv_finish);
            ivColose = layout.findViewById(R.id.iv_close);
            tvMessage = layout.findViewById(R.id.tv_message);
            ivIcon = layout.findViewById(R.id.iv_icon);
            recognizerDialog.setContentView(layout);


            // The window already exists for a Dialog built with a context, so its attributes can
            // be set before show.
            WindowManager.LayoutParams lp = recognizerDialog.getWindow().getAttributes();
            lp.width = Util.getScreenWidth();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            recognizerDialog.getWindow().setAttributes(lp);
            recognizerDialog.setCancelable(true);
            // This listener returns false for every key, so key events, back included, go on to
            // default handling, and setCancelable(true) lets back close the dialog.
            recognizerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return false;
                }
            });

            return this;
        }

        /**
         * Returns the same dialog on every call; calling onCreateDialog again replaces it with a
         * new instance.
         */
        public MyRecognizerDialog builder() {
            return recognizerDialog;
        }


    }
}
