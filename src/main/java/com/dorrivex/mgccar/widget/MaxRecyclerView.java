/*
 * A RecyclerView that measures its full content height for use inside a scrolling parent.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在 ScrollView 中按全部内容高度测量的 RecyclerView
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The bound is shifted right by 2 because a MeasureSpec keeps its mode in the top two
        // bits; AT_MOST with it lets every row be measured.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
