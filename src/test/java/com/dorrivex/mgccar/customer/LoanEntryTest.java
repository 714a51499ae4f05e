/*
 * Robolectric tests for the loan jobs, built on LoanTestBase's stored product and policy (POLICY),
 * canned replies that start with OK, and helpers such as startMain, pick, choose, type, find and
 * tap. openProduct leads from the main list into a product's policies, and fillForm fills the
 * new-loan form the way a user would. The tests then follow the form to order/create and the
 * materials upload, or through the fast-order contract and payout screens to fast/create or
 * fast/update. They decode each sent body and check the form fields and the values derived from
 * the user's choices. The car-library test traces brand, series and model requests back into the
 * form.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.camera.CameraActivity;
import com.dorrivex.mgccar.customer.activity.AddLoadPhotoActivity;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.ApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.CarLibraryActivity;
import com.dorrivex.mgccar.customer.activity.CarLibraryModelActivity;
import com.dorrivex.mgccar.customer.activity.LoadCustomerActiviy;
import com.dorrivex.mgccar.customer.activity.NewLoadActivity;
import com.dorrivex.mgccar.customer.activity.ProduceDetailActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerLoadAdapter;
import com.dorrivex.mgccar.customer.fragment.RequestFundsInforsFragment;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.service.UploadPhotoService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loan jobs: products and their policies, a new loan entry, a fast order, the car library. */
public class LoanEntryTest extends LoanTestBase {
    /** The product's policies screen, as the products tab opens it. */
    ProduceDetailActivity openProduct() throws Exception {
        // The main screen's list shows the stored products. Tapping row 0's item_click opens the
        // first product's policy screen. nextStarted is used here, so a permission request intent
        // would not be skipped as it is by nextOwn.
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        click(list.getChildAt(0).findViewById(R.id.item_click));
        return start(ProduceDetailActivity.class, nextStarted());
    }

