/*
 * Shows one staff member's details and offers edit and deregister actions, each gated by a
 * permission code. initData reads the employee_id, fromType, divisionName and groupName extras,
 * starts the detail request and shows a loading dialog. getMemberDetailSucceed fills the fields
 * and caches the detail, which the edit action needs. An error code of 100001 shows a no-network
 * panel whose refresh button repeats the request. Deregistering goes through a confirm dialog, and
 * on success it opens StaffListActivity.
 */
package com.dorrivex.mgccar.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.model.MemberDetailInfo;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IMemberDetailView;
import com.dorrivex.mgccar.personal.presenter.MemberDetailPresenter;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomDialog;

public class MembersDetailActivity extends BaseCompatActivity implements IMemberDetailView {


    /**
     * Stays 0 when no extras arrive, and is still used for the request.
     */
    int employee_id;
    @BindView(R.id.tv_cancellation)
    TextView tvCancellation;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    MemberDetailPresenter memberDetailPresenter;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    String divisionName;
    @BindView(R.id.role_show)
    ImageView roleShow;
    /**
     * Starts empty, so the department shows only the division unless a non-empty "groupName" extra
     * is given.
     */
    String groupName = "";
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.manager_no_net_view)
    FrameLayout managerNoNetView;
    /**
     * Passed on under "fromEdit" when opening the editor.
     */
    private int fromType = 0;
    /**
     * Null until the first successful load, and the edit action depends on it.
     */
    private MemberDetailInfo mMemberDetailInfo;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("成员详情");
        // Button visibility is decided before any data arrives, from stored permission codes only.
        checkPermission();

    }

    private void checkPermission() {
        //注销成员
        if (SPUtil.checkHavePermission("1020")) {
            tvCancellation.setVisibility(View.VISIBLE);
        } else {
            tvCancellation.setVisibility(View.GONE);
        }
        //修改成员信息
        if (SPUtil.checkHavePermission("1019")) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 for a missing key.
                employee_id = bundle.getInt("employee_id");
                fromType = bundle.getInt("fromType");
                divisionName = bundle.getString("divisionName");
                if (!TextUtils.isEmpty(bundle.getString("groupName"))) {
                    groupName = bundle.getString("groupName");
                }
            }
        }

        memberDetailPresenter = new MemberDetailPresenter(this);
        addPresenter(memberDetailPresenter);
        memberDetailPresenter.bindContext(this);
        memberDetailPresenter.getMemberDetail(employee_id);
        tvEdit.setOnClickListener(this);
        tvCancellation.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        // The dialog is closed in both getMemberDetailSucceed and getMemberDetailError. The
        // refresh path at tv_refresh does not reopen it.
        showLoadingDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_cancellation:  //注销成员
                cancelLation();
                break;
            case R.id.tv_refresh:  //刷新
                memberDetailPresenter.getMemberDetail(employee_id);  //获取详情
                break;
            case R.id.tv_edit:  //编辑成员
                if (mMemberDetailInfo != null) {
                    Intent intent = new Intent(this, InviteMemberActivity.class);
                    Bundle bundle = new Bundle();
                    // Sends a fixed fromType of 101 and the cached detail as a Serializable.
                    bundle.putInt("fromType", 101);
                    bundle.putSerializable("member", mMemberDetailInfo);
                    bundle.putInt("fromEdit", fromType);   //从哪里来
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // If details never loaded, a tap requests them again instead of opening the
                    // editor.
                    memberDetailPresenter.getMemberDetail(employee_id);  //获取详情
                }

                break;
        }
    }

    /**
     * 注销成员
     */
    private void cancelLation() {
        //注销成员
        new CustomDialog.Builder(this)
                .chooseConfirmOrYes(true)
                .setDialogContent("确定注销该人员？注销后该人员将无法登录正常使用！数据将被删除！")
                .setPositiveButton((dialog, which) -> memberDetailPresenter.deleteMemberDetail(employee_id))
                .create();
    }


    @Override
    public void getMemberDetailSucceed(MemberDetailInfo memberDetailInfo) {
        closeLoadingDialog();
        managerNoNetView.setVisibility(View.GONE);
        mMemberDetailInfo = memberDetailInfo;
        tvUserAccount.setText(memberDetailInfo.phone);
        tvName.setText(memberDetailInfo.name);
        // Division "Sales" with group "A" shows "Sales(A)", and an empty group shows "Sales".
        if (TextUtils.isEmpty(groupName)) {
            tvDepartment.setText(divisionName);
        } else {
            tvDepartment.setText(divisionName + "(" + groupName + ")");
        }
        tvRole.setText(memberDetailInfo.role_name);
        // gender 0 shows 女, and any other value shows 男.
        if (memberDetailInfo.gender == 0) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        // The badge is only ever made visible, never hidden again in this class.
        if (memberDetailInfo.is_administrator == 1) {
            roleShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMemberDetailError(int errorCord, String error) {
        closeLoadingDialog();
        // Code 100001 reveals the no-network panel with a fixed message. Any other code shows the
        // server text.
        if (errorCord == 100001) {
            managerNoNetView.setVisibility(View.VISIBLE);
            ToastUtil.showToast("网络有问题，请稍后再试");
        } else {
            ToastUtil.showToast(error);
        }

    }

    @Override
    public void deleteMemberError(int errorCord, String error) {
        // The same split as getMemberDetailError, but with no loading dialog to close.
        if (errorCord == 100001) {
            managerNoNetView.setVisibility(View.VISIBLE);

            ToastUtil.showToast("网络有问题，请稍后再试");
        } else {
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void deleteMemberSucceed() {
        ToastUtil.showToast("注销成功");
        // This screen is finished before the staff list starts, so back does not return to the
        // removed member.
        Intent intent = new Intent(this, StaffListActivity.class);
        finish();
        startActivity(intent);
    }
}
