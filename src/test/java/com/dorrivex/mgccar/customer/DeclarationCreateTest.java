/*
 * Tests creating a declaration with Robolectric: the form, the brand, series and type picker, ID
 * card capture with OCR, and the photo screen whose uploads run as tasks. Base data fills the
 * form's ID-type and period choices, and the form posts to api/finance/create. The returned
 * finance_id is carried to AddPhotoActivity, whose photos are kept as Realm Attachment rows,
 * uploaded and then committed. The brand picker keeps the server's brand and series lists in Realm
 * along with their time stamps. As elsewhere, screens are linked by taking each next intent and
 * passing results back with receiveResult.
 */
package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.camera.CameraActivity;
import com.dorrivex.mgccar.customer.activity.AddPhotoActivity;
import com.dorrivex.mgccar.customer.activity.CustomsDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.PaulBrandActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.service.TaskService;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new declaration with photos, and the brand, series and type picker. */
public class DeclarationCreateTest extends JobTest {
    /**
     * Two ID types and two pay periods. The form sends id_type 1 for the first type, and
     * pay_periods 36 once "36期" is picked.
     */
    static final String BASE_DATA = "{\"error_code\":0,\"error_msg\":\"success\","
            + "\"data_idType\":[{\"id\":1,\"name\":\"身份证\"},{\"id\":4,\"name\":\"护照\"}],"
            + "\"data_payPeriods\":[{\"id\":12,\"name\":\"12期\"},{\"id\":36,\"name\":\"36期\"}]}";
    /**
     * The time_stamp values t1 and t2 are stored after loading and sent back with the next
     * brand-list request.
     */
    static final String BRANDS = "{\"error_code\":0,\"time_stamp\":\"t1\",\"data\":["
            + "{\"id\":5,\"name\":\"大众\",\"start\":\"D\"},{\"id\":6,\"name\":\"本田\",\"start\":\"B\"}]}";
    /**
     * Each series names its brand_id, so picking a brand narrows the series list to that brand's
     * own.
     */
    static final String SERIES = "{\"error_code\":0,\"time_stamp\":\"t2\",\"data\":["
            + "{\"id\":51,\"brand_id\":5,\"name\":\"朗逸\"},{\"id\":61,\"brand_id\":6,\"name\":\"雅阁\"}]}";

