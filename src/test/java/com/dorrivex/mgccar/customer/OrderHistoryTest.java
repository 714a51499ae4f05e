/*
 * Drives the order status history screen against a backend whose replies are set per path before
 * each screen opens. history() answers the detail, material and history paths, opens a status-9
 * order and reaches the history screen from the detail's more menu. It then checks that the
 * history request named finance 31. The tests read both history entries, open the lender's images
 * and download its PDF, contact customer service, and show history and service errors.
 */
package com.dorrivex.mgccar.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.FileDetailsActivity;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.customer.activity.ContactCustomerServiceActivity;
import com.dorrivex.mgccar.customer.activity.ViewStateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order's status history, the lender's materials and customer service. */
public class OrderHistoryTest extends OrderBaseTest {

    /**
     * Two entries, newest first. The status-9 entry carries three materials: two images of
     * upload_type 1 and one file of upload_type 3. The status-8 entry carries a reason. Both name
     * finance 31, which history() reads back from the sent form.
     */
    static final String HISTORY = OK + ",\"list\":[{\"status\":9,\"modify_des\":\"合同审核通过\",\"info_desc\":\"请尽快请款\","
            + "\"modify_time\":1714521600,\"finance_id\":31,\"material_list\":["
            + "{\"upload_type\":1,\"image_url\":\"http://api.carloan.example/m1.jpg\",\"small_image_url\":\"http://api.carloan.example/m1_s.jpg\"},"
            + "{\"upload_type\":1,\"image_url\":\"http://api.carloan.example/m2.jpg\",\"small_image_url\":\"http://api.carloan.example/m2_s.jpg\"},"
            + "{\"upload_type\":3,\"image_url\":\"http://api.carloan.example/contract.pdf\"}]},"
            + "{\"status\":8,\"modify_des\":\"申请合同\",\"reason\":\"资料不清晰\",\"modify_time\":1714435200,\"finance_id\":31}]}";

    ViewStateActivity history() throws Exception {
        // The answers must be in place before open(), since the detail and history screens request
        // them as they start.
        backend.answer("api/v1.0/order/detail", detail(9, ",\"gps_activate_status\":1")).answer("api/v1.0/order/material", MATERIAL)
                .answer("api/v1.0/order/history", HISTORY);
        Activity detail = open(9, 0, 0);
        more(detail, R.id.tv_search);
        ViewStateActivity a = (ViewStateActivity) startNext();
        assertEquals("31", form("api/v1.0/order/history").get("finance_id"));
        return a;
    }

    /**
     * Returns the clickable material view at the given position inside the image list of the first
     * history row. With HISTORY, positions 0 and 1 are the images and 2 is the PDF. It throws if
     * row 0 is not currently laid out.
     */
    static android.view.View material(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.ryl_load_list);
        RecyclerView images = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_img);
        return images.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_img_materials);
    }

    @Test
    public void historyAndLenderMaterials() throws Exception {
        ViewStateActivity a = history();
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("查看状态", "合同审核通过", "请尽快请款")));
        RecyclerView list = a.findViewById(R.id.ryl_load_list);
        // Row 1 may not be bound until it is scrolled to, so its texts are only checked after
        // scrolling and settling.
        list.scrollToPosition(1);
        settle();
        assertTrue(texts(a).toString(), texts(a).containsAll(List.of("申请合同", "资料不清晰")));
        // Scrolling back matters because material() looks up the holder at position 0, which is
        // null if that row was recycled.
        list.scrollToPosition(0);
        settle();

        // Clicking the second image opens the viewer with only the two image URLs, not the PDF.
        // The viewer's 2/2 counter shows it starts on the clicked image.
        material(a, 1).performClick();
        Intent image = nextStarted();
        assertEquals(ShowImgActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(List.of("http://api.carloan.example/m1.jpg", "http://api.carloan.example/m2.jpg"), image.getStringArrayListExtra("data"));
        Activity show = start(ShowImgActivity.class, image);
        assertTrue(texts(show).contains("2/2"));

        // The storage permission is granted first so the PDF click goes on to queue a download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        material(a, 2).performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The download id is not known here, so ids are probed from 0 upward until the shadow
        // returns a request. The count check above is what ensures one exists to be found.
        for (long id = 0; request == null; id++) request = downloads.getRequest(id);
        assertEquals("http://api.carloan.example/contract.pdf", shadowOf(request).getUri().toString());
        File file = new File(shadowOf(request).getDestination().getPath());
        // The shadow only records the request, so the test writes a small PDF header at the
        // requested destination itself.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        // Size, progress and a successful status are set before settle(). The app then sees a
        // finished download and opens the file screen with the local path and the last URL segment
        // as its title.
        shadowOf(request).setTotalSize(file.length());
        shadowOf(request).setBytesSoFar(file.length());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        settle();
        Intent opened = nextStarted();
        assertEquals(FileDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(file.getPath(), opened.getStringExtra("fileName"));
        assertEquals("contract.pdf", opened.getStringExtra("title"));
        Activity details = start(FileDetailsActivity.class, opened);
        assertFalse(details.isFinishing());
        assertTrue(texts(details).toString(), texts(details).contains("contract.pdf"));
    }

    @Test
    public void customerServiceOrSorry() throws Exception {
        // Answered before history() so the service detail is ready when the toolbar button is
        // pressed.
        backend.answer("api/v1.0/order/service/detail", OK + ",\"data\":{\"name\":\"李客服\",\"account\":\"kefu@carloan.example\",\"image_url\":\"\"}}");
        ViewStateActivity a = history();
        a.findViewById(R.id.iv_toolbar_confirm).performClick();
        settle();
        Activity service = startNext();
        assertTrue(service instanceof ContactCustomerServiceActivity);
        assertTrue(texts(service).toString(), texts(service).containsAll(List.of("客服", "李客服", "邮箱: kefu@carloan.example")));

        // With the answer swapped to an error, the same button shows a dialog with a fixed title
        // and the server's error_msg as its message. Confirming the dialog dismisses it.
        backend.answer("api/v1.0/order/service/detail", "{\"error_code\":7001,\"error_msg\":\"该订单暂无客服\"}");
        click(a.findViewById(R.id.iv_toolbar_confirm));
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals("抱歉", ((TextView) sorry.findViewById(R.id.dialog_custom_title)).getText().toString());
        assertEquals("该订单暂无客服", ((TextView) sorry.findViewById(R.id.dialog_custom_message)).getText().toString());
        click(sorry.findViewById(R.id.dialog_custom_confirm));
        assertTrue(!sorry.isShowing());
    }

    @Test
    public void historyError() throws Exception {
        // Here the history screen is started directly with finance 31 after a login, and the
        // server's error_msg comes back as a toast.
        backend.answer("api/v1.0/order/history", "{\"error_code\":7002,\"error_msg\":\"记录查询失败\"}");
        login(com.dorrivex.mgccar.Fixtures.LOGIN);
        start(ViewStateActivity.class, new Intent().putExtra("finance_id", 31));
        assertEquals("记录查询失败", toast());
    }
}
