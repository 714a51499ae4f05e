/*
 * Shows the request-for-funds details of one finance order and caches its material files as Realm
 * Attachment rows. newInstance packs the start-up values into arguments, and initData reads them
 * back, builds two photo fragments and sends only the info request. A successful info reply fills
 * the account, amount, pledge and remark rows and takes isRevoke, loanType and loanFast from the
 * server. It then asks the image presenter for materials. The material reply hands the list to
 * both photo fragments and rewrites the cached rows for material types 2 and 3 in one write
 * transaction. A click on tvComplain either asks the host tab activity to request again or opens
 * RequestFundsActivity, depending on loanFast.
 */
package com.dorrivex.mgccar.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.activity.RequestFundsActivity;
import com.dorrivex.mgccar.customer.activity.RequestFundsLoadCustomerDetailTabActivity;
import com.dorrivex.mgccar.customer.adapter.EntryLoadDetailImgAdapter;
import com.dorrivex.mgccar.customer.presenter.GetIImgPresenter;
import com.dorrivex.mgccar.customer.presenter.RequestFundsInforsPresenter;
import com.dorrivex.mgccar.customer.view.IGetImgView;
import com.dorrivex.mgccar.customer.view.IRequestFundsInforsView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.RequestFundsInforsResponse;
import com.dorrivex.mgccar.photo.SelectPhotoFragment;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.ErrorView;
import com.dorrivex.mgccar.widget.YuanFilter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.List;

