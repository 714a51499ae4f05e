package com.dorrivex.mgccar.gps;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.customer.JobTest;
import com.dorrivex.mgccar.gps.activity.ApplyGpsActivity;
import com.dorrivex.mgccar.gps.activity.GPSManagerActivity;
import com.dorrivex.mgccar.gps.activity.GpsManagerDetailActivity;
import com.dorrivex.mgccar.gps.activity.SubsidiaryOrganActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58-J60: GPS stock, applications and their tracking (nothing in the app opens these screens: explicit intents). */
public class GpsJobsTest extends JobTest {
    static final String STOCK = "{\"error_code\":0,\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"inner_data\":["
            + "{\"label_name\":\"标准\",\"label_id\":1,\"organization_id\":3,\"gps_count\":5,\"type\":0},"
            + "{\"label_name\":\"标准\",\"label_id\":1,\"organization_id\":3,\"gps_count\":2,\"type\":1}]}]}";
    static final String ORGS = "{\"error_code\":0,\"data\":[{\"organization_id\":3,\"organization_name\":\"北京分公司\",\"label_data\":["
            + "{\"id\":1,\"name\":\"标准\"},{\"id\":2,\"name\":\"防拆\"}]}]}";

    @Test
    public void j58_showsStockByOrganisationAndItsSerialNumbers() throws Exception {
        login(Fixtures.LOGIN);
        backend.answer("app/v1.0/gps/list", STOCK).answer("org/gps/list", "{\"error_code\":0,\"data\":["
                + "{\"sn_code\":\"SN1001\",\"label_name\":\"标准\",\"label_id\":1,\"type\":0},"
                + "{\"sn_code\":\"SN1002\",\"label_name\":\"标准\",\"label_id\":1,\"type\":1}]}");
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        assertEquals("city_id=111", bodies("app/v1.0/gps/list").get(0));
        assertTrue(texts(stock).containsAll(Arrays.asList("北京分公司", "标准", "无线：5", "有线：2")));

        RecyclerView rows = stock.findViewById(R.id.rv_list);
        click(rows.getChildAt(0).findViewById(R.id.click_view));
        Intent opened = nextOwn();
        assertEquals(GpsManagerDetailActivity.class.getName(), className(opened));
        GpsManagerDetailActivity detail = start(GpsManagerDetailActivity.class, opened);
        assertEquals("organization_id=3", bodies("org/gps/list").get(0));
        assertTrue(texts(detail).containsAll(Arrays.asList("北京分公司", "标准-有线", "SN:SN1002", "标准-无线", "SN:SN1001")));
    }

    @Test
    public void j59_appliesForDevicesPickedByOrganisation() throws Exception {
        login(Fixtures.LOGIN);
        backend.answer("app/v1.0/gps/list", STOCK).answer("gps/org/list", ORGS);
        GPSManagerActivity stock = start(GPSManagerActivity.class);
        click(stock.findViewById(R.id.tv_subscribe_gps));
        Intent opened = nextOwn();
        assertEquals(ApplyGpsActivity.class.getName(), className(opened));
        ApplyGpsActivity apply = start(ApplyGpsActivity.class, opened);

        click(apply.findViewById(R.id.tv_select_gps));
        Intent select = nextOwn();
        assertEquals(SubsidiaryOrganActivity.class.getName(), className(select));
        SubsidiaryOrganActivity orgs = start(SubsidiaryOrganActivity.class, select);
        ExpandableListView list = orgs.findViewById(R.id.elv);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        settle();
        ((EditText) list.getChildAt(1).findViewById(R.id.et_wireless)).setText("3");
        ((EditText) list.getChildAt(2).findViewById(R.id.et_wired)).setText("2");
        click(orgs.findViewById(R.id.tv_ok));
        shadowOf(apply).receiveResult(select, shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());
        settle();
        assertTrue(texts(apply).contains("已选5个"));

        ((EditText) apply.findViewById(R.id.et_receive_name)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) apply.findViewById(R.id.et_address)).setText("北京市朝阳区");
        backend.answer("app/v1.0/gps/list", STOCK.replace("\"gps_count\":5", "\"gps_count\":8"));
        click(apply.findViewById(R.id.tv_commit));
        String sent = URLDecoder.decode(bodies("gps/apply").get(0), "UTF-8");
        assertTrue(sent, sent.startsWith("receive_name=李四&phone=13900000002&address=北京市朝阳区&data=["));
        assertTrue(sent, sent.contains("{\"gps_count\":3,\"label_id\":1,\"label_name\":\"标准\",\"organization_id\":3,"));
        assertTrue(sent, sent.contains("\"type\":0}"));
        assertTrue(sent, sent.contains("{\"gps_count\":2,\"label_id\":2,\"label_name\":\"防拆\",\"organization_id\":3,"));
        assertTrue(sent, sent.endsWith("\"type\":1}]"));
        assertEquals("申领成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertTrue(texts(stock).contains("无线：8"));
    }
}
