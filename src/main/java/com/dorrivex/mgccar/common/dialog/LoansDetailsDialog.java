/*
 * Builds a popup menu of actions for one loan order, choosing its layout and whether the GPS item
 * shows from values in the caller's Bundle. The recall item first asks the server whether the
 * order can be withdrawn and asks the user to confirm. orderRevoke then withdraws the order and
 * reopens the screen that matches the order's status. The view-state item opens a status screen,
 * and the GPS item opens the GPS change history unless the order is a fast loan. Each network call
 * shows and hides the host's loading dialog when the host is a BaseCompatActivity.
 */
package com.dorrivex.mgccar.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.api.ApiRestClient;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.BasePresenter;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.common.activity.GPSModificationRecordActivity;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.EditEntryActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.activity.ViewStateActivity;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomDialog;
import com.qmaiche.networklib.entity.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoansDetailsDialog extends PopupWindow {
    Context mContext;
    Activity mActivity;
    BasePresenter mPresenter;
    int financeId;
    /**
     * The caller's own Bundle object, stored without copying, so the isClose and isRevoke values
     * written by orderRevoke land in it and travel as extras to the next screen.
     */
    Bundle mBundle;
    int fastLoan = 0;//是否快速贷款

    public LoansDetailsDialog(Context context, Activity activity, int finance_id, BasePresenter presenter, Bundle bud) {
        super(context);

        mContext = context;
        mActivity = activity;
        financeId = finance_id;
        mPresenter = presenter;
        mBundle = bud;

        // A missing key reads as 0 (or an empty name), so a Bundle without key_from_type gets the
        // full layout and a missing status counts as below 9.
        int fromType = bud.getInt("key_from_type", 0);
        int status = bud.getInt("status");
        int organization_id = bud.getInt("organization_id");
        String user_name = bud.getString("userName", "");

        fastLoan = bud.getInt("key_loan_fast", 0);

        View contentView;

        // When fromType is 1, the alternate layout is used and the status-based GPS handling below
        // is skipped.
        if (fromType == 1) {
            //查询录单不展示
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loans_details_no_search, null);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loans_details, null);

            LinearLayout llItem = (LinearLayout) contentView.findViewById(R.id.ll_item);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llItem.getLayoutParams();
            // Shrinks the item block to 85dp and hides the GPS item for low or excluded statuses:
            // status 8 or 10 hides it, while status 9 or 11 keeps it.
            if (status < 9 || status == 10) {
                layoutParams.height = Util.dip2px(85);
                contentView.findViewById(R.id.tv_modify_gps).setVisibility(View.GONE);
            }
        }

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus, which lets the back key close it.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Recall runs in two server steps: orderRevokeCheck first, then orderRevoke only after the
        // user confirms. When the device is offline, only a toast appears and no request is sent.
        contentView.findViewById(R.id.tv_recall).setOnClickListener(v -> {
            if (!NetworkUtil.isNetworkConnected(MyApplication.getApplication())) {
                ToastUtil.showToast(mActivity.getString(R.string.str_please_check_your_network));
            } else {
                showLoadingDialog();
                ApiRestClient.orderRevokeCheck(financeId, new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // The loading dialog is closed before the body is read, so a null body
                        // leaves nothing on screen.
                        closeLoadingDialog();
                        BaseResponse baseResponse = response.body();
                        if(baseResponse != null) {
                            if(baseResponse.error_code == 0) {
                                // Code 0 means the check passed; only the positive button of this
                                // dialog goes on to orderRevoke.
                                new CustomDialog.Builder(mActivity)
                                        .chooseConfirmOrYes(true)
                                        .setDialogContent("您当前订单已排队审核，确定撤回？")
                                        .setPositiveButton((dialog, which) -> {
                                            orderRevoke();
                                        })
                                        .create();
                            }else{
                                // When resetLogin returns true, no error dialog is shown for this
                                // code.
                                if (mPresenter != null) {
                                    boolean result = mPresenter.resetLogin(baseResponse.error_code);
                                    if (result) {
                                        return;
                                    }
                                }

                                //出现异常弹框提示
                                new CustomDialog.Builder(mActivity)
                                        .chooseConfirmOrYes(true)
                                        .setDialogContent(baseResponse.error_msg)
                                        .setIsShowCancel(false)
                                        .setPositiveButton((dialog, which) -> {
                                        })
                                        .create();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        closeLoadingDialog();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
            }

            // Runs right after the request is queued, so the popup is gone before any response;
            // the callbacks use mActivity, not this popup's views.
            dismiss();
        });
        contentView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            if (mActivity != null) {
                // Nothing opens when no activity was passed, but the popup is still dismissed.
                Intent intent = new Intent(mContext, ViewStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", financeId);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
            dismiss();
        });
        contentView.findViewById(R.id.tv_modify_gps).setOnClickListener(v -> {
            // The popup closes first in both branches, so the notice dialog or new screen appears
            // over the host activity.
            dismiss();
            if(fastLoan == 1) {
                //快速贷款不允许修改GPS
                new CustomDialog.Builder(mActivity)
                        .chooseConfirmOrYes(true)
                        .setDialogContent("当前订单不可修改GPS信息")
                        .setIsShowCancel(false)
                        .setPositiveButton((dialog, which) -> {
                        })
                        .create();
            }else{
                // Uses the constructor parameters captured by the lambda rather than the fields;
                // they hold the same values.
                Intent intent = new Intent(activity, GPSModificationRecordActivity.class);
                Bundle bundle = new Bundle();
                // The int id is widened to a long under key_finance_id, unlike the int finance_id
                // extra sent to the status screen.
                bundle.putLong("key_finance_id", finance_id);
                bundle.putInt("organization_id", organization_id);
                bundle.putString("userName", user_name);
                intent.putExtras(bundle);
                // The result returns to the host activity's onActivityResult under request code
                // 3234.
                activity.startActivityForResult(intent, 3234);
            }
        });
    }

    /**
     * Sends the withdrawal and, on error code 0, routes by the order's status from mBundle; a
     * status other than 2, 8 or 11 opens nothing.
     */
    private void orderRevoke() {
        showLoadingDialog();
        ApiRestClient.orderRevoke(financeId, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                closeLoadingDialog();
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.error_code == 0) {
                        // isClose is set for every successful withdrawal, before the status
                        // decides which screen receives the Bundle.
                        mBundle.putInt("isClose", 1);
                        if (mBundle != null) {
                            int status = mBundle.getInt("status", 0);
                            // Status 2 reopens order entry with the unchanged Bundle, and status 8
                            // opens the contract screen with isRevoke set to 1.
                            if (status == 2) {
                                Intent intent = new Intent(mActivity, EditEntryActivity.class);
                                intent.putExtras(mBundle);
                                mActivity.startActivity(intent);
                            } else if (status == 8) {
                                Intent intent = new Intent(mActivity, ApplyContractActivity.class);
                                mBundle.putInt("isRevoke", 1);
                                intent.putExtras(mBundle);
                                mActivity.startActivity(intent);
                            } else if (status == 11) {
                                // For a fast loan at status 11, no new screen opens; the request
                                // is made again through the host, but only if the host is the
                                // customer detail tab activity.
                                if (fastLoan == 1) {
                                    if (mActivity != null && mActivity instanceof RequestFundsLoadCustomerDetailTabActivity) {
                                        RequestFundsLoadCustomerDetailTabActivity fundsLoadCustomerDetailTabActivity = (RequestFundsLoadCustomerDetailTabActivity) mActivity;
                                        fundsLoadCustomerDetailTabActivity.againRequestFund();
                                    }

                                } else {
                                    mBundle.putInt("isRevoke", 1);
                                    Intent intent = new Intent(mActivity, RequestFundsActivity.class);
                                    intent.putExtras(mBundle);
                                    mActivity.startActivity(intent);
                                }

                            }
                        }
                    } else {
                        // When resetLogin returns true, the error message toast is not shown.
                        if (mPresenter != null) {
                            boolean result = mPresenter.resetLogin(baseResponse.error_code);
                            if (result) {
                                return;
                            }
                        }
                        ToastUtil.showToast(baseResponse.error_msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure shows the throwable's message as a toast, then closes the
                // loading dialog.
                ToastUtil.showToast(t.getMessage());
                closeLoadingDialog();
            }
        });
    }

    /**
     * Does nothing when the host is missing or is not a BaseCompatActivity, so the calls above run
     * without a loading indicator in that case.
     */
    private void showLoadingDialog() {
        if(mActivity != null && mActivity instanceof BaseCompatActivity) {
            BaseCompatActivity activity = (BaseCompatActivity)mActivity;
            activity.showLoadingDialog();
        }
    }

    private void closeLoadingDialog() {
        if(mActivity != null && mActivity instanceof BaseCompatActivity) {
            BaseCompatActivity activity = (BaseCompatActivity)mActivity;
            activity.closeLoadingDialog();
        }
    }
}
