package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.LoadCustomerActiviy;
import com.dorrivex.mgccar.model.LoadCustomerResponse;

import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.ProvinceEntity;

import androidx.appcompat.app.AlertDialog;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** Shared start of the loan-order jobs: an order of the list opened as the list opens it. */
public abstract class OrderBaseTest extends AppTest {

    /**
     * Left open: callers append their fields and the closing brace.
     */
    public static final String OK = "{\"error_code\":0,\"error_msg\":\"success\"";
    /** api/v1.0/order/detail: the order as the detail screens and the payout tab read it. */
    public static final String ORDER = "\"finance_id\":31,\"organization_id\":4,\"user_name\":\"张三\",\"phone\":\"13900000000\","
            + "\"id_name\":\"身份证\",\"id_num\":\"110101199001011234\",\"product_name\":\"新车贷\",\"brand_name\":\"大众\","
            + "\"series_name\":\"朗逸\",\"model_name\":\"1.5L\",\"car_price\":12.5,\"loan_amount\":8.0,\"pay_periods\":36,"
            + "\"rate\":5.5,\"loan_type\":1,\"car_use\":1,\"gps_install_type\":1,\"gps_count\":2,"
            + "\"gps_install_time\":\"2024-05-01\",\"gps_install_area\":\"浙江 杭州\",\"gps_install_address\":\"文一路1号\","
            + "\"theft_insurance\":1,\"theft_insurance_year\":2,\"vin\":\"LSVAB123\",\"pay_name\":\"杭州车行\","
            + "\"pay_account\":\"6222000011112222\",\"pay_open_bank\":\"工商银行\",\"account_use\":\"车款\",\"advance_id\":77,"
            + "\"car_loan_charge\":80000.0,\"pledge_province_id\":11,\"pledge_city_id\":1101,\"pledge_county_id\":0,"
            + "\"pledge_province\":\"浙江\",\"pledge_city\":\"杭州\",\"pledge_county\":\"\"";
    /**
     * One required material (id 1) and one file (id 501); the entry detail test looks up that id
     * in Realm afterwards.
     */
    public static final String MATERIAL = OK + ",\"list\":[{\"id\":1,\"name\":\"身份证\",\"is_must\":1}],"
            + "\"file_list\":[{\"id\":501,\"file_type\":1,\"material_type\":1,\"file_id\":\"f1\",\"file_name\":\"a.jpg\","
            + "\"upload_type\":1,\"url\":\"http://api.carloan.example/a.jpg\",\"thumbnail\":\"http://api.carloan.example/a_s.jpg\"}],"
            + "\"supplement_list\":[]}";

    /**
     * more must start with a comma or be empty, e.g. detail(9, ",\"gps_activate_status\":0") ends
     * in "\"status\":9,\"gps_activate_status\":0}}".
     */
    public static String detail(int status, String more) {
        return OK + ",\"order\":{" + ORDER + ",\"status\":" + status + more + "}}";
    }

    /** The form fields of the request the server got for urlPart. */
    public Map<String, String> form(String urlPart) throws Exception {
        RecordedRequest request = backend.request(urlPart);
        Map<String, String> form = new LinkedHashMap<>();
        // The body is read as x-www-form-urlencoded: split on '&', then on the first '=' only,
        // both sides URL-decoded as UTF-8. A key without '=' maps to ""; a repeated key keeps its
        // first position and its last value.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    /** Picks the item at index in the list dialog shown last. */
    public static void pick(int index) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // The click is settled so its effects have run before the test goes on.
        settle();
    }

    /** The regions the app keeps in Realm (MainActivity loads them from the server). */
    public static void regions() {
        Realm realm = Realm.getDefaultInstance();
        // Ids match the order: province 11 and city 1101 are ORDER's pledge ids, and district
        // 110101 is the gps_install_country the contract form sends. copyToRealmOrUpdate lets this
        // run again without a duplicate key.
        realm.executeTransaction(r -> {
            ProvinceEntity p = new ProvinceEntity();
            p.setId(11);
            p.setName("浙江");
            r.copyToRealmOrUpdate(p);
            CityEntity c = new CityEntity();
            c.setId(1101);
            c.setProvinceId(11);
            c.setName("杭州");
            r.copyToRealmOrUpdate(c);
            DistrictEntity d = new DistrictEntity();
            d.setId(110101);
            d.setProvinceId(11);
            d.setCityId(1101);
            d.setName("西湖区");
            r.copyToRealmOrUpdate(d);
        });
    }

    /** A material the user has uploaded for the order (as the upload stores it). */
    public static void uploaded(int materialType, int objectId, String fileId) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            Attachment a = new Attachment();
            // The id is 600 plus the material type, so there is one attachment per type and a
            // second call for the same type replaces it. Finance id 31 is the order's.
            a.setId(600 + materialType);
            a.setFinanceId(31);
            a.setMaterialType(materialType);
            a.setObjectId(objectId);
            // The file type is set to objectId too.
            a.setFileType(objectId);
            a.setFileId(fileId);
            a.setFileName(fileId + ".jpg");
            a.setStatus(200);
            r.copyToRealmOrUpdate(a);
        });
    }

    /** Opens the detail screen's "more" pop-up (LoansDetailsDialog) and clicks the item with the id. */
    public void more(Activity detail, int item) throws InterruptedException {
        // rl_report opens the pop-up; the item is then looked up in the pop-up's own content view,
        // not in the activity.
        click(detail.findViewById(R.id.rl_report));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        settle();
    }

    /** Clicks the confirm button of the CustomDialog shown last; returns its message. */
    public static String confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the click, while the dialog still shows it.
        String message = ((TextView) dialog.findViewById(R.id.dialog_custom_message)).getText().toString();
        dialog.findViewById(R.id.dialog_custom_confirm).performClick();
        settle();
        return message;
    }

    /** The view and all views below it. */
    public static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }

    /** The text of the latest toast, also when it is shown in a view of its own (utilcode's ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Returns the plain text when there is one, and null when there is no toast or it has no
        // view of its own.
        if (text != null || toast == null || toast.getView() == null) return text;
        List<View> views = new ArrayList<>();
        all(toast.getView(), views);
        // Only the first TextView in depth-first order counts, unlike LoanTestBase.toast(), which
        // joins them all.
        for (View v : views) if (v instanceof TextView) return ((TextView) v).getText().toString();
        return null;
    }

    public void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection; this holds for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The order list's item click (LoadCustomerActiviy → OrderUtils) and the detail screen it starts. */
    public Activity open(int status, int revoke, int fastLoan) throws Exception {
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 1));
        // The list is answered empty; the item is built here and handed to clickItem() directly.
        backend.answer("api/v1.0/order/list", OK + ",\"list\":[]}");
        LoadCustomerActiviy list = start(LoadCustomerActiviy.class);
        LoadCustomerResponse.ListBean item = new LoadCustomerResponse.ListBean();
        // 31 and organization 4 match ORDER, so the detail screen and the list item agree.
        item.finance_id = 31;
        item.status = status;
        item.is_revoke = revoke;
        item.fast_loan = fastLoan;
        item.organization_id = 4;
        item.product_policy_id = 9;
        item.car_type = 1;
        item.order_no = 900031;
        item.user_name = "张三";
        item.count = 1;
        list.clickItem(null, item);
        return startNext();
    }

    /** Starts the activity the app started last (skipping others such as chooser intents). */
    @SuppressWarnings("unchecked")
    public Activity startNext() throws Exception {
        Intent next = nextStarted();
        // The same Intent is passed on, so its extras reach the started activity.
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }
}
