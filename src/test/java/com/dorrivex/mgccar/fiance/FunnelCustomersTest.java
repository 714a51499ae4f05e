/*
 * Robolectric tests that walk the customer funnel screens against a stubbed backend: intent
 * customer details, follow-ups, tasks by day, booking, delivery, defeat and reactivation, edits
 * and finance applications. Each test stubs a JSON answer per API path, starts an activity with
 * the extras its caller would put, clicks views and dialogs, then checks the request bodies,
 * toasts and the next intent started. The helpers intentCustomer and customer log in and stub the
 * detail, follow-up and basic-data answers before starting a screen, because those screens request
 * them on start. pickTime and pick act on the latest dialog, so they must run right after the
 * click that opens it. One screen is chained to the next by starting the target activity by hand
 * with the intent the first one produced.
 */
package com.dorrivex.mgccar.fiance;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.AddPhotoActivity;
import com.dorrivex.mgccar.customer.activity.CustomsDeclarationActivity;
import com.dorrivex.mgccar.fiance.activity.AddFollowUpActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerDetailInfoActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerTaskActivity;
import com.dorrivex.mgccar.fiance.activity.EditSureCarInforActivity;
import com.dorrivex.mgccar.fiance.activity.IntentCustomerDetailActivity;
import com.dorrivex.mgccar.fiance.activity.PredetermineCarInfoActivity;
import com.dorrivex.mgccar.fiance.activity.TrafficInformationActivity;
import com.dorrivex.mgccar.util.MyRecognizerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer funnel part 2: follow-ups, tasks, booking, delivery, details, reactivation, finance. */
public class FunnelCustomersTest extends FunnelTestBase {

    /**
     * One page holding a single visit record for customer 31. The screens split its create_time
     * into "05-02" and "10:30:00". addVisitFollowUpShownInTheLog adds a second record by replacing
     * "]}", which occurs only once here, at the end of the array.
     */
    static final String FOLLOW_UPS = "{\"error_code\":0,\"error_msg\":\"success\",\"current_page\":1,\"total_page\":1,\"data\":["
            + "{\"id\":1,\"customer_id\":31,\"create_time\":\"2024-05-02 10:30:00\",\"follow_type\":1,\"follow_name\":\"到店\",\"remark\":\"看了帕萨特\"}]}";

    /** An intent customer's screen, opened as the intent list opens it. */
    IntentCustomerDetailActivity intentCustomer() throws InterruptedException {
        // All three answers have to be stubbed before start, because the detail screen sends its
        // requests as soon as it opens.
        login(Fixtures.login("1035", 0));
        backend.answer("api/customer/clue/detail", INTENT_CUSTOMER).answer("api/customer/follow/list", FOLLOW_UPS)
                .answer("api/customer/basic/data", BASIC);
        // Customer 31 and pay_type 1 are the values later checked in the follow/list and
        // defeat/create bodies.
        return start(IntentCustomerDetailActivity.class, new Intent().putExtra("customer_id", 31).putExtra("tag", "IntentFragment")
                .putExtra("pay_type", 1));
    }

