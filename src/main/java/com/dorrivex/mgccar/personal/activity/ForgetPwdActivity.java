/*
 * Password-reset screen: the user enters a phone number, requests a verification code, types the
 * new password twice and submits. SendVerifyCodePresenter and ForgetPasswordPresenter make the
 * requests and call back into the matching success and error methods. A successful code send
 * starts a 60-second countdown on the code button, and its Disposable is kept in sparseArray under
 * key 0 so a resend or onDestroy can stop it. Text watchers trim spaces, show the clear icons and
 * enable the complete button. A successful reset returns to LoginActivity.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.personal.iview.IForgetPasswordView;
import com.dorrivex.mgccar.personal.iview.ISendVerifyCodeView;
import com.dorrivex.mgccar.personal.presenter.ForgetPasswordPresenter;
import com.dorrivex.mgccar.personal.presenter.SendVerifyCodePresenter;
import com.dorrivex.mgccar.util.LogUtil;
import com.dorrivex.mgccar.util.MD5Util;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

//忘记密码
public class ForgetPwdActivity extends BaseCompatActivity implements IForgetPasswordView, ISendVerifyCodeView {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_captcha)
    EditText editCaptcha;
    @BindView(R.id.btn_captcha)
    TextView btnCaptcha;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_pwd_clear)
    ImageView editPwdClear;
    @BindView(R.id.edit_new_pwd1)
    EditText editNewPwd1;
    @BindView(R.id.edit_pwd_clear1)
    ImageView editPwdClear1;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.edit_phoneclear)
    ImageView editPhoneclear;
    String new_pwd, sub_pwd, phone, captcha;
    /**
     * Holds at most one countdown, always under key 0.
     */
    SparseArray<Disposable> sparseArray;//存储计时器
    public ForgetPasswordPresenter forgetPasswordPresenter;//忘记密码
    private SendVerifyCodePresenter sendVerifyCodePresenter;// 发送验证码
    /**
     * Seconds left on the countdown; reset to 60 on each successful code send.
     */
    int count = 60;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("忘记密码");
    }

    @Override
    protected void initData() {
        super.initData();
        editPhoneclear.setOnClickListener(this);
        editPwdClear1.setOnClickListener(this);
        editPwdClear.setOnClickListener(this);

        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        sendVerifyCodePresenter = new SendVerifyCodePresenter(this);
        addPresenter(forgetPasswordPresenter, sendVerifyCodePresenter);
        editPhone.addTextChangedListener(new MyTextWatcher(editPhone, editPhoneclear));
        editNewPwd.addTextChangedListener(new MyTextWatcher(editNewPwd, editPwdClear));
        editNewPwd1.addTextChangedListener(new MyTextWatcher(editNewPwd1, editPwdClear1));

        sparseArray = new SparseArray<>();
        btnCaptcha.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
    }

    @Override
    public void forgetPasswordSuc() {
        ToastUtil.showToast("修改成功");
        Intent intent1 = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // cleared.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        startActivity(intent1);
    }

    @Override
    public void forgetPasswordError(String errorMsg) {
        // The server message is shown only when a network is connected; otherwise a generic
        // network message replaces it.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void sendVerifyCodeSuc() {
        ToastUtil.showToast("发送成功");
        count = 60;
        btnCaptcha.setText(count + "s");
        // Any running countdown is stopped first, so two timers never decrement count together.
        if (sparseArray.get(0) != null) {
            sparseArray.get(0).dispose();
        }
        // The first tick fires immediately, so count drops from 60 to 59 at once. The 60th tick,
        // about 59 s later, brings it to 0, which resets the label, re-enables the button and
        // disposes of the timer.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    count--;
                    LogUtil.logE(">>>>倒计时>count" + count);
                    if (count == 0) {
                        btnCaptcha.setText(R.string.get_captcha);
                        btnCaptcha.setEnabled(true);
                        // The tick reads its own Disposable back from key 0, where it is put right
                        // after subscribe.
                        if (sparseArray.size() > 0) {
                            sparseArray.get(0).dispose();
                            sparseArray.remove(0);
                        }
                    } else {
                        // The button stays disabled for as long as the count is above zero.
                        btnCaptcha.setEnabled(false);
                        btnCaptcha.setText(count + "s");
                    }
                });
        sparseArray.put(0, disposable);
    }

    @Override
    public void sendVerifyCodeError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.edit_phoneclear:
                editPhone.setText(null);
                break;
            case R.id.edit_pwd_clear:
                editNewPwd.setText(null);
                break;
            case R.id.edit_pwd_clear1:
                editNewPwd1.setText(null);
                break;
            case R.id.btn_captcha:
                sendVerifyCode();
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.btn_complete:
                checkData();
                break;
        }
    }

    //发送验证码
    private void sendVerifyCode() {
        phone = editPhone.getText().toString().trim();
        // Only empty or short input is rejected: "1381234" fails, while 11 or more characters are
        // sent.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        sendVerifyCodePresenter.sendVerifyCode(phone, 1, "");
    }

    /**
     * Both passwords are hashed with MD5Util.MD5Encode before they go to the presenter. Phone and
     * code are trimmed here, and the passwords already had any outer spaces removed by the
     * watcher.
     */
    private void checkData() {
        new_pwd = editNewPwd.getText().toString();
        sub_pwd = editNewPwd1.getText().toString();
        phone = editPhone.getText().toString().trim();
        captcha = editCaptcha.getText().toString().trim();
        forgetPasswordPresenter.forgetPassword(MD5Util.MD5Encode(new_pwd), MD5Util.MD5Encode(sub_pwd), phone, captcha);
    }

    /**
     * One instance per field, pairing that field with its clear icon.
     */
    private class MyTextWatcher implements android.text.TextWatcher {

        private EditText editText;
        private ImageView btnClear;

        //MyTextWatcher的构造方法
        public MyTextWatcher(EditText et, ImageView b) {
            editText = et;
            btnClear = b;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        //真正处理的是afterTextChanged（）
        @Override
        public void afterTextChanged(Editable s) {
            if (editText != null) {
                // setText re-enters this watcher. On the second pass no outer space remains, so it
                // stops, and the cursor is moved to the end.
                if (editText.getText().toString().endsWith(" ") || editText.getText().toString().startsWith(" ")) {
                    editText.setText(editText.getText().toString().trim());
                    editText.setSelection(editText.getText().length());
                }
            }

            if (editText != null && btnClear != null) {
                if (TextUtils.isEmpty(editText.getText())) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
            // The complete button is re-evaluated across all three fields whatever field changed.
            // editCaptcha has no watcher, so it plays no part. Example: a confirmation of "abc123"
            // (6 chars) enables the button, but "abc12" does not.
            if (TextUtils.isEmpty(editPhone.getText()) || TextUtils.isEmpty(editNewPwd.getText()) || TextUtils.isEmpty(editNewPwd1.getText())) {
                btnComplete.setEnabled(false);
                btnComplete.setBackgroundResource(R.drawable.forget_pawd01);
            } else {
                String code = editNewPwd1.getText().toString();
                if (code.length() > 5) {
                    btnComplete.setEnabled(true);
                    btnComplete.setBackgroundResource(R.drawable.forget_pawd);
                } else {
                    btnComplete.setEnabled(false);
                    btnComplete.setBackgroundResource(R.drawable.forget_pawd01);
                }
            }


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sparseArray.size() > 0) {
            sparseArray.get(0).dispose();
            sparseArray.remove(0);
        }
    }
}
