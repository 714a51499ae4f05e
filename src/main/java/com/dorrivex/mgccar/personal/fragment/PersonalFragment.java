/*
 * Builds the account screen, which shows the signed-in user's avatar and name, shows a management
 * row only when a permission allows it, opens the related account activities on click, and runs
 * logout. User data comes from the LoginInfo held by MyApplication. initData, onResume and
 * onFragmentVisible each copy it into the header views and cache the phone in strPhone. Logout
 * goes through a confirmation dialog to LoginOutPresenter, which was built with this fragment as
 * its ILoginOutView. On success the cached phone is passed to LoginActivity.
 */
package com.dorrivex.mgccar.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.activity.AssociatedAccountActivity;
import com.dorrivex.mgccar.personal.activity.CheckVersionActivity;
import com.dorrivex.mgccar.personal.activity.DivisionalManagementActivity;
import com.dorrivex.mgccar.personal.activity.LoginActivity;
import com.dorrivex.mgccar.personal.activity.PersonalBasicInfoActivity;
import com.dorrivex.mgccar.personal.activity.UpdatePwdActivity;
import com.dorrivex.mgccar.personal.iview.ILoginOutView;
import com.dorrivex.mgccar.personal.presenter.LoginOutPresenter;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CircleImageView;
import com.dorrivex.mgccar.widget.CustomDialog;

public class PersonalFragment extends BaseFragment implements ILoginOutView {

