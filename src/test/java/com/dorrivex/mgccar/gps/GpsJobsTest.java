/*
 * Drives the GPS stock, application, picker and record screens under Robolectric against a
 * scripted backend. Each test logs in, queues canned JSON answers keyed by URL fragment, starts an
 * activity and clicks its views. It then checks both the request bodies the backend received and
 * the texts on screen. Screens are chained by taking the next started intent with nextOwn,
 * checking its target class and starting that class with the same intent. Results between screens
 * are handed back by hand through receiveResult, followed by settle, and pick replays the whole
 * picker flow so the apply tests can reuse it.
 */
package com.dorrivex.mgccar.gps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.DroppingBackend;
import com.dorrivex.mgccar.customer.JobTest;
import com.dorrivex.mgccar.gps.activity.ApplyGpsActivity;
import com.dorrivex.mgccar.gps.activity.ApplyGpsOrganizationEditNewActivity;
import com.dorrivex.mgccar.gps.activity.ApplyGpsOrganizationNewActivity;
import com.dorrivex.mgccar.gps.activity.ApplyRecordDetailActivity;
import com.dorrivex.mgccar.gps.activity.ApplyRecordListActivity;
import com.dorrivex.mgccar.gps.activity.GpsPassRecordActivity;
import com.dorrivex.mgccar.gps.activity.GPSManagerActivity;
import com.dorrivex.mgccar.gps.activity.GpsManagerDetailActivity;
import com.dorrivex.mgccar.gps.activity.SubsidiaryOrganActivity;
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GPS stock, applications and their tracking (nothing in the app opens these screens: explicit intents). */
public class GpsJobsTest extends JobTest {
    /**
     * One organisation, id 3, with two stock rows for label 1: type 0 with count 5 and type 1 with
     * count 2. The stock screen shows them as 无线：5 and 有线：2, so type 0 reads as wireless and type
     * 1 as wired. The apply test swaps the 5 for 8 to prove the list reloads.
     */
    static final String STOCK = "{\"error_code\":0,\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"inner_data\":["
            + "{\"label_name\":\"标准\",\"label_id\":1,\"organization_id\":3,\"gps_count\":5,\"type\":0},"
            + "{\"label_name\":\"标准\",\"label_id\":1,\"organization_id\":3,\"gps_count\":2,\"type\":1}]}]}";
    /**
     * Organisation list with two labels and no contract or pledge lists, as the GPS-only picker at
     * the end of the refusal test expects.
     */
    static final String ORGS = "{\"error_code\":0,\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_data\":["
            + "{\"id\":1,\"name\":\"标准\"},{\"id\":2,\"name\":\"防拆\"}]}]}";

    @Test
    public void showsStockByOrganisationAndItsSerialNumbers() throws Exception {
        login(Fixtures.LOGIN);
        // The serial list holds one device per type, so the detail screen must show both the wired
        // and the wireless heading.
        backend.answer("app/v1.0/gps/list", STOCK).answer("org/gps/list", "{\"error_code\":0,\"data\":["
                + "{\"sn_code\":\"SN1001\",\"label_name\":\"标准\",\"label_id\":1,\"type\":0},"
                + "{\"sn_code\":\"SN1002\",\"label_name\":\"标准\",\"label_id\":1,\"type\":1}]}");
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        // The stock request carries only city_id=111; nothing else is posted.
        assertEquals("city_id=111", bodies("app/v1.0/gps/list").get(0));
        assertTrue(texts(stock).containsAll(Arrays.asList("北京分公司", "标准", "无线：5", "有线：2")));

        RecyclerView rows = stock.findViewById(R.id.rv_list);
        // Tapping the first organisation row opens its detail, whose request then sends the
        // organization_id 3 taken from STOCK.
        click(rows.getChildAt(0).findViewById(R.id.click_view));
        Intent opened = nextOwn();
        assertEquals(GpsManagerDetailActivity.class.getName(), className(opened));
        GpsManagerDetailActivity detail = start(GpsManagerDetailActivity.class, opened);
        assertEquals("organization_id=3", bodies("org/gps/list").get(0));
        // Headings join the label name and the type word with a dash, and each serial is prefixed
        // with SN:. containsAll does not check order.
        assertTrue(texts(detail).containsAll(Arrays.asList("北京分公司", "标准-有线", "SN:SN1002", "标准-无线", "SN:SN1001")));
    }

