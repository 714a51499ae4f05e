/*
 * Lets a user sign in with a phone number and password, then fetches some local data and opens the
 * next screen. initData creates five presenters and hands them to the base activity. It also wires
 * the click and text listeners, prefills the account from a "phone" extra and requests storage and
 * phone-state permissions. Text watchers trim the input and enable login only when both fields are
 * filled and the password has at least six characters. login checks the network and account
 * length, then sends the MD5 of the password with a push client id. loginSuc stores the profile,
 * starts the brand, series and optional product downloads, whose success callbacks upsert into the
 * default Realm, and picks the next screen from the profile fields.
 */
package com.dorrivex.mgccar.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.WebViewActivity;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.presenter.ProduceDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.SelectBrandPresenter;
import com.dorrivex.mgccar.customer.presenter.SeriesListViewPresenter;
import com.dorrivex.mgccar.customer.view.IProductDetailView;
import com.dorrivex.mgccar.customer.view.ISelectBrandView;
import com.dorrivex.mgccar.customer.view.ISeriesListView;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.OrganizationLoadDetailResponse;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.ICheckVersionView;
import com.dorrivex.mgccar.personal.iview.ILoginView;
import com.dorrivex.mgccar.personal.iview.IUserInfoView;
import com.dorrivex.mgccar.personal.presenter.CheckVersionPresenter;
import com.dorrivex.mgccar.personal.presenter.LoginPresenter;
import com.dorrivex.mgccar.push.GeTuiInterntService;
import com.dorrivex.mgccar.push.GeTuiPushService;
import com.dorrivex.mgccar.util.MD5Util;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.qmaiche.networklib.util.SPNetUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;

import java.util.List;

/**
 * Implements six view interfaces so that each presenter created in initData reports its results
 * back to this activity.
 */
public class LoginActivity extends BaseCompatActivity implements ILoginView, ISelectBrandView, IProductDetailView, ISeriesListView, IUserInfoView, ICheckVersionView {

