/*
 * Implements the image picker's ImageLoader with Glide: loadImage center-crops to fill the view,
 * loadPreImage keeps Glide's default fitting, and cache clearing uses the application context
 * because the interface passes none.
 */
package com.dorrivex.mgccar.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivex.mgccar.base.MyApplication;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * ImagePicker 使用的 Glide 图片加载器
 */
public class ImageGlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(MyApplication.getApplication()).clearMemory();
    }
}
