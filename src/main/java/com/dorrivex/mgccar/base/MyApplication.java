/*
 * The application object sets up app-wide libraries at startup and holds shared state: a static
 * instance reference, a static list of open activities, and login and version data cached from
 * JSON in SPUtil. onCreate first stores the instance, then initialises toasts and starts the
 * network client on an IO thread. It then configures Realm, GalleryFinal and the X5 web core.
 * Last, it wipes cached Realm tables and preferences when the installed version code is newer than
 * the stored one or no valid login is saved. exitApp clears a smaller set of tables plus the
 * account data.
 */
package com.dorrivex.mgccar.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.utils.Utils;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.BuildConfig;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.api.ApiRequest;
import com.dorrivex.mgccar.model.ApplyMaterialBean;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DataBean;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.PigeonholeMaterialBean;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.RequestpayoutMaterialBean;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.GalleryGlideLoader;
import com.dorrivex.mgccar.util.LogUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.realm.Migration;
import com.dorrivex.mgccar.util.realm.MyModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.LinkedList;

public class MyApplication extends MultiDexApplication {


    /**
     * Assigned at the start of onCreate; null before that.
     */
    public static MyApplication application;
    /**
     * A static list shared by all activities, which must call addActivity and removeActivity
     * themselves. quitActivity finishes every entry and empties the list.
     */
    public static LinkedList<Activity> activityLinkedList = new LinkedList<Activity>();
    /**
     * Filled by every getLoginInfo call and by setLoginInfo.
     */
    public LoginInfo loginInfo;

    public static MyApplication getApplication() {
        return application;
    }

