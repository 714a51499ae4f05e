/*
 * Lets the user change the account password using three fields: the old password, the new one and
 * a repeat of the new one. A MyTextWatcher on each field trims spaces at its ends, toggles that
 * field's clear icon, and enables the complete button once all fields are filled. Tapping complete
 * validates the input and passes MD5 hashes to UpdatePwdPresenter. The presenter answers through
 * updatePwdSuc or updatePwdError.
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
import com.dorrivex.mgccar.personal.iview.IUpdatePwdView;
import com.dorrivex.mgccar.personal.presenter.UpdatePwdPresenter;
import com.dorrivex.mgccar.util.MD5Util;
import com.dorrivex.mgccar.util.ToastUtil;

public class UpdatePwdActivity extends BaseCompatActivity implements IUpdatePwdView {


    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_new_pwd1)
    EditText editNewPwd1;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.edit_old_password_clear)
    ImageView editOldPasswordClear;
    @BindView(R.id.edit_new_password_clear)
    ImageView editNewPasswordClear;
    @BindView(R.id.edit_new_password1_clear)
    ImageView editNewPassword1Clear;
    private String old_pwd, new_pwd, sub_pwd;

    public UpdatePwdPresenter updatePwdPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("修改密码");
    }

    @Override
    protected void initData() {
        super.initData();
        bindListener();
        updatePwdPresenter = new UpdatePwdPresenter(this);
        addPresenter(updatePwdPresenter);
    }


    /**
     * The activity itself is the click listener, so the button and the three clear icons all end
     * up in onSingleClick.
     */
    private void bindListener() {
        btnComplete.setOnClickListener(this);
        editOldPwd.addTextChangedListener(new MyTextWatcher(editOldPwd, editOldPasswordClear));
        editNewPwd.addTextChangedListener(new MyTextWatcher(editNewPwd, editNewPasswordClear));
        editNewPwd1.addTextChangedListener(new MyTextWatcher(editNewPwd1, editNewPassword1Clear));
        editNewPassword1Clear.setOnClickListener(this);
        editNewPasswordClear.setOnClickListener(this);
        editOldPasswordClear.setOnClickListener(this);
    }

    /**
     * Each clear icon empties only its own field. Setting null text fires that field's watcher,
     * which hides the icon and disables the button.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.edit_old_password_clear:
                editOldPwd.setText(null);
                break;
            case R.id.edit_new_password_clear:
                editNewPwd.setText(null);
                break;
            case R.id.edit_new_password1_clear:
                editNewPwd1.setText(null);
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.btn_complete:
                complateUpdate();
                break;
            default:
                break;

        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. For example,
     * new "xyz789" with repeat "xyz788" stops at the mismatch message before any length test.
     */
    private void complateUpdate() {
        old_pwd = editOldPwd.getText().toString();
        new_pwd = editNewPwd.getText().toString();
        sub_pwd = editNewPwd1.getText().toString();
        if (TextUtils.isEmpty(old_pwd)) {
            ToastUtil.showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(new_pwd)) {
            ToastUtil.showToast("请输入新密码");
        } else if (TextUtils.isEmpty(sub_pwd)) {
            ToastUtil.showToast("请再次输入新密码");
        } else if (!new_pwd.equals(sub_pwd)) {
            ToastUtil.showToast("新密码输入不一致");
        } else if (new_pwd.length() >= 6 && sub_pwd.length() >= 6 && old_pwd.length() >= 6) {
            // Each value is passed as its MD5 hash, never as plain text, along with the constant
            // 1.
            updatePwdPresenter.updatePwd(MD5Util.MD5Encode(old_pwd), MD5Util.MD5Encode(new_pwd), MD5Util.MD5Encode(sub_pwd), 1);
        } else {
            ToastUtil.showToast("密码应为6~16位");
        }
    }


    /**
     * The server message is ignored in favour of a fixed toast. Then the saved account is cleared
     * before the user is sent to login.
     */
    @Override
    public void updatePwdSuc(String msg) {
        ToastUtil.showToast("密码修改成功");
        SPUtil.clearAccount();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP drops activities above an existing LoginActivity. This screen finishes first
        // so it does not stay behind the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        startActivity(intent);
    }

    @Override
    public void updatePwdError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    /**
     * One watcher per field, each holding its own field and icon, but every instance reads all
     * three fields to set the button state.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private ImageView btnClear;

        public MyTextWatcher(EditText et, ImageView btn) {
            editText = et;
            btnClear = btn;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing " abc" becomes "abc" with the cursor at 3. setText calls afterTextChanged
            // again, but the trimmed text skips this branch.
            if (editText != null && (editText.getText().toString().endsWith(" ") || editText.getText().toString().startsWith(" "))) {
                editText.setText(editText.getText().toString().trim());
                editText.setSelection(editText.getText().length());

            }
            // INVISIBLE keeps the icon's space, so the layout does not shift as it toggles.
            if (editText != null && btnClear != null) {
                if (TextUtils.isEmpty(editText.getText())) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
            // Only the repeat field's length is checked here. A five-character repeat keeps the
            // button disabled and six enables it; the other lengths are left to complateUpdate.
            if (!TextUtils.isEmpty(editOldPwd.getText()) && !TextUtils.isEmpty(editNewPwd.getText())
                    && !TextUtils.isEmpty(editNewPwd1.getText())) {
                if (editNewPwd1.getText().length() > 5) {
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
