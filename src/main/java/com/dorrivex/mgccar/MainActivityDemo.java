/*
 * Runs the app's main tabbed screen and starts its background data sync. showView builds the tab
 * fragment list once, based on is_ka and permission codes checked through SPUtil, and hands that
 * list to FragmentListAdapter on the no-scroll pager; the bottom-bar click handlers then work out
 * each tab's page index from that fixed order and recolour the icons. initData creates the
 * presenters with this activity as their view, so city, brand, series and product results come
 * back through the callback methods here and are written into Realm, with each sync timestamp
 * saved in SPUtil for the next request. Version checks raise a forced or optional update dialog,
 * and a shared exit broadcast together with a double back press closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import com.dorrivex.mgccar.personal.fragment.PersonalFragment;
import com.dorrivex.mgccar.personal.iview.ICheckVersionView;
import com.dorrivex.mgccar.personal.iview.IUserInfoView;
import com.dorrivex.mgccar.personal.presenter.CheckVersionPresenter;
import com.dorrivex.mgccar.personal.presenter.UserInfoPresenter;
import com.dorrivex.mgccar.push.GeTuiInterntService;
import com.dorrivex.mgccar.statis.fragment.StatisHomeSaleFianceFragment;
import com.dorrivex.mgccar.util.DownloadUtil;
import com.dorrivex.mgccar.util.NoScrollViewPager;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomUpdateVersionDialog;
import com.dorrivex.mgccar.widget.UpdateVersionNoRemindDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面实现类
 */
