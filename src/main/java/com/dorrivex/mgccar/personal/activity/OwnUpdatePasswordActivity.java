/*
 * Password change screen with a new-password field, a repeat field, a clear icon for each, and a
 * complete button. A text watcher on each field strips leading and trailing spaces, shows or hides
 * that field's clear icon, and enables the button only when both fields are filled and the repeat
 * holds at least 6 characters. complateUpdate checks the values again and, when both are equal and
 * at least 6 long, passes their MD5 hashes and the constant 2 to the presenter. The presenter
 * reports through updatePwdSucceed, which clears the saved account and opens login, or through
 * updatePwdError.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IOwnUpdatePasswordView;
import com.dorrivex.mgccar.personal.presenter.OwnUpdatePasswordPresenter;
import com.dorrivex.mgccar.util.MD5Util;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;

/**
 * 修改密码
 */

public class OwnUpdatePasswordActivity extends BaseCompatActivity implements IOwnUpdatePasswordView {

    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_old_password_clear)
    ImageView editOldPasswordClear;
    @BindView(R.id.edit_again_pwd)
    EditText editAgainPwd;
    @BindView(R.id.edit_new_password_clear)
    ImageView editNewPasswordClear;
    @BindView(R.id.btn_complete)
    TextView btnComplete;

    OwnUpdatePasswordPresenter ownUpdatePasswordPresenter;

    /**
     * Trimmed new password, refreshed on each complete click.
     */
    String password;//密码

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("修改密码");
    }

    /**
     * Trimmed repeat entry, refreshed together with password.
     */
    String againPassword;//再次输入密码
    String old_pwd = "";

    @Override
    protected void initData() {
        super.initData();
        // Listeners are attached before the presenter exists, but a click that reaches the
        // presenter is only possible after initData returns.
        bindListener();
        ownUpdatePasswordPresenter = new OwnUpdatePasswordPresenter(this);
        addPresenter(ownUpdatePasswordPresenter);
    }


    private void bindListener() {
        btnComplete.setOnClickListener(this);
        // Despite their names, editOldPasswordClear serves the new-password field and
        // editNewPasswordClear serves the repeat field.
        editNewPwd.addTextChangedListener(new MyTextWatcher(editNewPwd, editOldPasswordClear));
        editAgainPwd.addTextChangedListener(new MyTextWatcher(editAgainPwd, editNewPasswordClear));
        editNewPasswordClear.setOnClickListener(this);
        editOldPasswordClear.setOnClickListener(this);
    }

    /**
     * The network is checked again on success; when offline, only a toast is shown, and the
     * account stays saved and the screen stays open.
     */
    @Override
    public void updatePwdSucceed() {
        //执行修改密码请求成功
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast("密码修改成功");
            //清除保存的帐号
            SPUtil.clearAccount();
            //跳转到登录
            startActivity(new Intent(this, LoginActivity.class));//跳转到登陆页
            // Finishing here keeps this screen out of the back stack behind the login screen.
            finish();

        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void updatePwdError(String error) {
        //执行修改密码请求失败
        if (NetworkUtil.isNetworkConnected(this)) {
            // The loading dialog is closed only when connected; the offline branch leaves it as it
            // is.
            closeLoadingDialog();
            ToastUtil.showToast(error);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_own_update_pad;
    }

    /**
     * 点击事件
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.btn_complete:
                //执行判断
                complateUpdate();
                break;
            case R.id.edit_old_password_clear:
                // Emptying the field fires its watcher, which hides the icon and disables the
                // complete button.
                editNewPwd.setText(null);
                break;
            case R.id.edit_new_password_clear:
                editAgainPwd.setText(null);
                break;
        }
    }

    /**
     * 修改密码较验
     */
    private void complateUpdate() {
        // Trimmed values are checked, although the watchers already strip edge spaces while
        // typing.
        password = editNewPwd.getText().toString().trim();//获取输入的密码
        againPassword = editAgainPwd.getText().toString().trim();//获取再次输入的密码
        //较验的时候过滤掉前后空格
        //判断新密码
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
        } else if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.showToast("请再次输入密码");
        } else if (password.length() >= 6 && againPassword.length() >= 6) {
            //两次输入都不少于6位
            if (!password.equals(againPassword)) {
                // Equality is tested only after both values pass the length check; when they
                // match, both hashes are equal and go to UpdatePassword together with the constant
                // 2.
                ToastUtil.showToast("输入密码不一致");

            } else {
                //调用接口修改密码
                ownUpdatePasswordPresenter.UpdatePassword(MD5Util.MD5Encode(password), MD5Util.MD5Encode(againPassword), 2);
            }
        } else {
            // Reached when either value is shorter than 6, e.g. a new password of "abc12" (5
            // characters); no upper limit is checked.
            ToastUtil.showToast("密码应为6~16位");
        }
    }

    /**
     * EditText监听
     */
    private class MyTextWatcher implements TextWatcher {
        /**
         * The field being watched; the watcher also reads both password fields directly.
         */
        private EditText editText;
        private ImageView btnClear;

        public MyTextWatcher(EditText editText, ImageView btnClear) {
            this.editText = editText;
            this.btnClear = btnClear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edge space is trimmed away, e.g. "ab " becomes "ab", while inner spaces stay, so
            // "a b" is kept. setText re-runs this method, but the second pass finds no edge space
            // and stops, and the cursor is then moved to the end.
            if (editText != null && (editText.getText().toString().endsWith(" ") || editText.getText().toString().startsWith(" "))) {
                editText.setText(editText.getText().toString().trim());
                // 保持光标在文字的末端
                editText.setSelection(editText.getText().length());
            }
            // The icon becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (editText != null && btnClear != null) {
                if (TextUtils.isEmpty(editText.getText())) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
            // The button state depends on both fields whichever one changed, but only the repeat's
            // length is tested. A new password "abc" with a repeat "abcdef" enables the button,
            // and complateUpdate then rejects the pair on length.
            if (!TextUtils.isEmpty(editNewPwd.getText()) && !TextUtils.isEmpty(editAgainPwd.getText())) {
                if (editAgainPwd.getText().length() > 5) {
                    btnComplete.setEnabled(true);
                    btnComplete.setBackgroundResource(R.drawable.forget_pawd);
                } else {
                    btnComplete.setEnabled(false);
                    btnComplete.setBackgroundResource(R.drawable.forget_pawd01);
                }
            } else {
                btnComplete.setEnabled(false);
                btnComplete.setBackgroundResource(R.drawable.forget_pawd01);
            }
        }
    }
}