    public SelectBrandPresenter selectBrandPresenter;
    public SeriesListViewPresenter seriesListViewPresenter;
    public ProduceDetailPresenter produceDetailPresenter;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_registered)
    TextView btnRegistered;

    @BindView(R.id.edit_phone_clear)
    ImageView editPhoneClear;
    @BindView(R.id.edit_password_clear)
    ImageView editPasswordClear;
    @BindView(R.id.text_agreement)
    TextView textAgreement;
    /**
     * Shared by onSingleClick and loginSuc to hold the Intent of the screen about to be started.
     */
    Intent intent = null;
    private LoginPresenter loginPresenter;
    private CheckVersionPresenter checkVersionPresenter;
    String phone;
    /**
     * Passed unchanged to getProductDetail in loginSuc.
     */
    long time_stamp;
    /**
     * Push client id sent with the login request. login fills it from the saved "channel_id", and
     * getCid then replaces it.
     */
    String cid;
    /**
     * Service class handed to PushManager.initialize in getCid.
     */
    private Class userPushService = GeTuiPushService.class;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {
        super.initData();

        selectBrandPresenter = new SelectBrandPresenter(this);
        seriesListViewPresenter = new SeriesListViewPresenter(this);
        loginPresenter = new LoginPresenter(this);
        produceDetailPresenter = new ProduceDetailPresenter(this);
        checkVersionPresenter = new CheckVersionPresenter(this);
        addPresenter(loginPresenter, selectBrandPresenter, seriesListViewPresenter, produceDetailPresenter, checkVersionPresenter);
        bindListener();
        Bundle bundle = getIntent().getExtras();
        // When the activity is started without extras, the account field stays empty.
        if (bundle != null) {
            phone = bundle.getString("phone");
            editAccount.setText(phone);
        }

        // The grant result is not acted on. The subscription is only kept in the base activity's
        // composite disposable.
        getCompositeDisposable().add(new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe());
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Login starts disabled, and only MyTextWatcher turns it on once both fields are valid.
        btnLogin.setEnabled(false);

    }

    private void bindListener() {
        // All six views use this activity as their click listener, and the handling lives in
        // onSingleClick.
        btnRegistered.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        editPhoneClear.setOnClickListener(this);
        editPasswordClear.setOnClickListener(this);
        textAgreement.setOnClickListener(this);
        // Each field gets its own watcher, paired with the clear icon that belongs to it.
        editAccount.addTextChangedListener(new MyTextWatcher(editAccount, editPhoneClear));
        editPassword.addTextChangedListener(new MyTextWatcher(editPassword, editPasswordClear));
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //登录
                login();
                break;
            case R.id.btn_registered:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_password:
                intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_phone_clear:
                // Clearing the text fires the watcher, which hides this icon and disables login.
                editAccount.setText(null);
                break;
            case R.id.edit_password_clear:
                editPassword.setText(null);
                break;
            case R.id.text_agreement://隐私政策
                // Opens the in-app web view, passing the page title and URL as bundle extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key_activity_title", "隐私政策");
                bundle.putString("key_web_url", "http://policy.example/privacy.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    /**
     * Shared by both input fields. After every edit it trims the field, toggles its clear icon and
     * recomputes the login button from both fields, because a change in either field can change
     * whether login is allowed.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private ImageView btnClear;

        public MyTextWatcher(EditText editText, ImageView btnClear) {
            this.editText = editText;
            this.btnClear = btnClear;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 去掉首尾空格
            if (editText != null) {
                // Rewrites the field only when it has a leading or trailing space. setText fires
                // afterTextChanged again, but that second pass finds no outer spaces and stops.
                // For example, " 138" becomes "138".
                if (editText.getText().toString().endsWith(" ") || editText.getText().toString().startsWith(" ")) {
                    String text = editText.getText().toString().trim();
                    editText.setText(text);
                    // setText resets the cursor, so it is moved to the end, which is position 3
                    // for "138".
                    editText.setSelection(editText.getText().length());
                }
            }
            if (editText != null && btnClear != null) {
                // INVISIBLE hides the icon but keeps its layout space.
                if (TextUtils.isEmpty(editText.getText())) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }

            // Checks both fields whichever watcher fired. For example, account "13800000000" with
            // password "12345" (length 5) disables login, while "123456" enables it and switches
            // the background to forget_pawd.
            if (TextUtils.isEmpty(editAccount.getText()) || TextUtils.isEmpty(editPassword.getText())) {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.forget_pawd01);
            } else {
                //密码至少6位才可登录
                if (editPassword.getText().length() > 5) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.forget_pawd);
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.forget_pawd01);
                }

            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast. Its starting value of 0 makes the
     * first press always show the toast.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at t=10000 shows the toast. A press at t=11500
        // (a gap of 1500) exits. A press at t=12500 instead (a gap of 2500) shows the toast again
        // and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(R.string.exit_app);
            exitTime = System.currentTimeMillis();

        } else {
            // Tells the analytics SDK the process is ending, then broadcasts the exit action
            // before finishing.
            MobclickAgent.onKillProcess(getApplicationContext());
            sendBroadcast(new Intent("android.intent.action.ACTION_EXIT"));
            finish();
        }
    }

    /**
     * Initializes the push SDK and its intent service, then reads the client id. An empty id is
     * replaced by a fixed string that is not saved. A real id is stored under "channel_id" for
     * later logins.
     */
    public void getCid() {
        PushManager.getInstance().initialize(getApplicationContext(), userPushService);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiInterntService.class);
        if (TextUtils.isEmpty(PushManager.getInstance().getClientid(this))) {
            cid = "dfjsdfdadjjdflsdjflk";
        } else {
            cid = PushManager.getInstance().getClientid(this);
            SPNetUtil.putString("channel_id", cid);
        }

    }

    /**
     * 登录
     */
    private void login() {
        // The preference helper needs a context before the saved id can be read.
        SPNetUtil.setContext(this);
        // The cached id is read first, then getCid overwrites cid.
        cid = SPNetUtil.getString("channel_id", "");
        getCid();
        // This check runs after getCid, so the push SDK is initialized even when offline.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.str_please_check_your_network);
            return;
        }
        // Only the account is trimmed here, but the watcher has already trimmed both fields.
        String account = editAccount.getText().toString().trim();
        String pwd = editPassword.getText().toString();
        // Only a minimum length is enforced: a 10-character entry is rejected, while a
        // 12-character one passes.
        if (TextUtils.isEmpty(account) || account.length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The password is sent as the digest from MD5Util, and the outcome returns through
        // loginSuc or loginError.
        loginPresenter.login(account, MD5Util.string2MD5(pwd), cid);


    }

    /**
     * Saves state first, then starts the background fetches, then chooses and opens the next
     * screen and finishes this one.
     */
    @Override
    public void loginSuc(LoginInfo loginInfo) {
        // Resets these two flags and stores the whole LoginInfo as JSON under "login_account".
        SPUtil.putBoolean("isRemind", false);
        SPUtil.putInt("versionCode", 0);
        SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
        SPUtil.putBoolean("user_1100_login", true);
        ToastUtil.showToast("登录成功");
        getCid();
        // The results arrive in getAllBrandSuc and getSeriesListSuc.
        selectBrandPresenter.BrandList("");
        seriesListViewPresenter.getSeriesList("");  //获取基本车型查询列表
        // Product details are requested only when is_ka is exactly 1 and permission "1082" is
        // present. is_ka values such as 0 or 2 skip the request.
        if (loginInfo.is_ka != 0) {
            if (loginInfo.is_ka == 1) {  //只有在是ka车商才来请求ka产品
                if (SPUtil.checkHavePermission("1082")) {
                    produceDetailPresenter.getProductDetail(time_stamp);
                }
            }
        }
        // The first missing profile item decides the screen. An empty supplier_name or a
        // supplier_id of -1 or 0 goes to ConsummateInfoActivity. A supplier with department_id 0
        // goes to the department chooser. An empty name goes to ConsummateInfoSecondActivity.
        // is_init_password 1 goes to OwnUpdatePasswordActivity, and anything else goes to
        // MainActivity.
        if (TextUtils.isEmpty(loginInfo.supplier_name) || loginInfo.supplier_id == -1 || loginInfo.supplier_id == 0) {  //没有供应商
            intent = new Intent(this, ConsummateInfoActivity.class);
        } else { //有供应商
            if (loginInfo.department_id == 0) {
                intent = new Intent(this, ConsummateInfoSecondChooseDepartmentActivity.class);
            } else {//有供应商有部门
                if (TextUtils.isEmpty(loginInfo.name)) {
                    intent = new Intent(this, ConsummateInfoSecondActivity.class);
                } else {
                    if (loginInfo.is_init_password == 1) {
                        intent = new Intent(this, OwnUpdatePasswordActivity.class);
                    } else {
                        intent = new Intent(this, MainActivity.class);
                    }
                }
            }
        }
        startActivity(intent);
        // Removes the login screen from the back stack.
        finish();
    }


    @Override
    public void loginError(String errorMsg) {
        // When offline, a fixed network message replaces the server's text.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void getUserInfoSuccess(LoginInfo loginInfo) {
        // Overwrites the stored "login_account" JSON with the fresh profile.
        SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
    }

    @Override
    public void getUserInfoError(String msg) {

    }

    @Override
    public void getAllBrandSuc(CarBrandInfo carBrandInfo) {
        // The timestamp is saved even when the list is empty.
        SPUtil.putString("brand_timestamp", carBrandInfo.time_stamp);
        List<CarBrandInfo.CarBrandItem> listBrand = carBrandInfo.data;
        if (listBrand != null && listBrand.size() > 0) {

            // All brands are upserted in one synchronous transaction on the default Realm, which
            // is closed after commit.
            Realm realmBrand = Realm.getDefaultInstance();
            realmBrand.beginTransaction();
            for (CarBrandInfo.CarBrandItem brand : listBrand) {
                BrandCarItem carBrandItem = realmBrand.where(BrandCarItem.class).equalTo("id", brand.id).findFirst();
                // Reuses the stored row for this id when one exists and is still valid; otherwise
                // it builds a new object carrying the id.
                if (carBrandItem == null || !carBrandItem.isValid()) {
                    carBrandItem = new BrandCarItem();
                    carBrandItem.setId(brand.id);
                }

                carBrandItem.setName(brand.name);
                carBrandItem.setStart(brand.start);
                carBrandItem.setImgUrl(brand.url);

                // copyToRealmOrUpdate matches on the primary key, so a repeated id updates the
                // stored row instead of adding a duplicate.
                realmBrand.copyToRealmOrUpdate(carBrandItem);
            }
            realmBrand.commitTransaction();
            realmBrand.close();

        }
    }

    @Override
    public void getAllBrandError(String meg) {

    }

    @Override
    public void getSeriesListSuc(CarSeriesInfo carSeriesInfo) {

        // Mirrors getAllBrandSuc for series rows.
        SPUtil.putString("series_timestamp", carSeriesInfo.time_stamp);
        List<CarSeriesInfo.CarSeriesItem> list = carSeriesInfo.data;

        if (list != null && list.size() > 0) {
            Realm realmBrandSeries = Realm.getDefaultInstance();
            realmBrandSeries.beginTransaction();
            for (CarSeriesInfo.CarSeriesItem item : list) {
                SeriesCarItem carSeriesBean = realmBrandSeries.where(SeriesCarItem.class).equalTo("id", item.id).findFirst();
                if (carSeriesBean == null || !carSeriesBean.isValid()) {
                    carSeriesBean = new SeriesCarItem();
                    carSeriesBean.setId(item.id);
                }
                // Only brand id and name are set, so any other columns of an existing row keep
                // their stored values.
                carSeriesBean.setBrandId(item.brand_id);
                carSeriesBean.setName(item.name);

                realmBrandSeries.copyToRealmOrUpdate(carSeriesBean);
            }
            realmBrandSeries.commitTransaction();
            realmBrandSeries.close();
        }
    }

    @Override
    public void getSeriesListError(String msg) {

    }

    @Override
    public void getProductDetailSucceed(OrganizationLoadDetailResponse response) {
        if (response != null && response.data.size() > 0) {
            Realm realmInsurer = Realm.getDefaultInstance();
            // Upserts each PolicyListBean by primary key in a background transaction through
            // executeTransactionAsync.
            realmInsurer.executeTransactionAsync(realm -> {
                for (PolicyListBean databe : response.data) {
                    realm.copyToRealmOrUpdate(databe);
                }
            });
            realmInsurer.close();
        }
    }

    @Override
    public void getProductDetailError(int errorCord, String errorMsg) {

    }

    @Override
    public void checkSuc(CheckVersionDetailResponse response) {
        // Replaces the 0 that loginSuc writes to "versionCode".
        SPUtil.putInt("versionCode", response.version_code);
    }

    @Override
    public void checkError(String errorMsg) {

    }


}
