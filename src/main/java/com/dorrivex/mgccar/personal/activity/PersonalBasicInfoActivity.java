/*
 * Shows and edits the signed-in user's profile, taking the name and avatar from the login info
 * that MyApplication holds. Tapping the name opens the nickname screen and rereads the login info
 * when it returns. Tapping the avatar offers the album or the camera; the chosen picture is scaled
 * down, written to a cache file and handed to the presenter. On success postHeadImgSuc shows the
 * bitmap and stores the new image URL both in memory and in the login_account preference.
 */
package com.dorrivex.mgccar.personal.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.base.MyApplication;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.PersonalHeadingResponse;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.personal.iview.IPersonalPostHeadImg;
import com.dorrivex.mgccar.personal.presenter.PersonalPostHeadImgPresenter;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.CircleImageView;
import com.dorrivex.mgccar.widget.CustomPhotoCameraDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 个人资料：头像、姓名
 */
public class PersonalBasicInfoActivity extends BaseCompatActivity implements IPersonalPostHeadImg {
    /**
     * Request codes that tell onActivityResult which started activity is answering.
     */
    private static final int REQUEST_ALBUM = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_NAME = 1003;

    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.ll_mine_head_portrait)
    LinearLayout llMineHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_mine_name)
    LinearLayout llMineName;

    private PersonalPostHeadImgPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Content URI the camera writes into; it must last until the camera returns, so it is also
     * kept in the saved state.
     */
    private Uri cameraUri;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_basic_info;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("个人资料");
        llMineHeadPortrait.setOnClickListener(this);
        llMineName.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is registered with the base class and answers through the
        // IPersonalPostHeadImg callbacks below.
        presenter = new PersonalPostHeadImgPresenter(this);
        addPresenter(presenter);
        loginInfo = MyApplication.getApplication().getLoginInfo();
        tvName.setText(loginInfo.name);
        if (!TextUtils.isEmpty(loginInfo.image_url)) {
            GlideLoader.loadCircleImage(loginInfo.image_url, ivHeadPortrait, R.drawable.icon_mine_portrai_placeholder);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_name:
                startActivityForResult(new Intent(this, ModifyNicknameActivity.class), REQUEST_NAME);
                break;
            case R.id.ll_mine_head_portrait:
                // The positive button picks from the album, and the negative button takes a photo.
                new CustomPhotoCameraDialog.Builder(this).setPositiveButton((dialog, which) ->
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM)
                ).setNegativeButton((dialog, which) -> openCamera()).create();
                break;
            default:
                super.onSingleClick(v);
        }
    }

    private void openCamera() {
        // Without camera permission it asks for it and stops, so the user has to tap again once
        // the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            ToastUtil.showToast("请在应用管理中开启相机权限");
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "head_" + System.currentTimeMillis() + ".jpg");
        // A new MediaStore entry, named by the current time, is the file the camera app writes
        // into through EXTRA_OUTPUT.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the activity is recreated while the camera app is in front, cameraUri would be null
        // on return and the photo would be ignored.
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("camera_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nickname screen reports a change with result code 1000; the name is reread from
        // MyApplication, not taken from the returned intent.
        if (requestCode == REQUEST_NAME && resultCode == 1000) {
            loginInfo = MyApplication.getApplication().getLoginInfo();
            tvName.setText(loginInfo.name);
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_ALBUM || requestCode == REQUEST_CAMERA)) {
            // The album returns the picked image in the intent's data, while the camera returns it
            // in the URI that openCamera prepared.
            Uri uri = requestCode == REQUEST_ALBUM ? (data == null ? null : data.getData()) : cameraUri;
            if (uri != null) {
                uploadHead(uri);
            }
        }
    }

    /**
     * 缩放所选图片并上传为头像
     */
    private void uploadHead(Uri uri) {
        // Any failure below, including an unreadable URI or a bitmap that could not be decoded,
        // ends in the toast before the loading dialog is shown.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, which is why the stream is opened twice.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The sample size is the longer side divided by 480, but at least 1. A 4000 by 3000
            // photo gives 8 and decodes to about 500 by 375; a 400 by 300 one gives 0, which is
            // raised to 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 480);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            File file = new File(getCacheDir(), "head.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Either presenter callback closes the loading dialog.
            showLoadingDialog();
            presenter.postHeadImg(bitmap, file);
        } catch (Exception e) {
            ToastUtil.showToast("读取图片失败");
        }
    }

    @Override
    public void postHeadImgSuc(Bitmap bitmap, PersonalHeadingResponse response) {
        closeLoadingDialog();
        ivHeadPortrait.setImageBitmap(bitmap);
        // The updated login is saved in MyApplication and also as JSON under login_account, so the
        // new URL is there when the login is read back from preferences.
        loginInfo.image_url = response.image_url;
        MyApplication.getApplication().setLoginInfo(loginInfo);
        SPUtil.putString("login_account", JSON.toJSONString(loginInfo));
        ToastUtil.showToast("头像上传成功");
    }

    @Override
    public void postHeadImgError(String msg) {
        closeLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
