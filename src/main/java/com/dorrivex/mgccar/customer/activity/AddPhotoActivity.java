/*
 * Collects photos for one finance record, stores each one as an Attachment row in Realm, lets a
 * background task upload them, and then submits the record. Photos come from GalleryFinal's picker
 * or from the camera; both paths end in insertPhotoRealm, a grid refresh from getListData, and
 * TaskService.startUploadTask. The activity listens for Realm changes, so the grid redraws as
 * upload statuses change. A long press enters an edit mode in which uploaded items can be selected
 * and deleted from the toolbar. Submitting is refused while any row for the record still has
 * status 0, and on success the screen routes onward according to the tag extra.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorrivex.mgccar.customer.presenter.PostPhotoPresenter;
import com.dorrivex.mgccar.customer.view.IPostPhotoView;
import com.dorrivex.mgccar.fiance.activity.CustomerDetailInfoActivity;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.event.EventBusAction;
import com.dorrivex.mgccar.model.event.MySingleMessageBean;
import com.dorrivex.mgccar.service.TaskService;
import com.dorrivex.mgccar.util.FileUtil;
import com.dorrivex.mgccar.util.LogUtil;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomPhotoCameraDialog;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传照片界面
 */
public class AddPhotoActivity extends BaseCompatActivity implements RealmChangeListener, View.OnClickListener, GalleryFinal.OnHandlerResultCallback, PhotoAdapter.OnClickFaCustom, IPostPhotoView {
    /**
     * Customer details carried over from the intent and forwarded to CustomerDetailInfoActivity
     * after a successful submission when tag is non-empty.
     */
    String tag = "", name, phone, carType, submintCarTime, createTime, grade,typeName;
    int customer_id;
    @BindView(R.id.ryc_required_materials)
    RecyclerView rycRequiredMaterials;
    private PhotoAdapter adapter;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    private ImageView btnAdd;
    /**
     * The same constant is the fallback for the finance_id extra; every Attachment query and
     * insert on this screen is keyed by this value.
     */
    private int financeId = 1000019;
    /**
     * Overwritten from the pay_type extra with a fallback of 0; the detail screen is always sent 2
     * regardless.
     */
    int pay_type = -1;
    private PostPhotoPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_declaration_required_materials;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("报单");
        tvToolbarBack.setText("取消");
        tvToolbarConfirm.setText("删除");
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            financeId = intent.getIntExtra("finance_id", 1000019);
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            carType = intent.getStringExtra("carType");
            submintCarTime = intent.getStringExtra("submintCarTime");
            createTime = intent.getStringExtra("createTime");
            // Passing the field itself as the default keeps its current value, 0 on a fresh
            // instance, when the extra is missing.
            customer_id = intent.getIntExtra("customer_id", customer_id);
            tag = intent.getStringExtra("tag");
            pay_type = intent.getIntExtra("pay_type", 0);
            grade = intent.getStringExtra("grade");
            typeName = intent.getStringExtra("typeName");
        }

        // finish() only schedules closing, so the rest of initData still runs in this call when
        // the id is 0.
        if (financeId == 0) {
            finish();
        }

        presenter = new PostPhotoPresenter(this);
        addPresenter(presenter);
        realm = Realm.getDefaultInstance();
        // With this activity registered as a listener on the Realm instance, onChange redraws the
        // grid after each committed write.
        realm.addChangeListener(this);
        View footView = getFooterView();
        // The grid has three columns, and the add button sits in a footer view after the photo
        // items.
        rycRequiredMaterials.setLayoutManager(new GridLayoutManager(this, 3));
        // getListData returns null when the record has no attachments yet.
        adapter = new PhotoAdapter(getListData());
        adapter.addFooterView(footView);
        rycRequiredMaterials.setAdapter(adapter);
        adapter.setOnClickCustom(this);
        tvComplain.setOnClickListener(this);
    }

    private View getFooterView() {
        final View footView = getLayoutInflater().inflate(R.layout.view_material_add, null);
        btnAdd = footView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        return footView;
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == R.id.btn_add) {   //添加照片
            // The positive button opens the gallery picker with request code 1001, which
            // onHandlerSuccess matches against REQUEST_CODE_GALLERY; the negative button takes the
            // camera path.
            new CustomPhotoCameraDialog.Builder(this).setPositiveButton((dialog, which) -> {//选择从相册选取照片
                GalleryFinal.openGalleryMuti(1001, 10,
                        "{\"material_list\":[{\"name\":\"相关材料\",\"id\":1000}],\"error_msg\":\"success\",\"request_id\":1678243245,\"error_code\":0}",
                        AddPhotoActivity.this);
            }).setNegativeButton((dialog, which) -> {//选择从相机中拍摄图片
                //判断相机权限
                if (ActivityCompat.checkSelfPermission(AddPhotoActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Camera permission is checked first and storage permission only once camera
                    // is granted; a missing permission is requested alone under code 100 with a
                    // hint toast, and the camera opens directly only when both are already
                    // granted.
                    ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{android.Manifest.permission.CAMERA},
                            100);
                    ToastUtil.showToast("请在应用管理中开启相机或存储权限");
                } else {
                    //判断存储权限
                    if (ActivityCompat.checkSelfPermission(AddPhotoActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                100);
                        ToastUtil.showToast("请在应用管理中开启相机或存储权限");
                    } else {
                        selectImageFromCamera();
                    }
                }
            }).create();
        } else if (v.getId() == R.id.tv_complain) {//提交
            // Rows still at status 0 are waiting to upload, so submission is blocked until none
            // remain for this record.
            RealmQuery realmQuery = realm.where(Attachment.class).equalTo("financeId", financeId).equalTo("status", 0);
            RealmResults<Attachment> realmResults = realmQuery.findAll();
            if (realmResults.size() > 0) {
                ToastUtil.showToast("请等待图片上传");
                return;
            }
            presenter.postPhoto(financeId);
        } else if (v.getId() == R.id.tv_toolbar_back) {
            if (btnAdd != null) {
                btnAdd.setVisibility(View.VISIBLE);
            }
            // Cancel leaves edit mode: the toolbar and add button return to normal and the
            // selection is cleared without deleting anything.
            ivToolbarBack.setVisibility(View.VISIBLE);
            tvToolbarBack.setVisibility(View.GONE);
            tvToolbarConfirm.setVisibility(View.GONE);
            adapter.setEdit(false);
            adapter.getSelectIds().clear();
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_toolbar_confirm) {
            // The selected ids are file ids of uploaded items collected by the click handlers;
            // deletion is handed to TaskService, and the grid is then reloaded with getListData.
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
        } else if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    /**
     * CAPTURE_PIC has the same value, 100, as the permission request code, but the two are matched
     * in separate callbacks.
     */
    private int CAPTURE_PIC = 100;
    private final static int REQUEST_CODE_GALLERY = 1001;

    private void selectImageFromCamera() {
        // Each capture gets a new file named after the current millisecond in FileUtil's
        // directory, and the path is kept in a field so onActivityResult can find what the camera
        // wrote.
        imageFilePath = FileUtil.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (null != imageFilePath) {
            File imageFile = new File(imageFilePath);
            // Missing parent directories are created so the camera app can write to the path.
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }
        }
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 把拍摄图片的Uri放在EXTRA中
        // MediaStore 不再接受写入 _data：相机直接写到 imageFilePath
        Uri uri = Uri.fromFile(new File(imageFilePath));
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(i, CAPTURE_PIC);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled, and the camera opens only when the result holds at least two
        // entries and the first two are both granted.
        if (requestCode == 100) {
            if (grantResults.length >= 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                }
            }
        }

    }

    private String imageFilePath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pending photo path is saved because the activity can be recreated while the camera
        // app is in front, and onActivityResult needs the path afterwards.
        outState.putString("image_path", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFilePath = savedInstanceState.getString("image_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_PIC) {
            if (resultCode == RESULT_OK) {
                // Success is judged by whether the file exists, not by the returned intent,
                // because the camera writes to the EXTRA_OUTPUT path.
                File imgFile = new File(imageFilePath);
                if (imgFile.exists()) {
                    // 通知系统刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgFile.getAbsolutePath())));
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath(imgFile.getAbsolutePath());
                    insertPhotoRealm(financeId, photoInfo);
                    List<Attachment> listData = getListData();
                    // The new row is inserted first so that it is included, and the upload is
                    // started only when the record has at least one row.
                    if (listData != null && listData.size() > 0) {
                        adapter.setList(listData);
                        TaskService.startUploadTask(this);
                    }
                } else {
                    ToastUtil.showToast("拍摄照片失败");
                }
            }
        }
    }

    @Override
    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (requestCode == REQUEST_CODE_GALLERY) {
            // Photos are inserted one by one, and each insert recomputes the id from the current
            // maximum; after a maximum of 1005, a batch of three gets ids 1006, 1007 and 1008.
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

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onHandlerCancel(int requestCode) {
        ToastUtil.showToast("选取图片失败");
    }

    /**
     * 添加照片到数据库
     */
    private long insertPhotoRealm(long financeId, PhotoInfo photoInfo) {
        // Ids are shared by all finance records: the next id is the highest stored id plus one,
        // raised to at least 1000, so an empty table gives 1000, a maximum of 999 also gives 1000,
        // and a maximum of 1000 gives 1001.
        RealmResults<Attachment> photoResults = realm.where(Attachment.class).findAll();
        long id = 0;
        if (photoResults.size() > 0) {
            Number number = photoResults.max("id");
            id = number.longValue() + 1;
        }
        if (id <= 1000) {
            id = 1000;
        }
        // A row is written only for a non-empty path to an existing file; in any other case
        // nothing is stored, but the computed id is still returned.
        if (!TextUtils.isEmpty(photoInfo.getPhotoPath())) {
            File file = new File(photoInfo.getPhotoPath());
            if (file.exists()) {
                realm.beginTransaction();
                Attachment attachment = new Attachment();
                attachment.setId(id);
                attachment.setFilePath(photoInfo.getPhotoPath());
                // Status 0 marks the attachment as waiting for upload, and copyToRealmOrUpdate
                // overwrites any row that has the same id.
                attachment.setStatus(0);
                attachment.setFileName(file.getName());
                attachment.setFileSize(file.length());
                attachment.setFinanceId(financeId);
                realm.copyToRealmOrUpdate(attachment);
                realm.commitTransaction();
            }
        }
        return id;
    }

    /**
     * 获取附件数据
     */
    private List<Attachment> getListData() {
        // Returns every attachment for the current finance id, whatever its status.
        RealmQuery realmQuery = realm.where(Attachment.class).equalTo("financeId", financeId);
        RealmResults<Attachment> realmResults = realmQuery.findAll();
        if (realmResults.size() > 0) {
            // An empty result gives null rather than an empty list, which the photo-insert
            // callbacks check before updating the adapter.
            List<Attachment> attachments = realmResults.subList(0, realmResults.size());
            return attachments;
        }
        return null;
    }


    /**
     * Fires after each Realm commit on this instance, so inserts, status changes and deletions all
     * redraw the grid without the list being reloaded.
     */
    @Override
    public void onChange(Object element) {
        LogUtil.logD(">>>>>>>>>>>onChangeonChangeonChangeonChange");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCustomItemClick(View view, int position, Attachment attachment) {
        // In edit mode a tap selects or deselects the item; outside edit mode, a failed item is
        // retried and any other item opens the image viewer.
        if (adapter.getEdit()) {
            if (btnAdd != null) {
                btnAdd.setVisibility(View.GONE);
            }
            adapter.setEdit(true);
            ivToolbarBack.setVisibility(View.GONE);
            tvToolbarBack.setVisibility(View.VISIBLE);
            tvToolbarConfirm.setVisibility(View.VISIBLE);
            // Only items with status 200 can be selected, and the selection stores their file id
            // rather than the local row id.
            if (attachment.getStatus() == 200) {
                adapter.addOrRemoveList(attachment.getFileId());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Status 404 marks a failed upload; resetting it to 0 and restarting the upload task
            // queues it again.
            if (attachment.getStatus() == 404) {
               TaskService.changeAttachmentStatus(attachment.getId(), 0);
               TaskService.startUploadTask(this);
            } else {
                Intent intent = new Intent(this, ShowImgActivity.class);
                Bundle bundle = new Bundle();
                // The viewer receives every file path in the grid plus the tapped position, under
                // the keys data and posotion.
                List<Attachment> listData = adapter.getData();
                ArrayList<String> arrays = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    Attachment attachment1 = listData.get(i);
                    arrays.add(attachment1.getFilePath());
                }
                bundle.putStringArrayList("data", arrays);
                bundle.putInt("posotion", position);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        }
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
        if (attachment.getStatus() == 200) {
            adapter.addOrRemoveList(attachment.getFileId());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void postPhotoSuc() {
        // The follow-up steps run only while a network connection is present; otherwise just a
        // network toast is shown.
        if (NetworkUtil.isNetworkConnected(this)) {
            TaskService.startInitTask(this);
            ToastUtil.showToast("信息提交成功");
            // Posts ADD_PHOTO_CUSTOMS_DECLARATION_ACTION on the default EventBus for any
            // subscriber.
            EventBus.getDefault().post(new MySingleMessageBean(EventBusAction.ADD_PHOTO_CUSTOMS_DECLARATION_ACTION.getAction()));
            // An empty or missing tag returns to MainActivity with an empty tag; otherwise the
            // customer details go to CustomerDetailInfoActivity, with carType and typeName joined
            // by a space and pay_type set to 2.
            if (TextUtils.isEmpty(tag)) {
                Intent intent=new Intent(this, MainActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("tag","");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, CustomerDetailInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putString("name", name);
                bundle.putString("phone", phone);
                bundle.putString("carType", carType+" "+typeName);
                bundle.putString("submintCarTime", submintCarTime);
                bundle.putString("createTime", createTime);
                bundle.putInt("customer_id", customer_id);
                bundle.putInt("pay_type", 2);
                bundle.putString("grade", grade);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    public void postPhotoError(String error_mes) {
        // With a connection the presenter's message is shown; without one, a fixed network message
        // replaces it.
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(error_mes);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }
}
