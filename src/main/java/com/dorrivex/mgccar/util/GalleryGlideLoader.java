/*
 * Adapts GalleryFinal's ImageLoader interface to Glide. displayImage builds request options and
 * loads the path into a custom target that writes each stage into the GFImageView, using the
 * default drawable both as placeholder and on error. The constructors store only the context, and
 * clearMemoryCache has an empty body.
 */
package com.dorrivex.mgccar.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GalleryGlideLoader implements ImageLoader {

    private Context context;

    public GalleryGlideLoader(Context context) {
        // Delegates to the two-argument constructor with RGB_565 as the bitmap config.
        this(context, Bitmap.Config.RGB_565);
    }

    public GalleryGlideLoader(Context context, Bitmap.Config bitmapConfig) {
        this.context = context;
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // Uses the AUTOMATIC disk cache, sets the default drawable as both placeholder and error
        // image, forces the decoded size to width by height, and then center-crops; for example,
        // 100 and 100 give a 100x100 cropped image.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(defaultDrawable).override(width, height).error(defaultDrawable).centerCrop();
        // A SimpleTarget writes into imageView by hand instead of using into(imageView), so the
        // view is updated only through the callbacks below.
        Glide.with(activity).load(path).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // When the resource is null, the placeholder set in onLoadStarted stays on screen.
                if (resource != null) {
                    imageView.setImageDrawable(resource);
                }
            }
        });
    }


    @Override
    public void clearMemoryCache() {

    }
}
