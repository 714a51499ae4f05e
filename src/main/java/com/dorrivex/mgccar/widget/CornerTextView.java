/*
 * A TextView that draws a 2-pixel rounded border behind its text. The border color comes from the
 * XML attribute stroke_color, or from a later setBgColor call. onDraw skips all drawing, the text
 * included, when the text is empty.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrivex.mgccar.R;

public class CornerTextView extends TextView {
    private static final int STROKE_WIDTH = 2;
    private Paint borderPaint;
    private int mBgColor = 0;
    private int bgWidth;
    private int mCornerSize = 0;

    /**
     * The only constructor takes attributes, so the view is built from XML; a missing stroke_color
     * gives 0, which as an ARGB color is fully transparent.
     */
    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TextViewBorder, 0, 0);
        mBgColor = ta.getInteger(R.styleable.TextViewBorder_stroke_color, 0);
        ta.recycle();
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        borderPaint.setAntiAlias(true);
    }

    public void setBgColor(int mColor) {
        this.mBgColor = mColor;
    }

    public void setBgWidth(float width){
        bgWidth = dip2px((float)width);
    }

    public void setCornerSize(float cornerSize) {
        this.mCornerSize = dip2px(cornerSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String str = this.getText().toString();
        if (str.length() == 0) {
            return;
        }
        // The color is read at draw time, so a setBgColor call shows on the next redraw.
        borderPaint.setColor(mBgColor);
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        // Inset by the stroke width on each side so the line stays inside the view; for a 100 by
        // 40 view the rectangle runs from 2,2 to 98,38.
        RectF r = new RectF(STROKE_WIDTH, STROKE_WIDTH, w - STROKE_WIDTH, h - STROKE_WIDTH);
        // The corner radius is a fixed 5 pixels on both axes.
        canvas.drawRoundRect(r, 5, 5, borderPaint);
        super.onDraw(canvas);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: at density 2.0, 10.3 dp gives 20.6 + 0.5 =
     * 21.1, which truncates to 21.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