public class RequestFundsInforsFragment extends BaseFragment implements IRequestFundsInforsView, IGetImgView {
    @BindView(R.id.tv_titl)
    TextView titl;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.et_buy_price)
    TextView etBuyPrice;
    @BindView(R.id.tv_buy_unit)
    TextView tvBuyUnit;
    @BindView(R.id.et_ins_price)
    TextView etInsPrice;
    @BindView(R.id.tv_ins_unit)
    TextView tvInsUnit;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_pledged_land)
    TextView tvPledgedLand;
    @BindView(R.id.remark_con)
    TextView remark_con;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.tv_supplementary)
    TextView tvSupplementary;
    @BindView(R.id.ll_thirdparty)
    LinearLayout llThirdParty;
    @BindView(R.id.tv_thirdparty)
    TextView tvThirdParty;

    /**
     * Gives purchase tax exactly two decimals and at least one integer digit, so 1234.5 shows as
     * 1234.50 and 0.5 as 0.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    @BindView(R.id.rl_tax_free)
    RelativeLayout rl_tax_free;
    @BindView(R.id.rl_ins_free)
    RelativeLayout rl_ins_free;
    @BindView(R.id.rl_gps)
    RelativeLayout rl_gps;
    @BindView(R.id.tv_gps_free)
    TextView tv_gps_free;
    /**
     * These defaults apply only when the fragment has no arguments. initData overwrites them from
     * the bundle, and each successful info reply overwrites isRevoke, loanType and loanFast again,
     * so later requests and the tvComplain click use the server values.
     */
    int status,organization_id, product_policy_id,finance_id, isRevoke, fromType = 0, loanType = 1, loanFast = 0;
    int car_type;
    Unbinder unbinder;
    RequestFundsInforsPresenter presenter;
    /**
     * Begun once in initData. getMaterialImgSucceed may reuse it for photoFragment, and it
     * replaces it with a new transaction before adding supplementaryPhotoFragment.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Both fragments target the same finance_id. The last argument, 2 or 3, matches the
     * materialType under which each set of cached rows is written in getMaterialImgSucceed.
     */
    SelectPhotoFragment photoFragment,  supplementaryPhotoFragment;
    /**
     * Opened in initData and closed either in onDestroyView or at the end of each material reply.
     * After that it is null and is reopened on the next reply.
     */
    Realm realm;
    @BindView(R.id.erro_view)
    ErrorView erroView;
    EntryLoadDetailImgAdapter adapter;
    GetIImgPresenter getIImgPresenter;

    /**
     * Each value is stored under the key that initData reads back; fromType, loanType and loanFast
     * use the prefixed key_ names. Fragment arguments survive re-creation, so these values persist
     * with the fragment.
     */
    public static RequestFundsInforsFragment newInstance(int status, int finance_id,int organization_id,int product_policy_id,int car_type, int revoke, int fromType, int loanType, int loanFast) {
        Bundle args = new Bundle();
        args.putBoolean("lazy_mode", false);
        args.putInt("status", status);
        args.putInt("finance_id", finance_id);
        args.putInt("organization_id", organization_id);
        args.putInt("product_policy_id", product_policy_id);
        args.putInt("car_type", car_type);
        args.putInt("isRevoke", revoke);
        args.putInt("key_from_type", fromType);
        args.putInt("key_loan_type", loanType);
        args.putInt("key_loan_fast", loanFast);
        RequestFundsInforsFragment fragment = new RequestFundsInforsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        realm = Realm.getDefaultInstance();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        tvComplain.setOnClickListener(this);
        presenter = new RequestFundsInforsPresenter(this);
        presenter.bindContext(getActivity());
        getIImgPresenter = new GetIImgPresenter(this);
        addPresenter(presenter, getIImgPresenter);
        adapter = new EntryLoadDetailImgAdapter(getActivity(), null);
        // The same YuanFilter settings go on all four amount fields, so their input rules stay
        // identical.
        etBuyPrice.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F, 2)});
        tvCarPrice.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F, 2)});
        etInsPrice.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F, 2)});
        tv_gps_free.setFilters(new InputFilter[]{new YuanFilter(9.999999E06F, 2)});
        titl.setText("请款信息");
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            organization_id = bundle.getInt("organization_id");
            product_policy_id = bundle.getInt("product_policy_id");
            finance_id = bundle.getInt("finance_id");
            // Missing keys fall back to the Bundle default of 0, except loanType, which falls back
            // to 1 as in its field declaration.
            car_type = bundle.getInt("car_type", 0);
            isRevoke = bundle.getInt("isRevoke", 0);
            fromType = bundle.getInt("key_from_type", 0);
            loanType = bundle.getInt("key_loan_type", 1);
            loanFast = bundle.getInt("key_loan_fast", 0);
        }
        photoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, false, 2);
        supplementaryPhotoFragment = SelectPhotoFragment.newInstanceFragment(finance_id, false, 3);
        // The first photo fragment goes into fl_content_request straight away, before any material
        // list is known. It receives its list later in getMaterialImgSucceed.
        fragmentTransaction.replace(R.id.fl_content_request, photoFragment);
        fragmentTransaction.commit();
        erroView.showLoadingView();
        erroView.setOnClickListener(this);
        // fromType 1 always hides tvComplain. Otherwise it is shown and relabelled only for status
        // 12, or for status 11 with isRevoke 1. For example, status 11 with isRevoke 0 leaves the
        // layout's own visibility untouched.
        if (fromType == 1) {
            tvComplain.setVisibility(View.GONE);
        } else {
            if (status == 12 || (status == 11 && isRevoke == 1)) {
                tvComplain.setVisibility(View.VISIBLE);
                tvComplain.setText("重新请款");
            }
        }

        // Only the info request is sent here. The material request waits until the info reply
        // supplies loanType and loanFast.
        presenter.RequestFundsInfors(finance_id, status, 2);
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_request_funds_info;
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            // Retry sends both requests at once using the current fields. After a successful reply
            // those fields already hold the server loan type and fast-loan values.
            case R.id.tv_refresh:
                presenter.RequestFundsInfors(finance_id, status, 2);
                getIImgPresenter.PosetApplyContract(2, car_type, product_policy_id, organization_id, 2, finance_id, loanType, loanFast);
                break;
            case R.id.tv_complain:
                // With loanFast 1 the request is handed to the host activity, and nothing happens
                // if the host is not RequestFundsLoadCustomerDetailTabActivity. Otherwise
                // RequestFundsActivity opens with this order's ids, status, revoke flag and car
                // type.
                if (loanFast == 1) {
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof  RequestFundsLoadCustomerDetailTabActivity) {
                        RequestFundsLoadCustomerDetailTabActivity tabActivity = (RequestFundsLoadCustomerDetailTabActivity) activity;
                        tabActivity.againRequestFund();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), RequestFundsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("finance_id", finance_id);
                    bundle.putInt("status", status);
                    bundle.putInt("product_policy_id", product_policy_id);
                    bundle.putInt("organization_id", organization_id);
                    bundle.putInt("isRevoke", isRevoke);
                    bundle.putInt("car_type", car_type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void getRequestFundsInforsSucceed(RequestFundsInforsResponse response) {
        erroView.showContent();
        // A reply without an order shows the content view but fills nothing and never starts the
        // material request.
        if (response.order != null) {
            isRevoke = response.order.is_revoke;
            tv_account_name.setText(response.order.pay_name);
            tv_account.setText(response.order.pay_account);
            tvCarPrice.setText(response.order.car_loan_charge + "");
            // Each optional amount row is hidden when its value is 0 and shown with the value
            // otherwise. A row left visible by an earlier reply is therefore hidden again on
            // refresh.
            if (response.order.gps_rebate == 0) {
                rl_gps.setVisibility(View.GONE);
            } else {
                rl_gps.setVisibility(View.VISIBLE);
                tv_gps_free.setText(response.order.gps_rebate + "");
            }
            if (response.order.insurance == 0) {
                rl_ins_free.setVisibility(View.GONE);
            } else {
                rl_ins_free.setVisibility(View.VISIBLE);
                etInsPrice.setText(response.order.insurance + "");
            }
            if (response.order.purchase_tax == 0) {
                rl_tax_free.setVisibility(View.GONE);
            } else {
                rl_tax_free.setVisibility(View.VISIBLE);
                // Only purchase tax is rounded to two places and passed through decimalFormat. The
                // other amounts appear through plain string concatenation.
                etBuyPrice.setText(decimalFormat.format(Util.getScaleDouble(response.order.purchase_tax, 2)));
            }
            if (TextUtils.isEmpty(response.order.financial_bank_no)) {
                llThirdParty.setVisibility(View.GONE);
            } else {
                llThirdParty.setVisibility(View.VISIBLE);
                tvThirdParty.setText(response.order.financial_bank_no);
            }
            tvPledgedLand.setText(response.order.pledge_province + " " + response.order.pledge_city + " " + response.order.pledge_county);
            if (TextUtils.isEmpty(response.order.request_payout_remark)) {
                remark_con.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);
            } else {
                remark_con.setVisibility(View.VISIBLE);
                tv_remark.setVisibility(View.VISIBLE);
                remark_con.setText(response.order.request_payout_remark);
            }
            // These values replace the ones from the arguments before they are passed to the
            // material request below.
            loanType = response.order.loan_type;
            loanFast = response.order.fast_loan;
            getIImgPresenter.PosetApplyContract(2, car_type, product_policy_id, organization_id, 2, finance_id,loanType, loanFast);
        }
    }

    @Override
    public void getRequestFundsInforsError(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        // Code 100001 selects the no-network view and any other code the no-data view. The message
        // is toasted in both cases.
        if (requestCode != 100001) {
            erroView.showNoDataView();
        } else {
            erroView.showNoNetworView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here pairs with the open in initData. getMaterialImgSucceed may already have
        // closed and nulled the instance, which the null check covers.
        if (realm != null) {
            if (!realm.isClosed()) {
                realm.close();
            }
            realm = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void getMaterialImgSucceed(MaterialImgResponse response) {
        // Both photo fragments receive response.list, while tvSupplementary is shown only when
        // supplement_list has at least one entry.
        photoFragment.setMaterialTypeList(response.list);
        if (!photoFragment.isAdded()) {
            fragmentTransaction.replace(R.id.fl_content, photoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (response.supplement_list == null || response.supplement_list.size() == 0) {
            tvSupplementary.setVisibility(View.GONE);
        } else {
            tvSupplementary.setVisibility(View.VISIBLE);
        }
        supplementaryPhotoFragment.setMaterialTypeList(response.list);
        if (!supplementaryPhotoFragment.isAdded()) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_supplementary, supplementaryPhotoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        List<MaterialImgResponse.ListBean> lists = response.list;
        // A previous reply or onDestroyView leaves realm null or closed, so a fresh instance is
        // opened for this write.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Both insertRealm calls run inside one write transaction, so the deletions and inserts
        // for types 2 and 3 are committed together. The instance is then closed and dropped.
        realm.beginTransaction();
        insertRealm(response.file_list, lists, 2);
        insertRealm(response.supplement_list, lists, 3);
        realm.commitTransaction();
        realm.close();
        realm = null;
    }

    /**
     * Must run inside an open Realm write transaction, which the caller provides;
     * deleteAllFromRealm and copyToRealmOrUpdate require one.
     */
    private void insertRealm(List<MaterialImgResponse.FileListBean> fileList, List<MaterialImgResponse.ListBean> lists, int materialType) {
        // A null list leaves this type's cached rows untouched, while an empty list deletes them
        // and inserts nothing.
        if (fileList == null) return;
        RealmResults<Attachment> realmResults = realm.where(Attachment.class).equalTo("financeId", finance_id)
                .equalTo("materialType", materialType).findAll();
        // Clearing the old rows for this order and type first means files no longer in the reply
        // also vanish from the cache.
        realmResults.deleteAllFromRealm();
        for (MaterialImgResponse.FileListBean attachmentItem : fileList) {
            // A file is saved only if some entry in lists has an id equal to its file_type, and it
            // takes that entry's id and name as its object id and name. Files with no matching
            // entry are dropped.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).id == attachmentItem.file_type) {
                    Attachment attachment = new Attachment();
                    attachment.setId(attachmentItem.id);
                    attachment.setThumbnail(attachmentItem.thumbnail);
                    attachment.setUrl(attachmentItem.url);
                    attachment.setFinanceId(finance_id);
                    attachment.setStatus(200);
                    attachment.setUploadType(attachmentItem.upload_type);
                    attachment.setUrl(attachmentItem.url);
                    attachment.setFileName(attachmentItem.file_name);
                    attachment.setFileId(attachmentItem.file_id);
                    attachment.setFileType(attachmentItem.file_type);
                    attachment.setObjectId(lists.get(i).id);
                    attachment.setObjectName(lists.get(i).name);
                    attachment.setMaterialType(attachmentItem.material_type);
                    attachment.setUploadSize(attachmentItem.upload_type);
                    // copyToRealmOrUpdate inserts a new row or overwrites the stored row with the
                    // same primary key, so a repeated file id keeps only its last copy.
                    realm.copyToRealmOrUpdate(attachment);
                }
            }
        }
    }

    /**
     * Material request failures are not reported: there is no toast and no change to the error
     * view, so the info rows stay visible.
     */
    @Override
    public void getMaterialImgError(int requestCode, String msg) {

    }


}
