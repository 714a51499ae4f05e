/*
 * Drives the contract application form reached from an entry-status order: each test answers the
 * order detail and material requests, opens the order through the list's item click, taps the
 * detail's next-step button and fills the form by tapping rows and picking list-dialog entries.
 * The assertions read the form fields the server receives on api/v1.0/order/compact/apply, the
 * toast that follows, and whether the form or the detail finishes. Region data and uploaded
 * materials are written to Realm before the steps that read them. Without region data, the place
 * row only toasts.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for the contract. */
public class OrderContractTest extends OrderBaseTest {

    /**
     * One required contract material with id 7 and no file yet, so the form refuses to submit
     * until a matching Attachment is stored with uploaded(4, 7, ...).
     */
    static final String CONTRACT_MATERIAL = OK + ",\"list\":[{\"id\":7,\"name\":\"合同资料\",\"is_must\":1}],\"file_list\":[]}";

    /** From the entry detail (status 5) to the contract form. */
    ApplyContractActivity form() throws Exception {
        // Status 5 opens the entry detail, whose next-step button leads to this form.
        backend.answer("api/v1.0/order/detail", detail(5, "")).answer("api/v1.0/order/material", CONTRACT_MATERIAL);
        Activity detail = open(5, 0, 0);
        click(detail.findViewById(R.id.tv_complain));
        ApplyContractActivity a = (ApplyContractActivity) startNext();
        // Reads the material request the form sends, then settles, so the form is returned only
        // after its material list has been asked for and handled.
        backend.request("api/v1.0/order/material");
        settle();
        return a;
    }

    /**
     * Index choices follow the order of each list dialog. The comments give the entry each index
     * selects.
     */
    void fill(Activity a) throws Exception {
        click(a.findViewById(R.id.rl_installation_method));
        pick(0);                                        // 自行安装
        click(a.findViewById(R.id.rl_installation_num));
        pick(1);                                        // 2个
        click(a.findViewById(R.id.rl_installation_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 appears as 05 in the date text asserted in
        // contractIsAppliedFor.
        date.updateDate(2024, 4, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The place row opens three list dialogs in turn (province, city, district). regions()
        // stores one of each, so index 0 is the only entry at every level.
        click(a.findViewById(R.id.rl_installation_place));
        pick(0);
        pick(0);
        pick(0);                                        // 浙江 杭州 西湖区
        ((EditText) a.findViewById(R.id.ed_address_content)).setText("文一路1号");
        click(a.findViewById(R.id.rl_theft));
        pick(0);                                        // 是
        click(a.findViewById(R.id.rl_theft_year));
        pick(1);                                        // 2年
        ((EditText) a.findViewById(R.id.ed_remark_content)).setText("尽快");
    }

    @Test
    public void contractIsAppliedFor() throws Exception {
        // Regions must be in Realm before the place row is tapped; placeNeedsTheRegionData shows
        // the toast given otherwise.
        regions();
        ApplyContractActivity a = form();
        assertTrue(texts(a).contains("申请合同"));
        fill(a);
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("自行安装", "2个", "2024-05-01", "浙江 杭州 西湖区", "是", "2年")));
        // Material type 4 with object id 7 matches the required material from CONTRACT_MATERIAL,
        // and its file id c1 is expected inside file_data below.
        uploaded(4, 7, "c1");
        click(a.findViewById(R.id.tv_complain));

        Map<String, String> form = form("api/v1.0/order/compact/apply");
        assertEquals("31", form.get("finance_id"));
        // The status comes from the detail that opened the form, and is_update 0 marks a first
        // application (a status 10 order sends 1).
        assertEquals("5", form.get("status"));
        assertEquals("1", form.get("install_type"));
        assertEquals("0", form.get("is_update"));
        assertEquals("2", form.get("gps_count"));
        assertEquals("2024-05-01", form.get("gps_install_time"));
        assertEquals("文一路1号", form.get("gps_install_address"));
        // These are the province, city and district ids that regions() stored for the picked
        // entries.
        assertEquals("11", form.get("gps_install_province"));
        assertEquals("1101", form.get("gps_install_city"));
        assertEquals("110101", form.get("gps_install_country"));
        assertEquals("浙江 杭州 西湖区", form.get("gps_install_area"));
        assertEquals("1", form.get("theft_insurance"));
        assertEquals("2", form.get("theft_insurance_year"));
        assertEquals("尽快", form.get("remark"));
        assertTrue(form.get("file_data"), form.get("file_data").contains("\"file_id\":\"c1\""));
        // Settling after the request is read lets the success answer be handled before the toast,
        // finish and result code are checked.
        settle();
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void reapplyingClosesTheContractDetail() throws Exception {
        // Status 10 already has a contract file (c9, material type 4), so no upload is needed
        // before submitting.
        backend.answer("api/v1.0/order/detail", detail(10, ""))
                .answer("api/v1.0/order/material", OK + ",\"list\":[{\"id\":7,\"name\":\"合同资料\",\"is_must\":1}],"
                        + "\"file_list\":[{\"id\":701,\"file_type\":7,\"material_type\":4,\"file_id\":\"c9\",\"file_name\":\"c.jpg\"}]}");
        Activity detail = open(10, 0, 0);
        click(detail.findViewById(R.id.tv_complain));
        ApplyContractActivity a = (ApplyContractActivity) startNext();
        settle();
        assertTrue(texts(a).contains("重新申请合同"));
        click(a.findViewById(R.id.rl_installation_method));
        pick(2);                                        // 不安装
        click(a.findViewById(R.id.tv_complain));

        Map<String, String> form = form("api/v1.0/order/compact/apply");
        assertEquals("1", form.get("is_update"));
        // The third method gives install_type 0, and no GPS count is asked for, unlike the first
        // method in the missing-entries test.
        assertEquals("0", form.get("install_type"));
        assertTrue(form.get("file_data"), form.get("file_data").contains("\"file_id\":\"c9\""));
        settle();
        // A reapplication also closes the detail screen that started the form.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void missingEntriesAndServerErrorsStopTheApplication() throws Exception {
        ApplyContractActivity a = form();
        click(a.findViewById(R.id.tv_complain));
        assertEquals("请选择安装方式", toast());
        click(a.findViewById(R.id.rl_installation_method));
        pick(0);
        click(a.findViewById(R.id.tv_complain));
        assertEquals("请选择安装数量", toast());
        click(a.findViewById(R.id.rl_installation_method));
        pick(2);                                        // 不安装
        click(a.findViewById(R.id.tv_complain));
        assertEquals("请提交合同资料！", toast());     // the required material is not uploaded

        uploaded(4, 7, "c1");
        // A nonzero error_code shows the server's error_msg as a toast and leaves the form open.
        backend.answer("api/v1.0/order/compact/apply", "{\"error_code\":2001,\"error_msg\":\"合同已在审核中\"}");
        click(a.findViewById(R.id.tv_complain));
        backend.request("api/v1.0/order/compact/apply");
        settle();
        assertEquals("合同已在审核中", toast());
        assertTrue(!a.isFinishing());
    }

    /**
     * regions() is not called here, so Realm holds no region data when the place row is tapped.
     */
    @Test
    public void placeNeedsTheRegionData() throws Exception {
        ApplyContractActivity a = form();
        click(a.findViewById(R.id.rl_installation_method));
        pick(0);
        click(a.findViewById(R.id.rl_installation_place));
        assertEquals("地区数据加载中，请稍后再试", toast());
    }
}