    static {
        // The static initializer runs when the class loads, before any SmartRefreshLayout is
        // built, so every refresh layout gets a classic header with white and dark grey primary
        // colours.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The default footer is a classic footer with its icon set to size 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup so getApplication() returns this instance to code that
        // runs during it.
        application = this;

        ToastUtil.init(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        // The Retrofit setup runs on the IO scheduler so onCreate does not block on it; errors are
        // only printed.
        Observable.just(1).observeOn(Schedulers.io()).subscribe(integer -> ApiRequest.getInstance().initRxJavaRetrofit(getApplicationContext(), BuildConfig.isDebug, "com.dorrivex.mgccar"),
                throwable -> throwable.printStackTrace());

        MobclickAgent.setDebugMode(BuildConfig.isDebug);

        // Realm
        Realm.init(this);
        // The schema version and Migration go together: any change to Realm model classes needs a
        // higher schemaVersion and a matching migration step.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("dorrivex.mgccar.realm")
                .schemaVersion(5)
                .modules(new MyModule())
                .migration(new Migration())
                .build();
        // Realm.getDefaultInstance() below and in exitApp relies on this default configuration.
        Realm.setDefaultConfiguration(config);

        // GalleryFinal
        initGalleryFinal(this);

        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，true表示x5內核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("testtest", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("testtest", " =========  onCoreInitFinished  ======= ");
            }
        };

        //x5內核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().
                    getPackageInfo(getApplicationContext().getPackageName(), 0);
            int localVersion = packageInfo.versionCode;
            // The default of 0 makes a first install always take the wipe branch.
            int oldVersion = SPUtil.getInt("oldVersion", 0);
            LoginInfo loginInfo = getLoginInfo();

            // The wipe runs when the stored version is older, for example 3 stored against 4
            // installed, or when no login is saved or its id is 0.
            if (oldVersion < localVersion || null == loginInfo || loginInfo.id == 0) {
                Realm realm = Realm.getDefaultInstance();
                // The deletes run asynchronously, so the preference changes below happen without
                // waiting for them.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm real) {
                        real.where(CityEntity.class).findAll().deleteAllFromRealm();
                        real.where(Attachment.class).findAll().deleteAllFromRealm();
                        real.where(BrandCarItem.class).findAll().deleteAllFromRealm();
                        real.where(SeriesCarItem.class).findAll().deleteAllFromRealm();
                        real.where(ProvinceEntity.class).findAll().deleteAllFromRealm();
                        real.where(DistrictEntity.class).findAll().deleteAllFromRealm();
                        real.where(PolicyListBean.class).findAll().deleteAllFromRealm();
                        real.where(ApplyMaterialBean.class).findAll().deleteAllFromRealm();
                        real.where(PigeonholeMaterialBean.class).findAll().deleteAllFromRealm();
                        real.where(DataBean.class).findAll().deleteAllFromRealm();
                        real.where(RequestpayoutMaterialBean.class).findAll().deleteAllFromRealm();
                    }
                });
                // Preferences are cleared, then the current version is written back. The next
                // start with the same version and a saved login therefore skips this block.
                SPUtil.clear();
                SPUtil.putInt("oldVersion", localVersion);
                SPUtil.putString("login_account", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * GalleryFinal gets default function options, a Glide-based image loader, the teal theme and
     * no animations. Edited and captured photos go in Constant.PHOTO_DIRECTORY on external
     * storage.
     */
    private void initGalleryFinal(Context context) {
        //设置功能选项
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .build();

        //配置imageloader
        ImageLoader imageloader = new GalleryGlideLoader(context);

        //配置主题
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageloader, ThemeConfig.TEAL)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .setEditPhotoCacheFolder(new File(Environment.getExternalStorageDirectory() + File.separator + Constant.PHOTO_DIRECTORY))
                .setTakePhotoFolder(new File(Environment.getExternalStorageDirectory() + File.separator + Constant.PHOTO_DIRECTORY))
                .build();

        //初始化
        GalleryFinal.init(coreConfig);
    }

    /**
     * Unlike the startup wipe, brand, series, province and district rows are kept here. Only
     * user-related tables are deleted, then account preferences and the gallery first-use flag are
     * cleared.
     */
    public void exitApp() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm real) {
                real.where(CityEntity.class).findAll().deleteAllFromRealm();
                real.where(Attachment.class).findAll().deleteAllFromRealm();
                real.where(PolicyListBean.class).findAll().deleteAllFromRealm();
                real.where(ApplyMaterialBean.class).findAll().deleteAllFromRealm();
                real.where(PigeonholeMaterialBean.class).findAll().deleteAllFromRealm();
                real.where(DataBean.class).findAll().deleteAllFromRealm();
                real.where(RequestpayoutMaterialBean.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
        SPUtil.clearAccount();
        Utils.clearGalleryFirstFlag(getApplicationContext());
    }


    public void initCrash() {
        // Installs the crash handler returned by UnCrashHandler.getInstance for this application.
        UnCrashHandler catchExcep = UnCrashHandler.getInstance(this);
        catchExcep.init();
    }

    /**
     * 添加Activity到容器中
     */
    public static void addActivity(Activity activity) {
        activityLinkedList.add(activity);
    }

    /**
     * 移除退出的Activity到容器中
     */
    public static void removeActivity(Activity activity) {
        // LinkedList.remove drops the first matching entry; any exception is only logged.
        try {
            activityLinkedList.remove(activity);
        } catch (Exception e) {
            LogUtil.logE(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 关闭Activity列表中的所有Activity
     */

    public static void quitActivity() {
        try {
            // Finishes each non-null activity, then empties the list. An exception part-way leaves
            // the rest unfinished and the list uncleared, and is only logged.
            for (Activity activity : activityLinkedList) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activityLinkedList.clear();
        } catch (Exception e) {
            LogUtil.logE(e.getMessage());
            e.printStackTrace();
        }
    }
    // TODO:版本更新信息
    public CheckVersionDetailResponse checkVersionDetailResponse;

    public CheckVersionDetailResponse getVersionInfo() {
        // The version JSON is parsed once from the "version_code" preference and then served from
        // the field. While the preference is missing the field stays null, so later calls try
        // again.
        if (checkVersionDetailResponse == null)
            checkVersionDetailResponse = JSON.parseObject(SPUtil.getString("version_code", null), CheckVersionDetailResponse.class);
        return checkVersionDetailResponse;
    }

    // TODO:登录信息
    public LoginInfo getLoginInfo() {
        // The login JSON is re-read from preferences on every call and overwrites the field.
        // setLoginInfo only changes memory and does not persist anything.
        return loginInfo = JSON.parseObject(SPUtil.getString("login_account", null), LoginInfo.class);
    }
    public void setLoginInfo(LoginInfo loginInfo){
        this.loginInfo = loginInfo;
    }


}
