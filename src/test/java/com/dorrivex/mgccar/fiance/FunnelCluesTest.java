/*
 * Tests the first part of the customer funnel: the stage tabs and their lists, calling a customer,
 * and opening each stage's detail screen. It also covers searching, and creating, editing,
 * deleting and converting clues and intent customers. The helpers chain: funnel() logs in and
 * opens the main screen on a canned list, create() continues through the create dialog, and
 * clueDetail() opens the first clue's detail. Most tests set backend answers and click through
 * screens. They then assert on the body sent to a path, on toasts and on the next intent.
 */
package com.dorrivex.mgccar.fiance;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.fiance.activity.ClueDetailActivity;
import com.dorrivex.mgccar.fiance.activity.CustomerDetailInfoActivity;
import com.dorrivex.mgccar.fiance.activity.IntentCustomerDetailActivity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.fiance.activity.ConversionClueActivity;
import com.dorrivex.mgccar.fiance.activity.CreateClueActivity;
import com.dorrivex.mgccar.fiance.activity.CreateCustomerActivity;
import com.dorrivex.mgccar.fiance.activity.SearchCustomerActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer funnel part 1: stages, search, clues, conversion, intent customers. */
public class FunnelCluesTest extends FunnelTestBase {


    /** The funnel tab: the main screen of a user with perm 1035 alone. */
    MainActivity funnel() throws InterruptedException {
        login(Fixtures.login("1035", 0));
        // The list answer is set before start() because the main screen requests the list as it
        // opens.
        backend.answer("api/customer/list", LIST);
        return start(MainActivity.class);
    }

