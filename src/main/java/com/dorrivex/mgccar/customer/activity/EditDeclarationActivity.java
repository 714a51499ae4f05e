/*
 * Drives a screen for editing an existing loan declaration: it loads the saved record, fills the
 * form, lets the user change choices through dialogs and child screens, validates the input and
 * resubmits it through presenters that report back via the view interfaces this class implements.
 * Attached photos live locally as Attachment records in Realm keyed by financeId. Records loaded
 * from the server get status 200, newly added photos get status 0 until TaskService uploads them,
 * and a status-404 item can be queued again by tapping it. A Realm change listener refreshes the
 * photo grid whenever those records change. Submitting first sends the form, then sends the photo
 * list only when no status-0 attachment remains for this declaration.
 */
package com.dorrivex.mgccar.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.dorrivex.mgccar.MainActivity;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.camera.CameraActivity;
import com.dorrivex.mgccar.customer.adapter.PhotoAdapter;
import com.dorrivex.mgccar.customer.presenter.CustomerDetailPresenter;
import com.dorrivex.mgccar.customer.presenter.CustomsBaseListPresenter;
import com.dorrivex.mgccar.customer.presenter.CustomsDeclarationPresenter;
import com.dorrivex.mgccar.customer.presenter.PictureListPresenter;
import com.dorrivex.mgccar.customer.presenter.PostPhotoPresenter;
import com.dorrivex.mgccar.customer.view.ICustomerDetailView;
import com.dorrivex.mgccar.customer.view.ICustomsDeclarationView;
import com.dorrivex.mgccar.customer.view.IPictureDataView;
import com.dorrivex.mgccar.customer.view.IPostPhotoView;
import com.dorrivex.mgccar.customer.view.IcustomsBaseListView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.model.BaseDataList;
import com.dorrivex.mgccar.model.DeclarationCreateSuccess;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.dorrivex.mgccar.model.MyBundle;
import com.dorrivex.mgccar.service.TaskService;
import com.dorrivex.mgccar.util.FileUtil;
import com.dorrivex.mgccar.util.ListUtils;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.CustomPhotoCameraDialog;
import com.dorrivex.mgccar.widget.CustomRecycleBundleDialog;
import com.dorrivex.mgccar.widget.YuanFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter calls back into one of the implemented view interfaces, so the success and error
 * methods below are the ends of the requests started in initData and the click handlers.
 */
public class EditDeclarationActivity extends BaseCompatActivity implements TextWatcher,RealmChangeListener, View.OnClickListener, ICustomsDeclarationView, ICustomerDetailView, IcustomsBaseListView,IPictureDataView, PhotoAdapter.OnClickFaCustom, GalleryFinal.OnHandlerResultCallback,IPostPhotoView {
    @BindView(R.id.compamny_no)
    EditText compamnyNo;
    @BindView(R.id.company_name)
    EditText companyName;

