/*
 * Robolectric tests for following one declaration from the list: the progress timeline, the
 * submitted data and its photos, editing a declaration not yet uploaded, and adding supplementary
 * materials. Replies come from detail, files, and DeclarationListTest's item and page. Uploads run
 * only when a test calls runUploads, so a test can tap submit while a photo is still pending. Each
 * flow ends by checking the create, commit or annex commit body and the toast or screen that
 * follows.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.customer.activity.CustomerDetailActivity;
import com.dorrivex.mgccar.customer.activity.DeclarationInfoActivity;
import com.dorrivex.mgccar.customer.activity.EditDeclarationActivity;
import com.dorrivex.mgccar.customer.activity.SupplementaryMaterialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Track a declaration, edit one not yet uploaded, add supplementary materials. */
public class DeclarationTrackTest extends JobTest {
    /**
     * Base URL for every thumbnail and full image in the canned replies. Viewer intents are
     * compared against full URLs built from it.
     */
    static final String IMG = "http://api.carloan.example/files/";

    /**
     * Canned detail reply for a declaration, identical apart from finance_id. The detail, info,
     * edit and supplementary screens all read the same fields from it, and the create body in the
     * edit test must echo them back.
     */
    static String detail(int financeId) {
        return "{\"error_code\":0,\"finance_id\":" + financeId + ",\"user_name\":\"张三\",\"phone\":\"13900000001\",\"id_type\":1,"
                + "\"id_num\":\"110101199001011234\",\"address\":\"北京市东城区\",\"car_type\":0,\"car_type_value\":\"新车\","
                + "\"brand_id\":5,\"brand_name\":\"大众\",\"series_id\":51,\"series_name\":\"朗逸\",\"car_price\":15.5,"
                + "\"loan_amount\":10,\"pay_periods\":36,\"remark\":\"尽快\",\"loan_type\":1,\"order_type\":1}";
    }

    /**
     * Builds a file-list reply. Each id yields IMG + id + "_s.jpg" as thumbnail and IMG + id +
     * ".jpg" as url. A comma goes before every entry but the first, so files("f-1", "f-2") gives
     * two entries, and files() gives an empty data array.
     */
    static String files(String... ids) {
        StringBuilder data = new StringBuilder();
        for (String id : ids) {
            // For example, files("f-1", "f-2") appends the first object, then a comma, then the
            // second.
            if (data.length() > 0) data.append(',');
            data.append("{\"file_id\":\"").append(id).append("\",\"file_name\":\"").append(id).append(".jpg\",\"file_type\":1,")
                    .append("\"thumbnail\":\"").append(IMG).append(id).append("_s.jpg\",\"url\":\"").append(IMG).append(id).append(".jpg\"}");
        }
        return "{\"error_code\":0,\"error_msg\":\"success\",\"data\":[" + data + "]}";
    }

