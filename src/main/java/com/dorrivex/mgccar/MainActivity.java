/*
 * Runs the app's home screen: a bottom tab bar whose six tabs swap fragments inside one frame
 * layout. initData picks the first tab from the launch extras or from stored permission codes,
 * sets which tabs are visible, then creates the presenters and starts syncing cities, brands,
 * series and user info, plus a version check. The presenters answer through the view callbacks
 * implemented here. Those callbacks write lists into Realm, save sync timestamps through SPUtil,
 * show update dialogs and set the unread-message icon. A second back press within two seconds
 * broadcasts an exit action that this activity's own receiver also handles.
 */
package com.dorrivex.mgccar;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.customer.fragment.CustomerFragment;
import com.dorrivex.mgccar.customer.fragment.CustomerLoadFragment;
import com.dorrivex.mgccar.customer.presenter.ProduceDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.SelectBrandPresenter;
import com.dorrivex.mgccar.customer.presenter.SeriesListViewPresenter;
import com.dorrivex.mgccar.customer.view.IProductDetailView;
import com.dorrivex.mgccar.customer.view.ISelectBrandView;
import com.dorrivex.mgccar.customer.view.ISeriesListView;
import com.dorrivex.mgccar.fiance.fragment.CustomerDianceFragment;
import com.dorrivex.mgccar.fiance.iview.ISelectCityView;
import com.dorrivex.mgccar.fiance.presenter.SelectCityPresenter;
import com.dorrivex.mgccar.message.fragment.MessageFragment;
import com.dorrivex.mgccar.message.presenter.IMsgCountPresenter;
import com.dorrivex.mgccar.message.view.IMsgCountView;
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.MsgCount;
import com.dorrivex.mgccar.model.OrganizationLoadDetailResponse;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceCityInfo;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.activity.AppVersionDesActivity;
import com.dorrivex.mgccar.personal.fragment.PersonalFragment;
import com.dorrivex.mgccar.personal.iview.IAppVersionDesWindowView;
import com.dorrivex.mgccar.personal.iview.ICheckVersionView;
import com.dorrivex.mgccar.personal.iview.IUserInfoView;
import com.dorrivex.mgccar.personal.presenter.AppVersionDesWindowPresenter;
import com.dorrivex.mgccar.personal.presenter.CheckVersionPresenter;
import com.dorrivex.mgccar.personal.presenter.UserInfoPresenter;
import com.dorrivex.mgccar.push.GeTuiInterntService;
import com.dorrivex.mgccar.statis.fragment.StatisHomeSaleFianceFragment;
import com.dorrivex.mgccar.util.DownloadUtil;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomUpdateVersionDialog;
import com.dorrivex.mgccar.widget.UpdateVersionNoRemindDialog;
import com.qmaiche.networklib.util.HeaderUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the view for every presenter it creates and the message fragment's count
 * listener, so all network results below arrive in this class. onResume calls iMsgCountPresenter
 * and checkVersionPresenter, which exist only once initData has built them.
 */
