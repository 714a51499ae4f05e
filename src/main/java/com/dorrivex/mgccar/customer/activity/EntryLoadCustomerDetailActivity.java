/*
 * Shows the read-only detail screen for a loan application that has already been submitted.
 * initData reads the order ids from the launching intent's extras and fires two requests: one
 * presenter loads the order detail, the other loads the list of required material images. The
 * detail callback fills the text fields, shows or hides whole sections, and overwrites status and
 * isRevoke, which later decide what the action button opens. The material callback attaches a
 * photo fragment and writes the files into a Realm cache. The Realm instance opened in initData is
 * closed and set to null at the end of initPhotoRealm.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.common.dialog.LoansDetailsDialog;
import com.dorrivex.mgccar.customer.adapter.EntryLoadDetailImgAdapter;
import com.dorrivex.mgccar.customer.presenter.EntryLoadCustomerDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.view.IEntryLoadCustomerDetailView;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.event.BaseMessageBean;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.Constant;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.ErrorView;
import com.dorrivex.mgccar.widget.SelectTextDialog;
import com.dorrivex.mgccar.widget.YuanFilter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 已进件的详情
 */
public class EntryLoadCustomerDetailActivity extends BaseCompatActivity implements IGetImgView,IEntryLoadCustomerDetailView {

    EntryLoadDetailImgAdapter adapter;