    @Test
    public void intentCustomerLogInfoCallAndDefeat() throws Exception {
        IntentCustomerDetailActivity detail = intentCustomer();
        // The id from the start extras has to reach the follow-up list request.
        assertTrue(bodies("api/customer/follow/list").contains("customer_id=31"));
        // "05-02" and "10:30:00" are the two halves of the one create_time in FOLLOW_UPS, so the
        // log shows the date and the time apart.
        shows(detail, "李四", "13900000001", "大众 帕萨特",
                "跟进记录", "客户信息", "05-02", "10:30:00", "到店", "看了帕萨特");
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(1);
        settle();
        shows(detail, "男", "教师", "湖北省武汉市", "A级", "是", "全款", "周末来店");

        // With CALL_PHONE granted up front, confirming the phone dialog goes straight to the
        // ACTION_CALL intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.iv_phone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        // On this screen the toolbar confirm is the defeat action. Once its dialog is confirmed,
        // defeat/create carries the intent status 20 and the brand, and the app goes back to
        // MainActivity on the DefeatFragment tag.
        click(detail.findViewById(R.id.tv_toolbar_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        String sent = bodies("api/customer/defeat/create");
        assertTrue(sent, sent.contains("customer_id=31") && sent.contains("status=20") && sent.contains("brand_name=大众"));
        toastShows("战败成功");
        Intent back = nextScreen();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("DefeatFragment", back.getStringExtra("tag"));
    }

    /** Sets the time in the shown SelectTimeDialog and confirms it. */
    static void pickTime(int hour, int minute) throws InterruptedException {
        // Reads the latest dialog's decor view, so this only works while the time dialog is the
        // one most recently shown. Confirming and then settling lets the picked time reach the
        // form.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) dialog.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_minute)).setValue(minute);
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void addVisitFollowUpShownInTheLog() throws Exception {
        IntentCustomerDetailActivity detail = intentCustomer();
        // The add button starts AddFollowUpActivity for result. The test opens that screen itself
        // from the captured intent.
        click(detail.findViewById(R.id.tv_add_intentfollow_up));
        AddFollowUpActivity add = start(AddFollowUpActivity.class, startedForResult(detail));
        shows(add, "添加跟进", "A级");
        // Choosing the visit type enables the arrival and leave time rows. Both are filled below
        // and sent as arriveTime and leaveTime.
        click(add.findViewById(R.id.rl_arrive_follow_up));
        click(add.findViewById(R.id.rl_store_time));
        pickTime(10, 30);
        click(add.findViewById(R.id.rl_leave_time));
        pickTime(11, 45);
        click(add.findViewById(R.id.rl_intent_grade));
        choose("B级");
        // With RECORD_AUDIO granted, the voice button opens MyRecognizerDialog. The dialog is
        // dismissed unused and the remark is typed in directly.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(add.findViewById(R.id.tv_yuyin));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyRecognizerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.et_remark_content)).setText("试驾后有意向");
        shows(add, "10:30", "11:45", "B级");

        // The list is stubbed again before saving, so the detail screen reopened after the save
        // loads a log that includes the new remark.
        backend.answer("api/customer/follow/list", FOLLOW_UPS.replace("]}", ",{\"id\":2,\"customer_id\":31,"
                + "\"create_time\":\"2024-05-09 11:15:00\",\"follow_type\":1,\"follow_name\":\"到店\",\"remark\":\"试驾后有意向\"}]}"));
        click(add.findViewById(R.id.tv_save));
        // Times are sent as today's date in yyyy-MM-dd plus the picked hour and minute. The pick
        // of 10 and 30 therefore becomes "arriveTime=<today> 10:30".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = bodies("api/customer/follow/create");
        // change_type=1 is sent here, where the level moved from A级 to B级. The booking edit that
        // keeps A级 sends change_type=0.
        for (String field : new String[]{"customer_id=31", "follow_type=1", "arriveTime=" + today + " 10:30",
                "leaveTime=" + today + " 11:45", "intention_level=B级", "remark=试驾后有意向", "change_type=1", "status=20"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("添加跟进成功");
        // After saving, the app starts the intent detail screen again instead of only finishing.
        // Starting it shows the reloaded log.
        Intent next = nextScreen();
        assertEquals(IntentCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        IntentCustomerDetailActivity again = start(IntentCustomerDetailActivity.class, next);
        shows(again, "试驾后有意向");
    }

    /**
     * Six day buckets. The entry with time "0" is listed as overdue (逾期) with count 3. Dated
     * entries show as day numbers such as "10号". In adapter order the third entry is position 2.
     */
    static final String DAYS = "{\"error_code\":0,\"error_msg\":\"success\",\"data\":[{\"time\":\"2024-05-10\",\"count\":2},"
            + "{\"time\":\"0\",\"count\":3},{\"time\":\"2024-05-11\",\"count\":1},{\"time\":\"2024-05-12\",\"count\":0},"
            + "{\"time\":\"2024-05-13\",\"count\":0},{\"time\":\"2024-05-14\",\"count\":4}]}";
    /**
     * One due customer with status 30. The task list shows that status as "订", and a follow-up
     * opened from the task sends it back as status=30.
     */
    static final String DUE = "{\"error_code\":0,\"error_msg\":\"success\",\"data\":[{\"customer_id\":41,\"user_name\":\"孙八\","
            + "\"phone\":\"13600000005\",\"status\":30,\"status_color\":\"#FF7C7B\",\"intention_level\":\"B级\"}]}";

    @Test
    public void tasksByDayEachOpeningAFollowUp() throws Exception {
        login(Fixtures.login("1035", 0));
        // The customer list is stubbed too, because MainActivity requests it when it starts.
        backend.answer("api/customer/list", LIST).answer("api/task/time/list", DAYS).answer("api/task/customer/list", DUE);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_task));
        CustomerTaskActivity tasks = start(CustomerTaskActivity.class, nextScreen());
        shows(tasks, "跟进任务", "逾期", "3", "10号", "2", "11号", "14号", "4", "孙八", "13600000005", "订");
        // The first request for the day list carries status=0.
        assertTrue(bodies("api/task/time/list").contains("status=0"));

        RecyclerView days = tasks.findViewById(R.id.rycv_list);
        // Position 2 is the third DAYS entry. Clicking it reloads the due customers for that day.
        click(days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_click_item));
        // The reload is asynchronous, so the test waits for the day's request before checking that
        // it starts again at page 1.
        settleUntil(() -> sent("api/task/customer/list").contains("time=2024-05-11"));
        assertTrue(sent("api/task/customer/list"), sent("api/task/customer/list").contains("current_page=1&time=2024-05-11"));

        click(tasks.findViewById(R.id.tv_add_followup));
        Intent intent = nextScreen();
        // The tag tells AddFollowUpActivity where to go back to. Here that is
        // CustomerTaskActivity, reopened with type onRefresh, as checked at the end.
        assertEquals("CustomerTaskActivity", intent.getStringExtra("tag"));
        AddFollowUpActivity add = start(AddFollowUpActivity.class, intent);
        shows(add, "B级");
        // The online type is sent as follow_type=2 and saves with no visit times, unlike the visit
        // type 1 used above.
        click(add.findViewById(R.id.rl_online_follow_up));
        ((EditText) add.findViewById(R.id.et_remark_content)).setText("电话约下周到店");
        click(add.findViewById(R.id.tv_save));
        String sent = bodies("api/customer/follow/create");
        for (String field : new String[]{"customer_id=41", "follow_type=2", "intention_level=B级", "remark=电话约下周到店", "status=30"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("添加跟进成功");
        Intent back = nextScreen();
        assertEquals(CustomerTaskActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("onRefresh", back.getStringExtra("type"));
    }

    @Test
    public void taskOfACustomerWithoutIntentionLevelIsListed() throws Exception {
        login(Fixtures.login("1035", 0));
        // Removing the intention_level key from DUE shows that a row still renders without a
        // level.
        backend.answer("api/task/time/list", DAYS).answer("api/task/customer/list", DUE.replace(",\"intention_level\":\"B级\"", ""));
        shows(start(CustomerTaskActivity.class), "孙八", "13600000005");
    }

    @Test
    public void bookCarAndCustomerMovesToBooked() throws Exception {
        IntentCustomerDetailActivity detail = intentCustomer();
        click(detail.findViewById(R.id.tv_intent_order_car));
        PredetermineCarInfoActivity book = start(PredetermineCarInfoActivity.class, startedForResult(detail));
        shows(book, "订车信息", "大众 帕萨特", "全款");
        // Saving before a date is chosen only shows a toast. rl_submit_data opens the date picker
        // and tv_setup confirms it, which yields today's date as car_time.
        click(book.findViewById(R.id.tv_save));
        toastShows("请选择交车日期");
        click(book.findViewById(R.id.rl_submit_data));
        click(book.findViewById(R.id.tv_setup));
        ((EditText) book.findViewById(R.id.tv_car_color)).setText("极地白");
        ((EditText) book.findViewById(R.id.edit_price)).setText("5000");
        ((EditText) book.findViewById(R.id.et_remark_content)).setText("月底提车");
        click(book.findViewById(R.id.tv_save));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = bodies("api/customer/reserve/create");
        // Brand, series and pay_type come from the intent customer. status=30 and type=2 mark the
        // booking.
        for (String field : new String[]{"customer_id=31", "status=30", "car_time=" + today, "color=极地白", "pay_type=1",
                "brand_id=1", "brand_name=大众", "series_id=2", "series_name=帕萨特", "subscription=5000", "remark=月底提车", "type=2"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("订车成功");
        // The booking screen sets RESULT_OK for the detail screen, then starts MainActivity on the
        // SureCarFragment tag.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(book).getResultCode());
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("SureCarFragment", main.getStringExtra("tag"));
    }

    @Test
    public void bookingDepositWithADecimalPartIsSentInWholeYuan() throws Exception {
        IntentCustomerDetailActivity detail = intentCustomer();
        click(detail.findViewById(R.id.tv_intent_order_car));
        PredetermineCarInfoActivity book = start(PredetermineCarInfoActivity.class, startedForResult(detail));
        click(book.findViewById(R.id.rl_submit_data));
        click(book.findViewById(R.id.tv_setup));
        ((EditText) book.findViewById(R.id.tv_car_color)).setText("极地白");
        ((EditText) book.findViewById(R.id.edit_price)).setText("5000.5");
        click(book.findViewById(R.id.tv_save));
        assertTrue(bodies("api/customer/reserve/create").contains("subscription=5001"));
        toastShows("订车成功");
    }

    /**
     * Booked customer 51 with delivery date, color and deposit 5000. customer() only swaps its
     * pay_type.
     */
    static final String BOOKED = "{\"error_code\":0,\"error_msg\":\"success\",\"customer_id\":51,\"user_name\":\"周九\","
            + "\"phone\":\"13500000006\",\"gender\":1,\"origin_name\":\"展厅\",\"intention_level\":\"A级\",\"brand_id\":1,"
            + "\"brand_name\":\"大众\",\"series_id\":2,\"series_name\":\"帕萨特\",\"pay_type\":1,\"car_time\":\"2024-06-01\","
            + "\"color\":\"极地白\",\"subscription\":5000,\"create_time\":\"2024-05-10\",\"remark\":\"月底提车\",\"is_replace\":0}";

    /** A booked, delivered or defeated customer's screen, opened as its stage list opens it (pay type 2: installments). */
    CustomerDetailInfoActivity customer(String tag, int payType) throws InterruptedException {
        login(Fixtures.login("1035", 0));
        // replace swaps "pay_type":1 for the requested type. Passing 2 gives "pay_type":2, which
        // the info tab shows as 分期 and the edit sends back as pay_type=2.
        backend.answer("api/customer/reserve/detail", BOOKED.replace("\"pay_type\":1", "\"pay_type\":" + payType)).answer("api/customer/follow/list", FOLLOW_UPS)
                .answer("api/customer/basic/data", BASIC);
        // defateTime is put on every start. Only the defeated tag is checked for showing it.
        return start(CustomerDetailInfoActivity.class, new Intent().putExtra("customer_id", 51).putExtra("tag", tag)
                .putExtra("pay_type", payType).putExtra("defateTime", "2024-05-20"));
    }

    @Test
    public void deliverBookedCarAndCustomerMovesToDelivered() throws Exception {
        // The sureCarFragment tag makes the sure_car bottom bar visible.
        CustomerDetailInfoActivity detail = customer("sureCarFragment", 1);
        shows(detail, "周九", "看了帕萨特");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sure_car).getVisibility());
        click(detail.findViewById(R.id.tv_commit_car));
        TrafficInformationActivity deliver = start(TrafficInformationActivity.class, startedForResult(detail));
        // The delivery screen fetches the booking for 51 again and prefills date, color, pay type
        // and deposit from it.
        shows(deliver, "交车信息", "2024-06-01", "大众 帕萨特", "极地白", "全款", "5000");
        assertTrue(bodies("api/customer/reserve/detail").contains("customer_id=51"));
        // The rl_sex row offers 是 on this screen. Choosing it is sent as is_insure=1.
        click(deliver.findViewById(R.id.rl_sex));
        choose("是");
        // tv_true confirms the insurance deadline picker at today's date, which is sent as
        // insure_deadline.
        click(deliver.findViewById(R.id.rl_insurance_maturity));
        click(deliver.findViewById(R.id.tv_true));
        ((EditText) deliver.findViewById(R.id.edit_price_deal)).setText("150000");
        ((EditText) deliver.findViewById(R.id.edit_price_discount)).setText("8000");
        click(deliver.findViewById(R.id.tv_save));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = bodies("api/customer/reserve/create");
        // Delivery sends amounts as decimals such as "5000.0" and "150000.0", whereas booking sent
        // "5000". status=40 marks delivery.
        for (String field : new String[]{"customer_id=51", "status=40", "car_time=2024-06-01", "color=极地白", "pay_type=1",
                "brand_id=1", "series_id=2", "subscription=5000.0", "car_price=150000.0", "reduced_price=8000.0", "is_insure=1",
                "insure_deadline=" + today, "type=2"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("交车成功");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(deliver).getResultCode());
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("SubmitCarFragment", main.getStringExtra("tag"));
    }

    @Test
    public void bookedCustomerTabsEditBookingAndDefeat() throws Exception {
        CustomerDetailInfoActivity detail = customer("sureCarFragment", 2);
        // Pay type 2 adds the 金融信息 tab. The header shows the deposit as "5000.0元", while the info
        // tab shows "5000元".
        shows(detail, "周九", "13500000006", "大众 帕萨特", "2024-06-01", "5000.0元", "跟进记录", "客户信息", "金融信息", "看了帕萨特");
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(1);
        shows(detail, "男", "展厅", "A级", "否", "极地白", "分期", "5000元", "月底提车");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.edit_info).getVisibility());

        click(detail.findViewById(R.id.edit_info));
        EditSureCarInforActivity edit = start(EditSureCarInforActivity.class, startedForResult(detail));
        shows(edit, "编辑客户", "订车信息", "周九", "2024-06-01", "大众帕萨特", "极地白", "分期", "5000", "A级", "展厅");
        ((EditText) edit.findViewById(R.id.tv_car_color)).setText("曜石黑");
        ((EditText) edit.findViewById(R.id.edit_price)).setText("8000");
        click(edit.findViewById(R.id.tv_save_info));
        String sent = bodies("api/customer/reserve/update");
        // The update resends every field along with the edited color and deposit. change_type=0
        // because the level stays A级.
        for (String field : new String[]{"customer_id=51", "status=30", "user_name=周九", "phone=13500000006", "brand_id=1",
                "intention_level=A级", "gender=1", "car_time=2024-06-01", "color=曜石黑", "pay_type=2", "subscription=8000", "change_type=0"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("保存成功");
        // After saving, the detail screen is started again for customer 51.
        Intent again = nextScreen();
        assertEquals(CustomerDetailInfoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(51, again.getIntExtra("customer_id", 0));

        // Defeating a booked customer sends status=30, where the intent customer above sent 20.
        click(detail.findViewById(R.id.tv_toolbar_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        String defeat = bodies("api/customer/defeat/create");
        assertTrue(defeat, defeat.contains("customer_id=51") && defeat.contains("status=30"));
        toastShows("战败成功");
        assertEquals("DefeatFragment", nextScreen().getStringExtra("tag"));
    }

    @Test
    public void bookingOfACustomerWithoutIntentionLevelIsSavedWithTheChosenLevel() throws Exception {
        login(Fixtures.login("1035", 0));
        // Dropping intention_level from BOOKED leaves the level empty. Choosing A级 in the edit
        // then sends change_type=1.
        backend.answer("api/customer/reserve/detail", BOOKED.replace("\"intention_level\":\"A级\",", ""))
                .answer("api/customer/follow/list", FOLLOW_UPS).answer("api/customer/basic/data", BASIC);
        CustomerDetailInfoActivity detail = start(CustomerDetailInfoActivity.class, new Intent().putExtra("customer_id", 51)
                .putExtra("tag", "sureCarFragment").putExtra("pay_type", 2));
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(1);
        shows(detail, "展厅");
        click(detail.findViewById(R.id.edit_info));
        EditSureCarInforActivity edit = start(EditSureCarInforActivity.class, startedForResult(detail));
        click(edit.findViewById(R.id.rl_rank_intent));
        choose("A级");
        click(edit.findViewById(R.id.tv_save_info));
        String sent = bodies("api/customer/reserve/update");
        assertTrue(sent, sent.contains("intention_level=A级") && sent.contains("change_type=1"));
    }

    @Test
    public void reactivateDefeatedCustomer() throws Exception {
        // The defratCarFragment tag shows the defeat time from the extras along with the rl_bottom
        // and defeat_car bars.
        CustomerDetailInfoActivity detail = customer("defratCarFragment", 1);
        shows(detail, "周九", "2024-05-20", "看了帕萨特");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.defeat_car).getVisibility());
        click(detail.findViewById(R.id.tv_defeat_order_car));
        assertEquals("战败激活的客户将显示在意向客户中",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        // The whole activation body is the single customer_id field.
        assertEquals("customer_id=51;", bodies("api/customer/defeat/update"));
        toastShows("战败激活");
        // A reactivated customer comes back on the IntentFragment tag, as the dialog text says.
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("IntentFragment", main.getStringExtra("tag"));
    }

    @Test
    public void openDetailScreensStartedAgainLoadTheCustomerOfTheNewStart() throws Exception {
        login(Fixtures.login("1035", 0));
        backend.answer("api/customer/clue/detail", INTENT_CUSTOMER).answer("api/customer/reserve/detail", BOOKED)
                .answer("api/customer/follow/list", FOLLOW_UPS).answer("api/customer/basic/data", BASIC);
        // Both screens are built with Robolectric directly so that the same instances can receive
        // newIntent below.
        ActivityController<IntentCustomerDetailActivity> intentDetail = Robolectric.buildActivity(IntentCustomerDetailActivity.class,
                new Intent().putExtra("customer_id", 31).putExtra("tag", "IntentFragment")).setup();
        ActivityController<CustomerDetailInfoActivity> detail = Robolectric.buildActivity(CustomerDetailInfoActivity.class,
                new Intent().putExtra("customer_id", 51).putExtra("tag", "defratCarFragment").putExtra("defateTime", "2024-05-20")).setup();
        settle();
        // A new start with another id must make each open screen request that customer, as the two
        // body checks below verify.
        intentDetail.newIntent(new Intent().putExtra("customer_id", 32).putExtra("tag", "IntentFragment"));
        detail.newIntent(new Intent().putExtra("customer_id", 52).putExtra("tag", "defratCarFragment").putExtra("defateTime", "2024-05-21"));
        settle();
        assertTrue(sent("api/customer/clue/detail").contains("customer_id=32"));
        assertTrue(sent("api/customer/reserve/detail").contains("customer_id=52"));
        shows(detail.get(), "2024-05-21");
        // back from a follow-up, whose start names no defeat time
        detail.newIntent(new Intent().putExtra("customer_id", 52).putExtra("tag", "defratCarFragment"));
        // A start without defateTime keeps the defeat time shown from the last start that had one.
        shows(detail.get(), "2024-05-21");
    }

    /** Picks the entry with this name in the shown CustomRecycleBundleDialog. */
    static void pick(String name) throws InterruptedException {
        // settle lets the dialog list lay out first. Only attached children are scanned, so an
        // entry not laid out is not found and ends in the AssertionError.
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text_select)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the dialog");
    }

    @Test
    public void financeApplicationsAndDeclarationForTheCustomer() throws Exception {
        // The finance list is stubbed before customer() because it is requested when the detail
        // screen opens. car_price 15 and loan_amount 10 show as "15万" and "10万".
        backend.answer("api/customer/finance/list", "{\"error_code\":0,\"error_msg\":\"success\",\"data\":[{\"finance_id\":77,"
                + "\"status_name\":\"审核中\",\"status_color\":\"#4A90E2\",\"car_price\":15,\"loan_amount\":10,"
                + "\"product_name\":\"安心贷\",\"create_time\":\"2024-05-12\"}]}");
        CustomerDetailInfoActivity detail = customer("sureCarFragment", 2);
        shows(detail, "金融信息");
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(2);
        shows(detail, "审核中", "15万", "10万", "安心贷", "2024-05-12");
        // Finance applications are looked up by the customer's phone, sent as condition.
        assertTrue(bodies("api/customer/finance/list").contains("condition=13500000006"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_customer_newspaper).getVisibility());

        // Base data supplies the id types and pay periods offered by the form. finance/create
        // answers finance_id 88, which the photo screen later commits.
        backend.answer("api/base/data/list", "{\"error_code\":0,\"error_msg\":\"success\","
                + "\"data_idType\":[{\"id\":1,\"name\":\"身份证\"}],\"data_payPeriods\":[{\"id\":36,\"name\":\"36期\"}]}")
                .answer("api/finance/create", "{\"error_code\":0,\"error_msg\":\"success\",\"finance_id\":88}");
        click(detail.findViewById(R.id.tv_customer_newspaper));
        // The declaration form is started for result with from=fianceFragment.
        Intent declare = startedForResult(detail);
        assertEquals("fianceFragment", declare.getStringExtra("from"));
        CustomsDeclarationActivity form = start(CustomsDeclarationActivity.class, declare);
        shows(form, "周九", "13500000006", "大众 帕萨特", "身份证");
        ((EditText) form.findViewById(R.id.edit_id_code)).setText("420100199001011234");
        click(form.findViewById(R.id.btn_car_type));
        pick("新车");
        ((EditText) form.findViewById(R.id.edit_price)).setText("15");
        ((EditText) form.findViewById(R.id.edit_loan)).setText("10");
        click(form.findViewById(R.id.btn_select_periods));
        pick("36期");
        click(form.findViewById(R.id.btn_next));
        String sent = bodies("api/finance/create");
        for (String field : new String[]{"user_name=周九", "phone=13500000006", "id_type=1", "brand_id=1", "series_id=2"}) {
            assertTrue(sent, sent.contains(field));
        }
        // Once the application is created, the photo screen follows. Its tv_complain commits
        // finance 88 and returns to detail screen 51 on the sureCarFragment tag.
        Intent photos = nextScreen();
        assertEquals(AddPhotoActivity.class.getName(), photos.getComponent().getClassName());
        AddPhotoActivity add = start(AddPhotoActivity.class, photos);
        click(add.findViewById(R.id.tv_complain));
        assertEquals("finance_id=88;", bodies("api/finance/commit"));
        toastShows("信息提交成功");
        Intent back = nextScreen();
        assertEquals(CustomerDetailInfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(51, back.getIntExtra("customer_id", 0));
        assertEquals("sureCarFragment", back.getStringExtra("tag"));
    }

    @Test
    public void followUpNeedsGradeTimesInOrderAndRemarkAndShowsServerError() throws Exception {
        login(Fixtures.login("1035", 0));
        backend.answer("api/customer/basic/data", BASIC);
        // The screen is started directly, as the task list would start it, with no level preset,
        // so validation starts with the grade.
        AddFollowUpActivity add = start(AddFollowUpActivity.class, new Intent().putExtra("customer_id", 41)
                .putExtra("tag", "CustomerTaskActivity").putExtra("status", 20));
        click(add.findViewById(R.id.tv_save));
        toastShows("请选择意向等级");
        click(add.findViewById(R.id.rl_intent_grade));
        choose("A级");
        // A leave time is refused until an arrival time is chosen.
        click(add.findViewById(R.id.rl_leave_time));
        toastShows("请先选择进店时间");
        click(add.findViewById(R.id.tv_save));
        toastShows("请选择进店时间");
        click(add.findViewById(R.id.rl_store_time));
        pickTime(9, 0);
        click(add.findViewById(R.id.tv_save));
        toastShows("请选择离店时间");
        click(add.findViewById(R.id.rl_leave_time));
        pickTime(10, 0);
        click(add.findViewById(R.id.tv_save));
        toastShows("请输入备注信息");
        // Validation failures must not send anything.
        assertTrue(sent("api/customer/follow/create").isEmpty());

        // A server error code shows error_msg as a toast, starts nothing and leaves the form open.
        backend.answer("api/customer/follow/create", "{\"error_code\":60001,\"error_msg\":\"客户已被转移\"}");
        ((EditText) add.findViewById(R.id.et_remark_content)).setText("到店看车");
        click(add.findViewById(R.id.tv_save));
        toastShows("客户已被转移");
        assertTrue(nothingStarted());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void deliveryOfIntentCustomerNeedsPricesAndShowsServerError() throws Exception {
        IntentCustomerDetailActivity detail = intentCustomer();
        // An intent customer can go straight to delivery. The order section ll_order stays hidden.
        click(detail.findViewById(R.id.tv_intent_sumbit_car));
        TrafficInformationActivity deliver = start(TrafficInformationActivity.class, startedForResult(detail));
        shows(deliver, "交车信息", "大众 帕萨特", "全款");
        assertEquals(View.GONE, deliver.findViewById(R.id.ll_order).getVisibility());
        click(deliver.findViewById(R.id.rl_submit_time));
        click(deliver.findViewById(R.id.tv_true));
        click(deliver.findViewById(R.id.tv_save));
        toastShows("请输入外观颜色");
        ((EditText) deliver.findViewById(R.id.et_car_color)).setText("极地白");
        click(deliver.findViewById(R.id.tv_save));
        toastShows("请输入成交价格");
        ((EditText) deliver.findViewById(R.id.edit_price_deal)).setText("150000");
        click(deliver.findViewById(R.id.tv_save));
        toastShows("请输入车价优惠");
        assertTrue(sent("api/customer/reserve/create").isEmpty());

        backend.answer("api/customer/reserve/create", "{\"error_code\":70001,\"error_msg\":\"车辆已交付\"}");
        ((EditText) deliver.findViewById(R.id.edit_price_discount)).setText("0");
        click(deliver.findViewById(R.id.tv_save));
        String sent = bodies("api/customer/reserve/create");
        // With no booking behind it, subscription is sent as -1.0.
        assertTrue(sent, sent.contains("subscription=-1.0") && sent.contains("car_price=150000.0") && sent.contains("status=40"));
        toastShows("车辆已交付");
        assertTrue(nothingStarted());
    }

    @Test
    public void customerScreensShowTransportFailureAndServerErrors() throws Exception {
        login(Fixtures.login("1035", 0));
        // http.proxyPort is saved here and put back after the failure check, so that later
        // requests reach the stubbed answers again.
        String port = System.getProperty("http.proxyPort");
        cutTransport();
        start(CustomerTaskActivity.class);
        // The failure arrives asynchronously. String.valueOf turns a missing toast into "null"
        // rather than failing.
        settleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1"));
        assertTrue(toast(), toast().contains("127.0.0.1"));
        System.setProperty("http.proxyPort", port);

        // An unknown customer only produces the server message as a toast.
        backend.answer("api/customer/clue/detail", "{\"error_code\":30002,\"error_msg\":\"客户不存在\"}");
        start(IntentCustomerDetailActivity.class, new Intent().putExtra("customer_id", 99).putExtra("tag", "IntentFragment"));
        toastShows("客户不存在");

        // A failed activation shows the server message and starts no screen.
        backend.answer("api/customer/defeat/update", "{\"error_code\":80001,\"error_msg\":\"客户已被他人激活\"}");
        CustomerDetailInfoActivity defeated = customer("defratCarFragment", 1);
        shows(defeated, "周九");
        click(defeated.findViewById(R.id.tv_defeat_order_car));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        toastShows("客户已被他人激活");
        assertTrue(nothingStarted());
    }
}
