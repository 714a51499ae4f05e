/*
 * Shows one finance application's customer details and lets the user attach extra photos to it,
 * then submit them. On start it clears this application's cached Attachment rows in Realm, then
 * asks the detail and picture-list presenters for server data. pictureListSuc rewrites the cache
 * from the server list. Photos taken with the camera or picked from the gallery become local rows
 * with status 0, and TaskService.startUploadTask is asked to upload them. The grid adapter is
 * always refilled from Realm through getListData, and a long press switches it into a
 * delete-selection mode driven by the toolbar buttons.
 */
package com.dorrivex.mgccar.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.PhotoAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.PhotoPresenter;
import com.dorrivex.mgccar.customer.presenter.PictureListPresenter;
import com.dorrivex.mgccar.customer.view.ICustomerDetailView;
import com.dorrivex.mgccar.customer.view.IPictureDataView;
import com.dorrivex.mgccar.customer.view.IPostPhotoView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.dorrivex.mgccar.service.TaskService;
import com.dorrivex.mgccar.util.FileUtil;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomPhotoCameraDialog;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 补充材料界面
 */
public class SupplementaryMaterialActivity extends BaseCompatActivity
        implements  RealmChangeListener, ICustomerDetailView, IPictureDataView, IPostPhotoView, GalleryFinal.OnHandlerResultCallback, PhotoAdapter.OnClickFaCustom {

    /**
     * Request code given to GalleryFinal; onHandlerSuccess ignores any result that does not carry
     * it.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tag_phone)
    TextView tagPhone;
    @BindView(R.id.et_residence_address)
    EditText etResidenceAddress;
    /**
     * Not bound by BindView because the add button lives in the adapter footer, which
     * getFooterView inflates. It stays null until setAdapter runs, hence the null checks before
     * each visibility change.
     */
    private ImageView btnAdd;
    @BindView(R.id.ryc_img_material)
    RecyclerView rycImgMaterial;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.tv_residence_address)
    TextView tvResidenceAddress;
    @BindView(R.id.tv_btype_car)
    TextView tv_btype_car;
    @BindView(R.id.tv_brand_car)
    TextView tvBrandCar;
    @BindView(R.id.tv_ticket_pricr)
    TextView tvTicketPricr;
    @BindView(R.id.tv_apply_loan)
    TextView tvApplyLoan;
    @BindView(R.id.tv_repayment_time)
    TextView tvRepaymentTime;
    @BindView(R.id.tv_remark_context)
    TextView tvRemarkContext;
    @BindView(R.id.tv_no_tag)
    TextView tvNoTag;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.tv_id_tag)
    TextView tvIdTag;
    @BindView(R.id.tv_car_type_tag)
    TextView tvCarTypeTag;
    @BindView(R.id.tv_brand_car_tag)
    TextView tvBrandCarTag;
    @BindView(R.id.tv_ticket_price_tag)
    TextView tvTicketPriceTag;
    @BindView(R.id.tv_apply_loan_tag)
    TextView tvApplyLoanTag;
    @BindView(R.id.tv_repayment_time_tag)
    TextView tvRepaymentTimeTag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private PhotoPresenter presenter;
    CustomerDetailPresenter customerDetailPresenter;
    /**
     * Read in initData from the int extra "finance_id". Every Realm query, insert and presenter
     * call here is scoped by it.
     */
    int financeId;
    /**
     * Path the camera writes to. It is kept in the saved instance state so onActivityResult can
     * still find the file if the activity is recreated while the camera is open.
     */
    private String imageFilePath;
    PictureListPresenter pictureListPresenter;
    /**
     * Handle for the startup clearing transaction, kept so onStop can cancel it.
     */
    private RealmAsyncTask realmAsyncTask;
    private PhotoAdapter adapter;
    /**
     * Request code for the camera intent; onActivityResult acts only on this code with RESULT_OK.
     */
    private int CAPTURE_PIC = 100;
    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The back and confirm texts set below are shown only while the adapter is in edit
        // (selection) mode.
        setToolbar("补充材料");
        tvToolbarBack.setText("取消");
        tvToolbarConfirm.setText("删除");
    }

    @Override
    protected void initData() {
        super.initData();

        financeId = getIntent().getExtras().getInt("finance_id");

        pictureListPresenter = new PictureListPresenter(this);

        customerDetailPresenter = new CustomerDetailPresenter(this);

        presenter = new PhotoPresenter(this);

        addPresenter(customerDetailPresenter, presenter);

        // The same realm field is later used by getListData, insertPhotoRealm and the submit
        // check. The change listener makes every committed write refresh the grid through
        // onChange.
        realm = Realm.getDefaultInstance();
        realm.addChangeListener(this);

        rycImgMaterial.setLayoutManager(new GridLayoutManager(this, 3));
        setAdapter();
        // Deletes only this financeId's rows, off the main thread. The follow-up is identical for
        // success and error, so the server fetch starts either way. It is not issued until the
        // delete has finished, so the delete cannot wipe rows the fetch writes.
        realmAsyncTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmQuery realmQuery = realm.where(Attachment.class)
                        .equalTo("financeId", financeId);
                RealmResults<Attachment> realmResults = realmQuery.findAll();
                realmResults.deleteAllFromRealm();

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                customerDetailPresenter.CustomerDetail(financeId);
                pictureListPresenter.getPictureInfo(financeId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                customerDetailPresenter.CustomerDetail(financeId);
                pictureListPresenter.getPictureInfo(financeId);

            }
        });
        tvSubmit.setOnClickListener(this);
        // Moving focus to a plain label keeps the residence-address EditText from taking focus
        // when the screen opens.
        tvNameTag.setFocusable(true);
        tvNameTag.setFocusableInTouchMode(true);
        tvNameTag.requestFocus();
    }

    /**
     * Inflated without a parent, because the adapter attaches it as a footer. The add button
     * registers this activity as its click handler, so taps arrive in onSingleClick.
     */
    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.view_material_add, null);
        btnAdd = (ImageView) view.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_supplementary_material;
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // The dialog's positive button opens the multi-select gallery, and its negative
                // button opens the camera.
                new CustomPhotoCameraDialog.Builder(this)
                        .setPositiveButton((dialog, which) -> {
                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 10, "{\"material_list\":[{\"name\":\"相关材料\",\"id\":1000}],\"error_msg\":\"success\",\"request_id\":1678243245,\"error_code\":0}", SupplementaryMaterialActivity.this);
                        })
                        .setNegativeButton((dialog, which) -> {
                            // Each missing permission triggers a request and a toast, then the tap
                            // is abandoned. Once the permissions are granted, the user has to
                            // choose the camera again.
                            if (ActivityCompat.checkSelfPermission(SupplementaryMaterialActivity.this, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(SupplementaryMaterialActivity.this,
                                        new String[]{Manifest.permission.CAMERA}, 100);
                                ToastUtil.showToast("请在应用管理中开启相机权限");
                                return;
                            }

                            if (ActivityCompat.checkSelfPermission(SupplementaryMaterialActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(SupplementaryMaterialActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                ToastUtil.showToast("请在应用管理中开启存储权限");
                                return;
                            }
                            selectImageFromCamera();
                        }).create();
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_submit:

                // Submission is blocked while any of this application's rows still has status 0,
                // which is the status insertPhotoRealm gives new local photos. For example, one
                // pending photo closes the dialog and shows the wait toast instead of calling
                // poPhoto.
                showLoadingDialog();
                RealmQuery realmQuery = realm.where(Attachment.class)
                        .equalTo("financeId", financeId)
                        .equalTo("status", 0);
                RealmResults<Attachment> realmResults = realmQuery.findAll();
                if (realmResults.size() > 0) {
                    closeLoadingDialog();
                    ToastUtil.showToast("请等待图片上传");
                    break;
                }

                presenter.poPhoto(financeId);

                break;

            // Cancel leaves selection mode without deleting. It restores the normal toolbar, shows
            // the add button and drops all selected ids.
            case R.id.tv_toolbar_back:


                if (btnAdd != null) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
                ivToolbarBack.setVisibility(View.VISIBLE);
                tvToolbarBack.setVisibility(View.GONE);
                tvToolbarConfirm.setVisibility(View.GONE);
                adapter.setEdit(false);
                adapter.getSelectIds().clear();
                adapter.notifyDataSetChanged();


                break;
            case R.id.tv_toolbar_confirm:


                // Selected ids are file ids, collected through addOrRemoveList. The deletion is
                // handed to TaskService, and the list is then reloaded from Realm rather than
                // edited in place.
                if (adapter != null && adapter.getSelectIds() != null && adapter.getSelectIds().size() > 0) {

                    TaskService.deleteAttachments(financeId, adapter.getSelectIds());

                }
                if (btnAdd != null) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
                ivToolbarBack.setVisibility(View.VISIBLE);
                tvToolbarBack.setVisibility(View.GONE);
                tvToolbarConfirm.setVisibility(View.GONE);

                adapter.setEdit(false);
                adapter.getSelectIds().clear();
                adapter.setList(getListData());

                break;


        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling stops the startup clearing transaction if the screen is left before it
        // completes.
        if (realmAsyncTask != null && !realmAsyncTask.isCancelled()) {
            realmAsyncTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any open transaction is cancelled before close. The field is then nulled, so a later
        // getListData call would open a fresh default instance.
        if (realm != null) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
            realm = null;
        }

    }

    @Override
    public void getCustomerDetailtSuccess(LoanStatusInfo loanStatusInfo) {
        // Pads to four decimals. For example, a formatted value of 12.5 becomes "12.5000", and "万"
        // is appended.
        DecimalFormat df = new DecimalFormat("#0.0000");
        tvName.setText(loanStatusInfo.user_name);
        tvPhoneNo.setText(loanStatusInfo.phone);
        // Maps id_type codes 1 to 6 to labels. Any other code leaves tvIdType with its previous
        // text.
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


        tvIdNo.setText(loanStatusInfo.id_num);
        etResidenceAddress.setText(loanStatusInfo.address);
        tv_btype_car.setText(loanStatusInfo.car_type_value);
        // Brand and series names are joined with no separator.
        tvBrandCar.setText(loanStatusInfo.brand_name + loanStatusInfo.series_name);
        tvTicketPricr.setText(df.format(Util.getScaleFloat(loanStatusInfo.car_price, 4)) + "万");
        tvApplyLoan.setText(df.format(Util.getScaleFloat(loanStatusInfo.loan_amount, 4)) + "万");
        tvRepaymentTime.setText(loanStatusInfo.pay_periods + "期");
        tvRemarkContext.setText(loanStatusInfo.remark);
    }

    @Override
    public void getCustomerDetailError(String msg) {
        // The server message is shown only when a network is available; otherwise a generic
        // network-problem toast replaces it.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void pictureListSuc(AttachmentInfo.AttachmentData response) {
        closeLoadingDialog();
        // Replaces this application's cached rows with the server list, then reloads the grid from
        // Realm.
        initPhotoRealm(financeId, response.data);
        adapter.setList(getListData());

    }

    @Override
    public void pictureListError(String msg) {
        closeLoadingDialog();

        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }

    }

    /**
     * 拍照获取图片
     */
    private void selectImageFromCamera() {
        // The file is named by the current time in milliseconds, inside the directory
        // FileUtil.getAbsolutePath returns. Missing parent directories are created before the
        // camera is launched.
        imageFilePath = FileUtil.getAbsolutePath() + File.separator + System.currentTimeMillis()+".jpg" ;
        if (imageFilePath != null) {
            File file = new File(imageFilePath);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MediaStore 不再接受写入 _data：相机直接写到 imageFilePath
        Uri uri = Uri.fromFile(new File(imageFilePath));
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePictureIntent, CAPTURE_PIC);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path saved in onSaveInstanceState, so a capture that finishes after
        // recreation still resolves to the right file.
        imageFilePath = savedInstanceState.getString("image_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAPTURE_PIC && resultCode == RESULT_OK) {
            // The camera can return RESULT_OK without having written the file, so existence is
            // checked before anything is stored.
            File file = new File(imageFilePath);
            if (file.exists()) {
                // The media-scanner broadcast indexes the new photo so it appears to other apps.
                // The photo is then stored as a pending local row, and the upload task is started
                // only when the reloaded list is non-empty.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(file.getAbsolutePath());
                insertPhotoRealm(financeId, info);
                List<Attachment> list = getListData();
                if (list != null && list.size() > 0) {
                    adapter.setList(list);
                    TaskService.startUploadTask(this);
                }
            } else {
                ToastUtil.showToast("拍摄照片失败");
            }



        }
    }

    @Override
    public void postPhotoSuc() {
        // Records an analytics event, then returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP
        // removes activities above an existing MainActivity instance, and this screen finishes
        // itself.
        MobclickAgent.onEvent(SupplementaryMaterialActivity.this, "addMateralSave_id");

        closeLoadingDialog();
        ToastUtil.showToast("上传成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void postPhotoError(String msg) {
        closeLoadingDialog();
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void onCustomItemClick(View v, int position, Attachment attachment) {
        // In edit mode a tap toggles the item's file id in the selection. A status 404 item is
        // reset to 0 and the upload task restarts. Any other tap opens the image viewer.
        if (adapter.getEdit()) {

            if (btnAdd != null) {
                btnAdd.setVisibility(View.GONE);
            }
            adapter.setEdit(true);
            ivToolbarBack.setVisibility(View.GONE);
            tvToolbarBack.setVisibility(View.VISIBLE);
            tvToolbarConfirm.setVisibility(View.VISIBLE);
            adapter.addOrRemoveList(attachment.getFileId());
            adapter.notifyDataSetChanged();
        } else if (attachment.getStatus() == 404) {
            TaskService.changeAttachmentStatus(attachment.getId(), 0);

            TaskService.startUploadTask(this);
        } else {
            Intent intent = new Intent(this, ShowImgActivity.class);
            Bundle bundle = new Bundle();
            List<Attachment> list = adapter.getData();
            // Each item uses its server URL when present, otherwise its local file path. The list
            // therefore keeps the adapter's order, and the tapped position indexes it directly.
            ArrayList<String> coverList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Attachment item = list.get(i);
                if (!TextUtils.isEmpty(item.getUrl())) {
                    coverList.add(item.getUrl());
                } else {
                    coverList.add(item.getFilePath());
                }

            }
            bundle.putStringArrayList("data", coverList);
            // The key "posotion" is read under exactly this spelling by the viewer.
            bundle.putInt("posotion", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @Override
    public void onCustomItemLongClick(View v, int position, Attachment attachment) {
        if (btnAdd != null) {
            btnAdd.setVisibility(View.GONE);
        }
        adapter.setEdit(true);
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarBack.setVisibility(View.VISIBLE);
        tvToolbarConfirm.setVisibility(View.VISIBLE);
        adapter.addOrRemoveList(attachment.getFileId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {

        if (reqeustCode == REQUEST_CODE_GALLERY) {

            // Every picked photo is inserted as its own pending row before a single reload and
            // upload start. An empty or null selection only shows the failure toast.
            if (resultList != null && resultList.size() > 0) {
                for (PhotoInfo temp : resultList) {
                    insertPhotoRealm(financeId, temp);
                }
                List<Attachment> list = getListData();
                if (list != null && list.size() > 0) {
                    adapter.setList(list);
                    TaskService.startUploadTask(this);
                }

            } else {
                ToastUtil.showToast("选取图片失败");
            }

        } else {
            ToastUtil.showToast("选取图片失败");
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }

    }

    @Override
    public void onHandlerCancel(int requestCode) {
        ToastUtil.showToast("选取图片失败");
    }

    private void setAdapter() {
        // Built once, with no data. Rows arrive later through setList calls that read from Realm.
        if (adapter == null) {
            adapter = new PhotoAdapter(null);
            adapter.addFooterView(getFooterView());
            rycImgMaterial.setAdapter(adapter);
            adapter.setOnClickCustom(this);
        }


    }

    /**
     * Returns null, not an empty list, when this application has no rows, so callers check for
     * null before using the result. The subList covers every result row, from 0 to size.
     */
    private List<Attachment> getListData() {

        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmQuery realmQuery = realm.where(Attachment.class)
                .equalTo("financeId", financeId);
        if (realmQuery != null) {
            RealmResults<Attachment> realmResults = realmQuery.findAll();
            if (realmResults.size() > 0) {
                return realmResults.subList(0, realmResults.size());
            }
        }
        return null;
    }

    /**
     * 将本地图片写入 Realm，返回分配的记录 id
     */
    private long insertPhotoRealm(long customerId, PhotoInfo info) {


        RealmResults<Attachment> photoResults = realm.where(Attachment.class)
                .findAll();

        long tempId = 0;
        if (photoResults.size() > 0) {
            tempId = photoResults.max("id").longValue() + 1;
        }
        long maxId = 1000;
        if (tempId > maxId) {
            maxId = tempId;
        }

        if (!TextUtils.isEmpty(info.getPhotoPath())) {
            File file = new File(info.getPhotoPath());


            if (file.exists()) {

                // The write runs synchronously on the activity's realm. The row starts at status 0
                // and records the local path, file name and byte length.
                realm.beginTransaction();
                Attachment permanentTable = new Attachment();
                permanentTable.setId(maxId);
                permanentTable.setFilePath(info.getPhotoPath());
                permanentTable.setStatus(0);
                permanentTable.setFileName(file.getName());
                permanentTable.setFileSize(file.length());
                permanentTable.setFinanceId(customerId);
                realm.copyToRealmOrUpdate(permanentTable);
                realm.commitTransaction();
            }
        }


        return maxId;

    }

    /**
     * Opens and closes its own Realm instance, and does the delete and the inserts in one
     * transaction, so the grid never sees a half-replaced list. Server items get ids from 1 upward
     * in list order and status 200. For example, three items receive ids 1, 2 and 3.
     */
    private void initPhotoRealm(long customerId, List<AttachmentInfo.AttachmentData.AttachmentItem> list) {
        Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Attachment> realmResults = (RealmResults<Attachment>) realm.where(Attachment.class)
                .equalTo("financeId", customerId)
                .findAll();
        realmResults.deleteAllFromRealm();
        long realmId = 1;
        for (AttachmentInfo.AttachmentData.AttachmentItem permanentTable : list
                ) {
            Attachment permanentTable2 = new Attachment();
            permanentTable2.setId(realmId);
            permanentTable2.setThumbnail(permanentTable.thumbnail);
            permanentTable2.setUrl(permanentTable.url);
            permanentTable2.setFinanceId(customerId);
            permanentTable2.setStatus(200);
            permanentTable2.setFileName(permanentTable.file_name);
            permanentTable2.setFileId(permanentTable.file_id);
            permanentTable2.setFileType(permanentTable.file_type);
            realm.copyToRealmOrUpdate(permanentTable2);
            realmId++;
        }
        realm.commitTransaction();
        realm.close();

    }

    @Override
    public void onChange(Object o) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
