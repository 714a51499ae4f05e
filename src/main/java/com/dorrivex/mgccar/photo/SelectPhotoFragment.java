/*
 * Lists and manages the photo and video attachments of one finance record and one material type,
 * stored as Realm Attachment rows. New files come from the GalleryFinal gallery, the system camera
 * or the ImagePicker video picker. Each is written to Realm with status 0, and UploadPhotoService
 * is started to upload it. A Realm change listener on the live query regroups the rows by material
 * item and pushes them into SelectPhotoAdapter. The host must supply the material list through
 * setMaterialTypeList; until then no groups are shown. Before submitting, the host can query
 * isAllCommitSuccess, checkAccordRequest, getFileIds and getUploadFileData.
 */
package com.dorrivex.mgccar.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.gson.MaterialInfo;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.CustomRecyclerMaterialDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.customer.presenter.MaterialPostDeletePresenter;
import com.dorrivex.mgccar.customer.view.IMaterialPostDeleteView;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.MaterialPostSucceedResponse;
import com.dorrivex.mgccar.service.TaskService;
import com.dorrivex.mgccar.service.UploadPhotoService;
import com.dorrivex.mgccar.util.ColorPhrase;
import com.dorrivex.mgccar.util.FileUtil;
import com.dorrivex.mgccar.util.ImageGlideLoader;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CustomPhotoCameraDialog;
import com.lcw.library.imagepicker.ImagePicker;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoFragment extends BaseFragment implements SelectPhotoAdapter.ISelectPhotoClickListener, GalleryFinal.OnHandlerResultCallback, IMaterialPostDeleteView {

    /**
     * The finance-id and material-type keys are also reused in the bundle sent to
     * UploadPhotoService by startUploadTask.
     */
    public static final String KEY_FINANCE_ID = "financeId";
    public static final String KEY_IS_EDIT = "isedit";
    public static final String KEY_MATERIAL_TYPE = "materialType";
    public static final String KEY_IS_SHOW_VIDEO = "key_is_show_video";
    /**
     * Request code passed to ImagePicker.start on the host activity and matched in
     * onActivityResult.
     */
    public static final int REQEST_SELECT_VIDEO_CODE = 1003;
    /**
     * Request code given to GalleryFinal and checked again in onHandlerSuccess.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_materials)
    TextView tvMaterials;
    /**
     * Created in initBaseView on dataList, so setAdapterNewData normally takes its update branch
     * instead of building a new adapter.
     */
    SelectPhotoAdapter mAdapter;
    View footerView;
    /**
     * Holds one SelectPhotoBean per material item. The list object is handed to the adapter and
     * refilled in place by setAdapterNewData.
     */
    List<SelectPhotoBean> dataList;
    /**
     * Stays -1 when no arguments were given, and isAllCommitSuccess then returns false.
     */
    long financeId = -1;
    boolean isEdit = true; // 默认可以编辑
    /**
     * The default of 1 applies only without arguments; with arguments but no material-type key,
     * initBaseView sets 0.
     */
    int materialType = 1;
    boolean isShowVideo = false;
    /**
     * Live Realm query for this finance id and material type. The change listener replaces it with
     * each new result, and the upload-status getters read it.
     */
    RealmResults<Attachment> attachmentRealmResults;
    RealmChangeListener<RealmResults<Attachment>> attachmentsChangeListener;

    MaterialPostDeletePresenter presenter;
    /**
     * Request code for the system camera; onActivityResult matches on it.
     */
    private int CAPTURE_PIC = 100; //拍摄标志
    List<MaterialImgResponse.ListBean> materialTypeList;
    /**
     * Built by initMaterialInfo and serialised to JSON for GalleryFinal and the material chooser
     * dialogs.
     */
    MaterialInfo materialInfo;
    /**
     * Material item picked in the chooser dialog before the camera or video picker opens. Its id
     * and name are stamped onto the inserted attachment, and a null value makes a capture fail
     * with a toast.
     */
    private MaterialInfo.MaterialItem selectMaterialItem;
    /**
     * Target file of the camera capture. It is kept in the saved instance state so
     * onActivityResult can find the file after the fragment is recreated.
     */
    private String imageFilePath;

    /**
     * @param financeId    金融单id
     * @param editTrue     true编辑视图，false查看视图
     * @param materialType 材料类型
     */
    public static SelectPhotoFragment newInstanceFragment(long financeId, boolean editTrue, int materialType) {
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_FINANCE_ID, financeId);
        args.putBoolean(KEY_IS_EDIT, editTrue);
        args.putInt(KEY_MATERIAL_TYPE, materialType);
        args.putBoolean("lazy_mode", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the three-argument factory, plus a flag that turns on the video option in the add
     * dialog.
     */
    public static SelectPhotoFragment newInstanceFragment(long financeId, boolean editTrue, int materialType, boolean showVideo) {
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_FINANCE_ID, financeId);
        args.putBoolean(KEY_IS_EDIT, editTrue);
        args.putInt(KEY_MATERIAL_TYPE, materialType);
        args.putBoolean("lazy_mode", false);
        args.putBoolean(KEY_IS_SHOW_VIDEO, showVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_select_photo;
    }

    @Override
    public void initBaseView() {
        super.initBaseView();
        Bundle args = getArguments();
        if (args != null) {
            financeId = args.getLong(KEY_FINANCE_ID, -1);
            isEdit = args.getBoolean(KEY_IS_EDIT, true);
            materialType = args.getInt(KEY_MATERIAL_TYPE, 0);
            isShowVideo = args.getBoolean(KEY_IS_SHOW_VIDEO, false);
        }


        dataList = new ArrayList();

        footerView = getLayoutInflater().inflate(R.layout.view_select_photo_add, null);
        View ivAdd = footerView.findViewById(R.id.iv_add);
        // The dialog wires three callbacks. The positive button opens GalleryFinal multi-select,
        // whose results arrive in onHandlerSuccess. The camera-named button goes to the video
        // material chooser. The negative button checks permissions and then opens the photo
        // material chooser.
        ivAdd.setOnClickListener(v -> new CustomPhotoCameraDialog.Builder(getContext())
                .setVideoEnable(isShowVideo)
                .setPositiveButton((dialog, which) -> {
                    // Caps one gallery pick at 10 photos; later picks add more rows without a
                    // total limit.
                    int maxSize = 10; // 最多可选择10张图片
                    cn.finalteam.galleryfinal.FunctionConfig.Builder build = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
                    build.setMutiSelectMaxSize(maxSize);
                    // Passes the current material list as JSON, which is empty until
                    // initMaterialInfo has run with a non-empty list.
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, build.build(), getMaterialInfo(), this);
                })
                .setSelectCameraButton((dialog, which) -> {
                    showSelectVideoType();
                })
                .setNegativeButton((dialog, which) -> {
                    // Requests only the first missing permission on each tap. Nothing here resumes
                    // after the grant, so the user taps again to reach the camera.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                        ToastUtil.showToast("请在应用管理中开启相机权限");
                    } else if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        ToastUtil.showToast("请在应用管理中开启相机或存储权限");
                    } else {
                        showSelectMaterialType();
                    }
                })
                .create()
        );
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the dataList instance, so clearing and refilling that list changes
        // what the adapter holds.
        mAdapter = new SelectPhotoAdapter(dataList, getActivity());
        mAdapter.setEdit(isEdit);
        recycler.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        if (isEdit) {
            mAdapter.addFooterView(footerView);
        }

        // Tapping tvFind only logs the adapter and query sizes.
        tvFind.setOnClickListener(v -> {
            Log.e("testtest", "adapter size = " + mAdapter.getData().size());
            Log.e("testtest", "attachmentRealmResults size = " + attachmentRealmResults.size());
        });
    }

    private void showSelectVideoType() {
        // Round-trips materialInfo through JSON to get a separate MaterialInfo for the dialog. If
        // materialInfo was never filled, its material_list is whatever a new MaterialInfo holds.
        MaterialInfo materialInfo = JSON.parseObject(getMaterialInfo(), MaterialInfo.class); // 获得解析的数据
        new CustomRecyclerMaterialDialog.Builder(getActivity())
                .setTypeList(materialInfo.material_list)
                .setOnItemSelectListener(item -> {
                    // Stored before picking so the video result handler can tag each chosen video
                    // with this material item.
                    selectMaterialItem = item;
                    // 直接选择视频
                    selectVideo();

                }).create();
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // Limits the picker to one video with no camera and no images; the chosen paths return
        // under the "selectItems" extra.
        ImagePicker.getInstance()
                .setTitle("全部视频")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(1)//设置最大选择视频数量
                .setImageLoader(new ImageGlideLoader())//设置图片加载器
                .start(getActivity(), REQEST_SELECT_VIDEO_CODE);//REQEST_SELECT_VIDEO_CODE为请求码,同startActivityForResult()方法中的请求码
    }

    private void showSelectMaterialType() {
        // Same round trip as showSelectVideoType. Here the selected item leads to a camera capture
        // instead of the video picker.
        MaterialInfo materialInfo = JSON.parseObject(getMaterialInfo(), MaterialInfo.class); // 获得解析的数据
        new CustomRecyclerMaterialDialog.Builder(getActivity())
                .setTypeList(materialInfo.material_list)
                .setOnItemSelectListener(item -> {
                    selectMaterialItem = item;
                    selectImageFromCamera();

                }).create();
    }

    @Override
    protected void onSingleClick(View v) {

    }


    /**
     * May be called before or after the view exists. If the adapter is not built yet, the list is
     * only stored, and initData later uses it.
     */
    public void setMaterialTypeList(List<MaterialImgResponse.ListBean> mList) {
        this.materialTypeList = mList;
        if (materialTypeList != null) {
            // List.remove(Object) drops just the first null entry, so a list with several nulls
            // still keeps the rest.
            materialTypeList.remove(null); // 移除空数据
        }
        if (mAdapter != null) {
            setAdapterNewData();
            initMaterialInfo();
        }
    }

    /**
     * Builds the MaterialInfo used by the pickers and the coloured label of material names, where
     * required items carry a leading "*".
     */
    private void initMaterialInfo() {
        if (materialTypeList != null && materialTypeList.size() > 0) {
            materialInfo = new MaterialInfo();

            List<MaterialInfo.MaterialItem> materialItemList = new ArrayList<>();
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("【");
            // Example: items A (is_must 1) and B (is_must 0) build "【*A、B、". The trailing 、 is
            // then removed and 】 appended, giving "【*A、B】".
            for (MaterialImgResponse.ListBean bean : materialTypeList) {
                MaterialInfo.MaterialItem materialItem = new MaterialInfo.MaterialItem();
                materialItem.name = bean.name;
                materialItem.id = bean.id;
                materialItem.image_url = "";
                materialItemList.add(materialItem);
                if (bean.is_must == 1) {
                    strBuilder.append("*");
                }
                strBuilder.append(bean.name);
                strBuilder.append("、");
            }

            materialInfo.material_list = materialItemList;
            materialInfo.material_type = 1000;

            // Safe only because the size check guarantees at least one item, so a trailing 、
            // always exists to delete.
            strBuilder.deleteCharAt(strBuilder.length() -1);
            strBuilder.append("】");

            // Each "*" becomes "{*}", so ColorPhrase with the "{}" separator paints the stars in
            // the inner colour and the rest in the outer colour. Example: "【{*}A、B】" shows a
            // coloured star before A.
            CharSequence content = ColorPhrase.from(strBuilder.toString().replaceAll("\\*","{*}"))
                    .withSeparator("{}")
                    .outerColor(Color.parseColor("#FF777777")) // 外部颜色
                    .innerColor(Color.parseColor("#FFFF7C7B")) // 内部颜色
                    .format();
            tvMaterials.setText(content);

        } else {
            tvMaterials.setText("【】");
        }
    }


    @Override
    protected void initData() {
        super.initData();
        realm = Realm.getDefaultInstance();
        attachmentRealmResults = realm.where(Attachment.class).equalTo("financeId", financeId).equalTo("materialType", materialType).findAll();
        attachmentsChangeListener = attachments -> {
            attachmentRealmResults = attachments;
            setAdapterNewData();
        };
        attachmentRealmResults.addChangeListener(attachmentsChangeListener);

        // The material label shows only in edit mode.
        if (isEdit) {
            tvMaterials.setVisibility(View.VISIBLE);
        } else {
            // 在detail查看模式下将临时数据清理
            tvMaterials.setVisibility(View.GONE);
            // In view mode, rows without a fileId are deleted. These are local additions the
            // server never confirmed. The listener is already attached, so it rebuilds the list
            // after this transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Attachment attachment : attachmentRealmResults) {
                        if (attachment != null && TextUtils.isEmpty(attachment.getFileId())) {
                            attachment.deleteFromRealm();
                        }
                    }
                }
            });
        }

        // The material info and list are built before the presenter exists. onDeleteClick needs
        // the presenter, so deletes work only after initData.
        initMaterialInfo();

        setAdapterNewData();

        // The presenter reports delete results back through the IMaterialPostDeleteView callbacks
        // at the end of this class.
        presenter = new MaterialPostDeletePresenter(this);
        presenter.bindContext(getContext());

    }

    /**
     * 材料类型为0时，从数据库删除该类型的所有附件
     */
    public void deleteUploadCommenFile() {
        // Opens Realm itself if initData has not run yet.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // Only material type 0 is cleared. The query has no financeId filter, so it deletes type-0
        // rows of every finance record.
        if (materialType == 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reassigns attachmentRealmResults to this new type-only query, which has no
                    // listener. The status getters read this result from then on.
                    attachmentRealmResults = realm.where(Attachment.class).equalTo("materialType", materialType).findAll();
                    attachmentRealmResults.deleteAllFromRealm();
                }
            });

        }
    }

    /**
     * 从数据库删除当前材料类型的所有附件
     */
    public void deleteAttachmentByMaterialType() {
        // Works like deleteUploadCommenFile without the type check. It removes every row of the
        // current material type across all finance ids and rebinds attachmentRealmResults the same
        // way.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                attachmentRealmResults = realm.where(Attachment.class).equalTo("materialType", materialType).findAll();
                attachmentRealmResults.deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates an empty MaterialInfo when none exists, so the pickers always get JSON rather than
     * null.
     */
    private String getMaterialInfo() {
        if (materialInfo == null) {
            materialInfo = new MaterialInfo();
        }
        String json = JSON.toJSONString(materialInfo);
        return json;
    }

    /**
     * Rebuilds dataList in three passes: group matching rows by object name, reorder the groups by
     * material order, then set each group's start offset and collect the image sources. Example:
     * materials A(id 1) and B(id 2), with rows B1, A1, B2 in that order. Grouping gives [B{B1,B2},
     * A{A1}], reordering gives [A, B], and the start offsets are A=0 and B=1.
     */
    private void setAdapterNewData() {

        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();

        // With no material list the pass is skipped and dataList stays empty, so nothing is shown
        // until setMaterialTypeList runs.
        if (materialTypeList != null) {

            List<Integer> materialList = new ArrayList<>();
            for (MaterialImgResponse.ListBean bean : materialTypeList) {
                materialList.add(bean.id);
            }

            // 放入数据
            if (attachmentRealmResults != null && attachmentRealmResults.size() > 0) {
                for (Attachment attachment : attachmentRealmResults) {
                    // 判断数据是否应该展示
                    if (materialList.contains(attachment.getObjectId())) {
                        // 先找到列表
                        SelectPhotoBean temp = new SelectPhotoBean(attachment.getObjectName());
                        if (dataList.contains(temp)) {
                            SelectPhotoBean selectPhotoBean = dataList.get(dataList.indexOf(temp));
                            selectPhotoBean.getAttachmentList().add(attachment);
                        } else {
                            SelectPhotoBean selectPhotoBean = new SelectPhotoBean(attachment.getObjectName());
                            selectPhotoBean.setId(attachment.getObjectId());
                            List<Attachment> attachmentList = new ArrayList<>();
                            attachmentList.add(attachment);
                            selectPhotoBean.setAttachmentList(attachmentList);
                            dataList.add(selectPhotoBean);
                        }
                    }
                }
            }

            // 重新排序
            List<SelectPhotoBean> tempList = new ArrayList<>();
            if (dataList.size() > 0) {
                if (materialTypeList != null) {
                    for (MaterialImgResponse.ListBean bean : materialTypeList) {
                        SelectPhotoBean temp = new SelectPhotoBean(bean.name);
                        int index = dataList.indexOf(temp);
                        if (index != -1) {
                            SelectPhotoBean selectPhotoBean = dataList.get(index);
                            tempList.add(selectPhotoBean);
                        }
                    }
                }
            }
            dataList.clear();
            dataList.addAll(tempList);
        }

        // Collects only uploadType 1 rows, the photos, and skips videos (uploadType 2). Each entry
        // is the server url, or the local path while the url is empty.
        ArrayList<String> countList = new ArrayList<>();

        // Each group's start offset is the running count of attachments before it. Example: groups
        // of sizes 2 and 3 get offsets 0 and 2.
        int startPostion = 0;
        for (SelectPhotoBean bean : dataList) {
            if (bean != null) {
                bean.setStartPostion(startPostion);
                if (bean.getAttachmentList() != null) {
                    startPostion += bean.getAttachmentList().size();
                    for (Attachment attachment : bean.getAttachmentList()) {
                        if (attachment.getUploadType() == 1) {
                            if (TextUtils.isEmpty(attachment.getUrl())) {
                                countList.add(attachment.getFilePath());
                            } else {
                                countList.add(attachment.getUrl());
                            }
                        }
                    }
                }
            }
        }


        // Builds and wires a new adapter only when none exists; otherwise it just replaces the
        // adapter's data.
        if (mAdapter == null) {
            mAdapter = new SelectPhotoAdapter(dataList, getActivity());
            mAdapter.setAllList(countList);

            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(mAdapter);
            mAdapter.setEdit(isEdit);
            mAdapter.setClickListener(this);
        } else {
            mAdapter.setAllList(countList);
            mAdapter.setList(dataList);
        }
    }


    /**
     * 判断当前图片是否全部上传成功
     */
    public boolean isAllCommitSuccess() {
        if (financeId == -1) {
            return false;
        }
        RealmResults<Attachment> realmResults = attachmentRealmResults.where().notEqualTo("status", 200).findAll();
        if (realmResults != null && realmResults.size() > 0) {
            // Example: statuses 200, 0 and 404 leave two non-200 rows, one of them 404. The counts
            // differ, so the "still uploading" toast is shown; only when every non-200 row is 404
            // does the "upload failed" toast appear.
            RealmResults<Attachment> failuerResults = realmResults.where().equalTo("status", 404).findAll();
            if (realmResults.size() == failuerResults.size()) {
                ToastUtil.showToast("图片上传失败,请图片上传完后再提交");
            } else {
                ToastUtil.showToast("资料正在上传,请上传完再提交");
            }
            return false;
        }
        return true;
    }

    /**
     * 获取所有提交成功图片的id组装的String
     */
    public String getFileIds() {
        StringBuilder stringBuilder = new StringBuilder();
        RealmResults<Attachment> realmResults = attachmentRealmResults.where().equalTo("status", 200).findAll();
        for (Attachment attachment : realmResults) {
            stringBuilder.append(attachment.getFileId()).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取所有提交成功图片的相关数据
     */
    public JSONArray getUploadFileData() {
        JSONArray jsonArray = new JSONArray();
        RealmResults<Attachment> realmResults = attachmentRealmResults.where().equalTo("status", 200).findAll();
        for (Attachment attachment : realmResults) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file_id", attachment.getFileId());
            jsonObject.put("file_size", attachment.getFileSize());
            jsonObject.put("file_name", attachment.getFileName());
            jsonObject.put("file_type", attachment.getFileType());
            jsonObject.put("upload_type", attachment.getUploadType());
            if (attachment.getUploadType() == 0) {
                jsonObject.put("upload_type", 1);
            }
            if (attachment.getUploadType() == 2) { // 视频数据
                jsonObject.put("url", attachment.getUrl());
            }
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }


    /**
     * 检查必填材料是否都已上传
     */
    public boolean checkAccordRequest() {
        if (materialTypeList == null) {
            return false;
        }
        if (materialTypeList.size() == 0) {
            return false;
        }
        if (attachmentRealmResults == null) {
            return false;
        }
        for (MaterialImgResponse.ListBean listBean : materialTypeList) {
            if (listBean.is_must == 1) {
                // A row counts as submitted for an item in any status, because this filters by
                // objectId only.
                RealmResults<Attachment> realmResults = attachmentRealmResults.where().equalTo("objectId", listBean.id).findAll();
                if (realmResults == null || realmResults.size() == 0) {
                    String strMsgs = "请提交" + listBean.name + "！";
                    ToastUtil.showToast(strMsgs);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Points the camera at a new timestamped .jpg under FileUtil's directory, creating the parent
     * folders first. The fragment's own startActivityForResult sends the result back to
     * onActivityResult here.
     */
    private void selectImageFromCamera() {
        // 定义Intent 用于启动系统相机
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //自定义指定内容存储的路径
        imageFilePath = FileUtil.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (imageFilePath != null) {
            File imageFile = new File(imageFilePath);
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }

        }

        // MediaStore 不再接受写入 _data：相机直接写到 imageFilePath
        Uri uri = Uri.fromFile(new File(imageFilePath));
        // With EXTRA_OUTPUT set, the camera writes the image to this file, and onActivityResult
        // checks that the file exists.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentFromCapture, CAPTURE_PIC);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", imageFilePath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("image_path");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_PIC) {
            if (resultCode == Activity.RESULT_OK) {
                File imageFile = new File(imageFilePath);
                if (imageFile.exists()) {
                    // Asks the media scanner to index the new photo so it appears in the device
                    // gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath()));
                    getActivity().sendBroadcast(intent);

                    if (this.selectMaterialItem != null) {
                        PhotoInfo info = new PhotoInfo();
                        info.setPhotoPath(imageFile.getAbsolutePath());
                        info.setTypeId(this.selectMaterialItem.id);
                        info.setTypeName(this.selectMaterialItem.name);
                        insertPhotoRealm(financeId, info, 1);
                        List<Attachment> list = getListData();
                        // getListData returns every row for this finance and type, so the upload
                        // starts whenever any row exists, not only the new one.
                        if (list != null && list.size() > 0) {
                            startUploadTask();
                        }

                    } else {
                        ToastUtil.showToast("拍摄照片失败");
                    }
                } else {
                    ToastUtil.showToast("拍摄照片失败");
                }
            }

        } else if (requestCode == REQEST_SELECT_VIDEO_CODE) {
            // The video branch does not check resultCode; a null data or an empty list only logs.
            if (data != null) {
                ArrayList<String> videoList = data.getStringArrayListExtra("selectItems");
                if (videoList != null && videoList.size() > 0) {
                    if (realm == null) {
                        realm = Realm.getDefaultInstance();
                    }
                    for (String video : videoList) {
                        if (!TextUtils.isEmpty(video)) {
                            if (this.selectMaterialItem != null) {
                                LogUtils.i("video path :" + video);
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.setPhotoPath(video);
                                photoInfo.setTypeId(this.selectMaterialItem.id);
                                photoInfo.setTypeName(this.selectMaterialItem.name);
                                insertPhotoRealm(financeId, photoInfo, 2);
                            }
                        }
                    }
                    // Starts even when no path was inserted because selectMaterialItem was null.
                    startUploadTask();
                } else {
                    LogUtils.i("select video is null or empty");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Sends only the finance id and material type, under the same keys used for the fragment
     * arguments.
     */
    private void startUploadTask() {
        Intent intent = new Intent(getContext(), UploadPhotoService.class);
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FINANCE_ID, financeId);
        bundle.putInt(KEY_MATERIAL_TYPE, materialType);
        intent.putExtras(bundle);
        getActivity().startService(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

        if (attachmentRealmResults != null) {
            attachmentRealmResults.removeAllChangeListeners();
            attachmentRealmResults = null;
        }

        if (attachmentsChangeListener != null) {
            attachmentsChangeListener = null;
        }

        if (realm != null) {
            if (!realm.isClosed()) {
                realm.close();
            }
            realm = null;
        }

        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    @Override
    public void onFaileClick(Attachment attachment) {
        TaskService.changeAttachmentStatus(attachment.getId(), 0);
        startUploadTask();
    }

    @Override
    public void onDeleteClick(Attachment attachment) {
        if (attachment != null && attachment.getStatus() != 101) {
            if (attachment.getStatus() == 200 && attachment.getMaterialType() != 3) {
                //如果是上传成功的图片且材料类型不为3，则调用服务器删除接口
                presenter.DeleteMaterialImg(attachment.getFileId());
            }
            // isValid guards against a row that was already removed from Realm, which a stale
            // adapter item could still hold.
            if (attachment != null && attachment.isValid()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        attachment.deleteFromRealm();
                    }
                });
            }
        }
    }


    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == REQUEST_CODE_GALLERY) {
            if (resultList != null && resultList.size() > 0) {
                for (PhotoInfo info : resultList) {
                    insertPhotoRealm(financeId, info, 1);
                }
                List<Attachment> list = getListData();
                if (list != null && list.size() > 0) {
                    startUploadTask();
                }
            } else {
                ToastUtil.showToast("选取图片失败");
            }
        } else {
            ToastUtil.showToast("选取图片失败");
        }
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onHandlerCancel(int reqeustCode) {
        ToastUtil.showToast("选取图片失败");
    }

    /**
     * 查询当前数据库待上传数据
     */
    private List<Attachment> getListData() {
        RealmQuery<Attachment> realmQuery = realm.where(Attachment.class)
                .equalTo("financeId", financeId)
                .equalTo("materialType", materialType);
        RealmResults<Attachment> realmResults = realmQuery.findAll();
        if (realmResults.size() > 0) {
            return realmResults.subList(0, realmResults.size());
        }
        return null;
    }


    /**
     * 将数据写入数据库
     * 待上传的数据状态值为0
     */
    private long insertPhotoRealm(long financeId, PhotoInfo info, int uploadType) {
        RealmResults<Attachment> photoResults = realm.where(Attachment.class).findAll();
        long index = 0;
        if (photoResults.size() > 0) {
            index = photoResults.max("id").longValue() + 1;
        }
        if (index <= 1000) {
            index = 1000;
        }

        // Writes the row only if the file exists, yet the computed id is returned either way.
        // copyToRealmOrUpdate overwrites any existing row with the same id.
        if (!TextUtils.isEmpty(info.getPhotoPath())) {
            File file = new File(info.getPhotoPath());
            if (file.exists()) {
                realm.beginTransaction();
                Attachment attachment = new Attachment();
                attachment.setId(index);
                attachment.setFilePath(info.getPhotoPath());
                attachment.setObjectId(info.getTypeId());
                // fileType receives the material type id, the same value as objectId.
                attachment.setFileType(info.getTypeId());
                attachment.setObjectName(info.getTypeName());
                attachment.setStatus(0);
                attachment.setFileName(file.getName());
                attachment.setFileSize(file.length());
                attachment.setFinanceId(financeId);
                attachment.setMaterialType(materialType);
                attachment.setUploadType(uploadType);
                realm.copyToRealmOrUpdate(attachment);
                realm.commitTransaction();
            }
        }
        return index;
    }

    @Override
    public void postMaterialImgSuc(MaterialPostSucceedResponse materialPostSucceedResponse, Attachment attachment) {
    }

    @Override
    public void postMaterialImgError(String errorMsg, Attachment attachment) {
    }

    @Override
    public void deleteMaterialImgSuc() {
    }

    @Override
    public void deleteMaterialImgError(String errorMsg) {
        // Only delete errors are shown. The local row has already been removed by onDeleteClick,
        // whatever the server returns.
        ToastUtil.showToast(errorMsg);
    }


}
