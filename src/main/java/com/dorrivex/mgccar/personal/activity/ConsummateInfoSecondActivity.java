/*
 * Collects the user's name and saves it through ConsummateInfoSecondPresenter. initData wires up
 * the presenter and shows the stored avatar. A click on tvSucced validates the input and calls the
 * presenter, which answers through UpdateNameSuc or UpdateNameError. On success the name goes into
 * the shared LoginInfo, the application copy and the saved JSON. The user is then sent to the
 * password screen or the main screen, depending on is_init_password.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IConsummateInfoSecondView;
import com.dorrivex.mgccar.personal.presenter.ConsummateInfoSecondPresenter;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CircleImageView;

/**
 * 完善信息第三步：填写姓名
 */
public class ConsummateInfoSecondActivity extends BaseCompatActivity implements IConsummateInfoSecondView {

    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.tv_line)
    ImageView tvLine;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.tv_line1)
    ImageView tvLine1;
    @BindView(R.id.step3)
    TextView step3;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.bind_no)
    EditText bindNo;
    @BindView(R.id.tv_succed)
    TextView tvSucced;
    @BindView(R.id.rl_step)
    RelativeLayout rlStep;
    @BindView(R.id.ll_step_desc)
    LinearLayout llStepDesc;
    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImg;

    private ConsummateInfoSecondPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Holds the name as submitted, so UpdateNameSuc stores exactly what was sent even if the field
     * is edited while the request is running.
     */
    private String name;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consummate_info_second;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ConsummateInfoSecondPresenter(this);
        addPresenter(presenter);
        loginInfo = MyApplication.getApplication().getLoginInfo();
        // The avatar loads only when login info exists and has a non-empty image_url; otherwise
        // the placeholder from the layout stays.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.image_url)) {
            GlideLoader.loadCircleImage(loginInfo.image_url, ivUserImg, R.drawable.icon_mine_portrai_placeholder);
        }
        // The listener is attached after the presenter is created, so onSingleClick never sees a
        // null presenter.
        tvSucced.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.tv_succed) {
            // Trimming makes input of only spaces count as empty, which shows the prompt instead
            // of sending a request.
            name = bindNo.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入姓名");
            } else {
                // Both presenter callbacks close this dialog, so every request path ends with it
                // dismissed.
                showLoadingDialog();
                presenter.addUserName(name);
            }
        }
    }

    @Override
    public void UpdateNameSuc() {
        closeLoadingDialog();
        // Updates the LoginInfo read in initData, then stores it back in MyApplication and as JSON
        // under "login_account", so both copies carry the new name.
        loginInfo.name = name;
        MyApplication.getApplication().setLoginInfo(loginInfo);
        SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
        // is_init_password equal to 1 routes to OwnUpdatePasswordActivity, and any other value
        // goes to MainActivity. finish removes this screen, so Back does not return to it.
        startActivity(new Intent(this, loginInfo.is_init_password == 1 ? OwnUpdatePasswordActivity.class : MainActivity.class));
        finish();
    }

    @Override
    public void UpdateNameError(String errorMsg) {
        closeLoadingDialog();
        // With a connection the server's errorMsg is shown; without one, a generic network message
        // replaces it.
        ToastUtil.showToast(NetworkUtil.isNetworkConnected(this) ? errorMsg : "网络有问题，请稍后再试");
    }
}
