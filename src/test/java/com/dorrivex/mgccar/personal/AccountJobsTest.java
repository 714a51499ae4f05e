/*
 * Walks the account screens against the scripted backend: startup routing, login, registration,
 * password reset and change, the three-step first-time setup, profile edits, update checks,
 * what's-new pages and logout. Each test seeds the stored login with login(json), often a
 * Fixtures.LOGIN variant built by without. It then queues answers, drives views and checks decoded
 * request bodies, toasts, stored preferences, Realm contents and the next started intent. Helpers
 * find dialog items by their text, follow started intents past those without a component, and read
 * which fragment MainActivity shows first.
 */
package com.dorrivex.mgccar.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivex.mgccar.AppStart;
import com.dorrivex.mgccar.AppTest;
import com.dorrivex.mgccar.Fixtures;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.MainActivityDemo;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.PreVideoActivity;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.activity.TestActivity;
import com.dorrivex.mgccar.activity.WebViewActivity;
import com.dorrivex.mgccar.customer.fragment.CustomerFragment;
import com.dorrivex.mgccar.customer.fragment.CustomerLoadFragment;
import com.dorrivex.mgccar.fiance.fragment.CustomerDianceFragment;
import com.dorrivex.mgccar.message.fragment.MessageFragment;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.personal.activity.AppFunctionDetailsActivity;
import com.dorrivex.mgccar.personal.activity.AppVersionDesActivity;
import com.dorrivex.mgccar.personal.activity.AssociatedAccountActivity;
import com.dorrivex.mgccar.personal.activity.CheckVersionActivity;
import com.dorrivex.mgccar.personal.activity.ConsummateInfoActivity;
import com.dorrivex.mgccar.personal.activity.ConsummateInfoSecondActivity;
import com.dorrivex.mgccar.personal.activity.ConsummateInfoSecondChooseDepartmentActivity;
import com.dorrivex.mgccar.personal.activity.ForgetPwdActivity;
import com.dorrivex.mgccar.personal.activity.LoginActivity;
import com.dorrivex.mgccar.personal.activity.ModifyNicknameActivity;
import com.dorrivex.mgccar.personal.activity.OwnUpdatePasswordActivity;
import com.dorrivex.mgccar.personal.activity.PersonalBasicInfoActivity;
import com.dorrivex.mgccar.personal.activity.RegisterActivity;
import com.dorrivex.mgccar.personal.activity.UpdatePwdActivity;
import com.dorrivex.mgccar.personal.activity.WelcomeActivity;
import com.dorrivex.mgccar.personal.fragment.PersonalFragment;
import com.dorrivex.mgccar.statis.fragment.StatisHomeSaleFianceFragment;
import com.dorrivex.mgccar.widget.CustomUpdateVersionDialog;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: start, log in, register, passwords, first-time setup, profile, update check, log out. */
public class AccountJobsTest extends AppTest {
    /**
     * The hashes the tests expect in request bodies for the typed passwords abc123 and new123,
     * compared verbatim.
     */
    private static final String MD5_ABC123 = "e99a18c428cb38d5f260853678922e03";
    private static final String MD5_NEW123 = "68a0099b3f45357798639a30c5fe3154";


    private static String without(String field, String value) {
        // Replaces the first value of field in Fixtures.LOGIN with raw JSON. The match runs up to
        // the next comma, so a scalar like "x":5 becomes "x":0 only when a comma follows it.
        return Fixtures.LOGIN.replaceFirst("\"" + field + "\":[^,]*", "\"" + field + "\":" + value);
    }

    /** The next screen of this app started (skipping the permission requests). */
    private Intent nextInApp() {
        Intent next = nextStarted();
        while (next.getComponent() == null) next = nextStarted();
        return next;
    }

    /** Where Welcome leads with this login stored. */
    private Class<?> welcomeRoute(String json) throws Exception {
        login(json);
        start(WelcomeActivity.class);
        Intent next = nextInApp();
        // Empties the started-activity queue so the next call to this helper reads only its own
        // route.
        shadowOf(app).clearNextStartedActivities();
        return Class.forName(next.getComponent().getClassName());
    }

