/*
 * A ViewPager whose height becomes the tallest child of the current page plus vertical padding,
 * found after a first normal measure pass.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的 ViewPager（放在 ScrollView 中使用）
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass sets the measured width that pageWidth is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 页面按 position * pageWidth 排列，找出当前页
            if (pageWidth > 0 && (child.getLeft() - getPaddingLeft()) / pageWidth != getCurrentItem()) continue;
            // The page is measured at the exact page width but unbounded height to learn its
            // natural height.
            child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // If no child matches the current item, height stays 0 and only the padding remains.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