    @Test
    public void appliesForDevicesContractPaperAndPledgeMaterials() throws Exception {
        login(Fixtures.LOGIN);
        // The picker started from the form loads its organisations from gps/org/list, so
        // ORG_MATERIALS must be queued before the click.
        backend.answer("app/v1.0/gps/list", STOCK).answer("gps/org/list", ORG_MATERIALS);
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        click(stock.findViewById(R.id.tv_subscribe_gps));
        Intent opened = nextOwn();
        assertEquals(ApplyGpsActivity.class.getName(), className(opened));
        ApplyGpsActivity apply = start(ApplyGpsActivity.class, opened);
        // Picks 3 wireless devices, 20 contract sheets and 2 pledge forms. The form's total 已选25个
        // is their sum: 3 + 20 + 2 = 25.
        pick(apply, "3", "20", "2");
        assertTrue(texts(apply).contains("已选25个"));
        // picking again hands the picker what was picked
        click(apply.findViewById(R.id.tv_select_gps));
        // The selection travels as a parcelable list under key_parcelable_list, with the counts
        // kept as strings.
        ArrayList<ApplyGpsOrganizationNewResponse.DataBean> current = nextOwn().getParcelableArrayListExtra("key_parcelable_list");
        assertEquals("20", current.get(0).compact_data.get(0).getApplyCount());

        ((EditText) apply.findViewById(R.id.et_receive_name)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) apply.findViewById(R.id.et_address)).setText("北京市朝阳区");
        // The stock answer is changed before the commit, so the 无线：8 check at the end can only
        // pass if the stock screen reloads after a successful application.
        backend.answer("app/v1.0/gps/list", STOCK.replace("\"gps_count\":5", "\"gps_count\":8"));
        click(apply.findViewById(R.id.tv_commit));
        // Bodies arrive URL-encoded. Decoding them as UTF-8 lets the JSON fragments and the
        // Chinese values be matched literally.
        String sent = URLDecoder.decode(bodies("gps/apply").get(0), "UTF-8");
        String org = "\"organization_id\":3,\"organization_name\":\"北京分公司\"";
        // The receiver, phone and address fields come first, in this order, ahead of the JSON
        // arrays.
        assertTrue(sent, sent.startsWith("receive_name=李四&phone=13900000002&address=北京市朝阳区&"));
        // data carries the device row with gps_count 3 and type 0. data_compact and data_pledge
        // carry one material row each, copied from ORG_MATERIALS, with apply_count set to the
        // typed 20 and 2 and compact_pledge_id 0.
        assertTrue(sent, sent.contains("data=[{\"gps_count\":3,\"label_id\":1,\"label_name\":\"标准\"," + org + ",")
                && sent.contains("\"type\":0}]"));
        assertTrue(sent, sent.contains("data_compact=[{" + org + ",\"type_id\":7,\"type_name\":\"借款合同\",\"version_id\":71,"
                + "\"version_name\":\"2024版\",\"compact_pledge_id\":0,\"apply_count\":20}]"));
        assertTrue(sent, sent.contains("data_pledge=[{" + org + ",\"type_id\":8,\"type_name\":\"抵押登记表\",\"version_id\":81,"
                + "\"version_name\":\"V1\",\"compact_pledge_id\":0,\"apply_count\":2}]"));
        assertEquals("申领成功", ShadowToast.getTextOfLatestToast());
        // Success toasts, closes the form and, through the stock reload, leaves the still-open
        // stock screen showing the new count 8.
        assertTrue(apply.isFinishing());
        assertTrue(texts(stock).contains("无线：8"));
    }

    /** From the apply form, the organisation picker: the first organisation's wireless count and its contract and pledge counts. */
    void pick(ApplyGpsActivity apply, String wireless, String compact, String pledge) throws InterruptedException {
        click(apply.findViewById(R.id.tv_select_gps));
        Intent select = nextOwn();
        assertEquals(ApplyGpsOrganizationNewActivity.class.getName(), className(select));
        ApplyGpsOrganizationNewActivity picker = start(ApplyGpsOrganizationNewActivity.class, select);
        // Only the first organisation row is tapped, so the fixture must list the wanted
        // organisation first.
        click(((RecyclerView) picker.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_org_name));
        Intent opened = nextOwn();
        ApplyGpsOrganizationEditNewActivity edit = start(ApplyGpsOrganizationEditNewActivity.class, opened);
        ((EditText) edit.findViewById(R.id.edt_wireless)).setText(wireless);
        ((EditText) ((View) showing(edit.findViewById(R.id.vp_pager), "2024版").getParent()).findViewById(R.id.edt_value)).setText(compact);
        ((TabLayout) edit.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        // After selecting the third tab (index 2, pledge), settle lets the pager show its page
        // before the V1 row is searched.
        settle();
        ((EditText) ((View) showing(edit.findViewById(R.id.vp_pager), "V1").getParent()).findViewById(R.id.edt_value)).setText(pledge);
        click(edit.findViewById(R.id.tv_ok));
        // The edit screen's result code and intent are fed to the picker as the answer to the
        // intent that opened it. Without this the picker never sees the counts.
        shadowOf(picker).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        click(picker.findViewById(R.id.tv_ok));
        // The same hand-over again, this time from the picker back to the apply form, which then
        // shows the total.
        shadowOf(apply).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /**
     * One organisation with label 1, one contract version 71 (inventory 50) and one pledge version
     * 81 (inventory 5). These ids and names reappear verbatim in data_compact and data_pledge of
     * the apply body.
     */
    static final String ORG_MATERIALS = "{\"error_code\":0,\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\","
            + "\"label_data\":[{\"id\":1,\"name\":\"标准\"}],"
            + "\"compact_data\":[{\"inventory\":50,\"type_id\":7,\"type_name\":\"借款合同\",\"version_id\":71,\"version_name\":\"2024版\"}],"
            + "\"pledge_data\":[{\"inventory\":5,\"type_id\":8,\"type_name\":\"抵押登记表\",\"version_id\":81,\"version_name\":\"V1\"}]}]}";

    /** The organisation picker for devices, contract paper and pledge materials, with its GPS / contract / pledge tabs. */
    @Test
    public void picksDevicesAndMaterialsPerOrganisation() throws Exception {
        login(Fixtures.LOGIN);
        backend.answer("gps/org/list", ORG_MATERIALS);
        ApplyGpsOrganizationNewActivity picker = start(ApplyGpsOrganizationNewActivity.class);
        // The picker loads its organisations with car_types=1111.
        assertEquals("car_types=1111", bodies("gps/org/list").get(0));
        // Confirming before any count is entered is refused with a toast.
        click(picker.findViewById(R.id.tv_ok));
        assertEquals("请填写申领数量", toast());

        RecyclerView orgs = picker.findViewById(R.id.rv_list);
        click(orgs.getChildAt(0).findViewById(R.id.tv_org_name));
        Intent opened = nextOwn();
        assertEquals(ApplyGpsOrganizationEditNewActivity.class.getName(), className(opened));
        ApplyGpsOrganizationEditNewActivity edit = start(ApplyGpsOrganizationEditNewActivity.class, opened);
        assertTrue(texts(edit).containsAll(Arrays.asList("领取信息", "GPS", "合同纸", "抵押材料", "标准")));
        click(edit.findViewById(R.id.iv_close));
        // Closing the warning banner is remembered under apply_gps_top_warning in stored
        // preferences.
        assertEquals("android", stored("apply_gps_top_warning"));

        EditText wireless = edit.findViewById(R.id.edt_wireless);
        // 11 is over the limit of 10 per type, so the field is emptied at once and the limit is
        // toasted.
        wireless.setText("11");
        assertEquals("每种类型最多领取10个，请填写正确的数量", toast());
        assertEquals("", wireless.getText().toString());
        wireless.setText("3");
        // Switches to the contract tab by its title, which brings the 2024版 row into the pager.
        clickText(edit.findViewById(R.id.tl_tabs), "合同纸");
        assertTrue(texts(edit).contains("2024版"));
        ((EditText) ((View) showing(edit.findViewById(R.id.vp_pager), "2024版").getParent()).findViewById(R.id.edt_value)).setText("20");
        click(edit.findViewById(R.id.tv_ok));
        shadowOf(picker).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        // The picker summarises each organisation as the label with 无线x3 and the contract version
        // with x20.
        assertTrue(texts(picker).containsAll(Arrays.asList("北京分公司", "标准", "无线x3", "借款合同", "2024版x20")));

        click(picker.findViewById(R.id.tv_ok));
        // Only a confirm with counts entered sets RESULT_OK and the picked list.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ApplyGpsOrganizationNewResponse.DataBean> picked =
                shadowOf(picker).getResultIntent().getParcelableArrayListExtra("key_parcelable_list");
        assertEquals(1, picked.size());
        // Each of these counts is the number of rows carrying a count, not a sum. One label and
        // one contract version were filled, and no pledge, which gives 1, 1 and 0.
        assertEquals(1, picked.get(0).getGpsCount());
        assertEquals(1, picked.get(0).getCompactCount());
        assertEquals(0, picked.get(0).getPledgeCount());
        assertEquals("3", picked.get(0).label_data.get(0).getWirelessCount());
        assertEquals("20", picked.get(0).compact_data.get(0).getApplyCount());
    }

    /**
     * Builds one history entry. The last digit of the day is applyId % 10, so 71 gives a day
     * ending in 1 and 72 one ending in 2.
     */
    static String record(long applyId, String org, int status, String statusValue) {
        return "{\"apply_id\":" + applyId + ",\"create_time\":\"2024-06-0" + applyId % 10 + " 10:00\",\"organization_name\":\"" + org
                + "\",\"status\":" + status + ",\"status_value\":\"" + statusValue + "\"}";
    }

    /**
     * Wraps the entries as page 1 of a successful history answer.
     */
    static String records(String... items) {
        return "{\"error_code\":0,\"current_page\":1,\"data\":[" + String.join(",", items) + "]}";
    }

    /** A tall screen: the detail's three lists share its height. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void tracksApplicationsShipmentsAndDeletesOne() throws Exception {
        login(Fixtures.LOGIN);
        // Record 71 is shipped (status 3) and record 72 is rejected (status 2). The detail for 71
        // holds requested, passed and contract rows, and the serial list holds two devices.
        backend.answer("app/v1.0/gps/list", STOCK)
                .answer("gps/apply/his", records(record(71, "北京分公司", 3, "已寄出"), record(72, "天津分公司", 2, "未通过")))
                .answer("gps/apply/detail", "{\"error_code\":0,\"vo\":{\"apply_id\":71,\"receive_name\":\"李四\",\"phone\":\"13900000002\","
                        + "\"address\":\"北京市朝阳区\",\"remark\":\"加急\",\"status\":3,\"express_name\":\"顺丰速运\",\"express_code\":\"SF123456\"},"
                        + "\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_id\":1,\"label_name\":\"标准\",\"type\":0,\"gps_count\":3}],"
                        + "\"data_pass\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_id\":1,\"label_name\":\"标准\",\"type\":0,\"gps_count\":2}],"
                        + "\"data_compact\":[{\"organization_name\":\"北京分公司\",\"type_name\":\"借款合同\",\"version_name\":\"2024版\",\"apply_count\":20,\"out_count\":15}]}")
                .answer("gps/apply/snlist", "{\"error_code\":0,\"data\":["
                        + "{\"sn_code\":\"SN2001\",\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_id\":1,\"label_name\":\"标准\",\"type\":0},"
                        + "{\"sn_code\":\"SN2002\",\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_id\":1,\"label_name\":\"标准\",\"type\":0}]}");
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        // On the stock screen the toolbar confirm button opens the application records.
        click(stock.findViewById(R.id.tv_toolbar_confirm));
        Intent opened = nextOwn();
        assertEquals(ApplyRecordListActivity.class.getName(), className(opened));
        ApplyRecordListActivity records = start(ApplyRecordListActivity.class, opened);
        // The record list asks for page 1 first.
        assertEquals("current_page=1", bodies("gps/apply/his").get(0));
        assertTrue(texts(records).containsAll(Arrays.asList("北京分公司", "已寄出", "天津分公司", "未通过")));

        RecyclerView list = records.findViewById(R.id.recycler);
        // Deleting the second row posts its id 72. After success the row disappears from the list.
        click(list.getChildAt(1).findViewById(R.id.iv_delete));
        assertEquals("apply_id=72", bodies("gps/apply/delete").get(0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(records).contains("天津分公司"));

        // Row 0 is now record 71, which opens its detail and posts apply_id=71.
        click(list.getChildAt(0).findViewById(R.id.item_click));
        Intent detailIntent = nextOwn();
        assertEquals(ApplyRecordDetailActivity.class.getName(), className(detailIntent));
        ApplyRecordDetailActivity detail = start(ApplyRecordDetailActivity.class, detailIntent);
        assertEquals("apply_id=71", bodies("gps/apply/detail").get(0));
        // Receiver and phone are joined by three spaces. Requested rows show x3 and x20, while the
        // shipped rows show gps_count 2 from data_pass and out_count 15 from data_compact.
        assertTrue(texts(detail).containsAll(Arrays.asList("李四   13900000002", "北京市朝阳区", "加急", "北京分公司-标准", "无线 x3",
                "北京分公司-借款合同", "2024版 x20", "无线 x2", "2024版 x15", "快递公司", "顺丰速运", "快递单号", "SF123456")));

        RecyclerView shipped = detail.findViewById(R.id.rv_pass_record_list);
        // Tapping the first shipped row opens the serial list for the same application.
        click(shipped.getChildAt(0).findViewById(R.id.ll_item));
        Intent sns = nextOwn();
        assertEquals(GpsPassRecordActivity.class.getName(), className(sns));
        GpsPassRecordActivity passed = start(GpsPassRecordActivity.class, sns);
        assertEquals("apply_id=71", bodies("gps/apply/snlist").get(0));
        // All serials of one label and type share one text, one SN: line each.
        assertTrue(texts(passed).containsAll(Arrays.asList("北京分公司", "标准- 无线", "SN:SN2001\nSN:SN2002")));
    }

    /** The apply form and its picker refuse what their checks refuse; the server's error_msg is shown. */
    @Test
    public void applyRefusesMissingDetailsAndCountsAndShowsTheServerError() throws Exception {
        login(Fixtures.LOGIN);
        // The apply endpoint answers with an error, so the commit below must show error_msg and
        // keep the form open.
        backend.answer("gps/org/list", ORG_MATERIALS).answer("gps/apply", "{\"error_code\":6001,\"error_msg\":\"库存不足\"}");
        ApplyGpsActivity apply = start(ApplyGpsActivity.class);
        // An empty form is first refused for the receiver details. Once those are filled it is
        // refused for having nothing picked, and no application is posted at either step.
        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请填写收件人、电话和地址", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_receive_name)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) apply.findViewById(R.id.et_address)).setText("北京市朝阳区");
        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请选择申领的GPS", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("gps/apply").isEmpty());

        // Only 5 pledge forms are picked. The empty device and contract counts leave data and
        // data_compact as empty arrays, and the total reads 已选5个.
        pick(apply, "", "", "5");
        assertTrue(texts(apply).contains("已选5个"));
        click(apply.findViewById(R.id.tv_commit));
        String sent = URLDecoder.decode(bodies("gps/apply").get(0), "UTF-8");
        assertTrue(sent, sent.contains("data=[]") && sent.contains("data_compact=[]") && sent.contains("\"apply_count\":5}]"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());

        // the GPS-only picker refuses 0 and more than 10 devices
        backend.answer("gps/org/list", ORGS);
        // The GPS-only picker loads ORGS, whose group rows expand into label rows.
        SubsidiaryOrganActivity orgs = start(SubsidiaryOrganActivity.class);
        ExpandableListView list = orgs.findViewById(R.id.elv);
        // Clicking group 0 expands it. After settle, list child 1 is the first label row under the
        // group header.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        settle();
        EditText wired = list.getChildAt(1).findViewById(R.id.et_wired);
        // A count of 0 is accepted while typing but refused on confirm, and the screen stays open.
        wired.setText("0");
        click(orgs.findViewById(R.id.tv_ok));
        assertEquals("GPS数量不能为0", ShadowToast.getTextOfLatestToast());
        assertFalse(orgs.isFinishing());
        // 12 is over 10, so the field is emptied as soon as it is typed.
        wired.setText("12");
        assertEquals("", wired.getText().toString());
    }

    /** An application under review is not deleted; the server's refusal and a transport failure are shown. */
    @Test
    public void recordsRefuseDeletingUnderReviewAndShowFailures() throws Exception {
        login(Fixtures.LOGIN);
        // Record 81 is under review (status 1) and 82 is rejected. The delete endpoint refuses
        // with its own error_msg.
        backend.answer("gps/apply/his", records(record(81, "北京分公司", 1, "审核中"), record(82, "天津分公司", 2, "未通过")))
                .answer("gps/apply/delete", "{\"error_code\":6002,\"error_msg\":\"申请已处理\"}");
        ApplyRecordListActivity records = start(ApplyRecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        // The under-review row is refused on the device with a toast, and no delete is posted.
        click(list.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals("审核中、请勿删除", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("gps/apply/delete").isEmpty());
        // The rejected row is posted, but the server's refusal is toasted and the row stays
        // listed.
        click(list.getChildAt(1).findViewById(R.id.iv_delete));
        assertEquals("apply_id=82", bodies("gps/apply/delete").get(0));
        assertEquals("申请已处理", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(records).contains("天津分公司"));

        backend.stop();
        // Swaps in a DroppingBackend built for the stock URL. The request reaches it, yet no
        // organisation gets listed.
        backend = new DroppingBackend("app/v1.0/gps/list").start();
        // Clears earlier toasts, so the non-null check below can only see a toast raised by this
        // stock screen.
        ShadowToast.reset();
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        assertNotNull(backend.request("app/v1.0/gps/list"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(texts(stock).contains("北京分公司"));
    }
}
