/*
 * Shows the contract details of one finance record and offers the next step for it. initData reads
 * the arguments, creates the two presenters and asks for contract information.
 * getContractInformationSucceed fills the GPS-install, remark, vehicle and bank rows, caches the
 * response, updates the action button and, unless the server marks the order as a fast loan, asks
 * for the contract material images. getMaterialImgSucceed shows those images in an embedded photo
 * fragment and rewrites the matching attachment rows in the local Realm database. The action
 * button picks its target screen from status, isRevoke, the cached GPS fields and loanFast, so the
 * target depends on the last successful load.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.ApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.presenter.ContractInformationPresenter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.view.IContractInformationView;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.ToApplyCompactBean;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.ErrorView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Serves as the view for both presenters, so contract callbacks and material-image callbacks
 * arrive on the same instance and share its fields.
 */
public class ContractInformationFragment extends BaseFragment implements
        IContractInformationView, IGetImgView {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.contract_errorview)
    ErrorView erroView;
    @BindView(R.id.tv_install_way)
    TextView tv_install_way;
    @BindView(R.id.ll_install)
    LinearLayout ll_install;
    @BindView(R.id.ed_address_content)
    TextView ed_address_content;
    @BindView(R.id.ed_remark_content)
    TextView ed_remark_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_theft)
    RelativeLayout rlTheft;
    @BindView(R.id.tv_theft)
    TextView tvTheft;
    @BindView(R.id.rl_theft_year)
    RelativeLayout rlTheftYear;
    @BindView(R.id.tv_theft_year)
    TextView tvTheftYear;
    @BindView(R.id.rl_installation_num)
    RelativeLayout rlInstallationNum;
    @BindView(R.id.tv_install_num)
    TextView tvInstallNum;
    @BindView(R.id.rl_installation_time)
    RelativeLayout rlInstallationTime;
    @BindView(R.id.tv_install_time)
    TextView tvInstallTime;
    @BindView(R.id.rl_installation_place)
    RelativeLayout rlInstallationPlace;
    @BindView(R.id.tv_install_place)
    TextView tvInstallPlace;
    @BindView(R.id.rl_installation_method)
    RelativeLayout rlInstallationMethod;
    @BindView(R.id.tv_materials)
    TextView tvMaterials;
    @BindView(R.id.text_loss_shou)
    TextView text_loss_shou;

    /**
     * Created in initData; onMainThreadEventBus checks it for null before using it.
     */
    ContractInformationPresenter presenter;
    GetIImgPresenter getIImgPresenter;
    /**
     * Begun once in initData and committed only in getMaterialImgSucceed, when the photo fragment
     * is not yet added.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Built in initData from finance_id, so it has to be created after the arguments are read.
     */
    SelectPhotoFragment photoFragment;

    /**
     * Workflow status from the arguments; setBtnNextText and toActivity compare it with 8 to 12 to
     * choose the button label and the target screen.
     */
    int status;
    int finance_id;
    int organization_id;
    int product_policy_id;
    int car_type;
    /**
     * When 1, status 8 takes the branch of status 10 and status 11 takes the branch of status 12.
     */
    int isRevoke;
    String userName;
    /**
     * A value of 1 makes setBtnNextText hide the action button before any status check.
     */
    int fromType = 0;
    /**
     * These defaults apply only when the argument is missing; getContractInformationSucceed
     * overwrites loanType and loanFast with the server's loan_type and fast_loan, so later
     * refreshes and toActivity use the server values.
     */
    int loanType = 1;
    int loanFast = 0;

    /**
     * Opened in initData, then closed and set to null at the end of each attachment sync;
     * getMaterialImgSucceed reopens it when it is null.
     */
    Realm realm;

    /**
     * Last successful response, read by toActivity for its status 9 GPS test; while it is null,
     * status 9 goes to the account-selection screen.
     */
    EntryLoadCustomerDetail entryLoadCustomerDetail;


    /**
     * Packs every value into the arguments under the keys that initData reads back; the fast_loan
     * parameter is stored under "key_loan_fast", and lazy_mode is always stored as false.
     */
    public static ContractInformationFragment newInstance(int status, int finance_id, int organization_id, int product_policy_id, int car_type, String userName, int isRevoke, int key_from_type, int key_loan_type, int fast_loan) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putInt("status", status);
        args.putInt("finance_id", finance_id);
        args.putInt("organization_id", organization_id);
        args.putInt("product_policy_id", product_policy_id);
        args.putInt("car_type", car_type);
        args.putString("userName", userName);
        args.putInt("isRevoke", isRevoke);
        args.putInt("key_from_type", key_from_type);
        args.putInt("key_loan_type", key_loan_type);
        args.putInt("key_loan_fast", fast_loan);
        ContractInformationFragment chechListFragment = new ContractInformationFragment();
        chechListFragment.setArguments(args);
        return chechListFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Opened here and closed at the end of getMaterialImgSucceed.
        realm = Realm.getDefaultInstance();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The transaction is begun now, but it is only committed once the material images arrive.
        fragmentTransaction = fragmentManager.beginTransaction();
        getIImgPresenter = new GetIImgPresenter(this);
        presenter = new ContractInformationPresenter(this);
        presenter.bindContext(getActivity());
        addPresenter(presenter, getIImgPresenter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            finance_id = bundle.getInt("finance_id");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            // The default is the field's current value, which is null on a fresh instance, so a
            // missing key leaves userName null.
            userName = bundle.getString("userName", userName);
            // The fallbacks 0, 0, 1 and 0 match the field initializers, so absent keys keep the
            // same defaults.
            isRevoke = bundle.getInt("isRevoke", 0);
            fromType = bundle.getInt("key_from_type", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            loanFast = bundle.getInt("key_loan_fast", 0);
        }
        // Depends on the finance_id just read, so it must come after the argument block.
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, false, 4);
        tvComplain.setOnClickListener(this);
        // With a null response, status 9 shows the fund-request label until data arrives, because
        // the GPS test needs a non-null order.
        setBtnNextText(null);
        // The loading view stays until the success or error callback replaces it.
        erroView.showLoadingView();
        erroView.setOnClickListener(this);
        // The same request is issued by the refresh click and by the refresh event.
        presenter.ContractInformation(finance_id, status, 4);
    }

    /**
     * 设置按钮的文字
     */
    private void setBtnNextText(EntryLoadCustomerDetail response) {
        // fromType 1 takes precedence over every status value.
        if (fromType == 1) {
            tvComplain.setVisibility(View.GONE);
            return;
        }
        // For example, status 9 with order.gps_activate_status 0 and gps_install_type 1 gets the
        // GPS confirmation label, and any other combination, including a null response, gets the
        // fund-request label; toActivity repeats this test, so the label and the target agree.
        if (status == 9) {
            tvComplain.setVisibility(View.VISIBLE);
            if (response != null && response.order != null && response.order.gps_activate_status == 0 && response.order.gps_install_type == 1) {
                tvComplain.setText("确认GPS");
            } else {
                tvComplain.setText("请款");
            }
        } else if (status == 10 ||
                (isRevoke == 1 && status == 8)) {//重新申请
            // Status 8 counts only when isRevoke is 1; this is the same condition as the
            // reapply-contract branch in toActivity.
            tvComplain.setVisibility(View.VISIBLE);
            tvComplain.setText("重新申请合同");
        } else if (status == 12 ||
                (isRevoke == 1 && status == 11)) {//重新请款
            // Any status not matched above leaves the button's visibility and text as set by the
            // layout or by an earlier call.
            tvComplain.setVisibility(View.VISIBLE);
            tvComplain.setText("重新请款");
        }
    }

    /**
     * 初始化合同信息
     */
    private void initCompactInfo(View helper, EntryLoadCustomerDetail.OrderBean detailsInfo) {
        // Looks up rows, values and dividers inside helper (llContent) by id rather than through
        // the bound fields.
        LinearLayout ll_vin = helper.findViewById(R.id.ll_vin);//车架号
        LinearLayout ll_motor_num = helper.findViewById(R.id.ll_motor_num);//发动机号
        LinearLayout ll_car_num = helper.findViewById(R.id.ll_car_num);//车牌号
        LinearLayout ll_car_color = helper.findViewById(R.id.ll_car_color);//车身颜色
        LinearLayout ll_date_of_production = helper.findViewById(R.id.ll_date_of_production);//生产日期
        TextView text_date_of_production = helper.findViewById(R.id.text_date_of_production);
        View line_date_of_production = helper.findViewById(R.id.line_date_of_production);
        LinearLayout ll_car_compact_invoice = helper.findViewById(R.id.ll_car_compact_invoice);
        LinearLayout ll_car_compact_invoice_city = helper.findViewById(R.id.ll_car_compact_invoice_city);
        LinearLayout ll_car_horse_power = helper.findViewById(R.id.ll_car_horse_power);//马力数
        LinearLayout ll_car_displacement = helper.findViewById(R.id.ll_car_displacement);//排量
        LinearLayout ll_car_length = helper.findViewById(R.id.ll_car_length);
        LinearLayout ll_bank_card = helper.findViewById(R.id.ll_blank_card);
        LinearLayout ll_bank_name = helper.findViewById(R.id.ll_compact_bank_name);
        LinearLayout ll_bank_open = helper.findViewById(R.id.ll_bank_open);
        LinearLayout show_name = helper.findViewById(R.id.show_ll);
        LinearLayout ll_pledgeArea = helper.findViewById(R.id.ll_pledge_area);//抵押地区
        TextView text_vin = helper.findViewById(R.id.text_vin);
        TextView text_motor_num = helper.findViewById(R.id.text_motor_num);
        TextView text_car_num = helper.findViewById(R.id.text_car_num);
        TextView text_car_color = helper.findViewById(R.id.text_car_color);
        TextView text_car_compact_invoice = helper.findViewById(R.id.text_car_compact_invoice);
        TextView text_car_compact_invoice_city = helper.findViewById(R.id.text_car_compact_invoice_city);
        TextView text_car_horse_power = helper.findViewById(R.id.text_car_horse_power);
        TextView text_car_displacement = helper.findViewById(R.id.text_car_displacement);
        TextView text_car_length = helper.findViewById(R.id.text_car_length);
        TextView text_bank_card = helper.findViewById(R.id.text_bank_card);
        TextView text_bank_name = helper.findViewById(R.id.text_compact_bank_name);
        TextView text_bank_open = helper.findViewById(R.id.text_bank_open);
        TextView text_loss_shou = helper.findViewById(R.id.text_loss_shou);
        TextView text_pledge_area = helper.findViewById(R.id.text_pledge_area);
        TextView textLossInsurance = helper.findViewById(R.id.text_loss_insurance);

        View line_vin = helper.findViewById(R.id.line_vin);
        View line_motor_num = helper.findViewById(R.id.line_motor_num);
        View line_car_num = helper.findViewById(R.id.line_car_num);
        View line_car_color = helper.findViewById(R.id.line_car_color);
        View line_car_compact_invoice = helper.findViewById(R.id.line_car_compact_invoice);
        View line_car_horse_power = helper.findViewById(R.id.line_car_horse_power);
        View line_car_displacement = helper.findViewById(R.id.line_car_displacement);
        View line_car_length = helper.findViewById(R.id.line_car_length);
        View line_bank_card = helper.findViewById(R.id.line_bank_card);
        View line_bank_name = helper.findViewById(R.id.line_compact_bank_name);
        View line_bank_open = helper.findViewById(R.id.line_bank_open);
        View line_pledge_area = helper.findViewById(R.id.line_pledge_area);
        View line_pledge_show = helper.findViewById(R.id.line_pledge_show);
        // Hides the optional rows first, so a reload that lacks a value does not leave an old row
        // showing; each row is shown again below only when its value is non-empty.
        ll_vin.setVisibility(View.GONE);
        line_pledge_show.setVisibility(View.GONE);
        line_vin.setVisibility(View.GONE);
        ll_motor_num.setVisibility(View.GONE);
        line_motor_num.setVisibility(View.GONE);
        ll_car_num.setVisibility(View.GONE);
        line_car_num.setVisibility(View.GONE);
        ll_car_color.setVisibility(View.GONE);
        line_car_color.setVisibility(View.GONE);
        ll_date_of_production.setVisibility(View.GONE);
        line_date_of_production.setVisibility(View.GONE);
        ll_car_compact_invoice.setVisibility(View.GONE);
        line_car_compact_invoice.setVisibility(View.GONE);
        ll_car_horse_power.setVisibility(View.GONE);
        line_car_horse_power.setVisibility(View.GONE);
        ll_car_displacement.setVisibility(View.GONE);
        line_car_displacement.setVisibility(View.GONE);
        ll_car_length.setVisibility(View.GONE);
        line_car_length.setVisibility(View.GONE);
        ll_bank_card.setVisibility(View.GONE);
        line_bank_card.setVisibility(View.GONE);
        ll_bank_name.setVisibility(View.GONE);
        line_bank_name.setVisibility(View.GONE);
        ll_bank_open.setVisibility(View.GONE);
        line_bank_open.setVisibility(View.GONE);
        ll_pledgeArea.setVisibility(View.GONE);
        line_pledge_area.setVisibility(View.GONE);
        // A null order leaves the rows hidden above as they are.
        if(detailsInfo != null) {
            if (!TextUtils.isEmpty(detailsInfo.getVin())) {
                ll_vin.setVisibility(View.VISIBLE);
                text_vin.setText(detailsInfo.getVin());
            }
            if (!TextUtils.isEmpty(detailsInfo.getMotor_num())) {
                ll_motor_num.setVisibility(View.VISIBLE);
                text_motor_num.setText(detailsInfo.getMotor_num());
            }
            if (!TextUtils.isEmpty(detailsInfo.getCar_num())) {
                ll_car_num.setVisibility(View.VISIBLE);
                text_car_num.setText(detailsInfo.getCar_num());
            }
            if (!TextUtils.isEmpty(detailsInfo.getCar_color())) {
                ll_car_color.setVisibility(View.VISIBLE);
                text_car_color.setText(detailsInfo.getCar_color());
            }
            if (!TextUtils.isEmpty(detailsInfo.getProduction_date())) {
                ll_date_of_production.setVisibility(View.VISIBLE);
                text_date_of_production.setText(detailsInfo.getProduction_date());
            }
            if (!TextUtils.isEmpty(detailsInfo.getCompact_invoice())) {
                ll_car_compact_invoice.setVisibility(View.VISIBLE);
                text_car_compact_invoice.setText(detailsInfo.getCompact_invoice());
            }
            // The row appears only when the province is non-empty; for example, province "P" and
            // city "C" give "PC" with no separator, and an empty city gives "P" alone.
            if (!TextUtils.isEmpty(detailsInfo.getCompact_invoice_p_name())) {
                ll_car_compact_invoice_city.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(detailsInfo.getCompact_invoice_c_name())) {
                    text_car_compact_invoice_city.setText(detailsInfo.getCompact_invoice_p_name() + detailsInfo.getCompact_invoice_c_name());
                } else {
                    text_car_compact_invoice_city.setText(detailsInfo.getCompact_invoice_p_name());
                }
            }
            if (!TextUtils.isEmpty(detailsInfo.getHorse_power())) {
                ll_car_horse_power.setVisibility(View.VISIBLE);
                text_car_horse_power.setText(detailsInfo.getHorse_power());
            }
            if (!TextUtils.isEmpty(detailsInfo.getDisplacement())) {
                ll_car_displacement.setVisibility(View.VISIBLE);
                text_car_displacement.setText(detailsInfo.getDisplacement());
            }
            if (!TextUtils.isEmpty(detailsInfo.getCar_length())) {
                ll_car_length.setVisibility(View.VISIBLE);
                text_car_length.setText(detailsInfo.getCar_length());
            }
            if (!TextUtils.isEmpty(detailsInfo.getBank_card())) {
                ll_bank_card.setVisibility(View.VISIBLE);
                text_bank_card.setText(detailsInfo.getBank_card());
            }
            // The seller goes into the show_ll row, through the text_loss_shou view found inside
            // helper.
            if (!TextUtils.isEmpty(detailsInfo.getSeller())) {
                show_name.setVisibility(View.VISIBLE);
                text_loss_shou.setText(detailsInfo.getSeller());
            }
            if (!TextUtils.isEmpty(detailsInfo.getCompact_bank_name())) {
                ll_bank_name.setVisibility(View.VISIBLE);
                text_bank_name.setText(detailsInfo.getCompact_bank_name());
            }
            if (!TextUtils.isEmpty(detailsInfo.getBank_open())) {
                ll_bank_open.setVisibility(View.VISIBLE);
                text_bank_open.setText(detailsInfo.getBank_open());
            }
            // Needs both province and city; a null county adds an empty string, so "P" and "C"
            // with no county give "P C " with a trailing space.
            if (!TextUtils.isEmpty(detailsInfo.getCompact_pledge_province()) && !TextUtils.isEmpty(detailsInfo.getCompact_pledge_city())) {
                ll_pledgeArea.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(detailsInfo.getCompact_pledge_province()).append(" ").append(detailsInfo.getCompact_pledge_city()).append(" ")
                        .append(detailsInfo.getCompact_pledge_county() == null ? "" : detailsInfo.getCompact_pledge_county());
                text_pledge_area.setText(builder.toString());
            }
            // Always set when the order is present, converting loss_insurance through
            // Util.getSelectTitle with "--" and Constant.lossInsuranceList.
            textLossInsurance.setText(Util.getSelectTitle("--", detailsInfo.loss_insurance, Constant.lossInsuranceList));
        }
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_contrat_inform;
    }

    @Override
    protected void onSingleClick(View v) {
        // Handles clicks from tv_complain and from erroView, both registered with this listener in
        // initData.
        switch (v.getId()) {
            case R.id.tv_complain:
                toActivity();
                break;
            // Retry: reloads the contract information and requests the material images with the
            // current loanType and loanFast, which are the server values after a successful load.
            case R.id.tv_refresh:
                presenter.ContractInformation(finance_id, status, 4);
                getIImgPresenter.PosetApplyContract(4, car_type, product_policy_id, organization_id, 2, finance_id, loanType, loanFast);
                break;

            default:
                break;
        }
    }

    /**
     * intent stays null for unmatched statuses and on the fast-loan path, so no activity is
     * started in those cases.
     */
    private void toActivity() {
        Intent intent = null;
        //重新申请合同
        if (status == 10 ||
                (isRevoke == 1 && status == 8)) {
            intent = new Intent(getActivity(), ApplyContractActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", finance_id);
            bundle.putInt("status", status);
            bundle.putInt("product_policy_id", product_policy_id);
            bundle.putInt("organization_id", organization_id);
            bundle.putInt("isRevoke", isRevoke);
            bundle.putInt("car_type", car_type);
            intent.putExtras(bundle);
        }else if (status == 9) {//确认GPS或请款
            // Same GPS test as in setBtnNextText; it reads the cached response, not the arguments.
            if (entryLoadCustomerDetail != null && entryLoadCustomerDetail.order != null
                    && entryLoadCustomerDetail.order.gps_activate_status == 0 && entryLoadCustomerDetail.order.gps_install_type == 1) {
                intent = new Intent(getActivity(), ActivateGpsActivity.class);
                Bundle bundle = new Bundle();
                // The ids come from the server order as longs, under the keys organizationId and
                // financeId, and not from the fragment arguments.
                bundle.putLong("organizationId", entryLoadCustomerDetail.order.organization_id);
                bundle.putLong("financeId", entryLoadCustomerDetail.order.finance_id);
                bundle.putString("userName", userName);

                intent.putExtras(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", finance_id);
                bundle.putInt("status", status);
                bundle.putInt("organization_id", organization_id);
                bundle.putInt("product_policy_id", product_policy_id);
                bundle.putInt("car_type", car_type);
                // Passes the current loanType, which holds the server's loan_type after a load.
                bundle.putInt("key_loan_type", loanType);
                intent = new Intent(getActivity(), ApplyRequestSelectionAccountActivity.class);
                intent.putExtras(bundle);
            }
        } else if (status == 12
                || (isRevoke == 1 && status == 11)) {
            //重新请款
            if (loanFast == 1) {
                // A fast-loan re-request is handed to the host activity only when it is a
                // RequestFundsLoadCustomerDetailTabActivity; with any other host, nothing happens.
                Activity activity = getActivity();
                if (activity != null && activity instanceof RequestFundsLoadCustomerDetailTabActivity) {
                    RequestFundsLoadCustomerDetailTabActivity tabActivity = (RequestFundsLoadCustomerDetailTabActivity) activity;
                    tabActivity.againRequestFund();
                }
            } else {

                // Unlike the account-selection bundle, this one carries isRevoke and no loan type.
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", finance_id);
                bundle.putInt("status", status);
                bundle.putInt("organization_id", organization_id);
                bundle.putInt("isRevoke", isRevoke);
                bundle.putInt("product_policy_id", product_policy_id);
                bundle.putInt("car_type", car_type);
                intent = new Intent(getActivity(), RequestFundsActivity.class);
                intent.putExtras(bundle);
            }
        }

        // Guards the cases that set no intent.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void getContractInformationSucceed(EntryLoadCustomerDetail response) {
        // Leaves the loading view even when the response or its order is null.
        erroView.showContent();
        // Cached before setBtnNextText, so the label and toActivity work from the same data.
        this.entryLoadCustomerDetail = response;
        setBtnNextText(response);
        if (response != null && response.order != null) {
            // Types 1 and 2 get an install-way label; any other value gets the "not installed"
            // label and hides the install block.
            if (response.order.gps_install_type == 1) {
                tv_install_way.setText("自行安装");
            } else if (response.order.gps_install_type == 2) {
                tv_install_way.setText("厂家安装");
            } else {
                tv_install_way.setText("不安装");
                ll_install.setVisibility(View.GONE);
            }
            // The theft rows show only for install type 1 or 2 with theft_insurance not equal to
            // -1. A value of 0 shows the "no" label and any other value shows "yes". The year row
            // also needs theft_insurance 1 and a year above 0; for example, 3 gives "3年".
            if ((response.order.gps_install_type != 1 && response.order.gps_install_type != 2) || response.order.theft_insurance == -1) {
                rlTheft.setVisibility(View.GONE);
                rlTheftYear.setVisibility(View.GONE);
            } else {
                rlTheft.setVisibility(View.VISIBLE);
                tvTheft.setText(response.order.theft_insurance == 0 ? "否" : "是");
                if (response.order.theft_insurance == 1 && response.order.theft_insurance_year > 0) {
                    rlTheftYear.setVisibility(View.VISIBLE);
                    tvTheftYear.setText(String.format("%1$d年", response.order.theft_insurance_year));
                } else {
                    rlTheftYear.setVisibility(View.GONE);
                }
            }
            // This check sets the install block's final visibility, overriding the one set above:
            // only 0 hides it.
            if (response.order.gps_install_type == 0) {
                ll_install.setVisibility(View.GONE);
            } else {
                ll_install.setVisibility(View.VISIBLE);
                // A gps_count of 0 hides the count row, and any other count is shown as plain
                // text.
                if (response.order.gps_count == 0) {
                    rlInstallationNum.setVisibility(View.GONE);
                } else {
                    rlInstallationNum.setVisibility(View.VISIBLE);
                    tvInstallNum.setText(response.order.gps_count + "");
                }
                if (TextUtils.isEmpty(response.order.gps_install_time)) {
                    rlInstallationTime.setVisibility(View.GONE);
                } else {
                    rlInstallationTime.setVisibility(View.VISIBLE);
                    tvInstallTime.setText(response.order.gps_install_time);
                }
                if (TextUtils.isEmpty(response.order.gps_install_area)) {
                    rlInstallationPlace.setVisibility(View.GONE);
                } else {
                    rlInstallationPlace.setVisibility(View.VISIBLE);
                    tvInstallPlace.setVisibility(View.VISIBLE);
                    tvInstallPlace.setText(response.order.gps_install_area);
                }
                if (TextUtils.isEmpty(response.order.gps_install_address)) {
                    tv_address.setVisibility(View.GONE);
                    ed_address_content.setVisibility(View.GONE);
                } else {
                    ed_address_content.setVisibility(View.VISIBLE);
                    ed_address_content.setText(response.order.gps_install_address);
                    tv_address.setVisibility(View.VISIBLE);
                }
            }

            // The remark rows depend only on compact_remark, whatever the install type.
            if (TextUtils.isEmpty(response.order.compact_remark)) {
                tv_remark.setVisibility(View.GONE);
                ed_remark_content.setVisibility(View.GONE);
            } else {
                tv_remark.setVisibility(View.VISIBLE);
                ed_remark_content.setVisibility(View.VISIBLE);
                ed_remark_content.setText(response.order.compact_remark);
            }

            // Fills the vehicle and bank rows inside llContent from the same order.
            initCompactInfo(llContent, response.order);

            // Overwrites the argument values, so the refresh click and toActivity use the server's
            // loan type and fast-loan flag from now on.
            loanType = response.order.loan_type;
            loanFast = response.order.fast_loan;

            // In fast-loan mode the materials label is hidden and no image request is made, so the
            // photo fragment is not attached and Realm is not touched.
            if (loanFast == 1) {
                tvMaterials.setVisibility(View.GONE);
            } else {
                tvMaterials.setVisibility(View.VISIBLE);
                getIImgPresenter.PosetApplyContract(4, car_type,
                        product_policy_id, organization_id, 2,
                        finance_id, loanType, loanFast);
            }
        }
    }

    @Override
    public void getContractInformationError(int requestCode, String msg) {
        // The message is always shown before the view state changes.
        ToastUtil.showToast(msg);
        // The request code 100001 selects the no-network view; any other code shows the no-data
        // view.
        if (requestCode != 100001) {
            erroView.showNoDataView();
        } else {
            erroView.showNoNetworView();
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // The base class handles the event first; only the refresh-contract action triggers a
        // reload here, and images are requested again only through the success callback.
        if (messageBean.action.equals(EventBusAction.REFRESH_CONTRACT_INFOMATION_INFO.getAction())) {
            if (presenter != null) {
                presenter.ContractInformation(finance_id, status, 4);
            }

        }
    }


    /**
     * 显示合同资料并将附件保存到本地数据库
     */
    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        // The list is set before the fragment is attached, so the fragment has it when it is first
        // shown.
        photoFragment.setMaterialTypeList(response.list);
        // The replace is done only once; later calls just update the list on the fragment that is
        // already added.
        if (!photoFragment.isAdded()) {
            fragmentTransaction.replace(R.id.fl_contract_content, photoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        List<MaterialImgResponse.ListBean> lists = response.list;
        List<MaterialImgResponse.FileListBean> file_list = response.file_list;

        // The previous sync closed the instance and set it to null, so it is reopened here.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // The delete and the inserts share one transaction, so the old set is replaced in a single
        // commit.
        realm.beginTransaction();
        // Removes the stored rows for this finance_id with materialType 4 before inserting the
        // server's set, so files no longer on the server disappear locally.
        RealmResults<Attachment> realmResults = realm.where(Attachment.class)
                .equalTo("financeId", finance_id)
                .equalTo("materialType", 4)
                .findAll();
        realmResults.deleteAllFromRealm();
        // Each file is compared with each material type. For example, a file with file_type 7
        // matches a list entry with id 7 and is saved with that entry's name as objectName. A file
        // with no matching id is not saved, and an empty file_list only clears the old rows.
        for (MaterialImgResponse.FileListBean attachmentItem : response.file_list) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).id == attachmentItem.file_type) {
                    Attachment attachment = new Attachment();
                    attachment.setId(attachmentItem.id);
                    attachment.setThumbnail(attachmentItem.thumbnail);
                    attachment.setUrl(attachmentItem.url);
                    attachment.setFinanceId(finance_id);
                    attachment.setStatus(200);
                    attachment.setFileName(attachmentItem.file_name);
                    attachment.setFileId(attachmentItem.file_id);
                    attachment.setFileType(attachmentItem.file_type);
                    attachment.setObjectId(lists.get(i).id);
                    attachment.setObjectName(lists.get(i).name);
                    attachment.setMaterialType(attachmentItem.material_type);
                    // Realm's copyToRealmOrUpdate inserts a new row or overwrites the existing one
                    // with the same primary key.
                    realm.copyToRealmOrUpdate(attachment);
                }
            }
        }
        realm.commitTransaction();
        // Closed right after the commit; the null tells the next sync to reopen it.
        realm.close();
        realm = null;
    }

    /**
     * Errors are ignored here: the photo fragment is not attached and the stored attachments stay
     * unchanged.
     */
    @Override
    public void getMaterialImgError(int requestCode, String msg) {

    }

    /**
     * Required by IGetImgView; this callback takes no action.
     */
    @Override
    public void getToApplyCompactSucced(ToApplyCompactBean response) {

    }

    /**
     * Required by IGetImgView; this error callback takes no action.
     */
    @Override
    public void getToApplyCompactError(int requestCode, String msg) {

    }
}
