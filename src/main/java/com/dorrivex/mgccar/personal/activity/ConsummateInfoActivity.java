/*
 * Lets a signed-in user link their account to a supplier by entering an account string. Typing
 * into bindNo enables tvNext through the TextWatcher callbacks. Tapping it sends the text to
 * consummateInfoPresenter.makeSure, and a successful lookup opens a confirmation dialog naming the
 * supplier. Confirming calls consummateOkPresenter.getOkConsymmate, and its success replaces the
 * app-wide LoginInfo, saves it as JSON under "login_account", picks the next screen from the
 * returned data and finishes this activity. Errors from either presenter are shown as toasts.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dorrivex.mgccar.model.ConsummateInfo;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IConsummateInfoView;
import com.dorrivex.mgccar.personal.iview.IConsummateOkView;
import com.dorrivex.mgccar.personal.presenter.ConsummateInfoPresenter;
import com.dorrivex.mgccar.personal.presenter.ConsummateOkPresenter;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;

/**
 * Acts as the view for both presenters, which report back through the consummateAccount* and
 * ConsummateOk* callbacks, and as the text watcher for bindNo.
 */
public class ConsummateInfoActivity extends BaseCompatActivity implements IConsummateInfoView, IConsummateOkView, TextWatcher {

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
    @BindView(R.id.rl_step)
    RelativeLayout rlStep;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.ll_step_desc)
    LinearLayout llStepDesc;
    @BindView(R.id.bind_no)
    EditText bindNo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * account holds the last submitted text, while the supplier fields are copied from the lookup
     * result in consummateAccountSuc.
     */
    String account;
    String supplierName;
    int supplierId;
    int is_ka;
    private LoginInfo loginInfo;
    public ConsummateInfoPresenter consummateInfoPresenter;
    public ConsummateOkPresenter consummateOkPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consummate_info;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

    }

    @Override
    protected void initData() {

        super.initData();
        // Read here and replaced in ConsummateOkSuc with the account returned after linking.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        // From here on the enabled state and background of tvNext are set only by onTextChanged.
        bindNo.addTextChangedListener(this);
        consummateInfoPresenter = new ConsummateInfoPresenter(this);
        consummateOkPresenter = new ConsummateOkPresenter(this);
        // Both presenters exist before the click listener below is attached, so clickNext and the
        // dialog callback can use them.
        addPresenter(consummateInfoPresenter, consummateOkPresenter);
        tvNext.setOnClickListener(this);

    }

    @Override
    protected void onSingleClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_next) {
            clickNext();
        }
    }

    private void clickNext() {
        // The text is not trimmed, so input of only spaces passes the empty check and is sent to
        // makeSure as is.
        account = bindNo.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入关联账号");
        } else {
            consummateInfoPresenter.makeSure(account);
        }
    }

    @Override
    public void consummateAccountSuc(ConsummateInfo consummateInfo) {
       // Kept in fields, but the confirm button below reads supplier_id and supplier_name directly
       // from consummateInfo and only is_ka from its field.
       supplierName=consummateInfo.supplier_name;
        supplierId=consummateInfo.supplier_id;
        is_ka=consummateInfo.is_ka;
        // Nothing is submitted unless the user presses the positive button; the dialog passes
        // supplier, KA flag, city and company ids to the second presenter.
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogTitle("确定要关联?")
                .setDialogContent(consummateInfo.supplier_name)
                .setPositiveButton((dialog, which) ->   consummateOkPresenter.getOkConsymmate(consummateInfo.supplier_id,consummateInfo.supplier_name,is_ka,consummateInfo.city_id,consummateInfo.company_id)).create();


    }

    @Override
    public void consummateAccountErroe(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void ConsummateOkSuc(LoginInfo response) {
        ToastUtil.showToast("关联成功");
        MyApplication.getApplication().setLoginInfo(response);
        loginInfo = response;
        // Saved under the same key the department screen writes, so the stored login always
        // matches the latest server response.
        SPUtil.putString("login_account", JSON.toJSONString(response));
        // Routing order: department_id 0 goes to department choice; otherwise an empty name goes
        // to the profile step; otherwise is_init_password 1 forces a password change; anything
        // else opens the main screen.
        if(loginInfo.department_id==0){
            Intent intent = new Intent(ConsummateInfoActivity.this, ConsummateInfoSecondChooseDepartmentActivity.class);
            startActivity(intent);
        }else{
            if(TextUtils.isEmpty(loginInfo.name)){
                Intent intent = new Intent(ConsummateInfoActivity.this, ConsummateInfoSecondActivity.class);
                startActivity(intent);
            }else{
                if (loginInfo.is_init_password == 1) {
                    Intent intent = new Intent(ConsummateInfoActivity.this, OwnUpdatePasswordActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ConsummateInfoActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        }
        // Runs on every branch, so Back does not return to the linking form.
        finish();
    }

    @Override
    public void ConsummateOkError(String msg) {
        // If the device is offline, a generic network message replaces the server's error text.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field disables tvNext and swaps its background, so clickNext is normally
        // reached only with some text.
        if (TextUtils.isEmpty(s)) {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.forget_pawd01);

        } else {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.forget_pawd);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
