/*
 * Shows the about screen and asks the server for a newer app build as soon as its data is
 * initialised. CheckVersionPresenter reports back through checkSuc or checkError, and checkSuc
 * chooses between a forced-update dialog and a dismissible one with a "no remind" checkbox.
 * Cancelling the dismissible dialog stores the remind flag and a version code in SPUtil under
 * "isRemind" and "versionCode", which the next visit reads back. Downloads go through
 * DownloadUtil; on the forced path they first wait for storage permission when it is missing.
 */
package com.dorrivex.mgccar.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.ICheckVersionView;
import com.dorrivex.mgccar.personal.presenter.CheckVersionPresenter;
import com.dorrivex.mgccar.util.DownloadUtil;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomUpdateVersionDialog;
import com.dorrivex.mgccar.widget.UpdateVersionNoRemindDialog;

/**
 * 关于界面，检查版本更新逻辑
 */
public class CheckVersionActivity extends BaseCompatActivity implements ICheckVersionView {
    public static final int TYPE_FROM_PUSH = 300;
    @BindView(R.id.update_info)
    TextView tvUpInfo;
    @BindView(R.id.update_btn)
    TextView tvUpBtn;
    /**
     * Created in checkSuc; the click listener and saveVersionCode use it, so they rely on checkSuc
     * having shown it.
     */
    UpdateVersionNoRemindDialog updateVersionNoRemindDialog;
    private CheckVersionPresenter presenter;
    int version_Code;
    int saveVersion;
    /**
     * True means reminders are on; it is loaded from "isRemind" and flipped by the dialog's
     * checkbox.
     */
    boolean booleanState = true;
    private static final int MSG_NO_WIFI = 2010;
    /**
     * Set from every successful response, so the dismissible dialog's OK button downloads from the
     * latest URL.
     */
    String responUrl = "";

    /**
     * Handles the dismissible dialog: OK starts the download and cancels the dialog, cancel
     * persists the remind state and dismisses it, and the checkbox toggles booleanState.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_update_ok:
                    DownloadUtil.saveApk(getApplicationContext(), responUrl);
                    updateVersionNoRemindDialog.cancel();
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_version;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("关于我们");
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(presenter = new CheckVersionPresenter(this));

        version_Code = SPUtil.getInt("versionCode", 0);
        booleanState = SPUtil.getBoolean("isRemind", true);
        // The installed version shown is a fixed string and does not depend on the server reply.
        tvUpInfo.setText(getString(R.string.self_update_unavailable, "1.6.3.8"));
        //一进入界面请求后台获取最新版本号
        presenter.checkVersion();
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){
            case  R.id.iv_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void checkSuc(CheckVersionDetailResponse response) {
        responUrl = response.url;
        // Only server builds above 1303 lead to a prompt: version_code 1303 shows nothing, while
        // 1304 goes on to the force_update check.
        if (response.version_code > 1303) {
            // force_update 1 uses the forced dialog, whose one button downloads; any other value
            // uses the dismissible dialog.
            if (response.force_update == 1) {
                new CustomUpdateVersionDialog.Builder(this)
                        .setDialogTitle(getString(R.string.dialog_self_update_title, response.version))
                        .setDialogContent(getString(R.string.dialog_self_update_msg, response.detail))
                        .setPositiveButton((dialog, which) -> {
                            // Without storage permission, the URL is kept in url and permission is
                            // requested with code 100, so onRequestPermissionsResult can start the
                            // download once it is granted.
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                url = response.url;
                                ActivityCompat.requestPermissions(CheckVersionActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                ToastUtil.showToast("请打开存储权限！");
                            } else {
                                DownloadUtil.saveApk(this, response.url);
                                url = response.url;
                            }
                        })
                        .create();
            } else {
                // With reminders on, the dialog appears only when saveVersion is below the server
                // code, so a saved 1305 against a server 1305 stays silent; with reminders off it
                // is shown regardless.
                if (booleanState) {
                    if (saveVersion < response.version_code) {
                        String strTitle = getString(R.string.dialog_self_update_title, response.version);
                        String strContent = getString(R.string.dialog_self_update_msg, response.detail);
                        updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(this, R.style.BaseDialogTheme, strTitle, strContent, booleanState, onClickListener);
                        updateVersionNoRemindDialog.show();
                    }
                } else {
                    String strTitle = getString(R.string.dialog_self_update_title, response.version);
                    String strContent = getString(R.string.dialog_self_update_msg, response.detail);
                    updateVersionNoRemindDialog = new UpdateVersionNoRemindDialog(this, R.style.BaseDialogTheme, strTitle, strContent, booleanState, onClickListener);
                    updateVersionNoRemindDialog.show();
                }
            }
        }
    }

    private void saveVersionCode() {
        // Stores what initData reads back on the next visit; the checkbox state is saved only
        // here, so ticking it and then pressing OK does not persist it.
        SPUtil.putInt("versionCode", saveVersion);
        SPUtil.putBoolean("isRemind", booleanState);
        updateVersionNoRemindDialog.dismiss();
    }

    /**
     * The new value reaches storage only when the dialog is cancelled.
     */
    private void checkBoxState() {
        if (booleanState)
            booleanState = false;
        else
            booleanState = true;
    }

    /**
     * Bound by CheckVersionActivity_ViewBinding; opens the function details screen and tags it
     * with the about-page origin.
     */
    @OnClick(R.id.tv_function_introduction)
    protected void functionIntroductionClick(){
        Intent intent = new Intent(this, AppFunctionDetailsActivity.class);
        intent.putExtra("key_from_type", AppFunctionDetailsActivity.Companion.getFROM_TYPE_ABOUT());
        startActivity(intent);
    }
    /**
     * Download URL kept across the permission request; empty means no forced download is pending.
     */
    private String url= "";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in checkSuc; an empty result array, as from a cancelled
        // request, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(url)) {
                    DownloadUtil.saveApk(this,url);
                }
            }
        }
    }

    @Override
    public void checkError(String errorMsg) {
        // When online, the presenter's message is shown as is; offline, a generic network message
        // replaces it.
        if (NetworkUtil.isNetworkConnected(CheckVersionActivity.this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }
}