public class MainActivityDemo extends BaseCompatActivity
        implements IProductDetailView, IMsgCountView, ISelectBrandView, ISeriesListView, IUserInfoView
                , ICheckVersionView, ISelectCityView, MessageFragment.MessageCountChange {
    /**
     * Created and registered in initData; onDestroy unregisters it only when it is non-null.
     */
    private ExitReceiver exitReceiver;
    IMsgCountPresenter iMsgCountPresenter;
    public UserInfoPresenter userInfoPresenter;
    private CheckVersionPresenter checkVersionPresenter;
    public SelectBrandPresenter selectBrandPresenter;
    public SeriesListViewPresenter seriesListViewPresenter;
    public SelectCityPresenter selectCityPresenter;
    public CheckVersionDetailResponse checkVersionDetailResponse;
    /**
     * State of the dialog's "no remind" checkbox: checkSuc loads it from "isRemind", checkBoxState
     * flips it, and saveVersionCode writes it back.
     */
    boolean booleanState = false;
    /**
     * Holds the version_code from the latest checkSuc response, which saveVersionCode stores under
     * "versionCode" when the optional dialog is cancelled.
     */
    int saveVersion;
    /**
     * Set only by the optional-update branch of checkSuc; onClickListener cancels or dismisses
     * this same instance, since its buttons are the ones that trigger it.
     */
    UpdateVersionNoRemindDialog updateVersionNoRemindDialog;

    /**
     * Its pages are the fragments list, in the order showView added them; the click handlers rely
     * on that order to pick page indexes.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.ll_main_customer)
    LinearLayout llMainCustomer;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.tv_main_customer_text)
    TextView tvMainCustomerText;
    @BindView(R.id.ll_main_load)
    LinearLayout llMainLoad;
    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.tv_main_load_text)
    TextView tvMainLoadText;
    @BindView(R.id.ll_main_messgge)
    LinearLayout llMainMessgge;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_main_message_text)
    TextView tvMainMessageText;
    @BindView(R.id.ll_main_mine)
    LinearLayout llMainMine;
    @BindView(R.id.iv_persional)
    ImageView ivPersional;
    @BindView(R.id.tv_main_mine_text)
    TextView tvMainMineText;
    @BindView(R.id.ll_main_report_form)
    LinearLayout llMainReportForm;
    @BindView(R.id.iv_report_form)
    ImageView ivReportForm;
    @BindView(R.id.tv_main_report_form)
    TextView tvMainReportForm;
    @BindView(R.id.ll_main_fiance)
    LinearLayout llMainFiance;
    @BindView(R.id.iv_fiance)
    ImageView ivFiance;
    @BindView(R.id.tv_main_fiance_text)
    TextView tvMainFianceText;
    /**
     * 0 or 1 from the login info; it picks the customer tab or the load tab and which codes unlock
     * the report tab. It stays 0 when no login info is cached.
     */
    int is_ka;
    private LoginInfo loginInfo;
    /**
     * Filled once by showView, in the order customer or load, finance, report, message, personal.
     * Every entry except personal is optional, and the tab handlers compute positions from this
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so onNewIntent can pass a tag and a refresh request to the finance page; null when
     * permission code "1035" is missing.
     */
    private CustomerDianceFragment customerDemoFragment;
    public ProduceDetailPresenter produceDetailPresenter;
    /**
     * Fallback timestamp passed by loadProductList when no product timestamp has been saved yet;
     * it defaults to 0.
     */
    long time_stamp;


    @Override
    protected void initData() {
        super.initData();
        // Must be read before showView, because showView chooses the tabs from is_ka.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            is_ka = loginInfo.is_ka;
        }
        showView();
        // onSingleClick below switches on these six layout ids to change pages.
        llMainCustomer.setOnClickListener(this);
        llMainMessgge.setOnClickListener(this);
        llMainMine.setOnClickListener(this);
        llMainReportForm.setOnClickListener(this);
        llMainFiance.setOnClickListener(this);
        llMainLoad.setOnClickListener(this);
        // Each presenter gets this activity as its view, so its results return through the
        // matching success and error callbacks in this class.
        produceDetailPresenter=new ProduceDetailPresenter(this);
        selectCityPresenter=new SelectCityPresenter(this);
        iMsgCountPresenter = new IMsgCountPresenter(this);
        selectBrandPresenter = new SelectBrandPresenter(this);
        seriesListViewPresenter = new SeriesListViewPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        checkVersionPresenter = new CheckVersionPresenter(this);
        addPresenter(produceDetailPresenter,iMsgCountPresenter, selectBrandPresenter, seriesListViewPresenter,selectCityPresenter,userInfoPresenter, checkVersionPresenter);
        produceDetailPresenter.bindContext(this);
        selectCityPresenter.bindContext(this);
        iMsgCountPresenter.bindContext(this);
        selectBrandPresenter.bindContext(this);
        seriesListViewPresenter.bindContext(this);
        userInfoPresenter.bindContext(this);
        // The permission result is not inspected; adding the subscription to the composite
        // disposable ties it to the activity's disposables.
        getCompositeDisposable().add(new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe());
        // On success, getUserInfoSuccess caches the fresh login info in the application and in
        // SPUtil.
        userInfoPresenter.getDetailInfo();
        exitReceiver = new ExitReceiver();
        IntentFilter exitFilter = new IntentFilter();
        // onBackPressed sends the same action, so every receiver registered for it finishes its
        // screen.
        exitFilter.addAction("android.intent.action.ACTION_EXIT");
        registerReceiver(exitReceiver, exitFilter);
        // Starts the incremental syncs. Brand and series pass their last saved timestamp, which is
        // an empty string on first run, and their callbacks save the new timestamp returned by the
        // server.
        selectCityPresenter.getSelsctCityList("");
        selectBrandPresenter.BrandList(SPUtil.getString("brand_timestamp", ""));
        seriesListViewPresenter.getSeriesList(SPUtil.getString("series_timestamp", ""));
        checkVersionPresenter.checkVersion();
        // Registers the push intent service, then turns push on only if it is currently off.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiInterntService.class);
        if (!PushManager.getInstance().isPushTurnedOn(this)) {
            PushManager.getInstance().turnOnPush(this);
        }

    }

    /**
     * Hides the keyboard, reads the cached version info, builds the tabs and their adapter, and
     * highlights whichever tab ends up at index 0.
     */
    private void showView() {
        hideInputMethodManager();
        checkVersionDetailResponse = MyApplication.getApplication().getVersionInfo();
        if (checkVersionDetailResponse != null) {
            // versionCode keeps its default of 0 when the application has no cached version info.
            versionCode = checkVersionDetailResponse.version_code;
        }

        getCompositeDisposable().add(new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe());
        // The guard stops tabs from being added twice if showView runs again. The adapter,
        // however, is rebuilt on every call.
        if (fragments.isEmpty()) {
            // Example: with is_ka 0 and code "1003" granted, CustomerFragment becomes page 0 and
            // the load tab is hidden.
            if (is_ka == 0) {
                llMainLoad.setVisibility(View.GONE);
                if (SPUtil.checkHavePermission("1003")) {
                    llMainCustomer.setVisibility(View.VISIBLE);
                    fragments.add(CustomerFragment.newInstance());
                } else {
                    llMainCustomer.setVisibility(View.GONE);
                }
            } else if (is_ka == 1) {
                llMainCustomer.setVisibility(View.GONE);
                if (SPUtil.checkHavePermission("1082")) {
                    fragments.add(CustomerLoadFragment.newInstance());
                    llMainLoad.setVisibility(View.VISIBLE);
                } else {
                    llMainLoad.setVisibility(View.GONE);
                }
            }
            // When the code is granted, the finance item's visibility is not changed, so it keeps
            // its layout setting.
            if (SPUtil.checkHavePermission("1035")) {
                customerDemoFragment = new CustomerDianceFragment();
                fragments.add(customerDemoFragment);
            } else {
                llMainFiance.setVisibility(View.GONE);
            }


            // For is_ka 0 the report tab also accepts code "1022"; for is_ka 1 only the other
            // three codes unlock it.
            if (is_ka == 0) {
                if (SPUtil.checkHavePermission("1022") || SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068")) {
                    llMainReportForm.setVisibility(View.VISIBLE);
                    fragments.add(new StatisHomeSaleFianceFragment());
                } else {
                    llMainReportForm.setVisibility(View.GONE);
                }
            } else if (is_ka == 1) {
                if (SPUtil.checkHavePermission("1044") || SPUtil.checkHavePermission("1053") || SPUtil.checkHavePermission("1068")) {
                    llMainReportForm.setVisibility(View.VISIBLE);
                    fragments.add(new StatisHomeSaleFianceFragment());
                } else {
                    llMainReportForm.setVisibility(View.GONE);
                }

            }

            if (!SPUtil.checkHavePermission("1000")) {
                llMainMessgge.setVisibility(View.GONE);
            } else {
                this.fragments.add(MessageFragment.newInstance());
            }
            // Personal is always added and always last, which lets initPersonal use
            // fragments.size() - 1.
            this.fragments.add(PersonalFragment.newInstance());
        }

        // The adapter keeps a reference to this same list, not a copy.
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(fragmentListAdapter);
        vpMain.setOffscreenPageLimit(0);
        // Example: with is_ka 0, no "1003" but "1035" granted, the finance fragment is at index 0,
        // so the finance item is highlighted.
        if (fragments.get(0) instanceof CustomerLoadFragment) {
            tvMainLoadText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            ivLoad.setImageResource(R.drawable.icon_foot_finance_press);
        } else if (fragments.get(0) instanceof CustomerFragment) {
            tvMainCustomerText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            ivCustomer.setImageResource(R.drawable.icon_foot_finance_press);
        } else if (fragments.get(0) instanceof CustomerDianceFragment) {
            tvMainFianceText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            ivFiance.setImageResource(R.drawable.icon_foot_customer_press);
        } else if (fragments.get(0) instanceof StatisHomeSaleFianceFragment) {
            tvMainReportForm.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            ivReportForm.setImageResource(R.drawable.icon_foot_statistics_default);
        } else if (fragments.get(0) instanceof MessageFragment) {
            tvMainMessageText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            // state_count holds the count from the last changeMessageStatus call and is 0 before
            // any count arrives.
            if (state_count > 0) {
                ivMessage.setImageResource(R.drawable.icon_foot_have_news_press);
            } else {
                ivMessage.setImageResource(R.drawable.icon_foot_news_press);
            }
        } else if (fragments.get(0) instanceof PersonalFragment) {
            tvMainMineText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
            ivPersional.setImageResource(R.drawable.icon_foot_mine_press);
        }

    }

    /**
     * setIntent makes later getIntent calls return this intent. The "tag" extra and the "isfresh"
     * flag, which defaults to false, reach the finance page only when it exists.
     */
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


    protected void onResume() {
        super.onResume();
        // This action is also handled in onMainThreadEventBus below, which reloads the product
        // list.
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.NEED_UPDATE_PRODUCT_POLICY.getAction()));
        if (SPUtil.checkHavePermission("1000")) {
            // Message counts are fetched only when the message tab can exist, that is, when code
            // "1000" is granted.
            iMsgCountPresenter.getNewMsgCount(String.valueOf(2));
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Because the version is checked on every resume, the update dialogs can appear again
        // after the user returns to the screen.
        checkVersionPresenter.checkVersion();
        SPUtil.getInt("versionCode", 0);
    }

    protected int getLayoutResId() {

        return R.layout.activity_main_home_demo;
    }

    /**
     * Static, so the last unread count is shared across instances and readable from other classes;
     * it is updated together with state_count.
     */
    public static int messageCount = 0;

    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main_customer:
                initCustomer();
                break;
            case R.id.ll_main_fiance:
                initFiance();
                break;
            case R.id.ll_main_load:
                initLoad();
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
        }
    }

    /**
     * The tag is the fragment's class name, which changeMessageStatus compares with
     * MessageFragment's name to choose the pressed or normal message icon.
     */
    private void initPersonal() {
        currentFragmentTag = PersonalFragment.newInstance().getClass().getName();
        vpMain.setCurrentItem(fragments.size() - 1, false);
        clearStatus();
        tvMainMineText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivPersional.setImageResource(R.drawable.icon_foot_mine_press);


    }

    private void initMsg() {
        currentFragmentTag = MessageFragment.newInstance().getClass().getName();
        // The message item is hidden without code "1000", so this runs only when message is the
        // second-to-last page, just before personal.
        vpMain.setCurrentItem(fragments.size() - 2, false);
        clearStatus();
        tvMainMessageText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        if (state_count > 0) {
            ivMessage.setImageResource(R.drawable.icon_foot_have_news_press);
        } else {
            ivMessage.setImageResource(R.drawable.icon_foot_news_press);
        }
    }


    /**
     * Finance is page 1 when a customer or load tab comes before it, otherwise page 0. Example:
     * is_ka 1 with "1082" gives load at 0 and finance at 1.
     */
    private void initFiance() {
        if (is_ka == 0 && SPUtil.checkHavePermission("1003")) {
            vpMain.setCurrentItem(1, false);
        } else if (is_ka == 1 && SPUtil.checkHavePermission("1082")) {
            vpMain.setCurrentItem(1, false);
        } else {
            vpMain.setCurrentItem(0, false);
        }
        clearStatus();
        tvMainFianceText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivFiance.setImageResource(R.drawable.icon_foot_customer_press);
    }

    /**
     * The report page sits just before message, if present, and personal. Example: with five pages
     * and message present, size 5 - 3 gives index 2.
     */
    private void initStatis() {
        if (!SPUtil.checkHavePermission("1000")) {
            vpMain.setCurrentItem(fragments.size() - 2, false);
        } else {
            vpMain.setCurrentItem(fragments.size() - 3, false);
        }
        clearStatus();
        tvMainReportForm.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivReportForm.setImageResource(R.drawable.icon_foot_statistics_default);
    }

    private void initCustomer() {

        // Customer and load both use page 0, because showView adds at most one of them depending
        // on is_ka.
        vpMain.setCurrentItem(0, false);
        clearStatus();
        tvMainCustomerText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivCustomer.setImageResource(R.drawable.icon_foot_finance_press);
        currentFragmentTag = CustomerFragment.newInstance().getClass().getName();

    }

    private void initLoad() {
        vpMain.setCurrentItem(0, false);
        clearStatus();
        tvMainLoadText.setTextColor(getResources().getColor(R.color.home_FFFF7C7B));
        ivLoad.setImageResource(R.drawable.icon_foot_finance_press);
        currentFragmentTag = CustomerLoadFragment.newInstance().getClass().getName();

    }


    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // A null event is ignored; only the product-policy update action triggers a reload here.
        if (messageBean == null) return;
        if (messageBean.getAction().equals(EventBusAction.NEED_UPDATE_PRODUCT_POLICY.getAction())) {
            loadProductList();
        }
    }

    /**
     * 加载产品列表
     */
    private void loadProductList() {
        // -1 marks that no product sync has been saved yet, and the request then falls back to
        // time_stamp.
        long product_list_stamp = SPUtil.getLong("product_timestamp", -1L);
        if (product_list_stamp != -1) {
            produceDetailPresenter.getProductDetail(product_list_stamp);
        } else {
            produceDetailPresenter.getProductDetail(time_stamp);
        }
    }

    /**
     * Resets all six items to unselected. The message icon keeps its badge variant when
     * state_count is above 0.
     */
    private void clearStatus() {
        tvMainCustomerText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
        ivLoad.setImageResource(R.drawable.icon_foot_finance_normal);
        tvMainLoadText.setTextColor(getResources().getColor(R.color.color_ffcccccc));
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

    @Override
    public void getProductDetailSucceed(OrganizationLoadDetailResponse response) {
        // The async transaction upserts each policy bean. The success event and the new timestamp
        // are written right after the transaction is queued, not after it completes, and an empty
        // data list still advances the timestamp.
        if (response.data != null && response.data.size() > 0) {
            Realm defaultInstance = Realm.getDefaultInstance();
            defaultInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm real) {
                    for (PolicyListBean databe : response.data) {
                        real.copyToRealmOrUpdate(databe);
                    }
                }
            });
        }
        EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.PRODUCT_POLICY_UPDATE_SUCCESS.getAction()));
        SPUtil.putlong("product_timestamp", response.time_stamp);
    }

    @Override
    public void getProductDetailError(int errorCord, String errorMsg) {
    }


    @Override
    public void getSeriesListSuc(CarSeriesInfo carSeriesInfo) {
        // The timestamp is saved before the empty check, so an empty response still moves the next
        // request's timestamp forward.
        SPUtil.putString("series_timestamp", carSeriesInfo.time_stamp);
        List<CarSeriesInfo.CarSeriesItem> carSeriesList = carSeriesInfo.data;
        if (carSeriesList == null || carSeriesList.size() <= 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (CarSeriesInfo.CarSeriesItem carSeries : carSeriesList) {
            // Reuses the stored row with the same id when there is one, otherwise creates a new
            // object. copyToRealmOrUpdate then upserts by primary key, so repeated ids update
            // rather than duplicate.
            SeriesCarItem seriesCarItem = realm.where(SeriesCarItem.class).equalTo("id", carSeries.id).findFirst();
            if (seriesCarItem == null || !seriesCarItem.isValid()) {
                seriesCarItem = new SeriesCarItem();
                seriesCarItem.setId(carSeries.id);
            }
            seriesCarItem.setBrandId(carSeries.brand_id);
            seriesCarItem.setName(carSeries.name);
            realm.copyToRealmOrUpdate(seriesCarItem);
        }
        realm.commitTransaction();
        // This write is synchronous on the calling thread, and the instance is closed once the
        // transaction is committed.
        realm.close();

    }

    @Override
    public void getSeriesListError(String msg) {
    }


    @Override
    public void getAllBrandSuc(CarBrandInfo carBrandInfo) {
        // Same pattern as the series sync: save the timestamp first, then upsert each brand by id
        // inside one transaction.
        SPUtil.putString("brand_timestamp", carBrandInfo.time_stamp);
        List<CarBrandInfo.CarBrandItem> carBrandList = carBrandInfo.data;
        if (carBrandList == null || carBrandList.size() <= 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (CarBrandInfo.CarBrandItem carBrand : carBrandList) {
            BrandCarItem brandCarItem = realm.where(BrandCarItem.class).equalTo("id", carBrand.id).findFirst();
            if (brandCarItem == null || !brandCarItem.isValid()) {
                brandCarItem = new BrandCarItem();
                brandCarItem.setId(carBrand.id);
            }
            brandCarItem.setName(carBrand.name);
            brandCarItem.setStart(carBrand.start);
            brandCarItem.setImgUrl(carBrand.url);
            realm.copyToRealmOrUpdate(brandCarItem);

        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getAllBrandError(String meg) {
    }


    @Override
    public void getMsgCountSuc(MsgCount msgCount) {
        changeMessageStatus(msgCount.count);
    }

    /**
     * Updates both the static count and state_count, then picks one of four icons based on whether
     * the count is above 0 and whether the message tab is current. Example: a count of 3 while on
     * another tab gives the have-news normal icon.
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

    protected void onDestroy() {
        super.onDestroy();

        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    /**
     * Unlike the other error callbacks, which do nothing, a failed count fetch shows its message
     * as a toast.
     */
    @Override
    public void getMsgCountError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Finishes this activity when the shared exit action arrives, including the one this activity
     * broadcasts from onBackPressed.
     */
    private class ExitReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.ACTION_EXIT".equals(action)) {
                finish();
            }

        }
    }

    /**
     * Class name of the selected tab's fragment, empty at start. initPersonal, initMsg,
     * initCustomer and initLoad set it.
     */
    protected String currentFragmentTag = "";
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private long exitTime = 0;

    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 (diff
        // 1500) exits, while one at 12500 (diff 2500) shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(R.string.exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            // Before exiting, notifies the analytics agent and broadcasts the exit action so other
            // listening screens close too.
            MobclickAgent.onKillProcess(getApplicationContext());
            Intent exitIntent = new Intent("android.intent.action.ACTION_EXIT");
            sendBroadcast(exitIntent);
            finish();
        }
    }


    /**
     * Serves pages straight from the shared fragment list by position, and its count is the list
     * size.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentsList;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentsList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }
    }

    @Override
    public void getUserInfoSuccess(LoginInfo loginInfo) {
        // A null result is ignored. Otherwise the info is cached in the application and stored as
        // JSON under "login_account"; tabs already built by showView are not rebuilt.
        if (loginInfo != null) {
            MyApplication.getApplication().setLoginInfo(loginInfo);
            SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
        }

    }

    @Override
    public void getUserInfoError(String msg) {
    }

    @Override
    public void getAllCitySuc(ProvinceCityInfo provinceCityInfo) {
        // The update is skipped when the timestamp is empty or no provinces are returned.
        if (TextUtils.isEmpty(provinceCityInfo.time_stamp) || provinceCityInfo.data.size() <= 0) {
            return;
        }
        List<ProvinceCityInfo.ProvinceItem> list = provinceCityInfo.data;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Replaces everything: all provinces, cities and districts are deleted before the new tree
        // is inserted, all inside one transaction.
        final RealmResults<ProvinceEntity> delProviceResult = realm.where(ProvinceEntity.class).findAll();
        delProviceResult.deleteAllFromRealm();
        final RealmResults<CityEntity> delCityResult = realm.where(CityEntity.class).findAll();
        delCityResult.deleteAllFromRealm();
        final RealmResults<DistrictEntity> delDistResult = realm.where(DistrictEntity.class).findAll();
        delDistResult.deleteAllFromRealm();
        for (ProvinceCityInfo.ProvinceItem proviceCityItem : list) {
            ProvinceEntity proviceEntity = new ProvinceEntity();
            proviceEntity.setId(proviceCityItem.id);
            proviceEntity.setName(proviceCityItem.name);
            proviceEntity.setStart(proviceCityItem.start);
            realm.copyToRealmOrUpdate(proviceEntity);
            // Each city stores its province id, and each district stores both its city id and its
            // province id, so later lookups can filter at any level.
            for (ProvinceCityInfo.ProvinceItem.CityItem cityItem : proviceCityItem.cityList) {
                CityEntity cityEntity = new CityEntity();
                cityEntity.setId(cityItem.id);
                cityEntity.setProvinceId(proviceCityItem.id);
                cityEntity.setName(cityItem.name);
                realm.copyToRealmOrUpdate(cityEntity);
                for (ProvinceCityInfo.ProvinceItem.CityItem.DistrictItem districtItem : cityItem.districtList) {
                    DistrictEntity districtEntity = new DistrictEntity();
                    districtEntity.setId(districtItem.id);
                    districtEntity.setCityId(cityItem.id);
                    districtEntity.setProvinceId(proviceCityItem.id);
                    districtEntity.setName(districtItem.name);
                    realm.copyToRealmOrUpdate(districtEntity);
                }
            }

        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getAllCityError(String meg) {
    }

    String tag;
    String responUrl = "";
    int state_count;
    int versionCode = 0;
    @Override
    public void checkSuc(CheckVersionDetailResponse checkVersionDetailResponse) {
        // The checkbox state is loaded from "isRemind", and saveVersion ends up as the server's
        // version_code.
        saveVersion = SPUtil.getInt("versionCode", 0);
        booleanState = SPUtil.getBoolean("isRemind", false);
        responUrl = checkVersionDetailResponse.url;
        saveVersion = checkVersionDetailResponse.version_code;
        // Nothing is shown unless the reported version_code exceeds 1303. A force_update of 1
        // builds a dialog whose cancel button exits the process.
        if (checkVersionDetailResponse.version_code > 1303) {
            if (checkVersionDetailResponse.force_update == 1) {
                new CustomUpdateVersionDialog.Builder(this)
                        .setDialogTitle(getString(R.string.dialog_self_update_title, checkVersionDetailResponse.version))
                        .setDialogContent(getString(R.string.dialog_self_update_msg, checkVersionDetailResponse.detail))
                        .setPositiveButton((dialog, which) -> {
                            // Without storage permission, the positive button requests it with
                            // request code 100 and shows a toast; otherwise it downloads the APK
                            // from the response URL.
                            if (ActivityCompat.checkSelfPermission(MainActivityDemo.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivityDemo.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                ToastUtil.showToast("请打开存储权限！");
                            } else {
                                DownloadUtil.saveApk(MainActivityDemo.this, checkVersionDetailResponse.url);
                                url = checkVersionDetailResponse.url;
                            }
                        })
                        .setNegativeButton((dialog, which) -> {
                            dialog.dismiss();
                            System.exit(0);
                        })
                        .create();
            } else {
                // When not reminding is off, the optional dialog is shown on every check.
                if (booleanState) {
                    // compare against the version stored when the user chose not to be reminded
                    if (SPUtil.getInt("versionCode", 0) < checkVersionDetailResponse.version_code) {
                        // Example: with "isRemind" true and a stored 1310, a server version of
                        // 1310 shows nothing, while 1312 shows the dialog.
                        String checkVersionDialogTitle = getString(R.string.dialog_self_update_title, checkVersionDetailResponse.version);
                        String checkVersionDialogContent = getString(R.string.dialog_self_update_msg, checkVersionDetailResponse.detail);
                        updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(this, R.style.BaseDialogTheme, checkVersionDialogTitle, checkVersionDialogContent, booleanState, onClickListener);
                        updateVersionNoRemindDialog.show();
                    }
                } else {
                    String checkVersionDialogTitle = getString(R.string.dialog_self_update_title, checkVersionDetailResponse.version);
                    String checkVersionDialogContent = getString(R.string.dialog_self_update_msg, checkVersionDetailResponse.detail);
                    updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(this, R.style.BaseDialogTheme, checkVersionDialogTitle, checkVersionDialogContent, booleanState, onClickListener);
                    updateVersionNoRemindDialog.show();
                }
            }
        }
    }


    /**
     * Handles the optional update dialog's three controls: the checkbox toggles the remind state,
     * OK downloads from responUrl once storage permission is granted, and cancel persists the
     * choice.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_no_remain:
                    checkBoxState();
                    break;
                case R.id.dialog_update_ok:
                    if (ActivityCompat.checkSelfPermission(MainActivityDemo.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivityDemo.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        ToastUtil.showToast("请打开存储权限！");
                    } else {
                        DownloadUtil.saveApk(getApplicationContext(), responUrl);
                        updateVersionNoRemindDialog.cancel();
                    }
                    break;
                case R.id.dialog_update_cancel:
                    saveVersionCode();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void checkError(String errorMsg) {
    }

    /**
     * Only flips the in-memory state; it is persisted when the dialog is cancelled.
     */
    private void checkBoxState() {
        if (booleanState) {
            booleanState = false;
        } else {
            booleanState = true;
        }
    }

    /**
     * Example: after ticking the checkbox and cancelling on version 1312, "isRemind" is true and
     * "versionCode" is 1312, so a later check reporting 1312 shows nothing.
     */
    private void saveVersionCode() {
        SPUtil.putInt("versionCode", saveVersion);
        SPUtil.putBoolean("isRemind", booleanState);
        updateVersionNoRemindDialog.dismiss();
    }

    /**
     * Set by the forced dialog's positive button to the URL that was downloaded.
     */
    private String url = "";

    @Override
    public void messageChangeCount(int count) {
        // Lets the message fragment push its count here so the bottom-bar icon stays in step with
        // it.
        changeMessageStatus(count);
    }
}
