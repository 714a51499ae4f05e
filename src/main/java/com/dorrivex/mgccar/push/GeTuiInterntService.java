/*
 * Turns push SDK callbacks into app behaviour: each pass-through message is acknowledged with
 * sendFeedbackMessage, its payload is parsed from JSON into PushInfo, and showNotification posts a
 * notification whose tap target is picked by info.type. The client ID callback saves the push ID
 * into two preference stores, and command results are routed by action code to small handlers. The
 * other callbacks only log. Each PendingIntent builder uses the current time as its request code,
 * so every notification keeps its own intent and extras instead of overwriting an earlier one
 * under FLAG_UPDATE_CURRENT.
 */
package com.dorrivex.mgccar.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ContractLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.EntryLoadCustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerTaskActivity;
import com.dorrivex.mgccar.gps.activity.GPSManagerActivity;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.activity.StaffListActivity;
import com.qmaiche.networklib.util.SPNetUtil;

/**
 * @description 处理个推消息的下发、用户打开消息推送的界面，以及刷新推送ID并保存本地
 */
public class GeTuiInterntService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";
    /**
     * Channel and group IDs read by every showNotification call on Android O and later;
     * notifications are posted to CHANNEL_ID, and both channels go into GROUP_ID.
     */
    private String CHANNEL_ID = "10";
    private CharSequence CHANNEL_NAME = " 1001";
    private String CHANNEL_ID_2 = "12";
    private String GROUP_ID = "1234";

    /**
     * Static counter added to the request code in getCustomerLoadDetailIntent, so two loan-detail
     * intents built in the same millisecond still get different request codes; it is never reset.
     */
    private static int cnt;

    public static final int TYPE_PUSH = 1;  //系统消息
    public static final int TYPE_UPGRADE = 2;//版本升级
    public static final int TYPE_STAFF_LIST = 3; //通讯录
    public static final int TYPE_CUSTOMER_TASK_LIST = 4;  //任务车主提示 跳转
    public static final int TYPE_ENTRY_LIST = 5;   //进件成交车主提示 跳转
    public static final int TYPE_CONTRACT_LIST = 6; //合同列表 跳转
    public static final int TYPE_REQUEST_FUNDS_LIST = 7;  //请款列表 跳转
    public static final int TYPE_GPS = 8;       //GPS消息提醒

    /**
     * Only logs the process ID of the push service.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    /**
     * Handles a pass-through message: acknowledge, decode, validate, pick a tap target by type,
     * then notify; the log lines at the end run whatever the outcome.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // The payload is handled only when this acknowledgement returns true, so a failed feedback
        // call drops the message without a notification but still logs it.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (result) {
            byte[] payload = msg.getPayload();
            if (payload != null) {
                // Decoded with the platform default charset.
                String data = new String(payload);
                Log.d(TAG, "receiver payload 22222 : " + data);
                if (!TextUtils.isEmpty(data)) {
                    // fastjson maps keys onto PushInfo by field name, except type, which comes
                    // from push_type.
                    PushInfo info = JSON.parseObject(data, PushInfo.class);
                    // A payload that fails to parse or lacks a title or description shows nothing.
                    if (info != null && !TextUtils.isEmpty(info.title) && !TextUtils.isEmpty(info.description)) {
                        // For example, type 6 and type 7 reach the same builder as type 5, which
                        // then picks the screen from info.status rather than from the type; an
                        // unlisted type such as 2 falls to the default intent.
                        switch (info.type) {
                            case TYPE_PUSH:

                                PendingIntent pendingIntent = getMessageIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
                                showNotification(context, info, pendingIntent);

                                //发送刷新消息的广播
                                Intent intentMsg = new Intent("android.intent.action.MESSAGE_MANAGER_REFRESH");
                                // Only the TYPE_PUSH case sends this broadcast; other types just
                                // post the notification.
                                context.sendBroadcast(intentMsg);

                                break;
                            case TYPE_CUSTOMER_TASK_LIST:
                                showNotification(context, info, getCustomerTaskListIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
                                break;
                            case TYPE_STAFF_LIST:
                                showNotification(context, info, getStaffListIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
                                break;
                            case TYPE_ENTRY_LIST:
                                showNotification(context, info, getCustomerLoadDetailIntent(context, PendingIntent.FLAG_UPDATE_CURRENT, info));
                                break;
                            case TYPE_CONTRACT_LIST:
                                showNotification(context, info, getCustomerLoadDetailIntent(context, PendingIntent.FLAG_UPDATE_CURRENT, info));
                                break;
                            case TYPE_REQUEST_FUNDS_LIST:
                                showNotification(context, info, getCustomerLoadDetailIntent(context, PendingIntent.FLAG_UPDATE_CURRENT, info));
                                break;
                            // GPS messages open the same MainActivity intent with type 300 as
                            // TYPE_PUSH.
                            case TYPE_GPS:
                                showNotification(context, info, getMessageIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
                                break;
                            default:
                                // The default intent opens MainActivity with type 200.
                                showNotification(context, info, getDefaultIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
                                break;
                        }
                    }
                }
            }
        }
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        Log.d(TAG, "----------------------------------------------------------------------------------------------");


    }

    //得到使用推送的设备ID,并保存
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The same client ID is written under "channel_id" through SPNetUtil and under
        // "push_client_id" through SPUtil, so readers of either store see the new value.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        SPNetUtil.setContext(context);
        SPNetUtil.putString("channel_id", clientid);
        SPUtil.putString("push_client_id", clientid);


    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));

    }

    /**
     * The action code decides which message subclass the command is cast to; any code other than
     * the four checked is only logged.
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            bindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            unbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());

    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
    }

    private void bindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
    }

    private void unbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

    }


    /**
     * Only logs the feedback fields.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {

        String appid = feedbackCmdMsg.getAppid();

        String taskid = feedbackCmdMsg.getTaskId();

        String actionid = feedbackCmdMsg.getActionId();

        String result = feedbackCmdMsg.getResult();

        long timestamp = feedbackCmdMsg.getTimeStamp();

        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);

    }


    /**
     * Delegates with alertType 1.
     */
    private void showNotification(Context context, PushInfo info, PendingIntent intent) {
        showNotification(context, info, intent, 1);
    }

    /**
     * Posts one notification built from info.title and info.description, with the given
     * PendingIntent as its tap action.
     */
    private void showNotification(Context context, PushInfo info, PendingIntent intent, int alertType) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later a notification must name a channel, so the group and both
        // channels are created on every call before posting; creating a channel whose ID already
        // exists does not reset the settings the user chose for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup(GROUP_ID, "GROUP_CHANNEL");
            mNotificationManager.createNotificationChannelGroup(group);

            NotificationChannel notifyChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notifyChannel.setGroup(GROUP_ID);
            notifyChannel.setShowBadge(true); // 是否显示角标
            notifyChannel.setLightColor(Color.RED);
            notifyChannel.enableLights(true); // 设置通知显示指示灯
            mNotificationManager.createNotificationChannel(notifyChannel);

            NotificationChannel notifyChannel2 = new NotificationChannel(CHANNEL_ID_2, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notifyChannel2.setGroup(GROUP_ID);
            notifyChannel2.setShowBadge(true); // 是否显示角标
            notifyChannel2.setLightColor(Color.RED);
            notifyChannel2.enableLights(true); // 设置通知显示指示灯
            mNotificationManager.createNotificationChannel(notifyChannel2);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(info.title)
                    .setContentText(info.description)
                    .setPriority(1000)//设置此通知的优先级。
                    .setAutoCancel(true)//清除通知自动取消  触发内容跳转后该通知自动取消
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setNumber(3)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setContentIntent(intent)
                    .setOngoing(true);
            // The millisecond clock cast to int serves as the notification ID, so each push gets a
            // new entry instead of replacing the last; two posts in the same millisecond would
            // share an ID.
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        } else {
            // Before Android O no channel is needed, so the builder takes only the context.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setContentTitle(info.title)
                    .setContentText(info.description)
                    .setContentIntent(intent)
                    .setTicker(info.description)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)//清除通知自动取消  触发内容跳转后该通知自动取消
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // PRIORITY_MAX is set only on API level 16 and later.
            if (Build.VERSION.SDK_INT >= 16) {
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }

            Notification notifyMessage = mBuilder.build();
            // A random ID in the range 0 to Integer.MAX_VALUE - 1 keeps notifications apart on
            // older versions.
            mNotificationManager.notify((int) (Math.random() * Integer.MAX_VALUE), notifyMessage);
        }
    }

    /**
     * Opens StaffListActivity with division ID 0 and the department name from the string resource;
     * the flags are passed through unchanged.
     */
    private PendingIntent getStaffListIntent(Context context, int flags) {
        Intent intent = new Intent(context, StaffListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("divisionalId", 0);
        bundle.putString("divisionName", context.getString(R.string.str_other_department));
        intent.putExtras(bundle);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        return pendingIntent;
    }

    //  个推推送的消息 获取跳转对象
    private PendingIntent getCustomerLoadDetailIntent(Context context, int flags, PushInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt("organization_id", info.organization_id);
        bundle.putInt("product_policy_id", info.product_policy_id);
        bundle.putInt("status", info.status);
        bundle.putInt("finance_id", info.finance_id);
        bundle.putInt("car_type", info.car_type);
        bundle.putInt("material_type", info.material_type);
        bundle.putString("userName", info.user_name);
        Intent intent;
        if (info.status > 1 && info.status < 8) {
            intent = new Intent(this, EntryLoadCustomerDetailActivity.class);
        } else if (info.status > 7 && info.status < 11) {
            intent = new Intent(this, ContractLoadCustomerDetailTabActivity.class);
        } else {
            LoadCustomerResponse.ListBean bean = new LoadCustomerResponse.ListBean();

            // Only the request-funds screen receives order_no, product_name, the is_from_message
            // flag and the name under "user_name" as well; the repeated ID keys overwrite the same
            // values.
            bundle.putInt("finance_id", info.finance_id);
            bundle.putInt("organization_id", info.organization_id);
            bundle.putString("user_name", info.user_name);
            bundle.putLong("order_no", info.order_no);
            bundle.putBoolean("is_from_message", true);
            bundle.putString("userName", info.user_name);
            bundle.putString("key_product_name", info.product_name);


            intent = new Intent(this, RequestFundsLoadCustomerDetailTabActivity.class);
        }
        intent.putExtras(bundle);

        // The request code is time plus cnt++, and the PendingIntent is always created with
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis() + cnt++, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Opens CustomerTaskActivity with no extras.
     */
    private PendingIntent getCustomerTaskListIntent(Context context, int flags) {
        Intent intent = new Intent(context, CustomerTaskActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Opens MainActivity with no extras.
     */
    private PendingIntent getMessagesIntent(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Opens MainActivity with a bundle holding type 200.
     */
    private PendingIntent getDefaultIntent(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 200);
        intent.putExtras(bundle);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        return pendingIntent;
    }

    /**
     * Opens MainActivity with type 300; the task flags clear any existing task, so MainActivity
     * starts as the new root and receives the extra fresh. This is the only builder that sets
     * these flags.
     */
    private PendingIntent getMessageIntent(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 300);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        return pendingIntent;
    }

    // GPS消息提醒
    private PendingIntent getGpsManagerIntent(Context context, int flags) {
        Intent intent = new Intent(context, GPSManagerActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        return pendingIntent;
    }
}
