// Stand-in for tbssdk's TbsReaderView (com.tencent.smtt.sdk), whose served 44286 build throws "Current SDK not support
// TbsReaderView" from its constructor: a plain view with the members FileDetailsActivity calls. It has no document
// engine, so preOpen answers false and the app shows where the file was saved.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean download) {
        return false;
    }

    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