    /** Runs the brand picker as the form starts it and hands its result back to the form. */
    void pickBrand(Activity form, Intent pickerIntent, String brand, String series) throws Exception {
        // Asserts that the picker finished on the series click, then passes its result code and
        // intent back to the form as the system would.
        SelectBrandActivity picker = start(SelectBrandActivity.class, pickerIntent);
        clickText(picker.findViewById(R.id.brand_list), brand);
        clickText(picker.findViewById(R.id.series_list), series);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void createsTheDeclarationThenUploadsAndCommitsItsPhotos() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/base/data/list", BASE_DATA).answer("api/listbrand", BRANDS).answer("api/listseries", SERIES)
                .answer("api/finance/create", "{\"error_code\":0,\"error_msg\":\"success\",\"finance_id\":501}");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_creat_confirm));
        // nextOwn yields the intent the form started; it is checked by class name before
        // CustomsDeclarationActivity is started from it.
        Intent opened = nextOwn();
        assertEquals(CustomsDeclarationActivity.class.getName(), className(opened));
        CustomsDeclarationActivity form = start(CustomsDeclarationActivity.class, opened);
        assertTrue(texts(form).contains("身份证"));

        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.edit_id_code)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.edit_id_address)).setText("北京市东城区");
        click(form.findViewById(R.id.btn_car_type));
        // "新车" is sent as car_type 0; the other test's "二手车" is sent as car_type 1.
        clickText(dialog(), "新车");
        click(form.findViewById(R.id.btn_select_brand));
        pickBrand(form, nextOwn(), "大众", "朗逸");
        assertTrue(texts(form).contains("大众 朗逸"));
        ((EditText) form.findViewById(R.id.edit_price)).setText("15.5");
        ((EditText) form.findViewById(R.id.edit_loan)).setText("10");
        click(form.findViewById(R.id.btn_select_periods));
        clickText(dialog(), "36期");
        click(form.findViewById(R.id.btn_next));

        // In the create body, the name and brand and series names are URL-encoded as UTF-8. The
        // price goes as typed (15.5), while the loan of "10" goes as 10.0. With no type picked,
        // type_id is 0.
        String sent = bodies("api/finance/create").get(0);
        assertTrue(sent, sent.startsWith("user_name=%E5%BC%A0%E4%B8%89&phone=13900000001&id_type=1&id_num=110101199001011234&"));
        assertTrue(sent, sent.contains("&car_type=0&brand_id=5&brand_name=%E5%A4%A7%E4%BC%97&series_id=51&series_name=%E6%9C%97%E9%80%B8"
                + "&car_price=15.5&loan_amount=10.0&pay_periods=36&"));
        assertTrue(sent, sent.endsWith("&type_id=0"));
        Intent next = nextOwn();
        assertEquals(AddPhotoActivity.class.getName(), className(next));
        // The finance_id from the create answer, 501, is handed on to the photo screen.
        assertEquals(501, next.getIntExtra("finance_id", 0));

        backend.answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-1\"}");
        AddPhotoActivity photos = start(AddPhotoActivity.class, next);
        click(photos.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_choose_img));
        pickFromGallery();
        // The picked photo is stored as an Attachment keyed by financeId, with status 0 before any
        // upload has run.
        Attachment photo = Realm.getDefaultInstance().where(Attachment.class).equalTo("financeId", 501).findFirst();
        assertEquals(0, photo.getStatus());
        runUploads();
        String upload = bodies("api/finance/file/upload").get(0);
        // The upload is multipart: it carries a finance_id part with 501 and a file part whose
        // name begins with IMG_.
        assertTrue(upload.contains("name=\"finance_id\"") && upload.contains("501") && upload.contains("filename=\"IMG_"));
        // After a successful upload, status becomes 200 and the server's file_id is kept on the
        // same row.
        assertEquals(200, photo.getStatus());
        assertEquals("f-1", photo.getFileId());

        click(photos.findViewById(R.id.tv_complain));
        // The commit sends only the finance_id; the uploaded files are already on the server.
        assertEquals("finance_id=501", bodies("api/finance/commit").get(0));
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), className(nextOwn()));
    }

    /** The intent the declarations tab opens the form with. */
    Intent fromTheTab() {
        // The "from" extra marks the form as opened from the declarations tab rather than from
        // MainActivity's create button.
        return new Intent().putExtra("from", "customerFragment");
    }


    @Test
    public void idCardCaptureFillsNameNumberAndAddress() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/base/data/list", BASE_DATA).answer("ocr/ocr_idcard",
                "{\"success\":true,\"name\":\"李四\",\"num\":\"110101198002023456\",\"address\":\"北京市海淀区\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CustomsDeclarationActivity form = start(CustomsDeclarationActivity.class, fromTheTab());
        click(form.findViewById(R.id.btn_scan));
        Intent scan = nextOwn();
        assertEquals(CameraActivity.class.getName(), className(scan));

        // An app that handles ACTION_IMAGE_CAPTURE is registered before CameraActivity starts, so
        // the capture intent it sends can resolve.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        CameraActivity camera = start(CameraActivity.class, scan);
        Intent capture = nextOwn();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture's output URI is served a 40x25 JPEG from memory, so the screen reads back a
        // real image when the result arrives.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        settle();
        // The OCR request carries the image as a JSON field; the camera screen then finishes with
        // the OCR result.
        assertTrue(backend.request("ocr/ocr_idcard").getBody().readUtf8().contains("\"image\":\""));
        assertTrue(camera.isFinishing());

        // The OCR name, number and address land in the form's three fields.
        shadowOf(form).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
        assertEquals("李四", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("110101198002023456", ((EditText) form.findViewById(R.id.edit_id_code)).getText().toString());
        assertEquals("北京市海淀区", ((EditText) form.findViewById(R.id.edit_id_address)).getText().toString());
    }

    /** The form refuses what its checks refuse, without a request; the server's error_msg is shown. */
    @Test
    public void formRefusesMissingFieldsAndShowsTheServerError() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/base/data/list", BASE_DATA)
                .answer("api/finance/create", "{\"error_code\":2001,\"error_msg\":\"该客户已报单\"}");
        CustomsDeclarationActivity form = start(CustomsDeclarationActivity.class, fromTheTab());
        // The checks run in order: car type first, then name, then loan against price, then pay
        // periods. Each refusal shows its own toast, and none of them sends a request.
        click(form.findViewById(R.id.btn_next));
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.btn_car_type));
        clickText(dialog(), "二手车");
        click(form.findViewById(R.id.btn_next));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.edit_id_code)).setText("110101199001011234");
        // The brand result is handed back with result code 1234, the code the picker itself sets
        // on finishing.
        Intent picked = new Intent().putExtra("brandId", 6).putExtra("brandName", "本田").putExtra("seriesId", 61).putExtra("seriesName", "雅阁");
        click(form.findViewById(R.id.btn_select_brand));
        shadowOf(form).receiveResult(nextOwn(), 1234, picked);
        ((EditText) form.findViewById(R.id.edit_price)).setText("10");
        ((EditText) form.findViewById(R.id.edit_loan)).setText("12");
        click(form.findViewById(R.id.btn_next));
        // A loan of 12 against a price of 10 is refused; with 8 the check passes and the next
        // check, pay periods, fails.
        assertEquals("申请贷款额不能大于开票价", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_loan)).setText("8");
        click(form.findViewById(R.id.btn_next));
        assertEquals("请选择还款期数", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("api/finance/create").isEmpty());

        click(form.findViewById(R.id.btn_select_periods));
        clickText(dialog(), "12期");
        click(form.findViewById(R.id.btn_next));
        assertTrue(bodies("api/finance/create").get(0).contains("&car_type=1&brand_id=6&"));
        // On an error answer the form shows the server's error_msg and stays open.
        assertEquals("该客户已报单", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** A camera photo: the commit waits for its upload; a failed upload is shown and, tapped, uploaded again. */
    @Test
    public void cameraPhotoFailedUploadIsRetried() throws Exception {
        login(Fixtures.login("1003", 0));
        // Every upload fails until this answer is replaced below.
        backend.answer("api/finance/file/upload", "{\"error_code\":3001,\"error_msg\":\"上传失败\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddPhotoActivity photos = start(AddPhotoActivity.class, new Intent().putExtra("finance_id", 502));
        click(photos.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_camera));
        Intent capture = nextOwn();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        takePicture(photos, capture);

        // While the photo is still waiting to upload, the commit is refused with a toast and no
        // request.
        click(photos.findViewById(R.id.tv_complain));
        assertEquals("请等待图片上传", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("api/finance/commit").isEmpty());

        runUploads();
        Attachment photo = Realm.getDefaultInstance().where(Attachment.class).equalTo("financeId", 502).findFirst();
        // A failed upload leaves status 404, and the grid cell shows its failure view.
        assertEquals(404, photo.getStatus());
        RecyclerView grid = photos.findViewById(R.id.ryc_required_materials);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.content_upload_failure).getVisibility());

        backend.answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-2\"}");
        // Tapping the failed cell queues the upload again; after it runs, the second upload
        // request succeeds, the status becomes 200 and the uploaded view shows.
        click(grid.getChildAt(0).findViewById(R.id.click_view));
        runUploads();
        assertEquals(2, bodies("api/finance/file/upload").size());
        assertEquals(200, photo.getStatus());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.content_uploaded).getVisibility());
    }

    @Test
    public void picksBrandSeriesAndTypeFromTheServersListsKeptInRealm() throws Exception {
        login(Fixtures.login("1035", 0));
        backend.answer("api/listbrand", BRANDS).answer("api/listseries", SERIES)
                .answer("api/listtype", "{\"error_code\":0,\"data\":[{\"id\":511,\"name\":\"2024款 1.5L 舒适版\"}]}");
        SelectBrandActivity picker = start(SelectBrandActivity.class);
        // Brands are grouped under their start letters, B before D, each letter shown as a header
        // above its brands.
        assertTrue(texts(picker).containsAll(Arrays.asList("车系品牌", "B", "本田", "D", "大众")));
        Realm realm = Realm.getDefaultInstance();
        // Both lists are kept in Realm, and their time stamps are stored for the next load.
        assertEquals(2, realm.where(BrandCarItem.class).findAll().size());
        assertEquals(2, realm.where(SeriesCarItem.class).findAll().size());
        assertEquals("t1", stored("brand_timestamp"));
        assertEquals("t2", stored("series_timestamp"));

        clickText(picker.findViewById(R.id.brand_list), "大众");
        assertTrue(texts(picker.findViewById(R.id.series_list)).contains("朗逸"));
        assertFalse(texts(picker.findViewById(R.id.series_list)).contains("雅阁"));
        clickText(picker.findViewById(R.id.series_list), "朗逸");
        // Picking a series asks for its types with series_id, then opens the type picker.
        assertEquals("series_id=51", bodies("api/listtype").get(0));
        Intent types = nextOwn();
        assertEquals(PaulBrandActivity.class.getName(), className(types));

        PaulBrandActivity typePicker = start(PaulBrandActivity.class, types);
        clickText(typePicker.findViewById(R.id.rv_paul_brand), "2024款 1.5L 舒适版");
        assertEquals(Activity.RESULT_OK, shadowOf(typePicker).getResultCode());
        // The type picker's result, passed back to the brand picker, makes it finish with code
        // 1234 and six extras: brand, series and type, each as an id and a name.
        shadowOf(picker).receiveResult(types, Activity.RESULT_OK, shadowOf(typePicker).getResultIntent());
        settle();
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(1234, shadowOf(picker).getResultCode());
        assertEquals(5, picked.getIntExtra("brandId", 0));
        assertEquals("大众", picked.getStringExtra("brandName"));
        assertEquals(51, picked.getIntExtra("seriesId", 0));
        assertEquals("朗逸", picked.getStringExtra("seriesName"));
        assertEquals(511, picked.getIntExtra("paulId", 0));
        assertEquals("2024款 1.5L 舒适版", picked.getStringExtra("paulName"));
        assertTrue(picker.isFinishing());
    }

    /** No types for the series: brand and series return at once; the brand list's error is shown over the kept lists. */
    @Test
    public void pickerWithoutTypesAndWithTheServersError() throws Exception {
        login(Fixtures.login("1035", 0));
        backend.answer("api/listbrand", BRANDS).answer("api/listseries", SERIES).answer("api/listtype", "{\"error_code\":0,\"data\":[]}");
        SelectBrandActivity picker = start(SelectBrandActivity.class);
        clickText(picker.findViewById(R.id.brand_list), "本田");
        clickText(picker.findViewById(R.id.series_list), "雅阁");
        // With an empty type list, the picker returns brand and series at once, without a paulId
        // extra.
        assertEquals(1234, shadowOf(picker).getResultCode());
        assertEquals(61, shadowOf(picker).getResultIntent().getIntExtra("seriesId", 0));
        assertFalse(shadowOf(picker).getResultIntent().hasExtra("paulId"));

        backend.answer("api/listbrand", "{\"error_code\":5001,\"error_msg\":\"品牌获取失败\"}");
        SelectBrandActivity again = start(SelectBrandActivity.class);
        // The second brand request sends the stored time stamp t1. On an error answer its
        // error_msg is shown, and the brands kept in Realm are still listed.
        assertTrue(bodies("api/listbrand").get(1).contains("time_stamp=t1"));
        assertEquals("品牌获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(again).containsAll(Arrays.asList("本田", "大众")));
    }
}
