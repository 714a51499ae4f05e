// Stand-in for the GeTui push SDK (com.igexin.sdk), a remote push service that is not rebuilt: receives what the push server sends and hands it to the callbacks.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Intent extras: EXTRA_CLIENT_ID (String), EXTRA_ONLINE (boolean), EXTRA_MESSAGE (a GTTransmitMessage, GTNotificationMessage
 * with EXTRA_CLICKED, or GTCmdMessage).
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_MESSAGE = "gt_message", EXTRA_CLIENT_ID = "gt_clientid", EXTRA_ONLINE = "gt_online", EXTRA_CLICKED = "gt_clicked";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String cid = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (cid != null) {
                PushManager.prefs(this).edit().putString("clientid", cid).apply();
                onReceiveClientId(this, cid);
            }
            if (intent.hasExtra(EXTRA_ONLINE)) onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
            Object msg = intent.getSerializableExtra(EXTRA_MESSAGE);
            if (msg instanceof GTCmdMessage) {
                onReceiveCommandResult(this, (GTCmdMessage) msg);
            } else if (PushManager.getInstance().isPushTurnedOn(this)) {
                if (msg instanceof GTTransmitMessage) onReceiveMessageData(this, (GTTransmitMessage) msg);
                else if (msg instanceof GTNotificationMessage && intent.getBooleanExtra(EXTRA_CLICKED, false))
                    onNotificationMessageClicked(this, (GTNotificationMessage) msg);
                else if (msg instanceof GTNotificationMessage) onNotificationMessageArrived(this, (GTNotificationMessage) msg);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * This stub never calls this method, whereas the GeTui SDK reports the process id of its push
     * service through it.
     */
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
