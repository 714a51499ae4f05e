/*
 * Static helpers that start Glide requests into an ImageView, using the same resource as both
 * placeholder and error image.
 */
package com.dorrivex.mgccar.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载的静态入口
 */
public class GlideLoader {

    public static void loadImage(Object model, ImageView imageView, int placeholder) {
        // Glide.with on the view scopes the request to the lifecycle of the activity or fragment
        // holding it.
        Glide.with(imageView).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(Object model, ImageView imageView, int placeholder, int width, int height) {
        // The image is decoded at width by height and center-cropped to fill that box.
        Glide.with(imageView).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).override(width, height).centerCrop())
                .into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        loadCircleImage(url, imageView, 0);
    }

    public static void clearImageMemoryCache(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