    /** The tab MainActivity shows first. */
    private Class<?> firstTab(String json) throws Exception {
        login(json);
        MainActivity main = start(MainActivity.class);
        // Among the fragments placed in main_frame_layout, the one not hidden is the tab on show.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_frame_layout && !f.isHidden()) return f.getClass();
        }
        // Null when no fragment in the frame is visible.
        return null;
    }

    private LoginActivity typeLogin(String account, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_account, account);
        type(login, R.id.edit_password, password);
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The form fields the server got in the request whose URL contains urlPart, decoded. */
    private String sent(String urlPart) throws Exception {
        // Decoded so that Chinese values and hashes compare literally with the expected strings.
        return URLDecoder.decode(backend.request(urlPart).getBody().readUtf8(), "UTF-8");
    }

    private static View withText(View view, String text) {
        // Depth-first search that returns the first TextView whose whole text equals text, or null
        // when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the item of the latest dialog that shows this text. */
    private void choose(String text) throws Exception {
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        click(item);
    }

    private MainActivity startMain() throws Exception {
        login(Fixtures.LOGIN);
        // The detail refresh answers with the same login, so Main keeps the stored account
        // unchanged.
        backend.answer("api/user/getDetail", Fixtures.LOGIN);
        return start(MainActivity.class);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True only while the latest dialog is still showing and contains the text somewhere in
        // its window.
        return dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    // The start with a stored login reaches Main, whose background calls store the user, regions, brands, series, products
    @Test
    public void startStoresRegionsBrandsSeriesAndProducts() throws Exception {
        // Queues one province with a city and district, one brand, one series and one product. The
        // user detail adds image_url, so the stored account can be seen to be replaced.
        backend.answer("api/province/city/county", "{\"error_code\":0,\"time_stamp\":\"1\",\"data\":[{\"id\":42,\"name\":\"湖北\","
                + "\"start\":\"H\",\"city_list\":[{\"id\":274,\"name\":\"武汉市\",\"county_list\":[{\"id\":2741,\"name\":\"江岸区\"}]}]}]}")
                .answer("api/listbrand", "{\"error_code\":0,\"time_stamp\":\"2\",\"data\":[{\"id\":1,\"name\":\"奥迪\",\"start\":\"A\"}]}")
                .answer("api/listseries", "{\"error_code\":0,\"time_stamp\":\"3\",\"data\":[{\"id\":11,\"name\":\"A4L\",\"brand_id\":1}]}")
                .answer("order/product/list", "{\"error_code\":0,\"time_stamp\":99,\"data\":[{\"product_policy_id\":5,"
                        + "\"product_id\":9,\"status\":1,\"product_name\":\"新车贷\",\"organization_name\":\"东风银行\","
                        + "\"downpayment_type\":1,\"downpayment_value\":\"20,30\",\"interest_rate\":\"5\",\"term\":\"12,24\"}]}")
                .answer("api/user/getDetail", Fixtures.login("1082", 1).replace("}", ",\"image_url\":\"http://api.carloan.example/me.png\"}"));
        // AppStart.run returns the activities the start opened: Welcome, then Main.
        assertEquals(Arrays.asList(WelcomeActivity.class, MainActivity.class), AppStart.run(Fixtures.login("1082", 1), 2));
        Realm realm = Realm.getDefaultInstance();
        assertEquals("湖北", realm.where(ProvinceEntity.class).findFirst().getName());
        assertEquals("武汉市", realm.where(CityEntity.class).equalTo("provinceId", 42).findFirst().getName());
        assertEquals("江岸区", realm.where(DistrictEntity.class).equalTo("cityId", 274).findFirst().getName());
        assertEquals("奥迪", realm.where(BrandCarItem.class).equalTo("id", 1).findFirst().getName());
        assertEquals("A4L", realm.where(SeriesCarItem.class).equalTo("brandId", 1).findFirst().getName());
        assertEquals("新车贷", realm.where(PolicyListBean.class).equalTo("product_policy_id", 5).findFirst().getProduct_name());
        // The series timestamp 3 from the listseries answer is stored.
        assertEquals("3", stored("series_timestamp"));
        assertTrue(stored("login_account").contains("me.png"));
    }

    // Welcome sends an incomplete profile to the step it lacks, a first login to the password change
    @Test
    public void welcomeRoutesByStoredLogin() throws Exception {
        // Each variant blanks one field. An empty supplier_name goes to the company step,
        // department_id 0 to the department step, an empty name to the name step, and
        // is_init_password 1 to the forced password change.
        assertEquals(ConsummateInfoActivity.class, welcomeRoute(without("supplier_name", "\"\"")));
        assertEquals(ConsummateInfoSecondChooseDepartmentActivity.class, welcomeRoute(without("department_id", "0")));
        assertEquals(ConsummateInfoSecondActivity.class, welcomeRoute(without("name", "\"\"")));
        assertEquals(OwnUpdatePasswordActivity.class, welcomeRoute(without("is_init_password", "1")));
    }

    // The first tab follows is_ka and the permissions
    @Test
    public void mainOpensFirstAllowedTab() throws Exception {
        // The permission string and the flag decide the first tab. For example, 1003,1082 gives
        // the loan customer list with flag 1 but the plain customer list with 0.
        assertEquals(CustomerLoadFragment.class, firstTab(Fixtures.login("1003,1082", 1)));
        assertEquals(CustomerFragment.class, firstTab(Fixtures.login("1003,1082", 0)));
        assertEquals(CustomerDianceFragment.class, firstTab(Fixtures.login("1035,1000", 1)));
        assertEquals(StatisHomeSaleFianceFragment.class, firstTab(Fixtures.login("1121", 1)));
        assertEquals(MessageFragment.class, firstTab(Fixtures.login("1000,1022", 1)));
        assertEquals(PersonalFragment.class, firstTab(Fixtures.LOGIN));
    }

    // The password goes MD5-hashed, the answer is stored and routed
    @Test
    public void logIn() throws Exception {
        // The login answer has is_init_password 1, so after success the app routes to the forced
        // change.
        backend.answer("api/login", without("is_init_password", "1"));
        LoginActivity login = typeLogin("13800000000", "abc123");
        click(login.findViewById(R.id.btn_login));
        // Only the prefix is checked, since channel_id is not fixed by this test.
        assertTrue(backend.request("api/login").getBody().readUtf8()
                .startsWith("phone=13800000000&password=" + MD5_ABC123 + "&channel_id="));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("login_account").contains("东风车贷"));
        assertEquals(OwnUpdatePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // The button waits for both fields (password of six or more); a refused login shows the server's message;
    // offline nothing is sent
    @Test
    public void loginRules() throws Exception {
        LoginActivity login = typeLogin("13800000000", "");
        // The button stays disabled with an empty password, with a five-character one, and with an
        // empty account.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edit_password, "abc12");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edit_account, "");
        type(login, R.id.edit_password, "abc123");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        backend.answer("api/login", "{\"error_code\":1002,\"error_msg\":\"密码错误\"}");
        login = typeLogin("13800000000", "abc123");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no account and keeps the screen open.
        assertTrue(TextUtils.isEmpty(stored("login_account")));
        assertFalse(login.isFinishing());

        // With no active network a toast is shown and nothing is posted. Requests are cleared
        // first so earlier ones do not count.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        backend.requests.clear();
        click(login.findViewById(R.id.btn_login));
        assertEquals("网络连接失败，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
    }

    // The agreement link opens the privacy policy page
    @Test
    public void privacyPolicy() throws Exception {
        click(start(LoginActivity.class).findViewById(R.id.text_agreement));
        WebViewActivity web = start(WebViewActivity.class, nextStarted());
        assertTrue(texts(web).contains("隐私政策"));
        assertEquals("http://policy.example/privacy.html", ((WebView) web.findViewById(R.id.web_view)).getUrl());
    }

    // Picture code fetched and shown, SMS code sent with its countdown, registration posted, back to login
    @Test
    public void register() throws Exception {
        backend.answer("api/image/verifycode", "{\"error_code\":0,\"image_url\":\"http://api.carloan.example/captcha.png\"}");
        click(start(LoginActivity.class).findViewById(R.id.btn_registered));
        RegisterActivity register = start(RegisterActivity.class, nextStarted());
        assertTrue(texts(register).contains("注册"));
        // The captcha image URL from the answer is actually loaded from the backend.
        assertNotNull(backend.request("captcha.png"));
        type(register, R.id.edit_phone, "13900000000");
        type(register, R.id.et_captcha, "x7k2");
        TextView smsButton = register.findViewById(R.id.btn_captcha);
        click(smsButton);
        // Registration asks for the SMS code with type=2, passing the picture code as valicode.
        assertEquals("phone=13900000000&type=2&valicode=x7k2", backend.request("api/send/verifyCode").getBody().readUtf8());
        assertFalse(smsButton.isEnabled());
        // The button then counts down, showing digits followed by s.
        assertTrue(smsButton.getText().toString().matches("\\d+s"));
        type(register, R.id.edit_captcha, "123456");
        type(register, R.id.edit_pwd, "abc123");
        click(register.findViewById(R.id.btn_register));
        assertEquals("phone=13900000000&password=" + MD5_ABC123 + "&verify_code=123456", sent("api/register"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    // No SMS code without the picture code; the server's refusal of the SMS code is shown
    @Test
    public void registerRules() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.edit_phone, "13900000000");
        click(register.findViewById(R.id.btn_captcha));
        // Without the picture code the SMS code is refused on the device and never requested.
        assertEquals("请输入图文验证码！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("api/send/verifyCode"));

        backend.answer("api/send/verifyCode", "{\"error_code\":3001,\"error_msg\":\"图文验证码错误\"}");
        type(register, R.id.et_captcha, "0000");
        click(register.findViewById(R.id.btn_captcha));
        assertEquals("图文验证码错误", ShadowToast.getTextOfLatestToast());
        // After the server's refusal the button is enabled again, with no countdown.
        assertTrue(register.findViewById(R.id.btn_captcha).isEnabled());
    }

    // A forgotten password is reset with the SMS code, then login
    @Test
    public void forgottenPassword() throws Exception {
        click(start(LoginActivity.class).findViewById(R.id.forget_password));
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted());
        assertTrue(texts(forget).contains("忘记密码"));
        type(forget, R.id.edit_phone, "13900000000");
        click(forget.findViewById(R.id.btn_captcha));
        // The forgotten-password flow uses type=1 and sends valicode empty.
        assertEquals("phone=13900000000&type=1&valicode=", backend.request("api/send/verifyCode").getBody().readUtf8());
        type(forget, R.id.edit_captcha, "123456");
        type(forget, R.id.edit_new_pwd, "abc123");
        type(forget, R.id.edit_new_pwd1, "abc123");
        click(forget.findViewById(R.id.btn_complete));
        // Both new-password fields go hashed, followed by phone and code.
        assertEquals("new_pwd=" + MD5_ABC123 + "&sub_pwd=" + MD5_ABC123 + "&phone=13900000000&verify_code=123456",
                sent("api/resetpassword"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Company code checked and committed, department/team/role chosen, real name entered, then Main
    @Test
    public void firstTimeSetup() throws Exception {
        // A bare login with no company (supplier_id -1) and department 0.
        login("{\"id\":9,\"phone\":\"13900000000\",\"department_id\":0,\"supplier_id\":-1,\"is_init_password\":0}");
        backend.answer("api/user/validate/code", "{\"error_code\":0,\"supplier_id\":2,\"supplier_name\":\"东风车贷\","
                + "\"is_ka\":1,\"city_id\":274,\"company_id\":5}")
                .answer("api/user/supplier/commit", "{\"error_code\":0,\"id\":9,\"supplier_id\":2,\"supplier_name\":\"东风车贷\"}")
                .answer("api/department/basic", "{\"error_code\":0,\"department\":[{\"id\":3,\"name\":\"销售部\",\"is_team\":1,"
                        + "\"team\":[{\"id\":8,\"name\":\"一组\"}]}],\"role\":[{\"id\":4,\"name\":\"销售顾问\"}]}")
                .answer("api/department/assignment", "{\"error_code\":0,\"id\":9,\"supplier_id\":2,\"supplier_name\":\"东风车贷\","
                        + "\"department_id\":3}");
        ConsummateInfoActivity company = start(ConsummateInfoActivity.class);
        type(company, R.id.bind_no, "DF001");
        click(company.findViewById(R.id.tv_next));
        // Validation returns the company. Its name appears in a confirm dialog, and confirming
        // commits the answer's fields unchanged.
        assertEquals("supplier_code=DF001", sent("api/user/validate/code"));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "东风车贷"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        assertEquals("supplier_id=2&supplier_name=东风车贷&is_ka=1&city_id=274&company_id=5", sent("api/user/supplier/commit"));
        // The commit answer is merged into the stored account.
        assertTrue(stored("login_account").contains("东风车贷"));

        ConsummateInfoSecondChooseDepartmentActivity department = start(ConsummateInfoSecondChooseDepartmentActivity.class, nextStarted());
        click(department.findViewById(R.id.rl_department));
        // The department has is_team 1, so a team is chosen next. The screen then shows
        // department(team).
        choose("销售部");
        choose("一组");
        click(department.findViewById(R.id.rl_role));
        choose("销售顾问");
        assertTrue(texts(department).containsAll(Arrays.asList("销售部(一组)", "销售顾问")));
        click(department.findViewById(R.id.tv_succed));
        // The chosen ids 3, 8 and 4 are posted together.
        assertEquals("department_id=3&team_id=8&role_id=4", sent("api/department/assignment"));

        ConsummateInfoSecondActivity name = start(ConsummateInfoSecondActivity.class, nextStarted());
        type(name, R.id.bind_no, "李四");
        click(name.findViewById(R.id.tv_succed));
        assertEquals("name=李四", sent("api/user/update"));
        // The stored account holds both the typed name and department_id 3 from the assignment
        // answer.
        assertTrue(stored("login_account").contains("\"name\":\"李四\""));
        assertTrue(stored("login_account").contains("\"department_id\":3"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A step left empty is refused on the spot; the server's refusal of a company code is shown
    @Test
    public void setupRules() throws Exception {
        ConsummateInfoActivity company = start(ConsummateInfoActivity.class);
        click(company.findViewById(R.id.tv_next));
        // An empty company code is refused with a toast. A code the server refuses shows its
        // error_msg.
        assertEquals("请输入关联账号", ShadowToast.getTextOfLatestToast());
        backend.answer("api/user/validate/code", "{\"error_code\":2001,\"error_msg\":\"关联账号不存在\"}");
        type(company, R.id.bind_no, "XX");
        click(company.findViewById(R.id.tv_next));
        assertEquals("关联账号不存在", ShadowToast.getTextOfLatestToast());

        click(start(ConsummateInfoSecondChooseDepartmentActivity.class).findViewById(R.id.tv_succed));
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        click(start(ConsummateInfoSecondActivity.class).findViewById(R.id.tv_succed));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The empty department and name steps post nothing.
        assertNull(backend.request("api/department/assignment"));
        assertNull(backend.request("api/user/update"));
    }

    // The forced new password on first login is posted, the stored account cleared, then login
    @Test
    public void forcedNewPassword() throws Exception {
        login(without("is_init_password", "1"));
        OwnUpdatePasswordActivity own = start(OwnUpdatePasswordActivity.class);
        assertTrue(texts(own).contains("修改密码"));
        type(own, R.id.edit_new_pwd, "abc123");
        type(own, R.id.edit_again_pwd, "abc123");
        click(own.findViewById(R.id.btn_complete));
        // The forced change sends register_type=2 with both hashes, then clears the stored account
        // and opens login.
        assertEquals("new_pwd=" + MD5_ABC123 + "&sub_pwd=" + MD5_ABC123 + "&register_type=2", sent("api/user/resetpassword"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(stored("login_account"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // My password changed from the Mine tab
    @Test
    public void changeMyPassword() throws Exception {
        click(startMain().findViewById(R.id.account_change_password));
        UpdatePwdActivity update = start(UpdatePwdActivity.class, nextStarted());
        type(update, R.id.edit_old_pwd, "abc123");
        type(update, R.id.edit_new_pwd, "new123");
        type(update, R.id.edit_new_pwd1, "new123");
        click(update.findViewById(R.id.btn_complete));
        // Changing the password from Mine sends the hashed old password too, with register_type=1.
        assertEquals("old_pwd=" + MD5_ABC123 + "&new_pwd=" + MD5_NEW123 + "&sub_pwd=" + MD5_NEW123 + "&register_type=1",
                sent("api/user/resetpassword"));
        assertNull(stored("login_account"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Two different new passwords are refused on the spot; the server's refusal is shown and the account kept
    @Test
    public void passwordRules() throws Exception {
        login(Fixtures.LOGIN);
        OwnUpdatePasswordActivity own = start(OwnUpdatePasswordActivity.class);
        type(own, R.id.edit_new_pwd, "abc123");
        type(own, R.id.edit_again_pwd, "abc124");
        click(own.findViewById(R.id.btn_complete));
        // Different new passwords are refused on the device, and nothing is posted.
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("api/user/resetpassword"));

        backend.answer("api/user/resetpassword", "{\"error_code\":1003,\"error_msg\":\"旧密码错误\"}");
        UpdatePwdActivity update = start(UpdatePwdActivity.class);
        type(update, R.id.edit_old_pwd, "abc999");
        type(update, R.id.edit_new_pwd, "new123");
        type(update, R.id.edit_new_pwd1, "new123");
        click(update.findViewById(R.id.btn_complete));
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        // A refusal from the server leaves the stored account exactly as it was.
        assertEquals(Fixtures.LOGIN, stored("login_account"));
    }

    // The profile shows avatar and name; a new name and a new avatar are posted and the Mine tab shows them
    @Test
    public void editProfile() throws Exception {
        login(Fixtures.LOGIN);
        backend.answer("api/user/getDetail", Fixtures.LOGIN).answer("api/user/upload/image", "{\"error_code\":0,\"image_url\":\"http://api.carloan.example/head7.png\"}");
        // Main is built through a controller so it can later be paused, restarted and resumed to
        // check the Mine tab refresh.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get().findViewById(R.id.rl_mine_pic));
        PersonalBasicInfoActivity profile = start(PersonalBasicInfoActivity.class, nextStarted());
        assertTrue(texts(profile).containsAll(Arrays.asList("个人资料", "王经理")));

        click(profile.findViewById(R.id.ll_mine_name));
        Intent toName = shadowOf(profile).getNextStartedActivityForResult().intent;
        ModifyNicknameActivity nickname = start(ModifyNicknameActivity.class, toName);
        type(nickname, R.id.et_name, "王总");
        click(nickname.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("name=王总", sent("api/user/update"));
        // Saving a name returns result code 1000. The profile gets it by hand and then shows the
        // new name.
        assertEquals(1000, shadowOf(nickname).getResultCode());
        shadowOf(profile).receiveResult(toName, 1000, null);
        assertTrue(texts(profile).contains("王总"));

        // Writes a 20×20 PNG into the cache, so the picked URI points at a readable image.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile.findViewById(R.id.ll_mine_head_portrait));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_img));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        // The avatar goes up as a multipart file named head.png. The returned URL is stored in the
        // account.
        assertTrue(backend.request("api/user/upload/image").getBody().readUtf8().contains("filename=\"head.png\""));
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("login_account").contains("head7.png"));

        // A full stop-and-resume cycle makes Main reload, showing the new name and fetching the
        // new avatar.
        main.pause().stop().restart().start().resume();
        settle();
        assertTrue(texts(main.get()).contains("王总"));
        assertNotNull(backend.request("head7.png"));
    }

    // An empty name is refused, an unchanged one returns without posting, a refused one shows the server's message
    @Test
    public void nameRules() throws Exception {
        login(Fixtures.LOGIN);
        ModifyNicknameActivity nickname = start(ModifyNicknameActivity.class);
        // A name of one space counts as empty.
        type(nickname, R.id.et_name, " ");
        click(nickname.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        backend.answer("api/user/update", "{\"error_code\":1005,\"error_msg\":\"姓名不合法\"}");
        type(nickname, R.id.et_name, "王@");
        click(nickname.findViewById(R.id.tv_toolbar_confirm));
        assertEquals("姓名不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        backend.requests.clear();
        // Entering the current name returns 1000 without posting anything.
        type(nickname, R.id.et_name, "王经理");
        click(nickname.findViewById(R.id.tv_toolbar_confirm));
        assertEquals(1000, shadowOf(nickname).getResultCode());
        assertTrue(backend.requests.isEmpty());
    }

    // The linked company from the Mine tab
    @Test
    public void linkedCompany() throws Exception {
        click(startMain().findViewById(R.id.account_feedback));
        AssociatedAccountActivity linked = start(AssociatedAccountActivity.class, nextStarted());
        assertTrue(texts(linked).containsAll(Arrays.asList("关联账号", "东风车贷")));
    }

    // About from the Mine tab shows the version and offers a newer one
    @Test
    public void updateCheck() throws Exception {
        click(startMain().findViewById(R.id.account_update));
        // The version answer is queued before About starts, which is when it asks.
        backend.answer("api/getversion", "{\"error_code\":0,\"version\":\"1.7.0\",\"version_code\":1400,\"detail\":\"修复问题\","
                + "\"force_update\":0,\"url\":\"http://api.carloan.example/app.apk\"}");
        CheckVersionActivity about = start(CheckVersionActivity.class, nextStarted());
        // The shown version is the app's own, V1.6.3.8.
        assertTrue(texts(about).containsAll(Arrays.asList("关于我们", "当前版本：V1.6.3.8")));
        assertTrue(dialogShows("发现新版本 V1.7.0") && dialogShows("更新内容：\n修复问题"));
    }

    // No dialog for a version not newer than this one; a forced update gets its own dialog; "do not remind" is kept
    @Test
    public void updateRules() throws Exception {
        // version_code 1303 equals the code the app sends in the window request, so it is not
        // newer and no dialog appears.
        backend.answer("api/getversion", "{\"error_code\":0,\"version\":\"1.3.0\",\"version_code\":1303,\"force_update\":1}");
        start(CheckVersionActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        backend.answer("api/getversion", "{\"error_code\":0,\"version\":\"2.0.0\",\"version_code\":2000,\"detail\":\"重要\","
                + "\"force_update\":1}");
        start(CheckVersionActivity.class);
        assertTrue(dialogShows("发现新版本 V2.0.0"));
        // A newer forced update gets the dedicated update dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomUpdateVersionDialog);

        backend.answer("api/getversion", "{\"error_code\":0,\"version\":\"1.7.0\",\"version_code\":1400,\"force_update\":0}");
        startMain();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Ticking do-not-remind and cancelling stores isRemind and the offered version code 1400
        // in MgcCar preferences.
        click(offer.findViewById(R.id.cb_no_remain));
        click(offer.findViewById(R.id.dialog_update_cancel));
        assertTrue(app.getSharedPreferences("MgcCar", 0).getBoolean("isRemind", false));
        assertEquals(1400, app.getSharedPreferences("MgcCar", 0).getInt("versionCode", 0));
        ShadowDialog.reset();
        startMain();
        // With that stored, the same 1400 offer is not shown again on the next start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // What's new from About: the video opens PreVideoActivity, the image ShowImgActivity
    @Test
    public void whatsNew() throws Exception {
        backend.answer("api/version/desc", "{\"error_code\":0,\"detail\":{\"version_num\":\"1.7.0\",\"description\":\"新增视频讲解\","
                + "\"url\":\"http://api.carloan.example/v.mp4\",\"image_url\":\"http://api.carloan.example/i.png\"}}");
        click(start(CheckVersionActivity.class).findViewById(R.id.tv_function_introduction));
        AppFunctionDetailsActivity details = start(AppFunctionDetailsActivity.class, nextStarted());
        // The what's-new request sends the version name with type=3.
        assertEquals("version_code=1.6.3.8&type=3", sent("api/version/desc"));
        assertTrue(texts(details).containsAll(Arrays.asList("1.7.0版本新功能介绍", "新增视频讲解")));
        click(details.findViewById(R.id.rl_video));
        PreVideoActivity video = start(PreVideoActivity.class, nextStarted());
        assertTrue(texts(video).contains("新功能介绍"));
        assertFalse(video.isFinishing());
        click(details.findViewById(R.id.iv_img));
        ShowImgActivity image = start(ShowImgActivity.class, nextStarted());
        // The image viewer shows page 1 of 1 and fetches the image from the backend.
        assertTrue(texts(image).contains("1/1"));
        assertNotNull(backend.request("i.png"));
    }

    // The automatic what's-new window from MainActivity leads to the details
    @Test
    public void whatsNewWindow() throws Exception {
        // is_window 1 makes Main open the what's-new window by itself.
        backend.answer("api/version/desc/window", "{\"error_code\":0,\"is_window\":1,\"detail\":{\"description\":\"新增视频讲解\"}}");
        startMain();
        AppVersionDesActivity window = start(AppVersionDesActivity.class, nextInApp());
        assertEquals("version_code=1303", sent("api/version/desc/window"));
        assertTrue(texts(window).contains("新增视频讲解"));
        click(window.findViewById(R.id.tv_check));
        Intent toDetails = nextStarted();
        assertEquals(AppFunctionDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // Opened from the window, the details screen is marked with the window origin constant.
        assertEquals(AppFunctionDetailsActivity.Companion.getFROM_TYPE_WINDOW_DETAIL(), toDetails.getIntExtra("key_from_type", 0));
    }

    // Log out confirmed and posted, Realm data and the stored account cleared, login shown with the phone filled in
    @Test
    public void logOut() throws Exception {
        MainActivity main = startMain();
        Realm realm = Realm.getDefaultInstance();
        // Seeds one city and one policy, so the checks below show that logout empties Realm.
        realm.executeTransaction(r -> {
            CityEntity city = new CityEntity();
            city.setId(274);
            r.copyToRealmOrUpdate(city);
            PolicyListBean policy = new PolicyListBean();
            policy.setProduct_policy_id(5);
            r.copyToRealmOrUpdate(policy);
        });
        click(main.findViewById(R.id.tv_exit));
        assertTrue(dialogShows("退出登录？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        // Logout posts ctype=2, then clears Realm and the account and finishes Main.
        assertEquals("ctype=2", sent("api/logout"));
        assertNull(realm.where(CityEntity.class).findFirst());
        assertNull(realm.where(PolicyListBean.class).findFirst());
        assertNull(stored("login_account"));
        assertTrue(main.isFinishing());
        LoginActivity login = start(LoginActivity.class, nextStarted());
        // The login screen comes back with the phone already filled in.
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.edit_account)).getText().toString());
    }

    // Cancelled, nothing is posted; refused by the server, its message shows and the account stays
    @Test
    public void logOutRules() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tv_exit));
        // Cancelling the confirm dialog posts nothing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_cancel));
        assertNull(backend.request("api/logout"));
        backend.answer("api/logout", "{\"error_code\":500,\"error_msg\":\"退出失败\"}");
        click(main.findViewById(R.id.tv_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_confirm));
        assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
        // After the server refuses logout, the account is kept and Main stays open.
        assertTrue(stored("login_account").contains("东风车贷"));
        assertFalse(main.isFinishing());
    }

    // The older home, which nothing opens, opens on the first allowed tab and switches to Mine
    @Test
    public void olderHomeOpens() throws Exception {
        // All permissions with flag 0 make the older home start on the plain customer list.
        login(Fixtures.login(Fixtures.ALL_PERMISSIONS, 0));
        backend.answer("api/user/getDetail", Fixtures.login(Fixtures.ALL_PERMISSIONS, 0));
        MainActivityDemo demo = start(MainActivityDemo.class);
        ViewPager pager = demo.findViewById(R.id.vp_main);
        assertEquals(CustomerFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
        click(demo.findViewById(R.id.ll_main_mine));
        assertTrue(texts(demo).contains("王经理"));
    }

    // TestActivity, which nothing opens, shows what it was started with
    @Test
    public void testActivityOpens() throws Exception {
        start(TestActivity.class, new Intent().putExtra("finance_id", 12).putExtra("title", "合同"));
        // The intent's finance_id and title are toasted in this exact spacing.
        assertEquals("financeId: 12        title :合同", ShadowToast.getTextOfLatestToast());
    }
}
