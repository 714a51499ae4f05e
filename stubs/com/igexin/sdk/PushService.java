// Stand-in for the GeTui push SDK (com.igexin.sdk), a remote push service that is not rebuilt: the push core service the app subclasses.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