    @BindView(R.id.iv_mine_user_icon)
    CircleImageView ivMineUserIcon;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_mine_pic)
    RelativeLayout rlMinePic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_human_rights)
    LinearLayout llHumanRights;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.account_change_password)
    LinearLayout accountChangePassword;
    @BindView(R.id.account_update)
    LinearLayout accountUpdate;
    @BindView(R.id.account_feedback)
    LinearLayout accountFeedback;

    /**
     * Created in initData with this fragment as its view; the logout dialog's positive button
     * calls it, so it must exist before that dialog is built.
     */
    private LoginOutPresenter presenter;
    /**
     * Holds the last non-empty phone seen in LoginInfo; an empty phone in a later refresh keeps
     * the earlier value. Only loginOutSuc reads it.
     */
    String strPhone;
    /**
     * Copy of the application's LoginInfo, replaced in initData, onResume and on the edit event;
     * the refresh paths check it for null before use.
     */
    private LoginInfo loginInfo;

    public static PersonalFragment newInstance() {

        Bundle args = new Bundle();
        // Arguments are attached in the factory because setArguments has to run before the
        // fragment is added.
        args.putBoolean("lazy_mode", true);
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();

        // Sets the management row's visibility first; it depends only on the stored permission,
        // not on LoginInfo.
        checkPermission();
        // The presenter is assigned inline, registered through addPresenter, then given the
        // current context before any logout call.
        addPresenter(presenter = new LoginOutPresenter(this));
        presenter.bindContext(getContext());
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            // With no image URL the placeholder drawable is set directly instead of handing
            // GlideLoader an empty address.
            if (!TextUtils.isEmpty(loginInfo.image_url)) {
                GlideLoader.loadCircleImage(loginInfo.image_url, ivMineUserIcon, R.drawable.icon_mine_portrai_placeholder);
            } else {
                ivMineUserIcon.setImageResource(R.drawable.icon_mine_portrai_placeholder);
            }

            if (!TextUtils.isEmpty(loginInfo.name)) {
                tvName.setText(loginInfo.name);
            }

            if (!TextUtils.isEmpty(this.loginInfo.phone)) {
                strPhone = loginInfo.phone;
            }
        }
        bindListener();
    }


    /**
     * 根据权限，判断人权管理是否显示
     */
    private void checkPermission() {
        // The row and its divider always share one visibility, VISIBLE or GONE, so with GONE
        // neither leaves a gap when the permission is missing.
        if (SPUtil.checkHavePermission("1013")) {
            llHumanRights.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llHumanRights.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    private void bindListener() {
        rlMinePic.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        llHumanRights.setOnClickListener(this);
        accountChangePassword.setOnClickListener(this);
        accountUpdate.setOnClickListener(this);
        accountFeedback.setOnClickListener(this);
        rlMinePic.setOnClickListener(this);
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // Null messages and any other action are ignored; only a successful user-info edit
        // triggers a reload.
        if (messageBean != null && messageBean.getAction().equals(EventBusAction.EDIT_USER_INFO_SUCCESS_ACTION.getAction())) {
            // Re-reads LoginInfo from the application rather than using the cached copy; only the
            // name is redrawn here.
            loginInfo = MyApplication.getApplication().getLoginInfo();
            tvName.setText(loginInfo.name);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        // The ids match the views wired in bindListener; each case starts its target activity from
        // the host activity, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_exit:
                loginOut();
                break;
            case R.id.rl_mine_pic:
                // 个人资料
                getActivity().startActivity(new Intent(getActivity(), PersonalBasicInfoActivity.class));
                break;
            case R.id.ll_human_rights:
                // 人权管理
                getActivity().startActivity(new Intent(getActivity(), DivisionalManagementActivity.class));
                break;
            case R.id.account_change_password:
                // 修改密码
                getActivity().startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.account_update:
                // 版本更新
                getActivity().startActivity(new Intent(getActivity(), CheckVersionActivity.class));
                break;
            case R.id.account_feedback:
                // 关联账户
                getActivity().startActivity(new Intent(getActivity(), AssociatedAccountActivity.class));
                break;

        }
    }

    @Override
    public void onFragmentVisible() {
        // Uses the cached loginInfo without re-reading the application, so it shows whatever
        // initData, onResume or the edit event last stored.
        super.onFragmentVisible();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(this.loginInfo.phone)) {
                strPhone = loginInfo.phone;
            }
            if (!TextUtils.isEmpty(this.loginInfo.name)) {
                tvName.setText(loginInfo.name);
            }
            if (!TextUtils.isEmpty(loginInfo.image_url)) {
                GlideLoader.loadCircleImage(loginInfo.image_url, ivMineUserIcon, R.drawable.icon_mine_portrai_placeholder);
            } else {
                ivMineUserIcon.setImageResource(R.drawable.icon_mine_portrai_placeholder);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads LoginInfo on every resume, so changes stored in the application while another
        // screen was in front appear on return.
        loginInfo = MyApplication.getApplication().getLoginInfo();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(this.loginInfo.phone)) {
                strPhone = loginInfo.phone;
            }
            if (!TextUtils.isEmpty(this.loginInfo.name)) {
                tvName.setText(loginInfo.name);
            }

            if (!TextUtils.isEmpty(loginInfo.image_url)) {
                GlideLoader.loadCircleImage(loginInfo.image_url, ivMineUserIcon, R.drawable.icon_mine_portrai_placeholder);
            } else {
                ivMineUserIcon.setImageResource(R.drawable.icon_mine_portrai_placeholder);
            }

        }
    }

    private void loginOut() {
        // Only the positive button's listener calls presenter.loginOut, so no request is made
        // without confirmation.
        new CustomDialog.Builder(getActivity())
                .chooseConfirmOrYes(true)
                .setDialogContent("退出登录？")
                .setPositiveButton((dialog, which) -> presenter.loginOut())
                .create();
    }

    @Override
    public void loginOutSuc() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        Bundle bundle = new Bundle();
        // The phone extra is added only when a phone is known; otherwise LoginActivity gets an
        // intent with no extras.
        if (!TextUtils.isEmpty(strPhone)) {
            bundle.putString("phone", strPhone);
            intent.putExtras(bundle);
        }
        // The application-wide exit runs before push is switched off and the login screen is
        // started; push is turned off only when it is currently on.
        MyApplication.getApplication().exitApp();
        if (PushManager.getInstance().isPushTurnedOn(getContext())) {
            PushManager.getInstance().turnOffPush(getContext());
        }
        startActivity(intent);
        // Finishing the host activity takes it off the back stack, so back does not return to the
        // logged-out account page.
        getActivity().finish();
    }

    @Override
    public void loginOutError(String errorMsg) {

        // With a connection the presenter's message is shown as is; without one, a fixed network
        // message replaces it.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }
}
