/*
 * Screen that loads the receiving email address and lets the user edit and save it. initData
 * creates two presenters, one to fetch and one to save, and requests the current address behind
 * the loading dialog. Each success and error callback closes that dialog. The toolbar confirm
 * button validates the field and saves, and a successful save closes the screen.
 */
package com.dorrivex.mgccar.common.activity;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.common.iview.IManagerEditEmail;
import com.dorrivex.mgccar.common.iview.IManagerView;
import com.dorrivex.mgccar.common.presenter.ManagerEditEmialPresenter;
import com.dorrivex.mgccar.common.presenter.ManagerPresenter;
import com.dorrivex.mgccar.model.ManagerModel;
import com.dorrivex.mgccar.util.ToastUtil;
import com.qmaiche.networklib.entity.BaseResponse;

/**
 * 管理：查看并修改接收邮箱
 */
public class ManagerActivity extends BaseCompatActivity implements IManagerView, IManagerEditEmail {

    private EditText etEmail;

    private ManagerEditEmialPresenter editPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manager;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("管理");
        // The base toolbar hook hides nothing by default, so the confirm button is labelled and
        // made visible here.
        tvToolbarConfirm.setText("保存");
        tvToolbarConfirm.setVisibility(View.VISIBLE);
        tvToolbarConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        etEmail = findViewById(R.id.et_email);
        ManagerPresenter presenter = new ManagerPresenter(this);
        editPresenter = new ManagerEditEmialPresenter(this);
        // Registering both presenters makes the base class destroy them in onDestroy.
        addPresenter(presenter, editPresenter);
        showLoadingDialog();
        presenter.getManagerEmail();
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.tv_toolbar_confirm) {
            String email = etEmail.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.showToast("请输入正确的邮箱");
                return;
            }
            hideInputMethodManager();
            showLoadingDialog();
            editPresenter.managerEditEmail(email);
        } else {
            // Other clicks fall through so the toolbar back button still finishes the screen.
            super.onSingleClick(v);
        }
    }

    @Override
    public void getManagerEmailSuccess(ManagerModel response) {
        closeLoadingDialog();
        etEmail.setText(response.getEmail());
    }

    @Override
    public void getManagerEmailError(int errorCode, String errorMsg) {
        closeLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void editEmailSuccess(BaseResponse response, String newManager) {
        closeLoadingDialog();
        ToastUtil.showToast("保存成功");
        // The screen closes only after a successful save. On error it stays open with the text
        // still in the field.
        finish();
    }

    @Override
    public void editEmailError(int errorCode, String errorMsg) {
        closeLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }
}