    @Test
    public void tracksProgressSubmittedDataAndPhotos() throws Exception {
        login(Fixtures.login("1003", 0));
        // The list entry, detail, history and file list are all answered before the main screen
        // starts. The history holds two steps, and only the first one carries a material_list,
        // which has two photos.
        backend.answer("api/finance/list", DeclarationListTest.page(DeclarationListTest.item(41, "张三", "13900000001", "审核中")))
                .answer("api/finance/detail", detail(41))
                .answer("api/finance/history", "{\"error_code\":0,\"data\":["
                        + "{\"color\":\"#f77633\",\"modify_time\":\"2024-05-30 14:00:00\",\"finance_id\":41,\"modify_des\":\"资料审核中\",\"status\":2,"
                        + "\"material_list\":[{\"small_image_url\":\"" + IMG + "a_s.jpg\",\"image_url\":\"" + IMG + "a.jpg\"},"
                        + "{\"small_image_url\":\"" + IMG + "b_s.jpg\",\"image_url\":\"" + IMG + "b.jpg\"}]},"
                        + "{\"color\":\"#33aa33\",\"modify_time\":\"2024-05-29 10:00:00\",\"finance_id\":41,\"modify_des\":\"已提交\",\"status\":1}]}")
                .answer("api/finance/file/list", files("f-1", "f-2"));
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        click(list.getChildAt(0).findViewById(R.id.click_view));
        Intent opened = nextOwn();
        assertEquals(CustomerDetailActivity.class.getName(), className(opened));

        CustomerDetailActivity detail = start(CustomerDetailActivity.class, opened);
        // The history request body must be exactly the finance_id passed on from the list entry.
        assertEquals("finance_id=41", bodies("api/finance/history").get(0));
        // 15.5 and 10 from the detail are shown with four decimals plus 万. "共2张" counts the two
        // photos in the first history step, and the second step's description must show as well.
        assertTrue(texts(detail).containsAll(Arrays.asList("进度详情", "张三", "15.5000万", "10.0000万", "大众  朗逸",
                "资料审核中", "2024-05-30 14:00:00", "共2张", "已提交")));
        RecyclerView timeline = detail.findViewById(R.id.ryc_jindu);
        // Timeline row 0 is the first history entry, the one with photos. Its nested list holds
        // their thumbnails.
        RecyclerView stepPhotos = timeline.getChildAt(0).findViewById(R.id.ryc_img);
        // Tapping the second thumbnail must open the viewer with the full URLs, not the
        // thumbnails, and position 1 under the extra key "posotion".
        click(stepPhotos.getChildAt(1).findViewById(R.id.tv_img_materials));
        Intent shown = nextOwn();
        assertEquals(ShowImgActivity.class.getName(), className(shown));
        assertEquals(Arrays.asList(IMG + "a.jpg", IMG + "b.jpg"), shown.getStringArrayListExtra("data"));
        assertEquals(1, shown.getIntExtra("posotion", -1));

        click(detail.findViewById(R.id.info));
        Intent info = nextOwn();
        assertEquals(DeclarationInfoActivity.class.getName(), className(info));
        // The info screen is started with the intent the info button produced and must show the
        // detail's fields. The periods show as 36期 and the ID type as its label, not as 1.
        DeclarationInfoActivity data = start(DeclarationInfoActivity.class, info);
        assertTrue(texts(data).containsAll(Arrays.asList("张三", "13900000001", "身份证", "110101199001011234", "北京市东城区",
                "新车", "大众朗逸", "15.5000万", "10.0000万", "36期", "尽快")));
        RecyclerView photos = data.findViewById(R.id.ryc_img_material);
        // Two photos, one for each id in files("f-1", "f-2").
        assertEquals(2, photos.getAdapter().getItemCount());
        click(photos.getChildAt(1).findViewById(R.id.click_view));
        shown = nextOwn();
        // The viewer gets each file's url, built from IMG and the id, in list order.
        assertEquals(Arrays.asList(IMG + "f-1.jpg", IMG + "f-2.jpg"), shown.getStringArrayListExtra("data"));
        assertEquals(1, shown.getIntExtra("posotion", -1));
    }

