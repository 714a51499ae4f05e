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

import com.dorrivex.mgccar.fiance.activity.SearchCustomerActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer funnel part 1 (J44-J49): stages, search, clues, conversion, intent customers. */
public class FunnelCluesTest extends FunnelTestBase {

    static final String LIST = "{\"error_code\":0,\"error_msg\":\"success\",\"current_page\":1,\"total_page\":1,\"data\":["
            + "{\"customer_id\":31,\"user_name\":\"李四\",\"phone\":\"13900000001\",\"create_time\":\"2024-05-01\","
            + "\"brand_id\":1,\"brand_name\":\"大众\",\"series_id\":2,\"series_name\":\"帕萨特\",\"intention_level\":\"A级\",\"pay_type\":2}]}";

    /** The funnel tab: the main screen of a user with perm 1035 alone. */
    MainActivity funnel() throws InterruptedException {
        login(Fixtures.login("1035", 0));
        backend.answer("api/customer/list", LIST);
        return start(MainActivity.class);
    }

    @Test
    public void j44_stagesListCustomersCallAndOpenDetails() throws Exception {
        MainActivity main = funnel();
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("线索", "意向", "订车", "交车", "战败", "李四", "13900000001")));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.iv_phone));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.dialog_custom_confirm));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        click(main.findViewById(R.id.click_view));
        Intent clue = nextStarted();
        assertEquals(ClueDetailActivity.class.getName(), clue.getComponent().getClassName());
        assertEquals(31, clue.getIntExtra("customer_id", 0));

        ViewPager pager = main.findViewById(R.id.vp_pager);
        Class<?>[] details = {IntentCustomerDetailActivity.class, CustomerDetailInfoActivity.class,
                CustomerDetailInfoActivity.class, CustomerDetailInfoActivity.class};
        for (int stage = 1; stage <= 4; stage++) {
            pager.setCurrentItem(stage);
            settle();
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, stage)).getView();
            assertEquals("李四", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
            click(page.findViewById(R.id.click_view));
            Intent detail = nextStarted();
            assertEquals(details[stage - 1].getName(), detail.getComponent().getClassName());
            assertEquals(31, detail.getIntExtra("customer_id", 0));
        }
        String statuses = bodies("api/customer/list");
        for (String s : new String[]{"status=10", "status=20", "status=30", "status=40", "status=1&"}) {
            assertTrue(statuses, statuses.contains(s));
        }
    }

    @Test
    public void j45_searchShowsEachResultWithItsStage() throws Exception {
        MainActivity main = funnel();
        click(main.findViewById(R.id.rl_iv_search));
        Intent search = nextStarted();
        assertEquals(SearchCustomerActivity.class.getName(), search.getComponent().getClassName());
        backend.answer("api/customer/list", "{\"error_code\":0,\"error_msg\":\"success\",\"data\":["
                + "{\"customer_id\":31,\"user_name\":\"李四\",\"phone\":\"13900000001\",\"status\":10},"
                + "{\"customer_id\":32,\"user_name\":\"王五\",\"phone\":\"13900000002\",\"status\":40}]}");
        SearchCustomerActivity screen = start(SearchCustomerActivity.class, search);
        EditText key = screen.findViewById(R.id.et_search_content);
        key.setText("139");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(bodies("api/customer/list").contains("condition=139"));
        assertTrue(texts(screen).containsAll(List.of("李四", "电话  13900000001", "王五", "电话  13900000002")));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(R.drawable.icon_search_clue, stageIcon(list, 0));
        assertEquals(R.drawable.icon_search_deal, stageIcon(list, 1));
    }

    static int stageIcon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status_text);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
