/*
 * Shows one finance order's detail in read-only views and sets the label and target of a single
 * next button from the order's status. initData reads the arguments, shows a loading view and asks
 * InputInformationPresenter for the detail. getInputInformationSucceed fills the views and
 * overwrites isRevoke, loanType and loanFast with the server's values. For orders whose fast_loan
 * is not 1, it also creates the photo fragment with a transaction and asks GetIImgPresenter for
 * material types. getMaterialImgSucceed then commits that transaction and rewrites this order's
 * cached Attachment rows in Realm, so the detail callback has to run before the material callback.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.activity.ApplyContractActivity;
import com.dorrivex.mgccar.customer.activity.ApplyRequestSelectionAccountActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.adapter.EntryLoadDetailImgAdapter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.presenter.InputInformationPresenter;
import com.dorrivex.mgccar.customer.presenter.MaterialImGPresenter;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.customer.view.IInputInformationView;
import com.dorrivex.mgccar.gps.activity.ActivateGpsActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.ErrorView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.YuanFilter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.List;

public class InputInformationFragment extends BaseFragment implements IInputInformationView , IGetImgView{
    /**
     * Fetches the order detail; onDestroyView destroys and clears it.
     */
    InputInformationPresenter presenter;
    @BindView(R.id.company_info)
    LinearLayout companyInfo;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_input)
    TextView tvInput;
    /**
     * Read from the arguments. Together with isRevoke it picks the branch in both setBtnNextText
     * and sendActivity, so the button label and the screen it opens stay matched only while those
     * two methods test the same conditions.
     */
    int status;
    int finance_id;
    int organization_id;
    int product_policy_id;
    int car_type;
    /**
     * Starts from the argument value. Once the detail loads, response.order.is_revoke replaces it,
     * so later labels and navigation follow the server value.
     */
    int isRevoke=0;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.edit_loan)
    TextView editLoan;
    @BindView(R.id.edit_price)
    TextView editPrice;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.text_car_use)
    TextView textCarUse;
    @BindView(R.id.text_car_type)
    TextView textCarType;
    @BindView(R.id.text_car_type_2)
    TextView textCarType2;
    @BindView(R.id.text_id_type)
    TextView textIdType;
    @BindView(R.id.text_periods)
    TextView textPeriods;
    @BindView(R.id.edit_remark)
    TextView editRemark;
    @BindView(R.id.edit_id_code)
    TextView editIdCode;
    @BindView(R.id.edit_id_address)
    TextView editIdAddress;
    @BindView(R.id.btn_id_address)
    RelativeLayout btnIdAddress;
    @BindView(R.id.btn_id_type)
    LinearLayout btnIdType;
    @BindView(R.id.btn_select_brand)
    LinearLayout btnSelectBrand;
    @BindView(R.id.btn_car_type)
    LinearLayout btnCarType;
    @BindView(R.id.btn_car_type_2)
    LinearLayout llCarType2;
    @BindView(R.id.btn_select_periods)
    LinearLayout btnSelectPeriods;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_select_rate)
    LinearLayout btnSelectRate;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.cb_main)
    CheckBox cbMain;
    @BindView(R.id.tv_company_no)
    TextView tvCompanyNo;
    @BindView(R.id.edit_company_name)
    TextView editCompanyName;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.rl_company_title)
    RelativeLayout rl_company_title;
    @BindView(R.id.btn_select_product)
    LinearLayout btn_select_product;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.tv_marray)
    TextView tvMarray;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_re)
    TextView tvRe;
    @BindView(R.id.ll_conpany_info)
    LinearLayout llConpanyInfo;
    /**
     * When 1, setBtnNextText hides the next button whatever the status.
     */
    int fromType=0;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.btn_group)
    LinearLayout llGroup;
    @BindView(R.id.btn_select_input)
    LinearLayout llInput;
    GetIImgPresenter getIImgPresenter;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    /**
     * Created once, in getInputInformationSucceed. Only getMaterialImgSucceed attaches it, after
     * the material list has been passed in.
     */
    SelectPhotoFragment photoFragment;
    @BindView(R.id.erroView)
    ErrorView erroView;
    /**
     * Opened in initData. Closed and set to null in onDestroyView and at the end of
     * getMaterialImgSucceed, which reopens it when it finds null.
     */
    Realm realm;
    /**
     * Begun in getInputInformationSucceed at the moment photoFragment is created, and committed in
     * getMaterialImgSucceed.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Defaults to 1 until an argument or order.loan_type replaces it. It goes to the material
     * request and to the account selection screen.
     */
    int loanType = 1;
    /**
     * Replaced by order.fast_loan after loading. A value of 1 hides the material rows and, on the
     * resubmit branch, hands the action to the host activity.
     */
    int loanFast = 0;
    MaterialImGPresenter materialImGPresenter;
    /**
     * Last successful detail, read by sendActivity for the status 9 GPS check. While it is null,
     * status 9 goes to account selection.
     */
    EntryLoadCustomerDetail entryLoadCustomerDetail;
    String userName;
    Unbinder unbinder;

    /**
     * Packs the arguments under the keys initData reads back, so a key renamed here must also be
     * renamed there; lazy_mode is stored as false.
     */
    public static InputInformationFragment newInstance(int status, int financeId, int organizationId, int productPolicyId, int carType, String userName, int isRevoke, int fromType,int loanType,int loanFast) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putInt("status", status);
        args.putInt("finance_id", financeId);
        args.putInt("organization_id", organizationId);
        args.putInt("product_policy_id", productPolicyId);
        args.putInt("car_type", carType);
        args.putInt("isRevoke", isRevoke);
        args.putString("userName", userName);
        args.putInt("key_from_type", fromType);
        args.putInt("key_loan_type", loanType);
        args.putInt("key_loan_fast", loanFast);

        InputInformationFragment fragment = new InputInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arguments are read before the first detail request, so that request uses the real
     * finance_id and status rather than zero.
     */
    @Override
    protected void initData() {
        super.initData();
        realm = Realm.getDefaultInstance();
           // Created before addPresenter so both presenters are registered together; both then get
           // the activity as context.
           getIImgPresenter = new GetIImgPresenter(this);
        addPresenter(presenter = new InputInformationPresenter(this), getIImgPresenter);

        presenter.bindContext(getActivity());
        getIImgPresenter.bindContext(getActivity());



        // The adapter starts with a null list.
        adapter = new EntryLoadDetailImgAdapter(getActivity(), null);
        btn_select_product.setVisibility(View.VISIBLE);
        // Loan amount and car price share the same YuanFilter settings.
        editLoan.setFilters(new InputFilter[]{new YuanFilter(999, 4)});
        editPrice.setFilters(new InputFilter[]{new YuanFilter(999, 4)});



            // Without a bundle the int fields stay 0, loanType stays 1, loanFast stays 0 and
            // userName stays null.
            Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            finance_id = bundle.getInt("finance_id");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            car_type = bundle.getInt("car_type");
            userName = bundle.getString("userName", "");
            isRevoke = bundle.getInt("isRevoke", 0);
            fromType = bundle.getInt("key_from_type", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            loanFast = bundle.getInt("key_loan_fast", 0);


        }

        presenter.bindContext(getActivity());
        // With a null response, status 9 gets the default request label until the detail arrives.
        setBtnNextText(null);
        erroView.showLoadingView();
        erroView.setOnClickListener(this);
        // The literal 1 here matches the value used by the refresh branch of onSingleClick.
        presenter.InputInformation(finance_id, status,1);
        btnNext.setOnClickListener(this);

    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_input_information;
    }

    /**
     * Routes clicks by view id. The refresh branch repeats both network requests with the same
     * constant arguments as the load path.
     */
    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                sendActivity();
                break;
            case R.id.tv_refresh:
                presenter.InputInformation(finance_id, status,1);
                getIImgPresenter.PosetApplyContract(1,car_type,product_policy_id,organization_id,2,finance_id,loanType,loanFast);
                break;
        }
    }

    /**
     * Branch conditions mirror setBtnNextText. For example, status 8 with isRevoke 1 opens
     * ApplyContractActivity, while status 8 with isRevoke 0 matches no branch, leaves intent null
     * and does nothing.
     */
    private void sendActivity() {
        Intent intent = null;
        if (status == 10 || (isRevoke == 1 && status == 8)) {
            intent = new Intent(getActivity(), ApplyContractActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", finance_id);
            bundle.putInt("status", status);
            bundle.putInt("isRevoke", isRevoke);
            bundle.putInt("product_policy_id", product_policy_id);
            bundle.putInt("organization_id", organization_id);
            bundle.putInt("car_type", car_type);
            intent.putExtras(bundle);
        } else if (status == 12 || (isRevoke == 1 && status == 11)) {
            // On a fast loan no screen is started. The host's againRequestFund is called only when
            // the host is RequestFundsLoadCustomerDetailTabActivity; with any other host the click
            // has no effect.
            if (loanFast==1){
                Activity activity = getActivity();
                if (activity!=null&&activity instanceof RequestFundsLoadCustomerDetailTabActivity){
                    RequestFundsLoadCustomerDetailTabActivity RequestFundsLoadCustomerDetailActivity = (RequestFundsLoadCustomerDetailTabActivity) activity;
                    RequestFundsLoadCustomerDetailActivity.againRequestFund();
                }
            }else{
                intent = new Intent(getActivity(), RequestFundsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", finance_id);
                bundle.putInt("product_policy_id", product_policy_id);
                bundle.putInt("organization_id", organization_id);
                bundle.putInt("status", status);
                bundle.putInt("isRevoke", isRevoke);
                bundle.putInt("car_type", car_type);
                intent.putExtras(bundle);
            }

        } else if (status == 9) {
            // GPS activation needs a loaded detail with gps_activate_status 0 and gps_install_type
            // 1. The ids come from the order as longs, under keys that differ from the other
            // branches.
            if (entryLoadCustomerDetail != null && entryLoadCustomerDetail.order.gps_activate_status == 0 && entryLoadCustomerDetail.order.gps_install_type == 1) {
                intent = new Intent(getActivity(), ActivateGpsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", entryLoadCustomerDetail.order.organization_id);
                bundle.putLong("financeId", entryLoadCustomerDetail.order.finance_id);
                bundle.putString("userName", userName);
                intent.putExtras(bundle);
            } else {
                // This is the only branch that forwards loanType, under key_loan_type.
                intent = new Intent(getActivity(), ApplyRequestSelectionAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("finance_id", finance_id);
                bundle.putInt("status", status);
                bundle.putInt("product_policy_id", product_policy_id);
                bundle.putInt("organization_id", organization_id);
                bundle.putInt("key_loan_type", loanType);
                bundle.putInt("car_type", car_type);
                intent.putExtras(bundle);
            }

        }
        // Intent stays null when no status branch matches or when the fast-loan path ran.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * fromType 1 takes priority over every status. When no status branch matches, the button keeps
     * whatever visibility and text it already had.
     */
    private void setBtnNextText(EntryLoadCustomerDetail response) {
        if (fromType == 1) {
            btnNext.setVisibility(View.GONE);
        } else if (status == 10 || (isRevoke == 1 && status == 8)) {
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setText("重新申请合同");
        } else if (status == 12 || (isRevoke == 1 && status == 11)) {
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setText("重新请款");
        } else if (status == 9) {
            btnNext.setVisibility(View.VISIBLE);
            // A null response only happens on the initData call; after loading, the label can
            // change to the GPS confirmation text.
            if (response == null) {
                btnNext.setText("请款");
            } else if (response.order.gps_activate_status == 0 && response.order.gps_install_type == 1) {
                btnNext.setText("确认GPS");
            } else {
                btnNext.setText("请款");
            }
        }
    }

    /**
     * The whole binding runs in a try block. Any exception, such as a null nested field, is
     * printed and the remaining views are left unfilled, but the content view has already been
     * shown.
     */
    @Override
    public void getInputInformationSucceed(EntryLoadCustomerDetail response) {
        try {
            erroView.showContent();
            // A response without an order shows the content view with every field left blank.
            if (null != response && null != response.order) {
            entryLoadCustomerDetail = response;
                // Set before setBtnNextText so the label uses the server's revoke flag rather than
                // the argument.
                isRevoke = response.order.is_revoke;
                setBtnNextText(response);
                if (response == null) {
                    return;
                }
                tvProduct.setText(response.order.product_name);
                if (!TextUtils.isEmpty(response.order.user_name)) {
                    edit_name.setText(response.order.user_name);
                }
                editPhone.setText(response.order.phone);
                textIdType.setText(response.order.id_name);
                editIdCode.setText(response.order.id_num);
                if (TextUtils.isEmpty(response.order.address)) {
                    btnIdAddress.setVisibility(View.GONE);
                } else {
                    btnIdAddress.setVisibility(View.VISIBLE);
                    editIdAddress.setText(response.order.address);
                }
                // An empty title, when the marry value has no match with an empty default, hides
                // the marriage row.
                String marray = Util.getSelectTitle("", response.order.marry, Constant.pickCustomerMarryList);
                if (TextUtils.isEmpty(marray)) {
                    llMarry.setVisibility(View.GONE);
                } else {
                    llMarry.setVisibility(View.VISIBLE);
                    tvMarray.setText(marray);
                }
                DecimalFormat df = new DecimalFormat("#0.0000");
                //贷款信息
                textBrand.setText(getString(R.string.str_car_model_format, response.order.brand_name, response.order.series_name, response.order.model_name));
                textCarUse.setText(Util.getSelectTitle("--", response.order.car_use, Constant.addLoanCarUse));
                // car_use 2 shows the second car type row. The second name is preferred when both
                // names are non-null and it is non-empty. If the second is null and the first is
                // "A", "A" shows; if the first is null, the text is empty.
                if (response.order.car_use == 2) {
                    llCarType2.setVisibility(View.VISIBLE);
                    textCarType2.setVisibility(View.VISIBLE);
                    if (response.order.cartype_second_name == null || response.order.cartype_first_name == null) {
                        if (response.order.cartype_first_name != null) {
                            textCarType2.setText(response.order.cartype_first_name);
                        } else {
                            textCarType2.setText("");
                        }
                    } else {
                        if (!response.order.cartype_second_name.isEmpty()) {
                            textCarType2.setText(response.order.cartype_second_name);
                        } else {
                            textCarType2.setText(response.order.cartype_first_name);
                        }
                    }
                } else {
                    llCarType2.setVisibility(View.GONE);
                    textCarType2.setVisibility(View.GONE);
                }
                // Numeric fields are shown as their plain string form via concatenation.
                editPrice.setText(response.order.car_price + "");
                editLoan.setText(response.order.loan_amount + "");
                textPeriods.setText(response.order.pay_periods + "");
                tvRate.setText(response.order.rate + "%");
                // -1 shows "--". Any other value takes the title of the first entry in
                // Constant.addLoanInfoInput with that id; with no match, tvInput keeps its
                // previous text.
                int isInput = response.order.is_input;
                tvGroup.setText(Util.getSelectTitle(response.order.is_group, Constant.addLoanInfoGroup));
                if (isInput == -1) {
                    tvInput.setText("--");
                } else {
                    for (SelectTextDialog.SimpleSelectTitleBean dataBean : Constant.addLoanInfoInput) {
                        if (dataBean.getId() == isInput) {
                            tvInput.setText(dataBean.getTitle());
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(response.order.remark)) {
                    rl_remark.setVisibility(View.GONE);
                } else {
                    rl_remark.setVisibility(View.VISIBLE);
                    editRemark.setText(response.order.remark);
                }
                editPrice.setText(response.order.car_price + "");
                editLoan.setText(response.order.loan_amount + "");
                textPeriods.setText(response.order.pay_periods + "");
                // A non-empty coefficient goes in parentheses after the percent, so a rate
                // rendered as 5 with coefficient "1.2" shows 5%(1.2). This replaces the plain rate
                // text set above.
                if (TextUtils.isEmpty(response.order.coefficient)) {
                    tvRate.setText(response.order.rate + "%");
                } else {
                    tvRate.setText(response.order.rate + "%(" + response.order.coefficient + ")");
                }
                if (TextUtils.isEmpty(response.order.remark)) {
                    rl_remark.setVisibility(View.GONE);
                } else {
                    rl_remark.setVisibility(View.VISIBLE);
                    editRemark.setText(response.order.remark);
                }
                // loan_type 1 hides both company rows. Any other value shows them, and the
                // checkbox is checked only when business_name is non-empty.
                if (response.order.loan_type == 1) {
                    rl_company_title.setVisibility(View.GONE);
                    llConpanyInfo.setVisibility(View.GONE);
                } else {
                    llConpanyInfo.setVisibility(View.VISIBLE);
                    rl_company_title.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(response.order.business_name)) {
                        cbMain.setChecked(true);
                        editCompanyName.setText(response.order.business_name);
                        tvCompanyNo.setText(response.order.business_license);
                    } else {
                        cbMain.setChecked(false);
                    }
                }

                if (response.order.loan_type == 1) {
                    rl_company_title.setVisibility(View.GONE);
                    llConpanyInfo.setVisibility(View.GONE);
                } else {
                    llConpanyInfo.setVisibility(View.VISIBLE);
                    rl_company_title.setVisibility(View.VISIBLE);
                    // Any loan_type other than 1 or 2 gets the second checkbox label.
                    if (response.order.loan_type == 2) {
                        cbMain.setText("企业进件");
                    } else {
                        cbMain.setText("挂靠进件");
                    }
                    if (!TextUtils.isEmpty(response.order.business_name)) {
                        cbMain.setChecked(true);
                        editCompanyName.setText(response.order.business_name);
                        tvCompanyNo.setText(response.order.business_license);
                    } else {
                        cbMain.setChecked(false);
                    }
                }
                // Stored so that refresh, navigation and the material request use the order's own
                // loan type and fast-loan flag instead of the arguments.
                loanType = response.order.loan_type;
                loanFast=response.order.fast_loan;
                // For fast loans the material, group and input rows are hidden and no material
                // request is made, so getMaterialImgSucceed is not triggered from here.
                if (loanFast==1){
                    llMaterial.setVisibility(View.GONE);
                    llGroup.setVisibility(View.GONE);
                    llInput.setVisibility(View.GONE);
                }else{
                        // On the first load only, this needs a non-null activity. The transaction
                        // begun here is the one getMaterialImgSucceed commits.
                        if (photoFragment ==null){
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentTransaction = fragmentManager.beginTransaction();
                           photoFragment =  SelectPhotoFragment.newInstanceFragment(finance_id,false,1);
                        }
                    // Sent on every successful non-fast load, so each reload refreshes the
                    // material list and the attachment cache.
                    getIImgPresenter.PosetApplyContract(1,car_type,product_policy_id,organization_id,2,finance_id,loanType,loanFast);
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestCode 100001 shows the no-network view and any other code shows the no-data view; the
     * message is toasted in both cases.
     */
    @Override
    public void getInputInformationError(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        if (requestCode == 100001) {
            erroView.showNoNetworView();
        } else {
            erroView.showNoDataView();
        }
    }

    EntryLoadDetailImgAdapter adapter;

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);

    }

    /**
     * Releases the Realm instance only if it is still open, since getMaterialImgSucceed may
     * already have closed it, and drops the detail presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm!=null){
            if (!realm.isClosed()){
                realm.close();
            }
            realm = null;
        }
        if (presenter!=null){
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Passes the material types to the photo fragment, then attaches it through the transaction
     * prepared in getInputInformationSucceed when it is not yet added.
     */
    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        if (photoFragment != null) {
            photoFragment.setMaterialTypeList(response.list);
            if (!photoFragment.isAdded()){
                fragmentTransaction.replace(R.id.fl_input_request,photoFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
        List<MaterialImgResponse.ListBean> lists = response.list;
        List<MaterialImgResponse.FileListBean> file_list = response.file_list;
        // Reopened because a previous call or onDestroyView may have closed it and set it to null.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        realm.beginTransaction();
        // Inside one transaction, this finance_id's rows with materialType 1 are deleted first,
        // then rebuilt from the response, so those cached rows reflect only the latest file list.
        RealmResults<Attachment> realmResults = realm.where(Attachment.class)
                .equalTo("financeId", finance_id)
                .equalTo("materialType", 1)
                .findAll();
        realmResults.deleteAllFromRealm();

        // Each file is compared with every material type. A file whose file_type matches no id is
        // not stored, and each match writes an Attachment named after that type with status 200.
        for (MaterialImgResponse.FileListBean attachmentItem : response.file_list) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).id==(attachmentItem.file_type)) {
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
                    // copyToRealmOrUpdate replaces any stored object with the same primary key
                    // instead of adding a second copy.
                    realm.copyToRealmOrUpdate(attachment);
                }

            }

        }
        // Committed and then closed; realm is set to null so the next call or onDestroyView does
        // not use a closed instance.
        realm.commitTransaction();
        realm.close();
        realm = null;
    }

    /**
     * Failures are ignored here: the photo fragment is not attached and the cached attachments
     * stay as they were.
     */
    @Override
    public void getMaterialImgError(int requestCode, String msg) {

    }
}