    @Test
    public void stagesListCustomersCallAndOpenDetails() throws Exception {
        MainActivity main = funnel();
        shows(main, "线索", "意向", "订车", "交车", "战败", "李四", "13900000001");

        // CALL_PHONE is granted so that confirming the dialog places a call intent for the row's
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.iv_phone));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.dialog_custom_confirm));
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        // Clicking a row on the first tab opens the clue detail with that row's customer id.
        click(main.findViewById(R.id.click_view));
        Intent clue = nextScreen();
        assertEquals(ClueDetailActivity.class.getName(), clue.getComponent().getClassName());
        assertEquals(31, clue.getIntExtra("customer_id", 0));

        ViewPager pager = main.findViewById(R.id.vp_pager);
        // The screens expected for tabs 1 to 4: the intent tab opens its own detail screen and the
        // other three share one.
        Class<?>[] details = {IntentCustomerDetailActivity.class, CustomerDetailInfoActivity.class,
                CustomerDetailInfoActivity.class, CustomerDetailInfoActivity.class};
        for (int stage = 1; stage <= 4; stage++) {
            pager.setCurrentItem(stage);
            // instantiateItem returns the page's fragment so its view can be searched. settleUntil
            // waits until its list has bound a row with tv_name.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, stage)).getView();
            settleUntil(() -> page.findViewById(R.id.tv_name) != null);
            assertEquals("李四", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
            click(page.findViewById(R.id.click_view));
            Intent detail = nextScreen();
            assertEquals(details[stage - 1].getName(), detail.getComponent().getClassName());
            assertEquals(31, detail.getIntExtra("customer_id", 0));
        }
        String statuses = bodies("api/customer/list");
        // Each tab requests the list with its own status. The trailing & keeps status=1 from
        // matching inside status=10.
        for (String s : new String[]{"status=10", "status=20", "status=30", "status=40", "status=1&"}) {
            assertTrue(statuses, statuses.contains(s));
        }
    }

    @Test
    public void searchShowsEachResultWithItsStage() throws Exception {
        MainActivity main = funnel();
        click(main.findViewById(R.id.rl_iv_search));
        Intent search = nextScreen();
        assertEquals(SearchCustomerActivity.class.getName(), search.getComponent().getClassName());
        // The search reply holds one customer at status 10 and one at status 40, and each row's
        // icon follows its status.
        backend.answer("api/customer/list", "{\"error_code\":0,\"error_msg\":\"success\",\"data\":["
                + "{\"customer_id\":31,\"user_name\":\"李四\",\"phone\":\"13900000001\",\"status\":10},"
                + "{\"customer_id\":32,\"user_name\":\"王五\",\"phone\":\"13900000002\",\"status\":40}]}");
        SearchCustomerActivity screen = start(SearchCustomerActivity.class, search);
        EditText key = screen.findViewById(R.id.et_search_content);
        key.setText("139");
        // The search runs on the keyboard's search action, and the typed text is sent as
        // condition.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(bodies("api/customer/list").contains("condition=139"));
        shows(screen, "李四", "电话  13900000001", "王五", "电话  13900000002");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(R.drawable.icon_search_clue, stageIcon(list, 0));
        assertEquals(R.drawable.icon_search_deal, stageIcon(list, 1));
    }

    /**
     * Returns the drawable resource the row's status image was created from, so the icon can be
     * compared with a resource id.
     */
    static int stageIcon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status_text);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }


    /** The create dialog of the funnel tab, then the screen picked there. */
    Intent create(String title) throws InterruptedException {
        // Basic data and regions are answered first because the create screens load their pick
        // lists and the region picker from them.
        backend.answer("api/customer/basic/data", BASIC).answer("api/province/city/county", REGIONS);
        MainActivity main = funnel();
        // The toolbar button opens a dialog of create options; choose() clicks the one with the
        // given title.
        click(main.findViewById(R.id.tv_toolbar_confirm));
        choose(title);
        return nextScreen();
    }

    @Test
    public void createClueWithListsRegionAndModel() throws Exception {
        Intent intent = create("创建线索");
        CreateClueActivity screen = start(CreateClueActivity.class, intent);
        shows(screen, "创建线索");
        ((EditText) screen.findViewById(R.id.edit_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13700000003");
        click(screen.findViewById(R.id.rl_source));
        choose("展厅");
        click(screen.findViewById(R.id.rl_profession));
        choose("教师");
        click(screen.findViewById(R.id.rl_buy_time));
        choose("一个月内");
        click(screen.findViewById(R.id.rl_pay_way));
        choose("分期");
        click(screen.findViewById(R.id.rl_address));
        // Confirming the region picker untouched keeps its first entries, which appear as province
        // and city in the sent body.
        clickText(screen.findViewById(android.R.id.content), "确定");
        click(screen.findViewById(R.id.rl_car_intent));
        // The brand screen is started for a result. The test answers it with result code 1234 and
        // the brand and series extras.
        Intent brand = startedForResult(screen);
        assertEquals(SelectBrandActivity.class.getName(), brand.getComponent().getClassName());
        shadowOf(screen).receiveResult(brand, 1234, new Intent().putExtra("brandId", 1).putExtra("brandName", "大众")
                .putExtra("seriesId", 2).putExtra("seriesName", "帕萨特"));
        shows(screen, "展厅", "教师", "一个月内", "分期", "湖北省  武汉市  ", "大众 帕萨特");

        click(screen.findViewById(R.id.tv_save_clue));
        // The body is checked field by field with contains. Each choice from a list must be
        // present as its id, together with the picked region and model.
        String sent = bodies("api/customer/clue/create");
        for (String field : new String[]{"status=10", "user_name=赵六", "phone=13700000003", "origin=3", "occupation_id=4",
                "province_id=11", "province_name=湖北省", "city_id=12", "city_name=武汉市", "brand_id=1", "brand_name=大众",
                "series_id=2", "series_name=帕萨特", "pay_type=2", "buy_time=5"}) {
            assertTrue(sent, sent.contains(field));
        }
        // Success shows a toast and returns to the main screen with the clue tab's tag.
        toastShows("创建成功");
        Intent back = nextScreen();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ClueFragment", back.getStringExtra("tag"));
    }

    @Test
    public void clueRefusedUntilNameNumberAndSourceAndServerErrorShown() throws Exception {
        CreateClueActivity screen = start(CreateClueActivity.class, create("创建线索"));
        // The checks run name, then phone, then source, with one toast per missing field, and none
        // of them sends a create request.
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("请输入姓名");
        ((EditText) screen.findViewById(R.id.edit_name)).setText("赵六");
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("请输入手机号");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13700000003");
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("请选择客户来源");
        assertEquals(null, backend.requests.stream().filter(r -> r.getRequestLine().contains("clue/create")).findAny().orElse(null));

        click(screen.findViewById(R.id.rl_source));
        choose("展厅");
        // A server refusal is shown as a toast and no screen is started.
        backend.answer("api/customer/clue/create", "{\"error_code\":20001,\"error_msg\":\"手机号已存在\"}");
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("手机号已存在");
        assertTrue(nothingStarted());
    }


    /** A clue's detail screen, opened from the clue list. */
    ClueDetailActivity clueDetail() throws InterruptedException {
        backend.answer("api/customer/clue/detail", CLUE);
        MainActivity main = funnel();
        click(main.findViewById(R.id.click_view));
        return start(ClueDetailActivity.class, nextScreen());
    }

    @Test
    public void clueDetailsShownThenDeleted() throws Exception {
        ClueDetailActivity detail = clueDetail();
        // The detail requests the clue by the id taken from the list row.
        assertTrue(bodies("api/customer/clue/detail").contains("customer_id=31"));
        shows(detail, "李四", "13900000001", "展厅", "男", "教师",
                "湖北省 武汉市", "大众帕萨特", "全款", "一个月内", "周末来店");
        // Deleting goes through a confirm dialog and posts to the defeat path with the clue's
        // status 10.
        click(detail.findViewById(R.id.tv_defeat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        String sent = bodies("api/customer/defeat/create");
        assertTrue(sent, sent.contains("customer_id=31") && sent.contains("status=10"));
        toastShows("删除成功");
        Intent back = nextScreen();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ClueFragment", back.getStringExtra("tag"));
    }

    @Test
    public void editClueFromItsDetails() throws Exception {
        ClueDetailActivity detail = clueDetail();
        click(detail.findViewById(R.id.tv_toolbar_confirm));
        // The create screen is reused with the clue's values filled in. Unchanged fields such as
        // gender and remark are sent back along with the new phone.
        CreateClueActivity edit = start(CreateClueActivity.class, nextScreen());
        shows(edit, "编辑线索", "李四", "13900000001", "展厅", "湖北省武汉市", "大众帕萨特");
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13900000009");
        click(edit.findViewById(R.id.tv_save_clue));
        String sent = bodies("api/customer/clue/update");
        for (String field : new String[]{"customer_id=31", "status=10", "user_name=李四", "phone=13900000009", "origin=3", "gender=1",
                "occupation_id=4", "province_id=11", "brand_id=1", "series_id=2", "pay_type=1", "buy_time=5", "remark=周末来店"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("保存成功");
        assertEquals("ClueFragment", nextScreen().getStringExtra("tag"));
    }

    @Test
    public void detailOrDeleteErrorsShown() throws Exception {
        // The defeat error is answered before the detail opens. The failure leaves the detail open
        // with a toast.
        backend.answer("api/customer/defeat/create", "{\"error_code\":30001,\"error_msg\":\"线索已转化\"}");
        ClueDetailActivity detail = clueDetail();
        click(detail.findViewById(R.id.tv_defeat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        toastShows("线索已转化");
        assertTrue(nothingStarted());

        // A detail for an unknown id shows the server's error_msg.
        backend.answer("api/customer/clue/detail", "{\"error_code\":30002,\"error_msg\":\"客户不存在\"}");
        start(ClueDetailActivity.class, new Intent().putExtra("customer_id", 99));
        toastShows("客户不存在");
    }

    @Test
    public void convertClueIntoIntentCustomer() throws Exception {
        backend.answer("api/customer/basic/data", BASIC);
        ClueDetailActivity detail = clueDetail();
        click(detail.findViewById(R.id.tv_conversion));
        ConversionClueActivity screen = start(ConversionClueActivity.class, nextScreen());
        shows(screen, "转化线索", "李四", "13900000001", "展厅", "教师", "大众帕萨特");
        // Saving before an intent level is chosen is refused. rb_ok then adds is_replace=1 to the
        // sent body.
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("请选择意向等级");
        click(screen.findViewById(R.id.rl_rank_intent));
        choose("A级");
        click(screen.findViewById(R.id.rb_ok));
        click(screen.findViewById(R.id.tv_save_clue));
        // Conversion posts to the update path with status 20 and the clue's earlier fields, then
        // opens the intent tab.
        String sent = bodies("api/customer/clue/update");
        for (String field : new String[]{"customer_id=31", "status=20", "user_name=李四", "intention_level=A级", "origin=3",
                "brand_id=1", "series_id=2", "province_id=11", "is_replace=1", "type=1"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("转化成功");
        Intent back = nextScreen();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("IntentFragment", back.getStringExtra("tag"));
    }

    @Test
    public void createIntentCustomer() throws Exception {
        CreateCustomerActivity screen = start(CreateCustomerActivity.class, create("创建客户"));
        shows(screen, "创建客户");
        ((EditText) screen.findViewById(R.id.edit_name)).setText("钱七");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13700000004");
        click(screen.findViewById(R.id.rl_rank_intent));
        choose("A级");
        click(screen.findViewById(R.id.rl_1_source));
        choose("展厅");
        // Choosing rb_woman is sent as gender=0.
        click(screen.findViewById(R.id.rb_woman));
        click(screen.findViewById(R.id.rl_address));
        clickText(screen.findViewById(android.R.id.content), "确定");
        click(screen.findViewById(R.id.rl_car_intent));
        // The model comes back through the same result route as for clues.
        shadowOf(screen).receiveResult(startedForResult(screen), 1234,
                new Intent().putExtra("brandId", 1).putExtra("brandName", "大众").putExtra("seriesId", 2).putExtra("seriesName", "帕萨特"));
        click(screen.findViewById(R.id.tv_save_info));
        // An intent customer is created through the clue create path, with status 20.
        String sent = bodies("api/customer/clue/create");
        for (String field : new String[]{"status=20", "user_name=钱七", "phone=13700000004", "origin=3", "intention_level=A级",
                "gender=0", "province_id=11", "city_id=12", "brand_id=1", "series_id=2"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("创建成功");
        Intent back = nextScreen();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("IntentFragment", back.getStringExtra("tag"));
    }


    @Test
    public void editIntentCustomerFromItsInfoThenItsDetails() throws Exception {
        login(Fixtures.login("1035", 0));
        backend.answer("api/customer/clue/detail", INTENT_CUSTOMER).answer("api/customer/basic/data", BASIC);
        // The detail is started directly with a customer id and tag. Page 1 of its pager holds the
        // edit button, so settle() runs after switching pages.
        IntentCustomerDetailActivity detail = start(IntentCustomerDetailActivity.class,
                new Intent().putExtra("customer_id", 31).putExtra("tag", "IntentFragment"));
        ((ViewPager) detail.findViewById(R.id.vp_pager)).setCurrentItem(1);
        settle();
        click(detail.findViewById(R.id.edit_info));
        CreateCustomerActivity edit = start(CreateCustomerActivity.class, startedForResult(detail));
        shows(edit, "编辑客户", "李四", "A级", "展厅", "大众帕萨特", "全款");
        click(edit.findViewById(R.id.rl_rank_intent));
        choose("B级");
        click(edit.findViewById(R.id.tv_save_info));
        // Changing only the grade sends change_type=1 and keeps the loaded fields. Saving then
        // returns to the detail for the same customer.
        String sent = bodies("api/customer/clue/update");
        for (String field : new String[]{"customer_id=31", "status=20", "user_name=李四", "intention_level=B级", "change_type=1", "pay_type=1",
                "is_replace=1", "origin=3", "brand_id=1"}) {
            assertTrue(sent, sent.contains(field));
        }
        toastShows("保存成功");
        Intent next = nextScreen();
        assertEquals(IntentCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("customer_id", 0));
    }

    @Test
    public void searchTransportFailureAndListServerErrorShown() throws Exception {
        login(Fixtures.login("1035", 0));
        // The proxy port is saved so it can be restored after cutTransport() breaks the connection
        // for the search.
        String port = System.getProperty("http.proxyPort");
        cutTransport();
        SearchCustomerActivity search = start(SearchCustomerActivity.class);
        EditText key = search.findViewById(R.id.et_search_content);
        key.setText("李");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The failure arrives asynchronously, so the test waits for a toast carrying the transport
        // error before asserting on it.
        settleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1"));
        assertTrue(toast(), toast().contains("127.0.0.1"));

        // With the port restored, a list error from the server shows as a toast and no customer
        // row appears.
        System.setProperty("http.proxyPort", port);
        backend.answer("api/customer/list", "{\"error_code\":40001,\"error_msg\":\"无权查看客户\"}");
        MainActivity main = start(MainActivity.class);
        toastShows("无权查看客户");
        assertTrue(texts(main).toString(), !texts(main).contains("李四"));
    }

    @Test
    public void conversionReloadsListsForGradeAndShowsServerError() throws Exception {
        // Basic data fails when the conversion screen opens. It is answered again before the grade
        // is picked, and the grade list is still offered after the earlier failure.
        backend.answer("api/customer/basic/data", "{\"error_code\":50001,\"error_msg\":\"系统繁忙\"}");
        ClueDetailActivity detail = clueDetail();
        click(detail.findViewById(R.id.tv_conversion));
        ConversionClueActivity screen = start(ConversionClueActivity.class, nextScreen());
        backend.answer("api/customer/basic/data", BASIC);
        click(screen.findViewById(R.id.rl_rank_intent));
        choose("A级");
        // A refused update is shown as a toast and no screen is started.
        backend.answer("api/customer/clue/update", "{\"error_code\":30003,\"error_msg\":\"线索已被他人转化\"}");
        click(screen.findViewById(R.id.tv_save_clue));
        toastShows("线索已被他人转化");
        assertTrue(nothingStarted());
    }

    @Test
    public void intentCustomerNeedsFullNumberAndModel() throws Exception {
        CreateCustomerActivity screen = start(CreateCustomerActivity.class, create("创建客户"));
        ((EditText) screen.findViewById(R.id.edit_name)).setText("钱七");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("1370000");
        // A seven-digit number is refused as not a full phone number.
        click(screen.findViewById(R.id.tv_save_info));
        toastShows("请输入正确的手机号");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13700000004");
        click(screen.findViewById(R.id.rl_rank_intent));
        choose("A级");
        click(screen.findViewById(R.id.rl_1_source));
        choose("展厅");
        click(screen.findViewById(R.id.tv_save_info));
        // With name, phone, grade and source set, a missing model is still refused, and no create
        // request is sent at all.
        toastShows("请选择车型");
        assertEquals(null, backend.requests.stream().filter(r -> r.getRequestLine().contains("clue/create")).findAny().orElse(null));
    }
}
