/*
 * Shows the submitted loan declaration for one finance id, which is read from the launching
 * intent. initData sends two requests. CustomerDetailPresenter's answer fills the text views in
 * getCustomerDetailtSuccess. PictureListPresenter's answer is written into Realm as Attachment
 * rows for that id and then read back into a three-column image grid. Tapping an image either
 * restarts the upload task for a row with status 404 or opens ShowImgActivity with every image
 * path and the tapped position. Both error callbacks show the server message when a network is
 * connected and a fixed network message otherwise.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.CustomerImageAdapter;
import com.dorrivex.mgccar.customer.adapter.DeclarationInfoPhotoAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.PictureListPresenter;
import com.dorrivex.mgccar.customer.view.ICustomerDetailView;
import com.dorrivex.mgccar.customer.view.IPictureDataView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.dorrivex.mgccar.service.TaskService;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 报单资料
 */
public class DeclarationInfoActivity extends BaseCompatActivity implements ICustomerDetailView, IPictureDataView, DeclarationInfoPhotoAdapter.OnClickFaCustom {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.tv_id_tag)
    TextView tvIdTag;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.tv_no_tag)
    TextView tvNoTag;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_residence_address)
    TextView tvResidenceAddress;
    @BindView(R.id.tv_car_type_tag)
    TextView tvCarTypeTag;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_brand_car_tag)
    TextView tvBrandCarTag;
    @BindView(R.id.tv_brand_car)
    TextView tvBrandCar;
    @BindView(R.id.tv_ticket_price_tag)
    TextView tvTicketPriceTag;
    @BindView(R.id.tv_ticket_pricr)
    TextView tvTicketPricr;
    @BindView(R.id.tv_apply_loan_tag)
    TextView tvApplyLoanTag;
    @BindView(R.id.tv_apply_loan)
    TextView tvApplyLoan;
    @BindView(R.id.tv_repayment_time_tag)
    TextView tvRepaymentTimeTag;
    @BindView(R.id.tv_repayment_time)
    TextView tvRepaymentTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_context)
    TextView tvRemarkContext;
    @BindView(R.id.ryc_img_material)
    RecyclerView rycImgMaterial;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.line_product)
    View lineProduct;
    @BindView(R.id.product_line)
    View product_line;
    /**
     * Finance id from the launching intent. It is used for the detail request, the attachment
     * request and as the key of the stored Attachment rows.
     */
    int finalId;
    CustomerDetailPresenter customerDetailPresenter;
    PictureListPresenter pictureListPresenter;
    /**
     * Grid adapter holding the attachments read back from Realm. Its data also feeds the image
     * viewer when an item is tapped.
     */
    DeclarationInfoPhotoAdapter adapter;
    CustomerImageAdapter customerImageAdapter;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("报单资料");
        // Expects intent extras carrying an int under finance_id. A missing key yields 0, and that
        // 0 is then sent to both presenters.
        finalId = getIntent().getExtras().getInt("finance_id");
    }

    @Override
    protected void initData() {
        super.initData();
        // Opens the Realm instance kept in the inherited realm field, which getListData later
        // queries.
        realm = Realm.getDefaultInstance();
        // Starts with no data; the list arrives only when pictureListSuc runs.
        adapter = new DeclarationInfoPhotoAdapter(null);
        rycImgMaterial.setLayoutManager(new GridLayoutManager(this,3));
        adapter.setOnClickCustom(this);
        rycImgMaterial.setAdapter(adapter);
        pictureListPresenter = new PictureListPresenter(this);
        // Both presenters are registered with the base class and bound to this activity before any
        // request is sent. Both requests use finalId, so initBaseView must already have run.
        addPresenter(customerDetailPresenter = new CustomerDetailPresenter(this), pictureListPresenter);
        customerDetailPresenter.bindContext(this);
        pictureListPresenter.bindContext(this);
        // The two callbacks touch separate views, so neither depends on the other's result.
        customerDetailPresenter.CustomerDetail(finalId);
        pictureListPresenter.getPictureInfo(finalId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_declaration_info;
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back button is handled; any other clicked id is ignored.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getCustomerDetailtSuccess(LoanStatusInfo loanStatusInfo) {
        // Prints four fixed decimal places. For example, a scaled value of 12.5 shows as 12.5000
        // followed by the 万 unit.
        DecimalFormat df0 = new DecimalFormat("#0.0000");
        tvName.setText(loanStatusInfo.user_name);
        tvPhoneNo.setText(loanStatusInfo.phone);
        // Maps id_type codes 1 to 6 to fixed document-type labels. Any other code leaves tvIdType
        // with whatever text it already had.
        if (loanStatusInfo.id_type == 1) {
            tvIdType.setText("身份证");
        } else if (loanStatusInfo.id_type == 2) {
            tvIdType.setText("军官证");
        } else if (loanStatusInfo.id_type == 3) {
            tvIdType.setText("台胞证");
        } else if (loanStatusInfo.id_type == 4) {
            tvIdType.setText("护照");
        } else if (loanStatusInfo.id_type == 5) {
            tvIdType.setText("港澳居民证");
        } else if (loanStatusInfo.id_type == 6) {
            tvIdType.setText("临时身份证");
        }

        // The product row and its divider are shown only when a product name is present.
        // lineProduct is not touched here.
        if (!TextUtils.isEmpty(loanStatusInfo.product_name)) {
            rlProduct.setVisibility(View.VISIBLE);
            product_line.setVisibility(View.VISIBLE);
            tvProduct.setText(loanStatusInfo.product_name);
            product_line.setVisibility(View.VISIBLE);
        } else {
            rlProduct.setVisibility(View.GONE);
            product_line.setVisibility(View.GONE);
        }

        tvIdNo.setText(loanStatusInfo.id_num);
        tvResidenceAddress.setText(loanStatusInfo.address);
        tvCarType.setText(loanStatusInfo.car_type_value);
        // Brand and series names are joined with no separator.
        tvBrandCar.setText(loanStatusInfo.brand_name + loanStatusInfo.series_name);
        tvTicketPricr.setText(df0.format(Util.getScaleFloat(loanStatusInfo.car_price, 4)) + "万");
        tvApplyLoan.setText(df0.format(Util.getScaleFloat(loanStatusInfo.loan_amount, 4)) + "万");
        // The period count is shown followed by the 期 suffix.
        tvRepaymentTime.setText(loanStatusInfo.pay_periods + "期");
        tvRemarkContext.setText(loanStatusInfo.remark);
    }

    @Override
    public void getCustomerDetailError(String msg) {
        // Shows the server message only when a network is connected; otherwise a fixed
        // network-problem message is shown instead.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    /**
     * Reads the stored Attachment rows for finalId from the activity's Realm. It returns null
     * rather than an empty list when no rows match, and the adapter then receives that null.
     */
    private List<Attachment> getListData() {

        RealmQuery<Attachment> query = realm.where(Attachment.class).equalTo("financeId",finalId);
        RealmResults<Attachment> attachments = query.findAll();
        if(attachments.size() > 0){
            // A sub-list spanning every result, from index 0 up to size.
            List<Attachment> attachmentList = attachments.subList(0,attachments.size());
            return attachmentList;
        }else{
            return null;
        }
    }

    @Override
    public void pictureListSuc(AttachmentInfo.AttachmentData response) {
        // Writes the server list to Realm first and only then reads it back, so the grid shows
        // exactly the rows just stored.
        initPhotoRealm(finalId,response.data);
        adapter.setList(getListData());
    }
    /**
     * In one transaction on its own Realm instance, replaces every Attachment row for financeId
     * with one row per server item. The list must be non-null. An empty list just deletes the old
     * rows, after which getListData returns null.
     */
    private void initPhotoRealm(long financeId, List<AttachmentInfo.AttachmentData.AttachmentItem> data) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Attachment> results = realm.where(Attachment.class).equalTo("financeId", financeId).findAll();

        results.deleteAllFromRealm();
        // Ids restart at 1 on every refresh, so three items become rows 1, 2 and 3 in the order
        // received.
        long realmId = 1;
        for (AttachmentInfo.AttachmentData.AttachmentItem item : data) {
            Attachment attachment = new Attachment();
            attachment.setId(realmId);
            attachment.setThumbnail(item.thumbnail);
            attachment.setUrl(item.url);
            attachment.setFinanceId(financeId);
            // Every row from the server gets status 200, so none of them takes the re-upload path
            // in onCustomItemClick, which reacts only to 404.
            attachment.setStatus(200);
            attachment.setFileName(item.file_name);
            attachment.setFileId(item.file_id);
            attachment.setFileType(item.file_type);
            realm.copyToRealmOrUpdate(attachment);
            realmId++;
        }
        realm.commitTransaction();
        // Closes only this local instance; the activity's realm field stays open.
        realm.close();
    }

    @Override
    public void pictureListError(String msg) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void onCustomItemClick(View view, int position, Attachment bean) {
        // Status 404 resets the row to status 0 and restarts the upload task instead of opening
        // the viewer.
        if (bean.getStatus() == 404) {
            //重新上传
            TaskService.changeAttachmentStatus(bean.getId(), 0);
            TaskService.startUploadTask(this);
        } else {// 点击放大
            Intent intent = new Intent(this, ShowImgActivity.class);
            Bundle bundle = new Bundle();
            List<Attachment> beans = adapter.getData();
            ArrayList<String> coverList = new ArrayList<>();
            // Builds one path per adapter item, preferring the url and falling back to the local
            // file path, so list indexes line up with the clicked position. For example, tapping
            // the third of five images sends position 2 with five paths.
            for (int i = 0; i < beans.size(); i++) {
                Attachment r =beans.get(i);
                if(!TextUtils.isEmpty(r.getUrl())){
                    coverList.add(r.getUrl());
                }else{
                    coverList.add(r.getFilePath());
                }
            }
            bundle.putStringArrayList("data", coverList);
            // The position travels under the key posotion, spelled exactly so, and the viewer has
            // to look it up under that spelling.
            bundle.putInt("posotion", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCustomItemLongClick(View view, int position, Attachment bean) {

    }
}
