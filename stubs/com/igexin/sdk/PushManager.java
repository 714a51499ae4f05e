// Stand-in for the GeTui push SDK (com.igexin.sdk), a remote push service that is not rebuilt: only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    /** 启动应用声明的 PushService */
    public void initialize(Context context, Class userPushService) {
        context.startService(new Intent(context, userPushService));
    }

    /** 消息由个推服务端下发到该 GTIntentService; 这里没有服务端, 由测试向该 Service 发 Intent */
    public void registerPushIntentService(Context context, Class userIntentService) {
    }

    /** 服务端下发的 clientid (GTIntentService 收到后保存), 尚未下发时为 null */
    public String getClientid(Context context) {
        return prefs(context).getString("clientid", null);
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("push_on", true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("push_on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("push_on", false).apply();
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return taskid != null && messageid != null;
    }
}