    @BindView(com.dorrivex.mgccar.R.id.address)
    TextView address;
    @BindView(com.dorrivex.mgccar.R.id.btn_car_type)
    LinearLayout btnCarType;
    @BindView(com.dorrivex.mgccar.R.id.btn_id_address)
    RelativeLayout btnIdAddress;
    @BindView(com.dorrivex.mgccar.R.id.btn_id_type)
    LinearLayout btnIdType;
    @BindView(com.dorrivex.mgccar.R.id.btn_select_brand)
    LinearLayout btnSelectBrand;
    @BindView(com.dorrivex.mgccar.R.id.btn_select_periods)
    LinearLayout btnSelectPeriods;
    @BindView(com.dorrivex.mgccar.R.id.btn_select_product)
    LinearLayout btnSelectProduct;
    @BindView(com.dorrivex.mgccar.R.id.btn_select_rate)
    LinearLayout btnSelectRate;
    @BindView(com.dorrivex.mgccar.R.id.btn_car_type_2)
    LinearLayout llCarType2;
    @BindView(com.dorrivex.mgccar.R.id.text_car_type_2)
    TextView textCarType2;
    @BindView(com.dorrivex.mgccar.R.id.edit_company_name)
    TextView editCompanyName;
    @BindView(com.dorrivex.mgccar.R.id.edit_id_address)
    TextView editIdAddress;
    @BindView(com.dorrivex.mgccar.R.id.edit_id_code)
    TextView editIdCode;
    @BindView(com.dorrivex.mgccar.R.id.edit_loan)
    TextView editLoan;
    @BindView(com.dorrivex.mgccar.R.id.edit_phone)
    TextView editPhone;
    @BindView(com.dorrivex.mgccar.R.id.edit_price)
    TextView editPrice;
    @BindView(com.dorrivex.mgccar.R.id.edit_remark)
    TextView editRemark;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(com.dorrivex.mgccar.R.id.imageView)
    ImageView imageView;
    @BindView(com.dorrivex.mgccar.R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(com.dorrivex.mgccar.R.id.ll_company_name)
    LinearLayout llCompanyName;

    @BindView(R.id.company_info)
    LinearLayout companyInfo;
    @BindView(R.id.ll_conpany_info)
    LinearLayout llConpanyInfo;
    @BindView(R.id.tv_company_no)
    TextView tvCompanyNo;

    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.tv_marray)
    TextView tvMarray;
    @BindView(R.id.cb_main)
    CheckBox cbMain;
    @BindView(com.dorrivex.mgccar.R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(com.dorrivex.mgccar.R.id.rl_company_title)
    RelativeLayout rl_company_title;
    @BindView(com.dorrivex.mgccar.R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(com.dorrivex.mgccar.R.id.text_brand)
    TextView textBrand;
    @BindView(com.dorrivex.mgccar.R.id.text_car_type)
    TextView textCarType;
    @BindView(com.dorrivex.mgccar.R.id.text_car_use)
    TextView textCarUse;
    @BindView(com.dorrivex.mgccar.R.id.text_id_type)
    TextView textIdType;
    @BindView(com.dorrivex.mgccar.R.id.text_periods)
    TextView textPeriods;
    @BindView(com.dorrivex.mgccar.R.id.tv_complain)
    TextView tvComplain;
    @BindView(com.dorrivex.mgccar.R.id.tv_group)
    TextView tvGroup;
    @BindView(com.dorrivex.mgccar.R.id.tv_input)
    TextView tvInput;
    @BindView(com.dorrivex.mgccar.R.id.tv_product)
    TextView tvProduct;
    @BindView(com.dorrivex.mgccar.R.id.tv_rate)
    TextView tvRate;
    @BindView(com.dorrivex.mgccar.R.id.tv_re)
    TextView tvRe;
    @BindView(com.dorrivex.mgccar.R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(com.dorrivex.mgccar.R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_risk_grade)
    TextView tvRiskGrage;

    @BindView(R.id.err_view)
    ErrorView erroView;

    /**
     * Opened in initData and used only by initPhotoRealm, which closes it and sets it back to
     * null.
     */
    Realm realm;


    SelectPhotoFragment photoFragment;
    /**
     * Begun in initData but committed only in getMaterialImgSucceed, so the photo fragment appears
     * only once the material list has arrived.
     */
    FragmentTransaction fragmentTransaction;

    EntryLoadCustomerDetailPresenter presenter;
    GetIImgPresenter getIImgPresenter;


    /**
     * Read from the intent extras, where a missing key gives 0; status is later replaced by the
     * server's value.
     */
    int organization_id, product_policy_id, status, finance_id, car_type;
    /**
     * Compared with 1 in sendActivity and in the detail callback; the detail response overwrites
     * the extra's value.
     */
    int isRevoke = 0;
    /**
     * Defaults to 1 when the extra is absent; passed to the material request and forwarded to
     * EditEntryActivity.
     */
    int loanType = 1;

    /**
     * A value of 1 keeps the action button hidden whatever the order status.
     */
    int fromType = 0;
    int loanFast = 0;

    /**
     * Defaults to an empty string, which hides the risk grade label.
     */
    String riskName;

    @Override
    protected void initData() {
        super.initData();

        // The action button stays hidden until the detail response decides whether to show it and
        // with which label.
        tvComplain.setVisibility(View.GONE);

        realm = Realm.getDefaultInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras every id stays 0 and loanType stays 1, and both requests are still sent
        // with those values.
        if (bundle != null) {
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            status = bundle.getInt("status");
            finance_id = bundle.getInt("finance_id");
            car_type = bundle.getInt("car_type");
            isRevoke = bundle.getInt("isRevoke", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            fromType = bundle.getInt("key_from_type", 0);
            loanFast = bundle.getInt("key_loan_fast", 0);
            riskName = bundle.getString("key_risk_name", "");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Created up front so that getMaterialImgSucceed only has to hand it the material list and
        // attach it.
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, false, 1);

        getIImgPresenter = new GetIImgPresenter(this);
        presenter = new EntryLoadCustomerDetailPresenter(this);
        // Presenters are registered and bound to this context before either request is sent.
        addPresenter(presenter, getIImgPresenter);
        presenter.bindContext(this);
        getIImgPresenter.bindContext(this);
        // The answer arrives in geEntryLoadCustomerDetailSucceed or
        // getEntryLoadCustomerDetailError.
        presenter.getLoadDetail(finance_id, status, 1);
        // The answer arrives in getMaterialImgSucceed or getMaterialImgError; loanFast is used
        // only here.
        getIImgPresenter.PosetApplyContract(1, car_type, product_policy_id, organization_id, 2, finance_id, loanType, loanFast);


        // These views report clicks to onSingleClick through this activity.
        erroView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        tvToolbarTitle.setText("贷款详情");
        rlReport.setOnClickListener(this);

        editLoan.setFilters(new InputFilter[]{new YuanFilter(999f, 4)});
        editPrice.setFilters(new InputFilter[]{new YuanFilter(999f, 4)});

        btnSelectProduct.setVisibility(View.VISIBLE);

        // The loading view stays up until the detail callback switches to the content view or to
        // an error view.
        erroView.showLoadingView();

        // With a risk name of "A", the label shows the str_risk_grade_fomat string filled with
        // "A".
        if (TextUtils.isEmpty(riskName)) {
            tvRiskGrage.setVisibility(View.GONE);
        } else {
            tvRiskGrage.setVisibility(View.VISIBLE);
            tvRiskGrage.setText(getString(R.string.str_risk_grade_fomat, riskName));
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.dorrivex.mgccar.R.layout.activity_load_customer_detail;
    }

    @Override
    protected void onSingleClick(View view) {
        // The tv_complain case is reachable only after the detail callback has made the button
        // visible and attached this listener.
        switch (view.getId()) {
            case com.dorrivex.mgccar.R.id.tv_refresh:
                // A retry sends the detail request again; the material request is not repeated.
                presenter.getLoadDetail(finance_id, status, 1);
                break;
            case com.dorrivex.mgccar.R.id.imageView:
                finish();
                break;
            case com.dorrivex.mgccar.R.id.rl_report:
                // The dialog gets the same presenter and the original intent extras, and is
                // anchored below the report row.
                LoansDetailsDialog dialog = new LoansDetailsDialog(this, this, finance_id, presenter, getIntent().getExtras());
                dialog.showAsDropDown(findViewById(com.dorrivex.mgccar.R.id.rl_report));
                break;
            case R.id.tv_complain:
                sendActivity();
                break;
        }
    }

    /**
     * Picks the follow-up screen from the status and isRevoke values set by the detail callback.
     * The revoke check sits in the first branch, so an order with status 5 and isRevoke 1 goes to
     * EditEntryActivity, not ApplyContractActivity. EditEntryActivity also gets isRevoke and the
     * loan type; ApplyContractActivity gets only the ids and status.
     */
    private void sendActivity() {
        Intent intent = null;
        if (status == 6 || status == 7 || isRevoke == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", finance_id);
            bundle.putInt("organization_id", organization_id);
            bundle.putInt("product_policy_id", product_policy_id);
            bundle.putInt("status", status);
            bundle.putInt("car_type", car_type);
            bundle.putInt("isRevoke", isRevoke);
            bundle.putInt("key_loan_type", loanType);
            intent = new Intent(this, EditEntryActivity.class);
            intent.putExtras(bundle);
        } else if (status == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("finance_id", finance_id);
            bundle.putInt("status", status);
            bundle.putInt("organization_id", organization_id);
            bundle.putInt("product_policy_id", product_policy_id);
            bundle.putInt("car_type", car_type);
            intent = new Intent(this, ApplyContractActivity.class);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void geEntryLoadCustomerDetailSucceed(EntryLoadCustomerDetail bean) {
        // Server values replace the intent's status and isRevoke, so sendActivity acts on the
        // current state of the order.
        status = bean.order.status;
        isRevoke = bean.order.is_revoke;
        // Button rules: fromType 1 hides it; status 6 or 7 shows "重新进件" unless update_status is 1;
        // status 5 shows "申请合同".
        if (fromType == 1) {
            tvComplain.setVisibility(View.GONE);
        } else if (status == 6 || status == 7) {
            if (bean.order.update_status == 1) {
                tvComplain.setVisibility(View.GONE);
            } else {
                tvComplain.setOnClickListener(this);
                tvComplain.setVisibility(View.VISIBLE);
                tvComplain.setText("重新进件");
            }
        } else if (status == 5) {
            tvComplain.setOnClickListener(this);
            tvComplain.setVisibility(View.VISIBLE);
            tvComplain.setText("申请合同");
        }
        // Checked after the chain above, so a revoked order at status 2 also gets "重新进件" unless
        // fromType is 1.
        if (fromType != 1 && status == 2 && bean.order.is_revoke == 1) {
            tvComplain.setOnClickListener(this);
            tvComplain.setVisibility(View.VISIBLE);
            tvComplain.setText("重新进件");
        }
        erroView.showContent();

        tvProduct.setText(bean.order.product_name);

        //姓名
        edit_name.setText(bean.order.user_name);
        editPhone.setText(bean.order.phone);
        textIdType.setText(bean.order.id_name);
        editIdCode.setText(bean.order.id_num);

        // An empty title from the marriage list hides the whole marriage row.
        String marray = Util.getSelectTitle("", bean.order.marry, Constant.pickCustomerMarryList);
        if (TextUtils.isEmpty(marray)) {
            llMarry.setVisibility(View.GONE);
        } else {
            llMarry.setVisibility(View.VISIBLE);
            tvMarray.setText(marray);
        }

        if (TextUtils.isEmpty(bean.order.address)) {
            btnIdAddress.setVisibility(View.GONE);
        } else {
            btnIdAddress.setVisibility(View.VISIBLE);
            editIdAddress.setText(bean.order.address);
        }
        // Brand, series and model names are joined through the str_car_model_format string.
        textBrand.setText(getString(R.string.str_car_model_format, bean.order.brand_name, bean.order.series_name, bean.order.model_name));
        textCarUse.setText(Util.getSelectTitle("--", bean.order.car_use, Constant.addLoanCarUse));

        //车辆类型
        if (bean.order.car_use == 2) {
            llCarType2.setVisibility(View.VISIBLE);
            textCarType2.setVisibility(View.VISIBLE);
            if (bean.order.cartype_second_name != null && bean.order.cartype_first_name != null) {
                if (!bean.order.cartype_second_name.isEmpty()) {
                    textCarType2.setText(bean.order.cartype_second_name);
                } else {
                    textCarType2.setText(bean.order.cartype_first_name);
                }
            } else if (bean.order.cartype_first_name != null) {
                textCarType2.setText(bean.order.cartype_first_name);
            } else {
                textCarType2.setText("");
            }
        } else {
            llCarType2.setVisibility(View.GONE);
            textCarType2.setVisibility(View.GONE);
        }

        // Concatenating with "" makes these values text, so setText gets a CharSequence and not
        // the int overload that expects a string resource id.
        editPrice.setText("" + bean.order.car_price);
        editLoan.setText("" + bean.order.loan_amount);
        textPeriods.setText("" + bean.order.pay_periods);

        // The rate is shown as its value followed by a percent sign.
        tvRate.setText(bean.order.rate + "%");

        int isInput = bean.order.is_input;

        tvGroup.setText(Util.getSelectTitle(bean.order.is_group, Constant.addLoanInfoGroup));

        // An is_input of -1 shows "--". Otherwise the first entry in addLoanInfoInput with a
        // matching id supplies the text, and no match leaves the view unchanged.
        if (isInput != -1)
            for (SelectTextDialog.SimpleSelectTitleBean inputBean : Constant.addLoanInfoInput) {
                if (inputBean.getId() == isInput) {
                    tvInput.setText(inputBean.getTitle());
                    break;
                }
            }
        else
            tvInput.setText("--");


        // The remark row is shown only when there is remark text.
        if (TextUtils.isEmpty(bean.order.remark)) {
            rl_remark.setVisibility(View.GONE);
        } else {
            rl_remark.setVisibility(View.VISIBLE);
            editRemark.setText(bean.order.remark);
        }

        // Loan type 1 hides the company section. Type 2 labels the checkbox "企业进件" and any other
        // type "挂靠进件". The checkbox is ticked, and the company name and license are filled, only
        // when business_name is non-empty.
        if (bean.order.loan_type == 1) {
            rl_company_title.setVisibility(View.GONE);
            llConpanyInfo.setVisibility(View.GONE);
        } else {
            llConpanyInfo.setVisibility(View.VISIBLE);
            rl_company_title.setVisibility(View.VISIBLE);
            if (bean.order.loan_type == 2)
                cbMain.setText("企业进件");
            else cbMain.setText("挂靠进件");
            if (!TextUtils.isEmpty(bean.order.business_name)) {
                cbMain.setChecked(true);
                editCompanyName.setText(bean.order.business_name);
                tvCompanyNo.setText(bean.order.business_license);
            } else {
                cbMain.setChecked(false);
            }

        }

    }

    @Override
    public void getEntryLoadCustomerDetailError(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        // Request code 100001 shows the no-network view; any other code shows the no-data view.
        // The toast appears in both cases.
        if (requestCode != 100001) {
            erroView.showNoDataView();
        } else {
            erroView.showNoNetworView();
        }
    }

    @Override
    public void onMainThreadEventBus(BaseMessageBean messageBean) {
        super.onMainThreadEventBus(messageBean);
        // Closes this screen when the edit-entry action is posted, after the base class has
        // handled the message.
        if (messageBean.getAction().equals(EventBusAction.EDIT_ENTRY_ACTION.getAction())) {
            finish();
        }
    }

    @Override
    public void getMaterialImgSucceed(MaterialImgResponse bean) {
        // The list is set on the fragment before it is attached to fl_content_request.
        photoFragment.setMaterialTypeList(bean.list);
        fragmentTransaction.replace(com.dorrivex.mgccar.R.id.fl_content_request, photoFragment);
        // This is the one-time transaction begun in initData. commitAllowingStateLoss still
        // commits if the response arrives after the activity state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
        //保存获得的列表信息进数据库缓存
        initPhotoRealm(finance_id, bean);

    }

    /**
     * Rebuilds the cached attachments for one finance id inside a single Realm write transaction.
     * First it deletes every cached Attachment for this finance id with materialType 1. Then it
     * stores each file once for every material type whose id equals the file's file_type, and
     * files with no matching type are skipped. Example: a file with file_type 3 and a list entry
     * with id 3 gives an Attachment with objectId 3 and that entry's name. The stored materialType
     * comes from the file, not the fixed 1 used for deletion. copyToRealmOrUpdate replaces any
     * existing row with the same primary key. The parameter finance_id shadows the field of the
     * same name.
     */
    private void initPhotoRealm(int finance_id, MaterialImgResponse bean) {
        List<MaterialImgResponse.ListBean> materialTypeList = bean.list;
        realm.beginTransaction();
        RealmResults<Attachment> results = realm.where(Attachment.class)
                .equalTo("financeId", finance_id).equalTo("materialType", 1)
                .findAll();
        results.deleteAllFromRealm();
        for (MaterialImgResponse.FileListBean fileItem : bean.file_list) {
            for (int i = 0; i < materialTypeList.size(); i++) {
                if (materialTypeList.get(i).id == fileItem.file_type) {
                    Attachment attachment = new Attachment();
                    attachment.setId(fileItem.id);
                    attachment.setThumbnail(fileItem.thumbnail);
                    attachment.setUrl(fileItem.url);
                    attachment.setFinanceId(finance_id);
                    // Every cached file is marked with status 200.
                    attachment.setStatus(200);
                    attachment.setFileName(fileItem.file_name);
                    attachment.setFileId(fileItem.file_id);
                    attachment.setFileType(fileItem.file_type);
                    attachment.setObjectId(materialTypeList.get(i).id);
                    attachment.setObjectName(materialTypeList.get(i).name);
                    attachment.setMaterialType(fileItem.material_type);
                    realm.copyToRealmOrUpdate(attachment);
                }
            }
        }
        // The transaction is committed before the instance is closed; closing releases the Realm
        // opened in initData.
        realm.commitTransaction();
        realm.close();
        realm = null;
    }

    @Override
    public void getMaterialImgError(int requestCode, String msg) {

    }

}
