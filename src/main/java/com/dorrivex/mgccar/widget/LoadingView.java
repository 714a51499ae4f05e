/*
 * Shows a loading indicator: the view_loading layout is inflated into this RelativeLayout, and
 * Glide loads an animated GIF into its image view. Every constructor runs the same setup.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivex.mgccar.R;

public class LoadingView extends RelativeLayout {

    private TextView tvMessage;
    private ImageView imageView;

    public LoadingView(Context context) {
        super(context);
        initLoadingView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadingView(context);
    }

    private void initLoadingView(Context context) {
        // With attachToRoot true the layout is added to this view and the call returns this, so
        // the lookups below search this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);

        imageView = view.findViewById(R.id.iv_loading);
        tvMessage = view.findViewById(R.id.tv_message);

        // The GIF request gets high priority and automatic disk caching; Glide ties the load to
        // the lifecycle of the given context.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).asGif().load(R.drawable.loding).apply(options).into(imageView);
    }
}