    /** Fills the new-loan form as a user does, the customer taken from the ID card. */
    void fillForm(NewLoadActivity form, String loan) throws Exception {
        // Granted first, so tapping scan starts CameraActivity directly rather than asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(form.findViewById(R.id.btn_scan));
        Intent camera = nextStarted();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // RESULT_ID_CARD with an idCardInfo JSON supplies name, ID number and address. These later
        // show up as user_name, id_num and address in the create body.
        shadowOf(form).receiveResult(camera, CameraActivity.RESULT_ID_CARD,
                new Intent().putExtra("idCardInfo", "{\"name\":\"张三\",\"num\":\"110101199001011234\",\"address\":\"北京市东城区\"}"));
        type(form, R.id.edit_phone, "13900000001");
        click(form.findViewById(R.id.btn_id_marry));
        pick("已婚");
        click(form.findViewById(R.id.btn_car_use));
        pick("乘用车");
        click(form.findViewById(R.id.btn_select_brand));
        // Returns brand, series and model as long ids 3, 4 and 6 with their names. They reach the
        // create body as brand_id=3, series_id=4 and model_id=6.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("key_car_brand_id", 3L)
                .putExtra("key_car_brand_name", "大众").putExtra("key_car_serial_id", 4L).putExtra("key_car_serial_name", "朗逸")
                .putExtra("key_car_model_id", 6L).putExtra("key_car_model_name", "1.5L 舒适版"));
        // The price "12" and rate "4%" leave as car_price=12.0 and rate=4.0. The loan is left to
        // the caller so tests can pass an amount outside the policy.
        type(form, R.id.edit_price, "12");
        type(form, R.id.edit_loan, loan);
        click(form.findViewById(R.id.btn_select_periods));
        pick("24");
        click(form.findViewById(R.id.btn_select_rate));
        pick("4%");
    }

    @Test
    public void productsTabShowsStoredProductsRefreshesAndOpensPolicies() throws Exception {
        MainActivity main = startMain();
        // These texts come from the stored product before any refresh is answered.
        assertTrue(texts(main).containsAll(List.of("工商银行  好车贷", "首付比例：", "10%  20%", "3.5%  4%")));

        // A second product is made from POLICY by changing its policy id to 12, product id to 6
        // and product name, and the reply carries the newer time_stamp 1800.
        backend.answer("api/v1.0/order/product/list", OK + ",\"time_stamp\":1800,\"data\":[" + POLICY.replace("\"product_policy_id\":11", "\"product_policy_id\":12")
                .replace("\"product_id\":5", "\"product_id\":6").replace("好车贷", "快车贷") + "]}");
        ((SmartRefreshLayout) main.findViewById(R.id.srRefresh)).autoRefresh();
        settle();
        // The last recorded request is the refresh. Its body must carry the stored timestamp,
        // 1700, and not the one in the new reply.
        RecordedRequest refresh = backend.requests.get(backend.requests.size() - 1);
        assertEquals("time_stamp=1700", refresh.getBody().readUtf8());
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        List<PolicyListBean> shown = ((CustomerLoadAdapter) list.getAdapter()).getData();
        // Both products are listed, the stored one first and the fetched one after it.
        assertEquals(List.of("好车贷", "快车贷"), List.of(shown.get(0).getProduct_name(), shown.get(1).getProduct_name()));
        // After the refresh, the MgcCar preferences hold product_timestamp 1800, so the next
        // refresh would send that value.
        assertEquals("1800", String.valueOf(app.getSharedPreferences("MgcCar", 0).getLong("product_timestamp", 0)));

        click(list.getChildAt(0).findViewById(R.id.item_click));
        Intent next = nextStarted();
        // The first row is the stored product, whose product_id is 5.
        assertEquals(5, next.getIntExtra("product_id", 0));
        ProduceDetailActivity detail = start(ProduceDetailActivity.class, next);
        // The range, down-payment ratios, periods and rates are shown as the policy screen formats
        // them, along with each material group and its required marker.
        assertTrue(texts(detail).containsAll(List.of("工商银行", "好车贷", "融资范围（1.0-50.0万 )", "10% 、20%", "12、24", "3.5% 、4%",
                "身份资料：", "*身份证", "车辆资料：", "*发票", "归档资料：", "合同", "申请贷款")));
    }

    @Test
    public void newLoanEntryIsCreatedThenItsMaterialsUploadedAndCommitted() throws Exception {
        // Create answers finance_id 301, and the material list requires a single item, 身份证
        // (is_must 1).
        backend.answer("api/v1.0/order/create", OK + ",\"finance_id\":301}");
        backend.answer("api/v1.0/order/material", OK + ",\"list\":[{\"id\":1,\"is_must\":1,\"name\":\"身份证\"}]}");
        backend.answer("api/v1.0/order/file/upload", OK + ",\"file_id\":\"f77\"}");
        click(openProduct().findViewById(R.id.tv_apply));
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        fillForm(form, "10");
        click(form.findViewById(R.id.btn_select_input));
        pick("已录单");
        click(form.findViewById(R.id.btn_next));

        // The body is URL-decoded so it can be compared with readable text. The field order is
        // part of what is checked.
        String body = URLDecoder.decode(backend.request("api/v1.0/order/create").getBody().readUtf8(), "UTF-8");
        // loan_type=1 and product_id=5 come from the product just opened. The numbers are typed
        // text turned into decimals, for example "10" becomes loan_amount=10.0.
        assertTrue(body, body.startsWith("user_name=张三&phone=13900000001&id_type=1&id_num=110101199001011234&brand_id=3&brand_name=大众"
                + "&series_id=4&series_name=朗逸&loan_type=1&car_price=12.0&loan_amount=10.0&pay_periods=24&rate=4.0&product_id=5&product_name=好车贷"));
        assertTrue(body, body.contains("&address=北京市东城区&remark=&car_type=0&product_policy_id=11&organization_id=9&organization_name=工商银行"));
        // is_input=1 follows the 已录单 choice, car_use=1 the 乘用车 choice, and marry=1 the 已婚 choice
        // made in fillForm.
        assertTrue(body, body.contains("&is_input=1&is_group=0&car_use=1&model_id=6&model_name=1.5L 舒适版&marry=1&"));

        AddLoadPhotoActivity add = start(AddLoadPhotoActivity.class, nextStarted());
        // The required material is shown bracketed with an asterisk.
        assertTrue(texts(add).contains("【*身份证】"));
        click(add.findViewById(R.id.tv_complain));
        // Submitting before the required material is uploaded is refused with a toast naming it.
        assertEquals("请提交身份证！", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.iv_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_img));
        // The GalleryFinal picker is built with Robolectric directly. Its own pending request is
        // then answered with a temp file holding three bytes.
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, nextStarted()).setup().get();
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The screen started UploadPhotoService for the picked photo. Running it by hand sends
        // file/upload.
        Robolectric.buildService(UploadPhotoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        settle();
        // The upload must carry finance_id 301 from the create reply.
        assertTrue(backend.request("api/v1.0/order/file/upload").getBody().readUtf8().contains("301"));
        click(add.findViewById(R.id.tv_complain));
        // The second submit commits with status=1 and then opens LoadCustomerActiviy.
        assertEquals("finance_id=301&status=1", backend.request("api/v1.0/order/commit").getBody().readUtf8());
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newLoanRefusesMissingFieldsAndAmountsOutsideThePolicy() throws Exception {
        click(openProduct().findViewById(R.id.tv_apply));
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        fillForm(form, "10");
        click(form.findViewById(R.id.btn_select_input));
        pick("已录单");
        // Each row pairs a field id, stored as text, with the toast expected when that field is
        // empty. Only one field is cleared at a time, and it is restored before the next.
        String[][] required = {{"" + R.id.edit_name, "请输入姓名"}, {"" + R.id.edit_phone, "请输入手机号"},
                {"" + R.id.edit_id_code, "请输入证件号"}, {"" + R.id.edit_loan, "请输入申请贷款额"}};
        for (String[] field : required) {
            EditText edit = form.findViewById(Integer.parseInt(field[0]));
            String value = edit.getText().toString();
            edit.setText("");
            click(form.findViewById(R.id.btn_next));
            assertEquals(field[1], ShadowToast.getTextOfLatestToast());
            edit.setText(value);
        }
        // 60 lies above the 50 万 top of the policy's range. Choosing periods is what brings up the
        // out-of-range dialog.
        type(form, R.id.edit_loan, "60");
        click(form.findViewById(R.id.btn_select_periods));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("贷款金额超出产品范围\n请修改或选择其他产品"));
        // No create request goes out, since none of the failed attempts passed the form's checks.
        assertNull(backend.request("api/v1.0/order/create"));
    }

    @Test
    public void newLoanShowsTheServersRefusalAndATransportFailure() throws Exception {
        // The server refuses the create with an error_msg. The test checks that it is toasted and
        // that the form stays open for another try.
        backend.answer("api/v1.0/order/create", "{\"error_code\":4001,\"error_msg\":\"该客户已有进行中的订单\"}");
        click(openProduct().findViewById(R.id.tv_apply));
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        fillForm(form, "10");
        click(form.findViewById(R.id.btn_select_input));
        pick("已录单");
        click(form.findViewById(R.id.btn_next));
        assertEquals("该客户已有进行中的订单", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The second tap must still be recorded as a create request, which makes two in all. It
        // must leave a toast other than the refusal, hide the loading view and keep the form open.
        down("api/v1.0/order/create");
        click(form.findViewById(R.id.btn_next));
        assertEquals(2, backend.requests.stream().filter(r -> r.getRequestLine().contains("api/v1.0/order/create")).count());
        assertFalse(ShadowToast.getTextOfLatestToast().equals("该客户已有进行中的订单"));
        assertEquals(View.GONE, form.findViewById(R.id.lv_loading).getVisibility());
        assertFalse(form.isFinishing());
    }

    /**
     * One optional material (is_must 2) and empty file and supplement lists. The fast create body
     * is then checked for file_data=[].
     */
    static final String MATERIALS = OK + ",\"list\":[{\"id\":5,\"is_must\":2,\"name\":\"行驶证\"}],\"file_list\":[],\"supplement_list\":[]}";

    /** The fast order's form filled and sent on to the contract screen, then to the payout screen. */
    RequestFundsActivity fastOrderToPayout() throws Exception {
        // The payout check is answered with fast_loan 1 and the province list with one province
        // and one city. openProduct sends the check for organization 9 before the fast-apply tap.
        backend.answer("api/v1.0/requestpayout/check", OK + ",\"fast_loan\":1}");
        backend.answer("api/province/city/county", OK + ",\"time_stamp\":\"1\",\"data\":[{\"id\":42,\"name\":\"湖北\",\"start\":\"H\","
                + "\"city_list\":[{\"id\":274,\"name\":\"武汉市\"}]}]}");
        backend.answer("api/v1.0/order/material", MATERIALS);
        ProduceDetailActivity detail = openProduct();
        assertEquals("organization_id=9", backend.request("api/v1.0/requestpayout/check").getBody().readUtf8());
        click(detail.findViewById(R.id.tv_fast_apply));
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        fillForm(form, "10");
        click(form.findViewById(R.id.btn_next));
        Intent contractIntent = nextStarted();
        // The fast order hands the contract screen status 7.
        assertEquals(7, contractIntent.getIntExtra("status", 0));
        Activity contract = start(ApplyContractActivity.class, contractIntent);
        click(contract.findViewById(R.id.tv_complain));
        // The contract screen insists on an installation method. Choosing 不安装 leads to
        // gps_install_type=0 in the fast create body.
        assertEquals("请选择安装方式", ShadowToast.getTextOfLatestToast());
        click(contract.findViewById(R.id.rl_installation_method));
        choose("不安装");
        click(contract.findViewById(R.id.tv_complain));
        return start(RequestFundsActivity.class, nextStarted());
    }

    @Test
    public void fastOrderGoesThroughContractAndPayoutToTheServer() throws Exception {
        // One payee account. Its name, account number and bank are expected in the body after it
        // is picked.
        backend.answer("api/v1.0/order/requestpayout/bank", OK + ",\"list\":[{\"account_type\":1,\"account_use\":\"车款\",\"pay_account\":\"6222001\","
                + "\"pay_name\":\"东风车行\",\"pay_open_bank\":\"工行武汉分行\",\"receipt_city\":\"武汉\",\"bank_type\":1}]}");
        RequestFundsActivity funds = fastOrderToPayout();
        click(funds.findViewById(R.id.tv_complain));
        // Submitting the payout without an account name is refused first.
        assertEquals("请选择账号名", ShadowToast.getTextOfLatestToast());
        click(funds.findViewById(R.id.rl_account_name));
        Intent accountIntent = nextStarted();
        Activity account = start(ApplyRequestSelectionAccountActivity.class, accountIntent);
        click(((RecyclerView) account.findViewById(R.id.ryl_load_list)).getChildAt(0));
        // The account screen's result code and intent are passed back to the payout screen by
        // hand, as Android would on finishing.
        shadowOf(funds).receiveResult(accountIntent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        // "8" becomes car_loan_charge=8.0. Confirming the place dialog without a change takes the
        // only province and city, which gives pledge_province_id=42 and pledge_city=武汉市.
        type(funds, R.id.tv_car_price, "8");
        click(funds.findViewById(R.id.rl_place));
        click(find(funds.getWindow().getDecorView(), "确定"));
        click(funds.findViewById(R.id.tv_complain));
        // Next the funder's account number is required, and it is sent as financial_bank_no.
        assertEquals("请输入资方账号", ShadowToast.getTextOfLatestToast());
        type(funds, R.id.edt_thirdparty_account, "95588001");
        click(funds.findViewById(R.id.tv_complain));

        String body = URLDecoder.decode(backend.request("api/v1.0/requestpayout/fast/create").getBody().readUtf8(), "UTF-8");
        for (String field : new String[]{"user_name=张三", "id_num=110101199001011234", "brand_id=3", "model_name=1.5L 舒适版", "loan_amount=10.0",
                "pay_periods=24", "rate=4.0", "product_policy_id=11", "gps_install_type=0", "pay_name=东风车行", "pay_account=6222001",
                "car_loan_charge=8.0", "pledge_province_id=42", "pledge_city=武汉市", "financial_bank_no=95588001", "file_data=[]"}) {
            // Wrapping both sides in & matches whole fields only. For example, "rate=4.0" would
            // not match inside "rate=4.05" or "xrate=4.0".
            assertTrue(field, ("&" + body + "&").contains("&" + field + "&"));
        }
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fastOrderIsRequestedAgainFromItsDetails() throws Exception {
        // The material reply now lists an uploaded file, f9. The update body is checked for it as
        // JSON.
        backend.answer("api/v1.0/order/material", MATERIALS.replace("\"file_list\":[]", "\"file_list\":[{\"id\":9,\"file_id\":\"f9\","
                + "\"file_type\":5,\"file_name\":\"a.jpg\",\"upload_type\":1,\"url\":\"http://img.carloan.example/a.jpg\"}]"));
        // A full fast order with finance_id 401 and advance_id 55. The detail tab loads it, and
        // the form is refilled from it.
        backend.answer("api/v1.0/requestpayout/all/detail", OK + ",\"order\":{\"finance_id\":401,\"advance_id\":55,\"user_name\":\"李四\","
                + "\"phone\":\"13900000002\",\"id_type\":1,\"id_name\":\"身份证\",\"id_num\":\"420101199001011234\",\"address\":\"武汉市江汉区\","
                + "\"marry\":2,\"car_use\":1,\"brand_id\":3,\"brand_name\":\"大众\",\"series_id\":4,\"series_name\":\"朗逸\",\"model_id\":6,"
                + "\"model_name\":\"1.5L 舒适版\",\"car_price\":12,\"loan_amount\":10,\"pay_periods\":24,\"rate\":4,\"product_id\":5,"
                + "\"product_name\":\"好车贷\",\"organization_id\":9,\"gps_install_type\":0,\"pay_name\":\"东风车行\",\"pay_account\":\"6222001\","
                + "\"account_use\":\"车款\",\"car_loan_charge\":8,\"pledge_province\":\"湖北\",\"pledge_province_id\":42,\"pledge_city\":\"武汉市\","
                + "\"pledge_city_id\":274,\"financial_bank_no\":\"95588001\",\"status\":12,\"fast_loan\":1}}");
        startMain();
        // These extras describe an order opened from the list with status 12 and key_loan_fast 1.
        Intent order = new Intent().putExtra("status", 12).putExtra("finance_id", 401).putExtra("organization_id", 9)
                .putExtra("product_policy_id", 11).putExtra("userName", "李四").putExtra("key_loan_type", 1).putExtra("key_loan_fast", 1);
        RequestFundsLoadCustomerDetailTabActivity tabs = start(RequestFundsLoadCustomerDetailTabActivity.class, order);
        // The submit button lives in the RequestFundsInforsFragment tab, so it is found among the
        // tab screen's fragments.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RequestFundsInforsFragment) click(fragment.getView().findViewById(R.id.tv_complain));
        }
        assertEquals("finance_id=401", backend.request("api/v1.0/requestpayout/all/detail").getBody().readUtf8());
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        // The form is prefilled from the fetched order, and marry 2 shows as 单身.
        assertTrue(texts(form).containsAll(List.of("李四", "13900000002", "420101199001011234", "单身", "大众 朗逸 1.5L 舒适版", "24")));
        // The form, the contract and the payout are passed through unchanged. Each screen's submit
        // starts the next one.
        click(form.findViewById(R.id.btn_next));
        Activity contract = start(ApplyContractActivity.class, nextStarted());
        click(contract.findViewById(R.id.tv_complain));
        Activity funds = start(RequestFundsActivity.class, nextStarted());
        click(funds.findViewById(R.id.tv_complain));

        // A re-requested fast order is sent to fast/update rather than fast/create. It carries
        // finance_id and advance_id from the detail.
        String body = URLDecoder.decode(backend.request("api/v1.0/requestpayout/fast/update").getBody().readUtf8(), "UTF-8");
        for (String field : new String[]{"finance_id=401", "advance_id=55", "user_name=李四", "marry=2", "pay_account=6222001",
                "car_loan_charge=8.0", "pledge_city_id=274", "financial_bank_no=95588001"}) {
            assertTrue(field, ("&" + body + "&").contains("&" + field + "&"));
        }
        // The file from the material list goes along in the body's file data.
        assertTrue(body, body.contains("\"file_id\":\"f9\""));
        assertEquals(LoadCustomerActiviy.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void carLibraryPicksBrandSeriesAndModelForTheForm() throws Exception {
        // Two brands with their first letters. The library groups them under letter headings, A
        // before D.
        backend.answer("api/v2.0/list/brand", OK + ",\"data\":[{\"brand_id\":3,\"brand_name\":\"大众\",\"start_with\":\"D\"},"
                + "{\"brand_id\":8,\"brand_name\":\"奥迪\",\"start_with\":\"A\"}]}");
        backend.answer("api/v2.0/list/series", OK + ",\"data\":[{\"series_id\":4,\"series_name\":\"朗逸\"}]}");
        backend.answer("api/v2.0/list/model", OK + ",\"data\":[{\"model_id\":6,\"model_name\":\"1.5L 舒适版\",\"price_list\":[{\"id\":1,"
                + "\"model_id\":6,\"model_price\":\"11.99\",\"name\":\"指导价\"}]},{\"model_id\":7,\"model_name\":\"1.2T 豪华版\"}]}");
        click(openProduct().findViewById(R.id.tv_apply));
        NewLoadActivity form = start(NewLoadActivity.class, nextStarted());
        click(form.findViewById(R.id.btn_select_brand));
        // Before a car use is chosen the brand button only toasts, and no screen is started.
        // toast() is used because the toast may carry its own view.
        assertEquals("请选择车辆用途", toast());
        assertNull(nextStarted());
        click(form.findViewById(R.id.btn_car_use));
        pick("商用车");
        click(form.findViewById(R.id.btn_select_brand));
        Intent libIntent = nextStarted();
        Activity library = start(CarLibraryActivity.class, libIntent);
        // Choosing 商用车 sends car_use=2 with every library request: brand alone, then brand_id for
        // series, then series_id for models.
        assertEquals("car_use=2", backend.request("api/v2.0/list/brand").getBody().readUtf8());
        assertTrue(texts(library).containsAll(List.of("A", "奥迪", "D", "大众")));
        tap(find(library.findViewById(R.id.brand_list), "大众"));
        assertEquals("car_use=2&brand_id=3", backend.request("api/v2.0/list/series").getBody().readUtf8());
        tap(find(library.findViewById(R.id.series_list), "朗逸"));
        Intent modelIntent = nextStarted();
        Activity models = start(CarLibraryModelActivity.class, modelIntent);
        assertEquals("car_use=2&series_id=4", backend.request("api/v2.0/list/model").getBody().readUtf8());
        // Model 6's price entry shows as name:price万. Model 7 has no price list and shows only its
        // name.
        assertTrue(texts(models).containsAll(List.of("1.5L 舒适版", "指导价:11.99万", "1.2T 豪华版")));
        // Typing 舒适 filters the models, so the 1.2T entry disappears.
        type(models, R.id.et_search_content, "舒适");
        settle();
        assertFalse(texts(models).contains("1.2T 豪华版"));
        click(((RecyclerView) models.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.ll_item));
        // The model screen's result is passed back to the library, which then finishes. The
        // library's own result is passed back to the form.
        shadowOf(library).receiveResult(modelIntent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertTrue(library.isFinishing());
        shadowOf(form).receiveResult(libIntent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // The form shows brand, series and model joined by spaces.
        assertTrue(texts(form).contains("大众 朗逸 1.5L 舒适版"));
    }

}
