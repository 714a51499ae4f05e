package com.dorrivex.mgccar.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.activity.AddPhotoActivity;
import com.dorrivex.mgccar.customer.activity.CustomsDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.SelectBrandActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.service.TaskService;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 (new declaration with photos) and J25 (brand, series and type picker). */
public class DeclarationCreateTest extends JobTest {
    static final String BASE_DATA = "{\"error_code\":0,\"error_msg\":\"success\","
            + "\"data_idType\":[{\"id\":1,\"name\":\"身份证\"},{\"id\":4,\"name\":\"护照\"}],"
            + "\"data_payPeriods\":[{\"id\":12,\"name\":\"12期\"},{\"id\":36,\"name\":\"36期\"}]}";
    static final String BRANDS = "{\"error_code\":0,\"time_stamp\":\"t1\",\"data\":["
            + "{\"id\":5,\"name\":\"大众\",\"start\":\"D\"},{\"id\":6,\"name\":\"本田\",\"start\":\"B\"}]}";
    static final String SERIES = "{\"error_code\":0,\"time_stamp\":\"t2\",\"data\":["
            + "{\"id\":51,\"brand_id\":5,\"name\":\"朗逸\"},{\"id\":61,\"brand_id\":6,\"name\":\"雅阁\"}]}";

    /** Runs the brand picker as the form starts it and hands its result back to the form. */
    void pickBrand(Activity form, Intent pickerIntent, String brand, String series) throws Exception {
        SelectBrandActivity picker = start(SelectBrandActivity.class, pickerIntent);
        clickText(picker.findViewById(R.id.brand_list), brand);
        clickText(picker.findViewById(R.id.series_list), series);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void j21_createsTheDeclarationThenUploadsAndCommitsItsPhotos() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/base/data/list", BASE_DATA).answer("api/listbrand", BRANDS).answer("api/listseries", SERIES)
                .answer("api/finance/create", "{\"error_code\":0,\"error_msg\":\"success\",\"finance_id\":501}");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_creat_confirm));
        Intent opened = nextOwn();
        assertEquals(CustomsDeclarationActivity.class.getName(), className(opened));
        CustomsDeclarationActivity form = start(CustomsDeclarationActivity.class, opened);
        assertTrue(texts(form).contains("身份证"));

        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.edit_id_code)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.edit_id_address)).setText("北京市东城区");
        click(form.findViewById(R.id.btn_car_type));
        clickText(dialog(), "新车");
        click(form.findViewById(R.id.btn_select_brand));
        pickBrand(form, nextOwn(), "大众", "朗逸");
        assertTrue(texts(form).contains("大众 朗逸"));
        ((EditText) form.findViewById(R.id.edit_price)).setText("15.5");
        ((EditText) form.findViewById(R.id.edit_loan)).setText("10");
        click(form.findViewById(R.id.btn_select_periods));
        clickText(dialog(), "36期");
        click(form.findViewById(R.id.btn_next));

        String sent = bodies("api/finance/create").get(0);
        assertTrue(sent, sent.startsWith("user_name=%E5%BC%A0%E4%B8%89&phone=13900000001&id_type=1&id_num=110101199001011234&"));
        assertTrue(sent, sent.contains("&car_type=0&brand_id=5&brand_name=%E5%A4%A7%E4%BC%97&series_id=51&series_name=%E6%9C%97%E9%80%B8"
                + "&car_price=15.5&loan_amount=10.0&pay_periods=36&"));
        assertTrue(sent, sent.endsWith("&type_id=0"));
        Intent next = nextOwn();
        assertEquals(AddPhotoActivity.class.getName(), className(next));
        assertEquals(501, next.getIntExtra("finance_id", 0));

        backend.answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-1\"}");
        AddPhotoActivity photos = start(AddPhotoActivity.class, next);
        click(photos.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_choose_img));
        pickFromGallery();
        Attachment photo = Realm.getDefaultInstance().where(Attachment.class).equalTo("financeId", 501).findFirst();
        assertEquals(0, photo.getStatus());
        runUploads();
        String upload = bodies("api/finance/file/upload").get(0);
        assertTrue(upload.contains("name=\"finance_id\"") && upload.contains("501") && upload.contains("filename=\"IMG_"));
        assertEquals(200, photo.getStatus());
        assertEquals("f-1", photo.getFileId());

        click(photos.findViewById(R.id.tv_complain));
        assertEquals("finance_id=501", bodies("api/finance/commit").get(0));
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), className(nextOwn()));
    }

    /** Answers the system picker that GalleryFinal's screen opens with one picture. */
    void pickFromGallery() throws Exception {
        Intent gallery = nextOwn();
        Activity select = start(PhotoSelectActivity.class, gallery);
        Intent pick = nextOwn();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        settle();
    }

    /** Runs the upload service the screen started, as Android would. */
    void runUploads() throws Exception {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TaskService.class.getName(), className(service));
        Robolectric.buildService(TaskService.class, service).create().startCommand(0, 1);
        settle();
    }
}
