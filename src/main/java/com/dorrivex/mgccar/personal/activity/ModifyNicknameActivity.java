/*
 * Lets the user edit their name and save it through a presenter. initData registers the presenter
 * and fills the input from the application's login info. The toolbar confirm text triggers
 * validation, which either closes at once when nothing changed or sends the trimmed name. The
 * presenter answers through modifyInfoSuc or modifyInfoError. On success the name is written back
 * into the login info, which is then stored in application state and as JSON in preferences, and
 * result code 1000 is returned.
 */
package com.dorrivex.mgccar.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IPersonalModifyInfoView;
import com.dorrivex.mgccar.personal.presenter.PersonalModifyInfoPresenter;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;

public class ModifyNicknameActivity extends BaseCompatActivity implements IPersonalModifyInfoView {

    @BindView(R.id.et_name)
    EditText etName;

    private PersonalModifyInfoPresenter presenter;
    /**
     * Read in initData, then updated in place and stored back after a successful change.
     */
    private LoginInfo loginInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        setToolbar("修改姓名");
        tvToolbarConfirm.setText("保存");
        tvToolbarConfirm.setVisibility(View.VISIBLE);
        ivToolbarConfirm.setVisibility(View.GONE);

        // The activity itself is the click listener; the confirm id is handled in onSingleClick
        // below.
        tvToolbarConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        presenter = new PersonalModifyInfoPresenter(this);
        addPresenter(presenter);
        presenter.bindContext(this);

        // The login info is dereferenced straight away, so it must be present before this screen
        // opens.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        etName.setText(loginInfo.name);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        } else if (v.getId() == R.id.tv_toolbar_confirm) {
            // Whitespace-only input counts as empty, so "   " shows the prompt and sends nothing.
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                ToastUtil.showToast("请输入姓名");
            } else if (etName.getText().toString().equals(loginInfo.name)) {
                // The caller gets 1000 both here and after a successful save, so it cannot tell
                // the two cases apart.
                setResult(1000);
                finish();
            } else {
                // The dialog opened here is closed in both presenter callbacks.
                showLoadingDialog();
                presenter.modifyName(etName.getText().toString().toString().trim());
            }
        }
    }

    @Override
    public void modifyInfoSuc() {
        closeLoadingDialog();

        loginInfo.name = etName.getText().toString();
        MyApplication.getApplication().setLoginInfo(loginInfo);
        SPUtil.putString("login_account", JSON.toJSONString(loginInfo));

        setResult(1000);
        finish();
    }

    @Override
    public void modifyInfoError(String errorMsg) {
        closeLoadingDialog();
        // Offline, a fixed network message replaces whatever error text the presenter passed.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast("网络有问题，请稍后再试");
        } else {
            ToastUtil.showToast(errorMsg);
        }
    }
}