    @Test
    public void editsADeclarationNotYetUploadedAndSubmitsIt() throws Exception {
        login(Fixtures.login("1003", 0));
        // Answers every call the edit flow makes: the list entry with status 未上传, detail, one
        // existing file, base data, create with finance_id 42, and a successful upload.
        backend.answer("api/finance/list", DeclarationListTest.page(DeclarationListTest.item(42, "张三", "13900000001", "未上传")))
                .answer("api/finance/detail", detail(42)).answer("api/finance/file/list", files("f-1"))
                .answer("api/base/data/list", DeclarationCreateTest.BASE_DATA)
                .answer("api/finance/create", "{\"error_code\":0,\"error_msg\":\"success\",\"finance_id\":42}")
                .answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-9\"}");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.ryl_customer_list);
        click(list.getChildAt(0).findViewById(R.id.click_view));
        Intent opened = nextOwn();
        assertEquals(EditDeclarationActivity.class.getName(), className(opened));

        EditDeclarationActivity edit = start(EditDeclarationActivity.class, opened);
        // On the edit screen the periods show as a bare 36, unlike 36期 on the info screen.
        assertTrue(texts(edit).containsAll(Arrays.asList("编辑报单", "张三", "13900000001", "身份证", "110101199001011234", "大众朗逸", "36")));
        ((EditText) edit.findViewById(R.id.tv_apply_loan)).setText("9");
        ((EditText) edit.findViewById(R.id.tv_remark_context)).setText("周五前放款");
        // The add button opens a dialog, and its choose-image entry leads to GalleryFinal's
        // picker, which pickFromGallery answers with one picture.
        click(edit.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_choose_img));
        pickFromGallery();
        // The picked photo is sent only once the TaskService that the screen started has run.
        runUploads();
        RecyclerView photos = edit.findViewById(R.id.ryc_img_material);
        // One entry in the adapter is not a photo. The count minus one must be 2: f-1 from the
        // file list plus the picked picture.
        assertEquals(2, photos.getAdapter().getItemCount() - 1);

        // A single tap must send create and then commit.
        click(edit.findViewById(R.id.tv_submit));
        String sent = bodies("api/finance/create").get(0);
        // The typed loan "9" goes out as loan_amount=9.0, and the remark is compared against its
        // URL-encoded form. The ID and car fields must come from the detail unchanged, in this
        // order.
        assertTrue(sent, sent.startsWith("user_name=%E5%BC%A0%E4%B8%89&phone=13900000001&id_type=1&id_num=110101199001011234&"));
        assertTrue(sent, sent.contains("&car_type=0&brand_id=5&brand_name=%E5%A4%A7%E4%BC%97&series_id=51&series_name=%E6%9C%97%E9%80%B8"
                + "&car_price=15.5&loan_amount=9.0&pay_periods=36&remark=" + URLEncoder.encode("周五前放款", "UTF-8") + "&"));
        // Commit carries finance_id 42 from the create reply.
        assertEquals("finance_id=42", bodies("api/finance/commit").get(0));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // After the success toast, the next started screen is MainActivity.
        assertEquals(MainActivity.class.getName(), className(nextOwn()));
    }

    /** Submitting waits for photos still uploading; a failed one is shown and, tapped, uploaded again; the commit's error is shown. */
    @Test
    public void editWaitsForUploadsRetriesAFailedPhotoAndShowsTheCommitError() throws Exception {
        login(Fixtures.login("1003", 0));
        // The upload reply is an error from the start, and commit also fails. With files() the
        // picked photo is the only one, at child 0.
        backend.answer("api/finance/detail", detail(43)).answer("api/finance/file/list", files())
                .answer("api/finance/file/upload", "{\"error_code\":3001,\"error_msg\":\"上传失败\"}")
                .answer("api/finance/commit", "{\"error_code\":4001,\"error_msg\":\"资料不全\"}");
        // Started directly with only a finance_id extra, bypassing the list.
        EditDeclarationActivity edit = start(EditDeclarationActivity.class, new Intent().putExtra("finance_id", 43));
        click(edit.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_choose_img));
        pickFromGallery();
        // Submit is tapped before runUploads, while the photo is still pending. It must be refused
        // with a toast and must not reach commit.
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("请等待图片上传", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("api/finance/commit").isEmpty());

        runUploads();
        RecyclerView photos = edit.findViewById(R.id.ryc_img_material);
        // The failed upload shows the failure marker on the photo's row.
        assertEquals(View.VISIBLE, photos.getChildAt(0).findViewById(R.id.content_upload_failure).getVisibility());
        // The upload is re-answered with success before the failed photo is tapped. So the retry,
        // run by the second runUploads, succeeds and makes the second recorded upload.
        backend.answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-7\"}");
        click(photos.getChildAt(0).findViewById(R.id.click_view));
        runUploads();
        assertEquals(2, bodies("api/finance/file/upload").size());
        assertEquals(View.VISIBLE, photos.getChildAt(0).findViewById(R.id.content_uploaded).getVisibility());

        // With every photo uploaded, submit reaches commit. The commit's error_msg is toasted and
        // no screen is started, so nextOwn returns null.
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("finance_id=43", bodies("api/finance/commit").get(0));
        assertEquals("资料不全", ShadowToast.getTextOfLatestToast());
        assertNull(nextOwn());
    }

    /** The intent the declarations list opens a declaration with. */
    static Intent fromTheList(int financeId, int status) {
        // Only finance_id and status vary. The status text and product name are fixed, so a test
        // controls whether materials can be added through the status number alone.
        return new Intent().putExtra("finance_id", financeId).putExtra("status_name", "审核中").putExtra("status", status)
                .putExtra("product_name", "直租");
    }

    @Test
    public void addsSupplementaryMaterialsAndCommitsThem() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/finance/detail", detail(44)).answer("api/finance/file/list", files("f-1"))
                .answer("api/finance/file/upload", "{\"error_code\":0,\"error_msg\":\"success\",\"file_id\":\"f-8\"}");
        CustomerDetailActivity detail = start(CustomerDetailActivity.class, fromTheList(44, 2));
        // With status 2 the add-materials button is enabled.
        assertTrue(detail.findViewById(R.id.tv_add_materInfo).isEnabled());
        click(detail.findViewById(R.id.tv_add_materInfo));
        Intent opened = nextOwn();
        assertEquals(SupplementaryMaterialActivity.class.getName(), className(opened));

        SupplementaryMaterialActivity more = start(SupplementaryMaterialActivity.class, opened);
        assertTrue(texts(more).containsAll(Arrays.asList("补充材料", "张三", "110101199001011234", "大众朗逸", "36期")));
        RecyclerView photos = more.findViewById(R.id.ryc_img_material);
        // The adapter minus its one non-photo entry holds the single f-1 file.
        assertEquals(1, photos.getAdapter().getItemCount() - 1);
        // Camera and storage are granted before the camera option is chosen, so the next own
        // intent is the capture intent passed to takePicture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(more.findViewById(R.id.btn_add));
        click(dialog().findViewById(R.id.tv_camera));
        // takePicture writes three bytes to the capture intent's EXTRA_OUTPUT path and returns
        // RESULT_OK to the screen.
        takePicture(more, nextOwn());
        runUploads();
        assertEquals(2, photos.getAdapter().getItemCount() - 1);
        // The upload body must mention this declaration's id, 44.
        assertTrue(bodies("api/finance/file/upload").get(0).contains("44"));

        click(more.findViewById(R.id.tv_submit));
        // Supplementary materials are committed through annex/commit, not the commit used by the
        // edit screen.
        assertEquals("finance_id=44", bodies("api/finance/annex/commit").get(0));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), className(nextOwn()));
    }

    /** Past status 3 (or for another order type) nothing more can be added; the commit's error is shown. */
    @Test
    public void supplementaryMaterialsOnlyWhileOpenAndShowTheCommitError() throws Exception {
        login(Fixtures.login("1003", 0));
        backend.answer("api/finance/detail", detail(45)).answer("api/finance/file/list", files("f-1"))
                .answer("api/finance/annex/commit", "{\"error_code\":4002,\"error_msg\":\"报单已结束\"}");
        CustomerDetailActivity closed = start(CustomerDetailActivity.class, fromTheList(45, 5));
        // With status 5 the add-materials button is disabled.
        assertFalse(closed.findViewById(R.id.tv_add_materInfo).isEnabled());

        // Opened directly with only finance_id. Submitting with no new photos still reaches
        // annex/commit, whose error_msg must be toasted, and the screen must stay open.
        SupplementaryMaterialActivity more = start(SupplementaryMaterialActivity.class, new Intent().putExtra("finance_id", 45));
        click(more.findViewById(R.id.tv_submit));
        assertEquals("报单已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(more.isFinishing());
    }
}
