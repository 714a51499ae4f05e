/*
 * Draws a bar chart from a list of CharData. It paints five evenly spaced horizontal grid lines,
 * then one centred bar per item in that item's colour. Each bar's label goes above it and its
 * bottom label goes under the baseline. The vertical scale is rounded up so the grid lines fall on
 * whole steps. setDataList replaces the list and redraws; null becomes an empty list, which draws
 * only the grid.
 */
package com.dorrivex.mgccar.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：横向网格线 + 每个数据一根柱子，柱顶显示 labe，底部显示 bottomLable
 */
public class BarChart extends View {

    private static final int LINES = 5;
    private final Paint hLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    /**
     * Held by reference, so later changes to the caller's list appear on the next redraw.
     */
    private List<CharData> dataList = new ArrayList<>();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        hLinePaint.setColor(0xFFE5E5E5);
        hLinePaint.setStyle(Paint.Style.STROKE);
        hLinePaint.setStrokeWidth(dp);
        textPaint.setTextSize(12 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Lets callers restyle the grid lines; changes show on the next draw.
     */
    public Paint gethLinePaint() {
        return hLinePaint;
    }

    public void setDataList(List<CharData> dataList) {
        this.dataList = dataList == null ? new ArrayList<CharData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textH = textPaint.getFontSpacing();
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        // One text line plus 4dp is kept above the top grid line and below the baseline for
        // labels.
        float top = getPaddingTop() + textH + 4 * dp;
        float bottom = getHeight() - getPaddingBottom() - textH - 4 * dp;
        float max = 0;
        for (CharData d : dataList) {
            max = Math.max(max, d.getData());
        }
        // Rounds the largest value up to a multiple of 4, so each of the four gaps is a whole
        // step. A max of 10 becomes ceil(2.5)*4 = 12. With no positive value the scale is 4, which
        // also avoids dividing by zero.
        max = max <= 0 ? LINES - 1 : (float) Math.ceil(max / (LINES - 1)) * (LINES - 1);
        float step = (bottom - top) / (LINES - 1);
        for (int i = 0; i < LINES; i++) {
            canvas.drawLine(left, bottom - i * step, right, bottom - i * step, hLinePaint);
        }
        if (dataList.isEmpty()) return;
        float slot = (right - left) / dataList.size();
        // Bars take 40% of their slot, up to 24dp. For example, 3 items across 300px give 100px
        // slots and 40px bars, unless 24dp is smaller.
        float barW = Math.min(slot * 0.4f, 24 * dp);
        for (int i = 0; i < dataList.size(); i++) {
            CharData d = dataList.get(i);
            float cx = left + slot * (i + 0.5f);
            float barTop = bottom - d.getData() / max * (bottom - top);
            barPaint.setColor(d.getColor());
            canvas.drawRect(cx - barW / 2, barTop, cx + barW / 2, bottom, barPaint);
            if (d.getLabe() != null) {
                textPaint.setColor(0xFF333333);
                canvas.drawText(d.getLabe(), cx, barTop - 4 * dp, textPaint);
            }
            if (d.getBottomLable() != null) {
                textPaint.setColor(0xFF999999);
                // Subtracting the negative ascent puts the top of the text 4dp below the baseline.
                canvas.drawText(d.getBottomLable(), cx, bottom + 4 * dp - textPaint.ascent(), textPaint);
            }
        }
    }
}
