// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: picks photos through the system picker.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    static CoreConfig coreConfig;
    static int requestCode;
    static OnHandlerResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, String materialInfo, OnHandlerResultCallback callback) {
        openGalleryMuti(requestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(maxSize).build(), materialInfo, callback);
    }

    /** 打开系统相册多选; materialInfo 为 MaterialInfo 的 JSON, 结果图片标上所选材料类型 */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, String materialInfo, OnHandlerResultCallback callback) {
        if (coreConfig == null) {
            if (callback != null) callback.onHandlerFailure(requestCode, "请先初始化GalleryFinal");
            return;
        }
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.callback = callback;
        Intent intent = new Intent(coreConfig.context, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_MAX, config.mutiSelectMaxSize)
                .putExtra(PhotoSelectActivity.EXTRA_MATERIAL, materialInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);

        void onHandlerCancel(int requestCode);
    }
}
