/*
 * Checks the message list on the main screen, marking a message read, the unread badge and the
 * push path. In the push path a pass-through payload fed to the push intent service yields a
 * notification whose content intent targets a screen chosen by push_type. Every test starts from
 * storedLogin, which resets the static unread counter, logs in and queues the user detail, message
 * list and count answers. Single tests then override the answers they need.
 */
package com.dorrivex.mgccar.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.AppStart;
import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ContractLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.EntryLoadCustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerTaskActivity;
import com.dorrivex.mgccar.personal.activity.StaffListActivity;
import com.dorrivex.mgccar.push.GeTuiInterntService;
import com.dorrivex.mgccar.push.GeTuiPushService;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message and push jobs. */
public class MessageJobsTest extends AppTest {
    /**
     * A stored login with permission string 1000 and flag 0.
     */
    static final String LOGIN = Fixtures.login("1000", 0);
    /**
     * Message 51 has status 0 and shows as 未读. Message 52 has status 1 and shows as 已读.
     */
    static final String MESSAGES = "{\"error_code\":0,\"current_page\":1,\"total_page\":1,\"data\":["
            + "{\"message_id\":51,\"push_type\":1,\"title\":\"系统通知\",\"description\":\"今晚维护\",\"create_time\":\"2024-05-01\",\"status\":0},"
            + "{\"message_id\":52,\"push_type\":4,\"title\":\"跟进任务\",\"description\":\"回访张三\",\"create_time\":\"2024-04-30\",\"status\":1}]}";

    @Before
    public void storedLogin() throws Exception {
        // messageCount is static and would carry over from an earlier test without this reset.
        MainActivity.messageCount = 0;
        login(LOGIN);
        backend.answer("api/user/getDetail", LOGIN).answer("api/message/getList", MESSAGES)
                .answer("api/message/getCount", "{\"error_code\":0,\"count\":1}");
    }

    static int badge(MainActivity main) {
        // Returns the resource the message icon's drawable was created from, which tells the
        // has-news icon from the plain one.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_message)).getDrawable()).getCreatedFromResId();
    }

    static View message(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.ryl_message_list);
        // Goes through the adapter position so the row's holder is found even when list children
        // are reordered.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_message);
    }

    @Test
    public void readMessages() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(main).containsAll(asList("系统通知", "今晚维护", "未读", "跟进任务", "回访张三", "已读")));
        // The list asks for page 1 with a limit of 10.
        assertTrue(backend.request("api/message/getList").getBody().readUtf8().equals("current_page=1&limit=10"));
        // The count answer of 1 selects the has-news icon.
        assertEquals(R.drawable.icon_foot_have_news_press, badge(main));

        // The count is set to 0 before the click, so the count reload after marking read switches
        // the icon back.
        backend.answer("api/message/getCount", "{\"error_code\":0,\"count\":0}");
        click(message(main, 0));
        // Opening message 51 posts its id to the status update, after which no row reads 未读.
        assertEquals("message_id=51", backend.request("api/message/update/status").getBody().readUtf8());
        assertTrue(!texts(main).contains("未读"));
        assertEquals(R.drawable.icon_foot_news_press, badge(main));
    }

    @Test
    public void messageErrorsAreShown() throws Exception {
        // A failed status update shows the server's message and leaves the message unread.
        backend.answer("api/message/update/status", "{\"error_code\":400,\"error_msg\":\"消息不存在\"}");
        MainActivity main = start(MainActivity.class);
        click(message(main, 0));
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(main).contains("未读"));

        // A failed list load toasts error_msg and shows the empty placeholder 暂无数据.
        backend.answer("api/message/getList", "{\"error_code\":401,\"error_msg\":\"服务繁忙\"}");
        MainActivity again = start(MainActivity.class);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(again).contains("暂无数据"));
    }

    /** Delivers a GeTui pass-through message with this payload to the app's push intent service; returns the notification it posts. */
    Notification push(String payload) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications, so the list read afterwards only holds what this payload
        // posted.
        manager.cancelAll();
        Intent intent = new Intent(app, GeTuiInterntService.class).putExtra(GTIntentService.EXTRA_MESSAGE,
                new GTTransmitMessage("appid", "task1", "msg1", app.getPackageName(), "cid1", payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // Runs the service's start command directly with the transmit message as the intent extra.
        Robolectric.buildService(GeTuiInterntService.class, intent).create().startCommand(0, 1);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Null when the payload posted nothing.
        return shown.isEmpty() ? null : shown.get(0);
    }

    static Intent opens(Notification notification) {
        // The intent wrapped in the notification's PendingIntent, that is, what a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushOpensMessageTab() throws Exception {
        // All permissions with flag 1, so the push may open the message tab.
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        backend.answer("api/user/getDetail", Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        Notification notification = push("{\"push_type\":1,\"title\":\"系统通知\",\"description\":\"今晚维护\"}");
        assertEquals("系统通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚维护", notification.extras.getString(Notification.EXTRA_TEXT));
        // Besides the notification, the push broadcasts a message refresh action.
        assertEquals("android.intent.action.MESSAGE_MANAGER_REFRESH", shadowOf(app).getBroadcastIntents().get(0).getAction());
        Intent intent = opens(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, intent);
        assertTrue(texts(main).containsAll(asList("系统通知", "今晚维护", "未读")));
    }

    @Test
    public void pushOpensTheScreenOfItsType() throws Exception {
        // Each case gives a payload fragment, the screen the tap opens and its int extra type,
        // which is 0 when absent. Types 8 and 2 both open MainActivity, with type 300 and 200.
        // Types 5 to 7 also need status and finance_id.
        Object[][] cases = {
                {"\"push_type\":8", MainActivity.class, 300},
                {"\"push_type\":3", StaffListActivity.class, 0},
                {"\"push_type\":4", CustomerTaskActivity.class, 0},
                {"\"push_type\":5,\"status\":3,\"finance_id\":77", EntryLoadCustomerDetailActivity.class, 0},
                {"\"push_type\":6,\"status\":9,\"finance_id\":77", ContractLoadCustomerDetailTabActivity.class, 0},
                {"\"push_type\":7,\"status\":12,\"finance_id\":77", RequestFundsLoadCustomerDetailTabActivity.class, 0},
                {"\"push_type\":2", MainActivity.class, 200},
        };
        for (Object[] c : cases) {
            Intent intent = opens(push("{" + c[0] + ",\"title\":\"通知\",\"description\":\"内容\"}"));
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            assertEquals((String) c[0], c[2], intent.getIntExtra("type", 0));
            // Only the cases carrying finance_id must pass 77 on.
            if (c[0].toString().contains("finance_id")) assertEquals(77, intent.getIntExtra("finance_id", 0));
        }
    }

    @Test
    public void pushWithoutTitleShowsNothing() {
        // A payload without a title posts no notification.
        assertEquals(null, push("{\"push_type\":1,\"description\":\"内容\"}"));
    }

    @Test
    public void startStartsThePushServiceAndStoresTheClientId() throws Exception {
        // Starting with no stored login still starts the push service.
        AppStart.run(null, 1);
        assertEquals(GeTuiPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The client id arrives as EXTRA_CLIENT_ID and is stored under push_client_id.
        Robolectric.buildService(GeTuiInterntService.class,
                new Intent(app, GeTuiInterntService.class).putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-42")).create().startCommand(0, 1);
        assertEquals("cid-42", stored("push_client_id"));
    }
}
