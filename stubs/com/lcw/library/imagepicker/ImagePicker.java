// Stand-in for ImagePicker (com.lcw.library.imagepicker), not served by any registry: picks images/videos through the system picker.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

/** 结果: RESULT_OK, data.getStringArrayListExtra(EXTRA_SELECT_IMAGES) 为文件路径 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private boolean showImage = true, showVideo = true;
    private int maxCount = 1;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        return this;
    }

    /** 系统选择器自带拍摄入口 */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * In this stub, setTitle, showCamera, setSingleType and this method ignore their arguments;
     * the library applies them to its picker screen and loads thumbnails through this loader.
     */
    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        String type = showImage && !showVideo ? "image/*" : showVideo && !showImage ? "video/*" : "*/*";
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TYPE, type).putExtra(ImagePickerActivity.EXTRA_MAX, maxCount), requestCode);
    }
}
