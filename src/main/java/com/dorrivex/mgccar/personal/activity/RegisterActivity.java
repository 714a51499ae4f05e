/*
 * Runs a phone-number registration screen. It loads an image captcha on start. Once an image code
 * and an 11-character phone number are entered, the user can request an SMS code, and a successful
 * send starts a 60-second countdown on the code button. Registration submits the phone number, the
 * MD5 of the password and the SMS code to the register presenter. The three presenters report back
 * through the view interfaces this activity implements. The countdown shares the count field and
 * the Disposable kept at key 0 of sparseArray with MyTextWatcher, which re-enables the code button
 * only while count is at 60 or 0.
 */
package com.dorrivex.mgccar.personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.CaptchaResponse;
import com.dorrivex.mgccar.personal.iview.IImageVerifyCodeView;
import com.dorrivex.mgccar.personal.iview.IRegisterView;
import com.dorrivex.mgccar.personal.iview.ISendVerifyCodeView;
import com.dorrivex.mgccar.personal.presenter.ImageVerifyCodePresent;
import com.dorrivex.mgccar.personal.presenter.RegisterPresenter;
import com.dorrivex.mgccar.personal.presenter.SendVerifyCodePresenter;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.LogUtil;
import com.dorrivex.mgccar.util.MD5Util;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseCompatActivity implements IRegisterView, ISendVerifyCodeView, IImageVerifyCodeView {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_captcha)
    EditText editCaptcha;
    @BindView(R.id.btn_captcha)
    TextView btnCaptcha;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.edit_phone_clear)
    ImageView editPhoneClear;
    @BindView(R.id.edit_pwd_clear)
    ImageView editPwdClear;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.iv_refer_captcha)
    ImageView ivReferCaptcha;

    private RegisterPresenter presenter;
    private SendVerifyCodePresenter sendVerifyCodePresenter;
    private ImageVerifyCodePresent imageVerifyCodePresent;
    /**
     * Last values read from the inputs by sendVerifyCode and clickRegister; they are overwritten
     * on every click.
     */
    String registerPhone;
    String captCha;
    String registerPwd;

    /**
     * Holds at most one entry, the running countdown subscription under key 0. It is replaced on
     * each successful send, and disposed and removed when the countdown ends or the activity is
     * destroyed.
     */
    SparseArray<Disposable> sparseArray;

    /**
     * Seconds left on the SMS-code countdown. MyTextWatcher treats 60 (not started) and 0
     * (finished) as idle.
     */
    int count = 60;//倒计时时间是60S

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("注册");
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new RegisterPresenter(this);
        sendVerifyCodePresenter = new SendVerifyCodePresenter(this);
        imageVerifyCodePresent = new ImageVerifyCodePresent(this);
        // The code button starts disabled, and MyTextWatcher enables it once the phone field holds
        // exactly 11 characters.
        btnCaptcha.setEnabled(false);
        addPresenter(presenter, sendVerifyCodePresenter, imageVerifyCodePresent);
        bindListener();
        // Created before any send can succeed, because sendVerifyCodeSuc reads it without a null
        // check.
        sparseArray = new SparseArray<>();
        // Fetches the first image captcha; the result arrives in getImageVerifyCodeSuccess or
        // getImageVerifyCodeError.
        imageVerifyCodePresent.getImageVerifyCode();
    }

    private void bindListener() {
        btnRegister.setOnClickListener(this);
        btnCaptcha.setOnClickListener(this);
        editPhoneClear.setOnClickListener(this);
        editPwdClear.setOnClickListener(this);
        ivReferCaptcha.setOnClickListener(this);
        editPhone.addTextChangedListener(new MyTextWatcher(editPhone, editPhoneClear));
        editPwd.addTextChangedListener(new MyTextWatcher(editPwd, editPwdClear));
    }

    @Override
    public void sendVerifyCodeSuc() {
        ToastUtil.showToast("发送成功");
        count = 60;//发送验证码成功时，开始倒计时
        btnCaptcha.setEnabled(false);
        btnCaptcha.setText(String.valueOf(count + "s"));
        // Stops a countdown that is still running, so that two timers never decrement count
        // together.
        if (sparseArray.get(0) != null) {
            sparseArray.get(0).dispose();
        }
        // interval emits at once and then every second, and each tick decrements before it updates
        // the label. So the label reads 60s, then 59s on the first tick, and the 60th tick, about
        // 59 seconds later, brings count to 0.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())  //后台计时
                .observeOn(AndroidSchedulers.mainThread())  //在主线程显示
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        count--;
                        LogUtil.logE(">>>>倒计时>count" + count);
                        // At zero the label goes back to its normal text and the button is enabled
                        // again. The subscription disposes itself and leaves sparseArray, so
                        // onDestroy finds nothing left to dispose.
                        if (count == 0) {
                            btnCaptcha.setText(R.string.get_captcha);
                            if (!btnCaptcha.isEnabled()) {
                                btnCaptcha.setEnabled(true);
                            }
                            if (sparseArray.size() > 0) {
                                sparseArray.get(0).dispose();
                                sparseArray.remove(0);
                            }
                        } else {
                            btnCaptcha.setText(String.valueOf(count + "s"));
                        }
                    }
                });
        sparseArray.put(0, disposable);
    }

    @Override
    public void sendVerifyCodeError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void registerSuc() {
        closeLoadingDialog();
        ToastUtil.showToast("注册成功");
        finish();
    }

    @Override
    public void registerError(String errorMsg) {
        closeLoadingDialog();
        // When the device is offline, a generic network message replaces the server's error text.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                // The input method is hidden after finish, which covers a keyboard that was open
                // when the back icon was tapped.
                finish();
                hideInputMethodManager();
                break;
            case R.id.btn_register://注册
                clickRegister();
                break;
            case R.id.btn_captcha://获取验证码
                sendVerifyCode();
                break;
            case R.id.edit_phone_clear:
                // Clearing the text fires MyTextWatcher, which hides this clear icon and rechecks
                // both buttons.
                editPhone.setText(null);
                break;
            case R.id.edit_pwd_clear:
                editPwd.setText(null);
                break;
            case R.id.iv_refer_captcha:
                imageVerifyCodePresent.getImageVerifyCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // The phone number is trimmed but the image code is sent as typed.
        registerPhone = editPhone.getText().toString().trim();
        String imageCode = etCaptcha.getText().toString();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtil.showToast("请输入图文验证码！");
            return;
        }

        // Only empty input and input shorter than 11 characters are rejected here. The watcher
        // already keeps the button disabled unless the length is exactly 11.
        if (TextUtils.isEmpty(registerPhone) || registerPhone.length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        // A new image captcha is requested with every send attempt, so the user sees a fresh image
        // whatever the SMS result.
        imageVerifyCodePresent.getImageVerifyCode();
        sendVerifyCodePresenter.sendVerifyCode(registerPhone, 2, imageCode);
    }

    /**
     * 注册
     */
    private void clickRegister() {
        // The checks run in the order phone, SMS code, password, and the first failure shows a
        // toast and stops.
        registerPhone = editPhone.getText().toString().trim();
        captCha = editCaptcha.getText().toString().trim();
        registerPwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(registerPhone) || registerPhone.length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(captCha)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // Only the 6-character minimum is enforced in this method.
        if (TextUtils.isEmpty(registerPwd) || registerPwd.length() < 6) {
            ToastUtil.showToast("请输入6~16位密码");
            return;
        }
        // The loading dialog opened here is closed in registerSuc or registerError.
        showLoadingDialog();
        // Only the MD5 string of the password leaves this method.
        presenter.register(registerPhone, MD5Util.string2MD5(registerPwd), captCha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields are bound here, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getImageVerifyCodeSuccess(CaptchaResponse response) {
        // A null response is ignored and the current image stays. Otherwise the captcha URL is
        // loaded with R.drawable.image as the placeholder.
        if (response != null) {
            GlideLoader.loadImage(response.getImage_url(), ivCaptcha, R.drawable.image);
        }
    }

    @Override
    public void getImageVerifyCodeError(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so that it no longer updates btnCaptcha after the screen is
        // gone.
        if (sparseArray.size() > 0) {
            sparseArray.get(0).dispose();
            sparseArray.remove(0);
        }
    }

    /**
     * Both the phone and the password fields use this watcher. Each instance trims its own field
     * and shows or hides its own clear icon. Every instance also recomputes the code button and
     * the register button from the phone and password fields together.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private ImageView btnClear;

        public MyTextWatcher(EditText editText, ImageView btnClear) {
            this.editText = editText;
            this.btnClear = btnClear;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Leading or trailing spaces are stripped, and the cursor moves to the end. The
            // setText fires this callback once more, but the trimmed text matches neither test, so
            // it does not loop.
            if (editText != null && (editText.getText().toString().endsWith(" ") || editText.getText().toString().startsWith(" "))) {
                editText.setText(editText.getText().toString().trim());
                editText.setSelection(editText.getText().length());
            }
            if (editText != null && btnClear != null) {
                if (TextUtils.isEmpty(editText.getText())) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
            // For example, typing the 11th digit while count is 60 enables the code button, but
            // during a countdown at 30 it stays disabled. Any length other than 11 disables it,
            // even mid-countdown.
            if (editPhone.getText().toString().length() == 11) { //手机号长度有11位数字
                if (!btnCaptcha.isEnabled() && (count == 60 || count == 0)) {//不是可点击状态
                    btnCaptcha.setEnabled(true);
                }
            } else {
                if (btnCaptcha.isEnabled()) {//可点击状态
                    btnCaptcha.setEnabled(false);
                }
            }

            // The register button is enabled only when the phone field is non-empty and the
            // password has at least 6 characters. For example, "12345" leaves it disabled and
            // "123456" enables it, and the background drawable changes to match.
            if (!TextUtils.isEmpty(editPhone.getText()) && !TextUtils.isEmpty(editPwd.getText())) {
                if (editPwd.getText().length() > 5) {
                    btnRegister.setEnabled(true);
                    btnRegister.setBackgroundResource(R.drawable.forget_pawd);
                } else {
                    btnRegister.setEnabled(false);
                    btnRegister.setBackgroundResource(R.drawable.forget_pawd01);
                }
            } else {
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundResource(R.drawable.forget_pawd01);
            }
        }
    }
}