    /**
     * Created and bound to this activity in initData before any request is made.
     */
    CustomsBaseListPresenter customsBaseListPresenter;
    PictureListPresenter pictureListPresenter;
    CustomerDetailPresenter customerDetailPresenter;
    private CustomsDeclarationPresenter customsDeclarationPresenter;
    private PostPhotoPresenter postPhotoPresenter;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone_no)
    EditText tvPhoneNo;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.tv_name_company)
    TextView tvNameCompany;
    @BindView(R.id.tv_id_no)
    EditText tvIdNo;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_brand_car)
    TextView tvBrandCar;
    @BindView(R.id.tv_ticket_pricr)
    EditText tvTicketPricr;
    @BindView(R.id.tv_apply_loan)
    EditText tvApplyLoan;
    @BindView(R.id.tv_repayment_time)
    TextView tvRepaymentTime;
    @BindView(R.id.tv_remark_context)
    EditText tvRemarkContext;
    @BindView(R.id.tv_id_tag)
    TextView tvIdTag;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_residence_address)
    TextView tvResidenceAddress;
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
    @BindView(R.id.tv_company_tag)
    TextView tvCompanyTag;
    @BindView(R.id.tv_no_tag)
    TextView tvNoTag;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    /**
     * Form values copied from the widgets in submintBasicInfo just before validation and
     * submission.
     */
    String user_name;
    String phone;
    String address;
    String idCode;
    String brand;
    double car_price;
    double loan_amount;
    String remark;
    /**
     * Only loan_type 2 shows the company rows when the record loads; this field keeps its initial
     * value unless assigned elsewhere.
     */
    int loan_type = 1;
    /**
     * A value of -1 means no brand was chosen; validation treats the brand as missing only when
     * the id is -1 and the name is also empty.
     */
    int brand_id = -1;
    String brand_name;
    int series_id = -1;
    String series_name;
    String business_license;
    String business_name;
    @BindView(R.id.rl_re)
    RelativeLayout rlRe;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.rl_address_a)
    RelativeLayout rlAddressA;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_car_name_type)
    RelativeLayout rlCarNameType;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_choose_card_type)
    RelativeLayout llChooseCardType;
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.rl_company_no)
    RelativeLayout rlCompanyNo;
    @BindView(R.id.iv_choose_time)
    ImageView ivChooseTime;
    /**
     * Filled by baseDataSucc; until that callback runs, the id-type dialog shows a failure toast
     * instead of opening.
     */
    private List<MyBundle> idTypeList;// 证件类型
    /**
     * Built in initData from the car_type string array, so it is available without a network
     * request.
     */
    private List<MyBundle> carList;
    /**
     * Filled by baseDataSucc together with idTypeList and used by both selectTime and
     * selectIdCard(TYPE_PERIODS).
     */
    private List<MyBundle> payPeriodsList; // 还款期数
    @BindView(R.id.ryc_img_material)
    RecyclerView rycImgMaterial;
    @BindView(R.id.v_lin)
    View v_lin;

    /**
     * Always prints four decimals and at least one integer digit, e.g. 12.5 becomes "12.5000" and
     * 0.3 becomes "0.3000".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.0000");

    /**
     * Kept as a field so edit mode can hide the footer add button and restore it on cancel or
     * delete.
     */
    private ImageView btnAdd;

    private PhotoAdapter adapter;
    /**
     * Request code handed to GalleryFinal; onHandlerSuccess only accepts results that carry this
     * code.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Each selection id starts at -1 for "not chosen"; getCustomerDetailtSuccess overwrites them
     * with the saved values, so untouched choices are resubmitted unchanged.
     */
    private int selectIdType = -1;
    private int selectCarType = -1;
    private int selectPeriodsType = -1;
    /**
     * Selectors passed to selectIdCard to choose which list, title and target field the dialog
     * uses.
     */
    private final int TYPE_ID = 0;
    private final int TYPE_CARD = 1;
    private final int TYPE_PERIODS = 2;
    /**
     * Used as the camera request code in selectImageFromCamera and onActivityResult; the
     * permission requests use the literal 100.
     */
    private int CAPTURE_PIC = 100;
    /**
     * Path the camera writes to. It is saved in onSaveInstanceState so that onActivityResult can
     * still find the file if the activity is recreated while the camera app is open.
     */
    private String imageFilePath;
    int status;
    int typeId;
    String typeName;
    /**
     * Read from the extras in initBaseView and used for the detail and picture-list requests.
     */
    int finalId;
    /**
     * Read from the intent in bindListener and used for every Realm query, upload, delete and
     * postPhoto call for this declaration.
     */
    int financeId;

    @Override
    protected void onSingleClick(View view) {
        // Every clickable view in the form, the toolbar and the photo footer routes here,
        // dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_add:
                // The dialog offers two paths. The positive button opens multi-select gallery
                // picking, up to 10 images, with the result delivered to onHandlerSuccess. The
                // negative button opens the camera only when both permissions are already granted,
                // otherwise it asks for the first missing one and shows a toast.
                new CustomPhotoCameraDialog.Builder(this).
                        setPositiveButton((dialog, which) -> {
                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 10, "{\"material_list\":[{\"name\":\"相关材料\",\"id\":1000}]," +
                                    "\"error_msg\":\"success\",\"request_id\":1678243245,\"error_code\":0}", this);// 多选相册
                        }).setNegativeButton((dialog, which) -> {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                                ToastUtil.showToast("请在应用管理中开启相机权限");
                            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                ToastUtil.showToast("请在应用管理中开启相机或存储权限");
                            } else selectImageFromCamera();
                        }).create();
                break;
            // Leaves edit mode without deleting: restores the normal toolbar and add button and
            // clears the adapter's selection.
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
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_confirm:
                // Deletes the selected file ids for this declaration through TaskService, then
                // leaves edit mode and reloads the grid from Realm.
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
            case R.id.tv_submit:  //  提交
                submitDeclaration();
                break;
            case R.id.ll_choose_card_type: // 选择证件类型

                selectIdCard(TYPE_ID);
                break;
            case R.id.rl_car_type:
                selectIdCard(TYPE_CARD);  // 选择车辆类型
                break;
            case R.id.rl_car_name_type:
                // The brand picker's reply is accepted in onActivityResult only when both the
                // request code and the result code are 1234.
                Intent intent = new Intent(this, SelectBrandActivity.class); // 选择汽车品牌的type
                Bundle bundle = new Bundle();
                bundle.putString("baodan", "baodan");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1234);

                break;
            case R.id.rl_time:
                selectTime();
                break;
            case R.id.btn_scan:
                clickScan();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length >= 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                }
            }
        }
    }

    /**
     * Shows the repayment-period picker from payPeriodsList, or a failure toast when the list has
     * not loaded; the chosen item's id goes to selectPeriodsType and its name is shown in the
     * form.
     */
    private void selectTime() {
        CustomRecycleBundleDialog.Builder builder = new CustomRecycleBundleDialog.Builder(this)
                .setGravity(Gravity.BOTTOM);
        boolean isSuc;

        if (payPeriodsList != null && payPeriodsList.size() > 0) {
            isSuc = true;
            builder.setDialogTitle("还款期数")
                    .setSelectlist(payPeriodsList);
        } else {
            isSuc = false;
            ToastUtil.showToast("还款期数获取失败");
        }

        if (isSuc) {
            builder.setOnItemSelectListener(selectedItem -> {
                selectPeriodsType = selectedItem.id;
                tvRepaymentTime.setText(selectedItem.name);
            }).create();
        }
    }

    /**
     * Asks for camera permission through RxPermissions and, if granted, starts the ID-card scanner
     * with request code 2234. The subscription is added to the activity's composite disposable.
     */
    private void clickScan() {
        getCompositeDisposable().add(new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(this, CameraActivity.class);
                        startActivityForResult(intent, 2234);
                    } else {
                        ToastUtil.showToast("请开启相机权限");
                    }
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pending camera path saved above so that the capture result can be matched
        // to its file.
        imageFilePath = savedInstanceState.getString("image_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo is read from imageFilePath rather than from the returned
        // intent, because the camera wrote the file directly to that path.
        if (requestCode == CAPTURE_PIC && resultCode == RESULT_OK) {
            // 通知系统刷新相册
            File file = new File(imageFilePath);
            if (file.exists()) {
                //通知相册更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(file.getAbsolutePath());
                // Stores the photo as a status-0 attachment; the list is then reloaded and the
                // upload task started so the new image is sent.
                insertPhotoRealm(financeId, photoInfo);
                // 上传
                List<Attachment> listData = getListData();
                if (listData != null && listData.size() > 0) {
                    adapter.setList(listData);
                    TaskService.startUploadTask(this);  // 上传操作
                }
            } else {
                ToastUtil.showToast("拍摄照片失败");
            }
        }

        if (requestCode == 1234 && resultCode == 1234) {//选择车型之后
            if (data != null) {
                // Missing integer extras come back as 0, so a reply without "brandId" sets
                // brand_id to 0, which is not the -1 "unset" marker.
                brand_id = data.getIntExtra("brandId", 0);// 品牌id
                brand_name = data.getStringExtra("brandName");//品牌名称
                series_id = data.getIntExtra("seriesId", 0);// 车系
                series_name = data.getStringExtra("seriesName");
                typeId = data.getIntExtra("paulId", 0);//获取的车type
                typeName = data.getStringExtra("paulName");
                // Shown as brand, a space, then series, e.g. "Audi A4"; a missing name would
                // appear as "null".
                tvBrandCar.setText(brand_name + " " + series_name);
            }
        } else if (requestCode == 2234 && resultCode == 2234) {
            // The scanner reply is a JSON string read with fastjson; the fields used are name, num
            // and address.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("idCardInfo"))) {
                JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("idCardInfo"));
                tvName.setText(jsonObject.getString("name"));//姓名
                tvIdNo.setText(jsonObject.getString("num"));//身份证编号
                String add = jsonObject.getString("address");
                // A missing or empty address clears the field instead of leaving the previous
                // address.
                if (add != null && !add.equals("")) {
                    etAddress.setText(add);//住址
                } else {
                    etAddress.setText("");
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void selectImageFromCamera() {
        // The file name is the current time in milliseconds with ".jpg", so each capture gets a
        // new path under FileUtil.getAbsolutePath().
        imageFilePath = FileUtil.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (imageFilePath != null) {
            File file = new File(imageFilePath);
            // Creates the parent directories first so the camera app can write into the folder.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        }

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MediaStore 不再接受写入 _data：相机直接写到 imageFilePath
        Uri uri = Uri.fromFile(new File(imageFilePath));
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result arrives in onActivityResult under CAPTURE_PIC, and the image is then read
        // from imageFilePath.
        startActivityForResult(takeIntent, CAPTURE_PIC);
    }

    private void submitDeclaration() {
        // Runs the form validation and create request first; that step reports its own failures by
        // toast and does not stop the photo check below.
        submintBasicInfo();  // 提交基本信息之后
        RealmResults<Attachment> realmResults = realm.where(Attachment.class)
                .equalTo("financeId", financeId).
                        equalTo("status", 0)
                .findAll();
        // Any attachment of this declaration still at status 0 has not finished uploading, so the
        // photo list is held back until those uploads complete.
        if (realmResults.size() > 0) {
            ToastUtil.showToast("请等待图片上传");
        } else {
            postPhotoPresenter.postPhoto(financeId);// 上传数据信息之后
        }

    }

    /**
     * Reads every field, validates them in a fixed order and stops at the first failure, which
     * shows a toast or returns silently; the create request is sent only when all checks pass.
     */
    private void submintBasicInfo() {
        user_name = tvName.getText().toString();
        phone = tvPhoneNo.getText().toString();
        idCode = tvIdNo.getText().toString();
        address = etAddress.getText().toString();
        brand = tvBrandCar.getText().toString();
        remark = tvRemarkContext.getText().toString();
        // Empty or non-numeric text parses as 0, which the later "must be above 0" checks reject.
        try {
            car_price = Double.parseDouble(tvTicketPricr.getText().toString());
        } catch (Exception e) {
            car_price = 0;
        }

        try {
            loan_amount = Double.parseDouble(tvApplyLoan.getText().toString());
        } catch (Exception e) {
            loan_amount = 0;
        }

        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (selectIdType == -1) {
            return;
        } else if (TextUtils.isEmpty(idCode)) {
            ToastUtil.showToast("请输入证件号");
        } else if (series_id == -1 && TextUtils.isEmpty(series_name)) {
            return;
        } else if (brand_id == -1 && TextUtils.isEmpty(brand_name)) {
            return;
        } else if (car_price <= 0) {
            ToastUtil.showToast("请输入开票价");
        } else if (loan_amount <= 0) {
            ToastUtil.showToast("请输入申请贷款额");
        } else if (loan_amount > car_price) {
            ToastUtil.showToast("申请贷款额不能大于开票价");
        } else if (selectPeriodsType == -1) {
            ToastUtil.showToast("请选择还款期数");
        } else {
            // The argument order must match the presenter's parameter list; companies are sent
            // using business_license and business_name as they stand.
            customsDeclarationPresenter.CreateCustomsDeclaration(
                    user_name,
                    phone,
                    selectIdType,
                    idCode,
                    address,
                    loan_type,
                    business_license,
                    business_name,
                    selectCarType,
                    brand_id,
                    brand_name,
                    series_id,
                    series_name,
                    car_price,
                    loan_amount,
                    selectPeriodsType,
                    remark,
                    typeId,
                    typeName
            );
        }

    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("编辑报单");
        tvToolbarBack.setText("取消");
        tvToolbarConfirm.setText("删除");
        finalId = getIntent().getExtras().getInt("finance_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_declaration;
    }

    @Override
    protected void initData() {
        super.initData();
        realm = Realm.getDefaultInstance();
        realm.addChangeListener(this);
        bindListener();  // 点击监听
        customsDeclarationPresenter = new CustomsDeclarationPresenter(this);
        pictureListPresenter = new PictureListPresenter(this);
        customsBaseListPresenter = new CustomsBaseListPresenter(this);
        customerDetailPresenter = new CustomerDetailPresenter(this);
        postPhotoPresenter = new PostPhotoPresenter(this);
        customsDeclarationPresenter.bindContext(this);
        pictureListPresenter.bindContext(this);
        customsBaseListPresenter.bindContext(this);
        customerDetailPresenter.bindContext(this);
        postPhotoPresenter.bindContext(this);
        addPresenter(customerDetailPresenter, customsBaseListPresenter, pictureListPresenter, postPhotoPresenter);
        customerDetailPresenter.CustomerDetail(finalId);// 获取用户信息
        carList = ListUtils.getBundleList(getResources().getStringArray(R.array.car_type));
        customsBaseListPresenter.getType(String.valueOf(2));//获取还款期数
        //照片
        pictureListPresenter.getPictureInfo(finalId);  // 获取图片
        rycImgMaterial.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter(null);
        adapter.addFooterView(getFooterView());
        rycImgMaterial.setAdapter(adapter);
        adapter.setOnClickCustom(this);
    }

    @Override
    public void onCustomItemLongClick(View view, int position, Attachment attachment) {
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

    private void  bindListener() {
        // Both amount fields get the same YuanFilter limits as input filters.
        tvTicketPricr.setFilters(new InputFilter[]{new YuanFilter(10000000f, 4)});
        tvApplyLoan.setFilters(new InputFilter[]{new YuanFilter(10000000f, 4)});
        Intent intent = getIntent();
        if (intent != null) {
            // When the "finance_id" extra is missing, the default given here is used for all Realm
            // work.
            financeId = intent.getIntExtra("finance_id", 1000019);
        }
        tvSubmit.setOnClickListener(this);
        llChooseCardType.setOnClickListener(this);
        rlCarType.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlCarNameType.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        // Watching the id-type label drives the scan button's visibility and clears the ID number
        // whenever the label changes.
        tvIdType.addTextChangedListener(this);
    }

    /**
     * A single dialog builder serves three lists. Each branch checks that its list has loaded
     * before opening it, and the selection callback writes the chosen id to the matching field and
     * shows its name.
     */
    private void selectIdCard(final int type) {
        CustomRecycleBundleDialog.Builder builder = new CustomRecycleBundleDialog.Builder(this)
                .setGravity(Gravity.BOTTOM);
        boolean isSuc = true;
        if (type == TYPE_ID) {
            if (idTypeList != null && idTypeList.size() > 0) {
                isSuc = true;
                builder.setDialogTitle("证件类型")
                        .setSelectlist(idTypeList);
            } else {
                isSuc = false;
                ToastUtil.showToast("证件类型获取失败");
            }
        } else if (type == TYPE_CARD) {
            if (carList != null && carList.size() > 0) {
                isSuc = true;
                builder.setDialogTitle("车辆类型")
                        .setSelectlist(carList);
            } else {
                isSuc = false;
                ToastUtil.showToast("车辆类型获取失败");
            }
        } else if (type == TYPE_PERIODS) {
            if (payPeriodsList != null && payPeriodsList.size() > 0) {
                isSuc = true;
                builder.setDialogTitle("还款期数")
                        .setSelectlist(payPeriodsList);
            } else {
                isSuc = false;
                ToastUtil.showToast("还款期数获取失败");
            }
        }

        if (isSuc) {
            builder.setOnItemSelectListener(selectedItem -> {
                if (type == TYPE_CARD) {
                    selectCarType = selectedItem.id;
                    tvCarType.setText(selectedItem.name);
                } else if (type == TYPE_ID) {
                    selectIdType = selectedItem.id;
                    // Setting this text fires the TextWatcher, so choosing any id type also clears
                    // the ID number field.
                    tvIdType.setText(selectedItem.name);
                } else if (type == TYPE_PERIODS) {
                    selectPeriodsType = selectedItem.id;
                    tvRepaymentTime.setText(selectedItem.name);
                }
            }).create();
        }

    }

    @Override
    public void createCustomerDeclarationSuccess(DeclarationCreateSuccess declarationCreateSuccess) {

    }

    @Override
    public void createCustomerDeclarationError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override// 用户详情
    public void getCustomerDetailtSuccess(LoanStatusInfo loanStatusInfo) {
        // 未重新选择的项按原报单提交
        selectIdType = loanStatusInfo.id_type;
        selectCarType = loanStatusInfo.car_type;
        selectPeriodsType = loanStatusInfo.pay_periods;
        brand_id = loanStatusInfo.brand_id;
        brand_name = loanStatusInfo.brand_name;
        series_id = loanStatusInfo.series_id;
        series_name = loanStatusInfo.series_name;
        typeId = loanStatusInfo.type_id;
        typeName = loanStatusInfo.type_name;
        tvName.setText(loanStatusInfo.user_name);
        tvPhoneNo.setText(loanStatusInfo.phone);
        /**
         * 证件类型
         */

        if (loanStatusInfo.id_type == 1) {
            tvIdType.setText("身份证");
            btnScan.setVisibility(View.VISIBLE);
        } else if (loanStatusInfo.id_type == 2) {
            tvIdType.setText("军官证");
            btnScan.setVisibility(View.GONE);
        } else if (loanStatusInfo.id_type == 3) {
            tvIdType.setText("台胞证");
            btnScan.setVisibility(View.GONE);
        } else if (loanStatusInfo.id_type == 4) {
            tvIdType.setText("护照");
            btnScan.setVisibility(View.GONE);
        } else if (loanStatusInfo.id_type == 5) {
            tvIdType.setText("港澳居民证");
            btnScan.setVisibility(View.GONE);
        } else if (loanStatusInfo.id_type == 6) {
            tvIdType.setText("临时身份证");
            btnScan.setVisibility(View.GONE);
        }

        // Set after the id-type label because changing that label runs afterTextChanged, which
        // clears this field; in the reverse order the loaded number would be wiped.
        tvIdNo.setText(loanStatusInfo.id_num);

        String add = loanStatusInfo.address;
        if (add != null && !add.equals("")) {
            etAddress.setText(loanStatusInfo.address);
        } else {
            etAddress.setText("");
        }
        tvCarType.setText(loanStatusInfo.car_type_value); // 车辆类型
        tvBrandCar.setText(loanStatusInfo.brand_name + loanStatusInfo.series_name);
        // The loaded amount is scaled to four places and then printed with decimalFormat, so it
        // always shows four decimals.
        tvTicketPricr.setText("" + decimalFormat.format(Util.getScaleFloat(loanStatusInfo.car_price,4)));
        tvApplyLoan.setText("" + decimalFormat.format(Util.getScaleFloat(loanStatusInfo.loan_amount,4)));
        // Shows the raw period number from the record, not the name the period dialog would
        // display.
        tvRepaymentTime.setText(loanStatusInfo.pay_periods + ""); // 还款期数
        tvRemarkContext.setText(loanStatusInfo.remark);
        if (loanStatusInfo.loan_type == 2) {
            // Company rows are revealed only for loan_type 2; other types leave their visibility
            // as the layout sets it.
            rlCompanyName.setVisibility(View.VISIBLE);
            rlCompanyNo.setVisibility(View.VISIBLE);
            companyName.setText(loanStatusInfo.business_name);
            compamnyNo.setText(loanStatusInfo.business_license);
        }
    }

    @Override
    public void getCustomerDetailError(String mag) {
        // With no network, a generic retry message replaces the presenter's message.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(mag);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }

    }

    @Override
    public void baseDataSucc(BaseDataList baseDataList) { // 获取下拉列表信息
        // 证件类型和还款期数
        idTypeList = (baseDataList.data_idType);//证件类型
        payPeriodsList = (baseDataList.data_payPeriods); // 还款期数

    }

    @Override
    public void baseDataErroe(String error) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(error);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }


    @Override
    public void pictureListSuc(AttachmentInfo.AttachmentData pictureListEntity) {

        // Replaces the local records for this declaration with the server list, then redraws the
        // grid from Realm.
        initPhotoRealm(financeId, pictureListEntity.data); // 存入realm
        adapter.setList(getListData());
    }

    @Override
    public void pictureListError(String error) {
        ToastUtil.showToast(error);
    }

    //拿数据库信息
    private List<Attachment> getListData() {
        // Returns all of this declaration's attachments, whether server-loaded or pending, or null
        // when there are none; the adapter is given that null as-is.
        RealmResults<Attachment> realmResults = realm.where(Attachment.class)
                .equalTo("financeId", financeId)
                .findAll();
        if (realmResults.size() > 0) {
            return realmResults.subList(0, realmResults.size());
        }
        return null;
    }



    /**
     * Works on its own Realm instance inside one transaction: it deletes this id's records, then
     * inserts each server item with ids counting from 1 and status 200. For example, three items
     * become ids 1, 2 and 3. The instance is closed at the end.
     */
    private void initPhotoRealm(long id, List<AttachmentInfo.AttachmentData.AttachmentItem> data) {
        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.beginTransaction();
        RealmResults<Attachment> realmResults = realmInstance.where(Attachment.class).equalTo("financeId", id).findAll();
        realmResults.deleteAllFromRealm();
        long i = 1;
        for (AttachmentInfo.AttachmentData.AttachmentItem item : data) {
            Attachment attachmentItem = new Attachment();
            attachmentItem.setId(i);
            attachmentItem.setThumbnail(item.thumbnail);
            attachmentItem.setUrl(item.url);
            attachmentItem.setFinanceId(id);
            attachmentItem.setStatus(200);
            attachmentItem.setFileName(item.file_name);
            attachmentItem.setFileId(item.file_id);
            attachmentItem.setFileType(item.file_type);
            // copyToRealmOrUpdate replaces any existing record with the same primary key, so a
            // record of another declaration with the same small id would be overwritten.
            realmInstance.copyToRealmOrUpdate(attachmentItem);
            i++;
        }
        realmInstance.commitTransaction();
        realmInstance.close();
    }


    @Override
    public void onCustomItemClick(View view, int position, Attachment attachment) {
        // A status-404 item is set back to 0 and the upload task is restarted; any other status
        // opens the full-screen viewer.
        if (attachment.getStatus() == 404) {
            TaskService.changeAttachmentStatus(attachment.getId(), 0);
            TaskService.startUploadTask(this);
        } else {
            Intent intent = new Intent(this, ShowImgActivity.class);
            Bundle bundle = new Bundle();
            List<Attachment> dataList = adapter.getData();
            // The viewer receives every item's file path in adapter order together with the tapped
            // position, so it can page through all images.
            ArrayList<String> pathList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                Attachment imageInfo = dataList.get(i);
                pathList.add(imageInfo.getFilePath());
            }
            bundle.putStringArrayList("data", pathList);
            bundle.putInt("posotion", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    //添加图片按钮
    private View getFooterView() {
        // The footer is the grid's add button; its clicks go to onSingleClick under R.id.btn_add.
        View footerView = getLayoutInflater().inflate(R.layout.view_material_add, null);
        btnAdd = (ImageView) footerView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        return footerView;
    }


    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Each picked photo is stored as a pending attachment before the list is reloaded and the
        // upload started; an empty result or a different request code only shows a toast.
        if (reqeustCode == REQUEST_CODE_GALLERY) {
            if (resultList != null && resultList.size() > 0) {
                for (PhotoInfo photoInfo : resultList) {
                    insertPhotoRealm(financeId, photoInfo);
                }
                List<Attachment> listData = getListData();
                if (listData != null && listData.size() > 0) {
                    adapter.setList(listData);
                    TaskService.startUploadTask(this);
                }
            } else {
                ToastUtil.showToast("选取图片失败");
            }
        } else {
            ToastUtil.showToast("选取图片失败");
        }
    }

    private long insertPhotoRealm(long financeId, PhotoInfo photoInfo) {
        // The new id comes from the highest id across all attachments of every declaration plus
        // one, with a floor of 1000. For example, a maximum of 3 gives 4 and then 1000, a maximum
        // of 1005 gives 1006, and an empty table gives 1000.
        RealmResults<Attachment> queryList = realm.where(Attachment.class).findAll();
        long temp = 0;
        if (queryList.size() > 0) {
            temp = queryList.max("id").longValue() + 1;
        }
        long index = temp > 1000 ? temp : 1000;
        // A record is written only for a non-empty path pointing to an existing file; the computed
        // id is returned either way.
        if (!TextUtils.isEmpty(photoInfo.getPhotoPath())) {
            File file = new File(photoInfo.getPhotoPath());
            if (file.exists()) {
                realm.beginTransaction();
                Attachment photo = new Attachment();
                photo.setId(index);
                photo.setFilePath(photoInfo.getPhotoPath());
                photo.setObjectId(photoInfo.getTypeId());
                photo.setObjectName(photoInfo.getTypeName());
                // Status 0 marks the photo for TaskService upload and makes submitDeclaration
                // wait.
                photo.setStatus(0);
                photo.setFileName(file.getName());
                photo.setFileSize(file.length());
                photo.setFinanceId(financeId);
                realm.copyToRealmOrUpdate(photo);
                realm.commitTransaction();
            }
        }
        return index;
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onHandlerCancel(int reqeustCode) {
        ToastUtil.showToast("选取图片失败");
    }

    @Override
    public void onChange(Object o) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void postPhotoSuc() {
        ToastUtil.showToast("上传成功");
        // After the photo list is posted successfully, the main screen is opened.
        Intent intent = new Intent(EditDeclarationActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void postPhotoError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The scan button is shown only when the label reads exactly "身份证", matching the label
        // that getCustomerDetailtSuccess sets for id type 1.
        if (s.toString().equals("身份证")) {
            btnScan.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every change to the id-type label, including the one made while loading the
        // record, and clears the ID number field each time.
        tvIdNo.setText(null);
    }

}