public class MainActivity extends BaseCompatActivity implements IProductDetailView, IMsgCountView, ISelectBrandView,
        ISeriesListView, IUserInfoView, ICheckVersionView, ISelectCityView, MessageFragment.MessageCountChange, IAppVersionDesWindowView {
    /**
     * Each tab is a LinearLayout holding an icon and a label. clearStatus resets them all, and
     * each init method highlights one.
     */
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.tv_main_customer_text)
    TextView tvMainCustomerText;
    @BindView(R.id.ll_main_customer)
    LinearLayout llMainCustomer;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_main_message_text)
    TextView tvMainMessageText;
    @BindView(R.id.ll_main_messgge)
    LinearLayout llMainMessgge;
    @BindView(R.id.iv_persional)
    ImageView ivPersional;
    @BindView(R.id.tv_main_mine_text)
    TextView tvMainMineText;
    @BindView(R.id.ll_main_mine)
    LinearLayout llMainMine;
    @BindView(R.id.iv_report_form)
    ImageView ivReportForm;
    @BindView(R.id.tv_main_report_form)
    TextView tvMainReportForm;
    @BindView(R.id.ll_main_report_form)
    LinearLayout llMainReportForm;
    @BindView(R.id.iv_fiance)
    ImageView ivFiance;
    @BindView(R.id.tv_main_fiance_text)
    TextView tvMainFianceText;
    @BindView(R.id.ll_main_fiance)
    LinearLayout llMainFiance;
    @BindView(R.id.main_frame_layout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.ll_main_load)
    LinearLayout ll_main_load;
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.tv_main_load_text)
    TextView tv_main_load_text;


    /**
     * Static, so the last unread count written by changeMessageStatus is shared by all instances
     * and survives this activity being recreated.
     */
    public static int messageCount = 0;
    public static final int TYPE_FROM_LOGIN = 200;
    /**
     * When the launch intent's "type" extra equals this value, initData opens the message tab
     * after any other tab choice, so it wins.
     */
    public static final int TYPE_FROM_PUSH = 300;
    /**
     * Each tab fragment is created at most once, on its first selection, and is then only hidden
     * and shown. A null field means that tab has never been opened.
     */
    private CustomerFragment customerFragment;
    private CustomerLoadFragment customerLoadFragment;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;
    private StatisHomeSaleFianceFragment statisHomeFragment;
    private CustomerDianceFragment customerDemoFragment;
    public SelectCityPresenter selectCityPresenter;
    public ProduceDetailPresenter produceDetailPresenter;
    IMsgCountPresenter iMsgCountPresenter;
    /**
     * State of the "don't remind me" checkbox in the optional update dialog. checkSuc loads it
     * from "isRemind", checkBoxState flips it, and saveVersionCode writes it back.
     */
    boolean booleanState = false;
    /**
     * Class name of the fragment currently shown, which also serves as its fragment tag. onResume
     * uses it to find the visible fragment, and changeMessageStatus uses it to choose the pressed
     * or normal message icon.
     */
    protected String currentFragmentTag = "";
    public SelectBrandPresenter selectBrandPresenter;
    public SeriesListViewPresenter seriesListViewPresenter;
    public UserInfoPresenter userInfoPresenter;
    private CheckVersionPresenter checkVersionPresenter;
    public AppVersionDesWindowPresenter appVersionDesWindowPresenter;
    /**
     * Download URL from the most recent checkSuc, used by the optional dialog's OK button.
     */
    String responUrl = "";
    private LoginInfo loginInfo;
    //当前是否是ka
    int is_ka;
    int versionCode = 0;
    /**
     * Version code that the cancel button stores under "versionCode". checkSuc sets it to the
     * offered version before any dialog can appear.
     */
    int saveVersion;
    /**
     * False until the first onResume has run, so fragments just created by initData are not sent
     * onFragmentVisible a second time.
     */
    private boolean isFirst = false;
    UpdateVersionNoRemindDialog updateVersionNoRemindDialog;
    private ExitReceiver exitReceiver;
    /**
     * Download URL kept while the storage permission request is pending.
     * onRequestPermissionsResult downloads it once the permission is granted.
     */
    private String url = "";
    /**
     * Report tab access for is_ka 0 (stj) and is_ka 1 (staticala). These use the same code sets
     * that checkPermission tests.
     */
    boolean stj;
    boolean staticala;
    /**
     * loadProductList falls back to this when no stored timestamp exists. Nothing in this class
     * assigns it, so that call passes its default of 0.
     */
    long time_stamp;
    /**
     * Value of the "tag" extra. A non-empty value opens the finance tab at launch, and onNewIntent
     * forwards it to CustomerDianceFragment.
     */
    String tag;
    /**
     * Version info cached by the application object. Only its version_code is copied here.
     */
    public CheckVersionDetailResponse checkVersionDetailResponse;

    @Override
    protected void initBaseView() {
        super.initBaseView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        super.initData();
        //关闭输入法
        hideInputMethodManager();
        // The cached response may be absent, in which case versionCode stays 0.
        checkVersionDetailResponse = MyApplication.getApplication().getVersionInfo();
        if (checkVersionDetailResponse!=null){
            versionCode=checkVersionDetailResponse.version_code;
        }
        // Asks for storage and phone-state permissions. The result is ignored, and the
        // subscription is added to the base class's composite disposable.
        getCompositeDisposable().add(new RxPermissions(MainActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_PHONE_STATE).subscribe());
        // There are two start paths. With any extras, the tab depends only on "tag", the account
        // id and "type". With no extras, stored permission codes decide the tab and which tabs to
        // hide.
        Bundle bundle = getIntent().getExtras();
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            is_ka = loginInfo.is_ka;
        }
        // On this path no tab is hidden here; checkPermission below is the only step that sets
        // visibility.
        if (bundle != null) {
            tag = bundle.getString("tag");
            if (!TextUtils.isEmpty(tag)) {
                initFiance();
            } else {
                initCustomer();
            }
            // Account id 1 always ends on the finance tab, because this runs after the first
            // choice. Example: empty tag and id 1 give initCustomer then initFiance, so both
            // fragments exist and the customer one is hidden.
            if (loginInfo != null && loginInfo.id == 1) {
                initFiance();
            }
            // A push launch opens the message tab last, so it overrides both choices above.
            if (bundle.getInt("type", 0) == TYPE_FROM_PUSH) {
                initMsg();
            }
        } else {
            // The two code sets share three codes and differ only in "1022" (is_ka 0) versus
            // "1121" (is_ka 1).
            stj = SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1022") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068");
            staticala = SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068") || SPUtil.checkHavePermission("1121");
            // First match wins, in priority order. Each branch opens one tab and hides the tabs
            // whose conditions already failed. Example: is_ka 1 without "1082" but with "1035"
            // opens finance and hides customer and load.
            if (is_ka == 1 && SPUtil.checkHavePermission("1082")) {
                llMainCustomer.setVisibility(View.GONE);
                initLoad();
            } else if (is_ka == 0 && SPUtil.checkHavePermission("1003")) {
                ll_main_load.setVisibility(View.GONE);
                initCustomer();
            } else if (SPUtil.checkHavePermission("1035")) {
                llMainCustomer.setVisibility(View.GONE);
                ll_main_load.setVisibility(View.GONE);
                initFiance();
            } else if (is_ka == 1 && staticala) {
                llMainCustomer.setVisibility(View.GONE);
                ll_main_load.setVisibility(View.GONE);
                llMainFiance.setVisibility(View.GONE);
                initStatis();
            } else if (is_ka == 0 && stj) {
                initStatis();
                llMainCustomer.setVisibility(View.GONE);
                ll_main_load.setVisibility(View.GONE);
                llMainFiance.setVisibility(View.GONE);
            } else if (SPUtil.checkHavePermission("1000")) {
                llMainCustomer.setVisibility(View.GONE);
                ll_main_load.setVisibility(View.GONE);
                llMainFiance.setVisibility(View.GONE);
                llMainReportForm.setVisibility(View.GONE);
                initMsg();
            } else {
                initPersonal();
                llMainCustomer.setVisibility(View.GONE);
                ll_main_load.setVisibility(View.GONE);
                llMainFiance.setVisibility(View.GONE);
                llMainReportForm.setVisibility(View.GONE);
            }
            // Same account-id-1 override as on the extras path, applied after the permission-based
            // choice.
            if (loginInfo != null && loginInfo.id == 1) {
                initFiance();
            }
        }
        // Runs after the first tab is chosen and can re-show or hide tabs again. Its result is the
        // final visibility on both paths.
        checkPermission();
        // The activity itself is the click listener. onSingleClick maps each tab id to its init
        // method.
        llMainCustomer.setOnClickListener(this);
        llMainMessgge.setOnClickListener(this);
        llMainMine.setOnClickListener(this);
        llMainReportForm.setOnClickListener(this);
        llMainFiance.setOnClickListener(this);
        ll_main_load.setOnClickListener(this);

        // Presenters are created only after the first tab is shown. addPresenter registers them
        // with the base class, and each reports back through the view interfaces this class
        // implements.
        produceDetailPresenter = new ProduceDetailPresenter(this);
        selectCityPresenter = new SelectCityPresenter(this);
        iMsgCountPresenter = new IMsgCountPresenter(this);
        selectBrandPresenter = new SelectBrandPresenter(this);
        seriesListViewPresenter = new SeriesListViewPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        checkVersionPresenter = new CheckVersionPresenter(this);
        addPresenter(produceDetailPresenter, iMsgCountPresenter, selectBrandPresenter, seriesListViewPresenter,
                selectCityPresenter, userInfoPresenter, checkVersionPresenter);
        //进行信息绑定
        produceDetailPresenter.bindContext(this);
        selectCityPresenter.bindContext(this);
        iMsgCountPresenter.bindContext(this);
        selectBrandPresenter.bindContext(this);
        seriesListViewPresenter.bindContext(this);
        userInfoPresenter.bindContext(this);
        getCompositeDisposable().add(new RxPermissions(MainActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_PHONE_STATE).subscribe());
        // Refreshes the user profile. getUserInfoSuccess stores it in the application and in
        // SPUtil.
        userInfoPresenter.getDetailInfo();
        // Lets any sender of the exit action close this activity. onDestroy unregisters it.
        exitReceiver = new ExitReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ACTION_EXIT");//激活exitReceiver的action
        registerReceiver(exitReceiver, filter);
        // Brand and series requests pass the last stored timestamp, which is empty on first run.
        // Their success callbacks save the new timestamp for the next call. The city request
        // always sends an empty string.
        selectCityPresenter.getSelsctCityList("");
        selectBrandPresenter.BrandList(SPUtil.getString("brand_timestamp", ""));
        seriesListViewPresenter.getSeriesList(SPUtil.getString("series_timestamp", ""));
        // Answered by checkSuc or checkError. onResume repeats the check on every resume.
        checkVersionPresenter.checkVersion();
        //添加个推注册服务
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiInterntService.class);
        
        // Registers the push intent service, then turns push on only if it is currently off.
        if (!PushManager.getInstance().isPushTurnedOn(this)) {
            PushManager.getInstance().turnOnPush(this);
        }

        // Created and registered separately from the other presenters. It sends the current
        // version code, and a positive reply may open AppVersionDesActivity.
        appVersionDesWindowPresenter = new AppVersionDesWindowPresenter(this);
        appVersionDesWindowPresenter.bindContext(this);
        addPresenter(appVersionDesWindowPresenter);
        appVersionDesWindowPresenter.getAppFunction(HeaderUtils.getVersionCode(this));
    }

    /**
     * Recomputes tab visibility from permission codes. The customer tab needs is_ka 0, "1003" and
     * an account id other than 1. The load tab needs is_ka 1, "1082" and an id other than 1. The
     * finance tab follows "1035" alone, and the report tab uses the per-is_ka code sets. When
     * is_ka is neither 0 nor 1, the customer, load and report tabs are left as they were.
     */
    private void checkPermission() {

        if (is_ka == 0) {
            ll_main_load.setVisibility(View.GONE);
            if (SPUtil.checkHavePermission("1003") && (loginInfo == null || loginInfo.id != 1)) {
                llMainCustomer.setVisibility(View.VISIBLE);
            } else {
                llMainCustomer.setVisibility(View.GONE);
            }
        } else if (is_ka == 1) {
            llMainCustomer.setVisibility(View.GONE);
            if (SPUtil.checkHavePermission("1082") && loginInfo.id != 1) {
                ll_main_load.setVisibility(View.VISIBLE);
            } else {
                ll_main_load.setVisibility(View.GONE);
            }

        }

        if (SPUtil.checkHavePermission("1035")) {
            llMainFiance.setVisibility(View.VISIBLE);
        } else {
            llMainFiance.setVisibility(View.GONE);
        }

        if (is_ka == 0) {
            if (SPUtil.checkHavePermission("1022") || SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068")) {
                llMainReportForm.setVisibility(View.VISIBLE);
            } else {
                llMainReportForm.setVisibility(View.GONE);
            }
        } else if (is_ka == 1) {
            if (SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068") || SPUtil.checkHavePermission("1121")) {
                llMainReportForm.setVisibility(View.VISIBLE);
            } else {
                llMainReportForm.setVisibility(View.GONE);
            }
        }

        // Only hides the message tab; nothing here makes it visible again.
        if (!SPUtil.checkHavePermission("1000")) {
            llMainMessgge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a product-policy sync on every resume. onMainThreadEventBus acts on this action
        // only for is_ka 1 accounts holding "1082".
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.NEED_UPDATE_PRODUCT_POLICY.getAction()));
        if (SPUtil.checkHavePermission("1000")) {
            // Requests the unread count with type "2". The reply goes to getMsgCountSuc, which
            // updates the icon.
            iMsgCountPresenter.getNewMsgCount(String.valueOf(2));
        }
        // Analytics: marks the page start and the session resume.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());  //手动统计页面
        MobclickAgent.onResume(this);          //统计时长
        SPUtil.getInt("versionCode", 0);
        // Checks the version on every return to this screen, so a non-forced update dialog appears
        // again unless "don't remind" was saved for that version.
        checkVersionPresenter.checkVersion();
        // On later resumes, only the fragment currently shown gets onFragmentVisible. Example:
        // returning from another screen while the message tab is selected refreshes
        // messageFragment only.
        if (isFirst) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentByTag(currentFragmentTag);
            if (fragment instanceof CustomerFragment) {
                if (customerFragment != null) {
                    customerFragment.onFragmentVisible();
                }
            } else if (fragment instanceof CustomerLoadFragment) {
                if (customerLoadFragment != null) {
                    customerLoadFragment.onFragmentVisible();
                }
            } else if (fragment instanceof MessageFragment) {
                if (messageFragment != null) {
                    messageFragment.onFragmentVisible();
                }
            } else if (fragment instanceof PersonalFragment) {
                if (personalFragment != null) {
                    personalFragment.onFragmentVisible();
                }
            } else if (fragment instanceof StatisHomeSaleFianceFragment) {
                if (statisHomeFragment != null) {
                    statisHomeFragment.onFragmentVisible();
                }
            } else if (fragment instanceof CustomerDianceFragment) {
                if (customerDemoFragment != null) {
                    customerDemoFragment.onFragmentVisible();
                }
            }
        }
        isFirst = true;
    }

    /**
     * Builds the same dialogs as checkSuc from a given response. A forced update offers download
     * or exit, and an optional update respects the "don't remind" flag.
     */
    private void showVersion(CheckVersionDetailResponse versionDetailResponse) {
        if (versionDetailResponse.force_update == 1) {
            CustomUpdateVersionDialog.Builder builder = new CustomUpdateVersionDialog.Builder(this);
            builder.setDialogTitle(getString(R.string.dialog_self_update_title, versionDetailResponse.version))
                    .setDialogContent(getString(R.string.dialog_self_update_msg, versionDetailResponse.detail))
                    .setPositiveButton((dialog1, which) -> {
                        // Without storage permission it asks with request code 100 and shows a
                        // toast; the download happens only after permission is granted.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 100);
                            ToastUtil.showToast("请打开存储权限！");
                        } else {
                            DownloadUtil.saveApk(this, versionDetailResponse.url);
                            url = versionDetailResponse.url;
                        }
                    })
                    .setNegativeButton((dialog12, which) -> {
                        dialog12.dismiss();
                        // Closing a forced-update dialog ends the whole process, not just this
                        // activity.
                        System.exit(0);
                    })
                    .create();
        } else {
            // With "don't remind" set, only a version newer than the saved one is shown. Example:
            // saveVersion 1310 with an offer of 1312 shows the dialog, while 1310 does not.
            if (booleanState) {
                if (saveVersion < versionDetailResponse.version_code) {
                    String title = this.getString(R.string.dialog_self_update_title, versionDetailResponse.version);
                    String updateContext = this.getString(R.string.dialog_self_update_msg, versionDetailResponse
                            .detail);
                    updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(MainActivity.this, R.style
                            .BaseDialogTheme, title, updateContext, booleanState, onClickListener);
                    updateVersionNoRemindDialog.show();
                }
            } else {
                String title = this.getString(R.string.dialog_self_update_title, versionDetailResponse.version);
                String updateContext = this.getString(R.string.dialog_self_update_msg, versionDetailResponse.detail);
                updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(MainActivity.this, R.style
                        .BaseDialogTheme, title, updateContext, booleanState, onClickListener);
                updateVersionNoRemindDialog.show();
            }
        }
    }

    /**
     * Handles the optional update dialog's buttons. OK downloads responUrl, or first stores it in
     * url and requests storage permission. Cancel saves the version and the remind flag. The
     * checkbox flips booleanState in memory only.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.dialog_update_ok:
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        url = responUrl;
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 100);
                        ToastUtil.showToast("请打开存储权限！");
                    } else {
                        DownloadUtil.saveApk(getApplicationContext(), responUrl);
                        updateVersionNoRemindDialog.cancel();
                    }
                    break;
                case R.id.dialog_update_cancel:
                    saveVersionCode();
                    break;
                case R.id.cb_no_remain:
                    checkBoxState();
                    break;
            }
        }
    };

    /**
     * A stored value of -1 means no policy sync has finished yet. Example: a stored 12345 requests
     * changes from 12345; otherwise the default time_stamp is sent.
     */
    private void loadProductList() {
        //产品政策的起始时间戳
        long time_stamps = SPUtil.getLong("product_timestamp", -1L);
        if (time_stamps != -1L) {
            produceDetailPresenter.getProductDetail(time_stamps);
        } else {
            produceDetailPresenter.getProductDetail(time_stamp);
        }
    }

    /**
     * Two actions are handled. Policy sync runs only for is_ka 1 accounts holding "1082", judged
     * by the loginInfo captured in initData. The city refresh reloads the whole province tree.
     */
    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        if (messageBean != null) {
            if (messageBean.getAction().equals(EventBusAction.NEED_UPDATE_PRODUCT_POLICY.getAction())) {
                if (loginInfo.is_ka == 1 && SPUtil.checkHavePermission("1082")) {
                    //产品金融政策的轮询
                    loadProductList();
                }
            } else if (messageBean.getAction().equals(EventBusAction.NEED_UPDATE_CITY.getAction())) {
                if (selectCityPresenter != null) {
                    selectCityPresenter.getSelsctCityList("");
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Each tab click re-runs its init method, even when that tab is already selected.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main_customer:
                initCustomer();
                break;
            case R.id.ll_main_fiance:
                initFiance();
                break;
            case R.id.ll_main_messgge:
                initMsg();
                break;
            case R.id.ll_main_mine:
                initPersonal();
                break;
            case R.id.ll_main_report_form:
                initStatis();
                break;
            case R.id.ll_main_load:
                initLoad();
                break;
            default:
                break;
        }
    }

    /**
     * All six tab methods follow one pattern: clear every tab's highlight, highlight this one, add
     * the fragment once under its class-name tag, record that tag, hide all fragments, then show
     * this one in the same transaction.
     */
    private void initFiance() {
        clearStatus();
        tvMainFianceText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivFiance.setImageResource(R.drawable.icon_foot_customer_press);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (customerDemoFragment == null) {
            customerDemoFragment = new CustomerDianceFragment();
            transaction.add(R.id.main_frame_layout, customerDemoFragment, customerDemoFragment.getClass().getName());
        }
        currentFragmentTag = customerDemoFragment.getClass().getName();
        // hideFragment also hides the target fragment. The show call after it in the same
        // transaction is what makes it visible, so these two calls must stay in this order.
        hideFragment(transaction);
        transaction.show(customerDemoFragment);
        transaction.commit();
    }

    /**
     * On re-entry the existing fragment is reset with setDefaultTime; a newly created one is not.
     */
    private void initStatis() {
        clearStatus();
        tvMainReportForm.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivReportForm.setImageResource(R.drawable.icon_foot_statistics_default);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (statisHomeFragment == null) {
            statisHomeFragment = new StatisHomeSaleFianceFragment();
            transaction.add(R.id.main_frame_layout, statisHomeFragment, statisHomeFragment.getClass().getName());
        } else {
            statisHomeFragment.setDefaultTime();
        }
        currentFragmentTag = statisHomeFragment.getClass().getName();
        hideFragment(transaction);
        transaction.show(statisHomeFragment);
        transaction.commit();
    }


    /**
     * The icon keeps the unread-dot version while state_count is above 0.
     */
    private void initMsg() {
        clearStatus();
        tvMainMessageText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        if (state_count > 0) {
            ivMessage.setImageResource(R.drawable.icon_foot_have_news_press);
        } else {
            ivMessage.setImageResource(R.drawable.icon_foot_news_press);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            // The listener is set only when the fragment is created, so the fragment's count
            // changes reach messageChangeCount.
            messageFragment.setMessageCountChange(this);
            transaction.add(R.id.main_frame_layout, messageFragment, messageFragment.getClass().getName());

        }
        currentFragmentTag = messageFragment.getClass().getName();
        hideFragment(transaction);
        transaction.show(messageFragment);
        transaction.commit();
    }

    /**
     * Puts every tab's label and icon back to the unselected look. The message icon keeps its
     * unread-dot variant when state_count is above 0.
     */
    private void clearStatus() {
        tvMainCustomerText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        iv_load.setImageResource(R.drawable.icon_foot_finance_normal);
        tv_main_load_text.setTextColor(getResources().getColor(R.color.color_ffcccccc));

        tvMainCustomerText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        ivCustomer.setImageResource(R.drawable.icon_foot_finance_normal);

        tvMainMessageText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        if (state_count > 0) {
            ivMessage.setImageResource(R.drawable.icon_foot_have_news_normal);
        } else {
            ivMessage.setImageResource(R.drawable.icon_foot_news_norma);
        }

        tvMainMineText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        ivPersional.setImageResource(R.drawable.icon_foot_mine_normal);

        tvMainReportForm.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        ivReportForm.setImageResource(R.drawable.icon_foot_statistics_undefault);

        tvMainFianceText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        ivFiance.setImageResource(R.drawable.icon_foot_customer_norma);

    }

    /**
     * Selects the mine tab using the same add-once, hide-all, show-one pattern as initFiance.
     */
    private void initPersonal() {
        clearStatus();
        tvMainMineText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivPersional.setImageResource(R.drawable.icon_foot_mine_press);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (personalFragment == null) {
            personalFragment = new PersonalFragment();
            transaction.add(R.id.main_frame_layout, personalFragment, personalFragment.getClass().getName());
        }
        currentFragmentTag = personalFragment.getClass().getName();
        hideFragment(transaction);
        transaction.show(personalFragment);
        transaction.commit();
    }

    /**
     * Selects the load tab, which initData and checkPermission show only for is_ka 1 accounts.
     */
    private void initLoad() {
        clearStatus();
        tv_main_load_text.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        iv_load.setImageResource(R.drawable.icon_foot_finance_press);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (customerLoadFragment == null) {
            customerLoadFragment = new CustomerLoadFragment();
            transaction.add(R.id.main_frame_layout, customerLoadFragment, customerLoadFragment.getClass().getName());
        }
        currentFragmentTag = customerLoadFragment.getClass().getName();
        hideFragment(transaction);
        transaction.show(customerLoadFragment);
        transaction.commit();
    }

    /**
     * Selects the customer tab, which initData and checkPermission show only for is_ka 0 accounts.
     */
    private void initCustomer() {
        clearStatus();
        tvMainCustomerText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivCustomer.setImageResource(R.drawable.icon_foot_finance_press);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (customerFragment == null) {
            customerFragment = new CustomerFragment();
            transaction.add(R.id.main_frame_layout, customerFragment, customerFragment.getClass().getName());
        }
        currentFragmentTag = customerFragment.getClass().getName();
        hideFragment(transaction);
        transaction.show(customerFragment);
        transaction.commit();

    }

    /**
     * Fragments are created lazily, so only non-null ones are added to the hide list.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (customerLoadFragment != null) {
            transaction.hide(customerLoadFragment);
        }
        if (customerFragment != null) {
            transaction.hide(customerFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
        if (statisHomeFragment != null) {
            transaction.hide(statisHomeFragment);
        }
        if (customerDemoFragment != null) {
            transaction.hide(customerDemoFragment);
        }
    }

    /**
     * Saves the new timestamp even when the list is empty. Rows are upserted by id in one
     * synchronous transaction on the calling thread. A row that already exists is edited in place,
     * and a missing one is built unmanaged and then copied in.
     */
    @Override
    public void getSeriesListSuc(CarSeriesInfo carSeriesInfo) {
        SPUtil.putString("series_timestamp", carSeriesInfo.time_stamp);
        List<CarSeriesInfo.CarSeriesItem> list = carSeriesInfo.data;
        if (list != null && list.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (CarSeriesInfo.CarSeriesItem carSeriesItem : list) {
                SeriesCarItem seriesCarItem = realm.where(SeriesCarItem.class).equalTo("id", carSeriesItem.id)
                        .findFirst();
                // An invalid result is treated like a missing one and replaced with a new object
                // carrying the same id.
                if (seriesCarItem == null || !seriesCarItem.isValid()) {
                    seriesCarItem = new SeriesCarItem();
                    seriesCarItem.setId(carSeriesItem.id);
                }
                seriesCarItem.setBrandId(carSeriesItem.brand_id);
                seriesCarItem.setName(carSeriesItem.name);
                realm.copyToRealmOrUpdate(seriesCarItem);
            }
            realm.commitTransaction();
            realm.close();
        }
    }


    /**
     * Errors are ignored. The stored timestamp is unchanged, so the next launch requests from the
     * same point.
     */
    @Override
    public void getSeriesListError(String msg) {

    }

    /**
     * Same upsert-by-id scheme as getSeriesListSuc, for brands, including their start value and
     * image URL.
     */
    @Override
    public void getAllBrandSuc(CarBrandInfo carBrandInfo) {
        SPUtil.putString("brand_timestamp", carBrandInfo.time_stamp);
        List<CarBrandInfo.CarBrandItem> list = carBrandInfo.data;
        if (list != null && list.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (CarBrandInfo.CarBrandItem carBrandItem : list) {
                BrandCarItem brandCarItem = realm.where(BrandCarItem.class).equalTo("id", carBrandItem.id).findFirst();
                if (brandCarItem == null || !brandCarItem.isValid()) {
                    brandCarItem = new BrandCarItem();
                    brandCarItem.setId(carBrandItem.id);

                }
                brandCarItem.setName(carBrandItem.name);
                brandCarItem.setStart(carBrandItem.start);
                brandCarItem.setImgUrl(carBrandItem.url);
                realm.copyToRealmOrUpdate(brandCarItem);

            }
            realm.commitTransaction();
            realm.close();
        }
    }

    @Override
    public void getAllBrandError(String meg) {

    }

    /**
     * Updates the application's login info and saves it as JSON under "login_account". This
     * activity's loginInfo and is_ka fields keep their values from initData.
     */
    @Override
    public void getUserInfoSuccess(LoginInfo loginInfo) {
        if (loginInfo != null) {
            MyApplication.getApplication().setLoginInfo(loginInfo);
            SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
        }
    }

    @Override
    public void getUserInfoError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Only offers whose version_code is above 1303 lead to a dialog. saveVersion is set to the
     * offered code, so a later cancel stores the offered version.
     */
    @Override
    public void checkSuc(CheckVersionDetailResponse response) {
        saveVersion = SPUtil.getInt("versionCode", 0);
        booleanState = SPUtil.getBoolean("isRemind", false);
        responUrl = response.url;
        saveVersion = response.version_code;
        if(response.version_code>1303){
            if (response.force_update == 1) {
                CustomUpdateVersionDialog.Builder builder = new CustomUpdateVersionDialog.Builder(this);
                builder.setDialogTitle(getString(R.string.dialog_self_update_title, response.version))
                        .setDialogContent(getString(R.string.dialog_self_update_msg, response.detail))
                        .setPositiveButton((dialog1, which) -> {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                url = response.url;
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE}, 100);
                                ToastUtil.showToast("请打开存储权限！");
                            } else {
                                DownloadUtil.saveApk(this, response.url);
                                url = response.url;
                            }
                        })
                        .setNegativeButton((dialog12, which) -> {
                            dialog12.dismiss();
                            System.exit(0);
                        })
                        .create();
            } else {
                if (booleanState) {
                    // Example: the user ticks "don't remind" and cancels on 1310, which stores
                    // 1310 and isRemind true. A later offer of 1310 shows nothing, while 1311
                    // shows the dialog again.
                    if (SPUtil.getInt("versionCode", 0) < response.version_code) {
                        String title = this.getString(R.string.dialog_self_update_title, response.version);
                        String updateContext = this.getString(R.string.dialog_self_update_msg, response.detail);
                        updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(MainActivity.this, R.style.BaseDialogTheme,
                                title, updateContext, booleanState, onClickListener);
                        updateVersionNoRemindDialog.show();
                    }
                } else {
                    String title = this.getString(R.string.dialog_self_update_title, response.version);
                    String updateContext = this.getString(R.string.dialog_self_update_msg, response.detail);
                    updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(MainActivity.this, R.style
                            .BaseDialogTheme, title, updateContext, booleanState, onClickListener);
                    updateVersionNoRemindDialog.show();
                }
            }
        }
    }

    /**
     * Persists the cancelled version together with the current checkbox state. If the box was not
     * ticked, isRemind is saved as false and the dialog returns on the next check.
     */
    private void saveVersionCode() {

        SPUtil.putInt("versionCode", saveVersion);
        SPUtil.putBoolean("isRemind", booleanState);
        updateVersionNoRemindDialog.dismiss();
    }

    /**
     * Called on each checkbox tap. The value reaches storage only through a later cancel.
     */
    private void checkBoxState() {
        if (booleanState) {
            booleanState = false;
        } else {
            booleanState = true;
        }
    }


    /**
     * Shows the server message while online and a fixed network warning while offline.
     */
    @Override
    public void checkError(String errorMsg) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    /**
     * Handles a new intent delivered to the existing activity. setIntent keeps getIntent current.
     * The tag is forwarded to the finance fragment only if that fragment already exists, and no
     * tab is switched here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                tag = bundle.getString("tag");
                boolean isRefresh = bundle.getBoolean("isfresh", false);
                if (customerDemoFragment != null) {
                    customerDemoFragment.setTag(tag);
                    if (isRefresh) {
                        customerDemoFragment.onRefreshCurrentFragment();
                    }
                }
            }
        }

    }

    /**
     * Request code 100 comes from both download prompts. url is non-empty only after one of them
     * has asked for permission, so granting the permission starts that pending download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(url)) {
            DownloadUtil.saveApk(this, url);
        }
    }

    /**
     * Replaces the whole region tree, and only when a timestamp and a non-empty list arrive. All
     * province, city and district rows are deleted first, then every row is rebuilt in the same
     * synchronous transaction. Example: one province with two cities of three districts each
     * writes 1 + 2 + 6 = 9 rows.
     */
    @Override
    public void getAllCitySuc(ProvinceCityInfo provinceCityInfo) {
        if (!TextUtils.isEmpty(provinceCityInfo.time_stamp) && provinceCityInfo.data.size() > 0) {
            List<ProvinceCityInfo.ProvinceItem> list = provinceCityInfo.data;
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<ProvinceEntity> provinceResults = realm.where(ProvinceEntity.class).findAll();
            provinceResults.deleteAllFromRealm();
            RealmResults<CityEntity> cityResults = realm.where(CityEntity.class).findAll();
            cityResults.deleteAllFromRealm();
            RealmResults<DistrictEntity> districtResults = realm.where(DistrictEntity.class).findAll();
            districtResults.deleteAllFromRealm();
            for (ProvinceCityInfo.ProvinceItem provinceItem : list) {
                ProvinceEntity provinceEntity = new ProvinceEntity();
                provinceEntity.setId(provinceItem.id);
                provinceEntity.setName(provinceItem.name);
                provinceEntity.setStart(provinceItem.start);
                realm.copyToRealmOrUpdate(provinceEntity);
                for (ProvinceCityInfo.ProvinceItem.CityItem cityItem : provinceItem.cityList) {
                    CityEntity cityEntity = new CityEntity();
                    cityEntity.setId(cityItem.id);
                    cityEntity.setProvinceId(provinceItem.id);
                    cityEntity.setName(cityItem.name);
                    realm.copyToRealmOrUpdate(cityEntity);
                    for (ProvinceCityInfo.ProvinceItem.CityItem.DistrictItem districtItem : cityItem.districtList) {
                        DistrictEntity districtEntity = new DistrictEntity();
                        districtEntity.setId(districtItem.id);
                        // Districts store both their city and province ids, so they can be
                        // filtered by either one directly.
                        districtEntity.setCityId(cityItem.id);
                        districtEntity.setProvinceId(provinceItem.id);
                        districtEntity.setName(districtItem.name);
                        realm.copyToRealmOrUpdate(districtEntity);
                    }
                }


            }
            realm.commitTransaction();
            realm.close();
        }
    }

    @Override
    public void getAllCityError(String meg) {

    }

    /**
     * Called by MessageFragment when its unread count changes, keeping the tab icon in step.
     */
    @Override
    public void messageChangeCount(int count) {
        changeMessageStatus(count);

    }

    /**
     * Writes run in an async transaction on a background Realm. A non-zero status upserts the
     * policy. Status 0 deletes the first row matching both product_policy_id and product_id, and
     * does nothing if none match.
     */
    @Override
    public void getProductDetailSucceed(OrganizationLoadDetailResponse response) {
        if (response.data != null && response.data.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (PolicyListBean databe : response.data) {
                        if (databe.getStatus() != 0) {
                            realm.copyToRealmOrUpdate(databe);
                        } else {
                            RealmResults<PolicyListBean> deleteListBean = realm.where(PolicyListBean.class).equalTo("product_policy_id", databe.getProduct_policy_id()).equalTo("product_id", databe
                                    .getProduct_id()).findAll();
                            if (deleteListBean.size() > 0) {
                                deleteListBean.deleteFirstFromRealm();
                            }

                        }
                    }
                }
            });
        }
        // The update event and the new timestamp are issued right after the async transaction is
        // queued, not from its completion.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.PRODUCT_POLICY_UPDATE_SUCCESS.getAction()));
        SPUtil.putlong("product_timestamp", response.time_stamp);

    }

    @Override
    public void getProductDetailError(int errorCord, String errorMsg) {
        // Posts the same action as success, so listeners waiting on the sync are released. The
        // stored timestamp is not advanced.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.PRODUCT_POLICY_UPDATE_SUCCESS.getAction()));
    }


    @Override
    public void getAppVersionDesWindwoSuccess(AppFunctionDetailsResponse response) {
        if (response != null) {
            // Only is_window == 1 opens the description screen, which receives the whole response
            // as a JSON string.
            if (response.is_window() == 1) {
                String jsonStr = JSON.toJSONString(response);
                Intent intent = new Intent(MainActivity.this, AppVersionDesActivity.class);
                intent.putExtra("strJson", jsonStr);
                startActivity(intent);
            }
        }
    }

    @Override
    public void getAppVersionDesWindwoError(int errorCode, String errorMsg) {

    }

    /**
     * Applies the polled unread count in the same way as fragment-reported changes.
     */
    @Override
    public void getMsgCountSuc(MsgCount msgCount) {
        changeMessageStatus(msgCount.count);
    }


    /**
     * Mirrors messageCount so that clearStatus and initMsg can pick the unread-dot icons.
     */
    int state_count;

    /**
     * Picks one of four icons from the unread count and whether the message tab is current.
     * Example: a count of 3 while another tab is shown gives have_news_normal.
     */
    private void changeMessageStatus(int count) {
        messageCount = count;
        state_count = count;
        String messageTag = MessageFragment.class.getName();
        if (count > 0) {
            if (messageTag.equals(currentFragmentTag)) {
                ivMessage.setImageResource(R.drawable.icon_foot_have_news_press);
            } else {
                ivMessage.setImageResource(R.drawable.icon_foot_have_news_normal);
            }
        } else {
            if (messageTag.equals(currentFragmentTag)) {
                ivMessage.setImageResource(R.drawable.icon_foot_news_press);
            } else {
                ivMessage.setImageResource(R.drawable.icon_foot_news_norma);
            }
        }
    }

    /**
     * Unregisters the receiver that initData registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    @Override
    public void getMsgCountError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;


    /**
     * Exiting takes two presses within 2000 ms. Example: presses 1500 ms apart exit, while presses
     * 2500 ms apart show the toast again and restart the timer. On exit it sends the exit
     * broadcast, which this activity's own receiver also gets, then calls
     * MyApplication.quitActivity and finishes.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(R.string.exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(getApplicationContext());
            //这里发送了个标志为finish的广播。
            Intent exitBroadCast = new Intent("android.intent.action.ACTION_EXIT");
            sendBroadcast(exitBroadCast);
            MyApplication.quitActivity();
            finish();
        }

    }

    /**
     * Finishes this activity when the exit action arrives from any sender, including onBackPressed
     * here.
     */
    private class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.ACTION_EXIT".equals(action)) {
                MainActivity.this.finish();
            }
        }
    }

}
