// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: transparent activity around the system picker.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import cn.finalteam.galleryfinal.gson.MaterialInfo;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.CustomRecyclerMaterialDialog;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends Activity {
    static final String EXTRA_MAX = "max", EXTRA_MATERIAL = "material";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 9) > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            finishWith(cb -> cb.onHandlerCancel(GalleryFinal.requestCode));
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < getIntent().getIntExtra(EXTRA_MAX, 9); i++) {
            File file = copy(uris.get(i), i);
            if (file == null) {
                finishWith(cb -> cb.onHandlerFailure(GalleryFinal.requestCode, "读取图片失败"));
                return;
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getAbsolutePath());
            photos.add(info);
        }
        MaterialInfo material = JSON.parseObject(getIntent().getStringExtra(EXTRA_MATERIAL), MaterialInfo.class);
        List<MaterialInfo.MaterialItem> types = material != null && material.material_list != null ? material.material_list : new ArrayList<>();
        if (types.size() > 1) {
            new CustomRecyclerMaterialDialog.Builder(this).setTypeList(types).setOnItemSelectListener(item -> deliver(photos, item)).create()
                    .setOnCancelListener(d -> finishWith(cb -> cb.onHandlerCancel(GalleryFinal.requestCode)));
        } else {
            deliver(photos, types.isEmpty() ? null : types.get(0));
        }
    }

    private void deliver(List<PhotoInfo> photos, MaterialInfo.MaterialItem type) {
        if (type != null) for (PhotoInfo info : photos) {
            info.setTypeId(type.id);
            info.setTypeName(type.name);
        }
        finishWith(cb -> cb.onHandlerSuccess(GalleryFinal.requestCode, photos));
    }

    private void finishWith(Result result) {
        GalleryFinal.OnHandlerResultCallback cb = GalleryFinal.callback;
        GalleryFinal.callback = null;
        if (cb != null) result.send(cb);
        finish();
    }

    private interface Result {
        void send(GalleryFinal.OnHandlerResultCallback cb);
    }

    /** 把选中的内容复制成文件, 调用方按文件路径上传 */
    private File copy(Uri uri, int index) {
        File dir = GalleryFinal.coreConfig.editPhotoCacheFolder;
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) dir = getCacheDir();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
